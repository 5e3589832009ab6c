/*
 * Handles a click on a collapsible menu section header by passing it to the holder's
 * toggleExpanded, along with the activity as context and the section key under which the toggle
 * state is saved.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;

class CollapsibleHeaderClickListener implements View.OnClickListener {

    final MenuCollapsibleListViewHolder holder;
    final ActivityMobileBanking banking;
    final String key;

    CollapsibleHeaderClickListener(MenuCollapsibleListViewHolder holder,
                                   ActivityMobileBanking banking,
                                   String key) {

        this.holder = holder;
        this.banking = banking;
        this.key = key;

    }

    @Override
    public void onClick(View v) {

        holder.toggleExpanded(banking, this.key);

    }

}
