/*
 * Ordinal lookup table for TemplateType: Banner maps to 1, LoginPinForm to 2, and every other type
 * to 0. A missing constant's NoSuchFieldError is swallowed, so the other entry still loads.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

class BannerTemplateSwitchMap {
    static final int[] templateTypeCases = new int[TemplateType.values().length];

    static {
        try {
            templateTypeCases[TemplateType.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            templateTypeCases[TemplateType.LoginPinForm.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
