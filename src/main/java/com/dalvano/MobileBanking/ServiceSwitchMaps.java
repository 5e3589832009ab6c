/*
 * Holds three lookup tables that turn enum ordinals into small case numbers. GET, POST and DELETE
 * map to 1 to 3, the two deeplink types to 1 and 2, and the five template types to 1 to 5. Any
 * constant not listed keeps 0. Each assignment sits in its own try block, so a constant missing at
 * run time leaves only its own slot at 0.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNDeeplinkType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Services.Utilities.ServiceRequest;

// Ordinal lookup tables for switches over request methods, deeplink types and template types.
class ServiceSwitchMaps {
    /**
     * Each array is sized by values().length, so every constant has a slot. For example, an
     * unlisted request method reads 0.
     */
    static final int[] requestMethodCases = new int[ServiceRequest.RequestMethods.values().length];
    static final int[] deeplinkTypeCases;
    static final int[] templateTypeCases;

    static {
        try {
            requestMethodCases[ServiceRequest.RequestMethods.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestMethodCases[ServiceRequest.RequestMethods.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            requestMethodCases[ServiceRequest.RequestMethods.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Created inside the static block, before the entries are filled, because the field is
        // final and has no initializer.
        deeplinkTypeCases = new int[CNDeeplinkType.values().length];
        try {
            deeplinkTypeCases[CNDeeplinkType.ShowAccountInfo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deeplinkTypeCases[CNDeeplinkType.ShowActionSheet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Same pattern as the deeplink table. ResponsiveScreen is 1 and VerticalStack is 5.
        templateTypeCases = new int[TemplateType.values().length];
        try {
            templateTypeCases[TemplateType.ResponsiveScreen.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypeCases[TemplateType.DoubleButtonSplitRow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypeCases[TemplateType.DoubleLabelRow.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypeCases[TemplateType.DoubleLabelSwitchRow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            templateTypeCases[TemplateType.VerticalStack.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
