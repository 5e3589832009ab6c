/*
 * Enumerates the login actions, each holding a string that is spelled the same as its constant
 * name. getAction maps text back to a constant by comparing that string while ignoring case, and
 * falls back to Unknown when nothing matches.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Types;

public enum ActionType
{
	None("None"),
    AccountsLogin("AccountsLogin"),
    AutoLoanCalculatorLogin("AutoLoanCalculatorLogin"),
	BetterLobbyLogin("BetterLobbyLogin"),
	BillPayLogin("BillPayLogin"),
	CardAlertsLogin("CardAlertsLogin"),
	CardControlLogin("CardControlLogin"),
    CardlyticsOffersLogin("CardlyticsOffersLogin"),
	CardValetLogin("CardValetLogin"),
    CheckDepositLogin("CheckDepositLogin"),
    CheckFreeLogin("CheckFreeLogin"),
    CheckingRewardsOffersLogin("CheckingRewardsOffersLogin"),
    EStatementsLogin("EStatementsLogin"),
    FicoCreditScoreLogin("FicoCreditScoreLogin"),
    GoToMyCardLogin("GoToMyCardLogin"),
	HouseHoldingLogin("HouseHoldingLogin"),
	LinkedAccountsLogin("LinkedAccountsLogin"),
    LoanApplicationLogin("LoanApplicationLogin"),
    LoanCalculatorLogin("LoanCalculatorLogin"),
    LoanOffersLogin("LoanOffersLogin"),
    LoanPaymentLogin("LoanPaymentLogin"),
    MoneyDesktopLogin("MoneyDesktopLogin"),
    RelevantSolutionsOffersLogin("RelevantSolutionsOffersLogin"),
	SavvyMoneyLogin("SavvyMoneyLogin"),
	SendMoneyLogin("SendMoneyLogin"),
	SettingsLogin("SettingsLogin"),
	TransfersLogin("TransfersLogin"),
	Unknown("Unknown");

	/**
	 * This is what toString returns, so getAction matches against this text and not against
	 * name(). For every constant here the two are spelled the same.
	 */
	private String mActionType;
	
	private ActionType(final String value)
	{
		this.mActionType = value;
	}
	
	/**
	 * Scans values() in order. For example, "transferslogin" returns TransfersLogin. Null or
	 * unmatched text returns Unknown instead of throwing, because equalsIgnoreCase(null) is false.
	 */
	public static ActionType getAction(final String value)
	{
		for (ActionType action : ActionType.values())
		{
			if (action.toString().equalsIgnoreCase(value))
				return action;
		}
		
		return ActionType.Unknown;
	}
	
	@Override
	public String toString() 
	{
		return this.mActionType;
	}
}
