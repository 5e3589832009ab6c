package com.dalvano.MobileBanking.Camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraHelper {

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isCameraFacingSupported(Context context, int cameraFacing) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == cameraFacing) {
                    return isFullHardwareLevel(characteristics);
                }
            }
        } catch (CameraAccessException e) {
            AppLogger.logError(e.getMessage());
        }
        return true;
    }

    // True when the hardware level is unknown or legacy
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isFullHardwareLevel(CameraCharacteristics cameraCharacteristics) {
        Integer hwLevel = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return hwLevel == null || hwLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }


    @Deprecated
    private static Comparator<Camera.Size> sizeComparator = new SizeComparator();

    /**
     * Finds first {@link android.hardware.Camera.Size} from specified list
     * with a width of at least 1600 and specified aspect ratio (+- 0.05)
     *
     * @param sizes       - Supported camera sizes
     * @param aspectRatio - Desired aspect ratio
     * @return First size from list with desired aspect ratio or null if not found
     */
    @Deprecated
    public static Camera.Size findSizeByRatio(List<Camera.Size> sizes, double aspectRatio) {

        if (sizes == null) return null;

        Camera.Size selectedSize = null;

        Collections.sort(sizes, sizeComparator);

        for (Camera.Size size : sizes) {

            double ratio = (double) size.width / (double) size.height;

            if (size.width >= 1600 && Math.abs(ratio - aspectRatio) < 0.05) {
                selectedSize = size;
                break;
            }
        }

        return selectedSize;
    }

    /**
     * Finds first {@link android.hardware.Camera.Size} from specified list (camera supported picture sizes)
     * that matches the specified aspect ratio (+- 0.05).
     * The aspect ratio must also match with any size from the second list.
     * If none matches, the first picture size whose ratio matches the second list is returned.
     *
     * @param pictureSizes    - Supported camera picture sizes
     * @param aspectRatio     - Desired aspect ratio
     * @param videoPreviewSizes - Supported camera video sizes
     * @return The size of first match or null if no size was found
     */
    @Deprecated
    public static Camera.Size findSizeMatchingRatio(List<Camera.Size> pictureSizes, double aspectRatio, List<Camera.Size> videoPreviewSizes) {

        if (pictureSizes == null || videoPreviewSizes == null) return null;

        Camera.Size selectedSize = null;

        Collections.sort(pictureSizes, sizeComparator);
        Collections.reverse(pictureSizes);

        for (Camera.Size size : pictureSizes) {

            double ratio = (double) size.width / (double) size.height;

            if (Math.abs(ratio - aspectRatio) > 0.05) {
                continue;
            }
            Camera.Size videoSize = findSizeByRatio(videoPreviewSizes, ratio);
            if (videoSize != null) {
                selectedSize = size;
                break;
            }
        }

        if (selectedSize == null) {
            for (Camera.Size size : pictureSizes) {
                double ratio = (double) size.width / (double) size.height;
                Camera.Size videoSize = findSizeByRatio(videoPreviewSizes, ratio);
                if (videoSize != null) {
                    selectedSize = size;
                    break;
                }
            }
        }

        return selectedSize;
    }
}
