/*
 * Handles a click on the statement selector row by passing it to the holder's static
 * openStatementSelector, together with the activity and the caller's callback stored at
 * construction.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;

class TransactionStatementClickListener implements View.OnClickListener {

    final TransactionStatementSelectRowViewHolder holder;
    final ActivityMobileBanking banking;
    final TransactionStatementSelectRowViewHolder.Callback callback;

    TransactionStatementClickListener(TransactionStatementSelectRowViewHolder holder,
                                      ActivityMobileBanking banking,
                                      TransactionStatementSelectRowViewHolder.Callback callback) {

        this.holder = holder;
        this.banking = banking;
        this.callback = callback;

    }

    @Override
    public void onClick(View v) {

        // The same holder and callback are reused on every click, so each opened selector reports
        // back to them.
        TransactionStatementSelectRowViewHolder.openStatementSelector(holder, this.banking, this.callback);

    }

}
