package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ForgotUsername;

/**
 * Chooses where the forgot-username link leads, based on the feature config.
 */
class ForgotUsernameClickListener implements View.OnClickListener {

    // . Fields
    final LoginFragment owner;

    // ● Construction
    ForgotUsernameClickListener(LoginFragment loginFragment) {
        owner = loginFragment;
    }

    // ● View.OnClickListener Interface
    @Override
    public void onClick(View v) {

        // . Check if the configuration is enabled and navigate to the associated feature accordingly.
        if (ForgotUsername.getConfig().isEnabled()) {
            // When the feature is on, the user picks from the help options.
            owner.showNeedHelpOptions();
        } else {
            // Otherwise the link goes straight to the forgot-password screen.
            owner.showFragment(FragmentForgotPassword.newInstance(), true);
        }

    }

}
