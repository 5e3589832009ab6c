package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.Services.Models.QuickAccountInfoSubAccount;

class AccountClickListener implements View.OnClickListener {
    final QuickAccountInfoPreferenceViewHolder holder;
    final QuickAccountInfoPreferenceViewHolder.Callback callback;
    final QuickAccountInfoSubAccount account;

    AccountClickListener(QuickAccountInfoPreferenceViewHolder holder, QuickAccountInfoPreferenceViewHolder.Callback callback, QuickAccountInfoSubAccount account) {

        this.holder = holder;
        this.callback = callback;
        this.account = account;
    }

    public void onClick(View v) {
        // With a null callback the click does nothing. Otherwise the account captured at bind time
        // is reported together with holder.getAdapterPosition().
        if (callback != null) {
            callback.onAccountSelected(account, holder.getAdapterPosition());
        }
    }
}
