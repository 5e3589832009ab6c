/*
 * Maps enum ordinals to fixed case numbers so that switches over the email edit destination and
 * over template types can use plain integers. Each array is sized to its enum's value count at
 * class load. Each entry is wrapped so that a constant missing at run time is skipped and its slot
 * stays 0.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

/**
 * Ordinal lookup tables for switch statements over enums.
 */
class MemberEmailEditSwitchMaps
{
    static final int[] destinationCases = new int[CNFragmentMemberEmailEdit.Destination.values().length];
    static final int[] templateTypeCases;
    static
    {
        try
        {
            destinationCases[CNFragmentMemberEmailEdit.Destination.NextLoginSteps.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex){}
        try
        {
            destinationCases[CNFragmentMemberEmailEdit.Destination.Default.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex){}
        // Example: VerticalStack's slot holds 4, and any template type not listed here reads 0.
        templateTypeCases = new int[TemplateType.values().length];
        try
        {
            templateTypeCases[TemplateType.ResponsiveScreen.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex){}
        try
        {
            templateTypeCases[TemplateType.EditEmailFormFields.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex){}
        try
        {
            templateTypeCases[TemplateType.ExtraLargeButton.ordinal()] = 3;
        }
        catch (NoSuchFieldError ex){}
        try
        {
            templateTypeCases[TemplateType.VerticalStack.ordinal()] = 4;
        }
        catch (NoSuchFieldError ex){}
    }
}
