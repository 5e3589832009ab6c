/*
 * Opens account history from a detail row. A click shows the progress indicator, creates an
 * AccountHistoryFragment for the "identifier" inside the row metadata's "data" object, keeps it in
 * SessionState.accountHistoryFragment and swaps it into the main content frame. The transaction is
 * added to the back stack under the tag of the feature held in SessionState at click time.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.AccountHistoryFragment;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

class TransactionHistoryClickListener implements View.OnClickListener {

    // Class Globals
    final DetailRowViewHolder row;
    final ActivityMobileBanking banking;
    final JSONObject action;

    TransactionHistoryClickListener(DetailRowViewHolder row, ActivityMobileBanking banking, JSONObject action) {
        this.row = row;
        this.banking = banking;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Show things are busy
        banking.showProgress();

        // Flip to the Account History view
        final JSONObject actionData = action.optJSONObject("data");

        final Feature movingTowards = SessionState.feature;

        // optString yields an empty string when "identifier" is absent.
        SessionState.accountHistoryFragment = AccountHistoryFragment.newInstance(actionData.optString("identifier"));

        FragmentTransaction contentTransaction = banking.createContentTransaction();
        contentTransaction.replace(R.id.MobileBanking_ContentFrame, SessionState.accountHistoryFragment);
        contentTransaction.addToBackStack(movingTowards.getFeatureTag());
        contentTransaction.commit();
    }
}
