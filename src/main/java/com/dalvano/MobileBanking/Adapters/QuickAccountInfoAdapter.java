package com.dalvano.MobileBanking.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Adapters.ViewHolders.QuickAccountInfoHeaderViewHolder;
import com.dalvano.MobileBanking.Adapters.ViewHolders.QuickAccountInfoViewHolder;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfo;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Position 0 is the header showing the retrieval date and time. Position p, for p of 1 or more,
 * shows accounts[p - 1] with rowGroups[p - 1].
 */
public class QuickAccountInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    //region -- fields
    private ActivityMobileBanking activity;
    private String retrievalDate;
    private String retrievalTime;
    private ArrayList<QuickAccountInfoSubAccount> accounts;
    private Callback callback;
    /**
     * Holds one entry per account, in sorted order. Slot [0] holds the group name on the first row
     * of each group and null otherwise. Slot [1] holds "bottom" on the last row of each group and
     * null otherwise.
     */
    private ArrayList<String[]> rowGroups;

    //endregion
    //region -- constructors

    public QuickAccountInfoAdapter(ActivityMobileBanking activity, QuickAccountInfo accountInfo, Callback callback)
    {
        this.activity = activity;
        this.retrievalDate = accountInfo.getRetrievalDate();
        this.retrievalTime = accountInfo.getRetrievalTime();
        this.callback = callback;
        // rowGroups must exist before sortAccounts runs, because sorting fills it.
        this.rowGroups = new ArrayList<String[]>();

        ArrayList<QuickAccountInfoSubAccount> accountList = accountInfo.getAccounts();
        // Sorts the received list in place and builds rowGroups to match that order.
        sortAccounts(accountList);
        this.accounts = accountList;
    }

    //endregion
    //region -- methods

    final void notifyHeaderClick()
    {
        if(null != callback)
            callback.onHeaderClick();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if(viewType != 0)
            return new QuickAccountInfoViewHolder(activity, parent, false);

        return new QuickAccountInfoHeaderViewHolder(activity, parent, false);
    }

    @Override
    public int getItemCount()
    {
        // The extra item is the header, so an empty account list still shows the header.
        return this.accounts.size() + 1;
    }

    private ArrayList<QuickAccountInfoSubAccount> sortAccounts(ArrayList<QuickAccountInfoSubAccount> accountList)
    {
        final String
            sharesLabel = "shares",
            loansLabel = "loans",
            cardsLabel = "cards",
            definedValue = "-1";

        // A start value that makes the first account count as a group change, unless its group is
        // literally "-1".
        String previousGroup = definedValue;

        ArrayList<QuickAccountInfoSubAccount>
            shares = new ArrayList<QuickAccountInfoSubAccount>(),
            loans = new ArrayList<QuickAccountInfoSubAccount>(),
            cards = new ArrayList<QuickAccountInfoSubAccount>(),
            other = new ArrayList<QuickAccountInfoSubAccount>();

        for(QuickAccountInfoSubAccount acct : accountList)
        {
            // Groups are matched ignoring case. A null group throws here.
            switch(acct.getGroup().toLowerCase())
            {
                case sharesLabel:
                    shares.add(acct);
                    break;
                case loansLabel:
                    loans.add(acct);
                    break;
                case cardsLabel:
                    cards.add(acct);
                    break;
                default:
                    other.add(acct);
                    break;
            }
        }

        // Only "other" is sorted, by group name. Shares, loans and cards keep their input order,
        // and a stable sort keeps equal groups in their input order too.
        Collections.sort(other, new SubAccountGroupComparator(this));

        // The final order is shares, then loans, then cards, then all other groups.
        accountList.clear();
        accountList.addAll(shares);
        accountList.addAll(loans);
        accountList.addAll(cards);
        accountList.addAll(other);

        // Example with groups Shares, Shares, Loans: the rows become {Shares, null}, {null,
        // "bottom"}, {Loans, "bottom"}. The second Shares row removes the first row's border.
        for(int i = 0; i < accountList.size(); i++)
        {
            QuickAccountInfoSubAccount currentAcct = accountList.get(i);
            String preThisGroup = currentAcct.getGroup();

            //region -- determine if group is different then the last (for draw logic)

            boolean hasChangedGroup =
                null != previousGroup
                && !previousGroup.equalsIgnoreCase(preThisGroup);

            //endregion
            //region -- set new row as 'with bottom border'

            //default for the row we are currently making to be bottom bordered
            String[] currAcctRowGroupData = new String[]{ null, "bottom" };

            //if the group has changed since the last record
            if(hasChangedGroup)
            {
                //std behavior; set as the new previous so we can note the breakpoint when different
                previousGroup = preThisGroup;

                //the row carries the name of the new group
                currAcctRowGroupData = new String[]{ preThisGroup, "bottom" };
            }

            rowGroups.add(currAcctRowGroupData);

            //endregion
            //region -- if group has not changed, we need to remove last bottom border

            //unless the group has just changed, the previous row (which is 2 less then the row count)
            //belongs to the same group, so its bottom border is removed
            boolean needsPreProcessPreviousBorderRemoval =
                (!hasChangedGroup)
                && (i != accountList.size());

            if (needsPreProcessPreviousBorderRemoval)
            {
                // The current row was just added, so size - 2 is the row before it. The check
                // protects the very first row.
                int previousRowNumber = rowGroups.size() - 2;

                if(previousRowNumber >= 0)
                    rowGroups.get(previousRowNumber)[1] = null;
            }

            //endregion
        }

        return accountList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // Row positions are one past their index in accounts and rowGroups because of the header.
        if(position != 0)
        {
            QuickAccountInfoSubAccount subAccount = accounts.get(position - 1);
            ((QuickAccountInfoViewHolder)holder).bind(this.activity, subAccount, rowGroups.get(position - 1));
        }
        else
        {
            String dateString = this.retrievalDate;
            // The retrieval time fills in the as-of-time string resource.
            String asOfTime =
                StringResource.QuickBalance_AsOfTime.getResourceValue(
                    new String[]{ retrievalTime });

            ((QuickAccountInfoHeaderViewHolder)holder).bind(
                this.activity,
                dateString,
                asOfTime,
                new QuickAccountInfoHeaderCallback(this));
        }
    }

    /**
     * 0 is the header and 1 is an account row. These must match the checks in onCreateViewHolder.
     */
    @Override public int getItemViewType(int position) { return position == 0 ? 0 : 1; }

    //endregion
    //region -- class
    public interface Callback
    {
        void onHeaderClick();
    }

    //endregion

}
