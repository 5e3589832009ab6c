/*
 * Collects a funds transfer between a member's accounts, checks it on the device and posts it to
 * the banking web API. The screen starts hidden. onActivityCreated either builds it at once
 * through setupViews or, when a deep link names a "to" or "from" account, first loads the member's
 * accounts and preselects the match. The chosen accounts and typed values live in fields that
 * outlive the views: onPause copies the widgets into them, and setupViews with the update*View
 * methods writes them back. Submitting runs submitTransfer's checks, an optional confirmation
 * dialog and then executeTransfer, whose TransferCallback reports the result.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Adapters.Types.AccountSelectionType;
import com.dalvano.MobileBanking.Animators.FadeInAnimator;
import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.AccountCrossGroup;
import com.dalvano.MobileBanking.Data.Models.AccountHouseholding;
import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Data.Models.SavedTransfer;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Transfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TransferRequest;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.MobileBankingEditTextCurrency;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

/**
 * The fragment is its own click listener for the three account pickers and the submit button, all
 * wired in setupViews. fromAccount, toAccount and feeAccount are filled by deep links, saved
 * transfers or the public setters, and are read when the transfer is submitted.
 */
public class TransferFragment extends BaseFragment implements View.OnClickListener {
    private Account fromAccount;
    private Account toAccount;

    /**
     * Account that pays a linked-account transfer fee. submitTransfer requires it only when the
     * computed fee is above zero.
     */
    private Account feeAccount;
    /**
     * Amount text cached by saveViewState, submitTransfer and applySavedTransfer. setupViews
     * replaces null with the zero-dollars string before the text is put back into the field.
     */
    String amountText;
    String descriptionText;
    /**
     * Label text of the checked IRA year radio button. It is compared against the current and
     * previous year strings in updateToAccountView, and is sent only when the destination allows a
     * previous-year contribution.
     */
    String iraTaxYear;
    boolean extraToPrincipal;
    /**
     * Copied into every request by executeTransfer. No method of this class assigns it directly.
     */
    boolean saveTransfer;

    MobileBankingEditTextCurrency amountField;
    EditText descriptionField;
    CheckBox saveTransferToggle;

    @Override
    public void onClick(View view) {
        // Each handled case returns at once. Ids not listed fall through and do nothing.
        switch (view.getId()){
            case R.id.Transfer_FromAccount_Container:
                selectAccount(AccountSelectionType.TransferFromAccount);
                return;

            case R.id.Transfer_ToAccount_Container:
                selectAccount(AccountSelectionType.TransferToAccount);
                return;

            case R.id.Transfer_FeeAccount_Container:
                selectAccount(AccountSelectionType.TransferFeeAccount);
                return;

            case R.id.Transfer_Submit:
                // A source flagged for cash-advance warnings goes through a Yes/No dialog first.
                // submitTransfer is not called here in that case.
                if (this.fromAccount != null && this.fromAccount.isCashAdvanceWarningEnabled()) {
                    showCashAdvanceWarning();
                    return;
                } else {
                    submitTransfer();
                    return;
                }
        }
    }

    /**
     * Carries the deep-link URI through the asynchronous account fetch, so the account can be
     * matched once the accounts arrive.
     */
    private class LoadAccountsCallback extends ServiceCallback<MemberAccounts> {
        private Uri uri;

        LoadAccountsCallback(Uri uri) {
            this.uri = uri;
        }

        @Override
        public void onStart() {
            TransferFragment.this.showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(MemberAccounts accounts) {
            // A null body is handled like a failure: the screen is still built and the progress
            // dismissed, just with no preselected account.
            if (accounts != null) {
                TransferFragment.this.applyDeeplinkAccounts(accounts, this.uri);
                TransferFragment.this.setupViews();
                TransferFragment.this.dismissProgress();
                return;
            }
            onFailure(null);
        }

        /**
         * Failures show no message. The form is revealed without preselected accounts, so the
         * member can pick them by hand.
         */
        @Override
        public void onFailure(String str) {
            TransferFragment.this.setupViews();
            TransferFragment.this.dismissProgress();
        }
    }

    class TransferCallback extends ServiceCallback<Boolean> {
        final TransferFragment transferFragment = TransferFragment.this;
        private long startTime;
        /**
         * Minimum time in milliseconds that the transferring notice stays up after a successful
         * reply, so a fast reply does not just flash the progress.
         */
        private long minDelayMillis = 1500;

        private TransferCallback() {
        }

        @Override
        public void onStart() {
            startTime = System.currentTimeMillis();
            TransferFragment.this.showNotice(StringResource.Transfer_TransferringFundsProgress.getResourceValue());
        }

        @Override
        public void onSuccess(Boolean bool) {
            // keep the progress visible for at least minDelayMillis
            long millis = minDelayMillis - (System.currentTimeMillis() - startTime);
            // Example: a reply after 400 ms waits 1500 - 400 = 1100 ms. A reply after 2000 ms
            // gives -500, which is clamped to 0, so the result runnable is posted with no delay.
            new Handler().postDelayed(new TransferResultRunnable(this, bool), Math.max(0, millis));
        }

        @Override
        public void onFailure(String str) {
            // Progress is dismissed before the dialog opens. A null error text falls back to the
            // generic transfer-failed message.
            TransferFragment.this.dismissProgress();
            String resourceValue = str;
            if (resourceValue == null) {
                resourceValue = StringResource.Transfer_Error_TransferFailed.getResourceValue();
            }
            DialogHelper.showMessage(resourceValue, TransferFragment.this.activity);
        }
    }

    /**
     * Counts the remaining description characters down from maxLength and recolours the counter
     * near the limit. Only afterTextChanged does any work.
     */
    private class CharacterCounter implements TextWatcher {
        private TextView counterView;
        private int maxLength;
        private int normalColor;
        private int warningColor;

        CharacterCounter(Context context, TextView counterView, int maxLength) {
            this.counterView = counterView;
            this.maxLength = maxLength;
            this.normalColor = BrandingColors.getDefaultTextColor(context);
            this.warningColor = BrandingColors.getWarningTextColor(context);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.toString().length();
            // Example: with maxLength 100 and 92 characters typed, the counter shows 8 and uses
            // the warning colour because 92 >= 90. At 89 characters it shows 11 in the normal
            // colour.
            this.counterView.setText(String.valueOf(this.maxLength - length));
            // switch to the warning colour within the last 10 characters
            this.counterView.setTextColor(length >= this.maxLength - 10 ? this.warningColor : this.normalColor);
        }

        @Override
        public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // The "DeeplinkURI" entry is put by newInstanceWithDeeplink, and a null value there means
        // a plain transfer screen. Deep-link handling may defer setupViews until the account fetch
        // returns.
        super.onActivityCreated(bundle);
        setHasOptionsMenu(true);
        Uri uri = (Uri) arguments.getParcelable("DeeplinkURI");
        if (uri != null) {
            handleDeeplink(uri);
        } else {
            setupViews();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The saved transfers item is shown only when the Transfers config enables saved
        // transfers. Its title comes from the string resources rather than the menu file.
        super.inflateOptionsMenu(menu, menuInflater, R.menu.menu_transfers);
        MenuItem item = menu.findItem(R.id.Menu_Transfers_SavedTransfers);
        item.setVisible(Transfers.getConfig().isSavedTransfersEnabled());
        item.setTitle(StringResource.Transfer_SavedTransfers_Title.getResourceValue());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.inflateLayout(layoutInflater, viewGroup, R.layout.fragment_transfer);
        // On first creation (null bundle) the root starts GONE (8), so setupViews can detect this
        // state and fade the view in. A recreated view skips this and keeps its inflated
        // visibility.
        if (bundle == null) {
            view.setVisibility(8);
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Saved transfers opens as a new fragment through navigateTo. Every other item goes to the
        // base class.
        if (menuItem.getItemId() == R.id.Menu_Transfers_SavedTransfers) {
            navigateTo(SavedTransfersFragment.newInstance(), true);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Caching the widget values here lets the next setupViews restore the typed amount and
        // description, the principal checkbox and the IRA year, for example after returning from
        // the account picker.
        saveViewState();
    }

    private void handleDeeplink(Uri uri) {
        // Parameter names are matched case-insensitively. The first "to" or "from" starts an
        // account fetch and returns, leaving setupViews to LoadAccountsCallback. A link with
        // neither builds the form immediately.
        for (String name : uri.getQueryParameterNames()) {
            if (name.equalsIgnoreCase("to") || name.equalsIgnoreCase("from")) {
                loadAccountsForDeeplink(uri);
                return;
            }
        }
        setupViews();
    }

    /**
     * Sets the title to the choose prompt first, so a null account leaves the picker prompt in
     * place. A non-null account overwrites the title with its description and shows its balance,
     * or a not-available text when the balance string is null or empty.
     */
    private void updateFeeAccountView(Account account) {
        ((TextView) rootView.findViewById(R.id.Transfer_FeeAccount)).setText(StringResource.Form_Transfer_ChooseFeeAccountTitle.getResourceValue());
        ((TextView) rootView.findViewById(R.id.Transfer_FeeAccount_LimitLabel)).setText(StringResource.Transfer_TransferLimit.getResourceValue());
        ((TextView) rootView.findViewById(R.id.Transfer_FeeAccount_Limit24Label)).setText(StringResource.Transfer_24HourLimit.getResourceValue());
        if (account != null) {
            ((TextView) rootView.findViewById(R.id.Transfer_FeeAccount)).setText(account.getDescription());
            rootView.findViewById(R.id.Transfer_FeeAccount_BalanceContainer).setVisibility(0);
            ((TextView) rootView.findViewById(R.id.Transfer_FeeAccount_BalanceLabel)).setText(StringResource.AccountHistory_BalanceTitle.getResourceValue());
            if (account.getBalance() == null || account.getBalance().isEmpty()) {
                ((TextView) rootView.findViewById(R.id.Transfer_FeeAccount_Balance)).setText(StringResource.Misc_BalanceNotAvailable.getResourceValue());
            } else {
                ((TextView) rootView.findViewById(R.id.Transfer_FeeAccount_Balance)).setText(AppUtils.formatCurrency(account.getBalance()));
            }
        }
    }

    /**
     * Same pattern as the fee section, plus the per-transfer and 24-hour source limits. Labels are
     * always set, but values appear only for a non-null account.
     */
    private void updateFromAccountView(Account account) {
        ((TextView) rootView.findViewById(R.id.Transfer_FromAccount)).setText(StringResource.Form_Transfer_ChooseFromAccountTitle.getResourceValue());
        ((TextView) rootView.findViewById(R.id.Transfer_FromAccount_LimitLabel)).setText(StringResource.Transfer_TransferLimit.getResourceValue());
        ((TextView) rootView.findViewById(R.id.Transfer_FromAccount_Limit24Label)).setText(StringResource.Transfer_24HourLimit.getResourceValue());
        if (account != null) {
            ((TextView) rootView.findViewById(R.id.Transfer_FromAccount)).setText(account.getDescription());
            rootView.findViewById(R.id.Transfer_FromAccount_BalanceContainer).setVisibility(0);
            ((TextView) rootView.findViewById(R.id.Transfer_FromAccount_BalanceLabel)).setText(StringResource.AccountHistory_BalanceTitle.getResourceValue());
            if (account.getBalance() == null || account.getBalance().isEmpty()) {
                ((TextView) rootView.findViewById(R.id.Transfer_FromAccount_Balance)).setText(StringResource.Misc_BalanceNotAvailable.getResourceValue());
            } else {
                ((TextView) rootView.findViewById(R.id.Transfer_FromAccount_Balance)).setText(AppUtils.formatCurrency(account.getBalance()));
            }
            // Limit rows are only made visible here. A null limit leaves the row with whatever
            // visibility the layout or an earlier call gave it.
            if (account.getTransferFromLimit() != null) {
                ((TextView) rootView.findViewById(R.id.Transfer_FromAccount_Limit)).setText(AppUtils.formatCurrency(account.getTransferFromLimit().toPlainString()));
                rootView.findViewById(R.id.Transfer_FromAccount_LimitContainer).setVisibility(0);
            }
            if (account.getTransferFrom24HourLimit() != null) {
                ((TextView) rootView.findViewById(R.id.Transfer_FromAccount_Limit24)).setText(AppUtils.formatCurrency(account.getTransferFrom24HourLimit().toPlainString()));
                rootView.findViewById(R.id.Transfer_FromAccount_Limit24Container).setVisibility(0);
            }
            // Passes the fields rather than the argument, so the fee row reflects the current
            // source and destination pair.
            updateFeeAmountView(this.fromAccount, this.toAccount);
        }
    }

    /**
     * Writes all labels, listeners and cached values onto the current views. It is called once any
     * deep link is resolved, and again whenever onActivityCreated runs for a recreated view.
     */
    private void setupViews() {
        // Only a GONE root, the first-creation state set in onCreateView, is switched to INVISIBLE
        // and given a fade-in animation ending in ViewRevealAnimationListener.
        if (rootView.getVisibility() == 8) {
            rootView.setVisibility(4);
            FadeInAnimator fadeInAnimator = new FadeInAnimator();
            fadeInAnimator.setEndListener(new ViewRevealAnimationListener(this));
            rootView.setAnimation(fadeInAnimator.createAnimation(this.activity));
        }
        View saveToggleOption = this.rootView.findViewById(R.id.Transfer_SaveTransfer_ToggleOption);
        TextView saveLabel = (TextView) saveToggleOption.findViewById(R.id.Transfer_SaveTransfer_Label);
        this.saveTransferToggle = (CheckBox) saveToggleOption.findViewById(R.id.Transfer_SaveTransfer_Toggle);
        if (Transfers.getConfig().isSavedTransfersEnabled()) {
            saveLabel.setText(StringResource.Transfer_SaveThisTransfer.getResourceValue());
            this.saveTransferToggle.setOnCheckedChangeListener(new CheckedChangeListener(this));
            // Restoring the checked state is posted to the toggle's message queue, so it runs
            // after this method finishes, when the change listener is already attached.
            this.saveTransferToggle.post(new RestoreCheckedRunnable(this));
            saveToggleOption.setVisibility(0);
        } else {
            saveToggleOption.setVisibility(8);
        }
        ((TextView) this.rootView.findViewById(R.id.Transfer_TransferAmountLabel)).setText(StringResource.Misc_Amount.getResourceValue());
        // A null cached amount becomes the zero-dollars string, and that default is stored back
        // into amountText, so later reads see it too.
        String amount = this.amountText;
        if (amount == null) {
            amount = StringResource.Misc_ZeroDollars.getResourceValue();
        }
        this.amountText = amount;
        this.amountField = (MobileBankingEditTextCurrency) this.rootView.findViewById(R.id.Transfer_TransferAmount);
        // The amount text is applied through a posted runnable, and the keyboard is requested for
        // the amount field at once.
        this.amountField.post(new SetTextRunnable(this));
        DialogHelper.showKeyboard(this.activity, this.amountField);
        ((TextView) this.rootView.findViewById(R.id.Transfer_TransferDescriptionHeader)).setText(StringResource.Form_AddDescription.getResourceValue());
        int integer = getResources().getInteger(R.integer.Transfer_TransferDescription_MaxLength);
        TextView descriptionCount = (TextView) this.rootView.findViewById(R.id.Transfer_TransferDescriptionCount);
        this.descriptionField = (EditText) this.rootView.findViewById(R.id.Transfer_TransferDescription);
        // With descriptions disabled, the whole container is hidden. descriptionField is still
        // assigned above, so submitTransfer can read it either way.
        if (Transfers.getConfig().isTransferDescriptionEnabled()) {
            this.descriptionField.setHint(StringResource.Form_AddDescription.getResourceValue());
            this.descriptionField.post(new TextSetterRunnable(this));
            this.descriptionField.addTextChangedListener(new CharacterCounter(this.activity, descriptionCount, integer));
            // The initial count is computed here because the watcher only reacts to later edits.
            // Example: a limit of 100 with an empty field shows 100.
            descriptionCount.setText(String.valueOf(integer - this.descriptionField.getText().length()));
        } else {
            this.rootView.findViewById(R.id.Transfer_Description_Container).setVisibility(8);
        }
        ((TextView) this.rootView.findViewById(R.id.Transfer_FromAccount_SectionTitle)).setText(StringResource.Transfer_FromAccountSectionTitle.getResourceValue());
        this.rootView.findViewById(R.id.Transfer_FromAccount_Container).setOnClickListener(this);
        ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount_SectionTitle)).setText(StringResource.Transfer_ToAccountSectionTitle.getResourceValue());
        this.rootView.findViewById(R.id.Transfer_ToAccount_Container).setOnClickListener(this);
        ((TextView) this.rootView.findViewById(R.id.Transfer_FeeAmount_Label)).setText(StringResource.Transfer_FeeAccountSectionTitle.getResourceValue());
        this.rootView.findViewById(R.id.Transfer_FeeAccount_Container).setOnClickListener(this);
        Button button = (Button) this.rootView.findViewById(R.id.Transfer_Submit);
        button.setText(StringResource.Misc_Submit.getResourceValue());
        button.setOnClickListener(this);
        ((TextView) this.rootView.findViewById(R.id.Transfer_IRAContributionYear)).setText(StringResource.Transfer_ContributionYear.getResourceValue());
        // The account sections are filled last. Each one also refreshes the fee row when its
        // account is set.
        updateFromAccountView(this.fromAccount);
        updateToAccountView(this.toAccount);
        updateFeeAccountView(this.feeAccount);
    }

    private void saveViewState() {
        // The null checks guard the two fields that exist only after setupViews. The checkbox and
        // radio group are looked up from rootView directly.
        if (this.amountField != null) {
            this.amountText = this.amountField.getText().toString();
        }
        if (this.descriptionField != null) {
            this.descriptionText = this.descriptionField.getText().toString();
        }
        this.extraToPrincipal = ((CheckBox) this.rootView.findViewById(R.id.Transfer_ToAccount_ExtraToPrincipal)).isChecked();
        RadioGroup radioGroup = (RadioGroup) this.rootView.findViewById(R.id.Transfer_ToAccount_IRATaxYear);
        // getCheckedRadioButtonId returns -1 when no button is checked. The lookup then yields
        // null, and the previously cached year is kept.
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        if (radioButton != null) {
            this.iraTaxYear = radioButton.getText().toString();
        }
    }

    private void showCashAdvanceWarning() {
        // The config's fee percentage and minimum cost fill the message's two placeholders in that
        // order. No closes the dialog with no action, and Yes goes to
        // CashAdvanceConfirmClickListener.
        String[] args = {Transfers.getConfig().getCashAdvanceFromCreditCardsAdvanceFeePercentage(), Transfers.getConfig().getCashAdvanceFromCreditCardsMinimumTransactionCost()};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(StringResource.Transfer_Warning_CashAdvance_Title.getResourceValue());
        builder.setMessage(StringResource.Transfer_Warning_CashAdvance.getResourceValue(args));
        builder.setPositiveButton(StringResource.Misc_Yes.getResourceValue(), new CashAdvanceConfirmClickListener(this));
        builder.setNegativeButton(StringResource.Misc_No.getResourceValue(), null);
        builder.show();
    }

    private boolean needsConfirmation() {
        // A config that forces confirmation wins. Otherwise, because && binds tighter than ||, the
        // result is false when the destination subtype is Share, or when it is Loan with a
        // category other than LOC and HE. Every other destination returns true. Example: a Loan in
        // category "AUTO" skips the dialog, while one in "HE" gets it. toAccount must already be
        // non-null.
        if (Transfers.getConfig().shouldShowConfirmDialog()) {
            return true;
        }
        return (this.toAccount.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Share.toString())
                || this.toAccount.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Loan.toString())
                && !this.toAccount.getCategory().equalsIgnoreCase("LOC")
                && !this.toAccount.getCategory().equalsIgnoreCase("HE")) ? false : true;
    }

    /**
     * Validates in a fixed order and stops at the first problem with a toast: source, destination,
     * distinct accounts, a parsable non-zero amount, fee coverage, available funds, then the
     * transfer limit. Passing every check either opens a confirmation dialog or calls
     * executeTransfer directly.
     */
    final void submitTransfer() {
        String message;
        String errorMessage;
        // The description is captured before validation, so a failed submit still keeps it in the
        // cache.
        this.descriptionText = this.descriptionField.getText().toString();
        if (this.fromAccount == null) {
            errorMessage = StringResource.Transfer_Error_SelectSource.getResourceValue();
        } else if (this.toAccount == null) {
            errorMessage = StringResource.Transfer_Error_SelectDestination.getResourceValue();
        } else if (this.fromAccount.equals(this.toAccount)) {
            errorMessage = StringResource.Transfer_Error_SourceDestinationSame.getResourceValue();
        } else {
            BigDecimal amount;
            try {
                // A parse failure or a zero amount toasts the invalid-amount message and keeps
                // focus on the amount field.
                this.amountText = this.amountField.getText().toString();
                amount = AppUtils.parseDollarAmount(this.amountText);
            } catch (ParseException e) {
                errorMessage = StringResource.Transfer_Error_InvalidDollarAmount.getResourceValue();
                Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
                this.amountField.requestFocus();
                return;
            }
            if (amount.compareTo(new BigDecimal(0)) == 0) {
                errorMessage = StringResource.Transfer_Error_InvalidDollarAmount.getResourceValue();
                Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
                this.amountField.requestFocus();
                return;
            } else {
                int remainingFreeTransfers;
                Account linkedAccount;
                BigDecimal feeAmount;
                // The fee and free-transfer count come from whichever side is a Linked account,
                // checking the destination first. When neither side is linked, the fee is zero and
                // no fee account is needed. A null fee amount counts as zero.
                if (this.toAccount.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Linked.toString())) {
                    remainingFreeTransfers = this.toAccount.getRemainingFreeTransfersTo();
                    feeAmount = this.toAccount.getTransferToFeeAmount() == null ? BigDecimal.ZERO : this.toAccount.getTransferToFeeAmount();
                    linkedAccount = this.toAccount;
                } else if (this.fromAccount.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Linked.toString())) {
                    remainingFreeTransfers = this.fromAccount.getRemainingFreeTransfersFrom();
                    feeAmount = this.fromAccount.getTransferFromFeeAmount() == null ? BigDecimal.ZERO : this.fromAccount.getTransferFromFeeAmount();
                    linkedAccount = this.fromAccount;
                } else {
                    feeAmount = BigDecimal.ZERO;
                    remainingFreeTransfers = 0;
                    linkedAccount = null;
                }
                // Example: a linked destination charging 2.50, with a fee account whose available
                // text is "1.00", fails the comparison and stops. A null or unparsable available
                // text stops with the same insufficient-funds message.
                if (feeAmount.compareTo(BigDecimal.ZERO) > 0) {
                    if (this.feeAccount == null) {
                        message = StringResource.Transfer_TransferFeeSelectAccount.getResourceValue(new String[]{feeAmount.toPlainString()});
                        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (this.feeAccount.getAvailable() == null) {
                        errorMessage = StringResource.Transfer_TransferFeeAccountInsufficientFunds.getResourceValue();
                        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
                        return;
                    } else
                        try {
                            if(new BigDecimal(this.feeAccount.getAvailable()).compareTo(feeAmount) < 0){
                                errorMessage = StringResource.Transfer_TransferFeeAccountInsufficientFunds.getResourceValue();
                                Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
                                this.amountField.requestFocus();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            errorMessage = StringResource.Transfer_TransferFeeAccountInsufficientFunds.getResourceValue();
                            Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
                            return;
                        }
                }
                // The source's available text is compared with the amount only when it is non-null
                // and parses. A NumberFormatException is caught and the submit continues to the
                // limit check.
                if (this.fromAccount.getAvailable() != null) {
                    try {
                        if (new BigDecimal(this.fromAccount.getAvailable()).compareTo(amount) < 0) {
                            errorMessage = StringResource.Transfer_Error_InsufficientFunds.getResourceValue();
                            Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
                            this.amountField.requestFocus();
                            return;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                // The effective limit is the smaller of the two when both exist, or else whichever
                // one is set. Example: a destination limit of 500 and a source limit of 1000 give
                // 500, so 600 is rejected with the formatted 500 in the message. The 24-hour
                // limits are only displayed, not checked here.
                if (!(this.toAccount.getTransferToLimit() == null && this.fromAccount.getTransferFromLimit() == null)) {
                    BigDecimal transferLimit;
                    if (this.toAccount.getTransferToLimit() != null && this.fromAccount.getTransferFromLimit() != null) {
                        transferLimit = this.toAccount.getTransferToLimit().min(this.fromAccount.getTransferFromLimit());
                    } else if (this.toAccount.getTransferToLimit() == null) {
                        transferLimit = this.fromAccount.getTransferFromLimit();
                    } else {
                        transferLimit = this.toAccount.getTransferToLimit();
                    }
                    if (amount.compareTo(transferLimit) > 0) {
                        errorMessage = StringResource.Transfer_Error_ExceededTransferLimit.getResourceValue(new String[]{AppUtils.formatCurrency(transferLimit.toPlainString())});
                        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // The base confirmation text is replaced for linked transfers. A remaining
                // free-transfer count takes precedence over a fee notice, and with no free
                // transfers left and no fee the base text stays.
                if (needsConfirmation()) {
                    String[] args = new String[]{AppUtils.formatCurrency(amount.toPlainString()), this.fromAccount.getDescription(), this.toAccount.getDescription()};
                    message = StringResource.Transfer_ConfirmTransfer.getResourceValue(args);
                    if (linkedAccount != null) {
                        if (remainingFreeTransfers > 0) {
                            args = new String[]{String.valueOf(remainingFreeTransfers), AppUtils.formatCurrency(amount.toPlainString()), this.fromAccount.getDescription(), this.toAccount.getDescription()};
                            message = StringResource.Transfer_RemainingFreeTransfers.getResourceValue(args);
                        } else if (feeAmount.compareTo(BigDecimal.ZERO) > 0) {
                            args = new String[]{AppUtils.formatCurrency(feeAmount.toPlainString()), AppUtils.formatCurrency(amount.toPlainString()), this.fromAccount.getDescription(), this.toAccount.getDescription()};
                            message = StringResource.Transfer_ConfirmChargeTransfer.getResourceValue(args);
                        }
                    } else {
                        // For a non-linked Loan destination with a non-empty scheduled payment, a
                        // warning is appended when that payment is non-zero and greater than the
                        // amount. Example: a payment of 250 with an amount of 100 adds the
                        // warning, while an amount of 300 does not.
                        BigDecimal paymentAmount;
                        if (this.toAccount.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Loan.toString()) && this.toAccount.getPaymentAmount() != null && this.toAccount.getPaymentAmount().length() > 0) {
                            paymentAmount = new BigDecimal(this.toAccount.getPaymentAmount());
                            if (!(paymentAmount.equals(BigDecimal.ZERO) || paymentAmount.compareTo(amount) != 1)) {
                                message = message + StringResource.Transfer_WarningLoanPaymentAmount.getResourceValue(new String[]{AppUtils.formatCurrency(paymentAmount.toPlainString())});
                            }
                        }
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setMessage(message);
                    // Only OK continues, through AmountClickListener carrying the validated
                    // amount. Cancel leaves the form untouched.
                    builder.setPositiveButton(StringResource.Misc_Ok.getResourceValue(), new AmountClickListener(this, amount));
                    builder.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), null);
                    builder.show();
                    return;
                }

                executeTransfer(amount);
                return;
            }
        }

        // Reached only by the three account-selection errors, which share this short toast.
        Toast.makeText(this.activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the request from the current fields. fromAccount and toAccount are dereferenced
     * without checks, so callers must validate them first, as submitTransfer does. Linked accounts
     * are identified by ACH ID and all others by account number, while subtype and suffix are
     * always sent.
     */
    void executeTransfer(BigDecimal bigDecimal) {
        TransferRequest transferRequest = new TransferRequest();
        transferRequest.setSaveTransfer(this.saveTransfer);
        transferRequest.setAmount(bigDecimal.toPlainString());
        transferRequest.setTransferDescription(this.descriptionText);
        if (this.fromAccount.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Linked.toString())) {
            transferRequest.setFromAccount(this.fromAccount.getAchID());
        } else {
            transferRequest.setFromAccount(this.fromAccount.getAccountNumber());
        }
        transferRequest.setFromSubType(this.fromAccount.getSubAccountType());
        transferRequest.setFromSuffix(this.fromAccount.getSuffix());
        if (this.toAccount.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Linked.toString())) {
            transferRequest.setToAccount(this.toAccount.getAchID());
        } else {
            transferRequest.setToAccount(this.toAccount.getAccountNumber());
        }
        transferRequest.setToSubType(this.toAccount.getSubAccountType());
        transferRequest.setToSuffix(this.toAccount.getSuffix());
        // The fee account contributes only its subtype and suffix, and does so whenever one is
        // chosen, even when no fee applies to this pair.
        if (this.feeAccount != null) {
            transferRequest.setFeeSubType(this.feeAccount.getSubAccountType());
            transferRequest.setFeeSuffix(this.feeAccount.getSuffix());
        }
        // Extra-to-principal and the IRA year are sent only when the destination allows them, so
        // values cached while another account was selected are not sent.
        if (this.toAccount.allowExtraToPrincipal()) {
            transferRequest.setExtraToPrincipal(this.extraToPrincipal);
        }
        if (this.toAccount.allowIRAPreviousYear()) {
            transferRequest.setIRATaxYear(this.iraTaxYear);
        }
        if (this.fromAccount.isHouseholdingAccount()) {
            transferRequest.setFromHouseholdingAccountId(this.fromAccount.getHouseholdingAccountId());
        }
        if (this.toAccount.isHouseholdingAccount()) {
            transferRequest.setToHouseholdingAccountId(this.toAccount.getHouseholdingAccountId());
        }
        // The post expects a Boolean body and reports through a new TransferCallback, which
        // handles both progress and the result.
        String postTransfersSubmitEndpoint = getString(R.string.WebApi_PostTransfersSubmit);
        MobileBankingConnector.getInstance(this.activity).getService().post(this.activity, postTransfersSubmitEndpoint, Boolean.class, transferRequest, new TransferCallback());
    }

    private void loadAccountsForDeeplink(Uri uri) {
        // The accounts endpoint resource is formatted with "Transfer" as its argument. The results
        // go to LoadAccountsCallback together with the same URI.
        String getMemberAccountsEndpoint = getString(R.string.WebApi_GetAccounts, "Transfer");
        MobileBankingConnector.getInstance(this.activity).getService().get(this.activity, getMemberAccountsEndpoint, MemberAccounts.class, new LoadAccountsCallback(uri));
    }

    public static TransferFragment newInstance() {
        // Plain entry point. The null URI is still stored under "DeeplinkURI", which
        // onActivityCreated treats as no deep link.
        return newInstanceWithDeeplink(null);
    }

    public static TransferFragment newInstanceWithDeeplink(Uri uri) {
        // Every instance gets a new Transfers feature object and an arguments bundle, so
        // onActivityCreated can always read the key.
        TransferFragment transferFragment = new TransferFragment();
        transferFragment.feature = new Transfers();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DeeplinkURI", uri);
        transferFragment.setArguments(bundle);
        return transferFragment;
    }

    /**
     * Only stores the account. The views show it on the next setupViews.
     */
    public final void setFromAccount(Account account) {
        this.fromAccount = account;
    }

    /**
     * Only stores the account. It is read by needsConfirmation and executeTransfer and redrawn by
     * setupViews.
     */
    public final void setToAccount(Account account) {
        this.toAccount = account;
    }

    /**
     * Flattens shares, loans, cards, householding shares and cross-account group accounts into one
     * list, then matches the link's identifier case-insensitively against Account.getIdentifier.
     * Any exception thrown while collecting or matching is caught and logged by its message, and
     * any account already assigned stays assigned.
     */
    private void applyDeeplinkAccounts(MemberAccounts memberAccounts, Uri uri) {
        try {
            ArrayList<Account> accounts = new ArrayList<>();
            accounts.addAll(memberAccounts.getShares());
            accounts.addAll(memberAccounts.getLoans());
            accounts.addAll(memberAccounts.getCards());
            Iterator<AccountHouseholding> householdingIterator = memberAccounts.getHouseholdingAccounts().iterator();
            while (householdingIterator.hasNext()) {
                accounts.addAll(householdingIterator.next().getShares());
            }
            Iterator<AccountCrossGroup> crossGroupIterator = memberAccounts.getCrossAccountGroups().iterator();
            while (crossGroupIterator.hasNext()) {
                accounts.addAll(crossGroupIterator.next().getCrossAccounts());
            }
            String accountIdentifier = null;
            String type = null;
            // When both "to" and "from" are present, only the parameter iterated last is kept, so
            // a link sets at most one account.
            for (String name : uri.getQueryParameterNames()) {
                if (name.equalsIgnoreCase("to")) {
                    type = "to";
                    accountIdentifier = uri.getQueryParameter(name);
                } else if (name.equalsIgnoreCase("from")) {
                    accountIdentifier = uri.getQueryParameter(name);
                    type = "from";
                }
            }
            if (!(type == null || accountIdentifier == null)) {
                // The loop does not stop at the first match. With duplicate identifiers, the last
                // matching account is the one kept.
                for (Account account : accounts) {
                    if (account.getIdentifier().equalsIgnoreCase(accountIdentifier)) {
                        int target = -1;
                        // type is always the literal "to" or "from". The hash tests, each
                        // confirmed with equals, pick target 0 for the destination and 1 for the
                        // source, and -1 leaves both accounts unchanged.
                        int hashCode = type.hashCode();
                        if (hashCode != 3151786) {
                            if (hashCode == 3707 && type.equals("to")) {
                                target = 0;
                            }
                        } else if (type.equals("from")) {
                            target = 1;
                        }
                        switch (target) {
                            case 0:
                                this.toAccount = account;
                                break;
                            case 1:
                                this.fromAccount = account;
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
        }
    }

    private void selectAccount(AccountSelectionType accountSelectionType) {
        // Opens the account list with this fragment and both current accounts, so the picker sees
        // the other side of the transfer. The fee picker uses the same call with its own selection
        // type.
        TransferAccountsFragment fragment = TransferAccountsFragment.newInstance(this, this.fromAccount, this.toAccount, accountSelectionType);
        navigateTo(fragment, true);
    }

    /**
     * Only stores the account. submitTransfer checks it for fee coverage, and executeTransfer
     * sends its subtype and suffix.
     */
    public final void setFeeAccount(Account account) {
        this.feeAccount = account;
    }

    public final void applySavedTransfer(SavedTransfer savedTransfer) {
        // Needs saveTransferToggle, so setupViews must already have run. The method unchecks the
        // save toggle, then copies the amount (formatted as currency), description, IRA year,
        // principal flag and all three accounts into fields. Nothing is redrawn until setupViews.
        this.saveTransferToggle.setChecked(false);
        this.amountText = AppUtils.formatCurrency(savedTransfer.getAmount());
        this.descriptionText = savedTransfer.getDescription();
        this.iraTaxYear = savedTransfer.getIraTaxYear();
        this.extraToPrincipal = savedTransfer.applyExtraToPrincipal();
        setFromAccount(savedTransfer.getFromAccount());
        setToAccount(savedTransfer.getToAccount());
        setFeeAccount(savedTransfer.getFeeAccount());
    }

    private void updateFeeAmountView(Account source, Account destination) {
        BigDecimal transferFromFeeAmount;
        // A linked source sets the fee from its from-fee. Otherwise a linked destination supplies
        // its to-fee, and otherwise there is no fee. The row is shown only for a fee above zero,
        // and this method does not hide it again when the fee goes away.
        if (source == null || !source.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Linked.toString())) {
            transferFromFeeAmount = destination != null && destination.getSubAccountType().equalsIgnoreCase(Account.SubAccountType.Linked.toString()) ? destination.getTransferToFeeAmount() : null;
        } else {
            transferFromFeeAmount = source.getTransferFromFeeAmount();
        }
        if (transferFromFeeAmount != null && transferFromFeeAmount.compareTo(BigDecimal.ZERO) > 0) {
            this.rootView.findViewById(R.id.Transfer_FeeAccount_Container).setVisibility(View.VISIBLE);
            String formatCurrency = AppUtils.formatCurrency(transferFromFeeAmount.toPlainString());
            ((TextView) this.rootView.findViewById(R.id.Transfer_FeeAmount)).setText(formatCurrency);
            ((TextView) this.rootView.findViewById(R.id.Transfer_Label_TransferFeeAmount)).setText(StringResource.Transfer_TransferFeeAmount.getResourceValue(new String[]{formatCurrency}));
        }
    }

    private void updateToAccountView(Account account) {
        // Besides the balance and limits, sets up the extra-to-principal checkbox and the IRA year
        // radios from the destination's permissions and the cached fields.
        CheckBox checkBox = (CheckBox) this.rootView.findViewById(R.id.Transfer_ToAccount_ExtraToPrincipal);
        RadioGroup radioGroup = (RadioGroup) this.rootView.findViewById(R.id.Transfer_ToAccount_IRATaxYear);
        RadioButton currentYearButton = (RadioButton) this.rootView.findViewById(R.id.Transfer_ToAccount_IRACurrent);
        RadioButton previousYearButton = (RadioButton) this.rootView.findViewById(R.id.Transfer_ToAccount_IRAPrevious);
        ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount)).setText(StringResource.Form_Transfer_ChooseToAccountTitle.getResourceValue());
        ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount_LimitLabel)).setText(StringResource.Transfer_TransferLimit.getResourceValue());
        ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount_Limit24Label)).setText(StringResource.Transfer_24HourLimit.getResourceValue());
        if (account != null) {
            ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount)).setText(account.getDescription());
            this.rootView.findViewById(R.id.Transfer_ToAccount_BalanceContainer).setVisibility(0);
            ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount_BalanceLabel)).setText(StringResource.AccountHistory_BalanceTitle.getResourceValue());
            if (account.getBalance() == null || account.getBalance().isEmpty()) {
                ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount_Balance)).setText(StringResource.Misc_BalanceNotAvailable.getResourceValue());
            } else {
                ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount_Balance)).setText(AppUtils.formatCurrency(account.getBalance()));
            }
            if (account.getTransferToLimit() != null) {
                ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount_Limit)).setText(AppUtils.formatCurrency(account.getTransferToLimit().toPlainString()));
                this.rootView.findViewById(R.id.Transfer_ToAccount_LimitContainer).setVisibility(0);
            }
            if (account.getTransferTo24HourLimit() != null) {
                ((TextView) this.rootView.findViewById(R.id.Transfer_ToAccount_Limit24)).setText(AppUtils.formatCurrency(account.getTransferTo24HourLimit().toPlainString()));
                this.rootView.findViewById(R.id.Transfer_ToAccount_Limit24Container).setVisibility(0);
            }
            View principalContainer = this.rootView.findViewById(R.id.Transfer_ToAccount_PrincipalContainer);
            checkBox.setText(StringResource.Transfer_ApplyExcessToPrincipal.getResourceValue());
            // A destination that does not allow extra to principal gets the box unchecked and its
            // container hidden. An allowed one restores the cached flag, attaches the toggle
            // listener and shows the container.
            if (!account.allowExtraToPrincipal()) {
                checkBox.setChecked(false);
                principalContainer.setVisibility(8);
            } else {
                checkBox.setChecked(this.extraToPrincipal);
                checkBox.setOnCheckedChangeListener(new ExtraToPrincipalToggleCheckListener(this));
                principalContainer.setVisibility(0);
            }
            // The radio listener is attached for every non-null destination, whether or not IRA
            // years are offered.
            radioGroup.setOnCheckedChangeListener(new AddressRadioListener(this));
            if (account.allowIRAPreviousYear()) {
                // Field 1 of Calendar is the year. Example: in year Y the buttons read Y and Y-1,
                // and a cached iraTaxYear equal to either text rechecks that button. Any other
                // cached value leaves both buttons unchecked.
                int year = Calendar.getInstance(Locale.US).get(1);
                currentYearButton.setText(String.valueOf(year));
                currentYearButton.setChecked(this.iraTaxYear != null && this.iraTaxYear.equals(String.valueOf(year)));
                previousYearButton.setText(String.valueOf(year - 1));
                previousYearButton.setChecked(this.iraTaxYear != null && this.iraTaxYear.equals(String.valueOf(year - 1)));
                this.rootView.findViewById(R.id.Transfer_ToAccount_IRAContainer).setVisibility(0);
            } else {
                // Without previous-year support, both radios are cleared. This branch does not
                // hide the IRA container itself.
                currentYearButton.setChecked(false);
                previousYearButton.setChecked(false);
            }
            updateFeeAmountView(this.fromAccount, this.toAccount);
        }
    }
}
