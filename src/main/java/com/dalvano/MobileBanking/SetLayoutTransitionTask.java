/*
 * Runnable that installs a given LayoutTransition on ScheduleTransferFragment's scheduleLayout
 * when it runs, so only layout changes made after that point are animated by it.
 */
package com.dalvano.MobileBanking;

import android.animation.LayoutTransition;

class SetLayoutTransitionTask implements Runnable {
    final ScheduleTransferFragment fragment;
    final LayoutTransition layoutTransition;

    SetLayoutTransitionTask(ScheduleTransferFragment scheduletransferfragment, LayoutTransition layouttransition) {
        super();
        fragment = scheduletransferfragment;
        layoutTransition = layouttransition;
    }

    @Override
    public void run() {
        fragment.scheduleLayout.setLayoutTransition(layoutTransition);
    }
}
