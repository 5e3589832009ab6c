/*
 * Lookup tables that turn enum constants into fixed small case numbers: index a table with a
 * constant's ordinal() to get 1 to 4 for spacing types or 1 to 19 for template types. Both tables
 * are filled once, when the class is first initialized, and this class never writes them again;
 * they are shared static state for every reader. Any entry not assigned below keeps the int
 * default 0, which is distinct from every assigned number.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNItemSpacingType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

class EnumSwitchMaps {
    /**
     * Sized from the enum itself, so every ordinal, listed or not, is a valid index.
     */
    static final int[] itemSpacingTypeCases = new int[CNItemSpacingType.values().length];
    /**
     * Assigned in the static block below rather than inline; like the spacing table it is sized to
     * the enum's full constant count.
     */
    static final int[] templateTypeCases;

    static {
        try {
            // Each assignment sits in its own try so that a constant absent from the enum class
            // loaded at run time raises NoSuchFieldError only for that entry, and the remaining
            // entries are still filled.
            itemSpacingTypeCases[CNItemSpacingType.ItemSpacingSmall.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            itemSpacingTypeCases[CNItemSpacingType.ItemSpacingMedium.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            itemSpacingTypeCases[CNItemSpacingType.ItemSpacingLarge.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            itemSpacingTypeCases[CNItemSpacingType.ItemSpacingNone.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // Example: TemplateType.SelectionField maps to 11, so code branching on
        // templateTypeCases[type.ordinal()] sees 11 for it.
        templateTypeCases = new int[TemplateType.values().length];
        try {
            templateTypeCases[TemplateType.VerticalStack.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.HorizontalStack.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.Text.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.LabelToggle.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.LabelToggleSplitRow.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.TextField.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.CurrencyTextField.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.EmailTextField.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.PhoneTextField.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.NumberTextField.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.SelectionField.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.EditEmailFormFields.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.AddressFormFields.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.ExtraLargeButton.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.SingleLabelRow.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.SingleLabelBadgeRow.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.DoubleLabelRow.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            templateTypeCases[TemplateType.DoubleLabelSwitchRow.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Last mapped template type; a TemplateType constant not named above keeps the value
            // 0.
            templateTypeCases[TemplateType.DoubleButtonSplitRow.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
