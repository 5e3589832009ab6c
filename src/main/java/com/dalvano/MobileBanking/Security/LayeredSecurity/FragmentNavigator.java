/*
 * Turns a deep-link URI into a screen, adding a sign-in step when the feature's security rule asks
 * for one. navigateToUri maps a null URI to the accounts link and handles logout. It then calls
 * prepareFeature, which stores the URI, a Feature and its sign-in action in SessionState. A
 * FeatureAuthorizer built from that action picks an authentication method. With no method,
 * showDefaultFeature goes straight to resolveFragment; otherwise a token, PIN, password or login
 * screen is shown. resolveFragment reads SessionState and config flags to build the feature's
 * fragment and reports it through Callback, either at once or from a LandingPageLoader thread.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.TravelNotificationsWebFragment;
import com.dalvano.MobileBanking.CNFragmentMemberAddressForm;
import com.dalvano.MobileBanking.CNFragmentMemberEmailEdit;
import com.dalvano.MobileBanking.ChangeAddressesFragment;
import com.dalvano.MobileBanking.ResponsiveScreenFragment;
import com.dalvano.MobileBanking.AutoLoanCalculatorFragment;
import com.dalvano.MobileBanking.FragmentBillPay;
import com.dalvano.MobileBanking.FragmentBillPayLegacy;
import com.dalvano.MobileBanking.FragmentCardlytics;
import com.dalvano.MobileBanking.FragmentChangeAddress;
import com.dalvano.MobileBanking.FragmentChangeEmail;
import com.dalvano.MobileBanking.FragmentChangePassword;
import com.dalvano.MobileBanking.AtmLocatorFragment;
import com.dalvano.MobileBanking.LoginPasswordFragment;
import com.dalvano.MobileBanking.BetterLobbyFragment;
import com.dalvano.MobileBanking.WebLoginFragment;
import com.dalvano.MobileBanking.AboutUsFragment;
import com.dalvano.MobileBanking.EnrollmentFragment;
import com.dalvano.MobileBanking.FicoCreditScoreFragment;
import com.dalvano.MobileBanking.RatesFragment;
import com.dalvano.MobileBanking.CheckFreeWebViewFragment;
import com.dalvano.MobileBanking.ThemeSelectorFragment;
import com.dalvano.MobileBanking.FragmentContactUs;
import com.dalvano.MobileBanking.FragmentForgotPassword;
import com.dalvano.MobileBanking.AboutUsHelpFragment;
import com.dalvano.MobileBanking.RelevantSolutionsFragment;
import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountOpeningsJoinCU;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AutoLoanCalculator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayBusinessBillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardAlerts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControl;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlLanding;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Cardlytics;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangeAddressMultiple;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangeEmail;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangePassword;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDeposit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckFree;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckingRewards;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ConnectNative;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ContactUs;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DigitalWallet;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DocumentCenter;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.FICOCreditScore;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ForgotUsername;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.GoToMyCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LinkedAccounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanApplication;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanOffers;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanPayment;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberAddressAdd;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberAddressEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberEmailEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberPhoneEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MoneyDesktop;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MortgageApplication;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.RelevantSolutions;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SavvyMoney;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SendMoney;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.WaveTwoAtmLocator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Welcome;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.AuthenticationMethod;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.ActionType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;
import com.dalvano.MobileBanking.CreditScoreWebFragment;
import com.dalvano.MobileBanking.AccountsFragment;
import com.dalvano.MobileBanking.PinFragment;
import com.dalvano.MobileBanking.ForgotUsernameFragment;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.GoToMyCardFragment;
import com.dalvano.MobileBanking.CheckCaptureScreen;
import com.dalvano.MobileBanking.LoanApplicationFragment;
import com.dalvano.MobileBanking.SendMoneyFragment;
import com.dalvano.MobileBanking.LoanOffersFragment;
import com.dalvano.MobileBanking.LoanPaymentWebFragment;
import com.dalvano.MobileBanking.SettingsFragment;
import com.dalvano.MobileBanking.JoinCreditUnionFragment;
import com.dalvano.MobileBanking.LinkedAccountsFragment;
import com.dalvano.MobileBanking.LocationSearchMapFragment;
import com.dalvano.MobileBanking.LinkedAccountsAddAccountFragment;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.LinkedAccountsConfirmationFragment;
import com.dalvano.MobileBanking.MemberAddressesFragment;
import com.dalvano.MobileBanking.RewardsWebViewFragment;
import com.dalvano.MobileBanking.BillPaySelectAccountFragment;
import com.dalvano.MobileBanking.LinkedAccountsVerifyFragment;
import com.dalvano.MobileBanking.AccountSummaryFragment;
import com.dalvano.MobileBanking.ContactUsFragment;
import com.dalvano.MobileBanking.MemberPhoneEditFragment;
import com.dalvano.MobileBanking.MoneyDesktopFragment;
import com.dalvano.MobileBanking.MortgageApplicationFragment;
import com.dalvano.MobileBanking.DocumentCenterFragment;
import com.dalvano.MobileBanking.TransferFragment;
import com.dalvano.MobileBanking.TransfersDashboardFragment;
import com.dalvano.MobileBanking.CardAlertsFragment;
import com.dalvano.MobileBanking.LoginFragment;
import com.dalvano.MobileBanking.CardControlRegistrationFragment;
import com.dalvano.MobileBanking.EStatementsFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Holds no instance state: every member is static and works through the static SessionState fields
 * deeplinkUri, feature, featureAction and currentFragment, so each navigation overwrites the state
 * left by the one before it.
 */
public class FragmentNavigator {
    /**
     * Simple class name, in the usual form of an Android log tag.
     */
    static final String TAG = FragmentNavigator.class.getSimpleName();

    /**
     * Builds the fragment for feature and passes it to callback. Each case reports once: a
     * fragment, null when the feature's config disables it, or, in the default case, onNoFragment
     * for types with no screen here. The cases that call resolveFragmentAsync hand the callback to
     * a background loader instead, so a caller cannot assume the callback has run when this method
     * returns.
     */
    private static void resolveFragment(Context context, Feature feature, Callback callback) {
        FeatureType featureType = feature.getFeatureType();
        // A feature with a null type is treated as Accounts, so a typeless feature still ends on
        // an accounts screen.
        switch (featureType == null ? FeatureType.Accounts : featureType) {
            case Accounts:
                // Accounts is never gated to null; the flag only chooses between the full accounts
                // screen and the summary screen.
                if (AppConfig.accountsEnabled) {
                    callback.onFragmentReady(AccountsFragment.newInstance());
                }
                else {
                    callback.onFragmentReady(AccountSummaryFragment.newInstance());
                }
                break;
            case BetterLobby:
                callback.onFragmentReady(com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BetterLobby.getConfig().isEnabled() ? BetterLobbyFragment.newInstance() : null);
                break;
            case BillPay:
                // The account selector is checked first: when it is on,
                // BillPaySelectAccountFragment wins even if the new interface is also enabled. All
                // three branches still give null when BillPay.IsEnabled() is false. For example,
                // selector off, new interface on and bill pay disabled gives null.
                if (BillPayBusinessBillPay.getConfig().shouldShowAccountSelector()) {
                    callback.onFragmentReady(BillPay.IsEnabled() ? BillPaySelectAccountFragment.newInstance() : null);
                }
                else if (BillPay.getConfig().isNewBillPayInterfaceEnabled()) {
                    callback.onFragmentReady(BillPay.IsEnabled() ? FragmentBillPay.newInstance() : null);
                } else {
                    callback.onFragmentReady(BillPay.IsEnabled() ? FragmentBillPayLegacy.newInstance() : null);
                }
                break;
            case CheckDeposit:
                // Reads SessionState.deeplinkUri, which prepareFeature set for this navigation, so
                // the capture screen receives the link that opened it.
                callback.onFragmentReady(CheckDeposit.IsEnabled() ? CheckCaptureScreen.newInstance(SessionState.deeplinkUri) : null);
                break;
            case CheckFree:
                callback.onFragmentReady(CheckFree.getConfig().isEnabled() ? CheckFreeWebViewFragment.newInstance() : null);
                break;
            case Transfers:
                // Neither branch is gated to null. The flag picks the dashboard or the single
                // transfer screen, and both are built from the stored deep link.
                if (AppConfig.transfersEnabled)
                {
                    callback.onFragmentReady(TransfersDashboardFragment.createFromUri(SessionState.deeplinkUri));
                }
                else
                {
                    callback.onFragmentReady(TransferFragment.newInstanceWithDeeplink(SessionState.deeplinkUri));
                }
                break;
            case SendMoney:
                callback.onFragmentReady(SendMoney.getConfig().isEnabled() ? SendMoneyFragment.newInstance() : null);
                break;
            case MoneyDesktop:
                callback.onFragmentReady(MoneyDesktop.getConfig().isEnabled() ? MoneyDesktopFragment.newInstance() : null);
                break;
            case SavvyMoney:
                callback.onFragmentReady(SavvyMoney.getConfig().isEnabled() ? CreditScoreWebFragment.newInstance() : null);
                break;
            case CheckingRewards:
                callback.onFragmentReady(CheckingRewards.getConfig().isEnabled() ? RewardsWebViewFragment.newInstance() : null);
                break;
            case DocumentCenter:
                callback.onFragmentReady(DocumentCenter.getConfig().isEnabled() ? DocumentCenterFragment.newInstance() : null);
                break;
            case EStatements:
                callback.onFragmentReady(com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EStatements.IsEnabled() ? EStatementsFragment.newInstance() : null);
                break;
            case CardAlerts:
                callback.onFragmentReady(CardAlerts.getConfig().isEnabled() ? CardAlertsFragment.newInstance() : null);
                break;
            case Cardlytics:
                callback.onFragmentReady(Cardlytics.getConfig().isEnabled() ? FragmentCardlytics.newInstance() : null);
                break;
            case DigitalWallet:
                // When enabled, the digital wallet screen is resolved on a background thread from
                // the feature passed in. When disabled, null is delivered at once on the calling
                // thread.
                if (DigitalWallet.getConfig().isEnabled())
                {
                    resolveFragmentAsync(context, feature, callback);
                }
                else
                {
                    callback.onFragmentReady(null);
                }
                break;
            case RelevantSolutions:
                callback.onFragmentReady(RelevantSolutions.getConfig().isEnabled() ? RelevantSolutionsFragment.newInstance() : null);
                break;
            case LoanApplication:
                callback.onFragmentReady(LoanApplication.getConfig().isLoanApplicationEnabled() ? LoanApplicationFragment.newInstance() : null);
                break;
            case MortgageApplication:
                callback.onFragmentReady(MortgageApplication.getConfig().isMortgageApplicationEnabled() ? MortgageApplicationFragment.newInstance() : null);
                break;
            case LoanPayment:
                callback.onFragmentReady(LoanPayment.getConfig().isEnabled() ? LoanPaymentWebFragment.newInstance() : null);
                break;
            case AutoLoanCalculator:
                callback.onFragmentReady(AutoLoanCalculator.getConfig().isEnabled() ? AutoLoanCalculatorFragment.newInstance() : null);
                break;
            case TravelNotifications:
                callback.onFragmentReady(com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TravelNotifications.IsEnabled() ? TravelNotificationsWebFragment.newInstance() : null);
                break;
            case Locations:
            case WaveTwoAtmLocator:
                // Locations and WaveTwoAtmLocator share one builder, so the screen shown depends
                // only on WaveTwoAtmLocator's config, not on which of the two hosts was linked.
                Fragment fragment = createLocationsFragment(context);
                callback.onFragmentReady(fragment);
                break;
            case CardControl:
                // With any CN feature enabled, an enabled card control is resolved on a background
                // thread through a new CardControlLanding feature rather than the one passed in.
                // Without CN features it uses the registration fragment. In both paths a disabled
                // card control gives null.
                if (AppConfig.isAnyCnFeatureEnabled())
                {
                    if (CardControl.getConfig().isEnabled())
                    {
                        resolveFragmentAsync(context, new CardControlLanding(context), callback);
                    }
                    else
                    {
                        callback.onFragmentReady(null);
                    }
                }
                else
                {
                    callback.onFragmentReady(CardControl.getConfig().isEnabled() ? CardControlRegistrationFragment.newInstance() : null);
                }
                break;
            case GoToMyCard:
                callback.onFragmentReady(GoToMyCard.getConfig().isEnabled() ? GoToMyCardFragment.newInstance() : null);
                break;
            case QuickAccessSettings:
                callback.onFragmentReady(QuickAccess.IsEnabled() ? ResponsiveScreenFragment.newInstance() : null);
                break;
            case Settings:
                callback.onFragmentReady(com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Settings.IsEnabled(context) ? SettingsFragment.newInstance() : null);
                break;
            case MemberAddressEdit:
                // Built from the stored deep link, with no enabled check in this case;
                // MemberAddresses below is built the same way without a check.
                callback.onFragmentReady(CNFragmentMemberAddressForm.createFromDeepLink(context, SessionState.deeplinkUri));
                break;
            case MemberAddresses:
                callback.onFragmentReady(MemberAddressesFragment.newInstance(context));
                break;
            case MemberEmailEdit:
                callback.onFragmentReady(MemberEmailEdit.getConfig().isEnabled() ? CNFragmentMemberEmailEdit.newInstance(context) : null);
                break;
            case MemberPhoneEdit:
                callback.onFragmentReady(MemberPhoneEdit.getConfig().isEnabled() ? MemberPhoneEditFragment.newInstance(context) : null);
                break;
            case ChangePassword:
                callback.onFragmentReady(ChangePassword.getConfig().isEnabled() ? FragmentChangePassword.newInstance() : null);
                break;
            case FICOCreditScore:
                callback.onFragmentReady(FICOCreditScore.getConfig().isEnabled() ? FicoCreditScoreFragment.newInstance() : null);
                break;
            case ThemeSelector:
                // Gated by the ConnectNative config's theme-selector flag rather than by a feature
                // config of its own.
                callback.onFragmentReady(ConnectNative.getConfig().isThemeSelectorEnabled() ? ThemeSelectorFragment.newInstance() : null);
                break;
            case Rates:
                callback.onFragmentReady(com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Rates.getConfig().isEnabled() ? RatesFragment.newInstance(context) : null);
                break;
            case LinkedAccounts:
                // All four linked-accounts cases share LinkedAccounts' enabled flag; only the
                // verify screen also takes the stored deep link.
                callback.onFragmentReady(LinkedAccounts.getConfig().isEnabled() ? LinkedAccountsFragment.newInstance(context) : null);
                break;
            case LinkedAccountsAddAccount:
                callback.onFragmentReady(LinkedAccounts.getConfig().isEnabled() ? LinkedAccountsAddAccountFragment.newInstance(context) : null);
                break;
            case LinkedAccountsAddAccountConfirmation:
                callback.onFragmentReady(LinkedAccounts.getConfig().isEnabled() ? LinkedAccountsConfirmationFragment.newInstance(context) : null);
                break;
            case LinkedAccountsVerifyAccount:
                callback.onFragmentReady(LinkedAccounts.getConfig().isEnabled() ? LinkedAccountsVerifyFragment.newInstance(context, SessionState.deeplinkUri) : null);
                break;
            case LoanOffers:
                callback.onFragmentReady(LoanOffers.getConfig().isEnabled() ? LoanOffersFragment.newInstance(context) : null);
                break;
            case AboutUs:
                // AboutUs, ForgotPassword, RegisterAccount and Help return their fragments with no
                // config check, so they never give null.
                callback.onFragmentReady(AboutUsFragment.newInstance());
                break;
            case ForgotPassword:
                callback.onFragmentReady(FragmentForgotPassword.newInstance());
                break;
            case RegisterAccount:
                callback.onFragmentReady(EnrollmentFragment.newInstance());
                break;
            case Help:
                callback.onFragmentReady(AboutUsHelpFragment.newInstance());
                break;
            case ContactUs:

                // The config flag picks the newer ContactUsFragment (created with false) or the
                // older FragmentContactUs; neither path gives null.
                if(ContactUs.getConfig().shouldUseNewContactUs())
                {
                    callback.onFragmentReady(ContactUsFragment.newInstance(false));
                }
                else
                {
                    callback.onFragmentReady(FragmentContactUs.newInstance());
                }
                break;
            case ChangeAddress:
                // With CN features on, MemberAddressAdd's multiple-address flag is checked first,
                // then MemberAddressEdit's enabled flag, and each resolves on a background thread
                // with a freshly built Feature. Without CN features, only MemberAddressEdit's
                // flags are read, through createChangeAddressFragment. Example: CN on, multiple
                // addresses off and edit enabled resolves through MemberAddressEdit on a
                // background thread.
                if (AppConfig.isAnyCnFeatureEnabled())
                {
                    if (MemberAddressAdd.getConfig().isMultipleAddressesEnabled())
                    {
                        resolveFragmentAsync(context, new ChangeAddressMultiple(context), callback);
                    }
                    else if (MemberAddressEdit.getConfig().isEnabled())
                    {
                        resolveFragmentAsync(context, new MemberAddressEdit(context), callback);
                    }
                    else
                    {
                        callback.onFragmentReady(null);
                    }
                }
                else
                {
                    Fragment changeAddressFragment = MemberAddressEdit.getConfig().isEnabled() ? createChangeAddressFragment(context) : null;
                    callback.onFragmentReady(changeAddressFragment);
                }
                break;
            case ChangeEmail:
                callback.onFragmentReady(ChangeEmail.getConfig().isEnabled() ? FragmentChangeEmail.newInstance() : null);
                break;
            case ForgotUsername:
                callback.onFragmentReady(ForgotUsername.getConfig().isEnabled() ? ForgotUsernameFragment.newInstance() : null);
                break;
            case JoinCreditUnion:
                callback.onFragmentReady(AccountOpeningsJoinCU.getConfig().isEnabled() ? JoinCreditUnionFragment.newInstance() : null);
                break;
            case Welcome:
                callback.onFragmentReady(Welcome.getConfig().isEnabled() ? WebLoginFragment.newInstance() : null);
                break;
            // Types with no case here end in onNoFragment rather than a null fragment, which keeps
            // "no screen for this type" apart from "screen disabled".
            default:
                callback.onNoFragment();
                break;
        }
    }

    /**
     * Stores the navigation target in SessionState: the URI, a Feature from FeatureFactory for the
     * host's type, and the sign-in action that FeatureAuthorizer reads later. featureAction is
     * reset to null first, so types without a case below, such as AboutUs, ContactUs,
     * ChangeAddress, ChangePassword or Welcome, leave it null.
     */
    public static void prepareFeature(Context context, Uri uri) {
        // Only the host picks the type. The rest of the URI stays available through deeplinkUri
        // for the fragments that read it.
        FeatureType featureType = FeatureType.getFeatureType(uri.getHost());

        // The URI must be stored before the switch below and before resolveFragment runs.
        // CheckDeposit, Transfers, MemberAddressEdit and LinkedAccountsVerifyAccount build their
        // fragments from SessionState.deeplinkUri rather than from a parameter.
        SessionState.deeplinkUri = uri;
        // Created before the switch so that each case can ask this feature for its action.
        SessionState.feature = FeatureFactory.createFeature(context, featureType);
        // Cleared on every call so that an action from an earlier navigation cannot carry over to
        // a type that sets none.
        SessionState.featureAction = null;
        // An unknown host falls back to the accounts (createFeature), and so to their sign-in too.
        switch (featureType == FeatureType.Unknown ? FeatureType.Accounts : featureType) {
            case Accounts:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.AccountsLogin);
                break;
            case BetterLobby:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.BetterLobbyLogin);
                break;
            case BillPay:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.BillPayLogin);
                break;
            case CheckDeposit:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.CheckDepositLogin);
                break;
            case CheckFree:
                // CheckFree asks its feature for BillPayLogin, the same action type bill pay uses.
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.BillPayLogin);
                break;
            case Transfers:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.TransfersLogin);
                break;
            case SendMoney:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SendMoneyLogin);
                break;
            case MoneyDesktop:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.MoneyDesktopLogin);
                break;
            case SavvyMoney:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SavvyMoneyLogin);
                break;
            case CheckingRewards:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.CheckingRewardsOffersLogin);
                break;
            case DocumentCenter:
                // Document center asks for EStatementsLogin, the same action type as EStatements.
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.EStatementsLogin);
                break;
            case EStatements:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.EStatementsLogin);
                break;
            case CardAlerts:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.CardAlertsLogin);
                break;
            case Cardlytics:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.CardlyticsOffersLogin);
                break;
            case DigitalWallet:
                // Digital wallet is authorized with the CardControlLogin action type, like card
                // control.
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.CardControlLogin);
                break;
            case RelevantSolutions:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.RelevantSolutionsOffersLogin);
                break;
            case LoanApplication:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.LoanApplicationLogin);
                break;
            case MortgageApplication:
                // Mortgage application shares the LoanApplicationLogin action type with loan
                // application.
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.LoanApplicationLogin);
                break;
            case LoanPayment:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.LoanPaymentLogin);
                break;
            case AutoLoanCalculator:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.AutoLoanCalculatorLogin);
                break;
            case TravelNotifications:
                // Travel notifications, quick access settings, settings, theme selector and the
                // member address, email and phone screens all use SettingsLogin.
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SettingsLogin);
                break;
            case Locations:
                // Locations, WaveTwoAtmLocator and Rates set no action. They only rebuild the
                // feature for the same type createFeature was already given above, so
                // featureAction stays null and FeatureAuthorizer receives null for them.
                SessionState.feature = FeatureFactory.createFeature(context, FeatureType.Locations);
                break;
            case WaveTwoAtmLocator:
                SessionState.feature = FeatureFactory.createFeature(context, FeatureType.WaveTwoAtmLocator);
                break;
            case CardControl:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.CardControlLogin);
                break;
            case GoToMyCard:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.GoToMyCardLogin);
                break;
            case QuickAccessSettings:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SettingsLogin);
                break;
            case Settings:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SettingsLogin);
                break;
            case MemberAddressEdit:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SettingsLogin);
                break;
            case MemberAddresses:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SettingsLogin);
                break;
            case MemberEmailEdit:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SettingsLogin);
                break;
            case MemberPhoneEdit:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SettingsLogin);
                break;
            case FICOCreditScore:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.FicoCreditScoreLogin);
                break;
            case ThemeSelector:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.SettingsLogin);
                break;
            case Rates:
                SessionState.feature = FeatureFactory.createFeature(context, FeatureType.Rates);
                break;
            case LinkedAccounts:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.LinkedAccountsLogin);
                break;
            case LinkedAccountsAddAccount:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.LinkedAccountsLogin);
                break;
            case LinkedAccountsAddAccountConfirmation:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.LinkedAccountsLogin);
                break;
            case LinkedAccountsVerifyAccount:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.LinkedAccountsLogin);
                break;
            case LoanOffers:
                SessionState.featureAction = SessionState.feature.getFeatureAction(ActionType.LoanOffersLogin);
                break;
        }
    }

    /**
     * Same as navigateToUri with nothing added to the back stack.
     */
    public static void navigate(ActivityMobileBanking activity, Uri uri) {
        navigateToUri(activity, uri, false);
    }

    /**
     * Entry point for a deep link. It prepares the feature, asks the authorizer which method
     * applies, and then either shows the feature, hands off to the Authenticator, or shows a PIN,
     * password or login screen titled for that feature.
     */
    public static void navigateToUri(ActivityMobileBanking activity, Uri uri, boolean addToBackStack) {
        // A null URI falls back to the accounts deep link from string resources, so passing null
        // opens accounts.
        uri = (uri == null) ? Uri.parse(activity.getString(R.string.Deeplink_Accounts)) : uri;
        String host = uri.getHost();
        // Logout is handled before prepareFeature, so SessionState.deeplinkUri, feature and featureAction
        // are left as they were.
        if (host.equalsIgnoreCase("logout")) {
            activity.logoutWithMessage(null);
            return;
        }

        // Must run before the authorizer is built, because FeatureAuthorizer is given the
        // featureAction this call stores.
        prepareFeature(activity, uri);

        FeatureAuthorizer featureAuthorizer = new FeatureAuthorizer(activity, SessionState.featureAction);
        // findApplicableRule picks the rule for the stored action and findMethodToEnroll turns it
        // into the method to ask for; both the authorizer's verdict and this method decide the
        // path below.
        AuthenticationMethod method = featureAuthorizer.findMethodToEnroll(featureAuthorizer.findApplicableRule());

        // When the authorizer says the feature cannot be used, or gives no method, or gives
        // MethodType.None, no sign-in screen is shown and showDefaultFeature resolves the current
        // SessionState.feature at once.
        if (!featureAuthorizer.canUseFeature() || method == null || method.getMethodType() == MethodType.None) {
            showDefaultFeature(activity, addToBackStack);
            return;
        }

        // In the code below this flag only controls whether
        // LoginPasswordFragment shows its fingerprint button. It stays true for Biometric and is
        // cleared only by the default branch.
        boolean showFingerprintButton = true;
        Authenticator authenticator = new Authenticator(activity);
        switch (method.getMethodType()) {
            // Token hands the flow to the Authenticator and returns, so no login screen is pushed
            // here.
            case Token:
                authenticator.authenticate(MethodType.Token);
                return;
            case PIN:
                // If a PIN screen is already showing, only its title changes to the new feature,
                // so no second PinFragment is pushed.
                if (SessionState.currentFragment instanceof PinFragment) {
                    ((PinFragment)SessionState.currentFragment).setTitle(SessionState.feature.getFeatureTitle());
                    return;
                }

                activity.navigateToFragment(PinFragment.newInstance(), addToBackStack);
                return;
            case Biometric:
                // Biometric starts the prompt and then falls through to the password screens
                // below, with the fingerprint button visible.
                authenticator.authenticateBiometric();
                break;
            default:
                // Any other method reaches the login screens with the fingerprint button hidden.
                showFingerprintButton = false;
                break;
        }

        // A returning user gets the password-only screen. That means saved preferences, a saved
        // username, and either quick-access enrollment or a remembered username with a display
        // name. Everyone else gets the full login screen. Example: username saved and remembered,
        // display name null and not enrolled in quick access gives LoginFragment.
        if (AppPreferences.getActivePreferences(activity) != null &&
                AppPreferences.getUsername(activity) != null &&
                (QuickAccess.isEnrolled(activity) ||
                        (AppPreferences.isUsernameRemembered(activity) && AppPreferences.getDisplayName(activity) != null)))
                        {
            // Reusing the visible password screen updates its title and fingerprint button in
            // place instead of pushing a duplicate.
            if (SessionState.currentFragment instanceof LoginPasswordFragment) {
                ((LoginPasswordFragment)SessionState.currentFragment).setTitle(SessionState.feature.getFeatureTitle());
                ((LoginPasswordFragment)SessionState.currentFragment).setFingerprintButtonVisible(showFingerprintButton);
            }
            else {
                // Progress is shown only when a new LoginPasswordFragment is pushed; the
                // LoginFragment path does not call showProgress.
                activity.showProgress();
                activity.navigateToFragment(LoginPasswordFragment.newInstance(showFingerprintButton, false), addToBackStack);
            }
        } else {
            if (SessionState.currentFragment instanceof LoginFragment) {
                ((LoginFragment)SessionState.currentFragment).setTitle(SessionState.feature.getFeatureTitle());
            }
            else {
                activity.navigateToFragment(LoginFragment.newInstance(), addToBackStack);
            }
        }
    }

    /**
     * Shows the screen for SessionState.feature with no sign-in step. Progress goes up before
     * resolveFragment, which may finish on a background thread. FragmentNavigationCallback gets
     * the result along with the back-stack choice.
     */
    public static void showDefaultFeature(ActivityMobileBanking activity, boolean addToBackStack) {
        activity.showProgress();
        resolveFragment(activity, SessionState.feature, new FragmentNavigationCallback(activity, addToBackStack));
    }

    /**
     * Called only from the ChangeAddress case when no CN feature is enabled. It chooses between
     * the multi-address and single-address screens by MemberAddressEdit's multiple-address flag.
     */
    private static Fragment createChangeAddressFragment(Context context)
    {
        if (MemberAddressEdit.getConfig().isMultipleAddressesEnabled())
        {
            return ChangeAddressesFragment.newInstance(context);
        }
        else
        {
            return FragmentChangeAddress.newInstance(context);
        }
    }

    /**
     * Uses the wave-two ATM locator when its config is enabled, otherwise the map search fragment
     * with an empty argument bundle. It never returns null, so the locations cases always give a
     * screen.
     */
    private static Fragment createLocationsFragment(Context context)
    {
        if(WaveTwoAtmLocator.getConfig().isEnabled())
        {
            return AtmLocatorFragment.newInstance(context);
        }

        return LocationSearchMapFragment.newInstance(new Bundle());
    }

    /**
     * Starts a new thread on every call and gives the feature, context and callback to a
     * LandingPageLoader. This method returns without waiting for that thread.
     */
    private static void resolveFragmentAsync(Context context, Feature feature, Callback callback)
    {
        new Thread(new LandingPageLoader(feature, context, callback)).start();
    }

    /**
     * Receives the outcome of resolveFragment: onFragmentReady with a fragment, or with null for a
     * disabled feature, or onNoFragment for types that have no screen in resolveFragment.
     */
    interface Callback {
        void onFragmentReady(Fragment fragment);
        void onNoFragment();
    }
}
