/*
 * Shows an editable form for a scheduled transfer: its timing, a description, source, destination
 * and, when a fee applies, fee account, plus an amount, then posts the transfer to a web API. The
 * transfer arrives as a parcelable argument. Loading copies its accounts, amount, name and fee
 * into fields and clears them on the object; applyAccountObjects and applyAccountIdentifiers write
 * them back. applyBackground rebuilds the whole form from those fields each time it runs, and
 * opening one account section hides the others through collapseOtherSections. Both service
 * callbacks hand their replies to runnables no sooner than 500 ms after the request started.
 */
package com.dalvano.MobileBanking;

import android.animation.LayoutTransition;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.InputRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.MessageRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferPeriodDescriptionRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SubLabelRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAmountRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNTextLabel;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScheduleFrequencyType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.AccountsUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.TypefaceSpan;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DateFormatUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ScheduledTransferDescriberUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Transfers;
import com.dalvano.MobileBanking.Services.Models.AddUpdateScheduledTransferRequest;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransferAccountSelectionFragment extends BaseMobileBankingFragment {


    private static final String TAG = "ge";
    /**
     * Lists under the from, to and fee header rows. addAccountSection and collapseOtherSections
     * check and hide the other sections through these, and each is replaced whenever its section
     * is rebuilt.
     */
    LinearLayout fromAccountsLayout;
    LinearLayout toAccountsLayout;
    private LinearLayout feeAccountsLayout;
    /**
     * Account lists each section shows. addAccountSection filters them to transfer accounts before
     * building rows, and a null or empty result shows the no-accounts message instead.
     */
    JSONArray fromAccounts;
    JSONArray toAccounts;
    JSONArray feeAccounts;
    /**
     * Current selections, where null means none chosen; extractTransferDetails also turns an empty
     * JSON object into null.
     */
    JSONObject fromAccount;
    JSONObject toAccount;
    JSONObject feeAccount;
    ViewGroup accountsForm;
    /**
     * Working copies of the transfer's amount and name, shown in the amount and description rows
     * and written back by applyAccountIdentifiers.
     */
    BigDecimal amount;
    String description;
    /**
     * Fee shown on the fee header row. updateFeeAmount sets it to the larger feeAmount of the from
     * and to accounts.
     */
    private BigDecimal fee;
    /**
     * Kept in a field so the amount row stays reachable after applyBackground has built it.
     */
    private TransferAmountRowViewHolder amountRow;

    private CNScheduledTransfer scheduledTransfer;
    /**
     * Header row of every section built, created on first use and appended to by each
     * addAccountSection call; collapseOtherSections walks it.
     */
    private ArrayList<TransferAccountRowViewHolder> accountRows;

    /**
     * Stores the transfer in the arguments under "ScheduledTransfer", the key loadContent reads
     * back. A null transfer is accepted here but makes loadContent throw.
     */
    public static ScheduledTransferAccountSelectionFragment newInstance(CNScheduledTransfer scheduledTransfer) {
        ScheduledTransferAccountSelectionFragment fragment = new ScheduledTransferAccountSelectionFragment();
        fragment.setTitle(StringResource.ScheduledTransfers_New_Title.getResourceValue());
        fragment.feature = new Transfers();
        fragment.feature.setFeatureTag("ScheduleTransferAccountSelectionTag");
        fragment.mArguments = new Bundle();
        fragment.mArguments.putParcelable("ScheduledTransfer", scheduledTransfer);
        fragment.setArguments(fragment.mArguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag the host never calls onCreateOptionsMenu, so no Finish item would
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // With no theme configuration the method returns before adding any menu item.
        if (SessionState.themeConfig == null) {
            return;
        }

        String fontFamily = SessionState.themeConfig.optString("fontFamily");
        Typeface typeface = FontResolver.getTypeface(context, fontFamily, null);

        if (showFinishButton()) {
            String buttonText = StringResource.Misc_Finish.getResourceValue();
            SpannableStringBuilder builder = new SpannableStringBuilder(buttonText);
            // The span runs from 0 to the label's length, so every character uses the theme font.
            builder.setSpan(new TypefaceSpan(typeface), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            MenuItem item = menu.add(builder);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // Taps on Finish go to RefreshMenuItemListener, which is given this fragment.
            item.setOnMenuItemClickListener(new RefreshMenuItemListener(this));
        } else {
            String buttonText = StringResource.Misc_Next.getResourceValue();
            SpannableStringBuilder builder = new SpannableStringBuilder(buttonText);
            builder.setSpan(new TypefaceSpan(typeface, 127), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            MenuItem item = menu.add(builder);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_transfers_accounts_selection);
    }

    @Override
    public final void refresh() {
        // A null type makes fetchAccounts append no to or from query, so the full account list is
        // requested.
        requestAccountsForType(null);
    }

    @Override
    public void bindViews() {
        // Container every add method appends to; it must be bound before applyBackground runs.
        accountsForm = rootView.findViewById(R.id.TransfersAccountsSelectionForm);
    }

    @Override
    public void loadContent() {
        activity.showProgress();
        // Reads the transfer stored by newInstance. The throw below stops loading when it is
        // absent, because every later step reads scheduledTransfer.
        scheduledTransfer = mArguments.getParcelable("ScheduledTransfer");

        if (scheduledTransfer == null) {
            throw new IllegalArgumentException("Missing the ARG_SCHEDULED_TRANSFER argument. Please provide a scheduled transfer object.");
        }

        // Must run before any applyBackground call, since the sections and rows read the
        // selections, amount, description and fee copied out here.
        extractTransferDetails();
    }

    public final void applyBackground() {
        // Clearing first makes each call a full rebuild from the fields instead of appending a
        // second copy of the form.
        accountsForm.removeAllViews();
        LayoutTransition layoutTransition = new LayoutTransition();
        // With DISAPPEARING disabled, removed or hidden children vanish at once, while appearing
        // and changing views still animate.
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        accountsForm.setLayoutTransition(layoutTransition);

        // The add calls run in display order: period section, description, from, to, optional fee
        // section, then amount. The collapse checks in addAccountSection depend on from being
        // built before to, and to before fee.
        addPeriodSection();
        addDescriptionRow();

        addAccountSection(fromAccounts, fromAccount, CNFragmentTransfers.AccountSelectionType.SelectFromAccount);
        addAccountSection(toAccounts, toAccount, CNFragmentTransfers.AccountSelectionType.SelectToAccount);
        // The fee section is added only when the from or to account has a positive feeAmount; a
        // chosen feeAccount on its own does not add it.
        if (hasFeeAmount()) {
            addAccountSection(feeAccounts, feeAccount, CNFragmentTransfers.AccountSelectionType.SelectFeeAccount);
        }

        addAmountRow();

        // PostLayoutRunnable runs 500 ms later on the calling thread's looper, after all rebuilt
        // views have been added.
        new Handler().postDelayed(new PostLayoutRunnable(this), 500);
    }

    private void addPeriodSection() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout sectionLayout = new LinearLayout(context);
        sectionLayout.setOrientation(LinearLayout.VERTICAL);

        // A one-time transfer gets only an inset "Occurs on" header. Any other recurrence type
        // gets a raised band holding the repeats row, a divider and the start/end row.
        if (ScheduleFrequencyType.getEnum(scheduledTransfer.getScheduledEventRecurrenceType()) == ScheduleFrequencyType.OneTime) {
            // 16 dp on the left, top and right, with no bottom margin.
            int margins = DialogHelper.dpToPixels(context, 16);
            layoutParams.setMargins(margins, margins, margins, 0);
            sectionLayout.setLayoutParams(layoutParams);
            addOccursOnHeader(sectionLayout);
        } else {
            // The recurring band spans the full width, sits 32 dp below the content above it and
            // leaves 4 dp beneath.
            layoutParams.setMargins(0, DialogHelper.dpToPixels(context, 32), 0, DialogHelper.dpToPixels(context, 4));
            sectionLayout.setLayoutParams(layoutParams);
            sectionLayout.setBackgroundColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(ThemeUtility.getStyle("reversedSubLabelRow"), "backgroundColor")));
            // setElevation exists only from API 21, so older devices show the band without a
            // shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                sectionLayout.setElevation(4f);
            }
            addRepeatsRow(sectionLayout);
            new ComponentDividers(context).addDivider(sectionLayout);
            addPeriodDescriptionRow(sectionLayout);
        }

        accountsForm.addView(sectionLayout);
    }

    private void addDescriptionRow() {
        try {
            JSONObject rowData = new JSONObject();
            rowData.put("styleKey", "textFields");
            rowData.put("hint", StringResource.ScheduledTransfers_DescriptionPlaceholder.getResourceValue());
            // org.json drops a key whose value is null, so a transfer with no name gives the input
            // no initial text.
            rowData.put("text", description);
            // The length limit comes from a resource and the pattern from the Transfers config.
            // Both go to bind along with DescriptionChangeListener, which receives the edits.
            int maxLength = getResources().getInteger(R.integer.Transfer_TransferDescription_MaxLength);
            String validationRegex = Transfers.getConfig().getTransferDescriptionValidationRegex();
            InputRowViewHolder mViewModel = new InputRowViewHolder(context, accountsForm, true);
            mViewModel.bind(activity, rowData, maxLength, validationRegex, new DescriptionChangeListener(this));
            // Leaves 16 dp above the input and 24 dp below it.
            mViewModel.setContainerMargins(0, DialogHelper.dpToPixels(context, 16), 0, DialogHelper.dpToPixels(context, 24));
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void extractTransferDetails() {
        fromAccount = scheduledTransfer.getFromAccountObject();
        // An empty JSON object counts as no selection, the same as null, so that side's section
        // opens for picking. The same rule is applied to the to and fee accounts below.
        fromAccount = (fromAccount != null && fromAccount.length() > 0) ? fromAccount : null;

        toAccount = scheduledTransfer.getToAccountObject();
        toAccount = (toAccount != null && toAccount.length() > 0) ? toAccount : null;

        feeAccount = scheduledTransfer.getFeeAccountObject();
        feeAccount = (feeAccount != null && feeAccount.length() > 0) ? feeAccount : null;

        amount = scheduledTransfer.getAmountInCents();
        description = scheduledTransfer.getTransferName();
        fee = scheduledTransfer.getFeeAmount();

        // The transfer object is emptied of these values so the fields are the only working copy
        // until applyAccountObjects or applyAccountIdentifiers write them back.
        scheduledTransfer.setFromAccountObject(null);
        scheduledTransfer.setToAccountObject(null);
        scheduledTransfer.setFeeAccountObject(null);
        scheduledTransfer.setAmountInCents(null);
        scheduledTransfer.setTransferName(null);
        scheduledTransfer.setFeeAmount(null);
    }

    /**
     * && binds tighter than ||, so this reads as (from has fee) or (to has fee). optDouble returns
     * 0 for a missing or non-numeric feeAmount, which counts as no fee.
     */
    final boolean hasFeeAmount() {
        // applyBackground calls this to decide on the fee section. feeAccount's own feeAmount is
        // never read here.
        return
                fromAccount != null && fromAccount.optDouble("feeAmount", 0) > 0 ||
                        toAccount != null && toAccount.optDouble("feeAmount", 0) > 0;
    }

    private void addRepeatsRow(ViewGroup parentView) {
        try {
            JSONObject repeatsRowData = new JSONObject();
            repeatsRowData.put("styleKey", "reversedSubLabelRow");
            repeatsRowData.put("title", StringResource.ScheduledTransfers_RepeatsTitle.getResourceValue());
            repeatsRowData.put("accessory", StringResource.Misc_Edit.getResourceValue());

            // Header row titled Repeats with an Edit accessory; taps on it go to
            // ScheduleTransferCallback.
            SubLabelRowViewHolder repeatsRowViewModel = new SubLabelRowViewHolder(context, parentView, false);
            repeatsRowViewModel.bind(activity, repeatsRowData, new ScheduleTransferCallback(this));

            // The recurrence text is produced asynchronously. The row is added below with only its
            // title, and RepeatsDescriptionCallback fills this holder in later.
            ScheduledTransferDescriberUtility.describeAsync(context, scheduledTransfer, new RepeatsDescriptionCallback(this, repeatsRowViewModel));

            parentView.addView(repeatsRowViewModel.itemView);
        } catch (JSONException e) {
            AppLogger.logDebugWithTag(TAG, e.getMessage());
        }
    }

    private void addPeriodDescriptionRow(ViewGroup parentView) {
        try {
            // When time selection is enabled the start shows both date and time, otherwise the
            // date only. The stored value is parsed with a pattern that has no zone suffix.
            String displayFormat = Transfers.getConfig().isScheduledTransferTimeSelectionEnabled() ? "MMMM d, yyyy  h:mm a" : "MMMM d, yyyy";
            String formattedStartTime = DateFormatUtility.convertDateTimeZone(scheduledTransfer.getStartTimeUtc(), "yyyy-MM-dd'T'HH:mm:ss", displayFormat);
            JSONObject summarySectionData = new JSONObject();
            summarySectionData.put("styleKey", "reversedSubLabelRow");
            summarySectionData.put("startLabel", StringResource.ScheduledTransfers_StartTitle.getResourceValue());
            summarySectionData.put("startDescription", formattedStartTime);
            summarySectionData.put("endLabel", StringResource.ScheduledTransfers_EndTitle.getResourceValue());
            // The end text comes from describeEndDate rather than from a stored end time.
            summarySectionData.put("endDescription", ScheduledTransferDescriberUtility.describeEndDate(scheduledTransfer));
            summarySectionData.put("accessory", StringResource.Misc_Edit.getResourceValue());
            ScheduleTransferPeriodDescriptionRowViewHolder sectionViewModel = new ScheduleTransferPeriodDescriptionRowViewHolder(context, parentView, false);
            sectionViewModel.bind(activity, summarySectionData, new ScheduleDescriptionCallback(this));
            parentView.addView(sectionViewModel.itemView);
        } catch (JSONException e) {
            AppLogger.logDebugWithTag(TAG, e.getMessage());
        }
    }

    private void addOccursOnHeader(ViewGroup parentView) {
        try {
            // Uses the same format choice as addPeriodDescriptionRow, so one-time and recurring
            // transfers show the start in the same way.
            String displayFormat = Transfers.getConfig().isScheduledTransferTimeSelectionEnabled() ? "MMMM d, yyyy  h:mm a" : "MMMM d, yyyy";
            String startDate = scheduledTransfer.getStartTimeUtc();
            String formattedStartDate = DateFormatUtility.convertDateTimeZone(startDate, "yyyy-MM-dd'T'HH:mm:ss", displayFormat);
            JSONObject headerData = new JSONObject();
            headerData.put("styleKey", "sectionHeader");
            headerData.put("text", "Occurs on " + formattedStartDate);
            // parentView is passed to bind, and no addView is made here.
            new CNTextLabel(headerData).bind(activity, parentView, null);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void addAmountRow() {
        try {
            JSONObject amountRowData = new JSONObject();
            amountRowData.put("styleKey", "primaryRow");
            amountRowData.put("label", StringResource.Transfer_Form_Amount.getResourceValue());
            // A null amount drops the "input" key, so the row starts with no value. Edits go to
            // TransferAmountCallback.
            amountRowData.put("input", amount);
            amountRow = new TransferAmountRowViewHolder(context, accountsForm, true);
            amountRow.bind(activity, amountRowData, new TransferAmountCallback(this));
            int topMargin = DialogHelper.dpToPixels(context, 24);
            int bottomMargin = DialogHelper.dpToPixels(context, 4);
            amountRow.setMargins2(0, topMargin, 0, bottomMargin);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void addAccountSection(JSONArray accounts, JSONObject selectedAccount, CNFragmentTransfers.AccountSelectionType accountSelectionType) {
        // Created on first use. Each call appends one header row, which collapseOtherSections
        // later walks.
        if (accountRows == null) {
            accountRows = new ArrayList<>();
        }

        final LinearLayout accountsLayout = new LinearLayout(context);
        accountsLayout.setOrientation(LinearLayout.VERTICAL);

        // The header shows selectedAccount, or only the side's label when it is null.
        JSONObject accountRowData = buildAccountRow(accountSelectionType, selectedAccount, true);
        TransferAccountRowViewHolder rowViewModel = new TransferAccountRowViewHolder(context, accountsForm, false);
        // Taps on the header go to AccountRowClickListener, which receives this section's list and
        // header so it can open or close them.
        rowViewModel.bind(activity, accountRowData, new AccountRowClickListener(this, accountsLayout, accountSelectionType, rowViewModel));
        accountRows.add(rowViewModel);

        // The header is added before its list so the list renders directly beneath it.
        accountsForm.addView(rowViewModel.itemView);
        accountsForm.addView(accountsLayout);

        // A section stays collapsed when its account is already chosen or another section is open
        switch (accountSelectionType) {
            // On a first build with nothing chosen, the from list stays visible and its header
            // expands, because the to and fee layouts are still null. The to section then sees a
            // visible from list and hides, and the fee section does the same. If from is already
            // chosen, its list hides and the to section expands when toAccount is null.
            case SelectFromAccount:
                fromAccountsLayout = accountsLayout;
                if (fromAccount != null ||
                        toAccountsLayout != null && toAccountsLayout.getVisibility() != View.GONE ||
                        feeAccountsLayout != null && feeAccountsLayout.getVisibility() != View.GONE) {
                    accountsLayout.setVisibility(View.GONE);
                } else if (fromAccount == null) {
                    rowViewModel.expand();
                }
                break;
            case SelectToAccount:
                toAccountsLayout = accountsLayout;
                if (toAccount != null ||
                        fromAccountsLayout != null && fromAccountsLayout.getVisibility() != View.GONE ||
                        feeAccountsLayout != null && feeAccountsLayout.getVisibility() != View.GONE) {
                    accountsLayout.setVisibility(View.GONE);
                } else if (toAccount == null) {
                    rowViewModel.expand();
                }
                break;
            case SelectFeeAccount:
                feeAccountsLayout = accountsLayout;
                if (feeAccount != null ||
                        fromAccountsLayout != null && fromAccountsLayout.getVisibility() != View.GONE ||
                        toAccountsLayout != null && toAccountsLayout.getVisibility() != View.GONE) {
                    accountsLayout.setVisibility(View.GONE);
                } else if (feeAccount == null) {
                    rowViewModel.expand();
                }
                break;
            default:
                break;
        }

        // Filtering happens after the header is built, so the header still shows the chosen
        // account even if the filter leaves it out of the list.
        accounts = AccountsUtility.filterAccounts(accounts, AccountsUtility.AccountsListType.TRANSFERS);
        if (accounts == null || accounts.length() == 0) {
            addNoAccountsRow(accountsLayout);
        } else {
            for (int i = 0; i < accounts.length(); i++) {
                // optJSONObject gives null for a non-object entry, and buildAccountRow then
                // returns a row with only its style key.
                JSONObject account = accounts.optJSONObject(i);
                JSONObject row = buildAccountRow(accountSelectionType, account, false);
                TransferAccountRowViewHolder viewModel2 = new TransferAccountRowViewHolder(context, accountsLayout, false);
                // Each list row reports its selection to AccountRowSelectionCallback with this
                // section's header, type and list, so the header can be updated and the list
                // closed.
                viewModel2.bind(activity, row, new AccountRowSelectionCallback(this, rowViewModel, accountSelectionType, accountsLayout));
                accountsLayout.addView(viewModel2.itemView);
            }
        }
    }

    /**
     * Collapses every header other than selectedRow and hides the lists of the two other sections;
     * the list for type itself is left as it is. For example, SelectToAccount hides the from and
     * fee lists.
     */
    void collapseOtherSections(CNFragmentTransfers.AccountSelectionType type, TransferAccountRowViewHolder selectedRow) {
        // accountRows must be non-null, which holds once addAccountSection has run at least once.
        for (TransferAccountRowViewHolder row : accountRows) {
            if (row != selectedRow) {
                row.collapse();
            }
        }

        switch (type) {
            case SelectFromAccount:
                if (toAccountsLayout != null) {
                    toAccountsLayout.setVisibility(View.GONE);
                }
                if (feeAccountsLayout != null) {
                    feeAccountsLayout.setVisibility(View.GONE);
                }
                break;
            case SelectToAccount:
                if (fromAccountsLayout != null) {
                    fromAccountsLayout.setVisibility(View.GONE);
                }
                if (feeAccountsLayout != null) {
                    feeAccountsLayout.setVisibility(View.GONE);
                }
                break;
            case SelectFeeAccount:
                if (fromAccountsLayout != null) {
                    fromAccountsLayout.setVisibility(View.GONE);
                }
                if (toAccountsLayout != null) {
                    toAccountsLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    final void updateFeeAmount() {
        // Starts at zero and keeps the larger fee. A from fee of 2.75 and a to fee of 1.50 give
        // 2.75, and missing or non-positive fees leave 0.
        fee = new BigDecimal(0);
        if (fromAccount != null && fromAccount.has("feeAmount")) {
            // optDouble keeps any fractional part, so 2.75 is read as 2.75.
            BigDecimal fromFee = BigDecimal.valueOf(fromAccount.optDouble("feeAmount", 0));
            if (fee.compareTo(fromFee) < 0) {
                fee = fromFee;
            }
        }
        if (toAccount != null && toAccount.has("feeAmount")) {
            BigDecimal toFee = BigDecimal.valueOf(toAccount.optDouble("feeAmount", 0));
            if (fee.compareTo(toFee) < 0) {
                fee = toFee;
            }
        }
    }

    /**
     * With isSelected true, builds a section header in primaryRow style labelled for its side.
     * Otherwise it builds a list entry in secondaryRow style.
     */
    JSONObject buildAccountRow(CNFragmentTransfers.AccountSelectionType accountSelectionType, JSONObject account, boolean isSelected) {
        try {
            JSONObject rowData = new JSONObject();
            if (isSelected) {
                rowData.put("styleKey", "primaryRow");
                switch (accountSelectionType) {
                    case SelectFromAccount:
                        rowData.put("accountLabel", StringResource.Transfer_Form_Source.getResourceValue());
                        break;
                    case SelectToAccount:
                        rowData.put("accountLabel", StringResource.Transfer_Form_Destination.getResourceValue());
                        break;
                    case SelectFeeAccount:
                        rowData.put("accountLabel", StringResource.Transfer_Form_Fee.getResourceValue());
                        // The fee header shows the computed fee in place of an account balance, so
                        // fee must be non-null when this row is built.
                        rowData.put("balance", AppUtils.formatCurrency(fee.toString()));
                        rowData.put("balanceLabel", StringResource.Transfer_Form_FeeAmount.getResourceValue());
                        break;
                    default:
                        break;
                }
            } else {
                rowData.put("styleKey", "secondaryRow");
            }
            if (account != null) {
                rowData.put("account", account);
                // Secondary header entries are headings within the list. They carry accountLabel
                // and the flag but no title or balance.
                boolean isSecondaryHeader = account.optBoolean("isSecondaryHeader");
                if (!isSecondaryHeader) {
                    rowData.put("accountTitle", account.optString("description"));
                    switch (accountSelectionType) {
                        case SelectFromAccount:
                            // From rows show the available balance and to rows the total balance.
                            // Fee list entries show the available balance, while the fee header
                            // keeps the fee amount set above.
                            rowData.put("balance", AppUtils.formatCurrency(account.optString("availableBalance")));
                            rowData.put("balanceLabel", StringResource.AccountDetails_Available.getResourceValue());
                            break;
                        case SelectToAccount:
                            rowData.put("balance", AppUtils.formatCurrency(account.optString("totalBalance")));
                            rowData.put("balanceLabel", StringResource.AccountDetails_Balance.getResourceValue());
                            break;
                        case SelectFeeAccount:
                            if (!isSelected) {
                                rowData.put("balance", AppUtils.formatCurrency(account.optString("availableBalance")));
                                rowData.put("balanceLabel", StringResource.AccountDetails_Available.getResourceValue());
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    rowData.put("accountLabel", account.optString("accountLabel"));
                    rowData.put("isSecondaryHeader", isSecondaryHeader);
                }
            }
            return rowData;
        } catch (JSONException e) {
            // On a JSON failure an empty object is returned, so the caller binds a row with no
            // data instead of failing.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
            return new JSONObject();
        }
    }

    void requestAccountsForType(CNFragmentTransfers.AccountSelectionType type) {
        // The list for one side is narrowed by the account chosen on the other: from accounts are
        // asked for with the to identifier, and to accounts with the from identifier. Fee requests
        // and a null type fetch everything.
        if (toAccount != null && type == CNFragmentTransfers.AccountSelectionType.SelectFromAccount) {
            fetchAccounts(type, toAccount.optString("identifier"));
        } else if (fromAccount != null && type == CNFragmentTransfers.AccountSelectionType.SelectToAccount) {
            fetchAccounts(type, fromAccount.optString("identifier"));
        } else {
            fetchAccounts(type, null);
        }
    }

    private void fetchAccounts(CNFragmentTransfers.AccountSelectionType type, String selectedAccount) {
        String url = getString(R.string.WebApi_GetTransferAccounts);

        // For example, SelectFromAccount with identifier "abc" appends "?to=abc"; a null
        // identifier leaves the base URL unchanged.
        if (type == CNFragmentTransfers.AccountSelectionType.SelectFromAccount && selectedAccount != null) {
            url += "?to=" + selectedAccount;
        } else if (type == CNFragmentTransfers.AccountSelectionType.SelectToAccount && selectedAccount != null) {
            url += "?from=" + selectedAccount;
        }

        // The reply always goes to AccountsRequestCallback, and the requested type is not passed
        // along with it.
        service.get(context, url, JSONObject.class, new AccountsRequestCallback());
    }

    /**
     * The message row goes inside the section's list, where the account rows would otherwise be.
     */
    private void addNoAccountsRow(ViewGroup parentLayout) {
        try {
            JSONObject errorRowData = new JSONObject();
            errorRowData.put("styleKey", "errorRow");
            errorRowData.put("text", StringResource.Transfer_NoAccounts.getResourceValue());
            MessageRowViewHolder mViewModel = new MessageRowViewHolder(activity, parentLayout, true);
            mViewModel.bind(activity, errorRowData);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    final void saveScheduledTransfer() {
        // The transfer is marked active and the working values are copied back before the payload
        // is built, because the request reads the transfer object that extractTransferDetails
        // emptied.
        scheduledTransfer.setIsActive(true);
        applyAccountIdentifiers();
        JSONObject request = new AddUpdateScheduledTransferRequest(scheduledTransfer).getPayload();
        String url = getString(R.string.WebApi_PostScheduledTransferAddUpdateTransfer);
        // The Boolean reply is handled by BooleanRequestCallback.
        service.post(context, url, Boolean.class, request, new BooleanRequestCallback());
    }

    /**
     * Puts the three chosen account objects back on the transfer, undoing that part of the
     * clearing in extractTransferDetails. Null selections are written as null.
     */
    final void applyAccountObjects() {
        scheduledTransfer.setFromAccountObject(fromAccount);
        scheduledTransfer.setToAccountObject(toAccount);
        scheduledTransfer.setFeeAccountObject(feeAccount);
    }

    final void applyAccountIdentifiers() {
        // Only the identifiers are written here, with null for any side that has no selection.
        // Amount and fee are converted with BigDecimal.toString, so a fee of 2.75 becomes "2.75".
        scheduledTransfer.setFromAccountIdentifier(fromAccount != null ? fromAccount.optString("identifier") : null);
        scheduledTransfer.setToAccountIdentifier(toAccount != null ? toAccount.optString("identifier") : null);
        scheduledTransfer.setFeeAccountIdentifier(feeAccount != null ? feeAccount.optString("identifier") : null);
        scheduledTransfer.setAmountInCents(amount != null ? amount.toString() : null);
        scheduledTransfer.setTransferName(description);
        scheduledTransfer.setFeeAmount(fee != null ? fee.toString() : null);
    }

    final void showReceipt() {
        try {
            JSONObject receipt = new JSONObject();
            receipt.put("isScheduledTransfer", true);
            // The recurrence type must be non-null here. It is matched ignoring case, so
            // "one-time" also counts.
            receipt.put("isOneTimeTransfer", scheduledTransfer.getScheduledEventRecurrenceType().equalsIgnoreCase("One-Time"));
            receipt.put("message", StringResource.TransferReceipt_ScheduledTransferMessage.getResourceValue());
            receipt.put("startDate", DateFormatUtility.formatIsoDateLong(scheduledTransfer.getStartTimeUtc()));
            receipt.put("endDate", DateFormatUtility.formatIsoDateLong(scheduledTransfer.getEndTimeUtc()));
            receipt.put("maxOccurrences", scheduledTransfer.getMaxOccurrences());
            // A null amount, fee, account or description drops that key from the receipt.
            receipt.put("amount", amount);
            receipt.put("fee", fee);
            receipt.put("fromAccount", fromAccount);
            receipt.put("toAccount", toAccount);
            receipt.put("feeAccount", feeAccount);
            receipt.put("description", description);

            // The receipt dialog is dismissed through TransferReceiptDismissListener, which is
            // given this fragment.
            CNDialogFragmentTransferReceipt fragment = CNDialogFragmentTransferReceipt.newInstance(receipt, new TransferReceiptDismissListener(this));
            fragment.show(activity.getSupportFragmentManager(), "ScheduledTransferReceipt");

        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private boolean showFinishButton() {
        return true;
    }

    /**
     * Callback for the save request. It holds a reply back so the reply is handed on no sooner
     * than 500 ms after the request began.
     */
    class BooleanRequestCallback extends ServiceCallback<Boolean> {
        final ScheduledTransferAccountSelectionFragment outer = ScheduledTransferAccountSelectionFragment.this;

        private long startTime;
        private long minimumDelay = 500;

        private BooleanRequestCallback() {}

        @Override
        public void onStart() {
            // onStart must run before onSuccess. If it never ran, startTime stays 0, loadTime is
            // the whole clock value, and the delay works out to 0.
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onSuccess(Boolean response) {
            // Deliver the result no sooner than minimumDelay after the request started
            long loadTime = System.currentTimeMillis() - startTime;
            // For example, a reply after 120 ms is posted 380 ms later, while one after 800 ms is
            // clamped to 0 and posted at once.
            long delay = Math.max(0, minimumDelay - loadTime);
            // SuccessOrErrorRunnable receives the Boolean reply along with this callback.
            new Handler().postDelayed(new SuccessOrErrorRunnable(this, response), delay);
        }

        @Override
        public void onFailure(String errorMessage) {
            // Failures are shown at once, without the minimum delay.
            showErrorMessage(null, errorMessage);
        }
    }

    /**
     * Callback for the account list request, using the same 500 ms minimum as the save callback.
     */
    class AccountsRequestCallback extends ServiceCallback<JSONObject> {
        final ScheduledTransferAccountSelectionFragment outer = ScheduledTransferAccountSelectionFragment.this;

        private long startTime;
        private long minimumDelay = 500;

        private AccountsRequestCallback() {}

        @Override
        public void onStart() {
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onSuccess(JSONObject response) {
            // Deliver the result no sooner than minimumDelay after the request started
            long loadTime = System.currentTimeMillis() - startTime;
            // Same timing as the save reply: max(0, 500 - loadTime), so the result never arrives
            // early.
            long delay = Math.max(0, minimumDelay - loadTime);
            // AccountsResponseTaskAlt receives the whole response object.
            new Handler().postDelayed(new AccountsResponseTaskAlt(this, response), delay);
        }

        @Override
        public void onFailure(String errorMessage) {
            // As with saving, an error message is shown at once, without the delay.
            showErrorMessage(null, errorMessage);
        }
    }
}
