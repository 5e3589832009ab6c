package app.core.resources.capture;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by one check capture: the preview writes the frame geometry and the picture, the
 * overlay and the camera screen read them, and the endorsement test result goes back to the
 * caller.
 */
public class CaptureSession {
	private static CaptureSession instance;

	public String visionApiKey, visionApiUrl;
	public int rearEndorsementDefault, endorsementTestResult;
	/** The preview view's bounds and the area the overlay's frame is cut from, in view pixels. */
	public Rect previewRect, cropRect;
	/** The frame inside previewRect, and the capture bounds inside cropRect, as fractions. */
	public RectF normalizedRect, cropBounds;
	/** The JPEG taken by the preview, cleared once decoded. */
	public byte[] imageData;
	/** The endorsement template and the mask of the check's printed areas, when the bank has them. */
	public Bitmap endorsementSource, imageMask;
	public byte[] certificate;
	public int autoCaptureSetting;
	public boolean debugLogging, useSsl;
	public Messages frontMessages = new Messages(), backMessages = new Messages();

	public static synchronized CaptureSession getInstance() {
		if (instance == null) {
			instance = new CaptureSession();
		}
		return instance;
	}

	/**
	 * Text for the error keys image processing reports; an unknown key is shown as it is.
	 */
	public static class Messages {
		public final Map<String, String> messages = new HashMap<>();

		public String getMessage(String key) {
			String message = messages.get(key);
			return message != null ? message : key;
		}
	}
}
