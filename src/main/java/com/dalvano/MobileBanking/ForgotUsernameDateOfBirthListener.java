/*
 * Date watcher listener that passes each date the watcher reports through onDateValid on to the
 * fragment's validateDateOfBirth.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Widgets.DateTextWatcher;

import java.util.Calendar;

class ForgotUsernameDateOfBirthListener implements DateTextWatcher.IDateWatcherListener {

    final ForgotUsernameFragment fragment;

    ForgotUsernameDateOfBirthListener(ForgotUsernameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateValid(Calendar date) {
        fragment.validateDateOfBirth(date);
    }
}
