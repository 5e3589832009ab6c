/*
 * Fetches the accounts that can fill one slot of a transfer, lists them, and passes the picked
 * account back to the TransferFragment given to newInstance. onActivityCreated reads the selection
 * type and any accounts already chosen from the arguments, then shows the cached transferAccounts
 * or calls loadAccounts. loadAccounts picks either the member-accounts request or the
 * paired-accounts request. Each callback holds the result until at least one second after its
 * start, and on failure it goes back and shows a message. A tap on a row sets the matching slot on
 * the listener and goes back.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalvano.MobileBanking.Adapters.TransferAccountsAdapter;
import com.dalvano.MobileBanking.Adapters.Models.AccountSummaryRow;
import com.dalvano.MobileBanking.Adapters.Types.AccountSelectionType;
import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Data.Models.TransferAccounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TransfersAccounts;
import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Models.GetTransferAccountsRequest;
import com.dalvano.MobileBanking.Services.Models.GetTransferAccountsResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * This fragment is a Member's list of accounts to select a transfer's 'from', 'to' or fee
 * account from. The selected account is handed to the {@link TransferFragment}.
 * Use the {@link #newInstance(TransferFragment, Account, Account, AccountSelectionType)} factory method to
 * create an instance of this fragment.
 *
 */
public class TransferAccountsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Which slot is being filled; it is required, and onActivityCreated throws when it is missing.
     */
    private AccountSelectionType selectionType;
    /**
     * Receives the picked account; only newInstance sets it, and it is not stored in the arguments
     * bundle.
     */
    private TransferFragment listener;
    private Account fromAccount;
    private Account toAccount;

    /**
     * Cached account list; when it is already set, onActivityCreated shows it without a new
     * request.
     */
    TransferAccounts transferAccounts;

    public TransferAccountsFragment() {
        // Required empty public constructor
    }


    //<editor-fold desc="// Service Methods (private)">

    private void loadAccounts() {
        MobileBankingService service = MobileBankingConnector.getInstance(activity).getService();
        // && binds tighter than ||, so this reads: fee account, or 'from' while 'to' is null, or
        // 'to' while 'from' is null. For example, picking 'from' with no 'to' yet fetches all
        // member accounts.
        if (selectionType == AccountSelectionType.TransferFeeAccount
                || selectionType == AccountSelectionType.TransferFromAccount && toAccount == null
                || selectionType == AccountSelectionType.TransferToAccount && fromAccount == null)
        {
            // The route resource is formatted with "Transfer" as its argument.
            String route = getString(R.string.WebApi_GetAccounts, "Transfer");

            // If the account being selected is the fee account, OR is the 'from' or 'to' account
            // while the other one isn't set yet, get the member's accounts.
            service.getObject(activity, route, MemberAccounts.class, new MemberAccountsCallback());
        }
        else if (selectionType == AccountSelectionType.TransferFromAccount)
        {
            // If the account being selected is the 'from' account while a 'to' account is set,
            // get the accounts associated with the 'to' account.
            String route = getString(R.string.WebApi_PostTransfersGetAccounts);
            // The known 'to' account is sent with isFromAccount false; the 'to' branch below sends
            // the 'from' account with true.
            GetTransferAccountsRequest request = buildRequest(toAccount, false);

            service.fetchWithBody(activity, route, GetTransferAccountsResponse.class, request, new TransferAccountsCallback());
        }
        else if (selectionType == AccountSelectionType.TransferToAccount)
        {
            // If the account being selected is the 'to' account while a 'from' account is set,
            // get the accounts associated with the 'from' account.
            String route = getString(R.string.WebApi_PostTransfersGetAccounts);
            GetTransferAccountsRequest request = buildRequest(fromAccount, true);

            service.fetchWithBody(activity, route, GetTransferAccountsResponse.class, request, new TransferAccountsCallback());
        }
    }

    final void showAccountList() {
        // The adapter also gets the selection type and both current accounts; transferAccounts
        // must already be set before this runs.
        TransferAccountsAdapter adapter = new TransferAccountsAdapter(activity, transferAccounts, selectionType, fromAccount, toAccount);

        ListView accountList = (ListView)rootView.findViewById(R.id.TransferAccounts_List);
        accountList.setOnItemClickListener(this);
        accountList.setAdapter(adapter);
    }

    //</editor-fold>

    //<editor-fold desc="// Fragment Overrides (public)">

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If there are no arguments and selectionType was never set, the check below throws.
        if (arguments != null) {
            selectionType = (AccountSelectionType) arguments.getSerializable("AccountSelectionType");
            fromAccount = arguments.getParcelable("TransferFromAccount");
            toAccount = arguments.getParcelable("TransferToAccount");
        }

        if (selectionType == null) {
            throw new IllegalArgumentException("The ARG_ACCOUNT_SELECTION_TYPE bundled argument is missing. Please provide the account selection type.");
        }

        // The cache stays on the instance, so a later onActivityCreated on the same fragment
        // reuses the list instead of reloading it.
        if (transferAccounts == null) {
            loadAccounts();
        }
        else {
            showAccountList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_transfer_accounts);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each list item is cast to AccountSummaryRow, and its account field is the picked
        // account.
        AccountSummaryRow selected = (AccountSummaryRow)parent.getItemAtPosition(position);
        Account account = selected.account;

        if (listener != null) {

            // The switch has no default; selectionType is non-null here, since onActivityCreated
            // throws otherwise.
            switch (selectionType) {
                case TransferFromAccount:
                    listener.setFromAccount(account);
                    break;
                case TransferToAccount:
                    listener.setToAccount(account);
                    break;
                case TransferFeeAccount:
                    listener.setFeeAccount(account);
                    break;
            }

            // Going back happens only after the listener has the account; with no listener, a tap
            // neither records anything nor navigates.
            navigateBack(false);
        }
    }

    //</editor-fold>

    //<editor-fold desc="// Factory Methods">

    public static TransferAccountsFragment newInstance(TransferFragment listener, Account from, Account to, AccountSelectionType selectionType) {
        // feature and listener are set directly on the instance. Only the selection type and the
        // two accounts go into the bundle, and either account may be null.
        TransferAccountsFragment fragment = new TransferAccountsFragment();
        fragment.feature = new TransfersAccounts();
        fragment.listener = listener;

        Bundle arguments = new Bundle();
        arguments.putSerializable("AccountSelectionType", selectionType);
        arguments.putParcelable("TransferFromAccount", from);
        arguments.putParcelable("TransferToAccount", to);
        fragment.setArguments(arguments);

        return fragment;
    }

    //</editor-fold>

    //<editor-fold desc="// Callbacks & Related (private)">

    class MemberAccountsCallback extends ServiceCallback<MemberAccounts> {
        final TransferAccountsFragment fragment = TransferAccountsFragment.this;
        /**
         * Minimum time, in milliseconds, from onStart until the result is handed on.
         */
        private long minDelayMillis = 1000;
        private long startTime;

        @Override
        public void onStart() {
            startTime = System.currentTimeMillis();
            showNotice(StringResource.Misc_LoadingAccounts.getResourceValue());
        }

        @Override
        public void onSuccess(MemberAccounts accounts) {

            // Introduce an artificial delay to allow the animation to finish before the content appears.
            long currentDuration = System.currentTimeMillis() - startTime;
            // For example, a reply after 300 ms waits 700 ms more, while a reply after 1500 ms
            // gives 1000 - 1500 = -500, clamped to 0, so it runs at once.
            long delayLimit = Math.max(0, minDelayMillis - currentDuration);

            // A no-argument Handler uses the looper of the thread calling onSuccess, so
            // MemberAccountsRunnable runs on that thread with the accounts received.
            new Handler().postDelayed(new MemberAccountsRunnable(this, accounts), delayLimit);
        }

        @Override
        public void onFailure(String message) {

            // A null message falls back to the no-accounts subtitle.
            if (message == null) {
                message = StringResource.CommonError_NoAccountsSubtitle.getResourceValue();
            }

            // Progress is dismissed and the screen goes back before the confirmation dialog is
            // shown.
            dismissProgress();
            navigateBack(false);

            DialogHelper.showConfirmation(activity, message);
        }

    }

    /**
     * Copies six account groups from a member-accounts response into a new TransferAccounts,
     * replacing any earlier cache; it does not show the list, and accounts must be non-null.
     */
    void applyMemberAccounts(MemberAccounts accounts) {
        transferAccounts = new TransferAccounts();
        transferAccounts.setCards(accounts.getCards());
        transferAccounts.setCrossAccountGroups(accounts.getCrossAccountGroups());
        transferAccounts.setHouseholdingAccounts(accounts.getHouseholdingAccounts());
        transferAccounts.setLinkedAccounts(accounts.getLinkedAccounts());
        transferAccounts.setLoans(accounts.getLoans());
        transferAccounts.setShares(accounts.getShares());
    }

    /**
     * Works like MemberAccountsCallback for the paired-accounts request: a one-second minimum
     * before TransferAccountsUpdater gets the response, and the same failure handling.
     */
    class TransferAccountsCallback extends ServiceCallback<GetTransferAccountsResponse> {
        final TransferAccountsFragment fragment = TransferAccountsFragment.this;
        private long minDelayMillis = 1000;
        private long startTime;

        @Override
        public void onStart() {
            startTime = System.currentTimeMillis();
            showNotice(StringResource.Misc_LoadingAccounts.getResourceValue());
        }

        @Override
        public void onSuccess(GetTransferAccountsResponse response) {

            // Introduce an artificial delay to allow the animation to finish before the content appears.
            long currentDuration = System.currentTimeMillis() - startTime;
            long delayLimit = Math.max(0, minDelayMillis - currentDuration);

            new Handler().postDelayed(new TransferAccountsUpdater(this, response), delayLimit);
        }

        @Override
        public void onFailure(String message) {

            if (message == null) {
                message = StringResource.CommonError_NoAccountsSubtitle.getResourceValue();
            }

            dismissProgress();
            navigateBack(false);
            DialogHelper.showConfirmation(activity, message);
        }

    }

    //</editor-fold>

    //<editor-fold desc="// Helper Methods (private)">

    private GetTransferAccountsRequest buildRequest(Account account, boolean isFromAccount) {
        GetTransferAccountsRequest request = new GetTransferAccountsRequest();
        // The direction flag is always set; with a null account it is the only field filled in.
        request.setIsFromAccount(isFromAccount);
        if (account != null) {
            // getSubAccountType must be non-null, since equalsIgnoreCase is called on it below.
            request.setAccountType(account.getSubAccountType());
            request.setAccountNumber(account.getAccountNumber());

            // Linked accounts are identified by their ACH ID instead of a suffix.
            if (account.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Linked.toString())) {
                request.setAccountSuffix(account.getAchID());
            }
            else {
                request.setAccountSuffix(account.getSuffix());
            }

            // The householding id is added only when it is present and non-empty; otherwise the
            // request leaves it unset.
            String acctId = account.getHouseholdingAccountId();
            if (acctId != null && !acctId.isEmpty()) {
                request.setHouseholdingAccountId(account.getHouseholdingAccountId());
            }
        }
        return request;
    }

    //</editor-fold>
}
