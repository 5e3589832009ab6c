/*
 * Enumerates app features, each tied to a lowercase hyphenated key that often differs from the
 * constant name, such as ChangePassword with "reset-password" or SendMoney with "person-payments".
 * getFeatureType turns a key back into a constant and toString gives the key. Lookup ignores case
 * and never throws: anything unmatched yields Unknown.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Types;

public enum FeatureType
{
    /////////////////////////////////////////////////
    ///  FEATURE TYPES: Add New Features Here
    /////////////////////////////////////////////////

	Unknown(""),
	AboutUs("about-us"),
	Accounts("account-summary"),
	Alerts("alerts"),
	AlertsInbox("alerts-inbox"),
	AlertsManagement("alerts-management"),
	AppMessages("app-messages"),
    AutoLoanCalculator("auto-loan-calculator"),
	BetterLobby("better-lobby"),
    BillMatrix("bill-matrix"),
	BillPay("bill-pay"),
	BusinessBillPay("business-bill-pay"),
    Branding("branding"),
	CardAlerts("card-alerts"),
	CardControl("card-control"),
	ChangeAddress("change-address"),
	ChangeEmail("change-email"),
	ChangePassword("reset-password"),
    CheckDeposit("mobile-deposit"),
    CheckFree("check-free"),
    Cardlytics("card-offers"),
    CheckingRewards("checking-rewards"),
    Comm100("comm100"),
	ContactUs("contact-us"),
	DeveloperOptions("developer-options"),
	DigitalWallet("card-valet"),
	DocumentCenter("document-center"),
	EStatements("e-statements"),
	ErrorHandler("error-handler"),
    FICOCreditScore("fico-credit-score"),
    ForgotPassword("forgot-password"),
	ForgotUsername("forgot-username"),
    GoToMyCard("go-to-my-card"),
	Help("help"),
	HouseHoldingPermissions("householding-permissions"),
	JoinCreditUnion("account-openings"),
	LinkedAccounts("linked-accounts"),
	LinkedAccountsAddAccount("linked-accounts-add-account"),
	LinkedAccountsAddAccountConfirmation("add-linked-account-confirmation"),
	LinkedAccountsVerifyAccount("linked-accounts-verify-account"),
	LoanApplication("loan-application"),
	LoanOffers("loan-offers"),
	LoanPayment("loan-payment"),
	Locations("locations"),
	Login("login"),
	MemberAddressAdd("member-address-add"),
	MemberAddressEdit("member-addresses-edit-address"),
	MemberAddresses("member-addresses"),
	MemberEmailEdit("member-email-edit"),
	MemberPhoneEdit("member-phone-edit"),
    MFASetup("mfa-setup"),
    MiniOAO("mini-oao"),
    MiniOAOOpenSubAccount("mini-oao-open-sub-account"),
    MiniOAOPurchaseCD("mini-oao-purchase-cd"),
	MoneyDesktop("money-desktop"),
	MortgageApplication("mortgage-application"),
	NavigationMenu("menu"),
	Promotions("promotions"),
	QuickAccess("quick-access"),
	QuickAccessPassword("quick-access-password"),
	QuickAccessPin("quick-access-pin"),
	QuickAccessSettings("quick-access-setup"),
	QuickAccessPinSettings("quick-access-pin-setup"),
	QuickBalance("quick-balance"),
	QuickBalancePreferences("quick-balance-preferences"),
	SendMoney("person-payments"),
	Rates("rates"),
	RegisterAccount("register-account"),
	RegisterDevice("register-device"),
	RelevantSolutions("one-deals"),
	SavvyMoney("savvy-money"),
    ScheduledTransfers("scheduled-transfers"),
    ScheduleTransferDailyOccurrence("schedule-transfer-daily-occurrence"),
    ScheduleTransferWeeklyOccurrence("schedule-transfer-weekly-occurrence"),
    ScheduleTransferMonthlyOccurrence("schedule-transfer-monthly-occurrence"),
    ScheduleTransferEndDate("schedule-transfer-end-date"),
    ScheduleTransferOccurrence("schedule-transfer-occurrence"),
    ScheduleTransferStartDate("schedule-transfer-start-date"),
    SelectSMSPhoneNumber("select-sms-phone-number"),
    Settings("settings"),
	Splash("splash"),
	StopPayment("stop-payment"),
    ThemeSelector("select-theme"),
	TieredAccessAdmin("business-banking"),
	TransactionHistory("transaction-history"),
    TransactionHistoryCheckImages("transaction-history-check-images"),
	TransferAccounts("transfer-accounts"),
	TransferOccurrences("transfer-occurrences"),
	Transfers("transfer"),
	TransferAmount("transfer-amount"),
	TransferSelectFromAccount("select-from-account"),
	TransferTypeSelection("transfer-type-selection"),
    TravelNotifications("travel-notifications"),
    UserDevices("user-devices"),
    WaveTwoAtmLocator("wave-two-atm-locator"),
	Welcome("welcome");

    /**
     * This is the key that toString returns, and it is final, so each constant's key never
     * changes. Keys must stay unique across constants, because getFeatureType returns the first
     * constant whose key matches, and any later constant with the same key could never be found.
     */
    private final String mValue;
	
	private FeatureType(final String value)
	{
		this.mValue = value;
	}
	
	/**
	 * Walks values() in declaration order and compares keys while ignoring case. For example,
	 * "Mobile-Deposit" returns CheckDeposit and "transfer" returns Transfers. Null or unlisted
	 * text falls through to Unknown. Matching is against keys, not constant names, so "SendMoney"
	 * itself does not resolve to SendMoney.
	 */
	public static FeatureType getFeatureType(final String value)
	{
		for (FeatureType type : FeatureType.values())
		{
			if (type.toString().equalsIgnoreCase(value))
				return type;
		}
		
		return FeatureType.Unknown;
	}
	
	/**
	 * Returns the key, not the constant name, so code that stores or compares toString() sees
	 * "one-deals" for RelevantSolutions. Use name() when the constant name is needed.
	 */
	@Override
	public String toString()
	{
		return this.mValue;
	}
}
