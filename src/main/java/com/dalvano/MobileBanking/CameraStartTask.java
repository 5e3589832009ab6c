/*
 * Runnable whose run starts the camera on the camera activity it was created with, so the start
 * can be queued and run later.
 */
package com.dalvano.MobileBanking;

class CameraStartTask implements Runnable {
    final ActivityMobileDepositCameraRenbeDex activity;
    CameraStartTask(ActivityMobileDepositCameraRenbeDex activity) {
        this.activity = activity;
    }
    @Override
    public void run()
    {
        activity.startCamera();
    }
}
