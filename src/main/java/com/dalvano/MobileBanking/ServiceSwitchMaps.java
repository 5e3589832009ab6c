package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNDeeplinkType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Services.Utilities.ServiceRequest;

// Ordinal lookup tables for switches over request methods, deeplink types and template types.
class ServiceSwitchMaps {
    /**
     * Case numbers by ordinal: GET 1, POST 2, DELETE 3. Any unlisted constant stays 0, which
     * matches no case.
     */
    static final int[] $SwitchMap$com$dalvano$MobileBanking$Services$Utilities$ServiceRequest$RequestMethods = new int[ServiceRequest.RequestMethods.values().length];
    /**
     * This array and the next are created in the static block, each just before it is filled.
     */
    static final int[] $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$CNDeeplinkType;
    static final int[] $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType;

    static {
        // Each try catches NoSuchFieldError, so a constant missing at run time leaves its slot at
        // 0 instead of failing class initialization. The other tables are still built.
        try {
            $SwitchMap$com$dalvano$MobileBanking$Services$Utilities$ServiceRequest$RequestMethods[ServiceRequest.RequestMethods.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$Services$Utilities$ServiceRequest$RequestMethods[ServiceRequest.RequestMethods.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$Services$Utilities$ServiceRequest$RequestMethods[ServiceRequest.RequestMethods.DELETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Must be created before the two assignments below, or they would fail with a
        // NullPointerException.
        $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$CNDeeplinkType = new int[CNDeeplinkType.values().length];
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$CNDeeplinkType[CNDeeplinkType.ShowAccountInfo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$CNDeeplinkType[CNDeeplinkType.ShowActionSheet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Case numbers run from ResponsiveScreen 1 to VerticalStack 5, in the order listed. The
        // array size follows values(), so every ordinal has a slot.
        $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType = new int[TemplateType.values().length];
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType[TemplateType.ResponsiveScreen.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType[TemplateType.DoubleButtonSplitRow.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType[TemplateType.DoubleLabelRow.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType[TemplateType.DoubleLabelSwitchRow.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$TemplateType[TemplateType.VerticalStack.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
