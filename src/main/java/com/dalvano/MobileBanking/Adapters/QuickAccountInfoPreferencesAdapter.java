/*
 * Lists quick-account sub-accounts in their given order, one preference row per account, using a
 * single view type. Each bind passes flags marking the first and last positions and a new callback
 * that forwards selections to the Callback given to the constructor.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Adapters.ViewHolders.QuickAccountInfoPreferenceViewHolder;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;

import java.util.ArrayList;

public class QuickAccountInfoPreferencesAdapter extends RecyclerView.Adapter<QuickAccountInfoPreferenceViewHolder>
{
    //region -- fields
    Callback callback;

    private Context context;
    private ArrayList<QuickAccountInfoSubAccount> accounts;

    //endregion
    //region -- constructors

    public QuickAccountInfoPreferencesAdapter(Context context, ArrayList<QuickAccountInfoSubAccount> accounts, Callback callback)
    {
        this.context = context;
        this.accounts = accounts;
        this.callback = callback;
    }

    //endregion
    //region -- methods

    @Override public int getItemCount() { return this.accounts.size(); }

    @Override
    public void onBindViewHolder(QuickAccountInfoPreferenceViewHolder holder, int position)
    {
        QuickAccountInfoSubAccount account = this.accounts.get(position);
        // With three accounts, position 0 is marked first and position 2 is marked last, while a
        // single account is marked both. A new forwarding callback is created on each bind.
        holder.bind(this.context, account, position == 0, position == getItemCount() - 1, new QuickAccountInfoPreferenceCallback(this));
    }

    @Override
    public QuickAccountInfoPreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new QuickAccountInfoPreferenceViewHolder(this.context, parent, false);
    }

    //endregion
    //region -- class

    public interface Callback
    {
        /**
         * Receives the selected account and its position in the list.
         */
        void onAccountSelected(QuickAccountInfoSubAccount account, int index);
    }

    //endregion
}
