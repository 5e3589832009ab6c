/*
 * Runs the capture screen for one side of a document, front or back as the intent says. onCreate
 * copies intent extras into the shared CaptureSession and wires up the views, then either starts
 * CameraInstructionActivity (whose result comes back through onActivityResult) or goes straight to
 * OverlaySetupTask, which waits for session.cropRect before adding the CameraOverlay. startCapture
 * stops the preview and runs ProcessImageTask, which decodes session.imageData off the UI thread,
 * passes it through the image processor and, when no errors arise, fills jpegData and pngData and
 * sets the back-side endorsement result. Its onPostExecute then shows reject, and shows accept
 * only when no error text was built.
 */
package com.dalvano.vertifi.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.Layout;
import app.resources.ScreenMetrics;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.core.resources.capture.CaptureSession;

import com.dalvano.vertifi.model.types.AutoCaptureSetting;
import com.dalvano.vertifi.views.CameraOverlay;
import com.dalvano.vertifi.views.CameraPreview;
import com.dalvano.vertifi.views.FocusRectView;
import com.dalvano.vertifi.views.IconFactory;
import com.vertifi.imageproc.ImageProcessing;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Camera activity for showing camera window. Detects and crops the document and shows the processed result.
 * Starts CameraInstructionActivity when instructions should be shown.
 */
public class CameraActivity extends Activity
{
	/**
	 * Shared capture state from CaptureSession.getInstance(); onCreate writes the vision API
	 * settings into it, and both tasks read cropRect, cropBounds, imageData and the message tables
	 * from it.
	 */
	CaptureSession session;
	ImageProcessing imageProcessor;

	RelativeLayout layoutView;
	CameraPreview cameraPreview;
	/**
	 * Stays null until OverlaySetupTask.onPostExecute creates it; startCapture, showFeedbackIcon
	 * and updateCorners dereference it, so they depend on that step having run.
	 */
	public CameraOverlay cameraOverlay;
	FocusRectView focusRect;
	ImageButton flashButton;
	ToggleButton cameraModeToggle;
	RelativeLayout toolbarPreview;
	ImageView zoomImage;
	ProgressBar progressBar;
	RelativeLayout sliderLayout;
	SeekBar brightnessSlider;
	ImageButton rejectButton, acceptButton;
	/**
	 * isFront picks the side-specific behaviour throughout: request code, processor construction,
	 * endorsement source, message table and feedback icon. paused turns true only in onPause, so
	 * only a resume that follows a pause restarts the preview.
	 */
	private boolean isFront, paused = false;

	/**
	 * Current flash setting as set by cycleFlashMode: 0 for off, 1 for auto, 2 for on.
	 */
	private int flashMode = 0;

	boolean contrastAdjustment;
	AutoCaptureSetting autoCaptureSetting;

	/**
	 * Written by ProcessImageTask only on the branch where the processor reported no errors.
	 */
	byte[] jpegData, pngData;
	/**
	 * Error keys collected during processing; cleared at the start of each run and turned into
	 * user messages in onPostExecute.
	 */
	public ArrayList<String> errors;
	private StringBuilder errorText;

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent intent)
	{
		// 1202 and 1203 are the front and back codes from launchInstructions; both lead to overlay
		// setup whatever the resultCode, which is the same step onCreate takes when instructions
		// are skipped.
		switch (reqCode)
		{
			case 1202:
			case 1203:
				new OverlaySetupTask().execute();
				break;
		}
	}

	@Override
	public void onBackPressed()
	{
		// The reject button is enabled only after a capture has been processed, so back first
		// discards that capture through the reject listener and only leaves the activity when
		// nothing is pending.
		if (rejectButton.isEnabled())
		{
			rejectButton.performClick();
		}
		else
		{
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			// The no-title feature has to be requested before setContentView adds content, so this
			// call stays first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView(Layout.activity_camera);
			// ScreenMetrics is initialised here, before showFeedbackIcon and ProcessImageTask read
			// its density and screen width.
			ScreenMetrics.init(this);

			session = CaptureSession.getInstance();
			
			// These reads need the launching intent to carry extras; without them the exception
			// ends in the catch below and only a toast is shown.
			session.visionApiKey = getIntent().getExtras().getString("com.vertifi.deposit.visionApiKey", null);
			session.visionApiUrl = getIntent().getExtras().getString("com.vertifi.deposit.visionApiUrl", null);
			session.rearEndorsementDefault = getIntent().getExtras().getInt("com.vertifi.deposit.visionApiRearEndorsementDefault", 0);
			
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			// A missing extra means the front side.
			isFront = getIntent().getExtras().getBoolean("com.vertifi.deposit.isFront", true);

			errors = new ArrayList<String>();

			// The processor is built with the side, so it has to come after isFront is read.
			imageProcessor = new ImageProcessing(isFront);

			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

			layoutView = (RelativeLayout) findViewById(ViewIds.layoutView);
			toolbarPreview = (RelativeLayout) findViewById(ViewIds.layoutToolbarPreview);
			flashButton = (ImageButton) findViewById(ViewIds.buttonFlash);
			cameraModeToggle = (ToggleButton) findViewById(ViewIds.switchCameraMode);
			sliderLayout = (RelativeLayout) findViewById(ViewIds.layoutSlider);
			brightnessSlider = (SeekBar) findViewById(ViewIds.sliderBrightness);
			cameraPreview = (CameraPreview) findViewById(ViewIds.cameraPreview);
			zoomImage = (ImageView) findViewById(ViewIds.imageZoom);
			progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
			rejectButton = (ImageButton) findViewById(ViewIds.buttonReject);
			acceptButton = (ImageButton) findViewById(ViewIds.buttonAccept);

			flashButton.setOnClickListener(new CaptureClickListener(this));

			cameraModeToggle.setOnCheckedChangeListener(new CameraModeCheckListener(this, preferences));

			autoCaptureSetting = AutoCaptureSetting.getEnum(getIntent().getExtras().getString("com.vertifi.deposit.autoCaptureSetting"));

			// AutoByDefault gives a default index of 0 and any other non-Disabled setting gives 1.
			// A stored camera-mode preference overrides that default, and the toggle is checked
			// only for mode 0; for example, a stored 1 leaves it unchecked even under
			// AutoByDefault.
			if (autoCaptureSetting != AutoCaptureSetting.Disabled)
			{
				int defaultIndex;
				switch (autoCaptureSetting)
				{
					case AutoByDefault:
						defaultIndex = 0;
						break;
					default:
						defaultIndex = 1;
						break;
				}

				int cameraMode = preferences.getInt("settings.deposit.cameraMode", defaultIndex);

				cameraModeToggle.setChecked(cameraMode == 0);
				cameraModeToggle.setVisibility(View.VISIBLE);
			}
			else
			{
				cameraModeToggle.setChecked(false);
				cameraModeToggle.setVisibility(View.INVISIBLE);
			}

			// Both result buttons start hidden and disabled until ProcessImageTask finishes.
			setButtonEnabled(rejectButton, false);
			setButtonEnabled(acceptButton, false);

			contrastAdjustment = getIntent().getExtras().getBoolean("com.vertifi.deposit.enableContrastAdjustment", false);

			// SeekBar's default maximum is already 100, so progress 50 is the midpoint whether it
			// is set before or after setMax.
			brightnessSlider.setProgress(50);
			brightnessSlider.setMax(100);
			brightnessSlider.setKeyProgressIncrement(10);
			brightnessSlider.setEnabled(false);

			focusRect = new FocusRectView(this);

			// The focus square is 72 by 72 pixels at the origin; showFocusAt later moves it by
			// changing these margins.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(72, 72);
			params.leftMargin = 0;
			params.topMargin = 0;

			focusRect.setLayoutParams(params);
			focusRect.setVisibility(View.INVISIBLE);
			layoutView.addView(focusRect);

			rejectButton.setOnClickListener(rejectClickListener);
			acceptButton.setOnClickListener(acceptClickListener);
			brightnessSlider.setOnSeekBarChangeListener(brightnessListener);

			// The extra supplies only the default for the back-side preference, while the front
			// preference defaults to true; once a preference is stored, it decides.
			boolean showBack = getIntent().getExtras().getBoolean("settings.deposit.showBackInstruction");

			// Exactly one path runs: the instruction path defers overlay setup until
			// onActivityResult receives 1202 or 1203.
			if ((isFront && preferences.getBoolean("settings.deposit.showFrontInstruction", true)) ||
					(!isFront && preferences.getBoolean("settings.deposit.showBackInstruction", showBack)))
			{
				launchInstructions();
			}
			else
			{
				new OverlaySetupTask().execute();
			}
		}
		catch (Exception ex)
		{
			// Any setup failure only shows a toast, and the activity stays open.
			Toast.makeText(this, "Error Loading Camera Window: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy()
	{
		if (imageProcessor != null)
		{
			imageProcessor.b();
		}

		imageProcessor = null;

		ScreenMetrics.collectGarbage();

		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		if (cameraPreview != null)
		{
			cameraPreview.stopPreview();
		}

		paused = true;
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// The first onResume after onCreate skips this, because paused is still false.
		if (paused)
		{
			cameraPreview.startPreview(true);
		}
	}

    /**
     * Switches to the next supported flash mode. Calls camera preview class to make actual change.
	 */
	final void cycleFlashMode()
	{
		String[] modes;
		int[] images;

        // Each case lists the modes to try, starting with the one after the current mode: off
        // tries auto, on, off; auto tries on, off, auto; on tries off, auto, on. The first mode
        // cameraPreview.setFlashMode accepts wins, so unsupported modes are skipped; if none is
        // accepted, the icon and flashMode stay as they were.
        switch (flashMode)
        {
            case 0:
                modes = new String[]{
                        Camera.Parameters.FLASH_MODE_AUTO,
                		Camera.Parameters.FLASH_MODE_ON,
                		Camera.Parameters.FLASH_MODE_OFF
                };

                images = new int[]{
                        DrawableResources.flash_automatic,
                        DrawableResources.flash_on,
                        DrawableResources.flash_off
                };
                break;
            case 1:
				modes = new String[] {
						Camera.Parameters.FLASH_MODE_ON,
		                Camera.Parameters.FLASH_MODE_OFF,
		                Camera.Parameters.FLASH_MODE_AUTO,
		        };

				images = new int[]{
                        DrawableResources.flash_on,
                        DrawableResources.flash_off,
                        DrawableResources.flash_automatic
                };
				break;
            case 2:
            	modes = new String[]{
		                Camera.Parameters.FLASH_MODE_OFF,
		                Camera.Parameters.FLASH_MODE_AUTO,
                        Camera.Parameters.FLASH_MODE_ON
		        };

		        images = new int[]{
		                DrawableResources.flash_off,
                        DrawableResources.flash_automatic,
                        DrawableResources.flash_on
		        };
		        break;
            default:
                return;
        }

		for (int i = 0; i < modes.length; i++)
		{
			if (cameraPreview.setFlashMode(modes[i]))
			{
				flashButton.setImageDrawable(ContextCompat.getDrawable(this, images[i]));
                // Maps the accepted mode back to its code. For example, starting at 0 on a camera
                // that rejects auto but accepts on, the loop stops at index 1, shows flash_on and
                // stores 2.
                flashMode = modes[i].equals(Camera.Parameters.FLASH_MODE_OFF) ? 0 : modes[i].equals(Camera.Parameters.FLASH_MODE_AUTO) ? 1 : 2;
				return;
			}
		}
	}

	private void launchInstructions()
	{
		Intent instructionsIntent = new Intent(this, CameraInstructionActivity.class);
		instructionsIntent.putExtra("com.vertifi.deposit.isFront", isFront);
		// The request code tells onActivityResult which side the instructions were for.
		startActivityForResult(instructionsIntent, (isFront) ? 1202 : 1203);
	}

	/**
	 * Starts post-taking actions: show thumbnail bar, process image, etc.
	 */
	public void startCapture()
	{
		try
		{
			cameraOverlay.setCameraMode(2);

			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(400);

			AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
			fadeOut.setDuration(400);

			// One fadeOut instance drives the flash button, the toggle and the overlay; its
			// listener is attached before the animation's first frame, so it still receives the
			// events.
			flashButton.startAnimation(fadeOut);
			cameraModeToggle.startAnimation(fadeOut);
			fadeOut.setAnimationListener(new HideViewsAnimationListener(this));

			cameraPreview.stopPreview();

			// Clearing the old bitmap leaves zoomImage blank until ProcessImageTask posts the new
			// scaled image.
			zoomImage.setImageBitmap(null);
			zoomImage.startAnimation(fadeIn);

			cameraOverlay.startAnimation(fadeOut);

			toolbarPreview.setVisibility(View.VISIBLE);
			toolbarPreview.bringToFront();

			zoomImage.setVisibility(View.VISIBLE);

			// Processing runs off the UI thread after the preview has already been stopped.
			new ProcessImageTask().execute();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Displays a focus failure message to the user and resumes capture after a short delay.
	 */
	public void showFocusFailed()
	{
		Toast.makeText(this, getResources().getString(StringIds.focus_failed), Toast.LENGTH_SHORT).show();
		// new Handler() binds to the calling thread's looper, so this is meant to be called on the
		// UI thread; capture resumes 2000 ms after the toast.
		new Handler().postDelayed(new ResumeCaptureRunnable(this), 2000);
	}

	/**
	 * Converts X and Y preview coordinates to an auto-focus rectangle in the camera's -1000..1000 coordinate space.
	 */
	private Rect toFocusRect(int x, int y)
	{
		// Maps preview pixels onto the camera's -1000..1000 range; with a preview 1000 px wide,
		// x=500 gives 0 and x=1000 gives 1000. The clamp to -1000..800 keeps the fixed 200-unit
		// square inside the range, so x=1000 becomes Rect(800, …, 1000, …).
		int left = Float.valueOf(x / (float)cameraPreview.getWidth() * 2000 - 1000).intValue();
		int top = Float.valueOf(y / (float)cameraPreview.getHeight() * 2000 - 1000).intValue();
		left = Math.min(Math.max(left, -1000), 800);
		top = Math.min(Math.max(top, -1000), 800);
		return new Rect(left, top, left + 200, top + 200);
	}

	/**
	 * Displays the focus square around the focused region briefly to let user know where it is focusing.
	 */
	public void showFocusAt(Point touchPoint, boolean focusSuccess)
	{
		try
		{
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) focusRect.getLayoutParams();
			// Touch coordinates are relative to the preview, so its offset inside layoutView is
			// added, and half the square's size is subtracted to centre the square on the point.
			params.leftMargin = cameraPreview.getLeft() + touchPoint.x - focusRect.getWidth() / 2;
			params.topMargin = cameraPreview.getTop() + touchPoint.y - focusRect.getHeight() / 2;

			focusRect.setLayoutParams(params);
			focusRect.bringToFront();

			AlphaAnimation fadeInOutFade = new AlphaAnimation(0f, 1f);
			fadeInOutFade.setDuration(1000);

			fadeInOutFade.setAnimationListener(new FadeInAnimationListener(this, focusSuccess));

			focusRect.startAnimation(fadeInOutFade);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Displays temporary image over auto-captured region for user feedback.
	 * @param imageId Id of feedback icon to display.
	 */
	public void showFeedbackIcon(int imageId)
	{
		cameraOverlay.setCameraMode(2);

		// Touch on the overlay is turned on only when the auto-capture toggle is unchecked.
		if (!cameraModeToggle.isChecked())
		{
			cameraOverlay.enableTouch();
		}

		ImageView checkIcon = new ImageView(this);

		checkIcon.setImageDrawable(ContextCompat.getDrawable(this, imageId));
		checkIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// cropBounds scales the cropRect size to give the icon's pixel box; for example, a
		// cropRect 1000 wide with bounds 0.1 and 0.9 gives minX 100, maxX 900 and a width of 800.
		int minX = (int)(session.cropRect.width() * session.cropBounds.left);
		int maxX = (int)(session.cropRect.width() * session.cropBounds.right);
		int minY = (int)(session.cropRect.height() * session.cropBounds.top);
		int maxY = (int)(session.cropRect.height() * session.cropBounds.bottom);

		int width = maxX - minX;
		int height = maxY - minY;

		RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
		layout.addRule(RelativeLayout.CENTER_IN_PARENT);

		int margin = (int)(8 * ScreenMetrics.density);
		layout.setMargins(margin, margin, margin, margin);
		checkIcon.setLayoutParams(layout);

		layoutView.addView(checkIcon);

		AnimationSet fadeIn = new AnimationSet(true);
		// The pivot is given in absolute pixels at the icon's centre, so the icon grows from 90%
		// to full size around its middle while fading in over 400 ms.
		ScaleAnimation animation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, width / 2, height / 2);
		AlphaAnimation fade = new AlphaAnimation(0f, 1f);

		fadeIn.addAnimation(animation);
		fadeIn.addAnimation(fade);
		fadeIn.setDuration(400);
		fadeIn.setAnimationListener(new ImageFadeAnimationListener(this, checkIcon));

		checkIcon.startAnimation(fadeIn);
	}

	/**
	 * Handles the post-taking preview menu's reject button.
	 */
	View.OnClickListener rejectClickListener = new ToggleViewClickListener(this);

	/**
	 * Handles the post-taking preview menu's accept button.
	 */
	private View.OnClickListener acceptClickListener = new DepositResultClickListener(this);

	/**
	 * Focuses on the tapped point, or on a default point when no event is given, and passes the area to the camera preview.
	 */
	public void focusOnTouch(MotionEvent event)
	{
		Point touchPoint;

		if (event != null)
		{
			int x = (int) event.getX();
			int y = (int) event.getY();

			touchPoint = new Point(x, y);
		}
		else
		{
			// With no event, focus goes to 80% of the width at mid-height; on a 1000×600 preview
			// that is (800,300), which toFocusRect turns into Rect(600, 0, 800, 200).
			touchPoint = new Point((int) (0.80 * cameraPreview.getWidth()), cameraPreview.getHeight() / 2);
		}

		Rect focusRect = toFocusRect(touchPoint.x, touchPoint.y);

		// The square is always shown as a success before the focus request, whatever the camera
		// later reports.
		showFocusAt(touchPoint, true);
		cameraPreview.focusOnArea(focusRect);
	}

	public void updateCorners(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight)
	{
		try
		{
			// The overlay is redrawn only when at least one coordinate changed. Values are copied
			// into the overlay's own Point objects, so the caller's Points are not kept.
			if ((cameraOverlay.topLeft.x != topLeft.x || cameraOverlay.topLeft.y != topLeft.y) ||
					(cameraOverlay.bottomLeft.x != bottomLeft.x || cameraOverlay.bottomLeft.y != bottomLeft.y) ||
					(cameraOverlay.topRight.x != topRight.x || cameraOverlay.topRight.y != topRight.y) ||
					(cameraOverlay.bottomRight.x != bottomRight.x || cameraOverlay.bottomRight.y != bottomRight.y))
			{
				cameraOverlay.topLeft.x = topLeft.x;
				cameraOverlay.topLeft.y = topLeft.y;
				cameraOverlay.topRight.x = topRight.x;
				cameraOverlay.topRight.y = topRight.y;
				cameraOverlay.bottomLeft.x = bottomLeft.x;
				cameraOverlay.bottomLeft.y = bottomLeft.y;
				cameraOverlay.bottomRight.x = bottomRight.x;
				cameraOverlay.bottomRight.y = bottomRight.y;

				cameraOverlay.invalidate();
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Shows or hides a button depending on whether it's enabled.
	 */
	void setButtonEnabled(ImageButton button, boolean enabled)
	{
		// Disabled buttons are made INVISIBLE rather than GONE, so the toolbar layout keeps their
		// space.
		if (!enabled)
		{
			button.setVisibility(View.INVISIBLE);
		}
		else
		{
			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(200);
			button.setAnimation(fadeIn);
			button.setVisibility(View.VISIBLE);
		}

		button.setEnabled(enabled);
	}

	/**
	 * Listens for changes of the brightness slider.
	 */
	private SeekBar.OnSeekBarChangeListener brightnessListener = new ProgressSeekListener(this);

	/**
	 * Checks for previously captured image, crops, processes, and gets endorsement test result.
	 */
	class ProcessImageTask extends AsyncTask<Void, Void, Void>
	{
		final CameraActivity activity = CameraActivity.this;
		ProgressDialog progressDialog;

		private ProcessImageTask()
		{
		}

		@Override
		protected void onPreExecute()
		{
			// Reset on the UI thread before each run; doInBackground appends to it only when an
			// exception escapes processing.
			errorText = new StringBuilder();

			try
			{
				progressDialog = new ProgressDialog(CameraActivity.this);
	            progressDialog.setMessage("Processing photo...");
	            progressDialog.setIndeterminate(true);
	            progressDialog.setCancelable(false);
	            // Clearing the dim flag keeps the captured image undimmed behind the progress
	            // dialog.
	            progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	            progressDialog.show();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Nothing is processed when no image bytes are pending.
				if (session.imageData != null)
				{
					errors.clear();

					BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
					bitmapOptions.inPurgeable = true;
					bitmapOptions.inInputShareable = true;
					Bitmap bitmap = BitmapFactory.decodeByteArray(session.imageData, 0, session.imageData.length, bitmapOptions);

					// The raw bytes are released right after decoding, so a later run finds
					// nothing to process unless new data arrives.
					session.imageData = null;
					ScreenMetrics.collectGarbage();

					Point[] corners = new Point[4];
					// The four-slot corners array and the errors list go to both processor calls;
					// only the back side passes session.endorsementSource. The decoded bitmap is
					// recycled straight after this call and must not be used again.
					Bitmap croppedImage = imageProcessor.a(bitmap, corners, errors,
							(isFront) ? null : session.endorsementSource, session.imageMask, session.autoCaptureSetting);

					bitmap.recycle();

					ScreenMetrics.collectGarbage();

					// A null crop result skips the second call, and with it everything below.
					Bitmap processedImage = (croppedImage == null) ? null : imageProcessor.a(croppedImage, corners, errors, 
							(isFront) ? null : session.endorsementSource);
					
					if (processedImage != null)
					{
						if (errors.size() == 0)
						{
							imageProcessor.a(processedImage);
						}

						// The scaled preview is posted only on devices whose memory class is above
						// 32 MB. The scale is capped at 1, so the image is never enlarged; a
						// target width of 1080 against a 2160-pixel image gives 0.5.
						if (((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() > 32)
						{
							float scale = (ScreenMetrics.screenWidth * ScreenMetrics.density) / processedImage.getWidth();
							scale = (scale > 1) ? 1 : scale;

							Bitmap smallImage = Bitmap.createScaledBitmap(processedImage, (int) (processedImage.getWidth() * scale), (int) (processedImage.getHeight() * scale), false);

							zoomImage.post(new SetBitmapRunnable(this, smallImage));
						}
						
						// Everything below needs an error-free result up to this point; the next
						// processor call can itself add keys, and "UpsideDown" is handled here by
						// removing it and rotating the image 180 degrees.
						if (errors.size() == 0)
						{
							Bitmap endorsementData = imageProcessor.a(errors);

							if (errors.contains("UpsideDown"))
							{
								if (session.debugLogging)
								{
									Log.d("VIPSample", "rotate upside-down image");
								}

								errors.remove("UpsideDown");

								Matrix rotationMatrix = new Matrix();
								rotationMatrix.postRotate(180);

								processedImage = Bitmap.createBitmap(processedImage, 0, 0, processedImage.getWidth(),
										processedImage.getHeight(), rotationMatrix, true);
							}

							ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
					        endorsementData.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
					        pngData = pngStream.toByteArray();
					        pngStream.close();

					        // Subsampling shrinks the thumbnail toward the screen width; 3000
					        // pixels against 1080 gives round(2.78) = 3, and values below 1 become
					        // 1.
					        int inSampleSize = Math.round(endorsementData.getWidth() / (ScreenMetrics.screenWidth * ScreenMetrics.density));
					        
							BitmapFactory.Options opts = new BitmapFactory.Options();
		    				opts.inJustDecodeBounds = false;
		    				opts.inPreferredConfig = Bitmap.Config.RGB_565;
		    				opts.inSampleSize = (inSampleSize < 1) ? 1 : inSampleSize;

		    				final Bitmap thumbImage = BitmapFactory.decodeByteArray(pngData, 0, pngData.length, opts);
		    					    				
							// Views may only be changed on the UI thread, so the thumbnail is
							// posted to zoomImage.
							zoomImage.post(new SetBitmapProgressRunnable(this, thumbImage));

							ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
							// The JPEG is compressed after any rotation, so jpegData holds the
							// upright image at quality 30; PNG is lossless, so the 100 above has
							// no effect on it.
							processedImage.compress(Bitmap.CompressFormat.JPEG, 30, jpegStream);
							jpegData = jpegStream.toByteArray();
							jpegStream.close();

							if (!isFront)
							{
								// This is checked again because the processor call above can add
								// errors other than "UpsideDown".
								if (errors.size() == 0)
								{
									// With no API key, the result comes from the
									// rearEndorsementDefault extra, which onCreate defaults to 0;
									// any value other than FAILED or PASSED counts as NOT_TESTED.
									if (session.visionApiKey == null || session.visionApiKey.length() <= 0)
									{
										switch (session.rearEndorsementDefault)
										{
											case ImageProcessing.IURearEndorsement.VIP_ENDORSEMENT_TEST_FAILED:
												session.endorsementTestResult = ImageProcessing.IURearEndorsement.VIP_ENDORSEMENT_TEST_FAILED;
											break;
										
											case ImageProcessing.IURearEndorsement.VIP_ENDORSEMENT_TEST_PASSED:
												session.endorsementTestResult = ImageProcessing.IURearEndorsement.VIP_ENDORSEMENT_TEST_PASSED;
												break;
											
											case ImageProcessing.IURearEndorsement.VIP_ENDORSEMENT_TEST_NOT_TESTED:
											default:
												session.endorsementTestResult = ImageProcessing.IURearEndorsement.VIP_ENDORSEMENT_TEST_NOT_TESTED;
												break;
										}
									}
									else
									{
										runEndorsementTest(processedImage);
									}
								}
							}
						}

						processedImage.recycle();

						System.gc();
					}
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				// This message shows only if no error keys were collected, because onPostExecute
				// rebuilds errorText from the errors list whenever that list is non-empty.
				errorText.append("Error processing photo.\n\nPlease take a new photo.");
			}

			return null;
		}

		private void runEndorsementTest(Bitmap processedImage)
		{
			try
			{
				// Failures are printed and leave endorsementTestResult as not tested.
				session.endorsementTestResult = ImageProcessing.a(processedImage, session.certificate, session.useSsl, session.visionApiUrl, session.visionApiKey);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				// Any exception from the remote test leaves the result as NOT_TESTED.
				session.endorsementTestResult = ImageProcessing.IURearEndorsement.VIP_ENDORSEMENT_TEST_NOT_TESTED;
			}
		}

		@Override
		protected void onPostExecute(Void param)
		{
			if (progressDialog != null)
			{
				progressDialog.dismiss();
			}

			progressDialog = null;

			// Reject is always offered after processing, even after a failure, so the user can
			// retake the photo.
			setButtonEnabled(rejectButton, true);

			brightnessSlider.setEnabled(contrastAdjustment);

			if (contrastAdjustment)
			{
				sliderLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				sliderLayout.setVisibility(View.INVISIBLE);
			}

			// Each key becomes a "* message" line from the side's message table; two errors give
			// two bullet lines followed by the retake prompt.
			if (errors.size() > 0)
			{
				errorText.setLength(0);
				for (String error : errors)
				{
					String text = ((isFront) ? session.frontMessages : session.backMessages).getMessage(error);
					errorText.append(String.format("* %s\n", text));
				}
				errorText.append("\nPlease take a new photo.");
			}

			// Accept appears only when no error text exists; otherwise a non-cancelable alert must
			// be dismissed with OK.
			if (errorText.length() > 0)
			{				
				AlertDialog.Builder builder = new AlertDialog.Builder(CameraActivity.this);
				builder.setTitle(getResources().getString(StringIds.error))
				       .setMessage(errorText.toString())
					   .setIcon(IconFactory.getTintedIcon(CameraActivity.this, DrawableResources.caution, ColorResources.warning))
				       .setCancelable(false)
				       .setPositiveButton("OK", new DialogCancelListener(this));

				AlertDialog alert = builder.create();

				alert.show();
			}
			else
			{
				setButtonEnabled(acceptButton, true);
			}
		}
	}

	private class OverlaySetupTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params)
		{
			// Polls every 100 ms and finishes only once some other code has set session.cropRect,
			// which showFeedbackIcon needs.
			while (session.cropRect == null)
			{
				try
				{
					Thread.sleep(100);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void param)
		{
			// The overlay is built on the UI thread and reuses the preview's layout params, so it
			// covers the same area; a checked toggle gives mode 0 and an unchecked one gives 1.
			cameraOverlay = new CameraOverlay(CameraActivity.this);

			android.view.ViewGroup.LayoutParams previewLayout = cameraPreview.getLayoutParams();
			cameraOverlay.setLayoutParams(previewLayout);
			cameraOverlay.setCameraMode((cameraModeToggle.isChecked()) ? 0 : 1);

			// This runs only after cameraOverlay has been assigned and cropRect is known, since
			// showFeedbackIcon reads both.
			showFeedbackIcon((isFront) ? DrawableResources.ckalignfront : DrawableResources.ckalignback);
			
			layoutView.addView(cameraOverlay);

			cameraOverlay.setTitle((isFront) ? getResources().getString(StringIds.front_label) : getResources().getString(StringIds.back_label));

			// The overlay was added after these controls, so they are brought back in front of it
			// to stay tappable.
			flashButton.bringToFront();
			cameraModeToggle.bringToFront();
		}
	}
}
