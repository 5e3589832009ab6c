package com.dalvano.MobileBanking;

import android.view.View;

/**
 * Listens for taps on a login password screen's navigation button.
 */
class NavigationClickListener implements View.OnClickListener
{
    /**
     * Owner of the control being tapped.
     */
    final LoginPasswordFragment owner;

    /**
     * Initializes a new listener for a particular fragment.
     *
     * @param owner
     *            Fragment to which the listener is attached.
     */
    NavigationClickListener(final LoginPasswordFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view)
    {
        // One or fewer quick access users leaves no one to switch to, so the button returns to the
        // full login screen.
        if (owner.quickAccessUsers.size() <= 1)
        {
            // No available users to quick access.
            owner.activity.returnToLogin();
        }
        else
        {
            // Show dialog to select other user to log in.
            owner.showSwitchUserDialog();
        }
    }
}
