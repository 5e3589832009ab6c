package com.ellelix.lib.securekeyboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class to handle the parsing of attribute values.
 */
class ViewUtils
{
	/**
	 * Handle simple parsing of attribute dimensions with support for units. This
	 * does not support mixed values, only single element values, e.g. dp,  mm,
	 * pt, px.
	 */
	private final static Pattern DIMENSION_PATTERN;
	/**
	 * Unit lookup is case-sensitive, so "DP" matches the pattern but is not found here, and the
	 * default is kept.
	 */
	private static HashMap<String,Integer> UNITS = new HashMap<String,Integer>();
	
	static
	{
		// Group 1 holds the number and group 3 the unit. Leading and trailing whitespace is
		// allowed.
		DIMENSION_PATTERN = Pattern.compile("^\\s*(\\d+(\\.\\d+)*)\\s*([a-zA-Z]+)\\s*$");
		
		UNITS.put("px", TypedValue.COMPLEX_UNIT_PX);
		UNITS.put("dp", TypedValue.COMPLEX_UNIT_DIP);
		UNITS.put("dip", TypedValue.COMPLEX_UNIT_DIP);
		UNITS.put("sp", TypedValue.COMPLEX_UNIT_SP);
		UNITS.put("pt", TypedValue.COMPLEX_UNIT_PT);
		UNITS.put("in", TypedValue.COMPLEX_UNIT_IN);
		UNITS.put("mm", TypedValue.COMPLEX_UNIT_MM);
		
	}
	
	/**
	 * Allow the parsing and calculation of dimensions considering units of measure.
	 * 
	 * @param valueStr The string value to be parsed
	 * @param defaultValue The default value to return if there is an error
	 * @param metrics The display metrics for the current display configuration
	 * 
	 * @return The value in pixels
	 */
	public static int parseDimension(String valueStr, int defaultValue, DisplayMetrics metrics)
	{
		int value = defaultValue;
		
		Matcher m = DIMENSION_PATTERN.matcher(valueStr);
		if (m.matches())
		{
			float dimensionValue = Float.valueOf(m.group(1)); 
			Integer unit = UNITS.get(m.group(3));
			if (unit != null)
			{
				// The value is rounded to the nearest pixel, e.g. 10dp at density 1.5 gives 15.0 +
				// 0.5 = 15.
				value = (int) (TypedValue.applyDimension(unit, dimensionValue, metrics) + 0.5f);
			}
		}
		return value;
	}
	
	/**
	 * Handle parsing the color. "@<resource id>" references are supported too.
	 */
	public static int parseColor(Context context, String colorStr)
	{
		// colorStr must be non-empty, because charAt(0) throws on an empty string.
		char c = colorStr.charAt(0);
		int color = Color.BLACK;
		
		if (c == '@')
		{
			try
			{
				// Any failure while resolving the "@" reference leaves the colour black.
				color = context.getResources().getColor(Integer.parseInt(colorStr.substring(1)));
			}
			catch (Exception ignore) { }
		}
		else
		{
			try
			{
				color = Color.parseColor(colorStr);
			}
			catch (IllegalArgumentException e)
			{
				try
				{
					// Try a short color
					if (c == '#' && colorStr.length() == 4)
					{
						// A 3-digit "#" form puts each digit in the high nibble, e.g. "#abc" gives
						// red 0xA0, green 0xB0, blue 0xC0 at full alpha.
						int value = Integer.parseInt(colorStr.substring(1),16);
						color = Color.argb(255, (value & 0x0F00) >> 4, (value & 0x00F0), (value & 0x000F) << 4);
					}
				}
				catch (NumberFormatException nfe) {} // Return black
			}
		}
		return color;
	}
	
	/**
	 * Announce something for accessibility through the view's parent.
	 */
	public static void announceForAccessibility(View v, CharSequence text) 
	{
		Context context = v == null ? null : v.getContext();
	    // Nothing is built or sent when there is no view (a keyboard not yet shown has none), no
	    // context or accessibility is off.
	    if ((context == null) || 
	        !((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE)).isEnabled())
	        return;
	    
	    AccessibilityEvent e = AccessibilityEvent.obtain();
	    e.setPackageName(ViewUtils.class.getPackage().getName());
	    e.setClassName(ViewUtils.class.getName());
	    e.setEventTime(SystemClock.uptimeMillis());
	    e.setEnabled(true);
	    e.getText().add(text);
	    
	    // TYPE_ANNOUNCEMENT exists only from API 16; older versions send a focus event carrying
	    // the same text.
	    if (Build.VERSION.SDK_INT >= 16)
	    	e.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
	    else
	    	e.setEventType(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	    
	    // The event is sent only when the parent is a ViewGroup; otherwise it is dropped.
	    ViewParent parent = v.getParent();
	    if ((parent != null) && parent instanceof ViewGroup)
	        parent.requestSendAccessibilityEvent(v, e);
	    
	}
}
