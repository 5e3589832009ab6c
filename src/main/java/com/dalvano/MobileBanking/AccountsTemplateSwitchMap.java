/*
 * Lookup table from a TemplateType ordinal to a case number from 1 to 6, for switching on
 * templateTypeCases[type.ordinal()]. Each assignment catches NoSuchFieldError, so a constant that
 * is absent leaves its slot at 0 and does not stop the rest of the class from initializing.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

class AccountsTemplateSwitchMap {
    /**
     * Sized to the enum's constant count so every ordinal is a valid index; types not listed keep
     * 0.
     */
    static final int[] templateTypeCases = new int[TemplateType.values().length];

    static {
        try {
            templateTypeCases[TemplateType.ResponsiveBanner.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            templateTypeCases[TemplateType.PromotionBanner.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            templateTypeCases[TemplateType.ImageWithButtonCard.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            templateTypeCases[TemplateType.ListCard.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            templateTypeCases[TemplateType.StackedContainer.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            templateTypeCases[TemplateType.RepeatedSection.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
