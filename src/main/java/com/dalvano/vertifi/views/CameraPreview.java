package com.dalvano.vertifi.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import app.core.resources.capture.CaptureSession;

import com.dalvano.vertifi.activities.CameraActivity;

import java.util.Collections;
import java.util.List;

/**
 * The back camera's preview. It sets the session's frame geometry, follows the check in the
 * preview frames (the bright area on a darker background) for the overlay, and on a focus
 * request focuses there and takes the picture into the session.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback,
		Camera.AutoFocusCallback, Camera.PictureCallback {
	/** Checks are about 2.3 times as wide as high. */
	private static final float CHECK_RATIO = 2.3f;

	private final CameraActivity activity;
	private final CaptureSession session;
	private Camera camera;
	private Camera.Size previewSize;
	private int displayDegrees;
	private boolean previewing, frozen, detecting, capturing;
	private int frameCount;

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		activity = (CameraActivity) context;
		session = CaptureSession.getInstance();
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		openCamera();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The frame is as wide as fits 90% of the width and 80% of the height at a check's ratio.
		float frameHeight = Math.min(height * 0.8f, width * 0.9f / CHECK_RATIO);
		float left = (1 - frameHeight * CHECK_RATIO / width) / 2;
		float top = (1 - frameHeight / height) / 2;
		session.previewRect = new Rect(0, 0, width, height);
		session.normalizedRect = new RectF(left, top, 1 - left, 1 - top);
		session.cropBounds = new RectF(session.normalizedRect);
		session.cropRect = new Rect(session.previewRect);
		startPreview(true);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopPreview();
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	private void openCamera() {
		if (camera != null) {
			return;
		}
		try {
			camera = Camera.open();
			if (camera == null) {
				return;
			}
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(0, info);
			int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
			int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180 : rotation == Surface.ROTATION_270 ? 270 : 0;
			displayDegrees = (info.orientation - degrees + 360) % 360;
			camera.setDisplayOrientation(displayDegrees);

			Camera.Parameters params = camera.getParameters();
			previewSize = largest(params.getSupportedPreviewSizes(), 1920);
			Camera.Size pictureSize = largest(params.getSupportedPictureSizes(), 3264);
			if (previewSize != null) params.setPreviewSize(previewSize.width, previewSize.height);
			if (pictureSize != null) params.setPictureSize(pictureSize.width, pictureSize.height);
			List<String> focusModes = params.getSupportedFocusModes();
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			params.setRotation(displayDegrees);
			params.setJpegQuality(90);
			camera.setParameters(params);
			previewSize = camera.getParameters().getPreviewSize();
			camera.setPreviewDisplay(getHolder());
		} catch (Exception ex) {
			ex.printStackTrace();
			if (camera != null) {
				camera.release();
				camera = null;
			}
		}
	}

	/** The widest size no wider than maxWidth, or the first when none is. */
	private static Camera.Size largest(List<Camera.Size> sizes, int maxWidth) {
		if (sizes == null || sizes.isEmpty()) return null;
		Camera.Size best = null;
		for (Camera.Size size : sizes) {
			if (size.width <= maxWidth && (best == null || size.width > best.width)) best = size;
		}
		return best != null ? best : sizes.get(0);
	}

	/**
	 * Starts the preview; with detect, preview frames move the overlay's corners.
	 */
	public void startPreview(boolean detect) {
		openCamera();
		if (camera == null) {
			return;
		}
		detecting = detect;
		capturing = false;
		camera.setPreviewCallback(detect ? this : null);
		camera.startPreview();
		previewing = true;
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
		}
		previewing = false;
	}

	/**
	 * With frozen, the preview comes back for a new photo and the first frame does not move the
	 * corners.
	 */
	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
		if (!previewing) {
			startPreview(true);
		}
	}

	public boolean setFlashMode(String mode) {
		if (camera == null) {
			return false;
		}
		Camera.Parameters params = camera.getParameters();
		List<String> modes = params.getSupportedFlashModes();
		if (modes == null || !modes.contains(mode)) {
			return false;
		}
		params.setFlashMode(mode);
		camera.setParameters(params);
		return true;
	}

	/**
	 * Focuses on the area (camera coordinates -1000..1000) and takes the picture once focused.
	 */
	public void focusOnArea(Rect area) {
		if (camera == null || !previewing || capturing) {
			return;
		}
		try {
			Camera.Parameters params = camera.getParameters();
			if (params.getMaxNumFocusAreas() > 0) {
				params.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
				camera.setParameters(params);
			}
			capturing = true;
			camera.autoFocus(this);
		} catch (RuntimeException ex) {
			capturing = false;
			activity.showFocusFailed();
		}
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success) {
			camera.takePicture(null, null, this);
		} else {
			capturing = false;
			activity.showFocusFailed();
		}
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		previewing = false;
		session.imageData = data;
		activity.startCapture();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (frozen) {
			frozen = false;
			return;
		}
		// Every third frame is enough to follow the check.
		if (!detecting || previewSize == null || data == null || activity.cameraOverlay == null || ++frameCount % 3 != 0) {
			return;
		}
		int w = previewSize.width, h = previewSize.height;
		if (data.length < w * h) {
			return;
		}
		// The luminance plane comes first; the bright area above the mean brightness is the check.
		int step = Math.max(4, w / 80);
		long sum = 0;
		int count = 0;
		for (int y = 0; y < h; y += step) {
			for (int x = 0; x < w; x += step) {
				sum += data[y * w + x] & 0xFF;
				count++;
			}
		}
		int threshold = (int) (sum / count) + 24;
		int minX = w, minY = h, maxX = -1, maxY = -1;
		for (int y = 0; y < h; y += step) {
			for (int x = 0; x < w; x += step) {
				if ((data[y * w + x] & 0xFF) > threshold) {
					minX = Math.min(minX, x);
					maxX = Math.max(maxX, x);
					minY = Math.min(minY, y);
					maxY = Math.max(maxY, y);
				}
			}
		}
		if (maxX < 0) {
			Point none = new Point(0, 0);
			activity.updateCorners(none, none, none, none);
			return;
		}
		Point a = toView(minX, minY, w, h), b = toView(maxX, maxY, w, h);
		int l = Math.min(a.x, b.x), t = Math.min(a.y, b.y), r = Math.max(a.x, b.x), btm = Math.max(a.y, b.y);
		activity.updateCorners(new Point(l, t), new Point(r, t), new Point(l, btm), new Point(r, btm));
	}

	/** A frame point in view pixels, turned the way the preview is shown. */
	private Point toView(int x, int y, int w, int h) {
		float fx = (float) x / w, fy = (float) y / h;
		switch (displayDegrees) {
			case 90: { float t = fx; fx = 1 - fy; fy = t; break; }
			case 180: { fx = 1 - fx; fy = 1 - fy; break; }
			case 270: { float t = fx; fx = fy; fy = 1 - t; break; }
			default:
		}
		return new Point(Math.max(1, (int) (fx * getWidth())), Math.max(1, (int) (fy * getHeight())));
	}
}
