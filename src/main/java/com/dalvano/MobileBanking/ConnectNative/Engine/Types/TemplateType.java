/*
 * Names the template kinds a layout can request. Each constant's string equals its name, and two
 * lookups resolve a template either from a string, ignoring case, or from a position in
 * declaration order. Both lookups fall back to Default when nothing matches.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum TemplateType {
    /**
     * Default is declared first, so it has ordinal 0: getEnum(0) returns it, and it is also the
     * fallback for both lookups.
     */
    Default("Default"),
    ActionButtonRow("ActionButtonRow"),
    ActionRow("ActionRow"),
    AddressFormFields("AddressFormFields"),
    Banner("Banner"),
    Button("Button"),
    CardWithActions("CardWithActions"),
    CollapsibleList("CollapsibleList"),
    CurrencySupertext("CurrencySupertext"),
    CurrencyTextField("CurrencyTextField"),
    DetailRow("DetailRow"),
    DoubleLabelRow("DoubleLabelRow"),
    DoubleLabelSwitchRow("DoubleLabelSwitchRow"),
    DoubleButtonSplitRow("DoubleButtonSplitRow"),
    EditEmailFormFields("EditEmailFormFields"),
    EmailTextField("EmailTextField"),
    ExtraLargeButton("ExtraLargeButton"),
    HorizontalStack("HorizontalStack"),
    Icon("Icon"),
    ImageBanner("ImageBanner"),
    ImageWithButtonCard("ImageWithButtonCard"),
    LabelToggleSplitRow("LabelToggleSplitRow"),
    LoadMoreFooter("LoadMoreFooter"),
    Label("Label"),
    LabelToggle("LabelToggle"),
    LegalFooter("LegalFooter"),
    Link("Link"),
    List("List"),
    ListCard("ListCard"),
    LoginForm("LoginForm"),
    LoginPasswordOnlyForm("LoginPasswordOnlyForm"),
    LoginPinForm("LoginPinForm"),
    NumberTextField("NumberTextField"),
    PhoneTextField("PhoneTextField"),
    PrimaryButton("PrimaryButton"),
    PromotionBanner("PromotionBanner"),
    QuickAccessPinSetupForm("QuickAccessPinSetupForm"),
    RepeatedSection("RepeatedSection"),
    ResponsiveBanner("ResponsiveBanner"),
    ResponsiveScreen("ResponsiveScreen"),
    SectionHeaderWithSearch("SectionHeaderWithSearch"),
    SelectionField("SelectionField"),
    SingleLabelBadgeRow("SingleLabelBadgeRow"),
    SingleLabelRow("SingleLabelRow"),
    SpinnerRow("SpinnerRow"),
    SplitRow("SplitRow"),
    SplitDetailRow("SplitDetailRow"),
    StackedContainer("StackedContainer"),
    Text("Text"),
    TextField("TextField"),
    ToggleButton("ToggleButton"),
    TransactionRow("TransactionRow"),
    TransactionStatementSelect("TransactionStatementSelect"),
    TransactionTypeSelect("TransactionTypeSelect"),
    TransferAccountRow("TransferAccountRow"),
    /**
     * Adding, removing or reordering constants shifts ordinals and changes what getEnum(int)
     * returns for numbers stored elsewhere; at present Button has ordinal 5.
     */
    VerticalStack("VerticalStack");

    private String mTemplateType;

    TemplateType(String templateType) {
        mTemplateType = templateType;
    }

    /**
     * Linear case-insensitive scan over all constants, so "primarybutton" yields PrimaryButton,
     * while null or unlisted names give Default.
     */
    public static TemplateType getEnum(String value) {
        for (TemplateType type : TemplateType.values()) {
            if (type.toString().equalsIgnoreCase(value)) {
                return type;
            }
        }

        return Default;
    }

    /**
     * Returns the constant whose ordinal equals value; negative numbers or values at or past the
     * constant count find nothing and give Default instead of throwing as values()[value] would.
     */
    public static TemplateType getEnum(int value) {
        for (TemplateType type : TemplateType.values()) {
            if (type.ordinal() == value) {
                return type;
            }
        }

        return Default;
    }

    /**
     * The stored string equals the constant name for every entry, so passing toString output to
     * getEnum(String) returns the same constant.
     */
    @Override
    public String toString() {
        return mTemplateType;
    }
}
