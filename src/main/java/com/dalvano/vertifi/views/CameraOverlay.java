/*
 * Draws the capture guide over the camera preview and turns detected document corners or taps into
 * focus requests on the hosting CameraActivity. The frame rectangle is derived once from the
 * shared CaptureSession's preview size and normalized rect. Everything outside the frame is
 * masked, and a title and subtitle are drawn around it. When a mode other than "off" is set
 * through setCameraMode, each onDraw checks the public corner points against an inner guide
 * rectangle and a right-angle tolerance, and keeps a snapshot of the last good quadrilateral for
 * 400 ms. In auto mode a 3-2-1 countdown then requests focus; in manual mode a short tap inside
 * the frame does. Callers must assign the corner fields before redrawing.
 */
package com.dalvano.vertifi.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.resources.ColorResources;
import app.core.resources.DimensionResources;
import app.resources.DrawableResources;
import app.resources.ScreenMetrics;
import app.resources.StringIds;
import app.core.resources.capture.CaptureSession;

import com.dalvano.vertifi.activities.CameraActivity;

public class CameraOverlay extends View implements View.OnTouchListener {
	private Paint paint;

	/**
	 * Detected document corners, written by outside code; a coordinate of 0 counts as "not
	 * detected".
	 */
	public Point topLeft, topRight, bottomLeft, bottomRight;
	/**
	 * Copy of the corners from the last frame that passed the frame and angle checks; all zeros
	 * means nothing is drawn.
	 */
	private Point snapTopLeft, snapTopRight, snapBottomLeft, snapBottomRight;
	private boolean touchEnabled;
	private Point touchDown;

	private int viewWidth, viewHeight;
	private Rect guideRect;
	private int padding;
	private boolean active;
	/**
	 * Only 0, 1 and 2 have behaviour here. The overlay still stays inactive until setCameraMode is
	 * called.
	 */
	private int captureMode; // 0 = auto focus, 1 = manual focus, 2 = off
	private int textColor;
	private int borderColor;
	private int cornerFillColor;
	private int cornerStrokeColor;
	private float borderStrokeWidth;
	private float cornerStrokeWidth;
	private int primaryColor;
	private int shadowColor;
	private int titleSize;
	private int subtitleSize;
	private int actionSize;
	private int countdownSize;
	private String title;
	private int titleY;
	private String subtitle;
	private int subtitleY;
	private String actionText;
	private int actionY;
	/**
	 * Time in ms until which the snapshot survives losing the corners; -1 when unset.
	 */
	private long stableUntil;
	/**
	 * Time in ms at which the auto-mode countdown begins; -1 when no countdown is pending.
	 */
	private long countdownStart;
	private String countdownText;
	private int countdownColor;
	/**
	 * Each corner angle must fall within [minAngle, maxAngle] degrees for the quadrilateral to
	 * count as rectangular.
	 */
	private final float minAngle = 85;
	private final float maxAngle = 95;

	private Bitmap cameraIcon;

	private Typeface typeface;

	private Rect topRect;
	private Rect bottomRect;
	private Rect leftRect;
	private Rect rightRect;

	private Path cornerPath;
	private Path framePath;

	private CameraActivity activity;
	private CaptureSession captureSession;

	private int frameLeft;
	private int frameRight;
	private int frameTop;
	private int frameBottom;

	/**
	 * Returns the angle at p1 in degrees, using acos of the dot product of (p2-p1) and (p3-p1)
	 * over the product of their lengths. For p1=(0,0), p2=(10,0), p3=(0,10): top=0, so the result
	 * is acos(0)=90. If p2 or p3 equals p1, the division yields NaN or infinity, acos gives NaN,
	 * and every range comparison with it is false.
	 */
	private static double angleAt(Point p1, Point p2, Point p3) {
		double top = p2.x * p3.x - p1.x * p3.x - p1.x * p2.x + p1.x * p1.x + (p2.y * p3.y) - (p1.y * p3.y) - (p1.y * p2.y) + (p1.y * p1.y);
		double d1 = Math.hypot(p2.x - p1.x, p2.y - p1.y);
		double d2 = Math.hypot(p3.x - p1.x, p3.y - p1.y);
		return Math.acos(top / (d1 * d2)) * (180.0d / Math.PI);
	}

	public CameraOverlay(Context context) {
		super(context);
		init(context);
	}

	public CameraOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CameraOverlay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * The context must be a CameraActivity, or the cast throws. The view size is fixed here from
	 * captureSession.previewRect, so that rect must already be set when the view is constructed.
	 */
	private void init(Context context) {
		activity = (CameraActivity) context;
		captureSession = CaptureSession.getInstance();

		// Software layering lets the clipPath calls in onDraw work with the region operations used
		// there.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		this.setOnTouchListener(this);

		title = "CHECK IMAGE";
		subtitle = context.getResources().getString(StringIds.deposit_camera_info);
		actionText = "";
		active = false;
		captureMode = 1;
		cameraIcon = BitmapFactory.decodeResource(context.getResources(), DrawableResources.camera);
		touchDown = new Point(0, 0);
		touchEnabled = true;
		stableUntil = -1;
		countdownStart = -1;
		titleSize = (int) context.getResources().getDimension(DimensionResources.fontLarge);
		subtitleSize = (int) context.getResources().getDimension(DimensionResources.fontMedium);
		actionSize = (int) context.getResources().getDimension(DimensionResources.fontAction);
		countdownSize = (int) context.getResources().getDimension(DimensionResources.fontCountdown);

		borderStrokeWidth = 2 * ScreenMetrics.density;
		cornerStrokeWidth = 1 * ScreenMetrics.density;

		viewWidth = captureSession.previewRect.width();
		viewHeight = captureSession.previewRect.height();

		topLeft = new Point();
		topRight = new Point();
		bottomLeft = new Point();
		bottomRight = new Point();
		snapTopLeft = new Point();
		snapTopRight = new Point();
		snapBottomLeft = new Point();
		snapBottomRight = new Point();

		textColor = ContextCompat.getColor(activity, ColorResources.overlaytext);
		countdownColor = ContextCompat.getColor(activity, ColorResources.overlayCountdown);
		primaryColor = ContextCompat.getColor(activity, ColorResources.colorPrimary);
		borderColor = ContextCompat.getColor(activity, ColorResources.overlayborder);
		cornerFillColor = ContextCompat.getColor(activity, ColorResources.overlaycornerfill);
		cornerStrokeColor = ContextCompat.getColor(activity, ColorResources.overlaycornerstroke);
		shadowColor = ContextCompat.getColor(activity, ColorResources.overlayshadow);
	}

	public void enableTouch(){
		touchEnabled = true;
	}

	@SuppressWarnings({ "deprecation", "deprecation", "deprecation", "deprecation" })
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		// All frame geometry is computed only on the first draw, keyed on paint being null. Later
		// changes to the session's rects are not picked up.
		if (paint == null) {
			paint = new Paint();

			frameLeft = (int) (viewWidth * captureSession.normalizedRect.left);
			frameRight = (int) (viewWidth * captureSession.normalizedRect.right);
			frameTop = (int) (viewHeight * captureSession.normalizedRect.top);
			frameBottom = (int) (viewHeight * captureSession.normalizedRect.bottom);

			// Inner guide inset by 20% of the frame width and 30% of its height on each side. For
			// a frame spanning x 100 to 600, the guide spans x 200 to 500.
			guideRect = new Rect();
			guideRect.left = frameLeft + (int) ((frameRight - frameLeft) * .2);
			guideRect.top = frameTop + (int) ((frameBottom - frameTop) * .3);
			guideRect.bottom = frameBottom - (int) ((frameBottom - frameTop) * .3);
			guideRect.right = frameRight - (int) ((frameRight - frameLeft) * .2);

			cornerPath = new Path();
			framePath = new Path();
			framePath.addRect(new RectF(frameLeft, frameTop, frameRight, frameBottom), Path.Direction.CW);

			typeface = Typeface.create("Helvetica", Typeface.NORMAL);

			// Each mask strip is created only if the frame leaves a gap on that side. The side
			// strips cover only the frame's vertical span, so the corners are not painted twice.
			if (frameTop > 0) {
				topRect = new Rect(0, 0, viewWidth, frameTop);
			}

			if (frameBottom < viewHeight) {
				bottomRect = new Rect(0, frameBottom, viewWidth, viewHeight);
			}

			if (frameLeft > 0) {
				leftRect = new Rect(0, frameTop, frameLeft, frameBottom);
			}

			if (frameRight < viewWidth) {
				rightRect = new Rect(frameRight, frameTop, viewWidth, frameBottom);
			}

			// Title sits 20dp above the frame; if that would put its baseline above its own text
			// height, it moves to titleSize+6dp. For example, with density 2, frameTop 30 and
			// titleSize 40, -10 becomes 52.
			titleY = frameTop - (int) (20 * ScreenMetrics.density);
			if (titleY < titleSize) {
				titleY = titleSize + (int) (6 * ScreenMetrics.density);
			}

			// Subtitle sits below the frame but is clamped to 6dp above the view bottom.
			subtitleY = frameBottom + subtitleSize + (int) (10 * ScreenMetrics.density);
			if (subtitleY > viewHeight) {
				subtitleY = viewHeight - (int) (6 * ScreenMetrics.density);
			}

			padding = (int) (8 * ScreenMetrics.density);

			// Action text baseline goes below the vertical centre, leaving the space above the
			// centre for the camera icon or countdown digit.
			actionY = viewHeight / 2 + actionSize + padding;
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(primaryColor);
		if (topRect != null) {
			canvas.drawRect(topRect, paint);
		}
		if (bottomRect != null) {
			canvas.drawRect(bottomRect, paint);
		}
		if (leftRect != null) {
			canvas.drawRect(leftRect, paint);
		}
		if (rightRect != null) {
			canvas.drawRect(rightRect, paint);
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(textColor);
		paint.setAntiAlias(true);
		paint.setTypeface(typeface);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(titleSize);
		canvas.drawText(title, frameLeft + ScreenMetrics.density * 16, titleY, paint);
		paint.setTextSize(subtitleSize);
		canvas.drawText(subtitle, frameLeft + ScreenMetrics.density * 16, subtitleY, paint);

		long timeNow = System.currentTimeMillis();

		if (active) {
			// A corner counts only if it is detected (both coordinates positive) and lies beyond
			// the guide rectangle toward its own corner of the frame.
			int numCornersInFrame = 0;
			if (topLeft.x > 0 && topLeft.y > 0) {
				if (topLeft.x <= this.guideRect.left && topLeft.y <= this.guideRect.top) {
					numCornersInFrame++;
				}
			}
			if (bottomLeft.x > 0 && bottomLeft.y > 0) {
				if (bottomLeft.x <= this.guideRect.left && bottomLeft.y >= this.guideRect.bottom) {
					numCornersInFrame++;
				}
			}
			if (topRight.x > 0 && topRight.y > 0) {
				if (topRight.x >= this.guideRect.right && topRight.y <= this.guideRect.top) {
					numCornersInFrame++;
				}
			}
			if (bottomRight.x > 0 && bottomRight.y > 0) {
				if (bottomRight.x >= this.guideRect.right && bottomRight.y >= this.guideRect.bottom) {
					numCornersInFrame++;
				}
			}

			double angleTL = angleAt(topLeft, topRight, bottomLeft);
			double angleTR = angleAt(topRight, topLeft, bottomRight);
			double angleBL = angleAt(bottomLeft, topLeft, bottomRight);
			double angleBR = angleAt(bottomRight, topRight, bottomLeft);
			// On a good frame, the snapshot is refreshed and held for 400 ms. In auto mode the
			// countdown start is set once, at the first good frame plus 400 ms, and is not pushed
			// back by later good frames.
			if (numCornersInFrame == 4 &&
					(angleTL >= minAngle && angleTL <= maxAngle) &&
					(angleTR >= minAngle && angleTR <= maxAngle) &&
					(angleBR >= minAngle && angleBR <= maxAngle) &&
					(angleBL >= minAngle && angleBL <= maxAngle)) {
				stableUntil = timeNow + 400;
				if (captureMode == 0) {
					if (countdownStart == -1) {
						countdownStart = stableUntil;
					}
				}

				snapTopLeft.x = topLeft.x;
				snapTopLeft.y = topLeft.y;
				snapTopRight.x = topRight.x;
				snapTopRight.y = topRight.y;
				snapBottomLeft.x = bottomLeft.x;
				snapBottomLeft.y = bottomLeft.y;
				snapBottomRight.x = bottomRight.x;
				snapBottomRight.y = bottomRight.y;
			}

			// Reset stable
			if (timeNow >= stableUntil && numCornersInFrame < 4) {
				snapTopLeft.x = 0;
				snapTopLeft.y = 0;
				snapTopRight.x = 0;
				snapTopRight.y = 0;
				snapBottomLeft.x = 0;
				snapBottomLeft.y = 0;
				snapBottomRight.x = 0;
				snapBottomRight.y = 0;
				stableUntil = -1;
				countdownStart = -1;
				countdownText = null;
			}

			// Start autofocus after 1.5 seconds of stability
			if (countdownStart > 0 && timeNow > countdownStart && numCornersInFrame == 4 && captureMode == 0) {
				if (timeNow - countdownStart < 500) {
					countdownText = "3";
				} else if (timeNow - countdownStart < 1000) {
					countdownText = "2";
				} else if (timeNow - countdownStart < 1500) {
					countdownText = "1";
				} else {
					countdownStart = -1;
					countdownText = "0";
					activity.focusOnTouch(null); // auto focus
				}
			}

			// Only the snapshot's top-left coordinates are tested. They are zero exactly when the
			// snapshot was reset or never taken.
			if (snapTopLeft.x != 0 && snapTopLeft.y != 0) {
				paint.setColor(cornerFillColor);
				paint.setStyle(Paint.Style.FILL);
				cornerPath.reset();
				cornerPath.moveTo(snapTopLeft.x, snapTopLeft.y);
				cornerPath.lineTo(snapTopRight.x, snapTopRight.y);
				cornerPath.lineTo(snapBottomRight.x, snapBottomRight.y);
				cornerPath.lineTo(snapBottomLeft.x, snapBottomLeft.y);
				cornerPath.lineTo(snapTopLeft.x, snapTopLeft.y);
				// From API P on, the difference clip is undone with save/restore. Below P, the
				// clip is reset by replacing it with the frame path.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
					canvas.save();
				}
				// Fills the frame area outside the document quadrilateral with the corner fill
				// colour, leaving the document itself uncovered.
				canvas.clipPath(cornerPath, Region.Op.DIFFERENCE);
				canvas.drawPath(framePath, paint);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
					canvas.clipPath(framePath, Region.Op.INTERSECT);
					canvas.restore();
				} else {
					canvas.clipPath(framePath, Region.Op.REPLACE);
				}

				paint.setColor(cornerStrokeColor);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(cornerStrokeWidth);
				cornerPath.reset();
				cornerPath.moveTo(snapTopLeft.x, snapTopLeft.y);
				cornerPath.lineTo(snapTopRight.x, snapTopRight.y);
				cornerPath.lineTo(snapBottomRight.x, snapBottomRight.y);
				cornerPath.lineTo(snapBottomLeft.x, snapBottomLeft.y);
				cornerPath.lineTo(snapTopLeft.x, snapTopLeft.y);
				canvas.drawPath(cornerPath, paint);

				// setCameraMode gives actionText a value only for modes 0 and 1, so the icon and
				// the countdown digit are drawn only inside this branch.
				if (actionText.length() > 0) {
					paint.setAlpha(224);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(textColor);
					paint.setAntiAlias(true);
					paint.setTypeface(typeface);
					paint.setTextAlign(Paint.Align.CENTER);
					paint.setTextSize(actionSize);
					paint.setShadowLayer(4 * ScreenMetrics.density, 1, -1, shadowColor);
					canvas.drawText(actionText, viewWidth / 2, actionY, paint);
					if (captureMode == 1) {
						canvas.drawBitmap(cameraIcon, (viewWidth / 2) - (cameraIcon.getWidth() / 2), (viewHeight / 2) - cameraIcon.getHeight() - padding, paint);
					} else if (captureMode == 0 && countdownText != null) {
						paint.setColor(countdownColor);
						paint.setTextSize(countdownSize);
						canvas.drawText(countdownText, viewWidth / 2, viewHeight / 2 - padding, paint);
					}
				}
			}
		}

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(borderColor);
		paint.setStrokeWidth(borderStrokeWidth);
		// The paint is reused across frames, so the shadow added for the action text must be
		// removed before the border and the next frame's mask.
		paint.clearShadowLayer();
		cornerPath.reset();
		cornerPath.moveTo(frameLeft, frameTop);
		cornerPath.lineTo(frameRight, frameTop);
		cornerPath.lineTo(frameRight, frameBottom);
		cornerPath.lineTo(frameLeft, frameBottom);
		cornerPath.lineTo(frameLeft, frameTop);
		canvas.drawPath(cornerPath, paint);

		super.onDraw(canvas);
	}

	/**
	 * Ignores the parent's measure specs and always takes the camera preview size read at
	 * construction.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Size of the camera preview
		setMeasuredDimension(viewWidth, viewHeight);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View view, MotionEvent e) {
		if (!touchEnabled){
			return true;
		}

		switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				touchDown.x = (int) e.getX();
				touchDown.y = (int) e.getY();
			} break;

			case MotionEvent.ACTION_MOVE: {
			} break;

			// A tap counts only if it went down strictly inside the frame and moved at most 12dp
			// on each axis. Touch then stays disabled until enableTouch or setCameraMode(1)
			// re-enables it, so repeated taps do not queue focus requests.
			case MotionEvent.ACTION_UP: {
				// Check if touch down position is inside of frame
				if (touchDown.x > frameLeft && touchDown.x < frameRight &&
						touchDown.y > frameTop && touchDown.y < frameBottom) {
					if ((Math.abs(touchDown.x - (int)e.getX()) <= 12 * ScreenMetrics.density) &&
						(Math.abs(touchDown.y - (int)e.getY()) <= 12 * ScreenMetrics.density))
					{
						touchEnabled = false;
						activity.focusOnTouch(e);
					}
				}
		  } break;

			// Zeroing the down point makes a later UP without a new DOWN fail the strict frame
			// test, as long as frameLeft is not negative.
			case MotionEvent.ACTION_CANCEL: {
				touchDown.x = 0;
				touchDown.y = 0;
			} break;
		}
		return true;
	}

	/**
	 * Mode 2 hides the corner feedback and blocks taps, 1 enables tap-to-focus, and 0 relies on
	 * the countdown. Any other value leaves active, actionText and touch unchanged but is still
	 * stored. Each call cancels a running countdown and schedules a redraw.
	 */
	public void setCameraMode(int mode) {
		switch (mode) {
			case 2: { // off
				active = false;
				actionText = "";
				touchEnabled = false;
		  } break;

			case 1: { // manual focus
				active = true;
				actionText = activity.getResources().getString(StringIds.camera_manual_message);
				touchEnabled = true;
		  } break;

			case 0: { // auto focus
				active = true;
				actionText = activity.getResources().getString(StringIds.camera_auto_message);
				touchEnabled = false;
		  } break;
		}

		captureMode = mode;
		countdownText = null;
		countdownStart = -1;
		invalidate();
	}

	public boolean isActive() {
		return active;
	}

	public void setTitle(String t) {
		title = t;
	}
}
