package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

/**
 * Maps Banner to 1 and LoginPinForm to 2 by ordinal. Every other TemplateType stays 0, and a
 * missing constant is skipped without error.
 */
class BannerTemplateSwitchMap {
    static final int[] $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType = new int[TemplateType.values().length];

    static {
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType[TemplateType.Banner.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType[TemplateType.LoginPinForm.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
