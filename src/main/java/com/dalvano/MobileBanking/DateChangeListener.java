/*
 * Passes each valid date from a DateTextWatcher to EnrollmentFragment.validateDateOfBirth; this
 * listener only has a callback for valid dates.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Widgets.DateTextWatcher;

import java.util.Calendar;

class DateChangeListener implements DateTextWatcher.IDateWatcherListener {
    final EnrollmentFragment owner;

    DateChangeListener(EnrollmentFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDateValid(Calendar date) {
        owner.validateDateOfBirth(date);
    }
}
