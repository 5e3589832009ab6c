/*
 * Draws a soft keyboard as rows of keys whose widths follow their weights, turns touches into key
 * presses and exposes each key to accessibility services as a virtual view. Callers build it in
 * order: setRowCount, then addKey or addIconKey for each key, plus setListener and setShiftState.
 * onSizeChanged then fixes every key's position. keyAt maps a point to a key from that layout, and
 * performKey is the shared press path for touches and accessibility clicks. The rows, keysById and
 * pressedKey fields carry this state between drawing, touch and accessibility, and all instances
 * share one static icon cache.
 */
package com.ellelix.lib.securekeyboard;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

import lib.keyboard.res.R;

/**
 * A soft keyboard view that draws rows of weighted keys.
 */
class KeyboardView extends View
{
	/*****************************************************************************************
	 * Class definition for the Key callback
	 ****************************************************************************************/
	public interface KeyPressListener
	{
		/**
		 * keycode and flags arrive exactly as stored on the Key, and performKey only calls this
		 * for keys whose flags are nonzero.
		 */
		void onKeyAction(int keycode, int flags);
	}
	
	/*****************************************************************************************
	 * Class to handle a row.
	 ****************************************************************************************/
	class Row
	{
		public int top;                                 // y-coordinate of top
		public int height;                              // height
		public ArrayList<Key> keys = new ArrayList<Key>(); // List of keys
	}
	
	/*****************************************************************************************
	 * Class to handle each key
	 ****************************************************************************************/
	class Key
	{
		public String label;            // What to display
		/**
		 * Doubles as the key's virtual view id and its index in keysById; keyCounter only grows,
		 * so ids stay unique even after setRowCount is called again.
		 */
		public int id;                  // Unique key ID
		public int code;                // The keycode
		/**
		 * Nonzero keys get a drawn background and are reported to the listener; zero keys only
		 * show their label or icon and are never reported.
		 */
		public int flags;               // Extra info
		public int left;                // Left coordinate
		public int width;               // Width
		public int iconId;              // If non-zero, this is the icon
		public float weight;            // Used to determine width of each key
		/**
		 * Lets the accessibility helper read the key's top and height, which live on the row.
		 */
		Row row;                        // The row this key is defined in
	}
	
	/**
	 * Set in init to a RepeatDeleteHandler bound to this view.
	 */
	Handler handler;
	
	/*****************************************************************************************
	 * Accessibility helper class
	 ****************************************************************************************/
	class KeyAccessHelper extends ExploreByTouchHelper 
	{
		/**
		 * Reused for every node so populating nodes allocates no new Rect.
		 */
		Rect keyBounds;
		public KeyAccessHelper(View forView)
		{
			super(forView);
			keyBounds = new Rect();
		}
		
		@Override protected int getVirtualViewAt(float x, float y) 
		{
			Key k = keyAt(x,y);
			// Integer.MIN_VALUE is ExploreByTouchHelper's invalid id, so empty space and keys with
			// code -101 expose no virtual view under the pointer.
			return k == null || k.code == -101 ? Integer.MIN_VALUE : k.id;
		}
		
		@Override protected void getVisibleVirtualViews(List<Integer> lst) {}
		@Override protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event)
		{
			event.setContentDescription( describeKey(keysById.get(virtualViewId)) );
		}
		@Override protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments)
		{
			// Only action 16 is handled; it goes through performKey, so the highlight, listener
			// call and accessibility event match a real touch.
			if (action != 16) return false;
			performKey((keysById.get(virtualViewId)));
			return true;
		}
		
		@Override protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) 
		{
			Key k = keysById.get(virtualViewId);
			node.setContentDescription(describeKey(k));
			
			// Bounds come from onSizeChanged, so they are zero until the first layout; they span
			// the full key cell, border included.
			keyBounds.set(k.left, k.row.top, 
					k.left+k.width, k.row.top+k.row.height);
			
			node.setBoundsInParent(keyBounds);
			node.setFocusable(true);
			node.setClickable(true);
			node.addAction(16);
		}
		
		private String describeKey(Key k)
		{
			// Enter keys prefer their label; the mode keys and delete always use fixed resource
			// strings. Other keys use their label, or an empty string for icon-only keys.
			switch (k.code)
			{
			case SecureKeyboard.KEYCODE_ENTER: return k.label == null ? getResources().getString(R.string.accessEnter) : k.label;
			case SecureKeyboard.MODE_SHIFT: return getResources().getString(R.string.accessShift);
			case SecureKeyboard.MODE_SYM1: return getResources().getString(R.string.accessSymbols);
			case SecureKeyboard.MODE_SYM2: return getResources().getString(R.string.accessSymbols2);
			case SecureKeyboard.MODE_ALPHA: return getResources().getString(R.string.accessAlpha);
			case SecureKeyboard.KEYCODE_DELETE: return getResources().getString(R.string.accessBackspace);
			default:
				return k.label == null ? "" : k.label;
			}
		}
	}
	
	/**
	 * Stays null until setRowCount, and measuring, drawing and hit-testing all index it.
	 */
	private Row[] rows;    // The rows in this keyboard
	
	private int keyCounter;
	/**
	 * Holds every key from addKey and addIconKey so accessibility callbacks can look one up by
	 * virtual view id.
	 */
	private SparseArray<Key> keysById;
	private int                   keyBorder;              // Padding around each key
	private int baseFontSize;
	private int                   rowHeight;              // Height of each row
	private int backgroundColor;
	private int standardKeyColor;
	private int pressedKeyColor;
	private int whiteColor;
	
	private Paint labelPaint;
	private Paint keyPaint;
	
	private RectF keyRect;
	
	Key pressedKey;
	KeyPressListener listener;
	/**
	 * Static, so every KeyboardView shares one set of bitmaps, filled the first time init runs and
	 * extended by cacheIcon.
	 */
	static private SparseArray<Bitmap> iconCache;	// Icon cache
	/**
	 * onDraw calls isEnabled on this for each key with nonzero flags, so it must be set before
	 * those keys are drawn.
	 */
	private SecureKeyboard shiftState;
	private KeyAccessHelper accessHelper;
	
	/*****************************************************************************************
	 * Constructor
	 ****************************************************************************************/
	public KeyboardView(Context context)
	{
		super(context);
		init();
	}
	
	/****************************************************************************************
	 * Add the accessibility hover events
	 ***************************************************************************************/
	@TargetApi(14)
	@Override public boolean dispatchHoverEvent(MotionEvent event)
	{
		// The helper gets first chance at hover events so touch exploration can move between keys;
		// other events fall through to the normal view handling.
		if (accessHelper != null && accessHelper.dispatchHoverEvent(event))
            return true;
        return super.dispatchHoverEvent(event);
	}
	
	/*****************************************************************************************
	 * Draw all the keys
	 ****************************************************************************************/
	@Override protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.drawColor(backgroundColor);
		for (int r=0; r<rows.length; r++)
		{
			Row row = rows[r];
			for (int k=0; k<row.keys.size(); k++)
			{
				Key key = row.keys.get(k);
				keyRect.set(key.left+keyBorder, row.top + keyBorder, 
						key.left+key.width-keyBorder, 
						row.top + row.height - keyBorder);
				
				// Draw key if defined
				if (key.flags != 0)
				{
					// The pressed colour only shows while shiftState reports enabled; otherwise
					// even the pressed key uses the standard colour.
					keyPaint.setColor((key == pressedKey && 
							          shiftState.isEnabled()) ?
							          pressedKeyColor : standardKeyColor);
					canvas.drawRoundRect(keyRect, 4, 4, keyPaint);
				}
				
				// draw keyRect within all but the outside border for text
				keyRect.set(keyRect.left + keyBorder, keyRect.top + keyBorder,
						    keyRect.right - keyBorder, keyRect.bottom - keyBorder);
				
				// If there is a label display it
				if (key.label != null)
				{
					// Each label starts at the base size and shrinks by a quarter until it fits,
					// e.g. 40px text measuring 120 in a 100-wide rect drops to 30px, measures 90
					// and stops.
					labelPaint.setTextSize(baseFontSize);
					
					// While too big, make smaller
					while (labelPaint.measureText(key.label) >= keyRect.width())
						labelPaint.setTextSize(labelPaint.getTextSize() * 0.75f);
					
					// Ascent is negative, so adding its size to the height and halving puts the
					// baseline where the glyphs sit vertically centred.
					canvas.drawText(key.label, 
								keyRect.left + keyRect.width() * 0.5f,
								keyRect.top + (keyRect.height() - labelPaint.ascent()) * 0.5f, labelPaint);
				}
				// If there is an icon, display it
				if (key.iconId != 0)
				{
					// Icons not in the cache are skipped silently; cacheIcon must run first for
					// icons beyond the five preloaded in init.
					Bitmap b = iconCache.get(key.iconId);
					if (b != null)
					{
						float left = keyRect.left + (keyRect.width() - b.getWidth()) * 0.5f;
						float top = keyRect.top + (keyRect.height() - b.getHeight()) * 0.5f; 
						canvas.drawBitmap(b, left, top, labelPaint);
					}
				}
			}
		}
	}
	
	/*****************************************************************************************
	 * Measure this view for rows (assumes we can set the width to any value)
	 ****************************************************************************************/
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Height is always exactly one rowHeight per row; the keys' vertical layout in
		// onSizeChanged uses the same value.
		setMeasuredDimension(widthMeasureSpec,  rows.length * rowHeight);
	}
	
	/*****************************************************************************************
	 * Determine left, top, width, and height of each key (defer until we know the size we
	 * are resizing to to call super to change the size).
	 ****************************************************************************************/
	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Keys are spread over the root view's width, not the w passed in.
		int totalWidth = getRootView().getWidth();
		int top = 0;
		for (int r=0; r<rows.length; r++)
		{
			Row row = rows[r];
			row.top = top;
			row.height = rowHeight;
			top += row.height;
			
			// First get the total weight of keys in this row so we can get proportional width
			float rowWeight = 0;
			for (int k=0; k<row.keys.size(); k++)
				rowWeight += row.keys.get(k).weight;
			
			// Now get the left of each key and the proportional width
			int left = 0;
			for (int k=0; k<row.keys.size(); k++)
			{
				Key key = row.keys.get(k);
				key.left = left;
				// With weights 1, 1, 2 and width 1000, rowWeight is 4, giving widths 250, 250, 500
				// at lefts 0, 250, 500. The int cast can leave pixels at the right end (three
				// equal keys over 1000 give 333 each, 999 in all) that belong to no key.
				key.width = (int) (key.weight * totalWidth / rowWeight);
				left += key.width;
			}
		}
		// Called only after key geometry is set, once the new size is known.
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	/*****************************************************************************************
	 * Handle touches
	 ****************************************************************************************/
	@Override public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		switch (action)
		{
			case MotionEvent.ACTION_UP: 
				// Redrawing here removes the pressed highlight set by performKey.
				pressedKey = null; 
				invalidate(); 
				break;
			case MotionEvent.ACTION_DOWN: 
				// Keys fire on touch down, not release, so a press registers even if the finger
				// slides away.
				performKey(keyAt(event.getX(), event.getY())); 
				break;
		}
		// Passing the event to super lets the view's own long-click detection reach the listener
		// set in init.
		return super.onTouchEvent(event);
	}
	
	/*****************************************************************************************
	 * Cache an icon
	 ****************************************************************************************/
	public void cacheIcon(int id)
	{
		// Decodes on every call and replaces any bitmap already cached under this id.
		iconCache.put(id, BitmapFactory.decodeResource(getResources(), id));
	}
	
	/*****************************************************************************************
	 * Initialize this view.
	 ****************************************************************************************/
	private void init()
	{
		// Get important application layout info
		keyBorder = getResources().getDimensionPixelSize(R.dimen.key_border);
		// Each row includes a border on both sides, e.g. a 40px row_height with a 2px key_border
		// gives 44px rows.
		rowHeight = getResources().getDimensionPixelSize(R.dimen.row_height) + keyBorder * 2;
		baseFontSize = getResources().getDimensionPixelSize(R.dimen.base_font_size);
		backgroundColor = getResources().getColor(R.color.black);
		standardKeyColor = getResources().getColor(R.color.standard_key);
		whiteColor = getResources().getColor(R.color.white);
		pressedKeyColor = getResources().getColor(R.color.pressed_key); 
		
		// Set up the paint objects
		labelPaint = new Paint();
		labelPaint.setColor(whiteColor);
		labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
		labelPaint.setAntiAlias(true);
		keyPaint = new Paint();
		keyPaint.setColor(standardKeyColor);
		keyPaint.setStyle(Paint.Style.FILL);
		
		// Cache some icon images
		if (iconCache == null)
		{
			// Done only while the static cache is null, so later instances reuse these bitmaps.
			iconCache = new SparseArray<Bitmap>();
			iconCache.put(R.drawable.sym_keyboard_delete, BitmapFactory.decodeResource(getResources(), R.drawable.sym_keyboard_delete));
			iconCache.put(R.drawable.sym_keyboard_return, BitmapFactory.decodeResource(getResources(), R.drawable.sym_keyboard_return));
			iconCache.put(R.drawable.sym_keyboard_shift, BitmapFactory.decodeResource(getResources(), R.drawable.sym_keyboard_shift));
			iconCache.put(R.drawable.sym_keyboard_shift_locked, BitmapFactory.decodeResource(getResources(), R.drawable.sym_keyboard_shift_locked));
			iconCache.put(R.drawable.logo_small, BitmapFactory.decodeResource(getResources(), R.drawable.logo_small));
		}
		
		keyRect = new RectF(); 
		handler = new RepeatDeleteHandler(this);
		
		// Setting this listener also makes the view long-clickable, which the super call in
		// onTouchEvent relies on.
		setOnLongClickListener(new DeleteLongClickListener(this));
		
		// Created here before any key is added, because addKey and addIconKey call invalidateRoot
		// on it.
		accessHelper = new KeyAccessHelper(this);
		ViewCompat.setAccessibilityDelegate(this, accessHelper);
	}
	
	
	/*****************************************************************************************
	 * Initialize keyboard with the values we require.
	 ****************************************************************************************/
	public void setListener(KeyPressListener listener) {this.listener = listener;}
	public void setShiftState(SecureKeyboard shiftState) { this.shiftState = shiftState; }
	/**
	 * Clears the highlight without invalidating, so it shows until the next redraw.
	 */
	public void clearPressed() { pressedKey = null; }
	
	public void setRowCount(int rows)
	{
		// Replaces every row and the id map, dropping all keys added before.
		this.rows = new Row[rows];
		for (int r=0; r<rows; r++)
			this.rows[r] = new Row();
		
		keysById = new SparseArray<Key>();
	}
	
	public void addKey(int row, int code, String label, int flags, float weight)
	{
		Key k = new Key();
		// Ids come from the counter, so keys added to different rows still get distinct ids.
		k.id = keyCounter++;
		k.code = code;
		k.label = label;
		k.flags = flags;
		k.weight = weight;
		// The row index must lie between 0 and the count given to setRowCount.
		k.row = rows[row];
		rows[row].keys.add(k);
		keysById.put(k.id, k);
		// Tells accessibility services the set of virtual views has changed.
		accessHelper.invalidateRoot();
	}
	
	public void addIconKey(int row, int code, int icon, int flags, float weight)
	{
		Key k = new Key();
		k.id = keyCounter++;
		k.code = code;
		// Leaves label null, so describeKey returns an empty string unless the code has a fixed
		// description.
		k.iconId = icon;
		k.flags = flags;
		k.weight = weight;
		k.row = rows[row];
		rows[row].keys.add(k);
		keysById.put(k.id, k);
		accessHelper.invalidateRoot();
	}
	
	/*****************************************************************************************
	 * Perform the key action
	 ****************************************************************************************/
	private void performKey(Key k)
	{
		if (k == null) return;
		// Every found key is highlighted, including those with zero flags that are not reported.
		pressedKey = k;
		invalidate();
		
		if (k.flags != 0 && listener != null)
		{
			listener.onKeyAction(k.code, k.flags);
		}
		
		if (accessHelper != null)
		{
			accessHelper.invalidateVirtualView(k.id);
			// Announces the press for the virtual view with event type 1, so accessibility users
			// hear which key was hit.
			accessHelper.sendEventForVirtualView(k.id, 1);
		}
	}
	
	/*****************************************************************************************
	 * Get the key at the provided coordinates
	 ****************************************************************************************/
	private Key keyAt(float x, float y)
	{
		// With 44px rows, y = 100 falls in row 2; y between -44 and 0 truncates to row 0.
		int row = (int) (y / rowHeight);
		if (row < 0 || row >= rows.length) return null;
		
		Row r = rows[row];
		int xint = (int)x;
		
		for (int k=0; k<r.keys.size(); k++)
		{
			Key key = r.keys.get(k);
			// Each key owns the half-open range from left to left + width, so a point on a shared
			// edge goes to the right-hand key.
			if (xint >= key.left && xint < key.left + key.width)
				return key;
		}
		return null;
	}
}
