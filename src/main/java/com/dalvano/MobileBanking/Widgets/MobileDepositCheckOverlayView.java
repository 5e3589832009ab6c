/*
 * Camera overlay for check capture that draws an open green frame shaped like a check, two white
 * down-arrows above it and a label naming the check side. onSizeChanged works out all the geometry
 * from the view size. This covers the band for the arrows and label, a frame fitted to a fixed
 * aspect ratio, and a copy of the frame as fractions of the view size. onDraw only paints from
 * those fields. The two-argument constructor must be used, because onSizeChanged measures the
 * label and only that constructor sets it.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;
import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * A canvas view for drawing the mobile deposit check camera-overlay image
 */
public class MobileDepositCheckOverlayView extends View
{
	// -------------------------------------------------------------------------
	// Private Properties
	// -------------------------------------------------------------------------
	
	private RectF checkGuidelineRect;
	
	/**
	 * Green outline paint for the frame, with a 3 dp stroke.
	 */
	private Paint strokePaint;
	
	/**
	 * Frame in view pixels, recomputed on every size change.
	 */
	private Rect frameRect;
	
	/**
	 * Shared by the arrows and the frame; each drawing step resets it first.
	 */
	private Path path;
	
	private float density;
	
	/**
	 * Height in pixels of the band above the frame that holds the arrows and label: 8% of the view
	 * height.
	 */
	private int verticalOffset;
	
	private Paint arrowPaint;
	
	private Paint textPaint;
	
	private ProcessedCheckImage.CheckImageType imageSide;
	
	private String label;
	
	/**
	 * Measured label bounds, refreshed on each size change and used to center the text.
	 */
	private Rect textBounds;
	
	// -------------------------------------------------------------------------
	// Public Properties
	// -------------------------------------------------------------------------
	
	public final RectF getCheckGuidelineSize()
	{
		// Null until the first onSizeChanged; values are fractions of the view's width and height,
		// not pixels.
		return this.checkGuidelineRect;
	}
	
	// -------------------------------------------------------------------------
	// Public Methods
	// -------------------------------------------------------------------------
	
	public MobileDepositCheckOverlayView(Context context, ProcessedCheckImage.CheckImageType imageSide)
	{
		// The one-argument constructor sets up paints, path and density; only this constructor
		// sets the side and label.
		this(context);
		this.imageSide = imageSide;
		if (this.imageSide == ProcessedCheckImage.CheckImageType.Front)
		{
			// The label is upper-cased for either side before it is measured and drawn.
			this.label = StringResource.CheckDeposit_FrontOfCheck.getResourceValue().toUpperCase();
		}
		else
		{
			this.label = StringResource.CheckDeposit_BackOfCheck.getResourceValue().toUpperCase();
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// For a 600 px tall view, for example, the band is 48 px.
		this.verticalOffset = (int) (0.08f * (float) h);
		
		// Text size follows the band height but is capped at 20 dp, so the label stops growing on
		// tall views.
		this.textPaint.setTextSize(Math.min((verticalOffset), density * 20));
		
		// Determine the label's size
		this.textPaint.getTextBounds(this.label, 0, this.label.length(), this.textBounds);
		
		// Calculate max-height
		int height = (int) (0.458f * (0.98f * w));
		// height is the frame's height if it spans 98% of the width at a height-to-width ratio of
		// 0.458. heightWithOffset is the room left after two bands and 10 dp of padding.
		int heightWithOffset = (int) (h - verticalOffset - verticalOffset - (10f * density));
		
		// With density 1 and w=1000: for h=600 the band is 48, height 448 and room 494, so the
		// else branch runs. For h=400 the band is 32 and room 326, less than 448, so this branch
		// fits the frame to the height.
		if (height > heightWithOffset)
		{
			// Height-limited case: the frame fills the room and is 2.18 times as wide, centred and
			// then shifted right by 1% of the width. For h=400 this gives a width of 710, left
			// 155, top 37 and bottom 363.
			int width = (int) (2.18f * heightWithOffset);
			
			this.frameRect.top = (int) (verticalOffset + (5f * density));
			this.frameRect.left = ((w - width) / 2) + (int) (0.01f * w);
			this.frameRect.bottom = this.frameRect.top + heightWithOffset;
			this.frameRect.right = this.frameRect.left + width;
		}
		else
		{
			// Width-limited case: the frame spans 1% to 99% of the width and is centred vertically
			// in the room below the band. For h=600 the top is 23+48+5=76 and the bottom is 524.
			this.frameRect.top = (int) (((heightWithOffset - height) / 2) + verticalOffset + (5f * density));
			this.frameRect.right = (int) (0.99f * w);
			this.frameRect.bottom = this.frameRect.top + height;
			this.frameRect.left = (int) (0.01f * w);
		}
		
		// Create the normalized guideline size
		this.checkGuidelineRect = new RectF();
		// Dividing by the view size gives fractions, so a top of 76 in a 600 px view becomes about
		// 0.127.
		this.checkGuidelineRect.top = this.frameRect.top / (float) h;
		this.checkGuidelineRect.right = this.frameRect.right / (float) w;
		this.checkGuidelineRect.bottom = this.frameRect.bottom / (float) h;
		this.checkGuidelineRect.left = this.frameRect.left / (float) w;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// The arrows sit at 20% and 80% of the frame width and start at the top of the band, so
		// their tips end exactly on the frame's top edge.
		drawArrow(canvas, this.frameRect.left + (((this.frameRect.right - this.frameRect.left) * .20f)), this.frameRect.top - verticalOffset);
		drawArrow(canvas, this.frameRect.left + (((this.frameRect.right - this.frameRect.left) * .80f)), this.frameRect.top - verticalOffset);
		
		// The label is centred on the frame using its measured width, with its baseline on the
		// frame's top edge.
		canvas.drawText(this.label, this.frameRect.left + ((this.frameRect.right - this.frameRect.left) / 2) - (this.textBounds.right / 2), this.frameRect.top, this.textPaint);
		
		this.path.reset();
        // The outline starts and ends 20 dp in from each top corner, leaving the middle of the top
        // edge open behind the label.
        this.path.moveTo(this.frameRect.left + (20f * this.density), this.frameRect.top);
        this.path.lineTo(this.frameRect.left, this.frameRect.top);
        this.path.lineTo(this.frameRect.left, this.frameRect.bottom);
        this.path.lineTo(this.frameRect.right, this.frameRect.bottom);
        this.path.lineTo(this.frameRect.right, this.frameRect.top);
        this.path.lineTo(this.frameRect.right - (20f * this.density), this.frameRect.top);
        canvas.drawPath(this.path, this.strokePaint);
	}
	
	// -------------------------------------------------------------------------
	// Constructor and Private Methods
	// -------------------------------------------------------------------------
	
	public MobileDepositCheckOverlayView(Context context)
	{
		super(context);
		
		// Density converts the dp sizes used throughout into pixels.
		this.density = context.getResources().getDisplayMetrics().density;
		
		// Stroke paint
		this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(0xFF00FF00);
        this.strokePaint.setStrokeWidth(3 * this.density);
        
        // Full-size rectangle
        this.frameRect = new Rect();
        
        // Arrow paint
        this.arrowPaint = new Paint();
        this.arrowPaint.setStyle(Paint.Style.FILL);
        this.arrowPaint.setAntiAlias(true);
        this.arrowPaint.setColor(0xFFFFFFFF);
        // A 1 dp black shadow below the white arrows, and the same on the text, keeps them visible
        // over light camera images.
        this.arrowPaint.setShadowLayer(1 * density, 0, 1 * density, 0xFF000000);
        
        // Text paint
        this.textPaint = new Paint();
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(0xFFFFFFFF);
        this.textPaint.setShadowLayer(1 * density, 0, 1 * density, 0xFF000000);
        this.textPaint.setTypeface(Typeface.create("Helvetica", Typeface.BOLD));
        
        // Label bounds
        this.textBounds = new Rect();

        // Create path
        this.path = new Path();
	}
	
	private void drawArrow(Canvas canvas, float xc, float yc)
	{
		// The arrow is as tall as the band. Its shaft is 33% of that wide and 66% tall, and the
		// head is as wide as the arrow is tall. With a 48 px band the shaft is about 15.8 px wide
		// and 31.7 px tall, and the head is 48 px wide.
		float height = verticalOffset;
		
		// Create path
		this.path.reset();
		// The path runs from the top centre down the left side to the tip at yc+height, back up
		// the right side and closes at the start.
		this.path.moveTo(xc, yc);
		this.path.lineTo(xc - ((height * 0.33f) / 2), yc);
		this.path.lineTo(xc - ((height * 0.33f) / 2), yc + (height * 0.66f));
		this.path.lineTo(xc - ((height / 2)), yc + (height * 0.66f));
		this.path.lineTo(xc, yc + height);
		this.path.lineTo(xc + ((height / 2)), yc + (height * 0.66f));
		this.path.lineTo(xc + ((height * 0.33f) / 2), yc + (height * 0.66f));
		this.path.lineTo(xc + ((height * 0.33f) / 2), yc);
        this.path.close();
        
		canvas.drawPath(this.path, this.arrowPaint);
	}
}
