package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each change of the search text to the holder's callback when one is set.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchBarViewHolder holder;

    SearchTextWatcher(SearchBarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (holder.callback != null) {
            holder.callback.onSearchTextChanged(s.toString());
        }
    }
}
