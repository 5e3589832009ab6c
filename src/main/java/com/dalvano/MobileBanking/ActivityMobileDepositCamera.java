/*
 * Runs the check-photo capture flow. FragmentCamera reports the preview size and the captured
 * image through CameraSessionListener. CheckImageTask then processes the image and reports back
 * through OnCheckImageProcessingListener. The result is shown as a preview with Accept and Retake.
 * Accept returns the image bytes and size on the launching intent with RESULT_OK; Retake clears
 * the preview and puts a new camera fragment in place.
 */
package com.dalvano.MobileBanking;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.Camera.CheckImageTask;
import com.dalvano.MobileBanking.Camera.OnCheckImageProcessingListener;
import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.MobileDepositCheckOverlayView;

import org.jhfcu.MobileBanking.R;

/**
 * android.util.Size and android.media.Image, used in the callbacks below, are API 21 types.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ActivityMobileDepositCamera extends AppCompatActivity implements View.OnClickListener, FragmentCamera.CameraSessionListener, OnCheckImageProcessingListener<ProcessedCheckImage> {
    /**
     * The same tag lets hideCamera find the fragment that showCamera added.
     */
    private static final String CAMERA_FRAGMENT_TAG = "MobileDepositCamera";

    private View contentView;
    private ProgressDialog progressDialog;
    private RelativeLayout imagePreviewContainer;
    private ImageView imagePreview;
    /**
     * Keeps the overlay to one instance, even though a new camera fragment after Retake reports a
     * preview size again.
     */
    private boolean overlayAdded;
    /**
     * Holds the processing result until Accept; cleared by Retake and set to null on failure.
     */
    private ProcessedCheckImage processedImage;
    private ProcessedCheckImage.CheckImageType checkImageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewGroup contentView = this.findViewById(android.R.id.content);
        this.contentView = getLayoutInflater().inflate(R.layout.activity_mobiledeposit_camera, contentView);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the extra is missing and is passed unchanged to the overlay view.
            checkImageType = (ProcessedCheckImage.CheckImageType) extras.getSerializable("CheckImageType");
        }

        // Only on a fresh start; after recreation the FragmentManager restores the fragment under
        // its tag.
        if (savedInstanceState == null) {
            showCamera();
        }
        imagePreviewContainer = this.contentView.findViewById(R.id.MobileDepositCamera_ImagePreviewContainer);
        imagePreview = this.contentView.findViewById(R.id.MobileDepositCamera_ImagePreview);

        TextView instructionsTextView = this.contentView.findViewById(R.id.MobileDepositCamera_Instructions);
        instructionsTextView.setText(StringResource.CheckDeposit_DepositCamera_AndroidInstructions.getResourceValue());

        Button acceptButton = this.contentView.findViewById(R.id.MobileDepositCamera_AcceptButton);
        acceptButton.setText(StringResource.Misc_Accept.getResourceValue());
        acceptButton.setOnClickListener(this);

        Button retakeButton = this.contentView.findViewById(R.id.MobileDepositCamera_RetakeButton);
        retakeButton.setText(StringResource.Misc_Retake.getResourceValue());
        retakeButton.setOnClickListener(this);
    }

    @Override
    public void onPreviewSizeSelected(Size size) {
        if (!overlayAdded) {
            overlayAdded = true;

            MobileDepositCheckOverlayView checkOverlayView = new MobileDepositCheckOverlayView(this, checkImageType);
            FrameLayout overlayContainer = contentView.findViewById(R.id.MobileDepositCamera_OverlayContainer);
            RelativeLayout.LayoutParams overlayLayoutParams = (RelativeLayout.LayoutParams) overlayContainer.getLayoutParams();
            FrameLayout contentFrame = contentView.findViewById(R.id.MobileDepositCamera_ContentFrame);

            // Posted to the frame so the layout work runs later on the UI thread rather than
            // inside this camera callback.
            contentFrame.post(new OverlayLayoutRunnable(this, overlayLayoutParams, contentFrame, checkOverlayView, overlayContainer));
        }
    }

    @Override
    public void onImageCaptured(Image image) {
        // The camera fragment is removed before processing starts; the task gets this activity as
        // both context and listener.
        hideCamera();
        new CheckImageTask<>(this, ActivityMobileDepositCamera.this).execute(image);
    }

    @Override
    public void onProcessingStarted() {
        showProgress(StringResource.CheckDeposit_DepositCamera_ProcessingImage.getResourceValue());
    }

    @Override
    public void onImageProcessed(ProcessedCheckImage processedImage) {
        dismissProgress();

        // On failure the old result is dropped, a garbage collection is hinted, and an error
        // message is shown with a FinishDialogListener.
        if (processedImage == null) {
            this.processedImage = null;
            System.gc();
            DialogHelper.showMessageWithListener(StringResource.CheckDeposit_DepositCamera_Error_TakingPhoto.getResourceValue(), this, new FinishDialogListener(this));
        } else {
            this.processedImage = processedImage;
            showPreview(processedImage);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.MobileDepositCamera_AcceptButton: {
                Intent intent = getIntent();
                // The result goes back on the activity's own launching intent, carrying the
                // processed bytes and size.
                intent.putExtra("CheckImageBytes", processedImage.getCheckImageBytes());
                intent.putExtra("CheckImageSize", processedImage.getCheckImageSize());

                setResult(RESULT_OK, intent);
                finish();

                break;
            }

            case R.id.MobileDepositCamera_RetakeButton: {
                // The preview is cleared before the new camera fragment goes in, so no stale image
                // stays behind it.
                hidePreview();
                showCamera();
                break;
            }
        }
    }

    private void showPreview(ProcessedCheckImage processedImage) {
        imagePreview.setImageBitmap(processedImage.getCheckImageBitmap());
        imagePreviewContainer.setVisibility(View.VISIBLE);
    }

    private void hidePreview() {
        imagePreviewContainer.setVisibility(View.GONE);
        imagePreview.setImageBitmap(null);
        processedImage = null;
    }

    private void showCamera() {
        Fragment cameraFragment = FragmentCamera.newInstance(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace keeps the frame to one camera fragment however often Retake is pressed.
        fragmentTransaction.replace(R.id.MobileDepositCamera_ContentFrame, cameraFragment, CAMERA_FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    private void hideCamera() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment cameraFragment = fragmentManager.findFragmentByTag(CAMERA_FRAGMENT_TAG);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(cameraFragment);
        fragmentTransaction.commit();
    }

    public final void showProgress(String message) {
        // Only one dialog shows at a time; it is indeterminate and cannot be cancelled by the
        // user.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, null, message, true, false);
        }
    }

    public final void dismissProgress() {
        // Does nothing when no dialog exists or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
