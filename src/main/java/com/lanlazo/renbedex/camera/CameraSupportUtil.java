/*
 * Static helpers that query a CameraSettings for torch support and for a given preview size, plus
 * a five-slot feature-flag holder. The instance keeps the application context.
 */
package com.lanlazo.renbedex.camera;

import android.content.Context;

import java.util.List;

final class CameraSupportUtil {
	/**
	 * Shared default with all five flags false.
	 */
	public static CameraFeatureFlags defaultFlags = new CameraFeatureFlags(false, false, false, false, false);
	Context appContext;

	CameraSupportUtil(Context context) {
		super();
		// The application context outlives whatever activity context was passed in.
		this.appContext = context.getApplicationContext();
	}

	/**
	 * True only if "torch" is among the supported flash modes. A null settings object or mode list
	 * raises a NullPointerException, which is caught and yields false.
	 */
	static boolean hasTorch(CameraSettings cameraSettings) {
		try {
			for (String flashMode : cameraSettings.supportedFlashModes) {
				if ("torch".equals(flashMode))
					return true;

			}
		} catch (NullPointerException ignored) {
		}
		return false;
	}

	static boolean supportsSize(CameraSettings cameraSettings, PreviewSize previewSize) {
		if (cameraSettings != null) {
			List<PreviewSize> previewSizes = cameraSettings.supportedPreviewSizes;
			if (previewSizes != null && previewSizes.size() != 0) {
				// The match relies on PreviewSize equality; null settings, or a null or empty
				// list, give false.
				return previewSizes.contains(previewSize);
			} else return false;
		} else return false;

	}

	/**
	 * Flags to turn on and off features.
	 */
	final static class CameraFeatureFlags {
		/**
		 * Slots 0 to 4 hold the constructor arguments in order.
		 */
		boolean[] flags = new boolean[5];

		CameraFeatureFlags(boolean a, boolean b, boolean c, boolean d, boolean e) {
			super();
			this.flags[0] = a;
			this.flags[1] = b;
			this.flags[2] = c;
			this.flags[3] = d;
			this.flags[4] = e;
		}
	}
}
