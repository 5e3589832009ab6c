/*
 * Lists accounts for choosing one side of a transfer or a fee account. The constructor stores the
 * selection type and the accounts already picked for each side, then loadAccounts adds only
 * accounts that isTransferAllowed accepts for that type, with a header before each non-empty
 * section. getView draws header rows and account rows showing available, balance, payment and due
 * date, and colours each account row by isEnabled. isEnabled compares the account with the other
 * side of the transfer and checks its available balance, so an account can be listed yet greyed
 * out and not selectable.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.Models.AccountSummaryRow;
import com.dalvano.MobileBanking.Adapters.Types.AccountSelectionType;
import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.AccountCrossGroup;
import com.dalvano.MobileBanking.Data.Models.AccountHouseholding;
import com.dalvano.MobileBanking.Data.Models.TransferAccounts;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.text.ParseException;
import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class TransferAccountsAdapter extends ArrayAdapter<AccountSummaryRow> {

    /**
     * The selection type chooses both the list filter in isTransferAllowed and the selectability
     * rules in isSelectable.
     */
    private AccountSelectionType selectionType;
    /**
     * The current picks for each side of the transfer; either may be null. The From side is
     * checked against toAccount, and the To side against fromAccount.
     */
    private Account fromAccount;
    private Account toAccount;

    private final LayoutInflater inflater;
    private int backgroundColor;
    private final int textColor;
    private final int labelColor;
    /**
     * Colour for every text field of an account row that isEnabled rejects.
     */
    private final int disabledColor;


    public TransferAccountsAdapter(Context context, TransferAccounts accounts, AccountSelectionType selectionType, Account fromAccount, Account toAccount) {
        super(context, R.layout.list_item_standard_account, new ArrayList<AccountSummaryRow>());
        this.inflater = LayoutInflater.from(context);
        this.selectionType = selectionType;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.backgroundColor = BrandingColors.getThemeListColor(context);
        this.textColor = BrandingColors.getFontPrimaryColor(context);
        this.labelColor = BrandingColors.getFontLightColor(context);
        this.disabledColor = BrandingColors.getThemeDisabledColor(context);
        loadAccounts(accounts);
    }


    private void loadAccounts(TransferAccounts accounts) {

        addAll(new ArrayList<AccountSummaryRow>());

        // Account sections
        // Add member accounts first
        addAccountSection(accounts.getShares(), StringResource.Accounts_SectionTitleShares.getResourceValue());
        addAccountSection(accounts.getLoans(), StringResource.Accounts_SectionTitleLoans.getResourceValue());
        addAccountSection(accounts.getCards(), StringResource.Accounts_SectionTitleCards.getResourceValue());

        // Add householding accounts
        for (AccountHouseholding householdingAccount : accounts.getHouseholdingAccounts()) {
            // Householding titles get the group description as a prefix. Unlike the summary list,
            // no allowInquiry check applies here.
            addAccountSection(householdingAccount.getShares(), householdingAccount.getDescription() + ": " + StringResource.Accounts_SectionTitleShares.getResourceValue());
            addAccountSection(householdingAccount.getLoans(), householdingAccount.getDescription() + ": " + StringResource.Accounts_SectionTitleLoans.getResourceValue());
            addAccountSection(householdingAccount.getCards(), householdingAccount.getDescription() + ": " + StringResource.Accounts_SectionTitleCards.getResourceValue());
        }

        // Add cross accounts
        for (AccountCrossGroup crossAccountGroup : accounts.getCrossAccountGroups()) {
            addAccountSection(crossAccountGroup.getCrossAccounts(), crossAccountGroup.getDescription());
        }

        // Add linked accounts
        addAccountSection(accounts.getLinkedAccounts(), StringResource.Accounts_SectionTitleExternal.getResourceValue());

    }


    /**
     * The header is added only when the first account passes isTransferAllowed. For example, in a
     * From list with shares A (canTransferFrom false) and B (true), the rows are the header and
     * then B; if no account passes, the section adds nothing.
     */
    private void addAccountSection(ArrayList<? extends Account> accounts, String sectionTitle) {
        if (accounts != null && accounts.size() > 0) {
            // Accounts
            boolean needsHeader = true;
            for (Account account : accounts) {
                // Header
                if (isTransferAllowed(account)) {
                    if (needsHeader) {
                        needsHeader = false;
                        AccountSummaryRow titleRow = new AccountSummaryRow();
                        titleRow.title = sectionTitle;
                        this.add(titleRow);
                    }
                    // Account Row
                    AccountSummaryRow accountRow = new AccountSummaryRow();
                    accountRow.account = account;
                    this.add(accountRow);
                }
            }
        }

    }


    /**
     * Maps the selection type to the account's own permission. A null account gives false, and so
     * does any other selection type, which leaves the list empty for such types.
     */
    private boolean isTransferAllowed(Account account) {
        if (account == null) {
            return false;
        }
        switch (this.selectionType) {
            case TransferFromAccount:
                return account.canTransferFrom();
            case TransferToAccount:
                return account.canTransferTo();
            case TransferFeeAccount:
                return account.allowFeeCharge();
            default:
                return false;
        }
    }


    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // Reuse rowView or create a new one
        TransferAccountViewHolder holder;
        // Every row is either a title row or an account row with a non-null account, since
        // isTransferAllowed rejects null. That is why the else branch below can use row.account
        // directly.
        AccountSummaryRow row = this.getItem(position);
        if (rowView == null) {
            holder = new TransferAccountViewHolder();
            rowView = inflater.inflate(R.layout.list_item_standard_account, parent, false);
            holder.headerLayout = rowView.findViewById(R.id.Account_HeaderLayout);
            holder.accountLayout = rowView.findViewById(R.id.Account_AccountLayout);
            holder.availableLayout = rowView.findViewById(R.id.Account_AvailableLayout);
            holder.balanceLayout = rowView.findViewById(R.id.Account_BalanceLayout);
            holder.paymentLayout = rowView.findViewById(R.id.Account_PaymentLayout);
            holder.paymentDueDateLayout = rowView.findViewById(R.id.Account_PaymentDueDateLayout);
            holder.headerText = rowView.findViewById(R.id.Account_Header);
            holder.descriptionText = rowView.findViewById(R.id.Account_Description);
            holder.availableText = rowView.findViewById(R.id.Account_Available);
            holder.availableLabel = rowView.findViewById(R.id.Account_AvailableLabel);
            holder.balanceText = rowView.findViewById(R.id.Account_Balance);
            holder.balanceLabel = rowView.findViewById(R.id.Account_BalanceLabel);
            holder.paymentText = rowView.findViewById(R.id.Account_Payment);
            holder.paymentLabel = rowView.findViewById(R.id.Account_PaymentLabel);
            holder.dueDateText = rowView.findViewById(R.id.Account_PaymentDueDate);
            holder.dueDateLabel = rowView.findViewById(R.id.Account_PaymentDueDateLabel);
            rowView.setTag(holder);
        } else {
            holder = (TransferAccountViewHolder) rowView.getTag();
        }

        // Reset layout visibility
        holder.headerLayout.setVisibility(View.GONE);
        // Only the two top-level layouts are reset here; the account branch sets the visibility of
        // each inner section itself.
        holder.accountLayout.setVisibility(View.GONE);

        // Bind data
        if (row.title != null) {
            // Header row
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.headerText.setText(row.title);

        } else {
            // Transfer account row
            holder.accountLayout.setVisibility(View.VISIBLE);
            holder.accountLayout.setBackgroundColor(this.backgroundColor);
            // Description
            holder.descriptionText.setText(row.account.getDescription());
            // Available
            if (row.account.getAvailable() != null && !row.account.getAvailable().isEmpty()) {
                holder.availableLayout.setVisibility(View.VISIBLE);
                holder.availableLabel.setText(StringResource.AccountHistory_AvailableTitle.getResourceValue());
                holder.availableText.setText(AppUtils.formatCurrency(row.account.getAvailable()));
            } else {
                // The explicit hide is needed because a recycled view may still show the available
                // section from its previous account.
                holder.availableLayout.setVisibility(View.GONE);
            }
            // Balance
            holder.balanceLabel.setText(StringResource.AccountHistory_BalanceTitle.getResourceValue());
            if (row.account.getBalance() != null && !row.account.getBalance().isEmpty()) {
                holder.balanceText.setText(AppUtils.formatCurrency(row.account.getBalance()));
            } else {
                holder.balanceText.setText(StringResource.Misc_BalanceNotAvailable.getResourceValue());
            }
            // Payment
            String paymentAmount = row.account.getPaymentAmount();
            if (paymentAmount != null && !paymentAmount.isEmpty()) {
                holder.paymentLayout.setVisibility(View.VISIBLE);
                holder.paymentLabel.setText(StringResource.Misc_Payment.getResourceValue());
                holder.paymentText.setText(AppUtils.formatCurrency(paymentAmount));
            } else {
                holder.paymentLayout.setVisibility(View.GONE);
            }
            // Due Date
            String dueDate = row.account.getPaymentDueDate();
            if (dueDate != null && !dueDate.isEmpty()) {
                holder.paymentDueDateLayout.setVisibility(View.VISIBLE);
                holder.dueDateLabel.setText(StringResource.Misc_DueDate.getResourceValue());
                try {
                    // Turns a yyyyMMdd string into the "MMM d, yyyy" pattern. If parsing throws
                    // ParseException, the raw string is shown instead.
                    String dueDateFormatted = AppUtils.convertUtcDate("yyyyMMdd", "MMM d, yyyy", dueDate);
                    holder.dueDateText.setText(dueDateFormatted);
                } catch (ParseException ignored) {
                    holder.dueDateText.setText(dueDate);
                }
            } else {
                holder.paymentDueDateLayout.setVisibility(View.GONE);
            }
            // List item color based on selectable status
            if (this.isEnabled(position)) {
                holder.descriptionText.setTextColor(this.textColor);
                holder.availableText.setTextColor(this.labelColor);
                holder.availableLabel.setTextColor(this.labelColor);
                holder.balanceText.setTextColor(this.labelColor);
                holder.balanceLabel.setTextColor(this.labelColor);
                holder.paymentText.setTextColor(this.labelColor);
                holder.paymentLabel.setTextColor(this.labelColor);
                holder.dueDateText.setTextColor(this.labelColor);
                holder.dueDateLabel.setTextColor(this.labelColor);
            } else {
                holder.descriptionText.setTextColor(this.disabledColor);
                holder.availableText.setTextColor(this.disabledColor);
                holder.availableLabel.setTextColor(this.disabledColor);
                holder.balanceText.setTextColor(this.disabledColor);
                holder.balanceLabel.setTextColor(this.disabledColor);
                holder.paymentText.setTextColor(this.disabledColor);
                holder.paymentLabel.setTextColor(this.disabledColor);
                holder.dueDateText.setTextColor(this.disabledColor);
                holder.dueDateLabel.setTextColor(this.disabledColor);
            }
        }

        return rowView;
    }


    @Override
    public boolean isEnabled(int position) {
        // Header rows have a null account, so isSelectable returns false and headers are never
        // selectable.
        AccountSummaryRow row = this.getItem(position);
        return this.isSelectable(row.account);
    }


    @Override
    public boolean hasStableIds() {
        // Item ids are the positions ArrayAdapter returns; row order is set only in the
        // constructor.
        return true;
    }


    private boolean isSelectable(Account account) {

        if (account == null) {
            return false;
        }

        // Determine if Available balance present and positive value
        int available = 1;
        if (account.getAvailable() != null && !account.getAvailable().isEmpty()) {
            available = Integer.valueOf(account.getAvailable());
        }

        // Compare account with current selection
        switch (this.selectionType) {

            /*
                Determine whether "Transfer From" account should be disabled (not selectable) if it is:
                - Equal to the "Transfer To" account (ie the other side), or
                - Do not have a positive available balance, or
                - Selected "Transfer To" account is external account and external "Transfer From" account does NOT allow ACH
            */
            case TransferFromAccount:
                // equalsToAccount is true when the account does not equal toAccount by
                // Account.equals. For example, if toAccount is a linked account and this account's
                // canACHTransferFrom() is false, the result is false even with a positive balance.
                // With a null toAccount, the ACH test does not apply.
                boolean equalsToAccount = !account.equals(this.toAccount);
                boolean positiveAvailableBalance = available > 0;
                boolean toAccountIsLinkedAccount = toAccount != null && toAccount.isLinkedAccount();
                boolean selectedFromAccountSupportsACH = account.canACHTransferFrom();
                return  equalsToAccount &&
                        positiveAvailableBalance &&
                        (!toAccountIsLinkedAccount || selectedFromAccountSupportsACH);

            /*
                Determine whether "Transfer To" account should be disabled (not selectable) if it is:
                - Equal to the "Transfer From" account (ie the other side), or
                - Selected "Transfer From" account is external account and external "Transfer To" account does NOT allow ACH
            */
            case TransferToAccount:
                // The same variable is reused, this time against fromAccount. The To side has no
                // balance check, only the equality and ACH rules.
                equalsToAccount = !account.equals(this.fromAccount);
                boolean fromAccountIsLinkedAccount = fromAccount != null && fromAccount.isLinkedAccount();
                boolean selectedToAccountSupportsACH = account.canACHTransferTo();
                return equalsToAccount && (!fromAccountIsLinkedAccount || selectedToAccountSupportsACH);

            // For Fee accounts, disable accounts that have a non-positive available balance
            case TransferFeeAccount:
                positiveAvailableBalance = available > 0;
                // Fee accounts are judged only by available balance, not by either picked transfer
                // side.
                return positiveAvailableBalance;

            // All other use cases default to enabled
            default:
                // Reached only for selection types outside the three above; isTransferAllowed adds
                // no rows for them, so this adapter's own rows never get here.
                return true;
        }

    }


    // Reduce View look ups
    private class TransferAccountViewHolder {
        /**
         * Holds looked-up views per recycled row. Unlike the summary holder, it keeps no default
         * colours, because getView sets every text colour explicitly.
         */
        View headerLayout;
        View accountLayout;
        View availableLayout;
        View balanceLayout;
        View paymentLayout;
        View paymentDueDateLayout;
        TextView headerText;
        TextView descriptionText;
        TextView availableText;
        TextView availableLabel;
        TextView balanceText;
        TextView balanceLabel;
        TextView paymentText;
        TextView paymentLabel;
        TextView dueDateText;
        TextView dueDateLabel;
    }


}
