/*
 * Receives the action sheet's chosen index. It writes the option at that index from the holder's
 * options array into the label, then forwards the index to the row's callback when one was given.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.CNDialogFragmentActionSheet;

class TransactionStatementSelectCallback implements CNDialogFragmentActionSheet.Callback {

    final TransactionStatementSelectRowViewHolder holder;
    final TransactionStatementSelectRowViewHolder.Callback callback;

    TransactionStatementSelectCallback(TransactionStatementSelectRowViewHolder holder,
                                       TransactionStatementSelectRowViewHolder.Callback callback) {

        this.holder = holder;
        this.callback = callback;

    }

    @Override
    public void onOptionSelected(int position) {

        // optString returns an empty string for an index outside the array, so a bad position
        // blanks the label instead of throwing.
        holder.label.setText(holder.options.optString(position));

        if (callback != null) {
            callback.onOptionSelected(position);
        }

    }

}
