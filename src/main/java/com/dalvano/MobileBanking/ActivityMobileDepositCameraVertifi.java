/*
 * Starts the Vertifi CameraActivity with settings taken from two places: the vision API values and
 * check side come from the launching intent, and the capture options come from the check-deposit
 * configuration. It then copies the captured images and the rear endorsement result back to the
 * caller. The capture is launched only on first creation, because after recreation the result of
 * the earlier launch still arrives in onActivityResult. Results for other request codes are passed
 * to the superclass and otherwise ignored.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDeposit;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCheckDeposit;
import com.dalvano.vertifi.activities.CameraActivity;

/**
 * Captures one side of a check with the Vertifi capture screen and returns its black-and-white
 * PNG as "CheckImageBytes", the colour JPEG as "CheckImageColorBytes" and the rear endorsement
 * test result.
 */
public class ActivityMobileDepositCameraVertifi extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1303;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent source = getIntent();
        MobileConfigCheckDeposit config = CheckDeposit.getConfig();
        Intent capture = new Intent(this, CameraActivity.class);
        // isFront is true for every value except Back, including a missing CheckImageType, because
        // null != Back.
        capture.putExtra("com.vertifi.deposit.isFront", source.getSerializableExtra("CheckImageType") != ProcessedCheckImage.CheckImageType.Back);
        capture.putExtra("com.vertifi.deposit.visionApiKey", source.getStringExtra("VisionApiKey"));
        capture.putExtra("com.vertifi.deposit.visionApiUrl", source.getStringExtra("VisionApiUrl"));
        // Defaults to 0 when the caller did not supply it.
        capture.putExtra("com.vertifi.deposit.visionApiRearEndorsementDefault", source.getIntExtra("VisionApiRearEndorsementDefault", 0));
        // The auto-capture setting is passed as its toString text, not as the object.
        capture.putExtra("com.vertifi.deposit.autoCaptureSetting", config.getAutoCaptureSetting().toString());
        capture.putExtra("com.vertifi.deposit.enableContrastAdjustment", config.isContrastAdjustmentEnabled());
        capture.putExtra("settings.deposit.showBackInstruction", config.shouldShowEndorsementInstructions());
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE) {
            // Unlike the RenbeDex screen, an OK result is not checked for images. A missing image
            // extra simply comes back as a null value.
            if (resultCode == RESULT_OK && data != null) {
                // Reusing the launching intent returns the caller's own extras, such as
                // CheckImageType, alongside the images.
                Intent result = getIntent();
                result.putExtra("CheckImageBytes", data.getByteArrayExtra("com.vertifi.deposit.image.bw"));
                result.putExtra("CheckImageColorBytes", data.getByteArrayExtra("com.vertifi.deposit.image.color"));
                // Defaults to 0 when the capture screen did not set a test result.
                result.putExtra("RearEndorsementTestResult", data.getIntExtra("com.vertifi.deposit.rearEndorsementTestResult", 0));
                setResult(RESULT_OK, result);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
