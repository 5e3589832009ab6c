/*
 * Shows the transaction history screen for one account: a header of balances, due dates and
 * shortcuts to other features, above a list of transactions grouped by date that loads more pages
 * as the user scrolls. newInstance packs the account into the arguments, and onActivityCreated
 * reads it back, wires the list and then either sends a history request or builds the list from a
 * reply it already has. Replies arrive in onReplyReceived. The first reply goes through setupList,
 * which adds the header and the adapter. Later replies, from paging or a change of card statement
 * period, go through applyReply, which appends to historyItems and rebuilds listEntries in place
 * before notifying the adapter. Nickname edits use a separate service call whose callback keeps
 * its progress notice up for at least 1.5 seconds.
 */
package com.dalvano.MobileBanking;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Adapters.HistoryRowAdapter;
import com.dalvano.MobileBanking.Adapters.Models.HistoryRow;
import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.AccountCreditCard;
import com.dalvano.MobileBanking.Data.Models.AccountLoan;
import com.dalvano.MobileBanking.Data.Models.AccountNickname;
import com.dalvano.MobileBanking.Data.Models.AccountShare;
import com.dalvano.MobileBanking.Data.Models.CreditCardSSOProvider;
import com.dalvano.MobileBanking.Data.Models.CreditCardThirdPartyDetails;
import com.dalvano.MobileBanking.Data.Types.CardInfoProvider;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.HistoryItem;
import com.dalvano.MobileBanking.JsonObjects.HistoryReply;
import com.dalvano.MobileBanking.JsonObjects.HistoryRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Accounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AccountsHistory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayBillMatrix;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Cardlytics;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CreditCardDetails;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.StopPayment;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.UpdateNicknamesRequest;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import org.jhfcu.MobileBanking.R;

public class HistoryFragment extends BaseFragment
		implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * The adapter on this list is wrapped in a HeaderViewListAdapter once setupList adds the
	 * header, and getHistoryAdapter unwraps it.
	 */
	private ListView historyList;
	private Account account;
	/**
	 * The latest history reply. It stays null until the first reply arrives, except for SBA loans,
	 * which get an empty one in onActivityCreated. configureHeader reads card figures from it.
	 */
	private HistoryReply historyReply;
	/**
	 * Paging token from the last reply. Null means there are no further pages, or that a request
	 * should start from the first page. requestNextPage does nothing while it is null.
	 */
	private String continueKey;
	/**
	 * Every item received so far, across all pages, in arrival order. buildListEntries turns it
	 * into rows.
	 */
	ArrayList<HistoryItem> historyItems;
	/**
	 * The rendered rows: date section headers and item rows. It stays null until setupList first
	 * builds it, and onReplyReceived uses that null to recognise the first load.
	 */
	ArrayList<HistoryRow> listEntries;
	/**
	 * Index of the selected card statement period, 0 to 3 in the order of the spinner items.
	 * requestHistory sends it as CardHistoryType.
	 */
	int cardPeriodIndex;
	private boolean cardOffersEnabled;

	/**
	 * Sets up the card-only controls: single-sign-on shortcuts, the statement period spinner and
	 * the disclaimer. setupList calls it only for card accounts with card history enabled, after
	 * the header exists, so the lookups by id can find their views.
	 */
	private void configureCardOptions() {
		int themeColor = BrandingColors.getThemeListColor(activity);

		CreditCardThirdPartyDetails thirdPartyDetails = account.getThirdPartyDetails();
		if (thirdPartyDetails != null) {
			ArrayList<CreditCardSSOProvider> providers = thirdPartyDetails.getSingleSignOn().getProviders();
			if (providers.size() > 0) {
				// Each Generic provider sets up the same More Details option, so duplicate
				// providers simply repeat the same work. Other provider kinds are ignored here.
				for (CreditCardSSOProvider p : providers) {
					if (p.getProvider() == CardInfoProvider.Generic) {
						ImageView iconView = (ImageView) rootView.findViewById(R.id.History_CardDetailsOption_Icon);
						iconView.setImageBitmap(FontIcons.createIconBitmap(activity, R.string.credit_card_blank, BrandingColors.getThemeAccentColor(activity)));

						TextView labelView = (TextView) rootView.findViewById(R.id.History_CardDetailsOption_Label);
						labelView.setText(StringResource.AccountHistory_MoreDetails.getResourceValue());

						LinearLayout cardDetails = (LinearLayout) rootView.findViewById(R.id.History_CardDetailsOption);
						cardDetails.setBackgroundColor(themeColor);
						cardDetails.setVisibility(View.VISIBLE);

						cardDetails.setOnClickListener(this);
					}
				}
			}
		}

		// The My Card Info option depends only on global configuration with the TMG provider, not
		// on this account's third-party details.
		if (CreditCardDetails.getMyCardInfoConfig().isEnabled() &&
				CreditCardDetails.getMyCardInfoConfig().getCardInfoProvider() == CardInfoProvider.TMG) {
			ImageView iconView = (ImageView) rootView.findViewById(R.id.History_MyCardInfoOption_Icon);
			iconView.setImageBitmap(
					FontIcons.createIconBitmap(activity, R.string.credit_card_blank, BrandingColors.getThemeAccentColor(activity)));

			TextView labelView = (TextView) rootView.findViewById(R.id.History_MyCardInfoOption_Label);
			labelView.setText(StringResource.MyCardInfo_Title.getResourceValue());

			LinearLayout myCardInfoLayout = (LinearLayout) rootView.findViewById(R.id.History_MyCardInfoOption);
			myCardInfoLayout.setBackgroundColor(themeColor);
			myCardInfoLayout.setVisibility(View.VISIBLE);

			myCardInfoLayout.setOnClickListener(this);
		}

		// The order of these items is the wire order. The selected position becomes
		// cardPeriodIndex and is sent as a string, so choosing the third item sends
		// CardHistoryType "2".
		String[] _items = new String[]{
				StringResource.AccountHistory_RecentActivity.getResourceValue(),
				StringResource.AccountHistory_CurrentStatement.getResourceValue(),
				StringResource.AccountHistory_TwoStatementsAgo.getResourceValue(),
				StringResource.AccountHistory_ThreeStatementsAgo.getResourceValue()
		};

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, _items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		Spinner dropdown = (Spinner) rootView.findViewById(R.id.History_CardPeriodSelector);
		dropdown.setAdapter(adapter);

		// This restores the period kept on the fragment when the view is rebuilt. Passing false
		// for animate makes the jump immediate.
		if (cardPeriodIndex != 0)
			dropdown.setSelection(cardPeriodIndex, false);

		dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				// The spinner also reports its initial or restored selection. This comparison
				// makes those reports no-ops, so only a real change reloads the history.
				if (cardPeriodIndex != i) {
					cardPeriodIndex = i;
					// Paging restarts from the first page of the new period. The rows are cleared
					// and the adapter is notified so the old period vanishes at once. Because
					// listEntries is not null, the reply is then appended by applyReply.
					continueKey = null;
					historyItems.clear();
					listEntries.clear();
					getHistoryAdapter().notifyDataSetChanged();

					requestHistory();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		rootView.findViewById(R.id.History_CardPeriodSelector_Container).setVisibility(View.VISIBLE);

		// An empty disclaimer string leaves its container in its layout default state.
		String cardDisclaimer = StringResource.Accounts_CreditCardDisclaimer.getResourceValue();
		if (!cardDisclaimer.isEmpty()) {
			rootView.findViewById(R.id.History_CardDisclaimer_Container).setVisibility(View.VISIBLE);
			TextView tv = (TextView) rootView.findViewById(R.id.History_CardDisclaimer);
			tv.setText(cardDisclaimer);
		}
	}

	/**
	 * Fills every header row from the account and, for cards, from the reply, and hides each row
	 * whose value is missing. It looks views up through rootView, so it only works after setupList
	 * has added the header view to the list. It also sets up the feature shortcuts, each of which
	 * routes taps to onClick.
	 */
	private void configureHeader() {
		int themeColor = BrandingColors.getThemeListColor(activity);

		final View editNickname = rootView.findViewById(R.id.AccountHistory_Header_EditNickname);
		if (Accounts.getConfig().canEditNicknames()) {
			editNickname.setBackgroundColor(themeColor);
			editNickname.findViewById(R.id.LISSSA_Icon).setVisibility(View.GONE);
			editNickname.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					showNicknameDialog();
				}
			});

			TextView label = (TextView) editNickname.findViewById(R.id.LISSSA_Label);
			label.setText(StringResource.Accounts_Nickname_ChangeAccountNicknameTitle.getResourceValue());

			editNickname.setVisibility(View.VISIBLE);
		} else {
			editNickname.setVisibility(View.GONE);
		}

		rootView.findViewById(R.id.AccountHistory_Header_Details).setBackgroundColor(themeColor);

		// BALANCE
		String balance = account.getBalance();
		// For cards with a reply, the reply's CurrentBalance replaces the account balance even
		// when it is null or empty, and in that case the row is hidden.
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString()) && historyReply != null)
			balance = historyReply.CurrentBalance;

		View balanceRow = rootView.findViewById(R.id.AccountHistory_Header_Balance);
		if (balance == null || balance.isEmpty()) {
			balanceRow.setVisibility(View.GONE);
		} else {
			TextView label = (TextView) balanceRow.findViewById(R.id.AccountHistory_Header_BalanceLabel);
			label.setText(StringResource.AccountHistory_BalanceTitle.getResourceValue());

			TextView value = (TextView) balanceRow.findViewById(R.id.AccountHistory_Header_BalanceValue);
			value.setText(AppUtils.formatCurrency(balance));
		}

		// AVAILABLE
		String available = account.getAvailable();
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString()) && historyReply != null)
			available = historyReply.Available;

		View availableRow = rootView.findViewById(R.id.AccountHistory_Header_Available);
		if (available == null || available.isEmpty()) {
			availableRow.setVisibility(View.GONE);
		} else {
			TextView label = (TextView) availableRow.findViewById(R.id.AccountHistory_Header_AvailableLabel);
			label.setText(StringResource.AccountHistory_AvailableTitle.getResourceValue());

			TextView value = (TextView) availableRow.findViewById(R.id.AccountHistory_Header_AvailableValue);
			value.setText(AppUtils.formatCurrency(available));

			ImageView infoIcon = (ImageView) rootView.findViewById(R.id.AccountHistory_Header_AvailableInfo);
			// Only share accounts with this option enabled get the info icon and a tappable row.
			// onClick shows the explanation for AccountHistory_Header_Available.
			if (Accounts.getConfig().shouldShowAvailableBalanceAdditionalMessage() &&
					account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Share.toString())) {
				availableRow.setOnClickListener(this);

				infoIcon.setImageBitmap(FontIcons.createIconBitmap(activity, "info_circle", BrandingColors.getThemePrimaryColor(activity)));
				infoIcon.setVisibility(View.VISIBLE);
			} else {
				infoIcon.setVisibility(View.GONE);
			}
		}

		// BOLD & ROWS
		if (balanceRow.getVisibility() != View.GONE &&
				availableRow.getVisibility() != View.GONE &&
				Accounts.getConfig().shouldShowAvailableBalanceInBoldFont()) {
			ViewGroup detailsView = (ViewGroup) rootView.findViewById(R.id.AccountHistory_Header_Details);

			detailsView.removeView(balanceRow);
			detailsView.removeView(availableRow);

			detailsView.addView(balanceRow, 0);
			detailsView.addView(availableRow, 0);
		}

		// MICR
		View micrRow = rootView.findViewById(R.id.AccountHistory_Header_MICR);

		String micrNumber = account.getMicrNumber();
		if (micrNumber == null || micrNumber.isEmpty()) {
			micrRow.setVisibility(View.GONE);
		} else {
			TextView label = (TextView) micrRow.findViewById(R.id.AccountHistory_Header_MICRLabel);
			TextView value = (TextView) micrRow.findViewById(R.id.AccountHistory_Header_MICRValue);

			label.setText(StringResource.AccountHistory_MicrNumber_Title.getResourceValue());
			value.setText(micrNumber);
		}

		// CREDIT LINE
		String creditLine = null;
		// The credit limit from the reply wins, with the account's own value as fallback. Only
		// card accounts show the row.
		if (historyReply != null) {
			creditLine = historyReply.CreditLimit;
		}
		if (creditLine == null || creditLine.isEmpty()) {
			creditLine = account.getCreditLimit();
		}

		View creditLineRow = rootView.findViewById(R.id.AccountHistory_Header_CreditLine);
		if (!account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString()) ||
				creditLine == null ||
				creditLine.isEmpty()) {
			creditLineRow.setVisibility(View.GONE);
		} else {
			TextView label = (TextView) creditLineRow.findViewById(R.id.AccountHistory_Header_CreditLineLabel);
			label.setText(StringResource.AccountHistory_CreditLineTitle.getResourceValue());

			TextView value = (TextView) creditLineRow.findViewById(R.id.AccountHistory_Header_CreditLineValue);
			value.setText(AppUtils.formatCurrency(creditLine));
		}

		// INTEREST RATE
		String interestRate = account.getInterestRate();

		View interestRateRow = rootView.findViewById(R.id.AccountHistory_Header_InterestRate);
		// The interest rate is shown as given, with no currency formatting, and only for loans.
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Loan.toString()) &&
				interestRate != null &&
				!interestRate.isEmpty()) {
			TextView label = (TextView) interestRateRow.findViewById(R.id.AccountHistory_Header_InterestRateLabel);
			label.setText(StringResource.Misc_InterestRate.getResourceValue());

			TextView value = (TextView) interestRateRow.findViewById(R.id.AccountHistory_Header_InterestRateValue);
			value.setText(interestRate);
		} else {
			interestRateRow.setVisibility(View.GONE);
		}

		// PAYOFF AMOUNT
		String payoffAmount = account.getPayoffAmount();

		View payoffAmountRow = rootView.findViewById(R.id.AccountHistory_Header_PayoffAmount);
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Loan.toString()) &&
				payoffAmount != null &&
				!payoffAmount.isEmpty()) {
			TextView label = (TextView) payoffAmountRow.findViewById(R.id.AccountHistory_Header_PayoffAmountLabel);
			label.setText(StringResource.AccountHistory_LoanPayoffAmountTitle.getResourceValue());

			TextView value = (TextView) payoffAmountRow.findViewById(R.id.AccountHistory_Header_PayoffAmountValue);
			value.setText(AppUtils.formatCurrency(payoffAmount));
		} else {
			payoffAmountRow.setVisibility(View.GONE);
		}

		// PAYMENT AMOUNT
		String paymentAmount = account.getPaymentAmount();

		View paymentAmountRow = rootView.findViewById(R.id.AccountHistory_Header_PaymentAmount);
		// The payment amount appears for any account type that has one. Cards label it as the
		// minimum due.
		if (paymentAmount == null || paymentAmount.isEmpty()) {
			paymentAmountRow.setVisibility(View.GONE);
		} else {
			TextView label = (TextView) rootView.findViewById(R.id.AccountHistory_Header_PaymentAmountLabel);

			if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString())) {
				label.setText(StringResource.AccountHistory_MinimumDueTitle.getResourceValue());
			} else {
				label.setText(StringResource.AccountHistory_PaymentTitle.getResourceValue());
			}

			TextView value = (TextView) rootView.findViewById(R.id.AccountHistory_Header_PaymentAmountValue);
			value.setText(AppUtils.formatCurrency(paymentAmount));
		}

		// PAYMENT REMAINING
		String paymentRemaining = account.getPaymentRemaining();

		View paymentRemainingRow = rootView.findViewById(R.id.AccountHistory_Header_PaymentRemaining);
		if (paymentRemaining == null || paymentRemaining.isEmpty()) {
			paymentRemainingRow.setVisibility(View.GONE);
		} else {
			TextView label = (TextView) paymentRemainingRow.findViewById(R.id.AccountHistory_Header_PaymentRemainingLabel);
			label.setText(StringResource.AccountHistory_PaymentDue_Title.getResourceValue());

			TextView value = (TextView) paymentRemainingRow.findViewById(R.id.AccountHistory_Header_PaymentRemainingValue);
			value.setText(AppUtils.formatCurrency(paymentRemaining));
		}

		// PAYMENT DUE
		String paymentDueDate = account.getPaymentDueDate();

		View paymentDueRow = rootView.findViewById(R.id.AccountHistory_Header_PaymentDue);
		// Loans always show the due row. Cards show it only when they have a date. The date is
		// expected as yyyyMMdd and shown as MMM d, yyyy, and a value that fails to parse is shown
		// raw.
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Loan.toString()) ||
				(account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString()) &&
						paymentDueDate != null &&
						!paymentDueDate.isEmpty())) {
			TextView label = (TextView) paymentDueRow.findViewById(R.id.AccountHistory_Header_PaymentDueLabel);
			label.setText(StringResource.Misc_DueDate.getResourceValue());

			TextView value = (TextView) paymentDueRow.findViewById(R.id.AccountHistory_Header_PaymentDueValue);
			// The text is only ever turned red here and is not reset. The header is freshly
			// inflated in setupList, so it starts at the layout's color.
			if (account.isPaymentPastDue()) {
				value.setTextColor(Color.RED);
			}

			try {
				String reformatted = AppUtils.reformatDate("yyyyMMdd", "MMM d, yyyy", paymentDueDate);
				value.setText(reformatted);
			} catch (ParseException e) {
				value.setText(paymentDueDate);
			}
		} else {
			paymentDueRow.setVisibility(View.GONE);
		}

		// Each shortcut below sets this fragment as its click listener, and onClick dispatches on
		// the view id. The LISSA_ title, subtitle and chevron ids are looked up inside each
		// shortcut's own view, because every shortcut reuses the same row layout.
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Loan.toString())) {
			if (BillPayBillMatrix.getConfig().isEnabled()) {
				View billMatrixMakePayment = rootView.findViewById(R.id.History_BillMatrixMakePayment);

				billMatrixMakePayment.setBackgroundColor(themeColor);
				billMatrixMakePayment.setVisibility(View.VISIBLE);
				billMatrixMakePayment.setOnClickListener(this);

				TextView title = (TextView) billMatrixMakePayment.findViewById(R.id.LISSA_Title);
				title.setText(StringResource.AccountHistory_MakePayment.getResourceValue());

				View subTitle = billMatrixMakePayment.findViewById(R.id.LISSA_SubTitle);
				subTitle.setVisibility(View.GONE);
			}
		}

		if (Cardlytics.getConfig().isEnabled()) {
			// cardOffersEnabled comes from the reply, so this option can appear only once a reply
			// has been received.
			if (cardOffersEnabled) {
				View cardOffers = rootView.findViewById(R.id.History_CardOffersOption);

				cardOffers.setBackgroundColor(themeColor);
				cardOffers.setVisibility(View.VISIBLE);
				cardOffers.setOnClickListener(this);

				TextView title = (TextView) cardOffers.findViewById(R.id.LISSA_Title);
				title.setText(StringResource.Cardlytics_Title.getResourceValue());

				View subTitle = cardOffers.findViewById(R.id.LISSA_SubTitle);
				subTitle.setVisibility(View.GONE);
			}
		}

		if (account.isAdvancePayLoan()) {
			if (account.isAdvancePayRolloverEligible()) {
				View rollover = rootView.findViewById(R.id.History_RolloverOption);

				rollover.setBackgroundColor(themeColor);
				rollover.setVisibility(View.VISIBLE);
				rollover.setOnClickListener(this);

				TextView title = (TextView) rollover.findViewById(R.id.LISSA_Title);

				// An in-progress rollover loses its chevron and uses the light font color. Tapping
				// it shows a toast in onClick instead of navigating.
				if (!account.isAdvancePayRolloverInProgress()) {
					title.setText(StringResource.AdvancedPayRollover_LoanTitle.getResourceValue());
				} else {
					rollover.findViewById(R.id.LISSA_ChevronRight).setVisibility(View.GONE);
					title.setText(StringResource.AdvancedPayRollover_LoanInProgress.getResourceValue());
					title.setTextColor(BrandingColors.getFontLightColor(activity));
				}

				View subTitle = rollover.findViewById(R.id.LISSA_SubTitle);
				subTitle.setVisibility(View.GONE);
			}
		}

		if (StopPayment.getConfig().isEnabled()) {
			if (account.isCheckingAccount()) {
				View stopPayment = rootView.findViewById(R.id.History_StopPaymentOption);

				stopPayment.setBackgroundColor(themeColor);
				stopPayment.setVisibility(View.VISIBLE);
				stopPayment.setOnClickListener(this);

				TextView title = (TextView) stopPayment.findViewById(R.id.LISSA_Title);
				title.setText(StringResource.StopPayment_Title.getResourceValue());

				View subTitle = stopPayment.findViewById(R.id.LISSA_SubTitle);
				subTitle.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Creates a new fragment for the provided account
	 */
	public static HistoryFragment newInstance(Account account) {
		// The feature object is set directly on the new instance. The account is put in the
		// arguments under the key "Account", which is the key onActivityCreated reads back.
		HistoryFragment fragment = new HistoryFragment();
		fragment.feature = new AccountsHistory();

		// Supply account as an argument.
		Bundle args = new Bundle();
		args.putParcelable("Account", account);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_history);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Reading the account from the arguments is a precondition. Without it the fragment throws
		// instead of showing an empty screen.
		account = (Account) arguments.getParcelable("Account");
		if (account == null)
			throw new IllegalArgumentException("Missing the ARG_ACCOUNT argument. Please provide an account to display history for.");

		activity.setTitle(getAccountTitle());

		// assign reference to all actual variables
		historyList = (ListView) rootView.findViewById(R.id.History_AccountHistoryListItems);
		historyList.setOnItemClickListener(this);
		historyList.setOnScrollListener(new HistoryPagingScrollListener(this, 3));

		// SBA loans skip the network request. The empty reply sends them straight to setupList,
		// and showEmptyState never shows the no-transactions message for them.
		if (account.isSBALoan()) {
			historyReply = new HistoryReply();
		}

		// When a request is already in flight, no second one is sent. When a reply is already
		// held, for example after the view is recreated, the list is rebuilt from it, and
		// setupList reuses the existing listEntries.
		if (historyReply == null && !requester.isInProgress()) {
			requestHistory();
		} else if (historyReply != null) {
			setupList(historyReply);
		}
	}

	/**
	 * The cast to HeaderViewListAdapter holds only because setupList adds a header before setting
	 * the adapter, and ListView then wraps the adapter. Before setupList runs, getAdapter returns
	 * null.
	 */
	final HistoryRowAdapter getHistoryAdapter() {
		return (HistoryRowAdapter) ((HeaderViewListAdapter) historyList.getAdapter()).getWrappedAdapter();
	}

	/**
	 * Shares and loans use the description, with the closed-account suffix appended when closed.
	 * Householding cards use the description without the account number. Any other account
	 * subclass gives a null title.
	 */
	private String getAccountTitle() {
		String accountTitle = null;

		if (account instanceof AccountShare) {
			accountTitle = account.getDescription();

			if (account.isClosed()) {
				accountTitle += StringResource.Accounts_AccountClosedAppendedMessage.getResourceValue();
			}
		} else if (account instanceof AccountLoan) {
			accountTitle = account.getDescription();

			if (account.isClosed()) {
				accountTitle += StringResource.Accounts_AccountClosedAppendedMessage.getResourceValue();
			}
		} else if (account instanceof AccountCreditCard) {
			if (account.isHouseholdingAccount())
				accountTitle = account.getDescriptionNoAccount();
			else
				accountTitle = account.getDescription();
		}

		return accountTitle;
	}

	/**
	 * Builds a request for the first page or the next one, depending on continueKey. For cards it
	 * also carries the selected statement period. The reply comes back through onReplyReceived.
	 */
	final void requestHistory() {
		Request request = new Request(AppConfig.webServiceUrl);
		request.RequestType = 6;
		request.HistoryRequest = new HistoryRequest();
		request.HistoryRequest.Suffix = getRequestSuffix();
		request.HistoryRequest.SubAccountType = account.getSubAccountType().toString();
		if (continueKey != null)
			request.HistoryRequest.ContinueKey = continueKey;

		// these shares are linked to a household, pass crossAccountId
		String crossAccountId = account.getHouseholdingAccountId();
		// The householding id is sent only when it parses as a positive integer. A non-numeric id
		// makes Integer.valueOf throw NumberFormatException.
		if (crossAccountId != null && !crossAccountId.isEmpty() && Integer.valueOf(crossAccountId) > 0) {
			request.HistoryRequest.HouseholdingAccountId = crossAccountId;
		}

		// Card History
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString())) {
			// With card history disabled, no request is sent. setupList(null) builds the header
			// and an empty list.
			if (!Accounts.getConfig().isCreditCardHistoryEnabled()) {
				setupList(null);
				return;
			}

			request.HistoryRequest.CardHistoryType = String.valueOf(cardPeriodIndex);
		}

		// The listener is passed as a WeakReference, so a pending request does not keep this
		// fragment reachable by itself.
		requester.execute2(activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(this), StringResource.Misc_Loading.getResourceValue());
	}

	/**
	 * Shares and loans are identified by suffix, and credit cards by account number. Other account
	 * subclasses give null.
	 */
	private String getRequestSuffix() {
		String suffix = null;

		if (account instanceof AccountShare) {
			suffix = account.getSuffix();
		} else if (account instanceof AccountLoan) {
			suffix = account.getSuffix();
		} else if (account instanceof AccountCreditCard) {
			suffix = account.getAccountNumber();
		}

		return suffix;
	}

	/**
	 * Stops waiting for the request in flight, so its progress dialog closes; the flag is unused.
	 */
	final void cancelRequest(boolean notify) {
		requester.detach();
	}

	/**
	 * Builds the same request as requestHistory but with no card period field and no card-history
	 * check. It returns without a request when no continuation key is held.
	 */
	final void requestNextPage() {
		if (HistoryFragment.this.continueKey != null) {
			Request request = new Request(AppConfig.webServiceUrl);
			request.RequestType = 6;
			request.HistoryRequest = new HistoryRequest();
			request.HistoryRequest.Suffix = getRequestSuffix();
			request.HistoryRequest.SubAccountType = account.getSubAccountType().toString();
			request.HistoryRequest.ContinueKey = continueKey;

			String crossAccountId = account.getHouseholdingAccountId();
			if (crossAccountId != null && !crossAccountId.isEmpty() && Integer.valueOf(crossAccountId) > 0)
				request.HistoryRequest.HouseholdingAccountId = crossAccountId;

			requester.execute2(activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(HistoryFragment.this), StringResource.Misc_Loading.getResourceValue());
		}
	}

	@Override
	public void onReplyReceived(Reply reply) {
		// On a null reply, an error message or a missing history entry, the user sees a message
		// and no state changes. On the first load this also means no header or adapter is set up.
		if (reply == null) {
			DialogHelper.showMessage(StringResource.AccountHistory_Error_NoTransactions.getResourceValue(), activity);
			return;
		}

		if (reply.ErrorMessage != null && reply.ErrorMessage.length() > 0) {
			DialogHelper.showMessage(reply.ErrorMessage, activity);
			return;
		}

		if (reply.HistoryReply == null || reply.HistoryReply.length == 0 || reply.HistoryReply[0] == null) {
			DialogHelper.showMessage(StringResource.AccountHistory_Error_NoTransactions.getResourceValue(), activity);
			return;
		}

		historyReply = reply.HistoryReply[0];
		continueKey = historyReply.ContinueKey;
		// The reply and its paging key replace the previous ones before the list is updated, so
		// applyReply and configureHeader see the new values.
		cardOffersEnabled = historyReply.isDisplayCardOffersEnabled();

		// A null listEntries marks the first load, which builds the list and header. Later
		// replies, from paging or a card period change, go through applyReply and are appended to
		// the existing items, which a card period change clears first.
		if (listEntries == null)
			setupList(historyReply);
		else
			applyReply(historyReply);
	}

	/**
	 * Tracks one nickname update. onStart records the time and shows a notice. On success, the
	 * result is passed to NicknameChangeRunnable only after at least minDelayMillis have passed
	 * since the start. On failure, the progress is dismissed immediately and a message is shown.
	 */
	class NicknameUpdateCallback extends ServiceCallback<Boolean> {
		final HistoryFragment historyFragment = HistoryFragment.this;
		String nickname;
		private long startTime;
		private long minDelayMillis = 1500; // minimum duration to show progress

		NicknameUpdateCallback(String newName) {
			nickname = newName;
		}

		@Override
		public void onStart() {
			startTime = System.currentTimeMillis();
			showNotice(StringResource.Misc_Updating.getResourceValue());
		}

		@Override
		public void onSuccess2(Boolean result) {
			// If the service answers after 400 ms, the runnable is posted with a delay of 1100 ms.
			// If it answers after 2000 ms, Math.max clamps the delay to 0.
			long progressDuration = System.currentTimeMillis() - startTime;
			long timeRemaining = Math.max(0, minDelayMillis - progressDuration);

			// new Handler() binds to the looper of the thread that runs this callback.
			new Handler().postDelayed(new NicknameChangeRunnable(NicknameUpdateCallback.this, result), timeRemaining);
		}

		@Override
		public void onFailure(String errorMessage) {
			dismissProgress();

			// An empty or null error message is replaced by the generic nickname validation
			// message.
			final String message = (errorMessage == null || errorMessage.isEmpty()) ? StringResource.Form_NicknameValidationError.getResourceValue() : errorMessage;
			DialogHelper.showConfirmation(activity, message);
		}
	}

	/**
	 * Sends a single-entry nickname update for this account, identified by suffix, householding id
	 * and sub-account type. The endpoint path comes from a string resource, and the Boolean reply
	 * is handled by NicknameUpdateCallback.
	 */
	final void saveNickname(final String nickname) {
		AccountNickname nick = new AccountNickname();
		nick.setSuffix(account.getSuffix());
		nick.setCrossAccountNumber(account.getHouseholdingAccountId());
		nick.setShareLoanType(account.getSubAccountType().toString());
		nick.setAlias(nickname);

		ArrayList<AccountNickname> nicks = new ArrayList<>();
		nicks.add(nick);
		UpdateNicknamesRequest req = new UpdateNicknamesRequest();
		req.setNicknames(nicks);

		String url = getString(R.string.WebApi_PostUpdateNickname);
		MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
		connector.getService().post(activity, url, Boolean.class, req, new NicknameUpdateCallback(nickname));
	}

	/**
	 * The dialog listener receives this fragment, through which the chosen name can reach
	 * saveNickname. The dialog is shown under the tag "nickname".
	 */
	final void showNicknameDialog() {
		AccountNicknameDialogListener listener = new AccountNicknameDialogListener(this);
		DialogFragmentAccountNickname.create(account, listener).show(getFragmentManager(), "nickname");
	}

	/**
	 * Handles taps on the header shortcuts and options that registered this fragment as their
	 * listener. The available-balance row registers only when its info icon is shown.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// my card info
			case R.id.History_MyCardInfoOption:
				navigateTo(CreditCardSsoFragment.newInstance(account, CardInfoProvider.TMG), true);
				break;
			// more details option
			case R.id.History_CardDetailsOption:
				navigateTo(CreditCardSsoFragment.newInstance(account, CardInfoProvider.Generic), true);
				break;
			case R.id.History_BillMatrixMakePayment:
				navigateTo(BillMatrixFragment.newInstance(account.getSuffix()), true);
				break;
			case R.id.History_CardOffersOption:
				navigateTo(FragmentCardlytics.newInstance(), true);
				break;
			case R.id.History_RolloverOption:
				if (!account.isAdvancePayRolloverInProgress()) {
					navigateTo(AdvancePayRolloverFragment.newInstance(account), true);
				} else {
					Toast.makeText(activity, StringResource.AdvancedPayRollover_LoanInProgress.getResourceValue(), Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.History_StopPaymentOption:
				navigateTo(StopPaymentFragment.newInstance(), true);
				break;
			case R.id.AccountHistory_Header_Available:
				DialogHelper.showConfirmation(activity, StringResource.AccountHistory_AvailableBalanceInfo.getResourceValue());
				break;
		}
	}

	/**
	 * Builds the header and the adapter. A header is added on every call, and it must be added
	 * before configureHeader looks up its views and before setAdapter wraps the adapter. When
	 * reply is null, as in requestHistory's card-history-disabled case, the list starts empty and
	 * previous balances are hidden.
	 */
	private void setupList(HistoryReply reply) {
		// add header to list view
		LayoutInflater inflater = getLayoutInflater();
		historyList.addHeaderView(inflater.inflate(R.layout.fragment_history_list_header, historyList, false));
		configureHeader();

		// Card accounts with card history disabled never page, so the continuation key is cleared
		// when the reply has none.
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString()) &&
				Accounts.getConfig().isCreditCardHistoryEnabled()) {
			configureCardOptions();
		} else if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString())) {
			if (reply == null || reply.ContinueKey == null || reply.ContinueKey.length() <= 0)
				continueKey = null;
		}

		// Rows are built only on the first call. A rebuild after the view is recreated reuses the
		// rows already built. The items come from the historyReply field, which is the same object
		// that both callers pass in.
		if (listEntries == null) {
			if (reply == null || reply.HistoryItems == null || reply.HistoryItems.length <= 0)
				historyItems = new ArrayList<>();
			else
				historyItems = new ArrayList<>(Arrays.asList(historyReply.HistoryItems));

			listEntries = buildListEntries(historyItems);
		}
		showEmptyState(listEntries.size() == 0);

		// setup adapter
		boolean shouldShowPreviousBalance = false;
		if (reply != null)
			shouldShowPreviousBalance = reply.shouldShowPreviousAvailableBalance();

		HistoryRowAdapter adapter = new HistoryRowAdapter(activity, listEntries, shouldShowPreviousBalance);
		historyList.setAdapter(adapter);
	}

	/**
	 * Appends a page to the existing list. Card replies always end paging, because continueKey is
	 * set to null, while other types stop when the reply has no key. All rows are rebuilt from the
	 * full item list, so a date section that spans a page boundary keeps a single header.
	 */
	private void applyReply(HistoryReply reply) {
		if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Card.toString()) ||
				reply.ContinueKey == null || reply.ContinueKey.length() <= 0) {
			continueKey = null;
		}

		if (reply.HistoryItems != null && reply.HistoryItems.length > 0) {
			historyItems.addAll(new ArrayList<>(Arrays.asList(reply.HistoryItems)));
			listEntries.clear();
			listEntries.addAll(buildListEntries(historyItems));

			getHistoryAdapter().notifyDataSetChanged();
		}

		showEmptyState(listEntries.size() == 0);
	}

	/**
	 * Rewrites each item's dates in place, from MM/dd/yyyy or yyyyMMdd to MMM d, yyyy, and inserts
	 * a header row before each run of items with the same key. Pending items use the key "Pending"
	 * and the others use the effective date. Only adjacent items are grouped, so a date seen again
	 * later gets a second header. For example, pending, pending, X, X, Y yields 8 rows: Pending,
	 * item, item, X, item, item, Y, item.
	 */
	private ArrayList<HistoryRow> buildListEntries(ArrayList<HistoryItem> listItems) {
		ArrayList<HistoryRow> entries = new ArrayList<>();

		String lastHeader = "";
		for (HistoryItem historyItem : listItems) {
			try {
				historyItem.EffectiveDate = (historyItem.EffectiveDate == null) ? null : AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", historyItem.EffectiveDate);
				// A post date of "00010101" counts as no date. A parse failure on the effective
				// date skips this line too, so both fields keep their prior values and the error
				// is only logged.
				historyItem.PostDate = (historyItem.PostDate == null || historyItem.PostDate.equals("00010101")) ? null : AppUtils.reformatDate("yyyyMMdd", "MMM d, yyyy", historyItem.PostDate);
			} catch (ParseException e) {
				AppLogger.logErrorWithTag("ACCOUNT-HISTORY", e.getMessage());
			}

			// check for new section header
			if (entries.size() == 0 || !lastHeader.equals(historyItem.isPending() ? "Pending" : historyItem.EffectiveDate)) {
				String date = historyItem.isPending() ? "Pending" : historyItem.EffectiveDate;

				HistoryRow sectionRow = new HistoryRow();
				sectionRow.headerText = date;
				entries.add(sectionRow);

				lastHeader = date;
			}

			HistoryRow row = new HistoryRow();
			row.item = historyItem;
			entries.add(row);
		}

		return entries;
	}

	/**
	 * The position counts the list header. Header views and section rows have no item and are
	 * ignored. Only items with both a check image URL and a check number open the check image
	 * screen.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		HistoryRow row = (HistoryRow) adapterView.getItemAtPosition(i);

		if (row == null || row.item == null)
			return;

		String checkImageURL = row.item.CheckImageUrl;
		String num = row.item.CheckNum;

		if (checkImageURL != null && num != null) {
			navigateTo(CheckImageFragment.newInstance(checkImageURL, num), true);
		}
	}

	/**
	 * SBA loans never show the no-transactions message, even with an empty list.
	 */
	private void showEmptyState(boolean show) {
		if (show && !account.isSBALoan()) {
			TextView noTransactions = (TextView) rootView.findViewById(R.id.History_NoTransactions);
			noTransactions.setText(StringResource.CommonError_NoTransactions.getResourceValue());
			noTransactions.setVisibility(View.VISIBLE);
		} else {
			rootView.findViewById(R.id.History_NoTransactions).setVisibility(View.GONE);
		}
	}
}
