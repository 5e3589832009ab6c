/*
 * Runnable that ends a refresh by hiding the activity's progress indicator, then showing the
 * success or failure status dialog chosen by the flag given at construction.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.AppConfig;

class BankingRefreshTask implements Runnable
{
    final boolean success;
    final ActivityMobileBanking activity;

    BankingRefreshTask(ActivityMobileBanking activity, boolean success)
    {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run()
    {
        this.activity.hideProgress();

        if (this.success)
            this.activity.showStatusDialog(AppConfig.STATUS_SUCCESS);
        else
            this.activity.showStatusDialog(AppConfig.STATUS_FAILURE);
    }
}
