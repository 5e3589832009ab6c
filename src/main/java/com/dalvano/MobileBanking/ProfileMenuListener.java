/*
 * Menu item handler that opens the account-history fragment's nickname dialog and returns true so
 * the click counts as consumed.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class ProfileMenuListener implements MenuItem.OnMenuItemClickListener
{
    final AccountHistoryFragment owner;

    ProfileMenuListener(AccountHistoryFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        owner.showNicknameDialog();

        return true;
    }
}
