/*
 * Shows a list of quick-balance accounts, each with its name and at most one formatted amount.
 * getView reuses a cached holder, hides the amount, then shows the loan balance or, for any other
 * account type, the available amount when that value is non-empty. No row responds to clicks,
 * because isEnabled reports every position as disabled.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Types.QuickBalanceAccountType;
import com.dalvano.MobileBanking.Services.Models.QuickBalanceAccount;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class QuickBalanceAdapter extends ArrayAdapter<QuickBalanceAccount>
{
    private final LayoutInflater inflater;


    public QuickBalanceAdapter(Context context, ArrayList<QuickBalanceAccount> accounts)
    {
        super(context, R.layout.list_item_quickbalance, accounts);

        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        QuickBalanceAccount account = getItem(position);
        View view;

        QuickBalanceViewHolder quickBalanceViewHolder;


        if (convertView == null)
        {
            quickBalanceViewHolder = new QuickBalanceViewHolder();
            view = inflater.inflate(R.layout.list_item_quickbalance, parent, false);

            quickBalanceViewHolder.titleText = (TextView)view.findViewById(R.id.QuickBalances_AccountTitle);
            quickBalanceViewHolder.balanceText = (TextView)view.findViewById(R.id.QuickBalances_AccountBalance);
            quickBalanceViewHolder.divider = view.findViewById(R.id.QuickBalances_ListItemDivider);

            view.setTag(quickBalanceViewHolder);
        }
        else
        {
            view = convertView;
            quickBalanceViewHolder = (QuickBalanceViewHolder)view.getTag();
        }

        // Hidden first so that a recycled view does not keep the previous account's amount when
        // this account has none to show.
        quickBalanceViewHolder.balanceText.setVisibility(View.GONE);

        if (account != null)
        {
            quickBalanceViewHolder.titleText.setText(account.getName());

            // Loans show their balance, all other accounts their available amount
            if (account.getAccountType() == QuickBalanceAccountType.Loan)
            {
                String balance = account.getBalance();

                // A null or empty value leaves the amount hidden, and formatCurrency is only
                // called on a present value.
                if ((balance != null) && !balance.isEmpty())
                {
                    quickBalanceViewHolder.balanceText.setVisibility(View.VISIBLE);
                    quickBalanceViewHolder.balanceText.setText(AppUtils.formatCurrency(balance));
                }
            }
            else
            {
                String available = account.getAvailable();

                if ((available != null) && !available.isEmpty())
                {
                    quickBalanceViewHolder.balanceText.setVisibility(View.VISIBLE);
                    quickBalanceViewHolder.balanceText.setText(AppUtils.formatCurrency(available));
                }
            }
        }

        // The divider is set to white on every bind, whatever the account.
        quickBalanceViewHolder.divider.setBackgroundColor(Color.WHITE);

        return view;
    }


    @Override
    public boolean hasStableIds()
    {
        return true;
    }


    /**
     * Every position reports disabled, so no row in the list view responds to selection or clicks.
     */
    @Override
    public boolean isEnabled(int position)
    {
        return false;
    }


    /**
     * Cached child views of one quick-balance row, stored as the view's tag.
     */
    private class QuickBalanceViewHolder
    {
        TextView titleText;
        TextView balanceText;
        View divider;
    }
}
