/*
 * Passes search-bar events to the account history fragment. Text changes set its search text.
 * Gaining focus applies the stored search text again, losing focus resets the content, and
 * endOfHistory always follows the focus state.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SearchBarViewHolder;

class SearchBarCallback implements SearchBarViewHolder.Callback {

    final AccountHistoryFragment owner;

    SearchBarCallback(AccountHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        this.owner.endOfHistory = hasFocus;
        if (!hasFocus) {
            this.owner.resetContent();
        } else {
            this.owner.setSearchText(this.owner.searchText);
        }
    }

    @Override
    public void onSearchTextChanged(String text) {
        this.owner.setSearchText(text);
    }
}
