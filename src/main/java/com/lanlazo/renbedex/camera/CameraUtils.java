package com.lanlazo.renbedex.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;

import com.lanlazo.renbedex.utils.Utils;

import java.util.List;

public final class CameraUtils {

	/**
	 * Returns the clockwise degrees that keep the preview upright for the current device rotation.
	 */
	public static int getCameraDisplayOrientation(Context context, int cameraId) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);

		int rotation = 0;
		int deviceRawOrientation = Utils.getDeviceRawOrientation(context);
		int result;

		switch (deviceRawOrientation) {
			case Surface.ROTATION_90:
				rotation = 90;
				break;
			case Surface.ROTATION_180:
				rotation = 180;
				break;
			case Surface.ROTATION_270:
				rotation = 270;
				break;
			case Surface.ROTATION_0:
			default:
				rotation = 0;
				break;
		}

		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// Front camera: add the rotation, then mirror. For example, orientation 270 with
			// rotation 0 gives 270, and mirrored gives 90.
			result = (info.orientation + rotation) % 360;
			// compensate the mirror
			result = (360 - result) % 360;
		} else { // back-facing
			// Back camera: +360 keeps the value non-negative before the modulo. For example,
			// orientation 90 with rotation 90 gives 0.
			result = (info.orientation - rotation + 360) % 360;
		}

		return result;
	}

	/**
	 * Returns null for null inputs or a zero optimal height. An exact match is returned unchanged.
	 */
	public static PreviewSize getOptimalSize(List<PreviewSize> sizes, PreviewSize optimalSize, int minWidth, float aspectTolerance) {
		if (null == sizes || null == optimalSize || optimalSize.height == 0) {
			return null;
		}

		if (sizes.contains(optimalSize)) {
			return optimalSize;
		}

		// The first pass looks for a size close to the optimal width with a matching aspect ratio;
		// if none is found, the second pass accepts any size close to the minimum width.
		double optimalAspectRatio = (double) optimalSize.width / optimalSize.height;
		double minDiff = Double.MAX_VALUE;
		PreviewSize previewSize = null;
		for (PreviewSize size : sizes) {
			double widthDiff = Math.abs(size.width - optimalSize.width);
			double actualAspectRatio = (double) size.width / size.height;
			// Equal width differences do not skip, so a later size replaces an earlier one on a
			// tie.
			if (widthDiff > minDiff) {
				continue;
			}

			if (size.width < optimalSize.width) {
				continue;
			}

			// For example, an optimal width of 1920 requires a height of at least 1080.
			if (size.height < optimalSize.width * 9.0 / 16.0) { // .5625
				// discard resolutions whose height is below 16:9 of the optimal width
				continue;
			}

			if (Math.abs(actualAspectRatio - optimalAspectRatio) > aspectTolerance) {
				// this resolution does not match the optimal aspect-ratio
				// try the next
				continue;
			}

			previewSize = size;
			minDiff = widthDiff;
		}

		// The fallback ignores aspect ratio. It still returns null if no size is at least minWidth
		// wide.
		if (previewSize == null) {
			minDiff = Double.MAX_VALUE;
			for (PreviewSize size : sizes) {
				double widthDiff = Math.abs(size.width - minWidth);
				if (widthDiff > minDiff) {
					continue;
				}

				if (size.width < minWidth) {
					continue;
				}

				if (size.height < minWidth * 9.0 / 16.0) { // .5625
					// discard resolutions whose height is below 16:9 of the minimum width
					continue;
				}

				previewSize = size;
				minDiff = widthDiff;
			}
		}

		return previewSize;
	}

	/**
	 * Applies the computed orientation to the preview through the camera API.
	 */
	public static void applyDisplayOrientation(Context context, CameraApi api, int cameraId) {
		int degrees = CameraUtils.getCameraDisplayOrientation(context, cameraId);
		api.setDisplayOrientation(degrees);
		CameraSettings settings = api.getSettings();
		if (settings != null) {
			settings.rotation = degrees;
			api.applySettings(settings);
		}
	}
}
