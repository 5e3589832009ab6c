/*
 * Lets the caller capture one side of a check through the RenbeDex capture screen and returns the
 * picture to it. onCreate posts a start task only on first creation. startCamera builds the
 * capture intent for the side that was asked for and launches it under REQUEST_CAPTURE.
 * onActivityResult answers that request by copying the picture onto the launching intent and
 * closing this screen.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;
import com.dalvano.MobileBanking.RenbeDex.RenbeDexUtilities;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

/**
 * Captures one side of a check with the RenbeDex capture screen and returns its JPEG as
 * "CheckImageBytes".
 */
public class ActivityMobileDepositCameraRenbeDex extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1302;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the capture already runs; its result comes to onActivityResult.
        if (savedInstanceState == null) {
            // View.post queues the task on the main thread's message queue, so it runs after
            // onCreate returns instead of inside it.
            getWindow().getDecorView().post(new CameraStartTask(this));
        }
    }

    final void startCamera() {
        Bundle extras = getIntent().getExtras();
        ProcessedCheckImage.CheckImageType type = extras == null ? null : (ProcessedCheckImage.CheckImageType) extras.getSerializable("CheckImageType");
        // Missing extras, a missing type or any type other than Back all select CheckFront.
        Intent captureIntent = RenbeDexUtilities.buildCaptureIntent(this, type == ProcessedCheckImage.CheckImageType.Back
                ? RenbeDexUtilities.PhotoType.CheckBack : RenbeDexUtilities.PhotoType.CheckFront);
        // When no capture intent can be built, the failure message is shown and nothing is
        // launched.
        if (captureIntent == null) {
            DialogHelper.showMessageWithListener(StringResource.CommonError_CameraFailed.getResourceValue(), this, new CameraFailedFinishClickListener(this));
            return;
        }
        startActivityForResult(captureIntent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // getByteArrayExtra gives null when the extra is absent.
            byte[] picture = data == null ? null : data.getByteArrayExtra("com.lanlazo.renbedex.PICTURE");
            // An OK result that carries no picture is reported as cancelled, so a success always
            // includes CheckImageBytes.
            if (resultCode == RESULT_OK && picture != null) {
                // The launching intent is reused, so the caller gets its own extras back along
                // with the image.
                Intent result = getIntent();
                result.putExtra("CheckImageBytes", picture);
                setResult(RESULT_OK, result);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
