// Stand-in for com.vertifi.imageproc.ImageProcessing, the Vertifi image library (native, not served).
// Plain Java: it crops the check (the bright area on a darker background), sizes it, and makes the
// black-and-white image at a contrast level.
package com.vertifi.imageproc;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ImageProcessing {
	public interface IURearEndorsement {
		int VIP_ENDORSEMENT_TEST_NOT_TESTED = 0;
		int VIP_ENDORSEMENT_TEST_FAILED = 1;
		int VIP_ENDORSEMENT_TEST_PASSED = 2;
	}

	/** Processed checks are this wide. */
	private static final int OUTPUT_WIDTH = 1600;
	private static final int DEFAULT_LEVEL = 50;

	private Bitmap processed;

	/** The front and the back are processed alike here. */
	public ImageProcessing(boolean isFront) {
	}

	/** Releases the kept image. */
	public void b() {
		processed = null;
	}

	/**
	 * Finds the check in src and returns it cropped, with its corners in src pixels (top-left,
	 * top-right, bottom-right, bottom-left). When no distinct area is found the whole picture is
	 * taken. A picture with nothing in it gives null and "NoImage".
	 */
	public Bitmap a(Bitmap src, Point[] corners, ArrayList<String> errors, Bitmap endorsementSource, Bitmap imageMask, int autoCaptureSetting) {
		if (src == null || src.getWidth() < 2 || src.getHeight() < 2) {
			errors.add("NoImage");
			return null;
		}
		int w = src.getWidth(), h = src.getHeight();
		int step = Math.max(1, w / 200);
		long sum = 0;
		int count = 0;
		for (int y = 0; y < h; y += step) {
			for (int x = 0; x < w; x += step) {
				sum += luminance(src.getPixel(x, y));
				count++;
			}
		}
		int threshold = (int) (sum / count) + 24;
		int minX = w, minY = h, maxX = -1, maxY = -1;
		for (int y = 0; y < h; y += step) {
			for (int x = 0; x < w; x += step) {
				if (luminance(src.getPixel(x, y)) > threshold) {
					minX = Math.min(minX, x);
					maxX = Math.max(maxX, x);
					minY = Math.min(minY, y);
					maxY = Math.max(maxY, y);
				}
			}
		}
		// Less than a fifth of the picture is not a check: take all of it.
		if (maxX < 0 || (maxX - minX) * (maxY - minY) < w * h / 5) {
			minX = 0;
			minY = 0;
			maxX = w - 1;
			maxY = h - 1;
		}
		corners[0] = new Point(minX, minY);
		corners[1] = new Point(maxX, minY);
		corners[2] = new Point(maxX, maxY);
		corners[3] = new Point(minX, maxY);
		return Bitmap.createBitmap(src, minX, minY, maxX - minX + 1, maxY - minY + 1);
	}

	/** The cropped check sized to the output width, in landscape. */
	public Bitmap a(Bitmap cropped, Point[] corners, ArrayList<String> errors, Bitmap endorsementSource) {
		Bitmap landscape = cropped;
		if (cropped.getHeight() > cropped.getWidth()) {
			android.graphics.Matrix matrix = new android.graphics.Matrix();
			matrix.postRotate(90);
			landscape = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), matrix, true);
		}
		int height = Math.max(1, Math.round(landscape.getHeight() * (float) OUTPUT_WIDTH / landscape.getWidth()));
		return Bitmap.createScaledBitmap(landscape, OUTPUT_WIDTH, height, true);
	}

	/** Keeps the processed check for the black-and-white images. */
	public void a(Bitmap processed) {
		this.processed = processed.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** The black-and-white check at the default level. */
	public Bitmap a(ArrayList<String> errors) {
		return process(DEFAULT_LEVEL, errors);
	}

	/**
	 * The black-and-white check: a pixel darker than the mean, scaled by the level (0..100, 50
	 * the mean itself), is black.
	 */
	public Bitmap process(int level, ArrayList<String> errors) {
		if (processed == null) {
			errors.add("NoImage");
			return null;
		}
		int w = processed.getWidth(), h = processed.getHeight();
		int[] pixels = new int[w * h];
		processed.getPixels(pixels, 0, w, 0, 0, w, h);
		long sum = 0;
		for (int p : pixels) sum += luminance(p);
		int threshold = (int) (sum / pixels.length * (0.5 + level / 100.0));
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = luminance(pixels[i]) < threshold ? Color.BLACK : Color.WHITE;
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	public int getProgress() {
		return DEFAULT_LEVEL;
	}

	/**
	 * The rear endorsement test: posts the JPEG to the vision service with the API key and reads
	 * the result number (1 failed, 2 passed) from the reply. Anything else is not tested.
	 */
	public static int a(Bitmap image, byte[] certificate, boolean useSsl, String visionUrl, String apiKey) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(visionUrl).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "image/jpeg");
			connection.setRequestProperty("X-Api-Key", apiKey);
			try (OutputStream out = connection.getOutputStream()) {
				image.compress(Bitmap.CompressFormat.JPEG, 50, out);
			}
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) > 0; ) reply.write(buffer, 0, n);
			}
			int result = Integer.parseInt(reply.toString("UTF-8").trim());
			return result == IURearEndorsement.VIP_ENDORSEMENT_TEST_FAILED || result == IURearEndorsement.VIP_ENDORSEMENT_TEST_PASSED
					? result : IURearEndorsement.VIP_ENDORSEMENT_TEST_NOT_TESTED;
		} catch (Exception ex) {
			return IURearEndorsement.VIP_ENDORSEMENT_TEST_NOT_TESTED;
		}
	}

	private static int luminance(int color) {
		return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
	}
}
