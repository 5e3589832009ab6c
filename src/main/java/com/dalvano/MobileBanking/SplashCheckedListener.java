/*
 * Stores the inverse of the checkbox as the show-deprecated-messages preference. A checked box
 * saves false and an unchecked box saves true.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

import com.dalvano.MobileBanking.Utilities.AppPreferences;

class SplashCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityMobileBankingSplash splash;

    SplashCheckedListener(ActivityMobileBankingSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean showMessages) {
        AppPreferences.setShowDeprecatedMessages(splash, !showMessages);
    }
}
