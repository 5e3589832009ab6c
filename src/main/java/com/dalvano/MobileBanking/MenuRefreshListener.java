/*
 * Menu item handler that asks the schedule-transfer fragment to snapshot its transfer and returns
 * true to mark the click handled.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class MenuRefreshListener implements MenuItem.OnMenuItemClickListener
{
    final ScheduleTransferFragment owner;

    MenuRefreshListener(ScheduleTransferFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        owner.snapshotTransfer();

        return true;
    }
}
