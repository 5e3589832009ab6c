/*
 * Menu item handler that saves the spending-limits fragment's changes and returns true so no other
 * handler processes the click.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class SettingsMenuListener implements MenuItem.OnMenuItemClickListener
{
    final CardControlSpendingLimitsFragment owner;

    SettingsMenuListener(CardControlSpendingLimitsFragment spendingLimits)
    {
        this.owner = spendingLimits;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        owner.saveChanges();

        return true;
    }
}
