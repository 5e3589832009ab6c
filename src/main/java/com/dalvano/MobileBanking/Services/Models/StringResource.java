package com.dalvano.MobileBanking.Services.Models;

import com.dalvano.MobileBanking.SessionState;

/**
 * Exposes all available keyed string resources.<br/>
 *
 * See {@link com.dalvano.MobileBanking.SessionState} for retrieving the value
 */

public enum StringResource {
	/**
	 * Header for About Us
	 */
	AboutUs_Header ("AboutUs.Header"),

	/**
	 * Title for About Us
	 */
	AboutUs_Title ("AboutUs.Title"),

	/**
	 * Available title
	 */
	AccountDetails_Available ("AccountDetails.Available"),

	/**
	 * Balance Title
	 */
	AccountDetails_Balance ("AccountDetails.Balance"),

	/**
	 * Due date of payment
	 */
	AccountDetails_DueDate ("AccountDetails.DueDate"),

	/**
	 * Payment due title
	 */
	AccountDetails_PaymentDue ("AccountDetails.PaymentDue"),

	/**
	 * Payoff amount title
	 */
	AccountDetails_PayoffAmount ("AccountDetails.PayoffAmount"),

	/**
	 * Document Center Download Disclosure Instructions
	 */
	AcceptDisclosure_DisclosureInstructions ("AcceptDisclosure.DisclosureInstructions"),
	/**
	 * Document Center Download Disclosure Title
	 */
	AcceptDisclosure_Title ("AcceptDisclosure.Title"),


	/**
	 * Available Title
	 */
	AccountHistory_AvailableTitle ("AccountHistory.AvailableTitle"),

	/**
	 * Information that explains the Available balance
	 */
	AccountHistory_AvailableBalanceInfo ("AccountHistory.AvailableBalanceInfo"),

	/**
	 * Balance Title
	 */
	AccountHistory_BalanceTitle ("AccountHistory.BalanceTitle"),

	/**
	 * Check image section title
	 */
	AccountHistory_CheckImagesTitle ("AccountHistory.CheckImagesTitle"),

	/**
	 * Account details label for the check number
	 */
	AccountHistory_CheckNumberTitle ("AccountHistory.CheckNumberTitle"),

	/**
	 * CreditCardPeriodSelection sub heading
	 */
	AccountHistory_CreditCardPeriodSelection_SubTitle ("AccountHistory.CreditCardPeriodSelection.SubTitle"),

	/**
	 * CreditCardPeriodSelection title
	 */
	AccountHistory_CreditCardPeriodSelection_Title ("AccountHistory.CreditCardPeriodSelection.Title"),

	/**
	 * Credit Line Title
	 */
	AccountHistory_CreditLineTitle ("AccountHistory.CreditLineTitle"),

	/**
	 * Current Statement label
	 */
	AccountHistory_CurrentStatement ("AccountHistory.CurrentStatement"),

	/**
	 * Error message when no account information was provided for logged in member.
	 */
	AccountHistory_Error_NoAccountInformation ("AccountHistory.Error.NoAccountInformation"),

	/**
	 * Message when there are no transactions to display
	 */
	AccountHistory_Error_NoTransactions ("AccountHistory.Error.NoTransactions"),

	/**
	 * Account History Transaction FilterDialog All Transactions
	 */
	AccountHistory_Filter_AllTransactions ("AccountHistory.Filter.AllTransactions"),

	/**
	 * Account History Transaction FilterDialog Check only transactions
	 */
	AccountHistory_Filter_Check ("AccountHistory.Filter.Check"),

	/**
	 * Account History Transaction FilterDialog Deposit only transactions
	 */
	AccountHistory_Filter_Deposit ("AccountHistory.Filter.Deposit"),

	/**
	 * Account History Transaction FilterDialog
	 */
	AccountHistory_Filter_Title ("AccountHistory.Filter.Title"),

	/**
	 * Account History Transaction FilterDialog Withdrawal only transactions
	 */
	AccountHistory_Filter_Withdrawal ("AccountHistory.Filter.Withdrawal"),

	/**
	 * Amount to be paid to pay off loan account in full.
	 */
	AccountHistory_LoanPayoffAmountTitle ("Accounthistory.LoanPayoffAmountTitle"),

	/**
	 * Make payment label
	 */
	AccountHistory_MakePayment ("AccountHistory.MakePayment"),

	/**
	 * Minimum Due Title
	 */
	AccountHistory_MinimumDueTitle ("AccountHistory.MinimumDueTitle"),

	/**
	 * More details label
	 */
	AccountHistory_MoreDetails ("AccountHistory.MoreDetails"),

	/**
	 * Payment section header label
	 */
	AccountHistory_PaymentTitle ("AccountHistory.PaymentTitle"),

	/**
	 * Credit card payment due title
	 */
	AccountHistory_PaymentDue_Title ("AccountHistory.PaymentDue.Title"),

	/**
	 * Information that explains the Previous Available balance
	 */
	AccountHistory_PreviousAvailableBalanceInfo ("AccountHistory.PreviousAvailableBalanceInfo"),

	/**
	 * Recent activity label
	 */
	AccountHistory_RecentActivity ("AccountHistory.RecentActivity"),

	/**
	 * Statement activity array
	 */
	AccountHistory_StatementActivity_Array ("AccountHistory.StatementActivity.Array"),

	/**
	 * Account History Title
	 */
	AccountHistory_Title ("AccountHistory.Title"),
	/**
	 * Three statements ago title
	 */
	AccountHistory_ThreeStatementsAgo ("AccountHistory.ThreeStatementsAgo"),
	/**
	 * Two statements ago title
	 */
	AccountHistory_TwoStatementsAgo ("AccountHistory.TwoStatementsAgo"),

	/**
	 * Account History detail label MICR number
	 */
	AccountHistory_MicrNumber_Title ("AccountHistory.MicrNumber.Title"),

	/**
	 * Account Opening Open Account Title
	 */
	AccountOpening_Mini_OpenNewAccountTitle ("AccountOpening.Mini.OpenNewAccountTitle"),

	/**
	 * Account Opening Purchase CD Title
	 */
	AccountOpening_Mini_PurchaseCDTitle ("AccountOpening.Mini.PurchaseCDTitle"),

	/**
	 * Account Opening Title
	 */
	AccountOpening_Title ("AccountOpening.Title"),

	/**
	 * Message appended when an account has been closed
	 */
	Accounts_AccountClosedAppendedMessage ("Accounts.AccountClosedAppendedMessage"),

	/**
	 * Accounts cell Title
	 */
	Accounts_CellDataBalance ("Accounts.CellDataBalance"),

	/**
	 * Closed accounts cell title
	 */
	Accounts_ClosedAccounts_ClosedReason ("Accounts.ClosedAccounts.ClosedReason"),

	/**
	 * Closed accounts button title
	 */
	Accounts_ClosedAccounts_HideClosedAccounts ("Accounts.ClosedAccounts.HideClosedAccounts"),

	/**
	 * Closed accounts title
	 */
	Accounts_ClosedAccounts_Title ("Accounts.ClosedAccounts.Title"),

	/**
	 * Closed accounts view account history button title
	 */
	Accounts_ClosedAccounts_ViewAccountHistory ("Accounts.ClosedAccounts.ViewAccountHistory"),

	/**
	 * Accounts Credit card disclaimer
	 */
	Accounts_CreditCardDisclaimer ("Accounts.CreditCardDisclaimer"),

	/**
	 * Error message when account retrieval failed
	 */
	Accounts_Error_AccountRetrievalFailed ("Accounts.Error.AccountRetrievalFailed"),

	/**
	 * Error message when adding an account failed
	 */
	Accounts_Error_ProblemWithAddAccount ("Accounts.Error.ProblemWithAddAccount"),

	/**
	 * Accounts Failed Attempt Date
	 */
	Accounts_LastLoginAttemptDate ("Accounts.LastLoginAttemptDate"),

	/**
	 * Accounts Failed attempt title
	 */
	Accounts_LastLoginAttemptTitle ("Accounts.LastLoginAttemptTitle"),

	/**
	 * Accounts nickname edit dialog change nickname title.
	 */
	Accounts_Nickname_ChangeAccountNicknameTitle ("Accounts.Nickname.ChangeAccountNicknameTitle"),

	/**
	 * Nickname change success dialog message.
	 */
	Accounts_Nickname_ChangeSuccessful ("Accounts.Nickname.ChangeSuccessful"),

	/**
	 * Accounts nickname edit dialog nickname placeholder.
	 */
	Accounts_Nickname_Placeholder ("Accounts.Nickname.Placeholder"),

	/**
	 * Accounts nickname edit dialog subtitle with account name.
	 */
	Accounts_Nickname_Subtitle ("Accounts.Nickname.Subtitle"),

	/**
	 * Accounts No Accounts Found message
	 */
	Accounts_NoAccounts ("Accounts.NoAccounts"),

	/**
	 * Message appended when an account is past due
	 */
	Accounts_PastDueAppendedMessage ("Accounts.PastDueAppendedMessage"),

	/**
	 * Accounts refresh accounts
	 */
	Accounts_RefreshAccounts ("Accounts.RefreshAccounts"),

	/**
	 * Accounts refreshing accounts Message ("Refreshing accounts..")
	 */
	Accounts_RefreshingAccounts ("Accounts.RefreshingAccounts"),

	/**
	 * Card accounts title
	 */
	Accounts_SectionTitleCards ("Accounts.SectionTitleCards"),

	/**
	 * Credit Card Title
	 */
	Accounts_SectionTitleCreditCards ("Accounts.SectionTitleCreditCards"),

	/**
	 * Cross Accounts title
	 */
	Accounts_SectionTitleCrossAccounts ("Accounts.SectionTitleCrossAccounts"),

	/**
	 * External Transfer Accounts title
	 */
	Accounts_SectionTitleExternal ("Accounts.SectionTitleExternal"),

	/**
	 * Household Transfer Accounts title
	 */
	Accounts_SectionTitleHouseholdAccounts ("Accounts.SectionTitleHouseholdAccounts"),

	/**
	 * Loan accounts title
	 */
	Accounts_SectionTitleLoans ("Accounts.SectionTitleLoans"),

	/**
	 * Shares accounts title
	 */
	Accounts_SectionTitleShares ("Accounts.SectionTitleShares"),

	/**
	 * Accounts subtitle for Card
	 */
	Accounts_SubAccountType_Card ("Accounts.SubAccountType.Card"),

	/**
	 * Accounts subtitle for Loan
	 */
	Accounts_SubAccountType_Loan ("Accounts.SubAccountType.Loan"),

	/**
	 * Accounts subtitle for Share
	 */
	Accounts_SubAccountType_Share ("Accounts.SubAccountType.Share"),

	/**
	 * Accounts Title
	 */
	Accounts_Title ("Accounts.Title"),

	/**
	 * Explanation of what this loan is
	 */
	AdvancedPayRollover_LoanInProgress ("AdvancedPayRollover.LoanInProgress"),

	/**
	 * Sub title for advanced pay roll over
	 */
	AdvancedPayRollover_LoanTitle ("AdvancedPayRollover.LoanTitle"),

	/**
	 * Advanced pay roll over title
	 */
	AdvancedPayRollover_Title ("AdvancedPayRollover.Title"),

	/**
	 * Alert Device Add New Device
	 */
	AlertDevice_AddNewDevice ("AlertDevice.AddNewDevice"),

	/**
	 * Alert Preferences title for Account Alerts
	 */
	AlertDevice_AlertPreferences ("AlertDevice.AlertPreferences"),

	/**
	 * Alert Device Choose Device
	 */
	AlertDevice_ChooseDevice ("AlertDevice.ChooseDevice"),

	/**
	 * Alert Device Retrieving Devices error message
	 */
	AlertDevice_Error_RetrievingDevices ("AlertDevice.Error.RetrievingDevices"),

	/**
	 * Alert Device Header
	 */
	AlertDevice_Header ("AlertDevice.Header"),

	/**
	 * Alert Device New Device
	 */
	AlertDevice_NewDevice ("AlertDevice.NewDevice"),

	/**
	 * Alert Device Phone Mask
	 */
	AlertDevice_PhoneMask ("AlertDevice.PhoneMask"),

	/**
	 * Alert Device Select Device
	 */
	AlertDevice_SelectDevice ("AlertDevice.SelectDevice"),

	/**
	 * Description of Alerts Inbox
	 */
	Alerts_AlertsInboxSubtitle ("Alerts.AlertsInboxSubtitle"),

	/**
	 * Alerts Inbox title
	 */
	Alerts_AlertsInboxTitle ("Alerts.AlertsInboxTitle"),

	/**
	 * Description of Alerts Management
	 */
	Alerts_AlertsManagementSubtitle ("Alerts.AlertsManagementSubtitle"),

	/**
	 * Alerts Management
	 */
	Alerts_AlertsManagementTitle ("Alerts.AlertsManagementTitle"),

	/**
	 * Alerts Title
	 */
	Alerts_Title ("Alerts.Title"),

	/**
	 * Get the latest version from ("android") App Store
	 */
	AppMessages_Deprecated_TitleAndroid ("AppMessages.Deprecated.TitleAndroid"),

	/**
	 * Get the latest version from ("ios") App Store
	 */
	AppMessages_Deprecated_TitleiOS ("AppMessages.Deprecated.TitleiOS"),


	/**
	 * Confirm whether we are allowed to switch users
	 */
	Authentication_ConfirmSwitchUser ("Authentication.ConfirmSwitchUser"),

	/**
	 * Federally insured note.
	 */
	Authentication_FederallyInsuredNote ("Authentication.FederallyInsuredNote"),

	/**
	 * Forgot accessory label
	 */
	Authentication_ForgotAccessory ("Authentication.ForgotAccessory"),

	/**
	 * Authentication join credit union title
	 */
	Authentication_JoinCreditUnion ("Authentication.JoinCreditUnion"),

	/**
	 * Authentication join credit union message
	 */
	Authentication_JoinCreditUnionSubtext ("Authentication.JoinCreditUnionSubtext"),

	/**
	 * Authentication need to login title
	 */
	Authentication_NeedLogin ("Authentication.NeedLogin"),

	/**
	 * Authentication need to login message
	 */
	Authentication_NeedLoginSubtext ("Authentication.NeedLoginSubtext"),

	/**
	 * New user tip.
	 */
	Authentication_NewUserTip ("Authentication.NewUserTip"),

	/**
	 * Privacy policy label.
	 */
	Authentication_PrivacyPolicy ("Authentication.PrivacyPolicy"),

	/**
	 * Remember username label
	 */
	Authentication_RememberUsername ("Authentication.RememberUsername"),

	/**
	 * Label of the button indicating security tips are requested.
	 */
	Authentication_SecurityTips ("Authentication.SecurityTips"),

	/**
	 * Text on table footer of authentication page
	 */
	Authentication_TableFooterText ("Authentication.TableFooterText"),

	/**
	 * Message that explains the no actions response to logged in customer.
	 */
	AuthenticationActions_AlreadyCompleted ("AuthenticationActions.AlreadyCompleted"),

	/**
	 * Description for a Change Password action.
	 */
	AuthenticationActions_ChangePasswordDescription ("AuthenticationActions.ChangePasswordDescription"),

	/**
	 * Title for a Change Password action.
	 */
	AuthenticationActions_ChangePasswordTitle ("AuthenticationActions.ChangePasswordTitle"),

	/**
	 * Description for a Change PIN action.
	 */
	AuthenticationActions_ChangePinDescription ("AuthenticationActions.ChangePinDescription"),

	/**
	 * Title for a Change PIN action.
	 */
	AuthenticationActions_ChangePinTitle ("AuthenticationActions.ChangePinTitle"),

	/**
	 * Message Title for a Disclosure (Secondary) action.
	 */
	AuthenticationActions_DisclosureMessage ("AuthenticationActions.DisclosureMessage"),

	/**
	 * Title for a Disclosure (Secondary) action.
	 */
	AuthenticationActions_DisclosureTitle ("AuthenticationActions.DisclosureTitle"),

	/**
	 * Message that explains an error when an action is blocking or not to allow to proceed.
	 */
	AuthenticationActions_Error_AllowingSkip ("AuthenticationActions.Error.AllowingSkip"),


	/**
	 * Message that explains an error when we cannot retrieve actions upon login.
	 */
	AuthenticationActions_Error_CannotGetActions ("AuthenticationActions.Error.CannotGetActions"),

	/**
	 * Message that explains an error when we cannot move forward in the workflow.
	 */
	AuthenticationActions_Error_CannotMoveForward ("AuthenticationActions.Error.CannotMoveForward"),

	/**
	 * Description for a login disclosure action.
	 */
	AuthenticationActions_LoginDisclosureDescription ("AuthenticationActions.LoginDisclosureDescription"),

	/**
	 * Title to a login disclosure action.
	 */
	AuthenticationActions_LoginDisclosureTitle ("AuthenticationActions.LoginDisclosureTitle"),

	/**
	 * Description for a login promotions action.
	 */
	AuthenticationActions_LoginPromotionsDescription ("AuthenticationActions.LoginPromotionsDescription"),

	/**
	 * Title to a login promotions action.
	 */
	AuthenticationActions_LoginPromotionsTitle ("AuthenticationActions.LoginPromotionsTitle"),

	/**
	 * Description for a MFA Questions action.
	 */
	AuthenticationActions_MFAQuestionsDescription ("AuthenticationActions.MFAQuestionsDescription"),

	/**
	 * Title for a MFA Questions action.
	 */
	AuthenticationActions_MFAQuestionsTitle ("AuthenticationActions.MFAQuestionsTitle"),

	/**
	 * Message that explains that there are multiple actions to perform.
	 */
	AuthenticationActions_MultipleActions ("AuthenticationActions.MultipleActions"),

	/**
	 * String that explains if the user has no actions needed to continue.
	 */
	AuthenticationActions_NotApplicable ("AuthenticationActions.NotApplicable"),

	/**
	 * Description for a Register Device action.
	 */
	AuthenticationActions_RegisterDeviceDescription ("AuthenticationActions.RegisterDeviceDescription"),

	/**
	 * Title for a Register Device action.
	 */
	AuthenticationActions_RegisterDeviceTitle ("AuthenticationActions.RegisterDeviceTitle"),

	/**
	 * Message that explains there is some actions that needs to be resolved
	 */
	AuthenticationActions_Title ("AuthenticationActions.Title"),

	/**
	 * Update address title.
	 */
	AuthenticationActions_UpdateAddressTitle ("AuthenticationActions.UpdateAddressTitle"),

	/**
	 * Update email title.
	 */
	AuthenticationActions_UpdateEmailTitle ("AuthenticationActions.UpdateEmailTitle"),

	/**
	 * Authentication had trouble logging in title.
	 */
	Authentication_TroubleLoggingIn ("Authentication.TroubleLoggingIn"),

	/**
	 * Authentication Action Title
	 */
	AuthenticationActions_UrgentAlertsTitle ("AuthenticationActions.UrgentAlertsTitle"),

	/**
	 * Authentication Action Description
	 */
	AuthenticationActions_UrgentAlertsDescription ("AuthenticationActions.UrgentAlertsDescription"),

	/**
	 * Auto Loan Calculator  Title
	 */
	AutoLoanCalculator_Title ("AutoLoanCalculator.Title"),

	/**
	 * Better lobby title
	 */
	BetterLobby_Title ("BetterLobby.Title"),

	/**
	 * Cannot edit payment on server Error Message
	 */
	Bill_Payment_Error_CannotEditPayment ("Bill.Payment.Error.CannotEditPayment"),

	/**
	 * Cannot schedule payment on server Error Message
	 */
	Bill_Payment_Error_CannotSchedulePayment ("Bill.Payment.Error.CannotSchedulePayment"),

	/**
	 *Bill Payment choose date Error Message
	 */
	Bill_Payment_Error_ChooseDate ("Bill.Payment.Error.ChooseDate"),

	/**
	 * Bill payment enter amount error Message
	 */
	Bill_Payment_Error_EnterAmount ("Bill.Payment.Error.EnterAmount"),

	/**
	 * Bill payment Error invalid dollar amount Message
	 */
	Bill_Payment_Error_InvalidDollarAmount ("Bill.Payment.Error.InvalidDollarAmount"),

	/**
	 * Title when choosing an account to pay the bill from.
	 */
	BillPay_Accounts_Title ("BillPay.Accounts.Title"),

	/**
	 * String for when a user has no payees added.
	 */
	BillPay_AddPayee_NoPayee ("BillPay.AddPayee.NoPayee"),

	/**
	 * String for the workflow section title.
	 */
	BillPay_AddPayee_OptionsSectionTitle ("BillPay.AddPayee.OptionsSectionTitle"),

	/**
	 * String for Pay my bill out of pocket action label.
	 */
	BillPay_AddPayee_PayBill ("BillPay.AddPayee.PayBill"),

	/**
	 * String for the Pay my bill section title.
	 */
	BillPay_AddPayee_PayeeSectionTitle ("BillPay.AddPayee.PayeeSectionTitle"),

	/**
	 * String for success notice of adding a payee.
	 */
	BillPay_AddPayee_PayeeSuccessfullyAdded ("BillPay.AddPayee.PayeeSuccessfullyAdded"),

	/**
	 * String indicating the photo processing has commenced.
	 */
	BillPay_AddPayee_ProcessingPhoto ("BillPay.AddPayee.ProcessingPhoto"),

	/**
	 * String for the Review payee information action label.
	 */
	BillPay_AddPayee_ReviewInformation ("BillPay.AddPayee.ReviewInformation"),

	/**
	 * String for the Take photo action label.
	 */
	BillPay_AddPayee_TakePhoto ("BillPay.AddPayee.TakePhoto"),

	/**
	 * Pay Bill Add Payee title for add payee view
	 */
	BillPay_AddPayeeTitle ("BillPay.AddPayeeTitle"),

	/**
	 * Matrix Payees title for bill pay matrix view
	 */
	BillPay_BillMatrixTitle ("BillPay.BillMatrixTitle"),

	/**
	 * Confirm title when attempting to cancel payment
	 */
	BillPay_CancelPaymentTitle ("BillPay.CancelPaymentTitle"),

	/**
	 * Title when choosing an account to pay the bill from.
	 */
	BillPay_ChangeAccount_Title ("BillPay.ChangeAccount.Title"),

	/**
	 * Confirmation code title when attempting to cancel payment
	 */
	BillPay_ConfirmationCode ("BillPay.ConfirmationCode"),

	/**
	 * Confirmation code title for confirmation code action sheet
	 */
	BillPay_ConfirmationCodeTitle ("BillPay.ConfirmationCodeTitle"),

	/**
	 * String for the Confirm Cancel Automatic Payment button title.
	 */
	BillPay_ConfirmCancelAutomaticPayment ("BillPay.ConfirmCancelAutomaticPayment"),

	/**
	 * String for the Confirm Edit Automatic Payment button title.
	 */
	BillPay_ConfirmEditAutomaticPayment ("BillPay.ConfirmEditAutomaticPayment"),

	/**
	 * String for the Confirm Edit Automatic Payment Pay By button title.
	 */
	BillPay_ConfirmEditAutomaticPaymentDeliverBy ("BillPay.ConfirmEditAutomaticPaymentDeliverBy"),

	/**
	 * Title for confirm payment view
	 */
	BillPay_ConfirmPaymentTitle ("BillPay.ConfirmPaymentTitle"),

	/**
	 * Send Pay Bill button text
	 */
	BillPay_ConfirmSendPayment ("BillPay.ConfirmSendPayment"),

	/**
	 * Send Pay Bill button text
	 */
	BillPay_ConfirmSendPaymentDeliverBy ("BillPay.ConfirmSendPaymentDeliverBy"),

	/**
	 * Deliver By Date hint for On standard edit text
	 */
	BillPay_DeliverByDate ("BillPay.DeliverByDate"),

	/**
	 * Title for the view where the user selects the deliver by date.
	 */
	BillPay_DeliverByTitle ("BillPay.DeliverByTitle"),

	/**
	 * Edit this Payment screen Title
	 */
	BillPay_EditPayment_Title ("BillPay.EditPayment.Title"),

	/**
	 * Title for the edit payment failed view
	 */
	BillPay_EditPaymentFailedTitle ("BillPay.EditPaymentFailedTitle"),

	/**
	 * Title for Edit Payment view
	 */
	BillPay_EditPaymentTitle ("BillPay.EditPaymentTitle"),

	/**
	 * Date in the past error
	 */
	BillPay_Error_DateInPast ("BillPay.Error.DateInPast"),

	/**
	 * Date is holiday error
	 */
	BillPay_Error_DateIsHoliday ("BillPay.Error.DateIsHoliday"),

	/**
	 * Date is weekend error
	 */
	BillPay_Error_DateIsWeekend ("BillPay.Error.DateIsWeekend"),

	/**
	 * Date missing
	 */
	BillPay_Error_DateMissing ("BillPay.Error.DateMissing"),

	/**
	 * Missing Payment Id error
	 */
	BillPay_Error_MissingPaymentId ("BillPay.Error.MissingPaymentId"),

	/**
	 * Missing payee error
	 */
	BillPay_Error_PayeeMissing ("BillPay.Error.PayeeMissing"),

	/**
	 * Message used in the payment setup page.
	 */
	BillPay_Header ("BillPay.Header"),

	/**
	 * PayeeDetails Help Text
	 */
	BillPay_Help_Text ("BillPay.Help.Text"),

	/**
	 * Bill details hide payee details button title
	 */
	BillPay_HidePayeeDetails ("BillPay.HidePayeeDetails"),

	/**
	 * Last Payment On Date
	 */
	BillPay_LastPaymentOn ("BillPay.LastPaymentOn"),

	/**
	 * Loading payments for payee progress message
	 */
	BillPay_LoadingPayments ("BillPay.LoadingPayments"),

	/**
	 * Make Payment Title
	 */
	BillPay_MakePaymentTitle ("BillPay.MakePaymentTitle"),

	/**
	 * String for the no saved payees.
	 */
	BillPay_NoPayees ("BillPay.NoPayees"),

	/**
	 * String to be prompted to select a bill payment account
	 */
	BillPay_SelectBillPayAccount_Title ("BillPay.SelectBillPayAccount.Title"),

	/**
	 * Bill details show more details title
	 */
	BillPay_ShowMoreDetails ("BillPay.ShowMoreDetails"),

	/**
	 * Paid from title for csv and the fromaccount field
	 */
	BillPay_PaidFromTitle ("BillPay.PaidFromTitle"),

	/**
	 * Pay again button label.
	 */
	BillPay_PayAgain_Title ("BillPay.PayAgain.Title"),

	/**
	 * String indicating the no response text was received.
	 */
	BillPay_PayBillByPhoto_Error_EmptyReply ("BillPay.PayBillByPhoto.Error.EmptyReply"),

	/**
	 * String indicating there is no payees matching the criteria.
	 */
	BillPay_PayBillByPhoto_Error_NoMatchingPayees ("BillPay.PayBillByPhoto.Error.NoMatchingPayees"),

	/**
	 * String indicating there is no photo available to process.
	 */
	BillPay_PayBillByPhoto_Error_NoPhoto ("BillPay.PayBillByPhoto.Error.NoPhoto"),

	/**
	 * Pay By Photo Title
	 */
	BillPay_PayByPhotoTitle ("BillPay.PayByPhotoTitle"),

	/**
	 * Confirmation code payee title when attempting to cancel payment
	 */
	BillPay_Payee ("BillPay.Payee"),

	/**
	 * Details title for payee details view
	 */
	BillPay_PayeeDetails_Title ("BillPay.PayeeDetails.Title"),

	/**
	 * Payees title within bill pay
	 */
	BillPay_PayeesSectionTitle ("BillPay.PayeesSectionTitle"),

	/**
	 * Payment activity title for csv and details view
	 */
	BillPay_PaymentActivity_Title ("BillPay.PaymentActivity.Title"),

	/**
	 * Payment Dates Missing Dates message
	 */
	BillPay_PaymentDates_MissingDates ("BillPay.PaymentDates.MissingDates"),

	/**
	 * Canceling Payment progress message
	 */
	BillPay_PaymentDetails_CancelingPayment ("BillPay.PaymentDetails.CancelingPayment"),

	/**
	 * Confirm cancel payment alert title
	 */
	BillPay_PaymentDetails_ConfirmCancelPayment ("BillPay.PaymentDetails.ConfirmCancelPayment"),

	/**
	 * Payment details Unable To Cancel Payment error message
	 */
	BillPay_PaymentDetails_Error_UnableToCancelPayment ("BillPay.PaymentDetails.Error.UnableToCancelPayment"),

	/**
	 * Payment details Unable To Refresh Payment error message
	 */
	BillPay_PaymentDetails_Error_UnableToRefreshPayment ("BillPay.PaymentDetails.Error.UnableToRefreshPayment"),

	/**
	 * Payment canceled successfully message
	 */
	BillPay_PaymentDetails_PaymentCanceled ("BillPay.PaymentDetails.PaymentCanceled"),

	/**
	 * Refreshing Payment progress message
	 */
	BillPay_PaymentDetails_RefreshingPayment ("BillPay.PaymentDetails.RefreshingPayment"),

	/**
	 * Payment details title for payment details view
	 */
	BillPay_PaymentDetailsTitle ("BillPay.PaymentDetailsTitle"),

	/**
	 * Payment failed title for payment failed view
	 */
	BillPay_PaymentFailedTitle ("BillPay.PaymentFailedTitle"),

	/**
	 * Payment history title for payment history
	 */
	BillPay_PaymentHistoryTitle ("BillPay.PaymentHistoryTitle"),

	/**
	 * Choose time span button title
	 */
	BillPay_PaymentHistory_ChooseTimeSpan ("BillPay.PaymentHistory.ChooseTimeSpan"),

	/**
	 * No Payments Found message
	 */
	BillPay_PaymentHistory_NoneFound ("BillPay.PaymentHistory.NoneFound"),

	/**
	 * Indicates whether the payment was automatic or manual.
	 */
	BillPay_PaymentOptionType ("BillPay.PaymentOptionType"),

	/**
	 * Title preceding automatic or manual payment option type.
	 */
	BillPay_PaymentOptionTypeTitle ("BillPay.PaymentOptionTypeTitle"),

	/**
	 * Title for the payment successful view
	 */
	BillPay_PaymentSuccessfulTitle ("BillPay.PaymentSuccessfulTitle"),

	/**
	 * Payment type indicates whether the payment is active or credit.
	 */
	BillPay_PaymentType ("BillPay.PaymentType"),

	/**
	 * Title preceding the payment type.
	 */
	BillPay_PaymentTypeTitle ("BillPay.PaymentTypeTitle"),

	/**
	 * Title for the Pay To Title view
	 */
	BillPay_PayToTitle ("BillPay.PayToTitle"),

	/**
	 * Pending Payments None Found message
	 */
	BillPay_PendingPayments_NoneFound ("BillPay.PendingPayments.NoneFound"),

	/**
	 * Payment dates title
	 */
	BillPay_PendingPayments_PaymentDates ("BillPay.PendingPayments.PaymentDates"),

	/**
	 * Loading Pending Payments progress message
	 */
	BillPay_PendingPayments_ProgressLoadingPendingPayments ("BillPay.PendingPayments.ProgressLoadingPendingPayments"),

	/**
	 * Pending Payments title for pending payments view
	 */
	BillPay_PendingPaymentsTitle ("BillPay.PendingPaymentsTitle"),

	/**
	 * String indicating that the image it is being analyzed.
	 */
	BillPay_ProcessingImage ("BillPay.ProcessingImage"),

	/**
	 * Refresh recent payments progress message
	 */
	BillPay_RecentPayments_Loading ("BillPay.RecentPayments.Loading"),

	/**
	 * Recent payments none found message
	 */
	BillPay_RecentPayments_NoneFound ("BillPay.RecentPayments.NoneFound"),

	/**
	 * Title for recent payments view
	 */
	BillPay_RecentPayments_Title ("BillPay.RecentPayments.Title"),

	/**
	 * Sending Payment progress message
	 */
	BillPay_SendingPayment ("BillPay.SendingPayment"),
	/**
	 * On/Send on standard edit text
	 */
	BillPay_SendOnDate ("BillPay.SendOnDate"),

	/**
	 * Send On title for prompting to select a date when sending a payment
	 */
	BillPay_SendOnTitle ("BillPay.SendOnTitle"),

	/**
	 * Payment processing status indicator.
	 */
	BillPay_Status ("BillPay.Status"),

	/**
	 * Title preceding the payment processing status indicator.
	 */
	BillPay_StatusTitle ("BillPay.StatusTitle"),

	/**
	 * Successfully edited payment message
	 */
	BillPay_SuccessfullyEditedPayment ("BillPay.SuccessfullyEditedPayment"),

	/**
	 * Successfully scheduled payment message
	 */
	BillPay_SuccessfullyScheduledPayment ("BillPay.SuccessfullyScheduledPayment"),
	/**
	 * Bill Pay Title
	 */
	BillPay_Title ("BillPay.Title"),

	/**
	 * Title when the send on date is unknown
	 */
	BillPay_UnknownDate ("BillPay.UnknownDate"),

	/**
	 * Message displayed when identifying a payee through a bill photo.
	 */
	BillPayMatches_Header ("BillPayMatches.Header"),

	/**
	 * String used as the title for the name matching workflow.
	 */
	BillPayMatches_Title ("BillPayMatches.Title"),

	/**
	 * Business banking title
	 */
	BusinessBanking_Title ("BusinessBanking.Title"),

	/**
	 * Card alerts title
	 */
	CardAlerts_Title ("CardAlerts.Title"),

	/**
	 * Card active status
	 */
	CardControl_Active ("CardControl.Active"),

	/**
	 * Active card description.
	 */
	CardControl_Active_Description ("CardControl.Active.Description"),

	/**
	 * Indicates that the card is being added.
	 */
	CardControl_AddCard_AddingCard ("CardControl.AddCard.AddingCard"),

	/**
	 * Card added successfully to the currently logged in user.
	 */
	CardControl_AddCard_CardAddedSuccessfullySubtitle ("CardControl.AddCard.CardAddedSuccessfullySubtitle"),

	/**
	 * Card added successfully to the currently logged in user.
	 */
	CardControl_AddCard_CardAddedSuccessfullyTitle ("CardControl.AddCard.CardAddedSuccessfullyTitle"),

	/**
	 * Card has already been registered message body.
	 */
	CardControl_AddCard_Error_AlreadyRegisteredSubtitle ("CardControl.AddCard.Error.AlreadyRegisteredSubtitle"),

	/**
	 * Card has already been registered message header.
	 */
	CardControl_AddCard_Error_AlreadyRegisteredTitle ("CardControl.AddCard.Error.AlreadyRegisteredTitle"),

	/**
	 * Card could not be registered.
	 */
	CardControl_AddCard_Error_CouldNotRegister ("CardControl.AddCard.Error.CouldNotRegister"),

	/**
	 * Failed to add the card to the currently logged in user.
	 */
	CardControl_AddCard_Error_FailedToAddCard ("CardControl.AddCard.Error.FailedToAddCard"),

	/**
	 * Missing Card parameters when attempting to register the card.
	 */
	CardControl_AddCard_Error_MissingParameters ("CardControl.AddCard.Error.MissingParameters"),

	/**
	 * Indicates that the currently member does not have available cards.
	 */
	CardControl_AddCard_Error_NoCardsSubtitle ("CardControl.AddCard.Error.NoCardsSubtitle"),

	/**
	 * Indicates that the currently member does not have available cards.
	 */
	CardControl_AddCard_Error_NoCardsTitle ("CardControl.AddCard.Error.NoCardsTitle"),

	/**
	 * Indicates that there are no active debit cards available to be added.
	 */
	CardControl_AddCard_Error_NoDebitCards ("CardControl.AddCard.Error.NoDebitCards"),

	/**
	 * Indicates that there are no active debit cards available to be added.
	 */
	CardControl_AddCard_Error_NoDebitCardsSubtitle ("CardControl.AddCard.Error.NoDebitCardsSubtitle"),

	/**
	 * Indicates that there are no active debit cards available to be added.
	 */
	CardControl_AddCard_Error_NoDebitCardsTitle ("CardControl.AddCard.Error.NoDebitCardsTitle"),

	/**
	 * Card is pending and must be activated before adding it.
	 */
	CardControl_AddCard_Error_PendingSubtitle ("CardControl.AddCard.Error.PendingSubtitle"),

	/**
	 * Card is pending and must be activated before adding it.
	 */
	CardControl_AddCard_Error_PendingTitle ("CardControl.AddCard.Error.PendingTitle"),

	/**
	 * Title for the Card Control Add Card view.
	 */
	CardControl_AddCard_Title ("CardControl.AddCard.Title"),

	/**
	 * Card Control Add Device Phone Field Placeholder
	 */
	CardControl_AddDevice_EnterPhoneNumber ("CardControl.AddDevice.EnterPhoneNumber"),

	/**
	 * Card Control Add Device Nickname Field Placeholder
	 */
	CardControl_AddDevice_EnterNickname ("CardControl.AddDevice.EnterNickname"),

	/**
	 * Usage Alerts
	 */
	CardControl_AlertPreferences_Title ("CardControl.AlertPreferences.Title"),

	/**
	 * The key is CardControl.AlertPreferences.Description. As elsewhere in this enum, the constant
	 * name is the key with its dots written as underscores. Renaming the constant leaves the key
	 * string untouched, since toString() reads only the literal.
	 */
	CardControl_AlertPreferences_Description ("CardControl.AlertPreferences.Description"),

	/**
	 * Invalid input entered, maximum number of allowed
	 */
	CardControl_AlertPreferences_ValidationError_MaxExceeded ("CardControl.AlertPreferences.ValidationError.MaxExceeded"),

	/**
	 * Invalid input entered, minimum number of allowed
	 */
	CardControl_AlertPreferences_ValidationError_MinNotMet ("CardControl.AlertPreferences.ValidationError.MinNotMet"),

	/**
	 * Title for the On/Off Control on the Card Detail List view.
	 */
	CardControl_CardDetail_OnOffControl_Title ("CardControl.CardDetail.OnOffControl.Title"),

	/**
	 * Description of turning the card on or off.
	 */
	CardControl_CardDetail_EnableDisableDescription ("CardControl.CardDetail.EnableDisableDescription"),

	/**
	 * Card Control title for card control card details view.
	 */
	CardControl_CardDetail_Title ("CardControl.CardDetail.Title"),

	/**
	 * Title for device Info in Card Controls Alert and Setup
	 */
	CardControl_CardDetails_AlertDeviceTitle ("CardControl.CardDetails.AlertDeviceTitle"),

	/**
	 * Subtext for device Info in Card Controls Alert and Setup
	 */
	CardControl_CardDetails_AlertDeviceSubtext ("CardControl.CardDetails.AlertDeviceSubtext"),

	/**
	 * The key is CardControl.CardDetails.AlertsSubtext. It sits among the CardDetails subtext keys
	 * and is looked up the same way through getResourceValue.
	 */
	CardControl_CardDetails_AlertsSubtext ("CardControl.CardDetails.AlertsSubtext"),

	/**
	 * Notice that the card state is disabled.
	 */
	CardControl_CardDetails_CardIsDisabled ("CardControl.CardDetails.CardIsDisabled"),

	/**
	 * Card Controls confirm turn off message
	 */
	CardControl_CardDetails_ConfirmOffCard ("CardControl.CardDetails.ConfirmOffCard"),

	/**
	 * Disabled notice message.
	 */
	CardControl_CardDetails_DisabledNotice ("CardControl.CardDetails.DisabledNotice"),

	/**
	 * Card control interface subtext.
	 */
	CardControl_CardDetails_EnableDisableSubtext ("CardControl.CardDetails.EnableDisableSubtext"),

	/**
	 * Text displayed when there was an error refreshing the card.
	 */
	CardControl_CardDetails_Error_RefreshCardFailed ("CardControl.CardDetails.Error.RefreshCardFailed"),

	/**
	 * Card control interface subtext.
	 */
	CardControl_CardDetails_LocationControlsSubtext ("CardControl.CardDetails.LocationControlsSubtext"),

	/**
	 * Card control interface subtext.
	 */
	CardControl_CardDetails_MerchantTypesSubtext ("CardControl.CardDetails.MerchantTypesSubtext"),

	/**
	 * Subtitle displayed below the primary device designation.
	 */
	CardControl_CardDetails_PrimaryDeviceSubtitle ("CardControl.CardDetails.PrimaryDeviceSubtitle"),

	/**
	 * Text displayed on the action button to toggle primary on the device.
	 */
	CardControl_CardDetails_SetPrimary ("CardControl.CardDetails.SetPrimary"),

	/**
	 * Card control interface subtext.
	 */
	CardControl_CardDetails_SpendingLimitsSubtext ("CardControl.CardDetails.SpendingLimitsSubtext"),

	/**
	 * Card control interface subtext.
	 */
	CardControl_CardDetails_TransactionTypesSubtext ("CardControl.CardDetails.TransactionTypesSubtext"),

	/**
	 * Text displayed when updating alert device
	 */
	CardControl_CardDetails_UpdateAlertDeviceSuccess ("CardControl.CardDetails.UpdateAlertDeviceSuccess"),

	/**
	 * Title for the group of controls that the user can chose to turn on or off.
	 */
	CardControl_CardPreferences_OtherServices_Title ("CardControl.CardPreferences.OtherServices.Title"),

	/**
	 * Card blocked state
	 */
	CardControl_CardState_Blocked ("CardControl.CardState.Blocked"),

	/**
	 * Credit Card Title for the Credit Cards List view.
	 */
	CardControl_CreditCards_Title ("CardControl.CreditCards.Title"),

	/**
	 * Debit Card Title for the Debit Cards List view.
	 */
	CardControl_DebitCards_Title ("CardControl.DebitCards.Title"),

	/**
	 * Indicates that we cannot update the card via the web service.
	 */
	CardControl_Error_CannotUpdateCard ("CardControl.Error.CannotUpdateCard"),

	/**
	 * Message the currently logged in member name will not have cards available.
	 */
	CardControl_Error_GetCardsSubtitle ("CardControl.Error.GetCardsSubtitle"),

	/**
	 * Indicates that the currently logged in member does not have available cards.
	 */
	CardControl_Error_GetCardsTitle ("CardControl.Error.GetCardsTitle"),

	/**
	 * Cannot verify if the user has registration failed.
	 */
	CardControl_Error_RegistrationCheckSubtitle ("CardControl.Error.RegistrationCheckSubtitle"),

	/**
	 * Cannot verify if the user has registration failed.
	 */
	CardControl_Error_RegistrationCheckTitle ("CardControl.Error.RegistrationCheckTitle"),
	/**
	 * Message displayed when the card is in blocked state and the user attempts to unblock it.
	 */
	CardControl_Error_BlockedCardMessage ("CardControl.Error.BlockedCardMessage"),

	/**
	 * Label text given to the expiration date for a Card.
	 */
	CardControl_ExpirationDateLabel ("CardControl.ExpirationDateLabel"),

	/**
	 * Card status indicator indicating the card is turned off.
	 */
	CardControl_Inactive ("CardControl.Inactive"),

	/**
	 * Inactive card description.
	 */
	CardControl_Inactive_Description ("CardControl.Inactive.Description"),


	/**
	 * Card Control title for the card control landing view.
	 */
	CardControl_Landing_AddCardTitle ("CardControl.Landing.AddCardTitle"),

	/**
	 * Indicates that the various cards are being loaded for the currently logged in user.
	 */
	CardControl_LoadingCards ("CardControl.LoadingCards"),

	/**
	 * The key is CardControl.LocationControls.CustomRegion. The subtext key for the same control
	 * follows on the next constant.
	 */
	CardControl_LocationControls_CustomRegion ("CardControl.LocationControls.CustomRegion"),

	/**
	 * The key is CardControl.LocationControls.CustomRegionSubtext. It is paired with the
	 * CustomRegion constant just above.
	 */
	CardControl_LocationControls_CustomRegionSubtext ("CardControl.LocationControls.CustomRegionSubtext"),

	/**
	 * Button to disable all card controls.
	 */
	CardControl_LocationControls_DisableNow ("CardControl.LocationControls.DisableNow"),

	/**
	 * Notice displayed at the end of the possible controls.
	 */
	CardControl_LocationControls_Footer ("CardControl.LocationControls.Footer"),

	/**
	 * Header for the Location Controls Section.
	 */
	CardControl_LocationControls_Header ("CardControl.LocationControls.Header"),

	/**
	 * Title of the introduction for Location controls permission
	 */
	CardControl_LocationControls_LocationPermissionTitle ("CardControl.LocationControls.LocationPermissionTitle"),

	/**
	 * The key is CardControl.LocationControls.MyLocation. Its subtext key follows directly below.
	 */
	CardControl_LocationControls_MyLocation ("CardControl.LocationControls.MyLocation"),

	/**
	 * The key is CardControl.LocationControls.MyLocationSubtext. It is paired with the MyLocation
	 * constant just above.
	 */
	CardControl_LocationControls_MyLocationSubtext ("CardControl.LocationControls.MyLocationSubtext"),

	/**
	 * Message displayed when no controls are enabled.
	 */
	CardControl_LocationControls_NoControlsEnabled ("CardControl.LocationControls.NoControlsEnabled"),

	/**
	 * Restricted location message.
	 */
	CardControl_LocationControls_RestrictedLocation ("CardControl.LocationControls.RestrictedLocation"),

	/**
	 * Main title for location controls.
	 */
	CardControl_LocationControls_Title ("CardControl.LocationControls.Title"),

	/**
	 * Button to disable my current location.
	 */
	CardControl_LocationControls_TurnOffMyLocation ("CardControl.LocationControls.TurnOffMyLocation"),

	/**
	 * Button to disable all location controls.
	 */
	CardControl_LocationControls_TurnOffOtherControls ("CardControl.LocationControls.TurnOffOtherControls"),

	/**
	 * Button to disable regions.
	 */
	CardControl_LocationControls_TurnOffRegions ("CardControl.LocationControls.TurnOffRegions"),

	/**
	 * Button to turn off US Only mode.
	 */
	CardControl_LocationControls_TurnOffUsOnlyForMyLocation ("CardControl.LocationControls.TurnOffUsOnlyForMyLocation"),

	/**
	 * Button to turn off US Only mode.
	 */
	CardControl_LocationControls_TurnOffUsOnlyForRegions ("CardControl.LocationControls.TurnOffUsOnlyForRegions"),

	/**
	 * Undetermined location message.
	 */
	CardControl_LocationControls_UndeterminedLocation ("CardControl.LocationControls.UndeterminedLocation"),

	/**
	 * Instructions to give the app permission to track location.
	 */
	CardControl_LocationControls_UseLocation ("CardControl.LocationControls.UseLocation"),

	/**
	 * Restrict the controls to only US locations.
	 */
	CardControl_LocationControls_USOnly ("CardControl.LocationControls.USOnly"),

	/**
	 * The key is CardControl.LocationControls.USOnlySubtext. It is paired with the USOnly constant
	 * just above, and its key keeps the same capitalization of "US".
	 */
	CardControl_LocationControls_USOnlySubtext ("CardControl.LocationControls.USOnlySubtext"),

	/**
	 * Accessory to open regions list.
	 */
	CardControl_LocationControls_ViewRegions ("CardControl.LocationControls.ViewRegions"),

	/**
	 * Instruction message that explains how to use the enable normal operation slider.
	 */
	CardControl_Location_InstructionMessage ("CardControl.Location.InstructionMessage"),

	/**
	 * My Location view title.
	 */
	CardControl_Locations_MyLocation_Title ("CardControl.Locations.MyLocation.Title"),

	/**
	 * The Region details view's instruction message explaining that member needs to activate the region only if they'll be in the region.
	 */
	CardControl_Locations_Regions_InstructionMessage ("CardControl.Locations.Regions.InstructionMessage"),

	/**
	 * The Region details view's "My Regions" label.
	 */
	CardControl_Locations_Regions_Title ("CardControl.Locations.Regions.Title"),

	/**
	 * The Region details view's add region button.
	 */
	CardControl_Locations_Regions_AddRegion ("CardControl.Locations.Regions.AddRegion"),

	/**
	 * The Region details view's delete selected button label.
	 */
	CardControl_Locations_Regions_DeleteSelected ("CardControl.Locations.Regions.DeleteSelected"),

	/**
	 * A single Region Details title.
	 */
	CardControl_Locations_RegionsMap_Title ("CardControl.Locations.RegionsMap.Title"),

	/**
	 * Card locations title.
	 */
	CardControl_Locations_Title ("CardControl.Locations.Title"),

	/**
	 * Manage permissions value.
	 */
	CardControl_ManagePermissions_Title ("CardControl.ManagePermissions.Title"),

	/**
	 * Manage permissions description
	 */
	CardControl_ManagePermissions_Description ("CardControl.ManagePermissions.Description"),

	/**
	 * Message explaining selection of merchants types to exclude.
	 */
	CardControl_MerchantStateList_Title ("CardControl.MerchantStateList.Title"),

	/**
	 * Message explaining to exclude.
	 */
	CardControl_MerchantStateList_SubTitle ("CardControl.MerchantStateList.SubTitle"),

	/**
	 * End user message for when there are no rules/merchants types to select from.
	 */
	CardControl_MerchantTypes_Error_NoTypes ("CardControl.MerchantTypes.Error.NoTypes"),

	/**
	 * Explains the uses of Merchant Types
	 */
	CardControl_MerchantTypes_Header ("CardControl.MerchantTypes.Header"),

	/**
	 * Header and Selecting section title for merchant types
	 */
	CardControl_MerchantTypes_Title ("CardControl.MerchantTypes.Title"),

	/**
	 * Explains the uses of Merchant Types
	 */
	CardControl_MerchantTypes_Description ("CardControl.MerchantTypes.Description"),

	/**
	 * Instruction message that explains how to use the enable current location slider.
	 */
	CardControl_MyLocation_InstructionMessage ("CardControl.MyLocation.InstructionMessage"),

	/**
	 * The key is CardControl.PullToRefresh. It is separate from Misc.PullToRefreshControlLabel;
	 * the two constants carry different keys.
	 */
	CardControl_PullToRefresh ("CardControl.PullToRefresh"),

	/**
	 * Create new region button.
	 */
	CardControl_Regions_CreateNewRegion ("CardControl.Regions.CreateNewRegion"),

	/**
	 * New Region Default Region Name
	 */
	CardControl_Regions_DefaultRegionName ("CardControl.Regions.DefaultRegionName"),

	/**
	 * Deleting region progress message.
	 */
	CardControl_Regions_DeletingRegion ("CardControl.Regions.DeletingRegion"),

	/**
	 * Add Region Failed message.
	 */
	CardControl_Regions_Error_AddRegionFailed ("CardControl.Regions.Error.AddRegionFailed"),

	/**
	 * Delete region failed message.
	 */
	CardControl_Regions_Error_DeleteRegionFailed ("CardControl.Regions.Error.DeleteRegionFailed"),

	/**
	 * Latitude title token
	 */
	CardControl_Regions_LatitudeToken ("CardControl.Regions.LatitudeToken"),

	/**
	 * Longitude title token
	 */
	CardControl_Regions_LongitudeToken ("CardControl.Regions.LongitudeToken"),

	/**
	 * Maximum number of Regions reached reason
	 */
	CardControl_Regions_MaxNumberReachedReason ("CardControl.Regions.MaxNumberReachedReason"),

	/**
	 * Maximum number reached title
	 */
	CardControl_Regions_MaxNumberReachedTitle ("CardControl.Regions.MaxNumberReachedTitle"),

	/**
	 * Mile Radius title token
	 */
	CardControl_Regions_MileRadiusToken ("CardControl.Regions.MileRadiusToken"),

	/**
	 * New Region Message
	 */
	CardControl_Regions_NewRegionMessage ("CardControl.Regions.NewRegionMessage"),

	/**
	 * New Region Title
	 */
	CardControl_Regions_NewRegionTitle ("CardControl.Regions.NewRegionTitle"),

	/**
	 * Prepare selected region for in progress click message.
	 */
	CardControl_Regions_PrepareSelectedRegion ("CardControl.Regions.PrepareSelectedRegion"),

	/**
	 * Card Regions label.
	 */
	CardControl_Regions_Title ("CardControl.Regions.Title"),

	/**
	 * The Region list view's region details title.
	 */
	CardControl_RegionsList_RegionLocationDetails ("CardControl.RegionsList.RegionLocationDetails"),

	/**
	 * The Region list view's main title.
	 */
	CardControl_RegionsList_Title ("CardControl.RegionsList.Title"),

	/**
	 * Default Card Controls Register Header
	 */
	CardControl_Registration_Header ("CardControl.Registration.Header"),

	/**
	 * Card Controls Register Action button text
	 */
	CardControl_Registration_RegisterButton ("CardControl.Registration.RegisterButton"),

	/**
	 * Card Controls Register Title
	 */
	CardControl_Registration_Title ("CardControl.Registration.Title"),

	/**
	 * Retrieved Spending Limit description message
	 */
	CardControl_SpendingLimits_Description ("CardControl.SpendingLImits.Description"),

	/**
	 * User has not entered the spending limit value.
	 */
	CardControl_SpendingLimits_EnterAmount ("CardControl.SpendingLimits.EnterAmount"),

	/**
	 * Spending Limits page description header.
	 */
	CardControl_SpendingLimits_Header ("CardControl.SpendingLimits.Header"),

	/**
	 * Limit per month label.
	 */
	CardControl_SpendingLimits_LimitPerMonth ("CardControl.SpendingLimits.LimitPerMonth"),

	/**
	 * Some of the spending limit entries are invalid.
	 */
	CardControl_SpendingLimits_LimitPerMonthError ("CardControl.SpendingLimits.LimitPerMonthError"),
	/**
	 * Limit per transaction label.
	 */
	CardControl_SpendingLimits_LimitPerTransaction ("CardControl.SpendingLimits.LimitPerTransaction"),

	/**
	 * Maximum single transaction limit
	 */
	CardControl_SpendingLimits_MaxTransaction ("CardControl.SpendingLimits.MaxTransaction"),

	/**
	 * Monthly spend limit label.
	 */
	CardControl_SpendingLimits_MonthlySpend ("CardControl.SpendingLimits.MonthlySpend"),

	/**
	 * No spending limit defined. Option allow the user to not set a limit.
	 */
	CardControl_SpendingLimits_NoLimit ("CardControl.SpendingLimits.NoLimit"),

	/**
	 * Spending Limits Title
	 */
	CardControl_SpendingLimits_Title ("CardControl.SpendingLimits.Title"),

	/**
	 * Weekly spend limit label.
	 */
	CardControl_SpendingLimits_WeeklySpend ("CardControl.SpendingLimits.WeeklySpend"),

	/**
	 * Successfully updated card.
	 */
	CardControl_SuccessfullyUpdated ("CardControl.SuccessfullyUpdated"),

	/**
	 * The key is CardControl.TimeControls.ConfirmEnableControl. It belongs to the TimeControls
	 * group that follows.
	 */
	CardControl_TimeControls_ConfirmEnableControl ("CardControl.TimeControls.ConfirmEnableControl"),

	/**
	 * The key is CardControl.TimeControls.DateRange.Description. It has three dotted segments
	 * after CardControl, so the constant name has underscores in the same places.
	 */
	CardControl_TimeControls_DateRange_Description ("CardControl.TimeControls.DateRange.Description"),

	/**
	 * End time setting title.
	 */
	CardControl_TimeControls_DateRange_EndTime_Title ("CardControl.TimeControls.DateRange.EndTime.Title"),

	/**
	 * The subtitle of the date range view's date range section.
	 */
	CardControl_TimeControls_DateRange_SectionTitle ("CardControl.TimeControls.DateRange.SectionTitle"),

	/**
	 * Start time setting title.
	 */
	CardControl_TimeControls_DateRange_StartTime_Title ("CardControl.TimeControls.DateRange.StartTime.Title"),

	/**
	 * Main title for the date range controls view.
	 */
	CardControl_TimeControls_DateRange_Title ("CardControl.TimeControls.DateRange.Title"),

	/**
	 * The key is CardControl.TimeControls.Description. It is the group-level description, distinct
	 * from the DateRange, TimeOfDay and TimePeriod descriptions around it.
	 */
	CardControl_TimeControls_Description ("CardControl.TimeControls.Description"),

	/**
	 * Time of day controls view description.
	 */
	CardControl_TimeControls_TimeOfDay_Description ("CardControl.TimeControls.TimeOfDay.Description"),

	/**
	 * End time setting title.
	 */
	CardControl_TimeControls_TimeOfDay_EndTime_Title ("CardControl.TimeControls.TimeOfDay.EndTime.Title"),

	/**
	 * TimeOfDay section title.
	 */
	CardControl_TimeControls_TimeOfDay_SectionTitle ("CardControl.TimeControls.TimeOfDay.SectionTitle"),

	/**
	 * Start time setting title.
	 */
	CardControl_TimeControls_TimeOfDay_StartTime_Title ("CardControl.TimeControls.TimeOfDay.StartTime.Title"),

	/**
	 * Main title for the time of day controls view.
	 */
	CardControl_TimeControls_TimeOfDay_Title ("CardControl.TimeControls.TimeOfDay.Title"),

	/**
	 * Time period controls view description.
	 */
	CardControl_TimeControls_TimePeriod_Description ("CardControl.TimeControls.TimePeriod.Description"),

	/**
	 * Time period section title.
	 */
	CardControl_TimeControls_TimePeriod_SectionTitle ("CardControl.TimeControls.TimePeriod.SectionTitle"),

	/**
	 * Main title for the time period controls view.
	 */
	CardControl_TimeControls_TimePeriod_Title ("CardControl.TimeControls.TimePeriod.Title"),

	/**
	 * Main title for the time controls view.
	 */
	CardControl_TimeControls_Title ("CardControl.TimeControls.Title"),

	/**
	 * Card Control Title for the Cards List view.
	 */
	CardControl_Title ("CardControl.Title"),

	/**
	 * Card control allow internet transactions
	 */
	CardControl_TransactionTypes_AllowInternetTransactions ("CardControl.TransactionTypes.AllowInternetTransactions"),

	/**
	 * End user message for when there are no rules/transactions types to select from.
	 */
	CardControl_TransactionTypes_Error_NoTypes ("CardControl.TransactionTypes.Error.NoTypes"),

	/**
	 * Explains the uses of Transaction Types
	 */
	CardControl_TransactionTypes_Header ("CardControl.TransactionTypes.Header"),

	/**
	 * Explains the uses of Transaction Types
	 */
	CardControl_TransactionTypes_Description ("CardControl.TransactionTypes.Description"),

	/**
	 * Header and Selecting section title for transaction types
	 */
	CardControl_TransactionTypes_Title ("CardControl.TransactionTypes.Title"),

	/**
	 * Indicates the card data is being updated.
	 */
	CardControl_UpdatingCard ("CardControl.UpdatingCard"),
	/**
	 * Active title for cardlytics active offers title
	 */
	Cardlytics_Active ("Cardlytics.Active"),

	/**
	 * Days left to use the cardlytics offer.
	 */
	Cardlytics_DaysLeft ("Cardlytics.DaysLeft"),

	/**
	 * Days left information for a CardLytics offer status.
	 */
	Cardlytics_DaysLeftStatus ("Cardlytics.DaysLeftStatus"),

	/**
	 * Label for the deposited status for earned and expired cardlytics table cell.
	 */
	Cardlytics_EarnedAndExpired_Deposited ("Cardlytics.EarnedAndExpired.Deposited"),

	/**
	 * Label for the earned amount.
	 */
	Cardlytics_EarnedAndExpired_EarnedAmount ("Cardlytics.EarnedAndExpired.EarnedAmount"),

	/**
	 * Title preceding the expiration date displayed on the earned and expired cardlytics table cell.
	 */
	Cardlytics_EarnedAndExpired_ExpiredOn ("Cardlytics.EarnedAndExpired.ExpiredOn"),

	/**
	 * Label for the due or redeemed date for the earned and expired cardlytics table cell.
	 */
	Cardlytics_EarnedAndExpired_RedemptionDate ("Cardlytics.EarnedAndExpired.RedemptionDate"),

	/**
	 * Label for the deposited status for earned and expired cardlytics table cell.
	 */
	Cardlytics_EarnedAndExpired_ToBeDepositedNextMonth ("Cardlytics.EarnedAndExpired.ToBeDepositedNextMonth"),

	/**
	 * Label for the deposited status for earned and expired cardlytics table cell.
	 */
	Cardlytics_EarnedAndExpired_ToBeDepositedThisMonth ("Cardlytics.EarnedAndExpired.ToBeDepositedThisMonth"),

	/**
	 * Label for the transaction amount.
	 */
	Cardlytics_EarnedAndExpired_TransactionAmount ("Cardlytics.EarnedAndExpired.TransactionAmount"),

	/**
	 * Unable to get advertising offers.
	 */
	Cardlytics_Error_CannotGetOffers ("Cardlytics.Error.CannotGetOffers"),

	/**
	 * Message displayed when there are no offers for the currently logged in user.
	 */
	Cardlytics_Error_NoOffers ("Cardlytics.Error.NoOffers"),

	/**
	 * Button text to find offers near the users current location
	 */
	Cardlytics_FindNearbyOffers ("Cardlytics.FindNearbyOffers"),

	/**
	 * Header link to learn more about the CardLytics program.
	 */
	Cardlytics_LearnMore ("Cardlytics.LearnMore"),

	/**
	 * Learn more title
	 */
	Cardlytics_LearnMore_Title ("Cardlytics.LearnMore.Title"),

	/**
	 * Cardlytics location details view title.
	 */
	Cardlytics_LocationDetails_Title ("Cardlytics.LocationDetails.Title"),

	/**
	 * Offer details button title when clicking on annotation bubble text.
	 */
	Cardlytics_MapAnnotation_ViewDetails ("Cardlytics.MapAnnotation.ViewDetails"),

	/**
	 * Label text for when there is no offer.
	 */
	Cardlytics_NoOffers ("Cardlytics.NoOffers"),

	/**
	 * Distance from users current location.
	 */
	Cardlytics_OfferDetails_Distance ("Cardlytics.OfferDetails.Distance"),

	/**
	 * Expires cardlytics title
	 */
	Cardlytics_OfferDetails_Expires ("Cardlytics.OfferDetails.Expires"),

	/**
	 * HTML Wrapper with style to show the offer summary.
	 */
	Cardlytics_OfferDetails_PostMessageHTMLWrapper ("Cardlytics.OfferDetails.PostMessageHTMLWrapper"),

	/**
	 * Cardlytics offer details title
	 */
	Cardlytics_OfferDetails_Title ("Cardlytics.OfferDetails.Title"),

	/**
	 * All location filter
	 */
	Cardlytics_OffersMap_AllLocationFilter ("Cardlytics.OffersMap.AllLocationFilter"),

	/**
	 * Button text to choose a location to sort by.
	 */
	Cardlytics_OffersMap_ChooseFilter ("Cardlytics.OffersMap.ChooseFilter"),

	/**
	 * Message informing the user that no locations are available for the current filter.
	 */
	Cardlytics_OffersMap_Error_NoFilterLocations ("Cardlytics.OffersMap.Error.NoFilterLocations"),

	/**
	 * Message informing the user that there are not offers near the current position.
	 */
	Cardlytics_OffersMap_Error_NoNearbyOffers ("Cardlytics.OffersMap.Error.NoNearbyOffers"),


	/**
	 * Button text to find offers near the users current location
	 */
	Cardlytics_OffersMap_GetOffers ("Cardlytics.OffersMap.GetOffers"),

	/**
	 * Button text to redo a map search based on the current location.
	 */
	Cardlytics_OffersMap_RedoSearch ("Cardlytics.OffersMap.RedoSearch"),

	/**
	 * Offers map view title.
	 */
	Cardlytics_OffersMap_Title ("Cardlytics.OffersMap.Title"),

	/**
	 * Opted out message
	 */
	Cardlytics_OptedOut ("Cardlytics.OptedOut"),

	/**
	 * Cardlytics opt in button title
	 */
	Cardlytics_OptIn ("Cardlytics.OptIn"),

	/**
	 * Cardlytics opt in subtitle
	 */
	Cardlytics_OptIn_Subtitle ("Cardlytics.OptIn.Subtitle"),

	/**
	 * Opting out message
	 */
	Cardlytics_OptingOut ("Cardlytics.OptingOut"),

	/**
	 * Cardlytics opt out button title
	 */
	Cardlytics_OptOut ("Cardlytics.OptOut"),

	/**
	 * Cardlytics opt out confirm message
	 */
	Cardlytics_OptOutMessage ("Cardlytics.OptOutMessage"),

	/**
	 * Cardlytics opt out subtitle message
	 */
	Cardlytics_OptOut_Subtitle ("Cardlytics.OptOut.Subtitle"),

	/**
	 * Title for program summary view
	 */
	Cardlytics_ProgramSummary ("Cardlytics.ProgramSummary"),

	/**
	 * Cardlytics program summary active offers
	 */
	Cardlytics_ProgramSummary_ActiveOffers ("Cardlytics.ProgramSummary.ActiveOffers"),

	/**
	 * Cardlytics program summary expired offers
	 */
	Cardlytics_ProgramSummary_ExpiredOffers ("Cardlytics.ProgramSummary.ExpiredOffers"),

	/**
	 * Cardlytics label cash earned to date.
	 */
	Cardlytics_ProgramSummary_LabelCashEarnedToDate ("Cardlytics.ProgramSummary.LabelCashEarnedToDate"),

	/**
	 * Label for the number of new offers.
	 */
	Cardlytics_ProgramSummary_LabelNewOffers ("Cardlytics.ProgramSummary.LabelNewOffers"),

	/**
	 * Cardlytics more offer information
	 */
	Cardlytics_ProgramSummary_MoreOfferInformation ("Cardlytics.ProgramSummary.MoreOfferInformation"),

	/**
	 *  Cardlytics rewards earned title
	 */
	Cardlytics_ProgramSummary_RewardsEarned ("Cardlytics.ProgramSummary.RewardsEarned"),

	/**
	 * Cardlytics rewards pending title
	 */
	Cardlytics_ProgramSummary_RewardsPending ("Cardlytics.ProgramSummary.RewardsPending"),

	/**
	 * Cardlytics program summary title
	 */
	Cardlytics_ProgramSummary_Title ("Cardlytics.ProgramSummary.Title"),

	/**
	 * Ready to use title for cardlytics active offers title
	 */
	Cardlytics_ReadyToUse ("Cardlytics.ReadyToUse"),

	/**
	 * Sorting offers message
	 */
	Cardlytics_SortingOffers ("Cardlytics.SortingOffers"),

	/**
	 * Cardlytics sort by label
	 */
	Cardlytics_SortOption ("Cardlytics.SortOption"),

	/**
	 * Sort option that indicates sort criteria is by expiring deals.
	 */
	Cardlytics_SortTypeExpiring ("Cardlytics.SortTypeExpiring"),

	/**
	 * Sort option that indicates sort criteria is by newest offer
	 */
	Cardlytics_SortTypeNewest ("Cardlytics.SortTypeNewest"),

	/**
	 * Sort option that indicates sort criteria is by ready to use.
	 */
	Cardlytics_SortTypeReadyToUse ("Cardlytics.SortTypeReadyToUse"),

	/**
	 * Sort option that indicates sort criteria is by vendor name
	 */
	Cardlytics_SortTypeVendorName ("Cardlytics.SortTypeVendorName"),

	/**
	 * Button text to activate an offer.
	 */
	Cardlytics_TapToActivate ("Cardlytics.TapToActivate"),

	/**
	 * Title for offers list view.
	 */
	Cardlytics_Title ("Cardlytics.Title"),
	/**
	 * Text displayed if Card Valet is not installed
	 */
	CardValet_NotInstalled ("CardValet.NotInstalled"),

	/**
	 * Title displayed when Card Valet is not installed
	 */
	CardValet_NotInstalled_Title ("CardValet.NotInstalled.Title"),

	/**
	 * Title for Card Valet Interface
	 */
	CardValet_Title ("CardValet.Title"),

	/**
	 * Error message when setting the primary device failed.
	 */
	CCCardDetail_Error_FailedSetPrimary ("CCCardDetail.Error.FailedSetPrimary"),

	/**
	 * Error message indicating the card service failed.
	 */
	CCCardDetail_FailedToUpdateCard ("CCCardDetail.FailedToUpdateCard"),
	/**
	 * Subtext for location controls
	 */
	CCCardDetail_LocationControlsSubtext ("CCCardDetail.LocationControlsSubtext"),

	/**
	 * Subtitle displayed below the primary device designation.
	 */
	CCCardDetail_PrimaryDeviceSubtitle ("CCCardDetail.PrimaryDeviceSubtitle"),

	/**
	 * Title displayed above the primary device selection.
	 */
	CCCardDetail_PrimaryDeviceTitle ("CCCardDetail.PrimaryDeviceTitle"),

	/**
	 * Text displayed on the action button to toggle primary on the device.
	 */
	CCCardDetail_SetPrimary ("CCCardDetail.SetPrimary"),

	/**
	 * Change Address Add Address Title
	 */
	ChangeAddress_AddAddressTitle ("ChangeAddress.AddAddressTitle"),

	/**
	 * Add New Address Title
	 */
	ChangeAddress_AddNewAddress_Title ("ChangeAddress.AddNewAddress.Title"),

	/***
	 * Address section header.
	 */
	ChangeAddress_Address_SectionHeader ("ChangeAddress.Address.SectionHeader"),

	/**
	 * Indicates the address has been added.
	 */
	ChangeAddress_AddressAddedSuccessfully ("ChangeAddress.AddressAddedSuccessfully"),

	/**
	 * Indicates the address has been updated.
	 */
	ChangeAddress_AddressChangedSuccessfully ("ChangeAddress.AddressChangedSuccessfully"),

	/**
	 * Indicates the address has been deleted.
	 */
	ChangeAddress_AddressDeletedSuccessfully ("ChangeAddress.AddressDeletedSuccessfully"),

	/**
	 * Business Address name
	 */
	ChangeAddress_Business_Title ("ChangeAddress.Business.Title"),

	/**
	 * Title for when there are too many address lines.
	 */
	ChangeAddress_Error_AddressLineMaxLengthReachedTitle ("ChangeAddress.Error.AddressLineMaxLengthReachedTitle"),

	/**
	 * Message for when there are too many characters in the address lines returned by the web service.
	 */
	ChangeAddress_Error_AddressLineMaxLengthReachedMessage ("ChangeAddress.Error.AddressLineMaxLengthReachedMessage"),

	/**
	 * Change Address Unable to change address message
	 */
	ChangeAddress_Error_UnableToChangeAddress ("ChangeAddress.Error.UnableToChangeAddress"),

	/**
	 * Message indicating the user cannot change the foreign address through the app and must call to change.
	 */
	ChangeAddress_Error_UnableToChangeForeignAddress ("ChangeAddress.Error.UnableToChangeForeignAddress"),

	/**
	 * Error displayed when the person demands not implemented action.
	 */
	ChangeAddress_Error_UnsupportedAction ("ChangeAddress.Error.UnsupportedAction"),

	/**
	 * Add button label
	 */
	ChangeAddress_Form_ActionAdd ("ChangeAddress.Form.ActionAdd"),

	/**
	 * Update button label.
	 */
	ChangeAddress_Form_ActionUpdate ("ChangeAddress.Form.ActionUpdate"),

	/**
	 * Address Line 1 form field label
	 */
	ChangeAddress_Form_AddressLine1 ("ChangeAddress.Form.AddressLine1"),

	/**
	 * Address Line 1 form field place holder text
	 */
	ChangeAddress_Form_AddressLine1Placeholder ("ChangeAddress.Form.AddressLine1Placeholder"),

	/**
	 * Address Line 2 form field label
	 */
	ChangeAddress_Form_AddressLine2 ("ChangeAddress.Form.AddressLine2"),

	/**
	 * Address Line 2 form field place holder text
	 */
	ChangeAddress_Form_AddressLine2Placeholder ("ChangeAddress.Form.AddressLine2Placeholder"),

	/**
	 * Address Line 3 form field label
	 */
	ChangeAddress_Form_AddressLine3 ("ChangeAddress.Form.AddressLine3"),

	/**
	 * Address Line 3 form field place holder text
	 */
	ChangeAddress_Form_AddressLine3Placeholder ("ChangeAddress.Form.AddressLine3Placeholder"),

	/**
	 * Address Category form field label
	 */
	ChangeAddress_Form_Category ("ChangeAddress.Form.Category"),

	/**
	 * City form field label
	 */
	ChangeAddress_Form_City ("ChangeAddress.Form.City"),

	/**
	 * City form field place holder text
	 */
	ChangeAddress_Form_CityPlaceholder ("ChangeAddress.Form.CityPlaceholder"),

	/**
	 * Country code form field
	 */
	ChangeAddress_Form_CountryCode ("ChangeAddress.Form.CountryCode"),

	/**
	 * Change Address Delete Dialog Message
	 */
	ChangeAddress_Form_DeleteAddress_Message ("ChangeAddress.Form.DeleteAddress.Message"),

	/**
	 * Change Address Delete Address Title
	 */
	ChangeAddress_Form_DeleteAddress_Title ("ChangeAddress.Form.DeleteAddress.Title"),

	/**
	 * Home Phone form field label
	 */
	ChangeAddress_Form_HomePhone ("ChangeAddress.Form.HomePhone"),

	/**
	 * Home Phone form place holder text
	 */
	ChangeAddress_Form_HomePhonePlaceholder ("ChangeAddress.Form.HomePhonePlaceholder"),

	/**
	 * Toggle that switches to a Foreign Address Form.
	 */
	ChangeAddress_Form_IsForeignAddress ("ChangeAddress.Form.IsForeignAddress"),

	/**
	 * Label indicator that will update the default mailing address
	 */
	ChangeAddress_Form_IsDefault ("ChangeAddress.Form.IsDefault"),

	/**
	 * Mobile Phone form field label
	 */
	ChangeAddress_Form_MobilePhone ("ChangeAddress.Form.MobilePhone"),

	/**
	 * Mobile Phone form place holder text
	 */
	ChangeAddress_Form_MobilePhonePlaceholder ("ChangeAddress.Form.MobilePhonePlaceholder"),

	/**
	 * Address Name form field label
	 */
	ChangeAddress_Form_Name ("ChangeAddress.Form.Name"),

	/**
	 * Select category form field
	 */
	ChangeAddress_Form_SelectCategory ("ChangeAddress.Form.SelectCategory"),

	/**
	 * State form field label
	 */
	ChangeAddress_Form_State ("ChangeAddress.Form.State"),

	/**
	 * State form placeholder text
	 */
	ChangeAddress_Form_StatePlaceholder ("ChangeAddress.Form.StatePlaceholder"),

	/**
	 * Work Phone form field label
	 */
	ChangeAddress_Form_WorkPhone ("ChangeAddress.Form.WorkPhone"),

	/**
	 * Work Phone form placeholder text
	 */
	ChangeAddress_Form_WorkPhonePlaceholder ("ChangeAddress.Form.WorkPhonePlaceholder"),

	/**
	 * Zip form field label
	 */
	ChangeAddress_Form_Zip ("ChangeAddress.Form.Zip"),

	/**
	 * Zip form placeholder text
	 */
	ChangeAddress_Form_ZipPlaceholder ("ChangeAddress.Form.ZipPlaceholder"),

	/**
	 * Mailing Address name
	 */
	ChangeAddress_Mailing_Title ("ChangeAddress.Mailing.Title"),

	/**
	 * Title of the phone area in the change address view.
	 */
	ChangeAddress_Phone_SectionHeader ("ChangeAddress.Phone.SectionHeader"),

	/**
	 * Residential Address name
	 */
	ChangeAddress_Residential_Title ("ChangeAddress.Residential.Title"),

	/**
	 * Change address select address view title.
	 */
	ChangeAddress_SelectAddress_Title ("ChangeAddress.SelectAddress.Title"),

	/**
	 * Change Address Title
	 */
	ChangeAddress_Title ("ChangeAddress.Title"),

	/**
	 * Change address subtitle message.
	 */
	ChangeAddress_Subtitle ("ChangeAddress.Subtitle"),

	/**
	 * Update address title.
	 */
	ChangeAddress_UpdateAddressTitle ("ChangeAddress.UpdateAddressTitle"),

	/**
	 * Change Email Header
	 */
	ChangeEmail_Header ("ChangeEmail.Header"),

	/**
	 * Indicates email changed successfully.
	 */
	ChangeEmail_SuccessfullyChangedEmail ("ChangeEmail.SuccessfullyChangedEmail"),

	/**
	 * Unable to change email message
	 */
	ChangeEmail_Error_UnableToChangeEmail ("ChangeEmail.Error.UnableToChangeEmail"),

	/**
	 * Change Email Title
	 */
	ChangeEmail_Title ("ChangeEmail.Title"),

	/**
	 * Change email subtitle message.
	 */
	ChangeEmail_Subtitle ("ChangeEmail.Subtitle"),

	/**
	 * Confirm New Password field label
	 */
	ChangePassword_ConfirmNewPassword ("ChangePassword.ConfirmNewPassword"),

	/**
	 * Confirm Password field label
	 */
	ChangePassword_ConfirmPassword ("ChangePassword.ConfirmPassword"),
	/**
	 * Current Password field label
	 */
	ChangePassword_CurrentPassword ("ChangePassword.CurrentPassword"),

	/**
	 * Placeholder text used for the current password field.
	 */
	ChangePassword_EnterCurrentPassword ("ChangePassword.EnterCurrentPassword"),

	/**
	 * Placeholder text for the new password.
	 */
	ChangePassword_EnterNewPassword ("ChangePassword.EnterNewPassword"),

	/**
	 * Error message when the password cannot be set.
	 */
	ChangePassword_ErrorCannotSetPassword ("ChangePassword.ErrorCannotSetPassword"),

	/**
	 * Change Password Header
	 */
	ChangePassword_Header ("ChangePassword.Header"),

	/**
	 * Header displayed on the Change Password view when password is expired.
	 */
	ChangePassword_Header_PasswordExpired ("ChangePassword.Header.PasswordExpired"),

	/**
	 * Change Password New Password field label
	 */
	ChangePassword_NewPassword ("ChangePassword.NewPassword"),

	/**
	 * Indicates the password was changed successfully.
	 */
	ChangePassword_PasswordChangedSuccessfully ("ChangePassword.PasswordChangedSuccessfully"),

	/**
	 * The message displayed explaining why a password change is required.
	 */
	ChangePassword_Rationale ("ChangePassword.Rationale"),

	/**
	 * Change Password Title
	 */
	ChangePassword_Title ("ChangePassword.Title"),

	/**
	 * Change Phone Title
	 */
	ChangePhone_Title ("ChangePhone.Title"),

	/**
	 * Change phone subtitle message.
	 */
	ChangePhone_Subtitle ("ChangePhone.Subtitle"),

	/**
	 * Change PIN CVV field label
	 */
	ChangePIN_CVV ("ChangePIN.CVV"),

	/**
	 * Change PIN CVV instructions
	 */
	ChangePIN_CVVInstructions ("ChangePIN.CVVInstructions"),

	/**
	 * Create New PIN text
	 */
	ChangePIN_CreateNewPIN ("ChangePIN.CreateNewPIN"),

	/**
	 * Label preceding the second PIN entry field.
	 */
	ChangePIN_ConfirmNewPIN ("ChangePIN.ConfirmNewPIN"),

	/**
	 * Confirm PIN field label
	 */
	ChangePIN_ConfirmPIN ("ChangePIN.ConfirmPIN"),

	/**
	 * Description for changing Debit Card PIN.
	 */
	ChangePIN_Description ("ChangePIN.Description"),

	/**
	 * Change PIN Enter CVV placeholder
	 */
	ChangePIN_EnterCVV ("ChangePIN.EnterCVV"),

	/**
	 * Change Debit Card PIN New PIN Form Placeholder Text
	 */
	ChangePIN_EnterPIN ("ChangePIN.EnterPIN"),

	/**
	 * ChangeDebitCard PIN CVV Required error message
	 */
	ChangePIN_Error_CVVRequired ("ChangePIN.Error.CVVRequired"),

	/**
	 * ChangeDebitCard PIN Validate CVV error message
	 */
	ChangePIN_Error_ValidateCVV ("ChangePIN.Error.ValidateCVV"),

	/**
	 * Generic error message.
	 */
	ChangePIN_Error_Generic ("ChangePIN.Error.Generic"),

	/**
	 * Message displayed if validation fails because the new PINS don't match.
	 */
	ChangePIN_Error_PINMismatch ("ChangePIN.Error.PINMismatch"),

	/**
	 * ChangeDebitCard PIN New PIN and Confirm PIN do not match error message
	 */
	ChangePIN_Error_PINsDontMatch ("ChangePIN.Error.PINsDontMatch"),

	/**
	 * ChangeDebitCard PIN New Pin length error message .
	 */
	ChangePIN_Error_PINLength ("ChangePIN.Error.PINLength"),

	/**
	 * Label preceding the new PIN entry field.
	 */
	ChangePIN_NewPIN ("ChangePIN.NewPIN"),

	/**
	 * The title of the second pin field
	 */
	ChangePIN_ReEnterPIN ("ChangePIN.ReEnterPIN"),

	/**
	 * Message indicating success
	 */
	ChangePIN_Success ("ChangePIN.Success"),

	/**
	 * Message displayed on successful pin update.
	 */
	ChangePIN_SuccessfulUpdateMessage ("ChangePIN.SuccessfulUpdateMessage"),

	/**
	 * Change PIN title.
	 */
	ChangePIN_Title ("ChangePIN.Title"),

	/**
	 * Message informing the user the back of the check has been captured.
	 */
	CheckDeposit_BackCaptured ("CheckDeposit.BackCaptured"),

	/**
	 * Label preceding an image of the back of a check.
	 */
	CheckDeposit_BackOfCheck ("CheckDeposit.BackOfCheck"),

	/**
	 * Note displayed with the check images.
	 */
	CheckDeposit_CheckImages_GlobalNote ("CheckDeposit.CheckImages.GlobalNote"),

	/**
	 * Check Images title
	 */
	CheckDeposit_CheckImages_Title ("CheckDeposit.CheckImages.Title"),

	/**
	 * Message when the check images cannot be downloaded.
	 */
	CheckDeposit_CheckImages_UnableToDownload ("CheckDeposit.CheckImages.UnableToDownload"),

	/**
	 * Takes the user to the check image selection.
	 */
	CheckDeposit_CheckImages_RetakeSelection ("CheckDeposit.CheckImages.RetakeSelection"),

	/**
	 * Select account to deposit check
	 */
	CheckDeposit_ChooseAccount ("CheckDeposit.ChooseAccount"),

	/**
	 * Confirm Deposit to Account title
	 */
	CheckDeposit_ConfirmDeposit ("CheckDeposit.ConfirmDeposit"),

	/**
	 * This message is displayed when the customer does not accept the disclosure notice
	 */
	CheckDeposit_DeclinedDisclosure ("CheckDeposit.DeclinedDisclosure"),

	/**
	 * Short message displayed when the customer does not accept the disclosure notice.
	 */
	CheckDeposit_DeclinedDisclosureShort ("CheckDeposit.DeclinedDisclosureShort"),

	/**
	 * Deposit account title
	 */
	CheckDeposit_DepositAccount ("CheckDeposit.DepositAccount"),

	/**
	 * Confirm deposit amount title
	 */
	CheckDeposit_DepositAmount ("CheckDeposit.DepositAmount"),
	/**
	 * Check deposit camera accept check image label.
	 */
	CheckDeposit_DepositCamera_AcceptCheckImage ("CheckDeposit.DepositCamera.AcceptCheckImage"),

	/**
	 * Check deposit camera instructions.
	 */
	CheckDeposit_DepositCamera_AndroidInstructions ("CheckDeposit.DepositCamera.AndroidInstructions"),

	/**
	 * Check deposit camera setup error.
	 */
	CheckDeposit_DepositCamera_Error_CameraSetup ("CheckDeposit.DepositCamera.Error.CameraSetup"),

	/**
	 * Check deposit camera cannot find check error.
	 */
	CheckDeposit_DepositCamera_Error_CantFindCheck ("CheckDeposit.DepositCamera.Error.CantFindCheck"),

	/**
	 * Check deposit camera image is too dark.
	 */
	CheckDeposit_DepositCamera_Error_ImageTooDark ("CheckDeposit.DepositCamera.Error.ImageTooDark"),

	/**
	 * Users photograph is too large check deposit camera error.
	 */
	CheckDeposit_DepositCamera_Error_ImageTooLarge ("CheckDeposit.DepositCamera.Error.ImageTooLarge"),

	/**
	 * Check deposit camera image is too light
	 */
	CheckDeposit_DepositCamera_Error_ImageTooLight ("CheckDeposit.DepositCamera.Error.ImageTooLight"),

	/**
	 *Check deposit camera error sizes dont match
	 */
	CheckDeposit_DepositCamera_Error_SizesDontMatch ("CheckDeposit.DepositCamera.Error.SizesDontMatch"),

	/**
	 * Check deposit camera error in taking a photo
	 */
	CheckDeposit_DepositCamera_Error_TakingPhoto ("CheckDeposit.DepositCamera.Error.TakingPhoto"),

	/**
	 * Check deposit camera undersized image error
	 */
	CheckDeposit_DepositCamera_Error_UndersizedImage ("CheckDeposit.DepositCamera.Error.UndersizedImage"),

	/**
	 * Check deposit camera initializing message.
	 */
	CheckDeposit_DepositCamera_InitializingCamera ("CheckDeposit.DepositCamera.InitializingCamera"),

	/**
	 * Check deposit camera instructions.
	 */
	CheckDeposit_DepositCamera_iOSInstructions ("CheckDeposit.DepositCamera.iOSInstructions"),

	/**
	 * Check deposit camera image processing message
	 */
	CheckDeposit_DepositCamera_ProcessingImage ("CheckDeposit.DepositCamera.ProcessingImage"),

	/**
	 * Message informing the user to change the orientation to landscape.
	 */
	CheckDeposit_DepositCamera_ToLandscapeMessage ("CheckDeposit.DepositCamera.ToLandscapeMessage"),

	/**
	 * Message informing the user to change the orientation to landscape with the right side down.
	 */
	CheckDeposit_DepositCamera_ToRightLandscapeMessage ("CheckDeposit.DepositCamera.ToRightLandscapeMessage"),

	/**
	 * Indicates there are no deposits found within the history.
	 */
	CheckDeposit_DepositHistory_NoDepositsFound ("CheckDeposit.DepositHistory.NoDepositsFound"),

	/**
	 * Mobile Deposit History title
	 */
	CheckDeposit_DepositHistory_Title ("CheckDeposit.DepositHistory.Title"),

	/**
	 * Mobile Deposit History view check images label
	 */
	CheckDeposit_DepositHistory_ViewCheckImages ("CheckDeposit.DepositHistory.ViewCheckImages"),

	/**
	 * Deposit Limit title
	 */
	CheckDeposit_DepositLimit ("CheckDeposit.DepositLimit"),

	/**
	 * Deposit limit title
	 */
	CheckDeposit_DepositLimit_Title ("CheckDeposit.DepositLimit.Title"),

	/**
	 * Deposit limits title
	 */
	CheckDeposit_DepositLimits_Title ("CheckDeposit.DepositLimits.Title"),

	/**
	 * Disclosure title
	 */
	CheckDeposit_Disclosure_Title ("CheckDeposit.Disclosure.Title"),

	/**
	 * Endorsement note displayed to the end user
	 */
	CheckDeposit_EndorsementNote ("CheckDeposit.EndorsementNote"),

	/**
	 * Error message title
	 */
	CheckDeposit_Error_AmountOverLimit ("CheckDeposit.Error.AmountOverLimit"),

	/**
	 * Message displayed when the deposit limit maximum is exceeded.
	 */
	CheckDeposit_Error_DepositLimitExceeded ("CheckDeposit.Error.DepositLimitExceeded"),

	/**
	 * Error Message Title
	 */
	CheckDeposit_Error_EnterAmount ("CheckDeposit.Error.EnterAmount"),

	/**
	 * Mobile Deposit error image analysis failed
	 */
	CheckDeposit_Error_ImageAnalysisFailed ("CheckDeposit.Error.ImageAnalysisFailed"),

	/**
	 * Invalid dollar amount error message.
	 */
	CheckDeposit_Error_InvalidDollarAmount ("CheckDeposit.Error.InvalidDollarAmount"),

	/**
	 * Deposit Account error message
	 */
	CheckDeposit_Error_MissingAccount ("CheckDeposit.Error.MissingAccount"),

	/**
	 * Missing back image error message.
	 */
	CheckDeposit_Error_MissingBackImage ("CheckDeposit.Error.MissingBackImage"),

	/**
	 * Message indicating that the service is missing a check image(s)
	 */
	CheckDeposit_Error_MissingCheckImage ("CheckDeposit.Error.MissingCheckImage"),

	/**
	 * Deposit front image error message.
	 */
	CheckDeposit_Error_MissingFrontImage ("CheckDeposit.Error.MissingFrontImage"),

	/**
	 * No deposit accounts message Prompt Title
	 */
	CheckDeposit_Error_NoDepositAccounts ("CheckDeposit.Error.NoDepositAccounts"),

	/**
	 * Error Message that the vendor has not been set up
	 */
	CheckDeposit_Error_NoVendor ("CheckDeposit.Error.NoVendor"),

	/**
	 * Title for Error
	 */
	CheckDeposit_Error_UnableToDeposit ("CheckDeposit.Error.UnableToDeposit"),

	/**
	 * Message informing the user the front of the check has been captured.
	 */
	CheckDeposit_FrontCaptured ("CheckDeposit.FrontCaptured"),

	/**
	 * Label preceding an image of the front of a check.
	 */
	CheckDeposit_FrontOfCheck ("CheckDeposit.FrontOfCheck"),

	/**
	 * Message that explains when funds will be available.
	 */
	CheckDeposit_FundsAvailability ("CheckDeposit.FundsAvailability"),

	/**
	 * This message is displayed to the user after a successful deposit that requires a review.
	 */
	CheckDeposit_HeldForReview ("CheckDeposit.HeldForReview"),

	/**
	 * This message is displayed to the user after a successful deposit that requires a review
	 */
	CheckDeposit_HeldForReviewReferenceIDConfirmation ("CheckDeposit.HeldForReviewReferenceIDConfirmation"),

	/**
	 * This message is shown in the check deposit help section of the app.
	 */
	CheckDeposit_Help_Text ("CheckDeposit.Help.Text"),

	/**
	 * Help
	 */
	CheckDeposit_Help_Title ("CheckDeposit.Help.Title"),

	/**
	 * This message is displayed to the user after a successful deposit
	 */
	CheckDeposit_ReferenceIDConfirmation ("CheckDeposit.ReferenceIDConfirmation"),

	/**
	 * Label of the button that enables the user to retake photos of the check.
	 */
	CheckDeposit_RetakePhotos ("CheckDeposit.RetakePhotos"),

	/**
	 * Title for review Limit
	 */
	CheckDeposit_ReviewLimit ("CheckDeposit.ReviewLimit"),

	/**
	 * Review Limit
	 */
	CheckDeposit_ReviewLimit_Title ("CheckDeposit.ReviewLimit.Title"),

	/**
	 * Indicates a check deposit has been successfully submitted.
	 */
	CheckDeposit_SubmittedSuccessfully ("CheckDeposit.SubmittedSuccessfully"),

	/**
	 * Label indicating the deposit is being submitted.
	 */
	CheckDeposit_SubmittingCheck ("CheckDeposit.SubmittingCheck"),

	/**
	 * Take photos of a check label
	 */
	CheckDeposit_TakePhotos ("CheckDeposit.TakePhotos"),

	/**
	 * Title for Check Deposit
	 */
	CheckDeposit_Title ("CheckDeposit.Title"),

	/**
	 * CheckFree title.
	 */
	CheckFree_Title ("CheckFree.Title"),

	/**
	 * Checking rewards title.
	 */
	CheckingRewards_Title ("CheckingRewards.Title"),

	/**
	 * Choose Fee account label
	 */
	ChooseAccount_ChooseFeeAccountTitle ("ChooseAccount.ChooseFeeAccountTitle"),

	/**
	 * Choose from account label
	 */
	ChooseAccount_ChooseFromAccountTitle ("ChooseAccount.ChooseFromAccountTitle"),

	/**
	 * Choose to account label
	 */
	ChooseAccount_ChooseToAccountTitle ("ChooseAccount.ChooseToAccountTitle"),

	/**
	 * Choose an account.
	 */
	ChooseAccount_Title ("ChooseAccount.Title"),

	/**
	 * Title that will popup with the share card actions
	 */
	ChooserDialog_Share_Title ("ChooserDialog.Share.Title"),

	/**
	 * Account has been locked out via invalid login attempts
	 */
	CommonError_AccountLockedOut ("CommonError.AccountLockedOut"),

	/**
	 * Airplane mode error
	 */
	CommonError_AirplaneModeEnabled ("CommonError.AirplaneModeEnabled"),

	/**
	 * Message that informs end user to go to the Amazon store.
	 */
	CommonError_AmazonStore ("CommonError.AmazonStore"),

	/**
	 * Error message to inform end user they've been automatically logged out after a timeout.
	 */
	CommonError_AutomaticallyLoggedOut ("CommonError.AutomaticallyLoggedOut"),


	/**
	 * Indicates that camera interactions have failed.
	 */
	CommonError_CameraFailed ("CommonError.CameraFailed"),

	/**
	 * Indicates that the device displaying or taking the photo cannot function without the camera.
	 */
	CommonError_CameraRequired ("CommonError.CameraRequired"),

	/**
	 * Choose Account
	 */
	CommonError_ChooseAccount ("CommonError.ChooseAccount"),

	/**
	 * Variation of you must complete your enrollment
	 */
	CommonError_CompleteEnrollment ("CommonError.CompleteEnrollment"),

	/**
	 * Confirm new password label
	 */
	CommonError_ConfirmNewPassword ("CommonError.ConfirmNewPassword"),

	/**
	 * Error message indicating the failure to connect.
	 */
	CommonError_ConnectionFailed ("CommonError.ConnectionFailed"),

	/**
	 * Indicates the user has denied the camera access.
	 */
	CommonError_DeniedCameraAccess ("CommonError.DeniedCameraAccess"),

	/**
	 * Message informing the end user the device is not supported.
	 */
	CommonError_DeviceNotSupported ("CommonError.DeviceNotSupported"),

	/**
	 * Enable quick access error message
	 */
	CommonError_EnableQuickAccess ("CommonError.EnableQuickAccess"),

	/**
	 * Enter Current Password
	 */
	CommonError_EnterCurrentPassword ("CommonError.EnterCurrentPassword"),

	/**
	 * Enter New Password
	 */
	CommonError_EnterNewPassword ("CommonError.EnterNewPassword"),

	/**
	 * Error message indicating an error has occurred loading the content of a resource.
	 */
	CommonError_ErrorLoadingContent ("CommonError.ErrorLoadingContent"),

	/**
	 * Failed to update common label
	 */
	CommonError_FailedToUpdate ("CommonError.FailedToUpdate"),

	/**
	 * Feature access denied label
	 */
	CommonError_FeatureAccessDenied ("CommonError.FeatureAccessDenied"),

	/**
	 * Feature not available label
	 */
	CommonError_FeatureNotAvailable ("CommonError.FeatureNotAvailable"),

	/**
	 * Generic Error Message Title
	 */
	CommonError_GenericError ("CommonError.GenericError"),

	/**
	 * Message that informs end user to go to the Google store.
	 */
	CommonError_GoogleStore ("CommonError.GoogleStore"),

	/**
	 * Invalid form input message
	 */
	CommonError_InvalidFormInput ("CommonError.InvalidFormInput"),

	/**
	 * Error message for invalid form submission
	 */
	CommonError_InvalidFormMessage ("CommonError.InvalidFormMessage"),

	/**
	 * Label indicating that the application received a generic error.
	 */
	CommonError_JsonWebGenericError ("CommonError.JsonWebGenericError"),

	/**
	 * Invalid response message title
	 */
	CommonError_JsonWebInvalidResponseReceived ("CommonError.JsonWebInvalidResponseReceived"),

	/**
	 * No data received message
	 */
	CommonError_JsonWebNoDataReceived ("CommonError.JsonWebNoDataReceived"),

	/**
	 * Loading map message
	 */
	CommonError_LoadingMap ("CommonError.LoadingMap"),

	/**
	 * Login failed message title
	 */
	CommonError_LoginFailed ("CommonError.LoginFailed"),

	/**
	 * Error message displayed to the end user when attempting to choose an account for a transfer.
	 */
	CommonError_NoAccounts ("CommonError.NoAccounts"),

	/**
	 * Suggest an action
	 */
	CommonError_NoAccountsSubtitle ("CommonError.NoAccountsSubtitle"),

	/**
	 * End user message that indicates that no accounts are available
	 */
	CommonError_NoAccountsTitle ("CommonError.NoAccountsTitle"),

	/**
	 * Message explaining there is no camera.
	 */
	CommonError_NoCamera ("CommonError.NoCamera"),

	/**
	 * Error message indicating no internet connection is available.
	 */
	CommonError_NoInternetConnection ("CommonError.NoInternetConnection"),

	/**
	 * Indicates that location services is not available.
	 */
	CommonError_NoLocation ("CommonError.NoLocation"),

	/**
	 * You must select a payee
	 */
	CommonError_NoPayee ("CommonError.NoPayee"),

	/**
	 * Error message indicating no photo data is available
	 */
	CommonError_NoPhotoData ("CommonError.NoPhotoData"),

	/**
	 * Message informing the user there are no transactions.
	 */
	CommonError_NoTransactions ("CommonError.NoTransactions"),

	/**
	 * Error that indicates both passwords do not match
	 */
	CommonError_PasswordsDontMatch ("CommonError.PasswordsDontMatch"),

	/**
	 * Photo Error Title
	 */
	CommonError_PhotoError ("CommonError.PhotoError"),

	/**
	 * Request is already in progress error message
	 */
	CommonError_RequestAlreadyInProgress ("CommonError.RequestAlreadyInProgress"),

	/**
	 * Session has timed out.
	 */
	CommonError_SessionTimedOut ("CommonError.SessionTimedOut"),

	/**
	 * System error message
	 */
	CommonError_SystemError ("CommonError.SystemError"),

	/**
	 * Unknown error
	 */
	CommonError_UnknownError ("CommonError.UnknownError"),

	/**
	 * Label indicating that something went wrong while loading the web page.
	 */
	CommonError_UrlLoadFailed ("CommonError.UrlLoadFailed"),

	/**
	 * Variation of you must complete your enrollment
	 */
	CommonError_VerifyEnrollment ("CommonError.VerifyEnrollment"),

	/**
	 * Contact us chat button label
	 */
	ContactUs_Chat ("ContactUs.Chat"),

	/**
	 * Email title label
	 */
	ContactUs_EmailTitle ("ContactUs.EmailTitle"),

	/**
	 * Email subtitle label
	 */
	ContactUs_EmailSubtitle ("ContactUs.EmailSubtitle"),

	/**
	 * Contact Us String indicating the next section is the contact us section.
	 */
	ContactUs_Header ("ContactUs.Header"),

	/**
	 * Web Link title label
	 */
	ContactUs_LinksTitle ("ContactUs.LinksTitle"),

	/**
	 * Hours title label
	 */
	ContactUs_PhoneHoursTitle ("ContactUs.PhoneHoursTitle"),

	/**
	 * Contact Us String indicating what the next subsection is for.
	 */
	ContactUs_PhoneNumbersTitle ("ContactUs.PhoneNumbersTitle"),

	/**
	 * Lost and stolen info
	 */
	ContactUs_PhoneNumbers_LostStolen_Title ("ContactUs.PhoneNumbers.LostStolen.Title"),

	/**
	 * Lost and stolen ATM info
	 */
	ContactUs_PhoneNumbers_LostStolen_ATM_Title ("ContactUs.PhoneNumbers.LostStolen.ATM.Title"),

	/**
	 * Lost and stolen Debit info
	 */
	ContactUs_PhoneNumbers_LostStolen_Debit_Title ("ContactUs.PhoneNumbers.LostStolen.Debit.Title"),

	/**
	 * Contact Us String describing the phone numbers listed.
	 */
	ContactUs_PhoneSubtitle ("ContactUs.PhoneSubtitle"),

	/**
	 * Phone title label
	 */
	ContactUs_PhoneTitle ("ContactUs.PhoneTitle"),

	/**
	 * Subheader title label
	 */
	ContactUs_SubHeader ("ContactUs.SubHeader"),

	/**
	 * Contact Us String Title
	 */
	ContactUs_Title ("ContactUs.Title"),

	/**
	 * Contact Us String describing the website listed.
	 */
	ContactUs_WebsiteSubtitle ("ContactUs.WebsiteSubtitle"),

	/**
	 * Website title label
	 */
	ContactUs_WebsiteTitle ("ContactUs.WebsiteTitle"),
	/**
	 * Indicates that the account was created successfully.
	 */
	CreateAccount_AccountCreatedSuccessfully ("CreateAccount.AccountCreatedSuccessfully"),
	/**
	 * Confirm Password Title
	 */
	CreateAccount_ConfirmPassword ("CreateAccount.ConfirmPassword"),
	/**
	 * Confirm Password placeholder
	 */
	CreateAccount_ConfirmPassword_Placeholder ("CreateAccount.ConfirmPassword.Placeholder"),
	/**
	 * Create Account Header
	 */
	CreateAccount_Header ("CreateAccount.Header"),
	/**
	 * Create Account Password Title
	 */
	CreateAccount_Password ("CreateAccount.Password"),
	/**
	 * Create Account Password placeholder
	 */
	CreateAccount_Password_Placeholder ("CreateAccount.Password.Placeholder"),
	/**
	 * Label indicating the progress of creating an account.
	 */
	CreateAccount_Progress ("CreateAccount.Progress"),
	/**
	 * Create Account title
	 */
	CreateAccount_Title ("CreateAccount.Title"),
	/**
	 * Create Account Username Title
	 */
	CreateAccount_Username ("CreateAccount.Username"),
	/**
	 * Create Account Username Placeholder
	 */
	CreateAccount_Username_Placeholder ("CreateAccount.Username.Placeholder"),

	/**
	 * Create Password Header
	 */
	CreatePassword_Header ("CreatePassword.Header"),
	/**
	 * Create Password Title
	 */
	CreatePassword_Title ("CreatePassword.Title"),

	/**
	 * App information title
	 */
	DeveloperOptions_AppInfo_Title ("DeveloperOptions.AppInfo.Title"),

	/**
	 * Web service URL title
	 */
	DeveloperOptions_AppInfo_WebServiceUrl_Title ("DeveloperOptions.AppInfo.WebServiceUrl.Title"),

	/**
	 * Web service change URL title.
	 */
	DeveloperOptions_ChangeUrl_Title ("DeveloperOptions.ChangeUrl.Title"),

	/**
	 * Expired token error message
	 */
	DeveloperOptions_Error_ExpiredToken ("DeveloperOptions.Error.ExpiredToken"),

	/**
	 * Invalid token error message
	 */
	DeveloperOptions_Error_InvalidToken ("DeveloperOptions.Error.InvalidToken"),

	/**
	 * App theme selector title
	 */
	DeveloperOptions_ThemeSelector_Title ("DeveloperOptions.ThemeSelector.Title"),

	/**
	 * Developer options view title
	 */
	DeveloperOptions_Title ("DeveloperOptions.Title"),

	/**
	 * Message when document capture has been canceled.
	 */
	Dialog_Mitek_Cancel ("Dialog.Mitek.Cancel"),

	/**
	 * Message informing the end user to capture the document.
	 */
	Dialog_Mitek_Capture ("Dialog.Mitek.Capture"),


	/**
	 * Message informing the end user to manually capture the document.
	 */
	Dialog_Mitek_Manual_Capture ("Dialog.Mitek.Manual.Capture"),

	/**
	 * Message informing the end user to try scanning the document again.
	 */
	Dialog_Mitek_Try_Again ("Dialog.Mitek.Try.Again"),


	/**
	 * Message informing the end user that the digital wallet is not installed.
	 */
	DigitalWallet_NotInstalled ("DigitalWallet.NotInstalled"),

	/**
	 * Title for the dialog that notifies the user if wallet is not installed.
	 */
	DigitalWallet_NotInstalled_Title ("DigitalWallet.NotInstalled.Title"),

	/**
	 * Label for the Install CTA.
	 */
	DigitalWallet_Install_Yes ("DigitalWallet.Install.Yes"),

	/**
	 * Label for the install not now CTA
	 */
	DigitalWallet_Install_No ("DigitalWallet.Install.No"),

	/**
	 * Title for document center.
	 */
	DocumentCenter_Title ("DocumentCenter.Title"),

	/**
	 * Enroll join credit union subtext
	 */
	Enroll_JoinCreditUnion_SubText ("Enroll.JoinCreditUnion.SubText"),

	/**
	 * Enroll join credit union title
	 */
	Enroll_JoinCreditUnion_Title ("Enroll.JoinCreditUnion.Title"),

	/**
	 * Help description for the sign in screen
	 */
	Enroll_NeedLogin_SubText ("Enroll.NeedLogin.SubText"),

	/**
	 * Help text label for the sign in screen
	 */
	Enroll_NeedLogin_Title ("Enroll.NeedLogin.Title"),

	/**
	 * Enroll title
	 */
	Enroll_Title ("Enroll.Title"),

	/**
	 * String describing information surrounding the declined disclosure notice.
	 */
	EStatement_DeclinedDisclosure ("EStatement.DeclinedDisclosure"),

	/**
	 * Error message title
	 */
	EStatement_NotAvailable ("EStatement.NotAvailable"),

	/**
	 * EStatement title
	 */
	EStatement_Title ("EStatement.Title"),

	/**
	 * String describing the error associated with a missing disclosure view.
	 */
	EStatementDisclosure_Error_MissingDisclosure ("EStatementDisclosure.Error.MissingDisclosure"),

	/**
	 * HTML string that displays that an electronic statement was requested and is pending.
	 */
	EStatementDisclosure_StatusPendingHTML ("EStatementDisclosure.StatusPendingHTML"),

	/**
	 * Label indicating a view where the user begins viewing electronic statements.
	 */
	EStatementDisclosure_Title ("EStatementDisclosure.Title"),

	/**
	 * Action button label used to attempt to verify the security code.
	 */
	EStatementVerification_Confirm ("EStatementVerification.Confirm"),

	/**
	 * Message indicating the security code entered is invalid.
	 */
	EStatementVerification_Error_InvalidCode ("EStatementVerification.Error.InvalidCode"),

	/**
	 * Text displayed above the security code input field.
	 */
	EStatementVerification_Input ("EStatementVerification.Input"),

	/**
	 * Title preceding the view or interface for entering a security code before viewing eStatements.
	 */
	EStatementVerification_Title ("EStatementVerification.Title"),

	/**
	 * The key is FeatureTag.ScheduledTransfer.Details. The FeatureTag prefix uses the singular
	 * "ScheduledTransfer", while the ScheduledTransfers keys further down use the plural, so the
	 * two groups do not share keys.
	 */
	FeatureTag_ScheduledTransfer_Details ("FeatureTag.ScheduledTransfer.Details"),

	/**
	 * The key is FeatureTag.ScheduledTransfer.History. It is one of three
	 * FeatureTag.ScheduledTransfer keys declared together.
	 */
	FeatureTag_ScheduledTransfer_History ("FeatureTag.ScheduledTransfer.History"),

	/**
	 * The key is FeatureTag.ScheduledTransfer.Upcoming. It is the last of the three
	 * FeatureTag.ScheduledTransfer keys.
	 */
	FeatureTag_ScheduledTransfer_Upcoming ("FeatureTag.ScheduledTransfer.Upcoming"),


	/**
	 * FICO Score title
	 */
	FICO_Title ("FICO.Title"),

	/**
	 * Message when arbitrary file download has failed.
	 */
	FileManagement_AlertMessageLoadFail ("FileManagement.AlertMessageLoadFail"),

	/**
	 * Downloading cancelled message.
	 */
	FileManagement_DownloadCanceled ("FileManagement.DownloadCanceled"),

	/**
	 * Error downloading the document.
	 */
	FileManagement_DownloadError ("FileManagement.DownloadError"),

	/**
	 * Message explaining no PDF viewer is installed on the device.
	 */
	FileManagement_NoPDFViewer ("FileManagement.NoPDFViewer"),

	/**
	 * Title explaining no PDF viewer is installed on the device.
	 */
	FileManagement_NoPDFViewerTitle ("FileManagement.NoPDFViewerTitle"),

	/**
	 * Message to display while the PDF document is downloading.
	 */
	FileMangement_DownloadingTitle ("FileMangement.DownloadingTitle"),

	/**
	 * Username field label
	 */
	ForgotPassword_Form_Username ("ForgotPassword.Form.Username"),
	/**
	 * Username placeholder text
	 */
	ForgotPassword_Form_UsernamePlaceholder ("ForgotPassword.Form.UsernamePlaceholder"),

	/**
	 * Account number field label
	 */
	ForgotPassword_Form_AccountNumber ("ForgotPassword.Form.AccountNumber"),

	/**
	 * Account ID placeholder text
	 */
	ForgotPassword_Form_AccountUserIdPlaceholder ("ForgotPassword.Form.AccountUserIdPlaceholder"),

	/**
	 * Forgot Password Header
	 */
	ForgotPassword_Header ("ForgotPassword.Header"),
	/**
	 * Forgot Password Success Title
	 */
	ForgotPassword_Success ("ForgotPassword.Success"),
	/**
	 * Forgot Password Title
	 */
	ForgotPassword_Title ("ForgotPassword.Title"),

	/**
	 * Forgot Username Header
	 */
	ForgotUsername_Header ("ForgotUsername.Header"),
	/**
	 * Username Sent message title
	 */
	ForgotUsername_SuccessMessage ("ForgotUsername.SuccessMessage"),

	/**
	 * The key is ForgotUsername.Title. It is looked up the same way as the ForgotUsername header
	 * and success message above it.
	 */
	ForgotUsername_Title ("ForgotUsername.Title"),

	/**
	 * Account Number field label
	 */
	Form_AccountNumber ("Form.AccountNumber"),
	/**
	 * Account Number placeholder text
	 */
	Form_AccountNumberPlaceholder ("Form.AccountNumberPlaceholder"),
	/**
	 * Account Number validation error.
	 */
	Form_AccountNumberValidationError ("Form.AccountNumberValidationError"),
	/**
	 * Account User ID field label
	 */
	Form_AccountUserId ("Form.AccountUserId"),
	/**
	 * Account User ID placeholder text
	 */
	Form_AccountUserIdPlaceholder ("Form.AccountUserIdPlaceholder"),
	/**
	 * Account User ID Validation Error
	 */
	Form_AccountUserIdValidationError ("Form.AccountUserIdValidationError"),

	/**
	 * Account number error title
	 */
	Form_AccountValidationError ("Form.AccountValidationError"),

	/**
	 * Title for the data entry point for a addDescription field in an input form.
	 */
	Form_AddDescription ("Form.AddDescription"),

	/**
	 * Address 1 field label
	 */
	Form_Address1 ("Form.Address1"),
	/**
	 * Address 1 placeholder text
	 */
	Form_Address1Placeholder ("Form.Address1Placeholder"),
	/**
	 * Address 1 validation error.
	 */
	Form_Address1ValidationError ("Form.Address1ValidationError"),
	/**
	 * Address 2 field label
	 */
	Form_Address2 ("Form.Address2"),
	/**
	 * Address 2 placeholder text
	 */
	Form_Address2Placeholder ("Form.Address2Placeholder"),
	/**
	 * Address 2 validation error.
	 */
	Form_Address2ValidationError ("Form.Address2ValidationError"),
	/**
	 * Address 3 field label
	 */
	Form_Address3 ("Form.Address3"),
	/**
	 * Address 3 placeholder text
	 */
	Form_Address3Placeholder ("Form.Address3Placeholder"),

	/**
	 * Address 3 validation error.
	 */
	Form_Address3ValidationError ("Form.Address3ValidationError"),

	/**
	 * City field label
	 */
	Form_City ("Form.City"),
	/**
	 * City placeholder text
	 */
	Form_CityPlaceholder ("Form.CityPlaceholder"),

	/**
	 * City validation error.
	 */
	Form_CityValidationError ("Form.CityValidationError"),

	/**
	 * Confirm Email field label
	 */
	Form_ConfirmEmail ("Form.ConfirmEmail"),

	/**
	 * Confirm email placeholder text
	 */
	Form_ConfirmEmailPlaceholder ("Form.ConfirmEmailPlaceholder"),

	/**
	 * Confirm password field label
	 */
	Form_ConfirmPassword ("Form.ConfirmPassword"),

	/**
	 * Country code field label
	 */
	Form_CountryCode ("Form.CountryCode"),

	/**
	 * Country Code placeholder text
	 */
	Form_CountryCodePlaceholder ("Form.CountryCodePlaceholder"),

	/**
	 * Error message title for when the country code is missing.
	 */
	Form_CountryCodeValidationError ("Form.CountryCodeValidationError"),

	/**
	 * Date form field label
	 */
	Form_Date ("Form.Date"),

	/**
	 * Date form field place holder text
	 */
	Form_DatePlaceholder ("Form.DatePlaceholder"),

	/**
	 * Date validation error.
	 */
	Form_DateValidationError ("Form.DateValidationError"),

	/**
	 * Date of Birth field label
	 */
	Form_DOB ("Form.DOB"),

	/**
	 * Date of Birth place holder text
	 */
	Form_DOBPlaceholder ("Form.DOBPlaceholder"),

	/**
	 * Date of Birth validation error.
	 */

	Form_DOBValidationError ("Form.DOBValidationError"),

	/**
	 * Email field label
	 */
	Form_Email ("Form.Email"),

	/**
	 * Email placeholder text
	 */
	Form_EmailPlaceholder ("Form.EmailPlaceholder"),

	/**
	 * Email validation error.
	 */
	Form_EmailValidationError ("Form.EmailValidationError"),

	/**
	 * Home Phone field label
	 */
	Form_HomePhone ("Form.HomePhone"),

	/**
	 * Home Phone placeholder text
	 */
	Form_HomePhonePlaceholder ("Form.HomePhonePlaceholder"),

	/**
	 * Home phone required error
	 */
	Form_HomePhoneRequiredError ("Form.HomePhoneRequiredError"),

	/**
	 * Home phone validation error.
	 */
	Form_HomePhoneValidationError ("Form.HomePhoneValidationError"),

	/**
	 * Mobile Phone field label
	 */
	Form_MobilePhone ("Form.MobilePhone"),

	/**
	 * Mobile Phone placeholder text
	 */
	Form_MobilePhonePlaceholder ("Form.MobilePhonePlaceholder"),

	/**
	 * Mobile phone validation error.
	 */
	Form_MobilePhoneValidationError ("Form.MobilePhoneValidationError"),

	/**
	 * Name field label
	 */
	Form_Name ("Form.Name"),

	/**
	 * Name placeholder text
	 */
	Form_NamePlaceholder ("Form.NamePlaceholder"),

	/**
	 * Name validation error.
	 */
	Form_NameValidationError ("Form.NameValidationError"),

	/**
	 * Nickname field label
	 */
	Form_Nickname ("Form.Nickname"),

	/**
	 * Nickname placeholder text
	 */
	Form_NicknamePlaceholder ("Form.NicknamePlaceholder"),

	/**
	 * Nickname validation error.
	 */
	Form_NicknameValidationError ("Form.NicknameValidationError"),
	/**
	 * Password field label
	 */
	Form_Password ("Form.Password"),

	/**
	 * Current password placeholder.
	 */
	Form_Password_CurrentPasswordPlaceholder ("Form.Password.CurrentPasswordPlaceholder"),
	/**
	 * String used as the input title for entering the current password.
	 */
	Form_Password_CurrentPasswordTitle ("Form.Password.CurrentPasswordTitle"),

	/**
	 * Error message indicating the validation error when attempting to identify the current password.
	 */
	Form_Password_CurrentPasswordValidationError ("Form.Password.CurrentPasswordValidationError"),

	/**
	 * String used as the input placeholder for entering the new password.
	 */
	Form_Password_NewPasswordPlaceholder ("Form.Password.NewPasswordPlaceholder"),

	/**
	 * String used as the input title for entering the new password.
	 */
	Form_Password_NewPasswordTitle ("Form.Password.NewPasswordTitle"),

	/**
	 * Error message indicating the validation error when attempting to identify the new password.
	 */
	Form_Password_NewPasswordValidationError ("Form.Password.NewPasswordValidationError"),

	/**
	 *  Error message passwords dont match
	 */
	Form_PasswordsDontMatch ("Form.PasswordsDontMatch"),

	/**
	 * Password validation error.
	 */
	Form_PasswordValidationError ("Form.PasswordValidationError"),

	/**
	 * Phone field label
	 */
	Form_Phone ("Form.Phone"),

	/**
	 * Phone placeholder text
	 */
	Form_PhonePlaceholder ("Form.PhonePlaceholder"),

	/**
	 * Phone validation error.
	 */
	Form_PhoneValidationError ("Form.PhoneValidationError"),

	/**
	 * PIN field label
	 */
	Form_Pin ("Form.Pin"),

	/**
	 * Pin place holder text
	 */
	Form_PinPlaceholder ("Form.PinPlaceholder"),

	/**
	 * Pin validation error.
	 */
	Form_PinValidationError ("Form.PinValidationError"),

	/**
	 * Security code field label
	 */
	Form_SecurityCode ("Form.SecurityCode"),

	/**
	 * Security code placeholder text
	 */
	Form_SecurityCodePlaceholder ("Form.SecurityCodePlaceholder"),

	/**
	 * Security code validation error.
	 */
	Form_SecurityCodeValidationError ("Form.SecurityCodeValidationError"),

	/**
	 * SSN field label
	 */
	Form_SSN ("Form.SSN"),

	/**
	 * SSN place holder text
	 */
	Form_SSNPlaceholder ("Form.SSNPlaceholder"),

	/**
	 * SSN validation error.
	 */
	Form_SSNValidationError ("Form.SSNValidationError"),

	/**
	 * State field label
	 */
	Form_State ("Form.State"),

	/**
	 * State placeholder text
	 */
	Form_StatePlaceholder ("Form.StatePlaceholder"),

	/**
	 * State validation error.
	 */
	Form_StateValidationError ("Form.StateValidationError"),

	/**
	 * Transfer Funds Choose Fee Account Title label
	 */
	Form_Transfer_ChooseFeeAccountTitle ("Form.Transfer.ChooseFeeAccountTitle"),

	/**
	 * Transfer Funds Choose From Account Title label
	 */
	Form_Transfer_ChooseFromAccountTitle ("Form.Transfer.ChooseFromAccountTitle"),

	/**
	 * Transfer Funds Choose To Account Title label
	 */
	Form_Transfer_ChooseToAccountTitle ("Form.Transfer.ChooseToAccountTitle"),
	/**
	 * Username field label
	 */
	Form_Username ("Form.Username"),

	/**
	 * Username place holder
	 */
	Form_UsernamePlaceholder ("Form.UsernamePlaceholder"),
	/**
	 * Username validation error.
	 */
	Form_UsernameValidationError ("Form.UsernameValidationError"),

	/**
	 * Something went wrong with the form error message
	 */
	Form_ValidationError ("Form.ValidationError"),

	/**
	 * Verification code field label
	 */
	Form_VerificationCode ("Form.VerificationCode"),

	/**
	 * Work Phone field label
	 */
	Form_WorkPhone ("Form.WorkPhone"),

	/**
	 * Work phone place holder text
	 */
	Form_WorkPhonePlaceholder ("Form.WorkPhonePlaceholder"),

	/**
	 * Work phone validation error.
	 */
	Form_WorkPhoneValidationError ("Form.WorkPhoneValidationError"),

	/**
	 * Zip Code field label
	 */
	Form_ZipCode ("Form.ZipCode"),

	/**
	 * Zip code place holder text
	 */
	Form_ZipCodePlaceholder ("Form.ZipCodePlaceholder"),

	/**
	 * Zip code validation error.
	 */
	Form_ZipCodeValidationError ("Form.ZipCodeValidationError"),

	/**
	 * Zip validation error.
	 */
	Form_ZipValidationError ("Form.ZipValidationError"),

	/**
	 * Title of the GoToMyCard interface.
	 */
	GoToMyCard_Title ("GoToMyCard.Title"),

	/**
	 * Greetings dialog views title.
	 */
	Greetings_Title ("Greetings.Title"),

	/**
	 * Help section description explaining the account activation process.
	 */
	Help_AccountActivationSectionDescription ("Help.AccountActivationSectionDescription"),

	/**
	 * Help section title explaining the account activation process.
	 */
	Help_AccountActivationSectionTitle ("Help.AccountActivationSectionTitle"),

	/**
	 * App version number help title
	 */
	Help_AppVersion ("Help.AppVersion"),

	/**
	 * Device model help title
	 */
	Help_DeviceModel ("Help.DeviceModel"),

	/**
	 * MiTek document capture services disclaimer
	 */
	Help_MiTekDisclaimer ("Help.MiTekDisclaimer"),

	/**
	 * Help section description explaining to for multiple accounts
	 */
	Help_MultipleAccountsSectionDescription ("Help.MultipleAccountsSectionDescription"),

	/**
	 * Help section title describing the multiple accounts use
	 */
	Help_MultipleAccountsSectionTitle ("Help.MultipleAccountsSectionTitle"),

	/**
	 * OS version number help title
	 */
	Help_OSVersionAndroid ("Help.OSVersionAndroid"),

	/**
	 * OS version number help title
	 */
	Help_OSVersioniOS ("Help.OSVersioniOS"),

	/**
	 * Reset settings message
	 */
	Help_ResetSettings ("Help.ResetSettings"),

	/**
	 * Reset settings message title
	 */
	Help_ResetSettingsTitle ("Help.ResetSettingsTitle"),

	/**
	 * Help View Title
	 */
	Help_Title ("Help.Title"),
	/**
	 * Title of the card control interface for household members.
	 */
	HouseHoldingPermissions_Title ("HouseHoldingPermissions.Title"),

	/**
	 * Financial institution copyright label.
	 */
	Institution_Copyright ("Institution.Copyright"),

	/**
	 * Financial institution NCUA insured label.
	 */
	Institution_NCUAInsured ("Institution.NCUAInsured"),

	/**
	 * Label that displays the title of the "privacy policy"
	 */
	Institution_PrivacyPolicy_Title ("Institution.PrivacyPolicy.Title"),

	/**
	 * JoinCreditUnion header text
	 */
	JoinCreditUnion_Header ("JoinCreditUnion.Header"),

	/**
	 * JoinCreditUnion title
	 */
	JoinCreditUnion_Title ("JoinCreditUnion.Title"),

	/**
	 * Text description about the layered security ordering method footer.
	 */
	LayeredSecurity_AuthMethods_Footer ("LayeredSecurity.AuthMethods.Footer"),

	/**
	 * Text Title preceding a list of layer security options (ordered).
	 */
	LayeredSecurity_AuthMethods_Header ("LayeredSecurity.AuthMethods.Header"),

	/**
	 * Text that explains pick a method to authenticate the user.
	 */
	LayeredSecurity_AuthMethods_Pick ("LayeredSecurity.AuthMethods.Pick"),

	/**
	 * Text that explains save as a default to authenticate the user.
	 */
	LayeredSecurity_AuthMethods_SaveDefault ("LayeredSecurity.AuthMethods.SaveDefault"),

	/**
	 * Header for the layered security password authentication.
	 */
	LayeredSecurity_AuthPassword_Header ("LayeredSecurity.AuthPassword.Header"),

	/**
	 * String Title used to indicate user is not the individual that the device is authenticated as.
	 */
	LayeredSecurity_NotYou_Title ("LayeredSecurity.NotYou.Title"),

	/**
	 * Shows the status of the currently logged in user
	 */
	LayeredSecurity_StatusBar_Title ("LayeredSecurity.StatusBar.Title"),

	/**
	 * The add linked account label
	 */
	LinkedAccounts_AddAccount_Title ("LinkedAccounts.AddAccount.Title"),

	/**
	 * Label for hiding the removed accounts when viewing the list.
	 */
	LinkedAccounts_HideRemovedAccounts_Title ("LinkedAccounts.HideRemovedAccounts.Title"),

	/**
	 * Count of accounts you removed.
	 */
	LinkedAccounts_RemovedAccountsOptionCount ("LinkedAccounts.RemovedAccountsOptionCount"),

	/**
	 * Title for hiding removed accounts toggle in the interface.
	 */
	LinkedAccounts_RemovedAccountsOptionTitle ("LinkedAccounts.RemovedAccountsOptionTitle"),

	/**
	 * Message and also verb for the action button to click to confirm removing a linked account
	 */
	LinkedAccounts_RemoveConfirmation ("LinkedAccounts.RemoveConfirmation"),

	/**
	 * Title on dialog asking user to confirm removing a linked account
	 */
	LinkedAccounts_RemoveConfirmation_Title ("LinkedAccounts.RemoveConfirmation.Title"),

	/**
	 * Label for showing the removed accounts when viewing the list.
	 */
	LinkedAccounts_ShowRemovedAccounts_Title ("LinkedAccounts.ShowRemovedAccounts.Title"),

	/**
	 * Main linked accounts title
	 */
	LinkedAccounts_Title ("LinkedAccounts.Title"),

	/**
	 * Verify linked account title
	 */
	LinkedAccounts_VerifyAccount_Title ("LinkedAccounts.VerifyAccount.Title"),
	/**
	 * Message for no loan application
	 */
	LoanApplication_NoApplication ("LoanApplication.NoApplication"),
	/**
	 * Loan Application Title
	 */
	LoanApplication_Title ("LoanApplication.Title"),
	/**
	 * Loan Offers Title
	 */
	LoanOffers_Title ("LoanOffers.Title"),
	/**
	 * Loan Payment Title
	 */
	LoanPayment_Title ("LoanPayment.Title"),
	/**
	 * ATM Label
	 */
	LocatorSearchLocationDetails_ATM ("LocatorSearchLocationDetails.ATM"),

	/**
	 * Drive Up Hours
	 */
	LocatorSearchLocationDetails_DriveUpHours ("LocatorSearchLocationDetails.DriveUpHours"),

	/**
	 * Lobby Hours
	 */
	LocatorSearchLocationDetails_LobbyHours ("LocatorSearchLocationDetails.LobbyHours"),

	/**
	 * Retail Outlet
	 */
	LocatorSearchLocationDetails_RetailOutlet ("LocatorSearchLocationDetails.RetailOutlet"),

	/**
	 * Google maps not installed message title
	 */
	LocatorSearchMap_Error_GoogleMapsNotInstalled ("LocatorSearchMap.Error.GoogleMapsNotInstalled"),

	/**
	 * No Current Location Error Message
	 */
	LocatorSearchMap_Error_NoCurrentLocation ("LocatorSearchMap.Error.NoCurrentLocation"),

	/**
	 * Error message when location coordinates are missing.
	 */
	LocatorSearchMap_Error_NoLocationCoordinates ("LocatorSearchMap.Error.NoLocationCoordinates"),

	/**
	 * Error message when no locations were found based on the criteria specified.
	 */
	LocatorSearchMap_Error_NoLocations ("LocatorSearchMap.Error.NoLocations"),

	/**
	 * Indicates the address has been copied to the clipboard.
	 */
	LocatorSearchMap_Message_AddressCopiedToClipboard ("LocatorSearchMap.Message.AddressCopiedToClipboard"),

	/**
	 * Title for the Locator Search Map View
	 */
	LocatorSearchMap_Title ("LocatorSearchMap.Title"),

	/**
	 * Unable to perform search because the application is missing city details
	 */
	LocatorSearchOptions_Error_CityMissingAddressDetails ("LocatorSearchOptions.Error.CityMissingAddressDetails"),

	/**
	 * Invalid zip code entered.
	 */
	LocatorSearchOptions_Error_InvalidZipCode ("LocatorSearchOptions.Error.InvalidZipCode"),

	/**
	 * Missing address information needed to perform the search.
	 */
	LocatorSearchOptions_Error_MissingAddress ("LocatorSearchOptions.Error.MissingAddress"),

	/**
	 * Message that indicates the end user must select a location type to search for.
	 */
	LocatorSearchOptions_Error_MissingSearchType ("LocatorSearchOptions.Error.MissingSearchType"),

	/**
	 * Message displayed to the end when there is no options that are available for locator search
	 */
	LocatorSearchOptions_Error_NoSearchOptions ("LocatorSearchOptions.Error.NoSearchOptions"),

	/**
	 * Unable to perform search because the application is missing street details
	 */
	LocatorSearchOptions_Error_StreetMissingAddressDetails ("LocatorSearchOptions.Error.StreetMissingAddressDetails"),

	/**
	 * Message displayed above the search options and search location types.
	 */
	LocatorSearchOptions_Header ("LocatorSearchOptions.Header"),

	/**
	 * Label for the location type address option.
	 */
	LocatorSearchOptions_LocationTypeAddress ("LocatorSearchOptions.LocationTypeAddress"),

	/**
	 * Label for the location type current location option.
	 */
	LocatorSearchOptions_LocationTypeCurrentLocation ("LocatorSearchOptions.LocationTypeCurrentLocation"),

	/**
	 * String displayed above the search address fields.
	 */
	LocatorSearchOptions_SearchAddressSectionTitle ("LocatorSearchOptions.SearchAddressSectionTitle"),

	/**
	 * Message used as the title of the search location type section.
	 */
	LocatorSearchOptions_SearchLocationTypeSectionTitle ("LocatorSearchOptions.SearchLocationTypeSectionTitle"),

	/**
	 * Title for the Locator Search Options View
	 */
	LocatorSearchOptions_Title ("LocatorSearchOptions.Title"),

	/**
	 * Message displayed on the log in view directing the user to complete enrollment before attempting to login.
	 */
	Authentication_Enroll ("Authentication.Enroll"),

	/**
	 * Explain that the user needs to enroll
	 */
	Authentication_EnrollmentMessage ("Authentication.EnrollmentMessage"),

	/**
	 * The key is Login.EnterPIN. Login.Error.PIN below is a separate key for the error text.
	 */
	Login_EnterPIN ("Login.EnterPIN"),

	/**
	 * Error message: Account is Locked Reason
	 */

	Login_Error_AccountLockedReason ("Login.Error.AccountLockedReason"),

	/**
	 * Account not found error message.
	 */
	Login_Error_AccountNotFound ("Login.Error.AccountNotFound"),

	/**
	 * Invalid credentials error message.
	 */
	Login_Error_InvalidCredentials ("Login.Error.InvalidCredentials"),


	/**
	 * Invalid PIN error message.
	 */
	Login_Error_PIN ("Login.Error.PIN"),

	/**
	 * Login peek password hide button text
	 */
	Login_PeekPassword_Hide ("Login.PeekPassword.Hide"),

	/**
	 * Login peek password show button text
	 */
	Login_PeekPassword_Show ("Login.PeekPassword.Show"),

	/**
	 * Label for the login view
	 */
	Login_Title ("Login.Title"),

	/**
	 * Log out message.
	 */
	Logout_ConfimMessage ("Logout.ConfimMessage"),

	/**
	 * Logout Confirm Title
	 */
	Logout_ConfirmTitle ("Logout.ConfirmTitle"),

	/**
	 * Message used as instruction by Logout Button
	 */
	Logout_FabInstruction ("Logout.FabInstruction"),

	/**
	 * Main Login Disclosure Title
	 */
	LoginDisclosure_Title ("LoginDisclosure.Title"),
	/**
	 * Label for log out
	 */
	Logout_Title ("Logout.Title"),


	/**
	 * First address line label
	 */
	MemberAddress_AddAddress_Address1 ("MemberAddress.AddAddress.Address1"),

	/**
	 * Placeholder used for the first address line entry field.
	 */
	MemberAddress_AddAddress_Address1Placeholder ("MemberAddress.AddAddress.Address1Placeholder"),

	/**
	 * Placeholder for additional address line entry field.
	 */
	MemberAddress_AddAddress_Address2Placeholder ("MemberAddress.AddAddress.Address2Placeholder"),

	/**
	 * Placeholder used for the additional address line entry field.
	 */
	MemberAddress_AddAddress_Address3Placeholder ("MemberAddress.AddAddress.Address3Placeholder"),

	/**
	 * Mailing address city
	 */
	MemberAddress_AddAddress_City ("MemberAddress.AddAddress.City"),

	/**
	 * City placeholder
	 */
	MemberAddress_AddAddress_CityPlaceholder ("MemberAddress.AddAddress.CityPlaceholder"),

	/**
	 * Mailing address country
	 */
	MemberAddress_AddAddress_Country ("MemberAddress.AddAddress.Country"),

	/**
	 * Country placeholder
	 */
	MemberAddress_AddAddress_CountryPlaceholder ("MemberAddress.AddAddress.CountryPlaceholder"),

	/**
	 * State select label
	 */
	MemberAddress_AddAddress_State ("MemberAddress.AddAddress.State"),

	/**
	 * State selection input placeholder
	 */
	MemberAddress_AddAddress_StatePlaceholder ("MemberAddress.AddAddress.StatePlaceholder"),

	/**
	 * Add mailing address title.
	 */
	MemberAddress_AddAddress_Title ("MemberAddress.AddAddress.Title"),

	/**
	 * Zip code label
	 */
	MemberAddress_AddAddress_ZipCode ("MemberAddress.AddAddress.ZipCode"),

	/**
	 * Zip code placeholder
	 */
	MemberAddress_AddAddress_ZipCodePlaceholder ("MemberAddress.AddAddress.ZipCodePlaceholder"),

	/**
	 * Main entry point title for the mailing address views.
	 */
	MemberAddress_Title ("MemberAddress.Title"),

	/**
	 * Entry point for confirming an email address
	 */
	MemberEmail_ConfirmEmailFieldPlaceholder ("MemberEmail.ConfirmEmailFieldPlaceholder"),

	/**
	 * The key is MemberEmail.ConfirmEmailFieldTitle. It is the title counterpart of the
	 * ConfirmEmailFieldPlaceholder constant just above.
	 */
	MemberEmail_ConfirmEmailFieldTitle ("MemberEmail.ConfirmEmailFieldTitle"),

	/**
	 * Use this email address placeholder
	 */
	MemberEmail_EmailFieldPlaceholder ("MemberEmail.EmailFieldPlaceholder"),

	/**
	 * The key is MemberEmail.EmailFieldTitle. It is the title counterpart of the
	 * EmailFieldPlaceholder constant just above.
	 */
	MemberEmail_EmailFieldTitle ("MemberEmail.EmailFieldTitle"),

	/**
	 * Primary email title
	 */
	MemberEmail_Title ("MemberEmail.Title"),

	/**
	 * Home phone field placeholder.
	 */
	MemberPhone_HomePhoneFieldPlaceholder ("MemberPhone.HomePhoneFieldPlaceholder"),

	/**
	 * Home phone field title.
	 */
	MemberPhone_HomePhoneFieldTitle ("MemberPhone.HomePhoneFieldTitle"),

	/**
	 * String describing the purpose of the entry view for the phone number.
	 */
	MemberPhone_Instruction ("MemberPhone.Instruction"),

	/**
	 * Mobile phone field placeholder.
	 */
	MemberPhone_MobilePhoneFieldPlaceholder ("MemberPhone.MobilePhoneFieldPlaceholder"),

	/**
	 * Mobile phone field title.
	 */
	MemberPhone_MobilePhoneFieldTitle ("MemberPhone.MobilePhoneFieldTitle"),

	/**
	 * Button title indicating the user is ready to submit the phone number(s).
	 */
	MemberPhone_SubmitAction ("MemberPhone.SubmitAction"),

	/**
	 * Title for the entry view for the phone number.
	 */
	MemberPhone_Title ("MemberPhone.Title"),

	/**
	 * Work phone field placeholder.
	 */
	MemberPhone_WorkPhoneFieldPlaceholder ("MemberPhone.WorkPhoneFieldPlaceholder"),

	/**
	 * Work phone field title.
	 */
	MemberPhone_WorkPhoneFieldTitle ("MemberPhone.WorkPhoneFieldTitle"),

	/**
	 * MFA view title
	 */
	MFA_Title ("MFA.Title"),

	/**
	 * About interface
	 */
	Misc_About ("Misc.About"),

	/**
	 * Accept
	 */
	Misc_Accept ("Misc.Accept"),

	/**
	 * Generic application label for account(s) terminology.
	 */
	Misc_Account ("Misc.Account"),

	/**
	 * Generic word indicating that an item has been activated.
	 */
	Misc_Activated ("Misc.Activated"),

	/**
	 * Active (button state)
	 */
	Misc_Active ("Misc.Active"),

	/**
	 * Add Button Label
	 */
	Misc_Add ("Misc.Add"),

	/**
	 * Address
	 */
	Misc_Address ("Misc.Address"),

	/**
	 * Address line 1 label
	 */
	Misc_Address1 ("Misc.Address1"),

	/**
	 * address line 2 label
	 */
	Misc_Address2 ("Misc.Address2"),

	/**
	 * Alerts label
	 */
	Misc_Alerts ("Misc.Alerts"),

	/**
	 * Amount label
	 */
	Misc_Amount ("Misc.Amount"),

	/**
	 * String used to indicate to the user that the submitted credentials are being verified.
	 */
	Misc_Authenticating ("Misc.Authenticating"),

	/**
	 * String used to indicate to the user that their action is being processed.
	 */
	Misc_Authorizing ("Misc.Authorizing"),

	/**
	 * String used to indicate that something is performed automatically.
	 */
	Misc_Automatically ("Misc.Automatically"),

	/**
	 * Label for the misc Available account balance title label.
	 */
	Misc_Available ("Misc.Available"),
	/**
	 * Back Button Text for Navigation Controller
	 */
	Misc_Back ("Misc.Back"),

	/**
	 * Displayed above the display the current balance
	 */
	Misc_Balance ("Misc.Balance"),

	/**
	 * Label when the balance for the account is not available.
	 */
	Misc_BalanceNotAvailable ("Misc.BalanceNotAvailable"),

	/**
	 * Beginning label
	 */
	Misc_Beginning ("Misc.Beginning"),

	/**
	 * Both - So as in, "I would like both of those things..."
	 */
	Misc_Both ("Misc.Both"),

	/**
	 * Branch
	 */
	Misc_Branch ("Misc.Branch"),

	/**
	 * Cancel Button Label
	 */
	Misc_Cancel ("Misc.Cancel"),

	/**
	 * Canceled button label status
	 */
	Misc_Canceled ("Misc.Canceled"),

	/**
	 * Category label
	 */
	Misc_Category ("Misc.Category"),

	/**
	 * Choose label
	 */
	Misc_Choose ("Misc.Choose"),

	/**
	 * Choose Account
	 */
	Misc_ChooseAccount ("Misc.ChooseAccount"),

	/**
	 * City
	 */
	Misc_City ("Misc.City"),

	/**
	 * Clear button title
	 */
	Misc_Clear ("Misc.Clear"),

	/**
	 * Close Button Text for OK Button that closes a Modal dialog
	 */
	Misc_Close ("Misc.Close"),

	/**
	 * Confirm Button Label
	 */
	Misc_Confirm ("Misc.Confirm"),


	/**
	 * When you need to confirm a deletion
	 */
	Misc_ConfirmDelete ("Misc.ConfirmDelete"),

	/**
	 * Continue Button Label
	 */
	Misc_Continue ("Misc.Continue"),
	/**
	 * Decline Button Text
	 */
	Misc_Decline ("Misc.Decline"),

	/**
	 * Delete Button Label
	 */
	Misc_Delete ("Misc.Delete"),

	/**
	 * Deleting message
	 */
	Misc_Deleting ("Misc.Deleting"),

	/**
	 * Description
	 */
	Misc_Description ("Misc.Description"),

	/**
	 * Details button title
	 */
	Misc_Details ("Misc.Details"),

	/**
	 * Text for directions button
	 */
	Misc_Directions ("Misc.Directions"),

	/**
	 * Disable (button)
	 */
	Misc_Disable ("Misc.Disable"),

	/**
	 * Disabling message
	 */
	Misc_Disabling ("Misc.Disabling"),

	/**
	 * Dollar Figure
	 */
	Misc_DollarFigure ("Misc.DollarFigure"),

	/**
	 * Done
	 */
	Misc_Done ("Misc.Done"),

	/**
	 * Don't Show Again
	 */
	Misc_DontShowAgain ("Misc.DontShowAgain"),

	/**
	 * Due Date
	 */
	Misc_DueDate ("Misc.DueDate"),

	/**
	 * Edit Button Label
	 */
	Misc_Edit ("Misc.Edit"),
	/**
	 * Enable (button)
	 */
	Misc_Enable ("Misc.Enable"),


	/**
	 * Enabling message
	 */
	Misc_Enabling ("Misc.Enabling"),

	/**
	 * Ending label
	 */
	Misc_Ending ("Misc.Ending"),


	/**
	 * Enrolling message
	 */
	Misc_Enrolling ("Misc.Enrolling"),

	/**
	 * Error Text for Error Title
	 */
	Misc_Error ("Misc.Error"),
	/**
	 * Exit Button Text
	 */
	Misc_Exit ("Misc.Exit"),
	/**
	 * Title for the apply filter interface
	 */
	Misc_Filter ("Misc.Filter"),
	/**
	 * Finish button label
	 */
	Misc_Finish ("Misc.Finish"),

	/**
	 * Frequency (how often)
	 */
	Misc_Frequency ("Misc.Frequency"),
	/**
	 * Front of the check
	 */
	Misc_Front ("Misc.Front"),

	/**
	 * GetStarted Button Text
	 */
	Misc_GetStarted ("Misc.GetStarted"),

	/**
	 * Got It
	 */
	Misc_GotIt ("Misc.GotIt"),

	/**
	 * Help
	 */
	Misc_Help ("Misc.Help"),
	/**
	 * History label
	 */
	Misc_History ("Misc.History"),

	/**
	 * Hours (short)
	 */
	Misc_Hours ("Misc.Hours"),
	/**
	 * Message displayed when camera is initializing.
	 */
	Misc_InitializingCamera ("Misc.InitializingCamera"),
	/**
	 * Install message
	 */
	Misc_Install ("Misc.Install"),
	/**
	 * Loading label
	 */
	Misc_Loading ("Misc.Loading"),
	/**
	 * Loading accounts label
	 */
	Misc_LoadingAccounts ("Misc.LoadingAccounts"),
	/**
	 * Button to load more
	 */
	Misc_LoadMore ("Misc.LoadMore"),
	/**
	 * Locations
	 */
	Misc_Locations ("Misc.Locations"),
	/**
	 * Login Button Label
	 */
	Misc_Login ("Misc.Login"),
	/**
	 * Logout Button Label
	 */
	Misc_Logout ("Misc.Logout"),
	/**
	 * Map
	 */
	Misc_Map ("Misc.Map"),

	/**
	 * New - for example: "new card"
	 */
	Misc_New ("Misc.New"),

	/**
	 * Navigation Controller next button text
	 */
	Misc_Next ("Misc.Next"),
	/**
	 * Nickname
	 */
	Misc_Nickname ("Misc.Nickname"),


	/**
	 * Nickname placeholder text
	 */
	Misc_NicknamePlaceholder ("Misc.NicknamePlaceholder"),

	/**
	 * Nickname validation error.
	 */
	Misc_NicknameValidationError ("Misc.NicknameValidationError"),
	/**
	 * No (button)
	 */
	Misc_No ("Misc.No"),

	/**
	 * No Description
	 */
	Misc_NoDescription ("Misc.NoDescription"),

	/**
	 * No results found
	 */
	Misc_NoResultsFound ("Misc.NoResultsFound"),

	/**
	 * None
	 */
	Misc_None ("Misc.None"),
	/**
	 * Note
	 */
	Misc_Note ("Misc.Note"),
	/**
	 * Not Supported
	 */
	Misc_NotSupported ("Misc.NotSupported"),
	/**
	 * Off
	 */
	Misc_Off ("Misc.Off"),

	/**
	 * Offer
	 */
	Misc_Offer ("Misc.Offer"),
	/**
	 * OK Button Text for Generic OK
	 */
	Misc_Ok ("Misc.Ok"),
	/**
	 * On
	 */
	Misc_On ("Misc.On"),
	/**
	 * Options
	 */
	Misc_Options ("Misc.Options"),
	/**
	 * Or
	 */
	Misc_Or ("Misc.Or"),

	/**
	 * Paid
	 */
	Misc_Paid ("Misc.Paid"),

	/**
	 * Paid Manually
	 */
	Misc_PaidManually ("Misc.PaidManually"),
	/**
	 * Payment string
	 */
	Misc_Payment ("Misc.Payment"),
	/**
	 * Payment plural
	 */
	Misc_Payments ("Misc.Payments"),
	/**
	 * Misc Pending
	 */
	Misc_Pending ("Misc.Pending"),

	/**
	 * Phone title label
	 */
	Misc_Phone ("Misc.Phone"),

	/**
	 * Phone number field label
	 */
	Misc_PhoneNumber ("Misc.PhoneNumber"),

	/**
	 * Navigation Controller Previous button text
	 */
	Misc_Previous ("Misc.Previous"),

	/**
	 * Print
	 */
	Misc_Print ("Misc.Print"),

	/**
	 * String that describes the action of this control.
	 */
	Misc_PullToRefreshControlLabel ("Misc.PullToRefreshControlLabel"),

	/**
	 * Interest Rate:
	 */
	Misc_InterestRate ("Misc.InterestRate"),
	/**
	 * Redo Button Text
	 */
	Misc_Redo ("Misc.Redo"),

	/**
	 * Reference button title
	 */
	Misc_Reference ("Misc.Reference"),

	/**
	 * Required error.
	 */
	Misc_Required ("Misc.Required"),

	/**
	 * Reset Button
	 */
	Misc_Reset ("Misc.Reset"),
	/**
	 * Retake Button Text
	 */
	Misc_Retake ("Misc.Retake"),

	/**
	 * Retry button title
	 */
	Misc_Retry ("Misc.Retry"),

	/**
	 * Save
	 */
	Misc_Save ("Misc.Save"),
	/**
	 * Status message indicating the image is being scanned.
	 */
	Misc_Scanning ("Misc.Scanning"),

	/**
	 * Searching
	 */
	Misc_Searching ("Misc.Searching"),
	/**
	 * Searching Since
	 */
	Misc_SearchingSince ("Misc.SearchingSince"),
	/**
	 * Select Category
	 */
	Misc_SelectCategory ("Misc.SelectCategory"),
	/**
	 * Send Button Label
	 */
	Misc_Send ("Misc.Send"),
	/**
	 * Settings
	 */
	Misc_Settings ("Misc.Settings"),
	/**
	 * Show More (button label)
	 */
	Misc_ShowMore ("Misc.ShowMore"),
	/**
	 * Start
	 */
	Misc_Start ("Misc.Start"),
	/**
	 * State
	 */
	Misc_State ("Misc.State"),
	/**
	 * Misc Status
	 */
	Misc_Status ("Misc.Status"),
	/**
	 * Street
	 */
	Misc_Street ("Misc.Street"),
	/**
	 * Submit Button Text
	 */
	Misc_Submit ("Misc.Submit"),

	/**
	 * Submitted button label status
	 */
	Misc_Submitted ("Misc.Submitted"),

	/**
	 * Submitting button label status
	 */
	Misc_Submitting ("Misc.Submitting"),
	/**
	 * Switch user option
	 */
	Misc_SwitchUser ("Misc.SwitchUser"),

	/**
	 * Zero Time
	 */
	Misc_Time_ZeroTime ("Misc.Time.ZeroTime"),

	/**
	 * Ante Meridiem
	 */
	Misc_Time_AnteMeridiem ("Misc.Time.AnteMeridiem"),

	/**
	 * Post Meridiem
	 */
	Misc_Time_PostMeridiem ("Misc.Time.PostMeridiem"),


	/**
	 * Time Span for History Record Filtering
	 */
	Misc_TimeSpan ("Misc.TimeSpan"),
	/**
	 * Try Again Button Text
	 */
	Misc_TryAgain ("Misc.TryAgain"),

	/**
	 * Type text value
	 */
	Misc_Type ("Misc.Type"),

	/**
	 * Unknown
	 */
	Misc_Unknown ("Misc.Unknown"),

	/**
	 * Message informing the user that we don't know what your location is.
	 */
	Misc_UnknownLocation ("Misc.UnknownLocation"),

	/**
	 * Update button label.
	 */
	Misc_Update ("Misc.Update"),

	/**
	 * Indicates that background processing is visually running.
	 */
	Misc_Updating ("Misc.Updating"),

	/**
	 * Username label.
	 */
	Misc_Username ("Misc.Username"),

	/**
	 * Misc Verifying
	 */
	Misc_Verifying ("Misc.Verifying"),

	/**
	 * Indicates the enrollment process is occurring.
	 */
	Misc_VerifyingEnrollment ("Misc.VerifyingEnrollment"),

	/**
	 * View
	 */
	Misc_View ("Misc.View"),

	/**
	 * Warning Dialog Title
	 */
	Misc_Warning ("Misc.Warning"),

	/**
	 * Yes (button)
	 */
	Misc_Yes ("Misc.Yes"),

	/**
	 * Yes, remove (button label)
	 */
	Misc_YesRemove ("Misc.YesRemove"),

	/**
	 * Zero Dollars
	 */
	Misc_ZeroDollars ("Misc.ZeroDollars"),

	/**
	 * Zip label.
	 */
	Misc_Zip ("Misc.Zip"),

	/**
	 * The key is MobileLoginDisclosure, a single segment with no dot. Constant name and key are
	 * therefore identical here, and toString() and name() return the same text.
	 */
	MobileLoginDisclosure ("MobileLoginDisclosure"),

	/**
	 * Money Desktop locked account message
	 */
	MoneyDesktop_LockedAccountMessage ("MoneyDesktop.LockedAccountMessage"),

	/**
	 * Money Desktop Not Enrolled
	 */
	MoneyDesktop_NotEnrolled ("MoneyDesktop.NotEnrolled"),

	/**
	 * Money Desktop Title
	 */
	MoneyDesktop_Title ("MoneyDesktop.Title"),

	/**
	 * Unknown enrollment with money desktop
	 */

	MoneyDesktop_UnknownEnrollment ("MoneyDesktop.UnknownEnrollment"),
	/**
	 * Mortgage Application Title
	 */
	MortgageApplication_Title ("MortgageApplication.Title"),

	/**
	 * Delete address title
	 */
	MultipleAddress_DeleteAddressTitle ("MultipleAddress.DeleteAddressTitle"),

	/**
	 * Delete address message
	 */
	MultipleAddress_DeleteAddressMessage ("MultipleAddress.DeleteAddressMessage"),

	/**
	 * Card Information title
	 */
	MyCardInfo_Title ("MyCardInfo.Title"),

	/**
	 * The key is NavigationTutorial.Instruction.
	 */
	NavigationTutorial_Instruction ("NavigationTutorial.Instruction"),

	/**
	 * Message describing the travel notifications interface.
	 */
	Notifications_Travel_Subtitle ("Notifications.Travel.Subtitle"),

	/**
	 * Travel notifications title
	 */
	Notifications_Travel_Title ("Notifications.Travel.Title"),

	/**
	 * One Deals label
	 */
	OneDeals_Title ("OneDeals.Title"),

	/**
	 * Out of wallet missing answers error.
	 */
	OutOfWallet_Error_MissingAnswers ("OutOfWallet.Error.MissingAnswers"),

	/**
	 * Out of wallet unable to validate message.
	 */
	OutOfWallet_Error_UnableToValidate ("OutOfWallet.Error.UnableToValidate"),

	/**
	 * String used as the Out Of Wallet interface when answering the out of wallet questions.
	 */
	OutOfWallet_Title ("OutOfWallet.Title"),

	/**
	 * Dialog explaining why the app needs access to the camera.
	 */
	Permissions_Camera_Rationale ("Permissions.Camera.Rationale"),

	/**
	 * Rationale explaining why the app needs access to the location services.
	 */
	Permissions_Location_Rationale ("Permissions.Location.Rationale"),

	/**
	 * Rationale that precedes the system prompt that indicates user denied access.
	 */
	Permissions_Location_AccessDenied ("Permissions.Location.AccessDenied"),

	/**
	 * Promotions hub title
	 */
	Promotions_Title ("Promotions.Title"),

	/**
	 * Message explaining the login failed message
	 */
	QuickAccess_Authentication_Error_LoginFailed ("QuickAccess.Authentication.Error.LoginFailed"),

	/**
	 * Title on login dialog
	 */
	QuickAccess_Authentication_LoginTitle ("QuickAccess.Authentication.LoginTitle"),

	/**
	 * PIN helper text on login dialog
	 */
	QuickAccess_Authentication_PinTip ("QuickAccess.Authentication.PinTip"),

	/**
	 * Description of PIN requirements
	 */
	QuickAccess_Authentication_Requirements_Description ("QuickAccess.Authentication.Requirements.Description"),

	/**
	 * Title of PIN Requirements - Section
	 */
	QuickAccess_Authentication_Requirements_Title ("QuickAccess.Authentication.Requirements.Title"),

	/**
	 * Label for PIN creation input field
	 */
	QuickAccess_CreatePin ("QuickAccess.CreatePin"),

	/**
	 * Label for PIN confirmation input field
	 */
	QuickAccess_ConfirmPin ("QuickAccess.ConfirmPin"),

	/**
	 * Quick access description
	 */
	QuickAccess_Description ("QuickAccess.Description"),

	/**
	 * Disable
	 */
	QuickAccess_Disable ("QuickAccess.Disable"),

	/**
	 * Enable
	 */
	QuickAccess_Enable ("QuickAccess.Enable"),

	/**
	 * Enrollment failure message
	 */
	QuickAccess_Enrollment_Error_EnrollmentFailed ("QuickAccess.Enrollment.Error.EnrollmentFailed"),

	/**
	 * Error message indicating the PIN entered does not match the PIN confirmed.
	 */
	QuickAccess_Enrollment_Error_PinMismatch ("QuickAccess.Enrollment.Error.PinMismatch"),

	/**
	 * Error message indicating that the screen lock isn't enabled (turned on)
	 */
	QuickAccess_Enrollment_Error_ScreenLockNotEnabled ("QuickAccess.Enrollment.Error.ScreenLockNotEnabled"),

	/**
	 * PIN tip shown during enrollment
	 */
	QuickAccess_Enrollment_PinTip ("QuickAccess.Enrollment.PinTip"),

	/**
	 * Explanatory text
	 */
	QuickAccess_Enrollment_PinTipConfirm ("QuickAccess.Enrollment.PinTipConfirm"),

	/**
	 * Message indicating that Quick Access setup has been completed.
	 */
	QuickAccess_Enrollment_Success ("QuickAccess.Enrollment.Success"),

	/**
	 * Error message indicating Quick Access is not available on this device.
	 */
	QuickAccess_Error_Unavailable ("QuickAccess.Error.Unavailable"),

	/**
	 * Error message indicating the fingerprint was not recognized
	 */
	QuickAccess_Fingerprint_Error_NotRecognized ("QuickAccess.Fingerprint.Error.NotRecognized"),

	/**
	 * The key is QuickAccess.Fingerprint.Error.SensorFailed. It sits beside the NotRecognized
	 * fingerprint error and uses the same Error segment in its key.
	 */
	QuickAccess_Fingerprint_Error_SensorFailed ("QuickAccess.Fingerprint.Error.SensorFailed"),

	/**
	 * Hint
	 */
	QuickAccess_Fingerprint_Hint ("QuickAccess.Fingerprint.Hint"),

	/**
	 * Message used to indicate the rationale for launching system fingerprint dialog.
	 */
	QuickAccess_Fingerprint_Rationale ("QuickAccess.Fingerprint.Rationale"),

	/**
	 * Fingerprint verified message
	 */
	QuickAccess_Fingerprint_Success ("QuickAccess.Fingerprint.Success"),

	/**
	 * Login Options Description
	 */
	QuickAccess_LoginOptions_Description ("QuickAccess.LoginOptions.Description"),

	/**
	 * Quick access login options title
	 */
	QuickAccess_LoginOptions_Title ("QuickAccess.LoginOptions.Title"),

	/**
	 * Fingerprint
	 */
	QuickAccess_Method_Fingerprint ("QuickAccess.Method.Fingerprint"),

	/**
	 * PIN
	 */
	QuickAccess_Method_PIN ("QuickAccess.Method.PIN"),

	/**
	 * Message displayed when disabling quick access
	 */
	QuickAccess_Settings_ConfirmTurnOffQuickAccess ("QuickAccess.Settings.ConfirmTurnOffQuickAccess"),

	/**
	 * Error message indicating Quick Access requires reset
	 */
	QuickAccess_Settings_Error_ResetRequired ("QuickAccess.Settings.Error.ResetRequired"),

	/**
	 * Quick access footer text
	 */
	QuickAccess_Settings_Footer ("QuickAccess.Settings.Footer"),

	/**
	 * Quick access option header
	 */
	QuickAccess_Settings_Header ("QuickAccess.Settings.Header"),

	/**
	 * Confirm interface message to turn on Quick Access
	 */
	QuickAccess_Settings_TurnOnQuickAccess ("QuickAccess.Settings.TurnOnQuickAccess"),

	/**
	 * Setup Quick access title
	 */
	QuickAccess_SetupQuickAccess_Title ("QuickAccess.SetupQuickAccess.Title"),

	/**
	 * Quick access title
	 */
	QuickAccess_Title ("QuickAccess.Title"),

	/**
	 * Turn On
	 */
	QuickAccess_TurnOn ("QuickAccess.TurnOn"),

	/**
	 * Turn On Rationale message
	 */
	QuickAccess_TurnOnRationale ("QuickAccess.TurnOnRational"),

	/**
	 * Helper text for the username field on login dialog
	 */
	QuickAccess_Username_LoginTitle ("QuickAccess.Username.LoginTitle"),

	/**
	 * As Of Time Label
	 */
	QuickBalance_AsOfTime ("QuickBalance.AsOfTime"),

	/**
	 * Confirm disabling quick balance
	 */
	QuickBalance_ConfirmDisable ("QuickBalance.ConfirmDisable"),

	/**
	 * Disable button description
	 */
	QuickBalance_DisableDescription ("QuickBalance.DisableDescription"),

	/**
	 * Quick balance enable description
	 */
	QuickBalance_EnableDisableDescription ("QuickBalance.EnableDisableDescription"),

	/**
	 * Quick Balance error message for failed loading of balances.
	 */
	QuickBalance_Error_RetrievingAccountsMessage ("QuickBalance.Error.RetrievingAccountsMessage"),

	/**
	 * Quick balance reached max number of quick balance accounts
	 */
	QuickBalance_ReachedMaxAccountsReason ("QuickBalance.ReachedMaxAccountsReason"),

	/**
	 * Reached max number of quick balance accounts title
	 */
	QuickBalance_ReachedMaxAccountsTitle ("QuickBalance.ReachedMaxAccountsTitle"),

	/**
	 * Message that informs the user as to why they are seeing a loading view.
	 */
	QuickBalance_Loading ("QuickBalance.Loading"),

	/**
	 * Quick Balance Preferences
	 */
	QuickBalance_Preferences_Description ("QuickBalance.Preferences.Description"),

	/**
	 * Quick Balance Preferences Short
	 */
	QuickBalance_Preferences_ShortDescription ("QuickBalance.Preferences.ShortDescription"),

	/**
	 * Quick Balance Preferences
	 */
	QuickBalance_Preferences_Title ("QuickBalance.Preferences.Title"),

	/**
	 * Title for the quick balance preferences button/title.
	 */
	QuickBalance_Title ("QuickBalance.Title"),
	/**
	 * Title in app dialog asking for rating
	 */
	RateAndReview_Title ("RateAndReview.Title"),
	/**
	 * Message within app dialog asking for a rating
	 */
	RateAndReview_Message ("RateAndReview.Message"),
	/**
	 * Not Now -button in rating dialog
	 */
	RateAndReview_NotNow ("RateAndReview.NotNow"),

	/**
	 * Rates title
	 */
	Rates_Title ("Rates.Title"),
	/**
	 * Register Account Account Number label
	 */
	RegisterAccount_AccountNumber ("RegisterAccount.AccountNumber"),
	/**
	 * Register Account Account Number placeholder label
	 */
	RegisterAccount_AccountNumberPlaceholder ("RegisterAccount.AccountNumberPlaceholder"),
	/**
	 * Register Account Account Number validation error
	 */
	RegisterAccount_AccountNumberValidationError ("RegisterAccount.AccountNumberValidationError"),

	/**
	 * Register Account PIN Title
	 */
	RegisterAccount_AccountPin ("RegisterAccount.AccountPin"),
	/**
	 * Register Account PIN placeholder label
	 */
	RegisterAccount_AccountPinPlaceholder ("RegisterAccount.AccountPinPlaceholder"),
	/**
	 * Register Account Birth date placeholder label
	 */
	RegisterAccount_BirthdatePlaceholder ("RegisterAccount.BirthdatePlaceholder"),
	/**
	 * Register Account No Zip Code (button)
	 */
	RegisterAccount_NoZipCode ("RegisterAccount.NoZipCode"),
	/**
	 * Register Account No Zip Code reason (title)
	 */
	RegisterAccount_NoZipCodeReason ("RegisterAccount.NoZipCodeReason"),

	/**
	 * Register Account PIN Instructions Label
	 */
	RegisterAccount_PinInstructions ("RegisterAccount.PinInstructions"),

	/**
	 * Type of information present in the Register Account view.
	 */
	RegisterAccount_SectionTitleMemberDetails ("RegisterAccount.SectionTitleMemberDetails"),

	/**
	 * Register Account Title
	 */
	RegisterAccount_Title ("RegisterAccount.Title"),

	/**
	 * Message explaining activation was successful and auto login is not available.
	 */
	RegisterDevice_ActivationSuccessfulNoAutoLogin ("RegisterDevice.ActivationSuccessfulNoAutoLogin"),

	/**
	 * Instructions to view email
	 */
	RegisterDevice_EmailSentInstructions ("RegisterDevice.EmailSentInstructions"),

	/**
	 * Error Message: Authenticate security code failed
	 */
	RegisterDevice_Error_AuthenticateSecurityCode ("RegisterDevice.Error.AuthenticateSecurityCode"),

	/**
	 * Error Message: Save Keychain Failed
	 */
	RegisterDevice_Error_SavingToKeychain ("RegisterDevice.Error.SavingToKeychain"),

	/**
	 * No email sent message
	 */
	RegisterDevice_NoEmailSent ("RegisterDevice.NoEmailSent"),

	/**
	 * Register Device title
	 */
	RegisterDevice_Title ("RegisterDevice.Title"),

	/**
	 * Routing Number Title
	 */
	RoutingNumber_Title ("RoutingNumber.Title"),

	/**
	 * SavvyMoney title
	 */
	SavvyMoney_Title ("SavvyMoney.Title"),

	/**
	 * Scheduled Transfer Activate title
	 */
	ScheduledTransfers_ActivateTitle ("ScheduledTransfers.ActivateTitle"),

	/**
	 * Scheduled Transfer Amount title
	 */
	ScheduledTransfers_AmountTitle ("ScheduledTransfers.AmountTitle"),

	/**
	 * String indicating the user needs be prompted to set their Amount
	 */
	ScheduledTransfers_AmountPlaceholder ("ScheduledTransfers.AmountPlaceholder"),

	/**
	 * Scheduled Transfer Change Amount Dialog title
	 */
	ScheduledTransfers_ChangeAmountTitle ("ScheduledTransfers.ChangeAmountTitle"),

	/**
	 * Scheduled Transfers Deactivate title
	 */
	ScheduledTransfers_DeactivateTitle ("ScheduledTransfers.DeactivateTitle"),

	/**
	 * Scheduled Transfers Confirmation Deactivated Message
	 */
	ScheduledTransfers_DeactivatedMessage ("ScheduledTransfers.DeactivatedMessage"),

	/**
	 * Description of the scheduled transfer
	 */
	ScheduledTransfers_Description ("ScheduledTransfers.Description"),

	/**
	 * Details title for SchedulesTransfer DetailsView
	 */
	ScheduledTransfers_DetailsTitle ("ScheduledTransfers.DetailsTitle"),

	/**
	 * String indicating the default placeholder for the Description
	 */
	ScheduledTransfers_DescriptionPlaceholder ("ScheduledTransfers.DescriptionPlaceholder"),

	/**
	 * Repeats After Number of Occurrences title
	 */
	ScheduledTransfers_End_AfterNumberOfOccurrencesTitle ("ScheduledTransfers.End.AfterNumberOfOccurrencesTitle"),

	/**
	 * Repeats In Number of Years title
	 */
	ScheduledTransfers_End_InNumberOfYearsTitle ("ScheduledTransfers.End.InNumberOfYearsTitle"),

	/**
	 * Repeats Never title
	 */
	ScheduledTransfers_End_NeverTitle ("ScheduledTransfers.End.NeverTitle"),

	/**
	 * Repeats Never Description
	 */
	ScheduledTransfers_End_NeverDescription ("ScheduledTransfers.End.NeverDescription"),

	/**
	 * Repeats Select Number of Years title
	 */
	ScheduledTransfers_End_NumberOfYearsTitle ("ScheduledTransfers.End.NumberOfYearsTitle"),

	/**
	 * Repeats Select Number of Years placeholder title
	 */
	ScheduledTransfers_End_NumberOfYearsPlaceholder ("ScheduledTransfers.End.NumberOfYearsPlaceholder"),

	/**
	 * Repeats Number of Occurrences title
	 */
	ScheduledTransfers_End_NumberOfOccurrencesTitle ("ScheduledTransfers.End.NumberOfOccurrencesTitle"),

	/**
	 * Repeats After Number of Occurrences description
	 */
	ScheduledTransfers_End_NumberOfOccurrencesDescription ("ScheduledTransfers.End.NumberOfOccurrencesDescription"),

	/**
	 * Repeats Number of Occurrences placeholder
	 */
	ScheduledTransfers_End_NumberOfOccurrencesPlaceholder ("ScheduledTransfers.End.NumberOfOccurrencesPlaceholder"),


	/**
	 * String indicating the scheduled transfers end on date option.
	 */
	ScheduledTransfers_End_OnDateTitle ("ScheduledTransfers.End.OnDateTitle"),

	/**
	 * Scheduled Transfer View Ends title
	 */
	ScheduledTransfers_EndTitle ("ScheduledTransfers.EndTitle"),

	/**
	 * Scheduled Transfer End Subtitle
	 */
	ScheduledTransfers_EndSubtitle ("ScheduledTransfers.EndSubtitle"),

	/**
	 * Choose Only one of the fields instruction to enter scheduled transfer
	 */
	ScheduledTransfers_Form_ChooseOne ("ScheduledTransfers.Form.ChooseOne"),

	/**
	 * Choose Two of the fields instruction to enter scheduled transfer
	 */
	ScheduledTransfers_Form_ChooseTwo ("ScheduledTransfers.Form.ChooseTwo"),


	/**
	 * Scheduled Transfers form label for Each
	 */
	ScheduledTransfers_Form_Each ("ScheduledTransfers.Form.Each"),

	/**
	 * String indicating the Schedules Transfers Form Name Placeholder text
	 */
	ScheduledTransfers_Form_NamePlaceholder ("ScheduledTransfers.Form.NamePlaceholder"),

	/**
	 * Scheduled Transfers form label for On the
	 */
	ScheduledTransfers_Form_OnThe ("ScheduledTransfers.Form.OnThe"),

	/**
	 * Scheduled Transfers form label for One Time date
	 */
	ScheduledTransfers_Form_OneTimeDate ("ScheduledTransfers.Form.OneTimeDate"),

	/**
	 * Scheduled transfer from account title
	 */
	ScheduledTransfers_FromAccount ("ScheduledTransfers.FromAccount"),

	/**
	 * Scheduled Transfers History view title
	 */
	ScheduledTransfers_HistoryTitle ("ScheduledTransfers.HistoryTitle"),

	/**
	 * Message indicating there is no history for the scheduled transfer.
	 */
	ScheduledTransfers_History_NoHistory ("ScheduledTransfers.History.NoHistory"),

	/**
	 * Scheduled Transfer Manage Title
	 */
	ScheduledTransfers_Manage_Title ("ScheduledTransfers.Manage.Title"),

	/**
	 * Scheduled Transfer New Title
	 */
	ScheduledTransfers_New_Title ("ScheduledTransfers.New.Title"),

	/**
	 * Scheduled Transfers Next Transfer Title
	 */
	ScheduledTransfers_NextTransfer_Title ("ScheduledTransfers.NextTransfer.Title"),

	/**
	 * Scheduled Transfers Options Subtitle
	 */
	ScheduledTransfers_OptionsSubtitle ("ScheduledTransfers.OptionsSubtitle"),

	/**
	 * Scheduled transfer recurrence title
	 */
	ScheduledTransfers_Recurrence ("ScheduledTransfers.Recurrence"),

	/**
	 * Title for Reset amount dialog
	 */
	ScheduledTransfers_ResetAmountTitle ("ScheduledTransfers.ResetAmountTitle"),
	/**
	 * Scheduled transfer repeat title
	 */
	ScheduledTransfers_RepeatsTitle ("ScheduledTransfers.RepeatsTitle"),

	/**
	 * Scheduled Transfers Skip Title
	 */
	ScheduledTransfers_SkipTitle ("ScheduledTransfers.SkipTitle"),

	/**
	 * Scheduled Transfer Start Date title
	 */
	ScheduledTransfers_StartDateTitle ("ScheduledTransfers.StartDateTitle"),

	/**
	 * Scheduled Transfer Start title
	 */
	ScheduledTransfers_StartTitle ("ScheduledTransfers.StartTitle"),

	/**
	 * Scheduled transfer to account title
	 */
	ScheduledTransfers_ToAccount ("ScheduledTransfers.ToAccount"),

	/**
	 * Scheduled Transfers Upcoming Title
	 */
	ScheduledTransfers_UpcomingTitle ("ScheduledTransfers.UpcomingTitle"),

	/**
	 * Scheduled Transfers Unskip Title
	 */
	ScheduledTransfers_UnskipTitle ("ScheduledTransfers.UnskipTitle"),

	/**
	 * Scheduled Transfers Unskip Subtitle
	 */
	ScheduledTransfers_UnskipSubtitle ("ScheduledTransfers.UnskipSubtitle"),

	/**
	 * Text for when there is no upcoming transfers
	 */
	ScheduledTransfers_Upcoming_NoUpcoming ("ScheduledTransfers.Upcoming.NoUpcoming"),

	/**
	 * Scheduled Transfers Weekly Every Weekday label
	 */
	ScheduledTransfers_Weekly_EveryWeekday ("ScheduledTransfers.Weekly.EveryWeekday"),

	/**
	 * Scheduled Transfers Weekly Everyday label
	 */
	ScheduledTransfers_Weekly_Everyday ("ScheduledTransfers.Weekly.Everyday"),

	/** App shield security protocol title ADB */
	Security_AppShield_SecurityProtocol_ADB ("Security.AppShield.SecurityProtocol.ADB"),

	/** App shield security protocol title Bluetooth */
	Security_AppShield_SecurityProtocol_Bluetooth ("Security.AppShield.SecurityProtocol.Bluetooth"),

	/** App shield security protocol title Developer */
	Security_AppShield_SecurityProtocol_Developer ("Security.AppShield.SecurityProtocol.Developer"),

	/** App shield security protocol title GPS */
	Security_AppShield_SecurityProtocol_GPS ("Security.AppShield.SecurityProtocol.GPS"),

	/** App shield security protocol title Hardware Keyboard */
	Security_AppShield_SecurityProtocol_HardwareKeyboard ("Security.AppShield.SecurityProtocol.HardwareKeyboard"),

	/** App shield security protocol title NFC */
	Security_AppShield_SecurityProtocol_NFC ("Security.AppShield.SecurityProtocol.NFC"),

	/** App shield security protocol title Non-system Keyboard */
	Security_AppShield_SecurityProtocol_NonSystemKeyboard ("Security.AppShield.SecurityProtocol.NonSystemKeyboard"),

	/** App shield security protocol title Rooted */
	Security_AppShield_SecurityProtocol_Rooted ("Security.AppShield.SecurityProtocol.Rooted"),

	/** App shield security protocol title WiFi */
	Security_AppShield_SecurityProtocol_WiFi ("Security.AppShield.SecurityProtocol.WiFi"),

	/** App shield security protocol error message */
	Security_AppShield_SecurityProtocolError ("Security.AppShield.SecurityProtocolError"),

	/** App shield security protocol warning message */
	Security_AppShield_SecurityProtocolWarning ("Security.AppShield.SecurityProtocolWarning"),

	/** App shield security protocol warning rationale */
	Security_AppShield_SecurityProtocolWarning_Rationale ("Security.AppShield.SecurityProtocolWarning.Rationale"),

	/**
	 * Title displayed the select delivery option prompt when requesting a verification code
	 */
	SecurityCodeDeliveryOptions_SelectDeliveryOption_Title ("SecurityCodeDeliveryOptions.SelectDeliveryOption.Title"),

	/**
	 * Message displayed with the select delivery option prompt when requesting a verification code
	 */
	SecurityCodeDeliveryOptions_SelectDeliveryOption_Message ("SecurityCodeDeliveryOptions.SelectDeliveryOption.Message"),

	/**
	 * CTA title to deliver a security code by phone
	 */
	SecurityCodeDeliveryOptions_DeliverByPhone_Title ("SecurityCodeDeliveryOptions.DeliverByPhone.Title"),

	/**
	 * CTA title to deliver a security code by sms text
	 */
	SecurityCodeDeliveryOptions_DeliverBySMS_Title ("SecurityCodeDeliveryOptions.DeliverBySMS.Title"),

	/**
	 * Indicates that the web service failed to retrieve the delivery address details
	 */
	SmsDeviceSelection_Error_RetrieveDeliveryAddress ("SmsDeviceSelection.Error.RetrieveDeliveryAddress"),

	/**
	 * Message displayed that the security code was failed to send to the device.
	 */
	SmsDeviceSelection_Error_FailedToSend ("SmsDeviceSelection.Error.FailedToSend"),

	/**
	 * Header displayed above the delivery addresses available to the user account
	 */
	SmsDeviceSelection_Header ("SmsDeviceSelection.Header"),

	/**
	 * Title used to identify the SMS device selection view.
	 */
	SmsDeviceSelection_Title ("SmsDeviceSelection.Title"),

	/**
	 * Send Money landing message.
	 */
	SendMoney_LandingMessage ("SendMoney.LandingMessage"),

	/**
	 * Send Money view/menu item label.
	 */
	SendMoney_Title ("SendMoney.Title"),


	/**
	 * Account permissions menu item title
	 */
	Settings_AccountPermissions_Title ("Settings.AccountPermissions.Title"),

	/**
	 * Account preferences menu item title
	 */
	Settings_AccountPreferences_Title ("Settings.AccountPreferences.Title"),

	/**
	 * Closed accounts subtitle
	 */
	Settings_ClosedAccounts_Subtitle ("Settings.ClosedAccounts.Subtitle"),

	/**
	 * Closed Accounts title
	 */
	Settings_ClosedAccounts_Title ("Settings.ClosedAccounts.Title"),

	/**
	 * Settings title
	 */
	Settings_Title ("Settings.Title"),
	/**
	 * Splash Screen Member Greeting
	 */
	Splash_MemberGreeting ("Splash.MemberGreeting"),

	/**
	 * Stop Payment Title
	 */
	StopPayment_Title ("StopPayment.Title"),

	/**
	 * Label for Switch User prompt option to select the add user option
	 */
	SwitchUser_OtherUser ("SwitchUser.OtherUser"),

	/**
	 * Thirty Days (as in, the previous 30 days)
	 */
	TimeSpan_30Days ("TimeSpan.30Days"),

	/**
	 * Sixty Days
	 */
	TimeSpan_60Days ("TimeSpan.60Days"),

	/**
	 * Current Month
	 */
	TimeSpan_CurrentMonth ("TimeSpan.CurrentMonth"),

	/**
	 * 24 hour limit label
	 */
	Transfer_24HourLimit ("Transfer.24HourLimit"),

	/**
	 * Apply the excess to principal label
	 */
	Transfer_ApplyExcessToPrincipal ("Transfer.ApplyExcessToPrincipal"),

	/**
	 * Apply the excess to principal label on payoff view
	 */
	Transfer_ApplyExcessToPrincipal_Title ("Transfer.ApplyExcessToPrincipal.Title"),

	/**
	 * Label to select the choose account view
	 */
	Transfer_ChooseAccount ("Transfer.ChooseAccount"),

	/**
	 * Confirm Charge Transfer
	 */
	Transfer_ConfirmChargeTransfer ("Transfer.ConfirmChargeTransfer"),

	/**
	 * Confirm Transfer Title
	 */
	Transfer_ConfirmTransfer ("Transfer.ConfirmTransfer"),

	/**
	 * Contribution year indicating year contribution is made.
	 */
	Transfer_ContributionYear ("Transfer.ContributionYear"),

	/**
	 * Contribution year indicating year contribution is made.
	 */
	Transfer_ContributionYear_Description ("Transfer.ContributionYear.Description"),

	/**
	 * New Transfer button label on Transfer Dashboard
	 */
	Transfer_Dashboard_NewTransfer ("Transfer.Dashboard.NewTransfer"),
	/**
	 * Scheduled transfers menu item label.
	 */
	Transfer_Dashboard_UpcomingTransfers ("Transfer.Dashboard.UpcomingTransfers"),

	/**
	 * Upcoming Transfer Button Text
	 */
	Transfer_Dashboard_UpcomingTransfers_Manage ("Transfer.Dashboard.UpcomingTransfers.Manage"),

	/**
	 * New Transfer for Upcoming Transfers
	 */
	Transfer_Dashboard_UpcomingTransfers_New ("Transfer.Dashboard.UpcomingTransfers.New"),

	/**
	 * Upcoming transfers subtext instructions for dashboard
	 */
	Transfer_Dashboard_UpcomingTransfers_Subtext ("Transfer.Dashboard.UpcomingTransfers.Subtext"),

	/**
	 * Transfer form description input placeholder
	 */
	Transfer_Description_Placeholder ("Transfer.Description.Placeholder"),

	/**
	 * Transfer form description input title
	 */
	Transfer_Description_Title ("Transfer.Description.Title"),

	/**
	 * Delete saved transfer
	 */
	Transfer_DeleteSavedTransfer_ConfirmDelete ("Transfer.DeleteSavedTransfer.ConfirmDelete"),

	/**
	 * Delete saved transfer message
	 */
	Transfer_DeleteSavedTransfer_Message ("Transfer.DeleteSavedTransfer.Message"),

	/**
	 * Delete saved transfer label
	 */
	Transfer_DeleteSavedTransfer_Title ("Transfer.DeleteSavedTransfer.Title"),

	/**
	 * Details page description
	 */
	Transfer_Details_Description ("Transfer.Details.Description"),

	/**
	 * Destination account label
	 */
	Transfer_Details_DestinationAccount ("Transfer.Details.DestinationAccount"),

	/**
	 * Excess to principal option label
	 */
	Transfer_Details_ExcessToPrincipal ("Transfer.Details.ExcessToPrincipal"),

	/**
	 * Yes label for apply excess to principal
	 */
	Transfer_Details_ExcessToPrincipal_Yes ("Transfer.Details.ExcessToPrincipal.Yes"),

	/**
	 * Confirm transfer details fee value label
	 */
	Transfer_Details_Fee ("Transfer.Details.Fee"),

	/**
	 * Detailed page fee account label
	 */
	Transfer_Details_FeeAccount ("Transfer.Details.FeeAccount"),

	/**
	 * Title for new balance label
	 */
	Transfer_Details_NewBalance ("Transfer.Details.NewBalance"),

	/**
	 * Title for old balance label
	 */
	Transfer_Details_OldBalance ("Transfer.Details.OldBalance"),

	/**
	 * Title for payment amount payoff view
	 */
	Transfer_Details_PaymentAmount ("Transfer.Details.PaymentAmount"),

	/**
	 * Title for principal amount
	 */
	Transfer_Details_PrincipalAmount ("Transfer.Details.PrincipalAmount"),

	/**
	 * Title for the reference number label
	 */
	Transfer_Details_ReferenceNumber ("Transfer.Details.ReferenceNumber"),

	/**
	 * Details Save Transfer message
	 */
	Transfer_Details_SavedTransfer ("Transfer.Details.SavedTransfer"),
	/**
	 * Save transfer No message
	 */
	Transfer_Details_SavedTransfer_No ("Transfer.Details.SavedTransfer.No"),
	/**
	 * Save transfer Yes message
	 */
	Transfer_Details_SavedTransfer_Yes ("Transfer.Details.SavedTransfer.Yes"),

	/**
	 * Scheduled transfer name label
	 */
	Transfer_Details_ScheduledTransfersName ("Transfer.Details.ScheduledTransfersName"),

	/**
	 * Source account label
	 */
	Transfer_Details_SourceAccount ("Transfer.Details.SourceAccount"),

	/**
	 * Error message for available account funds missing
	 */
	Transfer_Error_AvailableFundsMissing ("Transfer.Error.AvailableFundsMissing"),

	/**
	 * Error message for both accounts being in household accounts.
	 */
	Transfer_Error_BothHouseholdingAccounts ("Transfer.Error.BothHouseholdingAccounts"),

	/**
	 * User tries to transfer from a disallowed share or loan to a linked account.
	 */
	Transfer_Error_DisallowedShareOrLoanToLinked ("Transfer.Error.DisallowedShareOrLoanToLinked"),

	/**
	 * Enter amount error
	 */
	Transfer_Error_EnterAmount ("Transfer.Error.EnterAmount"),

	/**
	 * Transfer limit exceeded error
	 */
	Transfer_Error_ExceededTransferLimit ("Transfer.Error.ExceededTransferLimit"),

	/**
	 * Insufficient funds message
	 */
	Transfer_Error_InsufficientFunds ("Transfer.Error.InsufficientFunds"),

	/**
	 * Invalid dollar amount error
	 */
	Transfer_Error_InvalidDollarAmount ("Transfer.Error.InvalidDollarAmount"),

	/**
	 * Error message for linked account to account share or loan not allowed.
	 */
	Transfer_Error_LinkedToDisallowedShareOrLoan ("Transfer.Error.LinkedToDisallowedShareOrLoan"),

	/**
	 * Message explains there must be an account selected to receive transfer message
	 */
	Transfer_Error_SelectDestination ("Transfer.Error.SelectDestination"),

	/**
	 * Select source account
	 */
	Transfer_Error_SelectSource ("Transfer.Error.SelectSource"),

	/**
	 * Source and destination accounts cannot be the same
	 */
	Transfer_Error_SourceDestinationSame ("Transfer.Error.SourceDestinationSame"),

	/**
	 * External to Non-share or loan not allowed.
	 */
	Transfer_Error_TransferExternalToNonShareOrLoan ("Transfer.Error.TransferExternalToNonShareOrLoan"),

	/**
	 * Error message for a failed transfer
	 */
	Transfer_Error_TransferFailed ("Transfer.Error.TransferFailed"),

	/**
	 * External to cross account transfers not allowed
	 */
	Transfer_Error_TransferFromExternalToCrossAccount ("Transfer.Error.TransferFromExternalToCrossAccount"),
	/**
	 * Choose Fee account label
	 */
	Transfer_FeeAccountSectionTitle ("Transfer.FeeAccountSectionTitle"),

	/**
	 * Transfer form fee amount input title
	 */
	Transfer_FeeAmount ("Transfer.FeeAmount"),

	/**
	 * Transfer form amount field label
	 */
	Transfer_Form_Amount ("Transfer.Form.Amount"),

	/**
	 * Amount placeholder text
	 */
	Transfer_Form_AmountPlaceholder ("Transfer.Form.AmountPlaceholder"),

	/**
	 * Transfer form description field placeholder
	 */
	Transfer_Form_DescriptionPlaceholder ("Transfer.Form.DescriptionPlaceholder"),

	/**
	 * Transfer form destination field label
	 */
	Transfer_Form_Destination ("Transfer.Form.Destination"),

	/**
	 * Transfer form fee field label
	 */
	Transfer_Form_Fee ("Transfer.Form.Fee"),

	/**
	 * Transfer form fee amount input title
	 */
	Transfer_Form_FeeAmount ("Transfer.Form.FeeAmount"),

	/**
	 * Hint when anything over payoff amount
	 */
	Transfer_Form_Hint_PayoffExceeded ("Transfer.Form.Hint.PayoffExceeded"),

	/**
	 * Hint for amounts above the payment due
	 */
	Transfer_Form_Hint_ExtraToPrincipalPaymentDue ("Transfer.Form.Hint.ExtraToPrincipalPaymentDue"),

	/**
	 * Transfer form payment due field label
	 */
	Transfer_Form_PaymentDue ("Transfer.Form.PaymentDue"),

	/**
	 * Transfer form payoff amount field label
	 */
	Transfer_Form_PayoffAmount ("Transfer.Form.PayoffAmount"),

	/**
	 * Transfer form previous amount field label
	 */
	Transfer_Form_PreviousAmount ("Transfer.Form.PreviousAmount"),

	/**
	 * Transfer form save Transfer Checkbox
	 */
	Transfer_Form_SaveTransfer ("Transfer.Form.SaveTransfer"),

	/**
	 * Transfer form source field label
	 */
	Transfer_Form_Source ("Transfer.Form.Source"),
	/**
	 * Choose From account label
	 */
	Transfer_FromAccountSectionTitle ("Transfer.FromAccountSectionTitle"),

	/**
	 * Error message: No Accounts
	 */
	Transfer_NoAccounts ("Transfer.NoAccounts"),

	/**
	 * Perform saved transfer confirm message.
	 */
	Transfer_PerformSavedTransfer_ConfirmTransfer ("Transfer.PerformSavedTransfer.ConfirmTransfer"),
	/**
	 * Perform saved transfer message
	 */
	Transfer_PerformSavedTransfer_Message ("Transfer.PerformSavedTransfer.Message"),
	/**
	 * Perform saved transfer label
	 */
	Transfer_PerformSavedTransfer_Title ("Transfer.PerformSavedTransfer.Title"),

	/**
	 * Apply excess payoff to principal only view title
	 */
	Transfer_PrincipalOnly_Title ("Transfer.PrincipalOnly.Title"),

	/**
	 * Remaining free transfers label
	 */
	Transfer_RemainingFreeTransfers ("Transfer.RemainingFreeTransfers"),

	/**
	 * String indicating the Saved Transfer details label
	 */
	Transfer_SavedTransfer_Details ("Transfer.SavedTransfer.Details"),

	/**
	 * Saved transfer label
	 */
	Transfer_SavedTransfer_Label ("Transfer.SavedTransfer.Label"),

	/**
	 * Saved transfer error message
	 */
	Transfer_SavedTransfers_Error_GeneralError ("Transfer.SavedTransfers.Error.GeneralError"),

	/**
	 * Message indicating there are no saved transfers.
	 */
	Transfer_SavedTransfers_NoSavedTransfers ("Transfer.SavedTransfers.NoSavedTransfers"),
	/**
	 * Saved transfers subtitle
	 */
	Transfer_SavedTransfers_Subtitle ("Transfer.SavedTransfers.Subtitle"),
	/**
	 * Saved transfer label title
	 */
	Transfer_SavedTransfers_Title ("Transfer.SavedTransfers.Title"),

	/**
	 * String indicating the Save this Transfer label
	 */
	Transfer_SaveThisTransfer ("Transfer.SaveThisTransfer"),

	/**
	 * String encouraging the user to save the transaction.
	 */
	Transfer_SaveThisTransfer_Description ("Transfer.SaveThisTransfer.Description"),

	/**
	 * Navigation option
	 */
	Transfer_ScheduledTransfers_Title ("Transfer.ScheduledTransfers.Title"),

	/**
	 * Title for the group of items that enable the user to select the occurrence type for a monthly scheduled transfer.
	 */
	Transfer_ScheduledTransfers_MonthlyOccurrenceSelection_Title ("Transfer.ScheduledTransfers.MonthlyOccurrenceSelection.Title"),

	/**
	 * Scheduled transfers monthly on day of month subtitle
	 */
	Transfer_ScheduledTransfers_MonthlyOccurrenceByDayOfMonth_Subtitle ("Transfer.ScheduledTransfers.MonthlyOccurrenceByDayOfMonth.Subtitle"),

	/**
	 * Scheduled transfers monthly on day of month title
	 */
	Transfer_ScheduledTransfers_MonthlyOccurrenceByDayOfMonth_Title ("Transfer.ScheduledTransfers.MonthlyOccurrenceByDayOfMonth.Title"),

	/**
	 * Scheduled transfers monthly on week day subtitle
	 */
	Transfer_ScheduledTransfers_MonthlyOccurrenceByWeekday_Subtitle ("Transfer.ScheduledTransfers.MonthlyOccurrenceByWeekday.Subtitle"),

	/**
	 * Scheduled transfers monthly on week day title
	 */
	Transfer_ScheduledTransfers_MonthlyOccurrenceByWeekday_Title ("Transfer.ScheduledTransfers.MonthlyOccurrenceByWeekday.Title"),

	/**
	 * Transfer title
	 */
	Transfer_Title ("Transfer.Title"),

	/**
	 * Choose To account label
	 */
	Transfer_ToAccountSectionTitle ("Transfer.ToAccountSectionTitle"),

	/**
	 * Insufficient funds in fee account message
	 */
	Transfer_TransferFeeAccountInsufficientFunds ("Transfer.TransferFeeAccountInsufficientFunds"),

	/**
	 * Confirm transfer details fee value label
	 */
	Transfer_TransferFeeAmount ("Transfer.TransferFeeAmount"),

	/**
	 * Transfer select fee account
	 */
	Transfer_TransferFeeSelectAccount ("Transfer.TransferFeeSelectAccount"),

	/**
	 * Error message for transfer limit exceeded
	 */
	Transfer_TransferLimit ("Transfer.TransferLimit"),

	/**
	 * Transferring funds progress message
	 */
	Transfer_TransferringFundsProgress ("Transfer.TransferringFundsProgress"),

	/**
	 * Title of Receipt
	 */
	Transfer_TransferSuccess ("Transfer.TransferSuccess"),

	/**
	 * Cash Advance warning title label
	 */
	Transfer_Warning_CashAdvance_Title ("Transfer.Warning.CashAdvance.Title"),

	/**
	 * Cash Advance warning label
	 */
	Transfer_Warning_CashAdvance ("Transfer.Warning.CashAdvance"),

	/**
	 * Transfer Warning
	 */
	Transfer_WarningLoanPaymentAmount ("Transfer.WarningLoanPaymentAmount"),

	/**
	 * Transfer from message indicating that ACHTransfers are not allowed from the account.
	 */
	TransferChooseAccount_ACHTransferFromNotAllowed ("TransferChooseAccount.ACHTransferFromNotAllowed"),

	/**
	 * Transfer to message indicating that ACHTransfers are not allowed to the account.
	 */
	TransferChooseAccount_ACHTransferToNotAllowed ("TransferChooseAccount.ACHTransferToNotAllowed"),

	/**
	 * Message indicating an account needs to have a non zero balance or better to make transfer.
	 */
	TransferChooseAccount_ZeroBalanceAvailable ("TransferChooseAccount.ZeroBalanceAvailable"),

	/**
	 * Scheduled transfer receipt message.
	 */
	TransferReceipt_ScheduledTransferMessage ("TransferReceipt.ScheduledTransferMessage"),

	/**
	 * Error message indicating the device cannot be converted to an instance of user device
	 */
	UserDevices_CannotParseDevice ("UserDevices.CannotParseDevice"),

	/**
	 * View Disclosure Notice Button Label
	 */
	VerifyViewablePDF ("VerifyViewablePDF"),

	/**
	 * Informs the user a resource cannot be displayed based on the type of file provided.
	 */
	VerifyViewablePDF_InvalidText ("VerifyViewablePDF.InvalidText"),

	/**
	 * Title of a dialog preceding the PDF viewing.
	 */
	VerifyViewablePDF_Title ("VerifyViewablePDF.Title"),

	/**
	 * Welcome title for the login page
	 */
	Welcome_Login_Title ("Welcome.Login.Title"),
	/**
	 * Welcome Message
	 */
	Welcome_Title ("Welcome.Title"),

	/**
	 * Undefined is the last constant, and the semicolon after it ends the list of constants. A new
	 * constant placed after it needs that semicolon moved behind it, with a comma left here. Its
	 * key has no dot, unlike most keys in this enum. Order fixes ordinal() and the order of
	 * values(), so inserting a constant anywhere above shifts the ordinal of every later one, this
	 * one included. A stored key or name() survives such a change; a stored ordinal does not.
	 */
	Undefined("Undefined");



	/**
	 * This holds the resource key returned by toString(). It is assigned only in the constructor
	 * and never changed afterwards here. Each constant is a single shared instance, so this value
	 * is the same wherever the constant is used. Every constant passes a string literal, so the
	 * field is never null.
	 */
	private String mStringResource;

	/**
	 * An enum constructor is implicitly private. It runs once per constant while the enum class
	 * initializes, with the argument written beside each constant. No other code can create a
	 * StringResource or supply a different key.
	 */
	StringResource (String inStringResource)
	{
		// The key is stored exactly as written beside the constant, with no trimming or case
		// change. Spelling and case of the literal are therefore what toString() reports.
		mStringResource = inStringResource;
	}

	/**
	 * Convenience function to grab the format-string and value in one fell swoop.
	 * @return Either a formatted-string (pulled from the branding resources) or <code>null</code>
	 */
	public String getResourceValue ()
	{
		// null means no format arguments. The call resolves to the String[] overload, because the
		// no-argument one cannot take a parameter, and null is passed through to the lookup as
		// inArgs. Both overloads therefore share the same null return when no resources are
		// loaded.
		return getResourceValue( null );
	}

	/**
	 * Returns the resource key.
	 * @return The key of this string resource
	 */
	@Override
	public String toString ()
	{
		// This returns the dotted key, not the constant name, so string concatenation and
		// String.valueOf give the key too. For AboutUs_Header that is "AboutUs.Header", while
		// name() still gives "AboutUs_Header". StringResource.valueOf still expects the constant
		// name, so passing a key such as "AboutUs.Header" to it throws IllegalArgumentException
		// instead of finding the constant.
		return mStringResource;
	}

	/**
	 * Convenience function to grab the format-string and value in one fell swoop.
	 * @return Either a formatted-string (pulled from the branding resources) or <code>null</code>
	 */
	public String getResourceValue (String... inArgs)
	{
		// The static field is read once into a local, so the null check and the lookup below use
		// the same reference. If SessionState.stringResources is reassigned between the two, for
		// example from another thread, the check still guards the object that is actually called.
		// Reading the field twice would lose that.
		StringResources tempResources = SessionState.stringResources;

		// With no string resources in the session, the result is null. It is not the key and not
		// any fallback text. Callers that display the value must handle null themselves. Otherwise
		// the lookup gets this constant, not its key string, together with the caller's arguments
		// unchanged.
		if ( tempResources != null )
			return tempResources.getStringResource( this, inArgs );
		else
			return null;
	}
}
