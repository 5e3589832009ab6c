// Stand-in for the runtime-protection SDK (not served): holds the camera (so other apps cannot take it), and opens it
// for the app, legacy Camera by facing or camera2 CameraDevice by id.
package app.camera;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("deprecation")
class CameraController {
    private final Application app;
    private Camera camera;
    private CameraDevice cameraDevice;
    private String cameraId;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

    CameraController(Application app) {
        this.app = app;
    }

    /** Lets go of the held camera; true when nothing is held any more. */
    boolean releaseCamera() {
        if (camera != null) releaseLegacyCamera(camera);
        if (cameraDevice != null) closeCameraDevice(cameraDevice);
        return camera == null && cameraDevice == null;
    }

    /** Takes and holds the camera; false when another app has it. */
    boolean open() {
        return openLegacyCamera();
    }

    boolean openLegacyCamera() {
        try {
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    camera = Camera.open(i);
                    return camera != null;
                }
            }
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            camera = null;
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    boolean openCameraDevice() {
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null || cameraId == null) return false;
        final CountDownLatch opened = new CountDownLatch(1);
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        try {
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override public void onOpened(CameraDevice device) { cameraDevice = device; opened.countDown(); }
                @Override public void onDisconnected(CameraDevice device) { device.close(); opened.countDown(); }
                @Override public void onError(CameraDevice device, int error) { device.close(); opened.countDown(); }
            }, new Handler(thread.getLooper()));
            opened.await(2, TimeUnit.SECONDS);
        } catch (Exception e) {
            return false;
        }
        return cameraDevice != null;
    }

    void reset() {
        camera = null;
        cameraDevice = null;
        cameraId = null;
        facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    void releaseLegacyCamera(Camera held) {
        held.release();
        if (held == camera) camera = null;
    }

    void closeCameraDevice(CameraDevice device) {
        device.close();
        if (device == cameraDevice) cameraDevice = null;
    }

    boolean isFrontFacing() {
        try {
            CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
            Integer lens = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
            return lens != null && lens == CameraCharacteristics.LENS_FACING_FRONT;
        } catch (Exception e) {
            return false;
        }
    }

    void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    void setFacing(int facing) {
        this.facing = facing;
    }

    Camera getCamera() {
        return camera;
    }

    CameraDevice getCameraDevice() {
        return cameraDevice;
    }
}
