/*
 * On click, empties the search input, moves focus to the search bar, and hides the soft keyboard.
 * The keyboard is hidden using the activity window's decor view token.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class SearchBarClearListener implements View.OnClickListener {
    final SearchBarViewHolder holder;
    final ActivityMobileBanking activity;

    SearchBarClearListener(SearchBarViewHolder holder, ActivityMobileBanking activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clear the search text
        holder.searchInput.setText(null);

        // Refocus the search bar
        holder.searchBar.requestFocus();
        // The decor view's window token is used, so the keyboard is hidden for the whole window
        // and not just one view; focus stays on the bar.
        DialogHelper.hideKeyboard(activity, this.activity.getWindow().getDecorView().getWindowToken());
    }
}
