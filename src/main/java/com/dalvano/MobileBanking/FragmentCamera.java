/*
 * Captures a still photo with the Camera2 API on the first back-facing camera. onResume starts a
 * background handler thread and opens the camera, through AppShieldCommander when the secure
 * camera is on. configureTransform chooses the preview size once and starts the preview session
 * when the device is already open. The shutter calls takePicture, which starts the focus and
 * exposure pre-capture and moves mState to 3. captureStillPicture and finishCapture then take the
 * JPEG into the ImageReader and reset the triggers. cameraStateLock guards the device, session,
 * state, characteristics and handler, which the main and background threads share. onPause undoes
 * the work in reverse order: it closes the camera before stopping the thread.
 */
package com.dalvano.MobileBanking;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Camera.CameraHelper;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.jhfcu.MobileBanking.R;

/**
 * Camera2 capture of one side of a check. It opens the back camera (through the secure camera
 * when that is on), shows the preview with a shutter button, runs the auto-focus and exposure
 * pre-capture, takes a JPEG still and hands the image to the listener.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class FragmentCamera extends Fragment implements View.OnClickListener {
    /**
     * The host learns the chosen preview size and receives the captured JPEG.
     */
    public interface CameraSessionListener {
        /**
         * Called once, the first time configureTransform chooses a preview size.
         */
        void onPreviewSizeSelected(Size size);

        /**
         * Called with an image from the JPEG reader built in setUpCameraOutputs.
         */
        void onImageCaptured(Image image);
    }

    /**
     * Told when the preview runs, with the size of the still picture.
     */
    interface CameraListener {
        /**
         * Given the still-picture size once the preview runs.
         */
        void onPreviewStarted(Size pictureSize);
    }

    /** Waiting for the pre-capture sequence longer than this captures anyway. */
    private static final long PRECAPTURE_TIMEOUT_MS = 1000;
    /** Pictures are at most this wide; CheckImageProcessor scales them down further. */
    private static final int MAX_PICTURE_WIDTH = 3264;

    /**
     * Guards mState, cameraDevice, captureSession, cameraCharacteristics, cameraSettings,
     * backgroundHandler and the reader setup, all of which the main thread and the camera
     * background thread read.
     */
    final Object cameraStateLock = new Object();
    /**
     * Guards only the preview surface field.
     */
    final Object lock = new Object();
    /**
     * One permit. openCamera takes it with a timeout and closeCamera takes it before tearing down,
     * so an open in progress and a close cannot run at the same time.
     */
    final Semaphore cameraOpenCloseLock = new Semaphore(1);
    /** 0 closed, 1 opened, 2 preview, 3 waiting for the pre-capture sequence. */
    int mState;
    CameraDevice cameraDevice;
    Size previewSize;
    TextureView textureView;
    CaptureRequest.Builder previewRequestBuilder;
    /**
     * One shared instance is passed to both the pre-capture request and the focus-cancel request.
     */
    final CameraCaptureSession.CaptureCallback captureCallback = new PreCaptureCallback(this);
    Handler backgroundHandler;
    CameraCaptureSession captureSession;
    CameraListener cameraListener;
    /**
     * The chosen JPEG picture size, not camera settings in general. Its ratio steers the choice of
     * preview size.
     */
    Size cameraSettings;
    /**
     * True for cameras with fewer than two autofocus modes or a minimum focus distance of 0, which
     * Camera2 reports for fixed-focus lenses. Focus triggers and the AF mode are then left out.
     */
    boolean skipAutoFocus;
    CameraCharacteristics cameraCharacteristics;
    int pendingCaptureCount;
    Surface surface;
    CameraSessionListener imageCallback;
    /**
     * Holds the JPEG reader between setUpCameraOutputs and closeCamera. It is set only when empty,
     * so repeated setup does not replace a live reader.
     */
    final AtomicReference<ImageReader> imageReaderProvider = new AtomicReference<>();

    private String cameraId;
    private HandlerThread backgroundThread;
    private long captureTimer;
    private OrientationEventListener orientationListener;
    private ImageButton shutterButton;

    public static FragmentCamera newInstance(CameraSessionListener listener) {
        FragmentCamera fragment = new FragmentCamera();
        // The listener is kept in a field, so a recreated fragment loses it. onCreateView then
        // falls back to the activity.
        fragment.imageCallback = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host may have been recreated; it is the listener then.
        if (imageCallback == null && getActivity() instanceof CameraSessionListener) {
            imageCallback = (CameraSessionListener) getActivity();
        }
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        textureView = new TextureView(context);
        root.addView(textureView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        shutterButton = new ImageButton(context);
        shutterButton.setId(R.id.MobileDepositCamera_ShutterButton);
        shutterButton.setImageBitmap(FontIcons.createIconBitmap(context, R.string.camera, Color.WHITE));
        shutterButton.setBackgroundColor(BrandingColors.getThemeAccentColor(context));
        // Disabled until ShutterEnabler runs after the preview starts, so taps before the session
        // exists do nothing.
        shutterButton.setEnabled(false);
        shutterButton.setOnClickListener(this);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        root.addView(shutterButton, buttonParams);

        cameraListener = new ShutterEnabler();
        // Built here but enabled only in onResume and disabled in onPause.
        orientationListener = new CameraOrientationListener(this, context, android.hardware.SensorManager.SENSOR_DELAY_NORMAL);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The thread must exist first, because openCamera passes backgroundHandler to the camera.
        startBackgroundThread();
        openCamera();
        // When the texture already exists, the transform and the preview size are applied now.
        // Otherwise CameraTextureListener receives the texture later.
        if (textureView.isAvailable()) {
            configureTransform(textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(new CameraTextureListener(this));
        }
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        // The order of onResume is reversed: the camera closes before its handler thread stops.
        orientationListener.disable();
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        takePicture();
    }

    /**
     * Enables the shutter once the preview runs.
     */
    private final class ShutterEnabler implements CameraListener, Runnable {
        @Override
        public void onPreviewStarted(Size pictureSize) {
            // Posting to the button moves the enabling onto the main thread, whichever thread
            // reports the preview.
            shutterButton.post(this);
        }

        @Override
        public void run() {
            shutterButton.setEnabled(true);
        }
    }

    /**
     * Picks the back camera and its JPEG size, and makes the reader the still picture arrives in.
     */
    private boolean setUpCameraOutputs() {
        // The first back-facing camera wins, and the loop returns as soon as it is set up. No back
        // camera, or an access error, gives false and openCamera gives up.
        Activity activity = getActivity();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == null || facing != CameraMetadata.LENS_FACING_BACK) {
                    continue;
                }
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size picture = null;
                Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.JPEG);
                if (sizes != null) {
                    for (Size size : sizes) {
                        // Keeps the largest area among JPEG sizes at most 3264 wide. Example: from
                        // 4032x3024, 3264x2448 and 1920x1080, 4032 is too wide and 3264x2448 wins.
                        if (size.getWidth() <= MAX_PICTURE_WIDTH && (picture == null || size.getWidth() * size.getHeight() > picture.getWidth() * picture.getHeight())) {
                            picture = size;
                        }
                    }
                }
                if (picture == null) {
                    // Used when the camera lists no JPEG sizes or none narrow enough.
                    picture = new Size(1600, 1200);
                }
                synchronized (cameraStateLock) {
                    if (imageReaderProvider.get() == null) {
                        // The reader holds at most two images at once.
                        ImageReader reader = ImageReader.newInstance(picture.getWidth(), picture.getHeight(), ImageFormat.JPEG, 2);
                        // The picture is handed over on the main thread, where the host changes its views.
                        reader.setOnImageAvailableListener(new CameraImageListener(this), null);
                        imageReaderProvider.set(reader);
                    }
                    cameraCharacteristics = characteristics;
                    cameraSettings = picture;
                    cameraId = id;
                    int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                    Float minFocus = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
                    skipAutoFocus = afModes == null || afModes.length <= 1 || minFocus == null || minFocus == 0;
                }
                return true;
            }
        } catch (CameraAccessException e) {
            AppLogger.logError(e.getMessage());
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        if (!setUpCameraOutputs()) {
            return;
        }
        try {
            // Waits up to 2.5 s for the open/close permit, so opening cannot overlap a close that
            // is still running.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                AppLogger.logError("Time out waiting to lock camera opening.");
                return;
            }
            if (AppShieldCommander.isSecureCameraEnabled()) {
                AppShieldCommander.registerNamed(new CameraStateListener(this), cameraId);
            } else {
                CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
                manager.openCamera(cameraId, new CameraDeviceStateCallback(this), backgroundHandler);
            }
        } catch (CameraAccessException | InterruptedException | SecurityException e) {
            // On failure the permit is given back here so that a later open or close can proceed.
            cameraOpenCloseLock.release();
            AppLogger.logError(e.getMessage());
        }
    }

    private void closeCamera() {
        try {
            cameraOpenCloseLock.acquire();
            synchronized (cameraStateLock) {
                // Resets state under the lock so that no capture step continues with the objects
                // being closed.
                pendingCaptureCount = 0;
                mState = 0;
                if (captureSession != null) {
                    captureSession.close();
                    captureSession = null;
                }
                if (cameraDevice != null) {
                    cameraDevice.close();
                    cameraDevice = null;
                }
                // Taking the reader out of the AtomicReference lets the next setUpCameraOutputs
                // build a fresh one.
                ImageReader reader = imageReaderProvider.getAndSet(null);
                if (reader != null) {
                    reader.close();
                }
            }
        } catch (InterruptedException e) {
            AppLogger.logError(e.getMessage());
        } finally {
            cameraOpenCloseLock.release();
        }
    }

    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        synchronized (cameraStateLock) {
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    private void stopBackgroundThread() {
        // quitSafely lets messages already queued finish, and join waits for the thread before the
        // handler is cleared.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            synchronized (cameraStateLock) {
                backgroundHandler = null;
            }
        } catch (InterruptedException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Starts the preview session on the texture, with the JPEG reader as the second output.
     */
    void createCameraPreviewSession() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // The texture buffer is sized to the chosen preview size, so previewSize must already
            // be set.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            synchronized (lock) {
                surface = new Surface(texture);
            }
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // Only the texture is a preview target. The JPEG surface is listed in the session but
            // is targeted only by still captures.
            previewRequestBuilder.addTarget(surface);
            // Needs an open cameraDevice and a reader in imageReaderProvider. Failures are logged,
            // not thrown.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReaderProvider.get().getSurface()),
                    new CameraSessionStateCallback(this), backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Chooses the preview size for the view (the first time), tells the host, starts the preview
     * when the camera is open, and turns the preview to the display.
     */
    void configureTransform(int viewWidth, int viewHeight) {
        Activity activity = getActivity();
        synchronized (cameraStateLock) {
            // Returns early until setUpCameraOutputs has found a camera, or when the view or
            // activity is gone.
            if (textureView == null || activity == null || cameraCharacteristics == null) {
                return;
            }
            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            Integer sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // Example: sensor 90 with the display at ROTATION_0 gives 90, so width and height are
            // swapped for size matching. At ROTATION_90 it gives (90-90+360)%360 = 0, and they are
            // not swapped.
            int totalRotation = ((sensorOrientation == null ? 90 : sensorOrientation) - displayRotation * 90 + 360) % 360;
            boolean swapped = totalRotation == 90 || totalRotation == 270;
            int width = swapped ? viewHeight : viewWidth;
            int height = swapped ? viewWidth : viewHeight;

            boolean newSize = previewSize == null;
            if (newSize) {
                // The largest output no bigger than the view, at the picture's aspect ratio when one has it.
                Size best = null;
                Size[] sizes = map == null ? null : map.getOutputSizes(SurfaceTexture.class);
                double ratio = (double) cameraSettings.getWidth() / cameraSettings.getHeight();
                if (sizes != null) {
                    for (Size size : sizes) {
                        // The bound is never below 1920x1080, so a small view still allows a
                        // full-HD preview.
                        boolean fits = size.getWidth() <= Math.max(width, 1920) && size.getHeight() <= Math.max(height, 1080);
                        // Example: with a 3264x2448 picture (ratio 1.333), 1440x1080 passes and
                        // 1920x1080 (1.778) fails the 0.05 tolerance.
                        boolean sameRatio = Math.abs((double) size.getWidth() / size.getHeight() - ratio) < 0.05;
                        if (fits && sameRatio && (best == null || size.getWidth() > best.getWidth())) {
                            best = size;
                        }
                    }
                    if (best == null && sizes.length > 0) {
                        // When no size fits at the picture's ratio, the first listed size is used.
                        best = sizes[0];
                    }
                }
                // 1280x720 is used only when the camera lists no texture sizes.
                previewSize = best != null ? best : new Size(1280, 720);
                if (imageCallback != null) {
                    imageCallback.onPreviewSizeSelected(previewSize);
                }
            }

            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();
            // In landscape the buffer's width and height are swapped, the view is mapped onto the
            // buffer and scaled to cover it, and it is turned by 90*(rotation-2): -90 at
            // ROTATION_90 and 90 at ROTATION_270.
            if (displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270) {
                RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
                matrix.postScale(scale, scale, centerX, centerY);
                matrix.postRotate(90 * (displayRotation - 2), centerX, centerY);
            } else if (displayRotation == Surface.ROTATION_180) {
                matrix.postRotate(180, centerX, centerY);
            }
            textureView.setTransform(matrix);

            // The session starts here only on the first sizing and only when the device is already
            // opened (state 1). Later calls just redo the matrix.
            if (newSize && cameraDevice != null && mState == 1) {
                createCameraPreviewSession();
            }
        }
    }

    /**
     * 3A for the preview and the still picture: auto focus (continuous where possible), auto
     * exposure and white balance.
     */
    void applyCaptureSettings(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        if (!skipAutoFocus) {
            // Reached only when skipAutoFocus is false, which guarantees a non-null array with at
            // least two modes.
            int[] afModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
            boolean continuous = false;
            for (int mode : afModes) {
                continuous |= mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
            }
            builder.set(CaptureRequest.CONTROL_AF_MODE, continuous ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE : CaptureRequest.CONTROL_AF_MODE_AUTO);
        }
        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        builder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
    }

    /**
     * Starts the pre-capture sequence; PreCaptureCallback takes the picture when it settles.
     */
    private void takePicture() {
        synchronized (cameraStateLock) {
            if (captureSession == null || mState != 2) {
                return;
            }
            // The shutter stays off until the capture finishes, so a second tap cannot start
            // another sequence.
            shutterButton.setEnabled(false);
            pendingCaptureCount++;
            try {
                if (!skipAutoFocus) {
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
                }
                // The exposure pre-capture trigger is sent only when
                // CameraHelper.isFullHardwareLevel reports false.
                if (!CameraHelper.isFullHardwareLevel(cameraCharacteristics)) {
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                }
                mState = 3;
                // The start time that hasPrecaptureTimedOut measures from.
                captureTimer = SystemClock.elapsedRealtime();
                // A single capture, not a repeating one, carries the triggers. captureCallback
                // then follows the results while mState is 3.
                captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            } catch (CameraAccessException e) {
                AppLogger.logError(e.getMessage());
            }
        }
    }

    boolean hasPrecaptureTimedOut() {
        // True once more than 1000 ms have passed since takePicture started the pre-capture.
        return SystemClock.elapsedRealtime() - captureTimer > PRECAPTURE_TIMEOUT_MS;
    }

    /**
     * Takes the still picture into the JPEG reader.
     */
    void captureStillPicture() {
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // The still goes only to the JPEG reader and never to the preview surface.
            builder.addTarget(imageReaderProvider.get().getSurface());
            applyCaptureSettings(builder);
            Integer sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            int displayRotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
            // Uses the same formula as configureTransform. Example: sensor 90 and ROTATION_0 give
            // 90, while ROTATION_90 gives 0.
            builder.set(CaptureRequest.JPEG_ORIENTATION, ((sensorOrientation == null ? 90 : sensorOrientation) - displayRotation * 90 + 360) % 360);
            captureSession.capture(builder.build(), new PhotoCaptureCallback(this), backgroundHandler);
        } catch (CameraAccessException | RuntimeException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Ends the focus lock after a capture so the preview focuses freely again.
     */
    void finishCapture() {
        try {
            if (!skipAutoFocus) {
                // previewRequestBuilder is reused, so a START left on it would be carried by later
                // builds. The cancel is sent once and the trigger is then set to IDLE.
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
                captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            }
            // Only reset on the builder. No request is sent for it here.
            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        } catch (CameraAccessException | RuntimeException e) {
            AppLogger.logError(e.getMessage());
        }
    }
}
