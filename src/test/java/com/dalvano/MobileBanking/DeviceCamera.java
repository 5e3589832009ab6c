package com.dalvano.MobileBanking;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The device's back camera for the deposit and scanner tests: Robolectric's camera shadows, fed
 * with a test image (a JPEG of a check drawn here; a QR code in a preview frame), since their own
 * pictures are empty, and what the device does on its own (surfaces coming up, the lens focusing).
 * Use with {@code @Config(shadows = {DeviceCamera.LegacyCamera.class, DeviceCamera.ReaderImage.class})}.
 */
public final class DeviceCamera {
    /** The picture every capture takes. */
    static final byte[] PICTURE = check();

    private DeviceCamera() {
    }

    /** The phone has a back camera of the given Camera2 hardware level, and the app may use it. */
    static void install(int hardwareLevel) {
        Context app = RuntimeEnvironment.getApplication();
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(back);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, hardwareLevel);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The camera screen of the given class that the app asked for, once it does. */
    static ShadowActivity.IntentForResult opened(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        settle(() -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(screen.getName())) {
                asked[0] = next;
                shadowOf(from).getNextStartedActivity();
            }
            return asked[0] != null;
        });
        return asked[0];
    }

    /** The camera whose preview frames are watched. */
    private static Camera previewing;

    /** The device: the camera's next preview frame (NV21) shows a QR code of the text, white around it. */
    static void showQrCode(String text) throws WriterException {
        Camera.Size size = previewing.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 128);
        int left = (size.width - side) / 2;
        int top = (size.height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 0;
                }
            }
        }
        shadowOf(previewing).invokePreviewCallback(frame);
    }

    /** The device: the view's surface comes up at the given size. */
    static void surfaceUp(SurfaceView view, int width, int height) {
        Surface surface = new Surface(new SurfaceTexture(0));
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
        }
    }

    /** Runs the main looper, the clock going on, until the condition holds (false after 15 s). */
    static boolean settle(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private static byte[] check() {
        BufferedImage check = new BufferedImage(1600, 720, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = check.createGraphics();
        pen.setColor(Color.WHITE);
        pen.fillRect(0, 0, 1600, 720);
        pen.setColor(Color.DARK_GRAY);
        pen.fillRect(100, 500, 900, 12);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        try {
            ImageIO.write(check, "jpg", jpeg);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return jpeg.toByteArray();
    }

    /** android.hardware.Camera: it focuses, and a picture taken hands the test image to the JPEG callback. */
    @Implements(Camera.class)
    public static class LegacyCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        /** Its parameters hold the JPEG quality, as a device's do. */
        @Implementation
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            if (parameters.get("jpeg-quality") == null) {
                parameters.setJpegQuality(90);
            }
            return parameters;
        }

        /** Preview frames go to the last callback set. */
        @Implementation
        protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
            super.setOneShotPreviewCallback(callback);
            previewing = camera;
        }

        /** The lens focuses at once. */
        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            super.autoFocus(callback);
            new Handler(Looper.getMainLooper()).post(() -> invokeAutoFocusCallback(true, camera));
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            takePicture(shutter, raw, null, jpeg);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(PICTURE.clone(), camera);
            }
        }
    }

    /** A picture in a Camera2 JPEG image reader: its one plane holds the test image. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ReaderImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Object image;

        @Implementation
        protected Object nativeCreatePlanes(int planes, int format, long usage) throws ReflectiveOperationException {
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Constructor<?> make = plane.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            make.setAccessible(true);
            Object[] all = (Object[]) Array.newInstance(plane, 1);
            all[0] = make.newInstance(image, 0, 0, ByteBuffer.wrap(PICTURE));
            return all;
        }
    }
}
