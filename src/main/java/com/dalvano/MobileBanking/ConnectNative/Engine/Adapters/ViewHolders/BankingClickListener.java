/*
 * Click handler that forwards every click to the holder's toggleExpanded, passing the activity and
 * key captured at construction, so each instance is tied to one holder and key.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;

class BankingClickListener implements View.OnClickListener
{
    final CollapsibleListViewHolder holder;
    final ActivityMobileBanking banking;
    final String key;

    BankingClickListener(CollapsibleListViewHolder holder, ActivityMobileBanking banking, String key) {
        this.holder = holder;
        this.banking = banking;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        this.holder.toggleExpanded(banking, key);
    }
}
