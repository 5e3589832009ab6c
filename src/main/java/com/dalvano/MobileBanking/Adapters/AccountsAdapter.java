/*
 * Builds a sectioned list for a list view, keeping only accounts that allow mobile deposit. The
 * constructor reads branding colours once, then flattens a MemberAccounts object into
 * AccountSummaryRow items: a row with a title is a section header, and a row without one carries
 * an account. getView binds each row into one shared, recycled layout, showing either its header
 * part or its account part. addSection makes sure a section whose accounts all fail the
 * mobile-deposit check adds nothing.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.Models.AccountSummaryRow;
import com.dalvano.MobileBanking.Data.Models.Account;
import com.dalvano.MobileBanking.Data.Models.AccountCrossGroup;
import com.dalvano.MobileBanking.Data.Models.AccountHouseholding;
import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class AccountsAdapter extends ArrayAdapter<AccountSummaryRow>
{
    /**
     * Created once from the constructor's context and reused for every row that has to be
     * inflated.
     */
    private final LayoutInflater inflater;
    /**
     * Theme list colour, applied to the account part of each account row every time it is bound.
     */
    private int sectionBackgroundColor;
    /**
     * Resolved once from branding: enabled rows use descriptionColor for the description and
     * labelColor for the amounts and labels, and disabled rows use disabledColor for all five
     * texts.
     */
    private final int descriptionColor;
    private final int labelColor;
    private final int disabledColor;


    /**
     * The superclass gets a fresh empty list, so every row this adapter shows is added from
     * summaryRoom at the end of construction.
     */
    public AccountsAdapter(Context context, MemberAccounts summaryRoom)
    {
        super(context, R.layout.list_item_standard_account, new ArrayList<AccountSummaryRow>());

        this.inflater = LayoutInflater.from(context);
        this.sectionBackgroundColor = BrandingColors.getThemeListColor(context);

        descriptionColor = BrandingColors.getFontPrimaryColor(context);
        labelColor = BrandingColors.getFontLightColor(context);
        disabledColor = BrandingColors.getThemeDisabledColor(context);

        addAccountSections(summaryRoom);
    }


    /**
     * Each position is either a header row (title set) or an account row (title null, account
     * set), and the same layout serves both kinds.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AccountSummaryRow row = getItem(position);
        View view;

        AccountViewHolder holder;


        // The holder caches the child lookups, so findViewById runs only when a new row view is
        // inflated and not each time a view is reused.
        if (convertView == null)
        {
            holder = new AccountViewHolder();
            view = inflater.inflate(R.layout.list_item_standard_account, parent, false);

            holder.headerLayout = view.findViewById(R.id.Account_HeaderLayout);
            holder.accountLayout = view.findViewById(R.id.Account_AccountLayout);
            holder.availableLayout = view.findViewById(R.id.Account_AvailableLayout);

            holder.headerText = (TextView)view.findViewById(R.id.Account_Header);
            holder.descriptionText = (TextView)view.findViewById(R.id.Account_Description);
            holder.availableText = (TextView)view.findViewById(R.id.Account_Available);
            holder.availableLabel = (TextView)view.findViewById(R.id.Account_AvailableLabel);
            holder.balanceText = (TextView)view.findViewById(R.id.Account_Balance);
            holder.balanceLabel = (TextView)view.findViewById(R.id.Account_BalanceLabel);

            // The payment and due-date parts of the shared layout are never filled here, so they
            // are hidden once at inflate and stay hidden through recycling.
            view.findViewById(R.id.Account_PaymentLayout).setVisibility(View.GONE);
            view.findViewById(R.id.Account_PaymentDueDateLayout).setVisibility(View.GONE);

            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (AccountViewHolder)view.getTag();
        }

        // Both parts are hidden first because a recycled view may still show the other kind of
        // row; exactly one is then made visible.
        holder.headerLayout.setVisibility(View.GONE);
        holder.accountLayout.setVisibility(View.GONE);

        if (row.title != null)
        {
            holder.headerText.setText(row.title);
            holder.headerLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.accountLayout.setVisibility(View.VISIBLE);
            holder.accountLayout.setBackgroundColor(sectionBackgroundColor);
            holder.descriptionText.setText(row.account.getDescription());

            // The available line appears only for a non-null, non-empty value; otherwise its whole
            // layout is hidden, so an account whose available value is "" shows no available
            // label.
            if ((row.account.getAvailable() != null) && !row.account.getAvailable().isEmpty())
            {
                holder.availableLayout.setVisibility(View.VISIBLE);

                holder.availableLabel.setText(StringResource.AccountHistory_AvailableTitle.getResourceValue());
                holder.availableText.setText(AppUtils.formatCurrency(row.account.getAvailable()));
            }
            else
            {
                holder.availableLayout.setVisibility(View.GONE);
            }

            // A missing or empty balance does not hide anything; the balance text shows the
            // not-available message instead of a formatted amount.
            if ((row.account.getBalance() != null) && !row.account.getBalance().isEmpty())
            {
                holder.balanceLabel.setText(StringResource.AccountHistory_BalanceTitle.getResourceValue());
                holder.balanceText.setText(AppUtils.formatCurrency(row.account.getBalance()));
            }
            else
            {
                holder.balanceText.setText(StringResource.Misc_BalanceNotAvailable.getResourceValue());
            }

            // Colours are set on every bind in both branches, because a recycled view may still
            // hold the colours used for another position.
            if (!isEnabled(position))
            {
                holder.descriptionText.setTextColor(disabledColor);
                holder.availableText.setTextColor(disabledColor);
                holder.availableLabel.setTextColor(disabledColor);
                holder.balanceText.setTextColor(disabledColor);
                holder.balanceLabel.setTextColor(disabledColor);
            }
            else
            {
                holder.descriptionText.setTextColor(descriptionColor);
                holder.availableText.setTextColor(labelColor);
                holder.availableLabel.setTextColor(labelColor);
                holder.balanceText.setTextColor(labelColor);
                holder.balanceLabel.setTextColor(labelColor);
            }
        }

        return view;
    }


    /**
     * Reports stable ids to the list view; the ids come from the inherited ArrayAdapter getItemId,
     * which returns the position.
     */
    @Override
    public boolean hasStableIds()
    {
        return true;
    }


    /**
     * Section order is fixed: the member's own shares, loans, cards and linked external accounts
     * come first, then shares, loans and cards for each householding entry, then one section per
     * cross-account group. Householding headers are prefixed with the entry's description, so a
     * description of "Joint" gives "Joint: " followed by the shares title.
     */
    private void addAccountSections(MemberAccounts summaryRoom)
    {
        addAll(new ArrayList<AccountSummaryRow>());

        addSection(summaryRoom.getShares(), StringResource.Accounts_SectionTitleShares.getResourceValue());
        addSection(summaryRoom.getLoans(), StringResource.Accounts_SectionTitleLoans.getResourceValue());
        addSection(summaryRoom.getCards(), StringResource.Accounts_SectionTitleCards.getResourceValue());
        addSection(summaryRoom.getLinkedAccounts(), StringResource.Accounts_SectionTitleExternal.getResourceValue());

        for (AccountHouseholding accountHouseholding : summaryRoom.getHouseholdingAccounts())
        {
            addSection(accountHouseholding.getShares(), accountHouseholding.getDescription() + ": " + StringResource.Accounts_SectionTitleShares.getResourceValue());
            addSection(accountHouseholding.getLoans(), accountHouseholding.getDescription() + ": " + StringResource.Accounts_SectionTitleLoans.getResourceValue());
            addSection(accountHouseholding.getCards(), accountHouseholding.getDescription() + ": " + StringResource.Accounts_SectionTitleCards.getResourceValue());
        }

        for (AccountCrossGroup accountCrossGroup : summaryRoom.getCrossAccountGroups())
        {
            addSection(accountCrossGroup.getCrossAccounts(), accountCrossGroup.getDescription());
        }
    }


    // Adds a header row followed by every account that allows mobile deposit; no header if none qualify
    private void addSection(ArrayList<? extends Account> accounts, String sectionHeader)
    {
        // A null or empty list adds no rows, not even a header.
        if ((accounts != null) && (accounts.size() > 0))
        {
            boolean headerAdded = false;

            for (Account account : accounts)
            {
                if (isMobileDepositAllowed(account))
                {
                    // The header is created together with the first qualifying account. For
                    // accounts A, B and C where only B allows mobile deposit, the section becomes
                    // the header followed by B.
                    if (!headerAdded)
                    {
                        headerAdded = true;

                        AccountSummaryRow headerRow = new AccountSummaryRow();
                        headerRow.title = sectionHeader;
                        add(headerRow);
                    }

                    AccountSummaryRow accountRow = new AccountSummaryRow();
                    accountRow.account = account;
                    add(accountRow);
                }
            }
        }
    }


    /**
     * Null entries in an account list count as not allowed, so they are skipped instead of
     * throwing.
     */
    private boolean isMobileDepositAllowed(Account account)
    {
        return (account != null) && account.allowMobileDeposit();
    }


    /**
     * Child views of one inflated row, stored as that view's tag and read back whenever the view
     * is recycled.
     */
    private class AccountViewHolder
    {
        View headerLayout;
        View accountLayout;
        View availableLayout;

        TextView headerText;
        TextView descriptionText;
        TextView availableText;
        TextView availableLabel;
        TextView balanceText;
        TextView balanceLabel;
    }
}
