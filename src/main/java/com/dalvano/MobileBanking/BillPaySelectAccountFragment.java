package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.BillPayAccountAdapter;
import com.dalvano.MobileBanking.Data.Models.BillPayAccount;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayBusinessBillPay;
import com.dalvano.MobileBanking.Services.Models.GetBillPayAccountsResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Displays a list of bill pay accounts for the member to choose from.
 */
public class BillPaySelectAccountFragment extends BaseFragment {

	/** The object that receives responses for the get bill pay accounts service. */
	private class BillPayAccountsCallback extends ServiceCallback<GetBillPayAccountsResponse> {
		/**
		 * Shows a loading notice while the request is in flight.
		 */
		@Override
		public void onStart() {
			showNotice(StringResource.Misc_Loading.getResourceValue());
		}
		@Override
		public void onSuccess(GetBillPayAccountsResponse response) {
			// A null response is handled as a failure with no message.
			if (response != null) {
				// The list is kept so a recreated view can show it again without another request.
				accounts = response.getBillPayAccounts();
				showAccountList();
				dismissProgress();
			}
			else {
				onFailure((String)null);
			}
		}
		@Override
		public void onFailure(String errorMessage) {
			// A null message falls back to the generic unknown-error text, so the feature screen
			// always gets text.
			if (errorMessage == null) {
				errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
			}
			dismissProgress();
			showFeatureFragment(errorMessage, false);
		}
	}

	/** Array used to store the bill pay accounts retrieved from the remote host. */
	private ArrayList<BillPayAccount> accounts;

	//=============================================================================================
	// User Interface
	//=============================================================================================

	/**
	 * Saves the selected account in the globals object and navigates to the bill pay screen.
	 * @param position    The position of the user's selection in the list of accounts.
	 */
	void selectAccount(int position) {
		// The position must lie within accounts; it comes from a list built on the same array.
		BillPayAccount account = accounts.get(position);
		// Once this is set, onActivityCreated skips this screen and goes straight to bill pay.
		SessionState.billPayAccountIdentifier = account.getIdentifier();
		// Navigate to the bill pay list page
		showBillPayScreen();
	}

	/** Fetches the bill pay accounts from the remote host. */
	private void fetchAccounts() {
		// A new callback is created for each request; on success it fills accounts and shows the
		// list.
		String path = getString(R.string.WebApi_GetBillPayAccounts);
		MobileBankingConnector
			.getInstance(context)
			.getService()
			.request(context, path, GetBillPayAccountsResponse.class, new BillPayAccountsCallback());
	}

	/** Displays the list of bill pay accounts. */
	private void showAccountList() {
		TextView title = (TextView)rootView.findViewById(R.id.BillPaySelectAccount_Header);
		title.setText(StringResource.BillPay_SelectBillPayAccount_Title.getResourceValue());
		ListView accountList = (ListView)rootView.findViewById(R.id.BillPaySelectAccount_Accounts);
		BillPayAccountAdapter adapter = new BillPayAccountAdapter(activity, accounts);
		accountList.setAdapter(adapter);
		// Each call sets a new adapter, so the list is rebuilt from the current accounts.
		accountList.setOnItemClickListener(new ItemClickListener(BillPaySelectAccountFragment.this));
	}

	//=============================================================================================
	// Navigation
	//=============================================================================================

	/**
	 * Displays the bill pay screen for the currently selected account.  The legacy bill pay
	 * screen will be shown if new bill pay is not available.
	 */
	private void showBillPayScreen() {
		// The config flag decides between the new and the legacy bill pay fragment.
		if (BillPay.getConfig().isNewBillPayInterfaceEnabled()) {
			// Create a new bill pay fragment (the new bill pay interface)
			FragmentBillPay fragment = FragmentBillPay.newInstance();
			navigateTo(fragment, false);
		}
		else {
			// Create a legacy bill pay fragment (the old mobile bill pay interface)
			FragmentBillPayLegacy fragment = FragmentBillPayLegacy.newInstance();
			navigateTo(fragment, false);
		}
	}

	//=============================================================================================
	// Lifecycle Events
	//=============================================================================================

	/**
	 * Returns a new instance of the bill pay select bill pay account screen.
	 */
	public static BillPaySelectAccountFragment newInstance() {
		BillPaySelectAccountFragment fragment = new BillPaySelectAccountFragment();
		// Every instance carries the business bill pay feature.
		fragment.feature = new BillPayBusinessBillPay();
		return fragment;
	}

	/**
	 * Inflates the user interface layout for the fragment.
	 * @param inflater  Inflates the layout resource into a view.
	 * @param container The view to which the fragment's UI should be attached.
	 * @return The view to be managed by the fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_billpay_select_account);
	}

	/**
	 * Called when all views are constructed.
	 * @param savedInstanceState    Values for the view's state before the lifecycle was interrupted.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// An account chosen earlier bypasses the selection list entirely.
		if (SessionState.billPayAccountIdentifier == null) {
			// Accounts that were already fetched are reused, so only the first creation makes the
			// request.
			if (accounts == null) {
				fetchAccounts();
			}
			else {
				showAccountList();
			}
		}
		else {
			showBillPayScreen();
		}
	}
}
