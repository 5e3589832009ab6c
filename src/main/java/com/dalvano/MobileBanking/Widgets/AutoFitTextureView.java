package com.dalvano.MobileBanking.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

@TargetApi(14)
public class AutoFitTextureView extends TextureView {

	/**
	 * A zero in either ratio field means no aspect ratio is applied, and onMeasure takes the full
	 * spec size.
	 */
	private int ratioWidth = 0;
	private int ratioHeight = 0;

	public AutoFitTextureView(Context context) {
		this(context, null);
	}
	
	public AutoFitTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sets the aspect ratio for this view. The size of the view will be mMeasured
	 * based on the ratio calculated from the parameters. Note that the actual
	 * sizes of parameters don't matter, that is, calling setAspectRatio(2, 3)
	 * and setAspectRatio(4, 6) make the same result.
	 *
	 * @param width  Relative horizontal size
	 * @param height Relative vertical size
	 */
	public void setAspectRatio(int width, int height) {
		
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException("Size cannot be negative.");
		}
		
		// Skips requestLayout when the ratio is unchanged.
		if (this.ratioWidth == width && this.ratioHeight == height) { // already set
			return;
		}

		this.ratioWidth = width;
		this.ratioHeight = height;
		requestLayout();
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		
		if (0 == ratioWidth || 0 == ratioHeight) {
			setMeasuredDimension(width, height);
		} else {
			// This picks the largest box of the ratio that fits the spec. Example: a 1080x1920
			// spec at 3:4 needs 1440 wide, which is over 1080, so the result is 1080x1440. Integer
			// division truncates.
			if (width < height * ratioWidth / ratioHeight) {
				setMeasuredDimension(width, width * ratioHeight / ratioWidth);
			} else {
				setMeasuredDimension(height * ratioWidth / ratioHeight, height);
			}
		}
		
	}
	
	

}
