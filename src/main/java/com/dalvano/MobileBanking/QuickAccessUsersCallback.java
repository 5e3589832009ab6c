/*
 * Handles a choice in the quick-access users dialog: positions below the host's user count select
 * that user, and any position past the end returns to login.
 */
package com.dalvano.MobileBanking;

class QuickAccessUsersCallback implements DialogFragmentQuickAccessUsers.Callback
{
    final LoginPasswordFragment host;

    QuickAccessUsersCallback(LoginPasswordFragment host)
    {
        this.host = host;
    }

    @Override
    public void onUserSelected(int position)
    {
        if (position < host.quickAccessUsers.size())
        {
            host.selectQuickAccessUser(position);
        }
        else
        {
            host.activity.returnToLogin();
        }
    }
}
