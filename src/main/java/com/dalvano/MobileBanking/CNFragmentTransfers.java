/*
 * Builds a money-transfer form from server data. Account lists come from the transfer-accounts
 * endpoint and limits and quick amounts come from the transfer prototype endpoint.
 * runInitialization then rebuilds every row from the fields. The selections, amount, flags and
 * description live in fields that both the row builders and the listener and runnable classes
 * (which are handed this fragment) read and write. Submission and saving post a JSON transfer
 * whose replies are handled by delayed tasks. resetTransfer clears the state and refetches through
 * refresh. Each service callback measures time from onStart and delays its result task so it runs
 * no sooner than a minimum delay.
 */
package com.dalvano.MobileBanking;

import android.animation.LayoutTransition;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ButtonRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.CheckboxRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.InputRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.MessageRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SegmentedControlRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAmountRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferQuickAmountsViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Utilities.AccountsUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Transfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * CNFragmentTransfers
 *
 * View holding the Transfers form, including the accounts lookup dropdowns
 */
public class CNFragmentTransfers extends BaseMobileBankingFragment {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    static final String TAG = "CNFragmentTransfers";

    //Inner Classes
    enum AccountSelectionType {
        /**
         * Names which of the three account pickers an action concerns. It chooses labels and
         * balance fields in buildAccountRow, the query parameter in fetchAccountList, and which
         * lists get hidden in selectAccountRow.
         */
        SelectFeeAccount,
        SelectToAccount,
        SelectFromAccount
    }

    //Views
    ViewGroup formContainer;
    /**
     * Each layout holds the option rows under one picker. Its visibility decides whether a newly
     * built section opens, and selectAccountRow hides the others so one list stays open at a time.
     */
    LinearLayout fromAccountLayout, toAccountLayout;

    //Data
    JSONArray fromAccounts, toAccounts, feeAccounts;
    /**
     * Quick amounts taken from the prototype's "amounts" array. runInitialization adds the segment
     * row only when this holds at least one entry.
     */
    private JSONArray amounts;
    /**
     * Current selections, null until chosen. submitTransfer sends their "identifier" values, and
     * hasFee and computeFeeAmount read "feeAmount" from the from and to accounts.
     */
    JSONObject fromAccount, toAccount, feeAccount;
    /**
     * Kept so validateAmount can set, show and hide its message after the row is built.
     */
    TransferAmountRowViewHolder amountRow;
    TransferQuickAmountsViewHolder segmentsRow;
    private CheckboxRowViewHolder saveRow;
    /**
     * Kept so the amount listener and runInitialization can re-enable or disable submission from
     * isReadyToSubmit.
     */
    ButtonRowViewHolder finishButton;
    /**
     * The entered amount, set by the amount row's listener and compared against the limit and
     * payment due in validateAmount.
     */
    BigDecimal amount, reserveAmount;
    /**
     * Upper bound from the prototype; null means validateAmount applies no limit check.
     */
    private BigDecimal limit;
    /**
     * Larger of the two accounts' fee amounts from computeFeeAmount. buildAccountRow calls
     * toString on it for the fee header, so it must be computed before a fee section is built.
     */
    private BigDecimal feeAmount;
    /**
     * Text shown under the amount when the limit is exceeded, also passed as the amount row's
     * initial message.
     */
    private String limitMessage;
    /**
     * Whether saving the transfer is chosen; refreshSaveRow forces it false when saving is
     * unavailable.
     */
    boolean saveEnabled;
    /**
     * Loan payment options. Either one set makes isSavedTransferEnabled false, and
     * extraToPrincipal makes validateAmount require an amount above the payment due.
     */
    boolean extraToPrincipal, principalOnly;
    /**
     * iraYear is sent only when the destination allows a previous IRA year; description is sent as
     * entered.
     */
    String iraYear, description;
    /**
     * Header rows of every built picker, so selecting one can collapse all the others.
     */
    private ArrayList<TransferAccountRowViewHolder> accountRows;
    private LinearLayout feeAccountLayout;

    //Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_transfers);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Required to display the menu
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        //Apply Font to Menu Items
        if (SessionState.themeConfig != null) {
            String fontFamily = SessionState.themeConfig.optString("fontFamily");
            Typeface typeface = FontResolver.getTypeface(this.context, fontFamily, null);
            SpannableStringBuilder spannable = new SpannableStringBuilder(StringResource.Misc_Reset.getResourceValue());
            // The span covers the whole title so the themed typeface applies to every character.
            spannable.setSpan(new TypefaceSpan(typeface), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            MenuItem reset = menu.add(spannable);
            reset.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            // The click is handled by TransfersMenuClickListener, which is given this fragment.
            reset.setOnMenuItemClickListener(new TransfersMenuClickListener(this));
        }
    }

    //Utility
    final void refreshSaveRow() {
        // The checkbox is visible only when saved transfers are configured and neither principal
        // option is set. Otherwise it is hidden and unchecked, and saveEnabled is cleared, so a
        // hidden checkbox cannot leave saving switched on.
        if (isSavedTransferEnabled()) {
            saveRow.itemView.setVisibility(View.VISIBLE);
        } else {
            if (saveRow != null) {
                saveRow.itemView.setVisibility(View.GONE);
                saveRow.setChecked(false);
            }
            saveEnabled = false;
        }
    }

    @Override
    public void bindViews() {
        // Every row of the form is placed in this container.
        formContainer = (ViewGroup) rootView.findViewById(R.id.TransfersForm);
    }

    @Override
    public void loadContent() {
        // Only the progress indicator is shown here; the form itself is built by
        // runInitialization.
        activity.showProgress();
    }

    /**
     * Refresh
     *
     * Refreshes the view with fetched data and updates the display based on selections
     */
    public final void runInitialization() {
        // The form is rebuilt from the fields on each run. Rows are added in a fixed order: from,
        // to, optional fee, amount, optional quick amounts, type-specific rows, description, save,
        // finish.
        formContainer.removeAllViews();
        LayoutTransition transitioner = new LayoutTransition();
        // Removed views vanish at once while the other transition types still animate.
        transitioner.disableTransitionType(LayoutTransition.DISAPPEARING);
        formContainer.setLayoutTransition(transitioner);

        //Add Account Rows
        addAccountSection(this.fromAccounts, this.fromAccount, AccountSelectionType.SelectFromAccount);
        // A fee picker is built only when hasFee finds a positive fee on either selected account.
        addAccountSection(this.toAccounts, this.toAccount, AccountSelectionType.SelectToAccount);
        if (hasFee())
            addAccountSection(this.feeAccounts, this.feeAccount, AccountSelectionType.SelectFeeAccount);

        //Add Amount Row
        addAmountRow();
        if (this.amounts != null && this.amounts.length() > 0)
            addPaymentSegments();

        //Add Configured Rows
        if (this.toAccount != null) {
            // The type is lowercased so any casing matches. Share types get a contribution-year
            // row, loan types get principal options, and other types get neither.
            String toAccountType = this.toAccount.optString("type").toLowerCase();
            switch (toAccountType) {
                case "share":
                case "crossshare":
                    addContributionYear();
                    break;
                case "loan":
                case "crossloan":
                    addPrincipalRows();
                    break;
            }
        }
        if (Transfers.getConfig().isTransferDescriptionEnabled())
            addDescriptionField();
        if (Transfers.getConfig().isSavedTransfersEnabled())
            addSaveRow();
        addFinishButton();
        // Runs after every row exists, because isReadyToSubmit calls validateAmount, which writes
        // to amountRow.
        finishButton.setEnabled(isReadyToSubmit());

        Handler handler = new Handler();
        Runnable refreshRunnable = new TransfersRefreshTask(this);
        // The refresh task gets this fragment and runs 500 ms after the rebuild.
        handler.postDelayed(refreshRunnable, 500);
    }

    final void resetTransfer() {
        // Every selection, list, view holder, amount and flag is cleared before refresh requests
        // the full account list again.
        activity.showProgress();
        fromAccounts = null;
        toAccounts = null;
        feeAccounts = null;
        amounts = null;
        fromAccountLayout = null;
        toAccountLayout = null;
        feeAccountLayout = null;
        amountRow = null;
        segmentsRow = null;
        saveRow = null;
        finishButton = null;
        fromAccount = null;
        toAccount = null;
        feeAccount = null;
        amount = null;
        reserveAmount = null;
        feeAmount = null;
        description = null;
        limit = null;
        extraToPrincipal = false;
        principalOnly = false;
        saveEnabled = false;
        refresh();
    }

    final boolean isReadyToSubmit() {
        // All checks run even after one fails, so validateAmount always runs and updates the
        // amount row's message. For example, with a limit of 20 and an amount of 25,
        // validateAmount shows the limit message and the result is false.
        boolean isReady = true;

        if (this.fromAccounts == null || this.fromAccounts.length() < 1)
            isReady = false;
        if (this.toAccounts == null || this.toAccounts.length() < 1)
            isReady = false;
        if (this.fromAccount == null)
            isReady = false;
        if (this.toAccount == null)
            isReady = false;
        // A null amount passes validateAmount but is rejected by the null check here.
        if (this.validateAmount()) {
            if (this.amount == null || this.amount.longValue() <= 0)
                isReady = false;
        } else {
            isReady = false;
        }

        return isReady;
    }

    final void computeFeeAmount() {
        // Starts at zero and keeps the larger of the two fees. For example, a from fee of 3 and a
        // to fee of 5 give 5, and with no "feeAmount" key on either account the result is 0. A
        // negative fee never replaces the zero.
        this.feeAmount = new BigDecimal(0);
        if (this.fromAccount != null && this.fromAccount.has("feeAmount")) {
            BigDecimal fromFee = new BigDecimal(this.fromAccount.optInt("feeAmount"));
            if (this.feeAmount.compareTo(fromFee) < 0)
                this.feeAmount = fromFee;
        }
        if (this.toAccount != null && this.toAccount.has("feeAmount")) {
            BigDecimal toFee = new BigDecimal(this.toAccount.optInt("feeAmount"));
            if (this.feeAmount.compareTo(toFee) < 0)
                this.feeAmount = toFee;
        }
    }

    final boolean hasFee() {
        // optInt yields 0 for a missing key, so an account without "feeAmount" counts as having no
        // fee, and the result is true only when at least one fee is above zero.
        return !(this.fromAccount == null || this.fromAccount.optInt("feeAmount") <= 0) || !(this.toAccount == null || this.toAccount.optInt("feeAmount") <= 0);
    }

    /**
     * Save Transfer
     *
     * Transmit the transfer to the MobileBanking server to be saved for future use
     */
    void saveTransfer(JSONObject transferObject) {
        // The callback keeps transferObject so a receipt can still be shown for it if saving
        // fails.
        String endpoint = this.getString(R.string.WebApi_PostTransfersSave_v1);
        MobileBankingConnector.getInstance(this.context).getService()
                .post(this.context, endpoint, JSONObject.class, transferObject, new SaveTransferCallback(transferObject));
    }

    /**
     * Submit Transfer
     *
     * Transmit the transfer to the MobileBanking server for processing
     */
    final void submitTransfer() {
        //Configure Transfer
        try {
            // Both selections are read without null checks, so they must be set; isReadyToSubmit
            // requires them before the finish button is enabled.
            this.hideKeyboard();
            JSONObject transferObject = new JSONObject();
            transferObject.put("fromAccountIdentifier", this.fromAccount.optString("identifier"));
            transferObject.put("toAccountIdentifier", this.toAccount.optString("identifier"));
            // org.json's put drops the key when the value is null, so an empty description is
            // simply absent from the request.
            transferObject.put("description", this.description);
            transferObject.put("amount", this.amount);
            transferObject.put("extraToPrincipal", extraToPrincipal);
            transferObject.put("principalOnly", principalOnly);
            // iraYear is sent only for destinations that allow a previous IRA year.
            if (this.toAccount.optBoolean("allowIRAPreviousYear"))
                transferObject.put("iraYear", iraYear);
            // The fee account identifier is included only when a fee account has been chosen.
            if (this.feeAccount != null)
                transferObject.put("feeAccountIdentifier", this.feeAccount.optString("identifier"));

            String endpoint = this.getString(R.string.WebApi_PostTransfersSubmit_v1);
            MobileBankingConnector.getInstance(this.context).getService()
                    .post(this.context, endpoint, JSONObject.class, transferObject, new SubmitTransferCallback());
        } catch (JSONException e) {
            // When building the JSON fails, the error is only logged and no request is sent.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    /**
     * Select Account Row
     *
     * Performs any necessary functions in relation to selecting an account row
     */
    void selectAccountRow(AccountSelectionType type, TransferAccountRowViewHolder selectedRow) {
        // Collapses every other picker header first, then hides the other pickers' option lists so
        // only the selected picker's list stays open.
        for (TransferAccountRowViewHolder row : this.accountRows) {
            if (row != selectedRow)
                row.collapse();
        }

        switch (type) {
            case SelectFromAccount: {
                if (this.toAccountLayout != null)
                    this.toAccountLayout.setVisibility(View.GONE);
                if (this.feeAccountLayout != null)
                    this.feeAccountLayout.setVisibility(View.GONE);
                break;
            }
            case SelectToAccount: {
                if (this.fromAccountLayout != null)
                    this.fromAccountLayout.setVisibility(View.GONE);
                if (this.feeAccountLayout != null)
                    this.feeAccountLayout.setVisibility(View.GONE);
                break;
            }
            case SelectFeeAccount: {
                if (this.fromAccountLayout != null)
                    this.fromAccountLayout.setVisibility(View.GONE);
                if (this.toAccountLayout != null)
                    this.toAccountLayout.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Add No Accounts Row
     *
     * Adds a row to display when no accounts are available for selection
     */
    private void addNoAccountsRow(ViewGroup container) {
        // Builds an error-styled message row telling the user no accounts are available, for the
        // given picker layout.
        try {
            JSONObject rowObject = new JSONObject();
            rowObject.put("styleKey", "errorRow");
            rowObject.put("text", StringResource.Transfer_NoAccounts.getResourceValue());
            MessageRowViewHolder rowHolder = new MessageRowViewHolder(activity, container, true);
            rowHolder.bind(activity, rowObject);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    /**
     * Build Account Row
     *
     * Assembles a configuration object for a transfer accounts list cell. The account property should be in account object format
     */
    JSONObject buildAccountRow(AccountSelectionType type, JSONObject account, boolean primaryRow) {
        // The primary row is the header showing a picker's current selection and label; a
        // secondary row is one option in its list. The from picker shows the available balance,
        // the to picker shows the total balance, and the fee header shows the computed fee amount.
        try {
            JSONObject rowObject = new JSONObject();
            if (primaryRow) {
                rowObject.put("styleKey", "primaryRow");
                switch (type) {
                    case SelectFromAccount:
                        rowObject.put("accountLabel", StringResource.Transfer_Form_Source.getResourceValue());
                        break;
                    case SelectToAccount:
                        rowObject.put("accountLabel", StringResource.Transfer_Form_Destination.getResourceValue());
                        break;
                    case SelectFeeAccount:
                        rowObject.put("accountLabel", StringResource.Transfer_Form_Fee.getResourceValue());
                        // Relies on computeFeeAmount having run, since feeAmount starts out null.
                        rowObject.put("balance", AppUtils.formatCurrency(this.feeAmount.toString()));
                        rowObject.put("balanceLabel", StringResource.Transfer_Form_FeeAmount.getResourceValue());
                        break;
                }
            } else {
                rowObject.put("styleKey", "secondaryRow");
            }
            //Configure Account
            if (account != null) {
                rowObject.put("account", account);
                // Entries flagged isSecondaryHeader are group headings: they carry only their
                // label and the flag, with no title or balance.
                boolean isSecondaryHeader = account.optBoolean("isSecondaryHeader");
                if (!isSecondaryHeader) {
                    rowObject.put("accountTitle", account.optString("description"));
                    switch (type) {
                        case SelectFromAccount:
                            rowObject.put("balance", AppUtils.formatCurrency(account.optString("availableBalance")));
                            rowObject.put("balanceLabel", StringResource.AccountDetails_Available.getResourceValue());
                            break;
                        case SelectToAccount:
                            rowObject.put("balance", AppUtils.formatCurrency(account.optString("totalBalance")));
                            rowObject.put("balanceLabel", StringResource.AccountDetails_Balance.getResourceValue());
                            break;
                        case SelectFeeAccount:
                            // The fee header already holds the fee amount as its balance, so only
                            // option rows show the account's available balance.
                            if (!primaryRow) {
                                rowObject.put("balance", AppUtils.formatCurrency(account.optString("availableBalance")));
                                rowObject.put("balanceLabel", StringResource.AccountDetails_Available.getResourceValue());
                            }
                            break;
                    }
                } else {
                    rowObject.put("accountLabel", account.optString("accountLabel"));
                    rowObject.put("isSecondaryHeader", isSecondaryHeader);
                }
            }

            return rowObject;
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
            // On a JSON error an empty object is returned, so the row binds with no fields and the
            // caller goes on.
            return new JSONObject();
        }
    }

    /**
     * Fetch Accounts For
     *
     * Fetch valid accounts based on a selected type
     */
    void fetchAccountsFor(AccountSelectionType type) {
        // When a to account is chosen, the from list is restricted to accounts valid for it, and
        // vice versa. For example, with to identifier "A", a from request adds "?to=A". Any other
        // case, including a null type or the fee picker, fetches the unfiltered list.
        if (this.toAccount != null && type == AccountSelectionType.SelectFromAccount)
            fetchAccountList(type, this.toAccount.optString("identifier"));
        else if (this.fromAccount != null && type == AccountSelectionType.SelectToAccount)
            fetchAccountList(type, this.fromAccount.optString("identifier"));
        else
            fetchAccountList(type, null);
    }

    /**
     * The fee percentage and minimum cost from the transfers configuration fill the warning text.
     * The sheet offers a single Continue option, handled by ActionSheetSelectionListener.
     */
    final void showCashAdvanceWarning() {
        try {
            JSONObject dialogObject = new JSONObject();
            dialogObject.put("title", StringResource.Transfer_Warning_CashAdvance_Title.getResourceValue());
            String[] messageArgs = new String[] {
                    Transfers.getConfig().getCashAdvanceFromCreditCardsAdvanceFeePercentage(),
                    Transfers.getConfig().getCashAdvanceFromCreditCardsMinimumTransactionCost()
            };
            dialogObject.put("message", StringResource.Transfer_Warning_CashAdvance.getResourceValue(messageArgs));
            JSONArray optionsArray = new JSONArray();
            optionsArray.put(StringResource.Misc_Continue.getResourceValue());
            dialogObject.put("options", optionsArray);

            CNDialogFragmentActionSheet dialog = CNDialogFragmentActionSheet.newInstance(dialogObject, new ActionSheetSelectionListener(this));
            dialog.show(activity.getSupportFragmentManager(), "cashAdvanceWarning");
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    final void fetchTransferPrototype() {
        //Build URI path
        String endpoint = this.getString(R.string.WebApi_GetTransferPrototype);
        // Query building covers four cases. Only a from account gives "?from=F", only a to account
        // gives "?to=T", both give "?from=F&to=T", and neither leaves the bare endpoint.
        if (this.fromAccount != null || this.toAccount != null) {
            if (this.fromAccount != null) {
                String fromId = JsonUtility.getString(this.fromAccount, "identifier");
                endpoint = endpoint.concat("?from=" + fromId);
            }
            if (this.toAccount != null) {
                // The separator depends on whether the from parameter was already appended.
                String amp = this.fromAccount != null ? "&" : "?";
                String toId = JsonUtility.getString(this.toAccount, "identifier");
                endpoint = endpoint.concat(amp).concat("to=" + toId);
            }
        }

        MobileBankingConnector.getInstance(this.context).getService()
                .get(this.context, endpoint, JSONObject.class, new PrototypeCallback());
    }

    /**
     * Run Initialization
     *
     * Starts loading the accounts available for transfers
     */
    public final void refresh() {
        // A null type sends no query parameter, so the full account list is requested.
        this.fetchAccountsFor((AccountSelectionType) null);
    }

    /**
     * Show Receipt
     *
     * Show a confirmation dialog with a receipt
     */
    void showReceipt(JSONObject offlineTransfer) {
        // The dismiss listener is given this fragment, and the receipt shows the given transfer
        // object.
        CNDialogFragmentTransferReceipt dialog = CNDialogFragmentTransferReceipt.newInstance(offlineTransfer, new TransferReceiptResetDismissListener(this));
        dialog.show(activity.getSupportFragmentManager(), "transferReceipt");
    }

    private void addAccountSection(JSONArray accounts, JSONObject selectedAccount, AccountSelectionType selectionType) {
        // Builds one picker: a header row in the form, followed by a vertical layout of option
        // rows. accountRows is created on first use.
        if (this.accountRows == null)
            this.accountRows = new ArrayList<>();
        LinearLayout accountLayout = new LinearLayout(this.context);
        accountLayout.setOrientation(LinearLayout.VERTICAL);

        //Add Row to Display Selection
        TransferAccountRowViewHolder rowHolder = new TransferAccountRowViewHolder(this.context, this.formContainer, false);
        JSONObject rowObject = this.buildAccountRow(selectionType, selectedAccount, true);
        // The header's callback gets the option layout and the header itself, so it can operate on
        // this picker's list.
        rowHolder.bind(this.activity, rowObject, new TransferAccountCallback(this, accountLayout, selectionType, rowHolder));
        this.accountRows.add(rowHolder);
        formContainer.addView(rowHolder.itemView);
        formContainer.addView(accountLayout);

        //Determine new visibility for layouts
        switch (selectionType) {
            // A list stays hidden when its picker already has a selection or another picker's list
            // is still visible; otherwise its header expands. For example, after resetTransfer
            // nulls the layouts, the from list opens, and the to and fee lists stay hidden because
            // the from list is visible.
            case SelectFromAccount:
                this.fromAccountLayout = accountLayout;

                if (this.fromAccount != null || (this.toAccountLayout != null && this.toAccountLayout.getVisibility() != View.GONE) || (this.feeAccountLayout != null && this.feeAccountLayout.getVisibility() != View.GONE)) {
                    accountLayout.setVisibility(View.GONE);
                } else if (this.fromAccount == null) {
                    rowHolder.expand();
                }
                break;
            case SelectToAccount:
                this.toAccountLayout = accountLayout;

                if (this.toAccount != null || (this.fromAccountLayout != null && this.fromAccountLayout.getVisibility() != View.GONE) || (this.feeAccountLayout != null && this.feeAccountLayout.getVisibility() != View.GONE)) {
                    accountLayout.setVisibility(View.GONE);
                } else if (this.toAccount == null) {
                    rowHolder.expand();
                }
                break;
            case SelectFeeAccount:
                this.feeAccountLayout = accountLayout;

                if (this.feeAccount != null || (this.fromAccountLayout != null && this.fromAccountLayout.getVisibility() != View.GONE) || (this.toAccountLayout != null && this.toAccountLayout.getVisibility() != View.GONE)) {
                    accountLayout.setVisibility(View.GONE);
                } else if (this.feeAccount == null) {
                    rowHolder.expand();
                }
                break;
        }

        //Filter and add selection options
        JSONArray filteredAccounts = AccountsUtility.filterAccounts(accounts, AccountsUtility.AccountsListType.TRANSFERS);
        // Accounts are filtered for the transfers list type. An empty or null result gives a
        // no-accounts message and a divider instead of option rows.
        if (filteredAccounts == null || filteredAccounts.length() < 1) {
            this.addNoAccountsRow(accountLayout);
            ComponentDividers dividerComponent = new ComponentDividers(this.context);
            dividerComponent.addDivider(accountLayout);
        } else {
            //Add Rows
            for (int x = 0; x < filteredAccounts.length(); x++) {
                JSONObject accountObject = filteredAccounts.optJSONObject(x);

                //Build Account Rows
                JSONObject subAccountObject = this.buildAccountRow(selectionType, accountObject, false);
                TransferAccountRowViewHolder subAccountHolder = new TransferAccountRowViewHolder(this.context, accountLayout, false);
                // Each option row's callback gets the header, type and layout, so choosing an
                // option can update that picker.
                subAccountHolder.bind(this.activity, subAccountObject, new TransferAccountRowCallback(this, rowHolder, selectionType, accountLayout));
                accountLayout.addView(subAccountHolder.itemView);
            }
        }
    }

    /**
     * For each "from" or "to" query parameter, matched without regard to case, scans the loaded
     * list for an identifier equal to its value ignoring case. When several entries match, the
     * last one wins. Both lists must already be loaded, since their lengths are read.
     */
    private void matchAccountsFromUri(Uri uri) {
        //Match Applicable Account with URI
        for (String name : uri.getQueryParameterNames()) {
            if (name.equalsIgnoreCase("from"))
                for (int x = 0; x < this.fromAccounts.length(); x++) {
                    String fromIdentifier = uri.getQueryParameter(name);
                    JSONObject fromAccount = this.fromAccounts.optJSONObject(x);
                    if (fromIdentifier != null && fromAccount != null && fromAccount.optString("identifier").equalsIgnoreCase(fromIdentifier))
                        this.fromAccount = fromAccount;
                }
            if (name.equalsIgnoreCase("to"))
                for (int x = 0; x < this.toAccounts.length(); x++) {
                    String toIdentifier = uri.getQueryParameter(name);
                    JSONObject toAccount = this.toAccounts.optJSONObject(x);
                    if (toIdentifier != null && toAccount != null && toAccount.optString("identifier").equalsIgnoreCase(toIdentifier))
                        this.toAccount = toAccount;
                }
        }

        //Flag a deeplink has been matched
        this.getArguments().remove("DeeplinkURI");
    }

    private void setLimits(JSONObject limitObject) {
        // A null object changes nothing. The limit is parsed from its string form into BigDecimal
        // so that no floating point rounding enters the comparison; a missing or null limit
        // leaves no limit.
        if (limitObject != null) {
            this.limit = limitObject.isNull("limit") ? null : new BigDecimal(limitObject.optString("limit"));
            // optString yields an empty string when "limitMessage" is absent.
            this.limitMessage = limitObject.optString("limitMessage");
        }
    }

    private boolean isSavedTransferEnabled() {
        // Saving needs the configuration flag on and neither principal option set.
        return Transfers.getConfig().isSavedTransfersEnabled() && !this.principalOnly && !this.extraToPrincipal;
    }

    private void fetchAccountList(AccountSelectionType type, String accountIdentifier) {
        String endpoint = this.getString(R.string.WebApi_GetTransferAccounts);
        // From accounts are filtered by a chosen destination through "to", and to accounts by a
        // chosen source through "from". A null identifier or any other type leaves the bare
        // endpoint.
        if (type == AccountSelectionType.SelectFromAccount && accountIdentifier != null)
            endpoint = endpoint.concat("?to=" + accountIdentifier);
        else if (type == AccountSelectionType.SelectToAccount && accountIdentifier != null)
            endpoint = endpoint.concat("?from=" + accountIdentifier);
        MobileBankingConnector.getInstance(this.context).getService()
                .get(context, endpoint, JSONObject.class, new AccountsCallback());
    }

    /**
     * After matching, the opposite list is fetched, constrained by the first "from" or "to"
     * parameter name met. The method returns right after that, so a link with both parameters
     * issues only one fetch. Names are switched in lower case, so "FROM" matches too.
     */
    void handleDeeplink(Uri uri) {
        this.matchAccountsFromUri(uri);

        //Handle Any Additional Cases
        for (String name : uri.getQueryParameterNames()) {
            switch (name.toLowerCase()) {
                case "from":
                    this.fetchAccountList(AccountSelectionType.SelectToAccount, uri.getQueryParameter(name));
                    return;
                case "to":
                    this.fetchAccountList(AccountSelectionType.SelectFromAccount, uri.getQueryParameter(name));
                    return;
            }
        }
    }

    /**
     * Times the request from onStart, then delays the result task so it runs at least minDelay
     * after the start. For example, a reply after 120 ms waits 380 ms, and one after 700 ms runs
     * at once because the delay is clamped to 0.
     */
    class AccountsCallback extends ServiceCallback<JSONObject> {
        final CNFragmentTransfers outer = CNFragmentTransfers.this;
        private long startTime, minDelay = 500;

        private AccountsCallback() {}

        @Override
        public void onStart() {
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onSuccess(JSONObject response) {
            long elapsedTime = System.currentTimeMillis() - this.startTime;
            long diminishedDelay = Math.max(0, minDelay - elapsedTime);
            Handler handler = new Handler();
            handler.postDelayed(new AccountsResponseTask(this, response), diminishedDelay);
        }

        @Override
        public void onFailure(String message) {
            // A failed account fetch only shows the message; no rows are rebuilt.
            CNFragmentTransfers.this.showMessage(message);
        }
    }

    private void addDescriptionField() {
        // The field is prefilled with the current description so a rebuild keeps the text. Its
        // length cap comes from resources and its validation pattern from the transfers
        // configuration. DescriptionTextWatcher receives this fragment.
        try {
            JSONObject inputObject = new JSONObject();
            inputObject.put("styleKey", "textFields");
            inputObject.put("hint", StringResource.Transfer_Form_DescriptionPlaceholder.getResourceValue());
            inputObject.put("text", this.description);

            int maxLength = this.getResources().getInteger(R.integer.Transfer_TransferDescription_MaxLength);
            String regexPattern = Transfers.getConfig().getTransferDescriptionValidationRegex();
            DescriptionTextWatcher watcher = new DescriptionTextWatcher(this);
            InputRowViewHolder inputRow = new InputRowViewHolder(this.context, this.formContainer, true);
            inputRow.bind(this.activity, inputObject, Integer.valueOf(maxLength), regexPattern, watcher);
            inputRow.setContainerMargins(0, DialogHelper.dpToPixels(this.context, 24), 0, 0);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    /**
     * The amount row is prefilled with the current amount and limit message so a rebuild keeps
     * them.
     */
    private void addAmountRow() {
        try {
            JSONObject transferObject = new JSONObject();
            transferObject.put("styleKey", "primaryRow");
            transferObject.put("label", StringResource.Transfer_Form_Amount.getResourceValue());
            transferObject.put("input", this.amount);
            transferObject.put("message", this.limitMessage);

            // The listener uses finishButton, which runInitialization creates later, so it relies
            // on the full build having completed.
            this.amountRow = new TransferAmountRowViewHolder(this.context, this.formContainer, true);
            // Each entered amount is kept and the finish button re-checked.
            this.amountRow.bind(this.activity, transferObject, value -> { this.amount = value; this.finishButton.setEnabled(this.isReadyToSubmit()); });
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    /**
     * Turns each prototype amount into a quick-pay segment in place, adding display text, a label
     * for the known types and a default flag.
     */
    private void addPaymentSegments() {
        try {
            JSONObject paymentOptions = new JSONObject();
            paymentOptions.put("styleKey", "primaryRow");
            JSONArray paymentSegments = new JSONArray();
            for (int x = 0; x < this.amounts.length(); x++) {
                JSONObject segmentObject = this.amounts.optJSONObject(x);
                String amountString = segmentObject.optString("amount");
                String formattedCurrency = AppUtils.formatCurrency(amountString);
                // Cents are dropped from whole amounts: formatted text whose ".00" starts after
                // the first character is cut before it, while other amounts keep their full text.
                int substringIndex = formattedCurrency.indexOf(".00") > 0 ? formattedCurrency.indexOf(".00") : formattedCurrency.length();
                segmentObject.put("text", formattedCurrency.substring(0, substringIndex));
                String paymentType = segmentObject.optString("type").toLowerCase();
                switch (paymentType) {
                    case "payment":
                        segmentObject.put("label", StringResource.Transfer_Form_PaymentDue.getResourceValue());
                        break;
                    case "payoff":
                        segmentObject.put("label", StringResource.Transfer_Form_PayoffAmount.getResourceValue());
                        break;
                    case "previous":
                        segmentObject.put("label", StringResource.Transfer_Form_PreviousAmount.getResourceValue());
                        break;
                }
                // compareTo ignores scale, so an entered 150 matches a quick amount of "150.00"
                // and that segment becomes the default.
                boolean isDefault = this.amount != null && (this.amount.compareTo(new BigDecimal(amountString)) == 0);
                segmentObject.put("isDefault", isDefault);
                paymentSegments.put(segmentObject);
            }
            paymentOptions.put("segments", paymentSegments);
            this.segmentsRow = new TransferQuickAmountsViewHolder(this.context, this.formContainer, true);
            this.segmentsRow.bind(this.activity, paymentOptions, new TransferSegmentCallback(this, paymentSegments));
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void addPrincipalRows() {
        try {
            String paymentDueString = JsonUtility.getString(this.toAccount, "paymentDue");
            // A missing payment due is treated as zero.
            BigDecimal paymentDue = new BigDecimal(paymentDueString == null ? "0" : paymentDueString);
            boolean allowExtra = this.toAccount.optBoolean("allowExtraToPrincipal");
            // Principal-only is offered only when allowed and nothing is due. For example, a
            // payment due of "120.00" hides it.
            boolean allowOnly = this.toAccount.optBoolean("allowPrincipalOnly") && paymentDue.intValue() <= 0;
            if (allowExtra) {
                JSONObject extraToPrincipalObject = new JSONObject();
                extraToPrincipalObject.put("styleKey", "primaryRow");
                extraToPrincipalObject.put("text", StringResource.Transfer_ApplyExcessToPrincipal_Title.getResourceValue());

                CheckboxRowViewHolder extraToPrincipalRow = new CheckboxRowViewHolder(this.context, this.formContainer, false);
                TransfersExtraToPrincipalCheckedListener checkedListener = new TransfersExtraToPrincipalCheckedListener(this);
                extraToPrincipalRow.bind(this.activity, extraToPrincipalObject, checkedListener);
                extraToPrincipalRow.setMargins(0, DialogHelper.dpToPixels(this.context, 24), 0, 0);
                this.formContainer.addView(extraToPrincipalRow.itemView);
            }
            if (allowOnly) {
                JSONObject principalOnlyObject = new JSONObject();
                principalOnlyObject.put("styleKey", "primaryRow");
                principalOnlyObject.put("text", StringResource.Transfer_PrincipalOnly_Title.getResourceValue());

                CheckboxRowViewHolder principalOnlyRow = new CheckboxRowViewHolder(this.context, this.formContainer, false);
                TransfersCheckedChangeListener checkedListener = new TransfersCheckedChangeListener(this);
                principalOnlyRow.bind(this.activity, principalOnlyObject, checkedListener);
                // The top margin goes to whichever principal checkbox appears first.
                if (!allowExtra)
                    principalOnlyRow.setMargins(0, DialogHelper.dpToPixels(this.context, 24), 0, 0);
                this.formContainer.addView(principalOnlyRow.itemView);
            }
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void addSaveRow() {
        try {
            JSONObject saveRowObject = new JSONObject();
            saveRowObject.put("styleKey", "primaryRow");
            saveRowObject.put("text", StringResource.Transfer_Form_SaveTransfer.getResourceValue());
            this.saveRow = new CheckboxRowViewHolder(this.context, this.formContainer, false);
            TransfersCheckedListener checkedListener = new TransfersCheckedListener(this);
            this.saveRow.bind(this.activity, saveRowObject, checkedListener);
            this.formContainer.addView(this.saveRow.itemView);
            this.saveRow.setMargins(0, DialogHelper.dpToPixels(this.context, 24), 0, 0);
            // Called after adding so the checkbox is hidden at once when a principal option is
            // set.
            this.refreshSaveRow();
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void addContributionYear() {
        try {
            // With a previous year allowed, the segments are year Y-1 and year Y, with Y the
            // default; iraYear is not assigned here in that case. Otherwise iraYear is fixed to
            // the current year.
            if (this.toAccount.optBoolean("allowIRAPreviousYear")) {
                // The year is read from a Calendar built for the US locale.
                int currentYear = Calendar.getInstance(Locale.US).get(Calendar.YEAR);
                JSONArray yearOptions = new JSONArray();

                JSONObject previousYearObject = new JSONObject();
                previousYearObject.put("text", (currentYear - 1));
                previousYearObject.put("isDefault", false);
                yearOptions.put(previousYearObject);

                JSONObject currentYearObject = new JSONObject();
                currentYearObject.put("text", currentYear);
                currentYearObject.put("isDefault", true);
                yearOptions.put(currentYearObject);

                JSONObject contributionYearObject = new JSONObject();
                contributionYearObject.put("styleKey", "primaryRow");
                contributionYearObject.put("text", StringResource.Transfer_ContributionYear.getResourceValue());
                contributionYearObject.put("segments", yearOptions);
                SegmentedControlRowViewHolder contributionYearRow = new SegmentedControlRowViewHolder(this.context, this.formContainer, true);
                contributionYearRow.bind(this.activity, contributionYearObject, new TransferOptionCallback(this, yearOptions));
                contributionYearRow.setMargins(0, DialogHelper.dpToPixels(this.context, 24), 0, 0);
            } else {
                this.iraYear = String.valueOf(Calendar.getInstance(Locale.US).get(Calendar.YEAR));
            }
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void addFinishButton() {
        try {
            JSONObject finishButtonObject = new JSONObject();
            finishButtonObject.put("styleKey", "primaryButton");
            finishButtonObject.put("text", StringResource.Misc_Finish.getResourceValue());
            this.finishButton = new ButtonRowViewHolder(this.activity, this.formContainer, true);
            this.finishButton.bind(this.activity, finishButtonObject, new CashAdvanceClickListener(this));
            // The margin is set on the row container's existing layout parameters, which are cast
            // to the LinearLayout type.
            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) finishButton.rowContainer.getLayoutParams();
            rowParams.setMargins(0, DialogHelper.dpToPixels(this.context, 16), 0, 0);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    //Validation
    final boolean validateAmount() {
        // Two rules apply, and the first failure shows its message and returns false. With extra
        // to principal, the amount's whole part must exceed the whole payment due: with 100 due,
        // 100 fails and 150 passes. An amount above the limit fails, while one equal to it passes.
        // A null amount passes both rules.
        if (this.toAccount != null) {
            int paymentDue = this.toAccount.optInt("paymentDue");
            if (this.extraToPrincipal && this.amount != null && this.amount.longValue() <= paymentDue) {
                this.amountRow.setMessage(StringResource.Transfer_Form_Hint_ExtraToPrincipalPaymentDue.getResourceValue());
                this.amountRow.showMessage();
                return false;
            }
        }
        if (this.amount != null && this.limit != null && this.limit.compareTo(this.amount) < 0) {
            this.amountRow.setMessage(this.limitMessage);
            this.amountRow.showMessage();
            return false;
        }

        // When both rules pass, any earlier message is cleared.
        this.amountRow.hideMessage();
        return true;
    }

    //Static Methods
    public static CNFragmentTransfers newInstance(Uri deeplinkURI) {
        CNFragmentTransfers fragment = new CNFragmentTransfers();
        // Gives the fragment its transfers feature before the arguments are attached.
        fragment.feature = new Transfers();
        Bundle bundle = new Bundle();
        // The link is stored under "DeeplinkURI", which matchAccountsFromUri removes once the link
        // is handled.
        bundle.putParcelable("DeeplinkURI", deeplinkURI);
        fragment.setArguments(bundle);
        return fragment;
    }

    class PrototypeCallback extends ServiceCallback<JSONObject> {
        final CNFragmentTransfers outer = CNFragmentTransfers.this, fragment = outer;
        private PrototypeCallback() {}

        @Override
        public void onSuccess(JSONObject response) {
            if (response != null) {
                JSONObject limitObject = response.optJSONObject("limit");
                CNFragmentTransfers.this.setLimits(limitObject);
                CNFragmentTransfers.this.amounts = response.optJSONArray("amounts");
            }
            // Layout animation is switched off so the rebuild that follows appears without
            // transitions.
            CNFragmentTransfers.this.formContainer.setLayoutTransition(null);

            Handler handler = new Handler();
            Runnable reloadRunnable = new TransferLimitsLoadedRefreshRunnable(this);
            handler.postDelayed(reloadRunnable, 200);
        }

        @Override
        public void onFailure(String message) {
            CNFragmentTransfers.this.setLimits(null);
            // On failure no quick amounts are kept, and a reload still runs after 200 ms.
            CNFragmentTransfers.this.amounts = null;
            CNFragmentTransfers.this.formContainer.setLayoutTransition(null);

            Handler handler = new Handler();
            Runnable refreshRunnable = new TransferLimitsFailedReloadRunnable(this);
            handler.postDelayed(refreshRunnable, 200);
        }
    }

    /**
     * Shows progress when the request starts and delays the result task by the same minimum as the
     * other callbacks.
     */
    class SaveTransferCallback extends ServiceCallback<JSONObject> {
        final CNFragmentTransfers transfers = CNFragmentTransfers.this;
        JSONObject savedTransfer;
        private long startTime, minDelay = 500;

        SaveTransferCallback(JSONObject savedTransfer) {
            this.savedTransfer = savedTransfer;
        }

        @Override
        public void onStart() {
            this.startTime = System.currentTimeMillis();
            CNFragmentTransfers.this.activity.showProgress();
        }

        @Override
        public void onSuccess(JSONObject response) {
            long elapsedTime = System.currentTimeMillis() - this.startTime;
            long diminishedDelay = Math.max(0, minDelay - elapsedTime);

            Handler handler = new Handler();
            Runnable finishTask = new TransferSaveRunnable(this, response);
            handler.postDelayed(finishTask, diminishedDelay);
        }

        @Override
        public void onFailure(String message) {
            AppLogger.logErrorWithTag(TAG, message);
            // Even when saving fails, the receipt is shown for the transfer that was posted.
            CNFragmentTransfers.this.showReceipt(this.savedTransfer);
        }
    }

    /**
     * Shows progress on start and delays ReplyRunnable so the reply is handled no sooner than
     * minDelay after the request; a failure shows the server's message.
     */
    class SubmitTransferCallback extends ServiceCallback<JSONObject> {
        final CNFragmentTransfers outer = CNFragmentTransfers.this;
        private long startTime, minDelay = 500;

        private SubmitTransferCallback() {}

        @Override
        public void onStart() {
            this.startTime = System.currentTimeMillis();
            CNFragmentTransfers.this.activity.showProgress();
        }

        @Override
        public void onSuccess(JSONObject response) {
            long elapsedTime = System.currentTimeMillis() - this.startTime;
            long diminishedDelay = Math.max(0, minDelay - elapsedTime);

            Handler handler = new Handler();
            Runnable replyRunnable = new ReplyRunnable(this, response);
            handler.postDelayed(replyRunnable, diminishedDelay);
        }

        @Override
        public void onFailure(String message) {
            CNFragmentTransfers.this.showMessage(message);
        }
    }
}
