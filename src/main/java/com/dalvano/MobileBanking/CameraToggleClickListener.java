/*
 * Handles a click by branching on the legacy camera activity's flashOn flag: when set it calls
 * handleCameraToggle(true), otherwise it calls openCamera.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class CameraToggleClickListener implements View.OnClickListener
{
    final ActivityMobileDepositCameraLegacy activity;

    CameraToggleClickListener(ActivityMobileDepositCameraLegacy activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (this.activity.flashOn)
        {
            this.activity.handleCameraToggle(true);
        }
        else
        {
            this.activity.openCamera();
        }
    }
}
