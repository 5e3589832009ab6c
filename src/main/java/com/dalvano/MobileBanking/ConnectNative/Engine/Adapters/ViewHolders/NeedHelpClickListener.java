/*
 * Click listener that opens the forgot-password screen by asking the activity to navigate to a new
 * FragmentForgotPassword instance, passing true as the second argument.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.FragmentForgotPassword;

class NeedHelpClickListener implements View.OnClickListener {

    final ActivityMobileBanking activity;
    final PasswordOnlyViewHolder holder;

    NeedHelpClickListener(PasswordOnlyViewHolder holder, ActivityMobileBanking activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.navigateToFragment(FragmentForgotPassword.newInstance(), true);
    }

}
