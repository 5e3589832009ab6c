/*
 * Dialog button listener that closes the mobile deposit camera activity by finishing it, whichever
 * button index is passed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CameraFailedFinishClickListener implements DialogInterface.OnClickListener
{
    private final ActivityMobileDepositCameraRenbeDex activity;

    CameraFailedFinishClickListener(ActivityMobileDepositCameraRenbeDex activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        this.activity.finish();
    }
}
