/*
 * Shows the holder's cancel icon while the view has focus and removes it with GONE otherwise. It
 * then reports the change to the holder's callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class SearchBarFocusListener implements View.OnFocusChangeListener {
    final SearchBarViewHolder holder;

    SearchBarFocusListener(SearchBarViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.cancelIcon.setVisibility(View.VISIBLE);
        }
        else {
            holder.cancelIcon.setVisibility(View.GONE);
        }

        // The callback is optional; when it is null, only the icon changes.
        if (holder.callback != null) {
            holder.callback.onFocusChanged(hasFocus);
        }
    }
}
