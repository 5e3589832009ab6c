/*
 * Shows a live preview on a SurfaceView with a check overlay, takes one picture, processes it, and
 * lets the user accept or retake it. onResume opens the camera, either directly or through
 * AppShieldCommander, and startPreview sets the sizes and orientation, starts the preview and adds
 * the overlay once. A capture request in handleCameraToggle focuses and then takes the picture,
 * and the JPEG goes to CheckImageTask with this activity as its listener. onImageProcessed shows
 * the review, and Accept returns the image bytes and size as the result. onPause releases the
 * camera and onResume opens it again unless a review is showing.
 */
package com.dalvano.MobileBanking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvano.MobileBanking.Camera.CameraHelper;
import com.dalvano.MobileBanking.Camera.CheckImageTask;
import com.dalvano.MobileBanking.Camera.OnCheckImageProcessingListener;
import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.Widgets.MobileDepositCheckOverlayView;

import org.jhfcu.MobileBanking.R;

/**
 * Captures one side of a check with the android.hardware.Camera API, for devices whose camera
 * only offers the legacy level. Returns the same extras as ActivityMobileDepositCamera.
 */
@SuppressWarnings("deprecation")
public class ActivityMobileDepositCameraLegacy extends AppCompatActivity implements SurfaceHolder.Callback,
        View.OnClickListener, Camera.PictureCallback, Camera.AutoFocusCallback, OnCheckImageProcessingListener<ProcessedCheckImage> {
    /** The check's width over its height, which the picture and the preview sizes follow. */
    private static final double CHECK_RATIO = 16.0 / 9.0;

    /**
     * Null while closed; releaseCamera sets it back to null so the next openCamera opens a new
     * one.
     */
    Camera camera;
    /** The preview runs and the shutter takes a picture. */
    boolean flashOn;
    View reviewLayout;
    ImageView reviewImage;
    /**
     * Set when an image has been processed; while true, onResume does not reopen the camera.
     */
    boolean isReviewing;

    private View contentView;
    private SurfaceHolder surfaceHolder;
    private ProgressDialog progressDialog;
    /**
     * The image under review; Accept does nothing while it is null.
     */
    private ProcessedCheckImage processedImage;
    private ProcessedCheckImage.CheckImageType checkImageType;
    /**
     * startPreview runs on every resume, and this flag stops a second overlay view from being
     * stacked on the first.
     */
    private boolean overlayAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // inflate with a root attaches the layout to it and returns that root, so contentView is
        // the content container and lookups on it reach the layout's views.
        contentView = getLayoutInflater().inflate(R.layout.activity_mobiledeposit_camera, content);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when there are no extras or the key is missing, and is then passed as
            // null to the overlay.
            checkImageType = (ProcessedCheckImage.CheckImageType) extras.getSerializable("CheckImageType");
        }

        reviewLayout = contentView.findViewById(R.id.MobileDepositCamera_ImagePreviewContainer);
        reviewImage = contentView.findViewById(R.id.MobileDepositCamera_ImagePreview);

        TextView instructions = contentView.findViewById(R.id.MobileDepositCamera_Instructions);
        instructions.setText(StringResource.CheckDeposit_DepositCamera_AndroidInstructions.getResourceValue());

        Button acceptButton = contentView.findViewById(R.id.MobileDepositCamera_AcceptButton);
        acceptButton.setText(StringResource.Misc_Accept.getResourceValue());
        acceptButton.setOnClickListener(this);

        Button retakeButton = contentView.findViewById(R.id.MobileDepositCamera_RetakeButton);
        retakeButton.setText(StringResource.Misc_Retake.getResourceValue());
        retakeButton.setOnClickListener(this);

        FrameLayout frame = contentView.findViewById(R.id.MobileDepositCamera_ContentFrame);
        SurfaceView surfaceView = new SurfaceView(this);
        frame.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        // Added after the surface so it draws above the preview, at the end edge and centred
        // vertically.
        ImageButton shutter = new ImageButton(this);
        shutter.setId(R.id.MobileDepositCamera_ShutterButton);
        shutter.setImageBitmap(FontIcons.createIconBitmap(this, R.string.camera, Color.WHITE));
        shutter.setBackgroundColor(BrandingColors.getThemeAccentColor(this));
        shutter.setOnClickListener(new CameraToggleClickListener(this));
        frame.addView(shutter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isReviewing) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        dismissProgress();
        super.onPause();
    }

    /**
     * Opens the back camera, through the secure camera when that is on; the preview starts when it
     * is open.
     */
    final void openCamera() {
        // Already open, for example on a resume that follows only a surface change, so only the
        // preview is restarted.
        if (camera != null) {
            startPreview();
            return;
        }
        showProgress(StringResource.CheckDeposit_DepositCamera_InitializingCamera.getResourceValue());
        if (AppShieldCommander.isSecureCameraEnabled()) {
            // The open is handed to AppShieldCommander with CameraOpenCallback, and this method
            // stops here with the progress dialog still showing.
            AppShieldCommander.registerHandler(new CameraOpenCallback(this), Camera.CameraInfo.CAMERA_FACING_BACK);
            return;
        }
        try {
            // Camera.open returns null when there is no back-facing camera and throws when the
            // camera cannot be opened; in both cases camera is null, and startPreview shows the
            // setup error.
            camera = Camera.open();
        } catch (RuntimeException e) {
            AppLogger.logError(e.getMessage());
            camera = null;
        }
        startPreview();
    }

    /**
     * Starts the preview on the surface with a picture and preview size at the check's ratio. Without
     * a camera it tells the user and closes.
     */
    final void startPreview() {
        dismissProgress();
        if (camera == null) {
            DialogHelper.showMessageWithListener(StringResource.CheckDeposit_DepositCamera_Error_CameraSetup.getResourceValue(), this, new DepositCameraExitListener(this));
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            // The size comes from CameraHelper for CHECK_RATIO, with the preview sizes passed in
            // as well; when it is null the camera keeps its default picture and preview sizes.
            Camera.Size pictureSize = CameraHelper.findSizeMatchingRatio(params.getSupportedPictureSizes(), CHECK_RATIO, params.getSupportedPreviewSizes());
            if (pictureSize != null) {
                params.setPictureSize(pictureSize.width, pictureSize.height);
                // The preview uses the picture's own ratio, for example 1920/1080, so the preview
                // frames what the picture will hold.
                Camera.Size previewSize = CameraHelper.findSizeByRatio(params.getSupportedPreviewSizes(), (double) pictureSize.width / pictureSize.height);
                if (previewSize != null) {
                    params.setPreviewSize(previewSize.width, previewSize.height);
                }
            }
            // Auto focus is set only when the camera lists it; otherwise the default mode stays
            // and autoFocus may throw later.
            if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            // Turns the back sensor's mounting angle into the display angle. For example, with a
            // sensor at 90 and the display at ROTATION_90, the result is (90 - 90 + 360) % 360 =
            // 0, and in portrait it is 90. The + 360 keeps the value from going negative before
            // the modulo.
            int orientation = (info.orientation - degrees + 360) % 360;
            params.setRotation(orientation);
            camera.setParameters(params);
            camera.setDisplayOrientation(orientation);
            // If the surface does not exist yet, the preview display is attached later in
            // surfaceCreated.
            if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                camera.setPreviewDisplay(surfaceHolder);
            }
            camera.startPreview();
            flashOn = true;
            addOverlay();
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
            // Any failure while configuring or starting the preview gives an error whose button
            // finishes the activity.
            new CameraDialogHost().showError(StringResource.CheckDeposit_DepositCamera_Error_CameraSetup.getResourceValue());
        }
    }

    private void addOverlay() {
        if (!overlayAdded) {
            overlayAdded = true;
            FrameLayout overlayContainer = contentView.findViewById(R.id.MobileDepositCamera_OverlayContainer);
            overlayContainer.addView(new MobileDepositCheckOverlayView(this, checkImageType),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * With capture, focuses and takes the picture; otherwise only stops the preview.
     */
    final void handleCameraToggle(boolean capture) {
        // Nothing happens before the camera is open or after it has been released.
        if (camera == null) {
            return;
        }
        flashOn = false;
        if (capture) {
            try {
                camera.autoFocus(this);
            } catch (RuntimeException e) {
                // If autoFocus throws, for example when focus is not supported, the picture is
                // still taken, as if focusing had failed.
                onAutoFocus(false, camera);
            }
        } else {
            camera.stopPreview();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // A failed focus still takes the picture; processing tells if it is unreadable.
        camera.takePicture(null, null, this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The JPEG bytes are processed off the camera callback, and the result comes back through
        // this activity's listener methods.
        new CheckImageTask<byte[]>(this, this).execute(data);
    }

    final void resetCaptureState() {
        processedImage = null;
        flashOn = false;
    }

    @Override
    public void onProcessingStarted() {
        showProgress(StringResource.CheckDeposit_DepositCamera_ProcessingImage.getResourceValue());
    }

    @Override
    public void onImageProcessed(ProcessedCheckImage image) {
        dismissProgress();
        if (image == null) {
            // A null result means processing failed; the error's button goes to
            // DepositCameraDismissListener and the review stays hidden.
            DialogHelper.showMessageWithListener(StringResource.CheckDeposit_DepositCamera_Error_TakingPhoto.getResourceValue(), this, new DepositCameraDismissListener(this));
            return;
        }
        processedImage = image;
        isReviewing = true;
        // isReviewing is set before the review shows, so a pause and resume during the review does
        // not reopen the camera behind it.
        reviewImage.setImageBitmap(image.getCheckImageBitmap());
        reviewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.MobileDepositCamera_AcceptButton:
                if (processedImage != null) {
                    Intent intent = getIntent();
                    // The extras go onto the intent that started this activity, and that same
                    // intent is returned as the result.
                    intent.putExtra("CheckImageBytes", processedImage.getCheckImageBytes());
                    intent.putExtra("CheckImageSize", processedImage.getCheckImageSize());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.MobileDepositCamera_RetakeButton:
                // Posted to the review view's queue so the reset runs after this click has been
                // handled.
                reviewLayout.post(new ResetCameraRunnable(this));
                break;
            default:
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers a camera that opened before its surface existed; any failure is only logged.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (Exception e) {
                AppLogger.logError(e.getMessage());
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open; only the preview stops, because its surface is gone.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * Called from onPause so the camera is free for other apps while this one is in the
     * background.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        flashOn = false;
    }

    /**
     * Shows a camera error whose button closes the camera.
     */
    final class CameraDialogHost {
        /**
         * The enclosing activity, used as the dialog's context.
         */
        final ActivityMobileDepositCameraLegacy activity = ActivityMobileDepositCameraLegacy.this;

        void showError(String message) {
            // FinishOnClickListener is given this host, and its button closes the camera screen.
            DialogHelper.showMessageWithListener(message, activity, new FinishOnClickListener(this));
        }
    }

    private void showProgress(String message) {
        // Only one dialog shows at a time; a second call while one is showing keeps the first
        // dialog's message. The dialog is indeterminate and cannot be cancelled.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, null, message, true, false);
        }
    }

    private void dismissProgress() {
        // The reference is kept after dismissing, so a later showProgress checks isShowing and
        // creates a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
