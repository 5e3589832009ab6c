/*
 * Builds the Feature object for a requested FeatureType and answers whether the current session
 * may use a tiered-access feature. createFeature swaps a null or Unknown type for Accounts, then
 * switches on the type to construct a new Feature subclass. It passes the Android Context only to
 * the constructors that take one. isFeatureAllowed reads the permission list shared through
 * SessionState and treats a feature as allowed unless its first matching entry says otherwise.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity;

import android.content.Context;

import com.dalvano.MobileBanking.LinkedAccountsVerifyAccount;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AboutUs;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountOpeningsJoinCU;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Accounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AutoLoanCalculator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BetterLobby;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayBillMatrix;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardAlerts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControl;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Cardlytics;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDeposit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckFree;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckingRewards;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ContactUs;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DigitalWallet;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DocumentCenter;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EStatements;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EnrollmentRegister;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.FICOCreditScore;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.GoToMyCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Help;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LinkedAccounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LinkedAccountsAddAccount;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LinkedAccountsAddAccountConfirmation;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanApplication;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanOffers;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanPayment;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LocationSearch;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberAddressEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberAddresses;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberEmailEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberPhoneEdit;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MoneyDesktop;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MortgageApplication;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccessSettings;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Rates;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.RelevantSolutions;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SavvyMoney;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SendMoney;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Settings;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ThemeSelector;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Transfers;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TravelNotifications;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.WaveTwoAtmLocator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Welcome;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;
import com.dalvano.MobileBanking.SessionState;

public class FeatureFactory
{
	/**
	 * Returns a new instance on every call and caches nothing, so two calls with the same type
	 * give two separate objects; the context is only handed on, never used here.
	 */
	public static Feature createFeature(Context context, FeatureType featureType)
	{
		//if we do not have a featureType or our featureType is Unknown then let's use Accounts as the fallback
		if (featureType == null || featureType == FeatureType.Unknown){
			// This replacement has to happen before the switch, because switching on a null enum
			// throws NullPointerException; a null type therefore builds an Accounts feature, just
			// as Unknown does.
			featureType = FeatureType.Accounts;
		}

		switch(featureType)
		{
			// Most constants build the class of the same name. The exceptions are BillMatrix to
			// BillPayBillMatrix, JoinCreditUnion to AccountOpeningsJoinCU, Locations to
			// LocationSearch and RegisterAccount to EnrollmentRegister, so a new constant needs
			// its target class chosen explicitly.
			case AboutUs:
				return new AboutUs();
			case Accounts:
				return new Accounts();
			case AutoLoanCalculator:
				return new AutoLoanCalculator();
			case BetterLobby:
				return new BetterLobby();
			case BillMatrix:
				return new BillPayBillMatrix();
			case BillPay:
				return new BillPay();
			case CardAlerts:
				return new CardAlerts();
			case CardControl:
				// CardControl is built with the Context, as are the linked-account, LoanOffers,
				// member address, email and phone, Rates and WaveTwoAtmLocator features; every
				// other case uses a no-argument constructor.
				return new CardControl(context);
			case Cardlytics:
				return new Cardlytics();
			case CheckDeposit:
				return new CheckDeposit();
			case CheckFree:
				return new CheckFree();
			case CheckingRewards:
				return new CheckingRewards();
			case ContactUs:
				return new ContactUs();
			case DigitalWallet:
				return new DigitalWallet();
			case DocumentCenter:
				return new DocumentCenter();
			case EStatements:
				return new EStatements();
			case FICOCreditScore:
				return new FICOCreditScore();
			case GoToMyCard:
				return new GoToMyCard();
			case Help:
				return new Help();
			case JoinCreditUnion:
				return new AccountOpeningsJoinCU();
			case LinkedAccounts:
				return new LinkedAccounts(context);
			case LinkedAccountsAddAccount:
				return new LinkedAccountsAddAccount(context);
			case LinkedAccountsVerifyAccount:
				return new LinkedAccountsVerifyAccount(context);
			case LinkedAccountsAddAccountConfirmation:
				return new LinkedAccountsAddAccountConfirmation(context);
			case LoanApplication:
				return new LoanApplication();
			case LoanOffers:
				return new LoanOffers(context);
			case LoanPayment:
				return new LoanPayment();
			case Locations:
				return new LocationSearch();
			case MemberAddressEdit:
				return new MemberAddressEdit(context);
			case MemberAddresses:
				return new MemberAddresses(context);
			case MemberEmailEdit:
				return new MemberEmailEdit(context);
			case MemberPhoneEdit:
				return new MemberPhoneEdit(context);
			case MoneyDesktop:
				return new MoneyDesktop();
			case MortgageApplication:
				return new MortgageApplication();
			case QuickAccessSettings:
				return new QuickAccessSettings();
			case RegisterAccount:
				return new EnrollmentRegister();
			case Rates:
				return new Rates(context);
			case RelevantSolutions:
				return new RelevantSolutions();
			case SavvyMoney:
				return new SavvyMoney();
			case SendMoney:
				return new SendMoney();
			case Settings:
				return new Settings();
			case ThemeSelector:
				return new ThemeSelector();
			case Transfers:
				return new Transfers();
			case TravelNotifications:
				return new TravelNotifications();
			case WaveTwoAtmLocator:
				return new WaveTwoAtmLocator(context);
			case Welcome:
				return new Welcome();
			default:
			{
				// Reached only for constants not listed above, since Unknown was already turned
				// into Accounts; instead of null it returns a plain Feature whose type is set to
				// Unknown.
				Feature feature = new Feature();
				feature.setFeatureType(FeatureType.Unknown);

				return feature;
			}
		}
	}

	/**
	 * Scans SessionState.tieredPermissions in order and lets the first entry whose feature is tap
	 * decide, giving true only when that entry's access level is Allowed. For example, a list
	 * whose first entry for tap has any other level yields false, while a list with no entry for
	 * tap yields true.
	 */
	public static boolean isFeatureAllowed(TieredAccessPermission.TieredAccessFeature tap)
	{
		//features without a matching permission entry are allowed
		boolean featureAllowed = true;

		// A null list means no permissions are loaded, and every feature is then reported as
		// allowed.
		if(SessionState.tieredPermissions != null)
		{
			for(TieredAccessPermission permission : SessionState.tieredPermissions)
			{
				if(permission.getFeature() == tap)
				{
					featureAllowed = (permission.getAccessLevel() == TieredAccessPermission.AccessLevel.Allowed);

					// Stopping here means later entries for the same feature are ignored, even if
					// they carry a different access level.
					break;
				}
			}
		}

		return featureAllowed;
	}
}
