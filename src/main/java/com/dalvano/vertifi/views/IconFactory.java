package com.dalvano.vertifi.views;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class IconFactory {
	/**
	 * The drawable tinted with the colour resource; the shared drawable is not changed.
	 */
	public static Drawable getTintedIcon(Context context, int drawableId, int colorResId) {
		Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId).mutate());
		DrawableCompat.setTint(icon, ContextCompat.getColor(context, colorResId));
		return icon;
	}
}
