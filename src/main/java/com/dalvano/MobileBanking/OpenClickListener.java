/*
 * Passes any click to the owning schedule fragment so it shows its end date options; the clicked
 * view is not used.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class OpenClickListener implements View.OnClickListener {
    final ScheduleTransferDateFragment target;

    OpenClickListener(ScheduleTransferDateFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.showEndDateOptions();
    }
}
