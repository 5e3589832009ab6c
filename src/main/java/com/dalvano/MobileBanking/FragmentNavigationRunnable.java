package com.dalvano.MobileBanking;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

/**
 * Resets the session and then navigates away from the signed in part of the app
 *
 * @private
 *
 */
class FragmentNavigationRunnable implements Runnable {

    final ActivityMobileBanking activity;

    final Fragment fragment;

    /**
     * Constructs an instance of the fragment navigation runnable
     *
     * @private
     */
    FragmentNavigationRunnable(final ActivityMobileBanking activity, final Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Resets the session, then either continues with the given fragment after
     * a short delay or navigates directly when there is none
     *
     * @private
     */
    @Override
    public void run() {
        // Clears variables out and resets the session
        SessionState.resetSession(activity, true);

        // With a fragment, the pop and replace is deferred 50 ms to PopAndReplaceRunnable on the
        // current thread's looper; without one, navigation to a null URI happens at once and the
        // progress dialog is hidden here.
        if (fragment != null) {
            // Delay by 50 milliseconds
            new Handler().postDelayed(new PopAndReplaceRunnable(this), 50);
        } else {
            // If there is no fragment navigate directly
            FragmentNavigator.navigateToUri(activity, null, false);

            // Hide the progress display dialog
            activity.hideProgress();
        }
    }
}
