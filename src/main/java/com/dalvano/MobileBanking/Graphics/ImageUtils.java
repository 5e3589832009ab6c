/*
 * Renders drawable resources, bitmap or vector, into new ARGB_8888 bitmaps and derives variants
 * from them. getBitmap draws the drawable at the requested or intrinsic size, getTintedBitmap
 * recolours that bitmap in place, and roundCorners paints a bitmap through a shader into a new
 * one.
 */
package com.dalvano.MobileBanking.Graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Bitmaps of drawable resources (bitmap or vector), plain, sized or tinted.
 */
public class ImageUtils {

    public static Bitmap getBitmap(Context context, int drawableId) {
        return getBitmap(context, drawableId, 0);
    }

    /**
     * @param size The width and height in pixels; 0 keeps the drawable's own size.
     */
    public static Bitmap getBitmap(Context context, int drawableId, int size) {
        // mutate() keeps state changes on this drawable from reaching other drawables loaded from
        // the same resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        // Some drawables report -1 as their intrinsic size, and Math.max(1, ...) turns that into
        // 1, so the bitmap is never zero-sized.
        int width = size > 0 ? size : Math.max(1, drawable.getIntrinsicWidth());
        int height = size > 0 ? size : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The drawable painted in one colour (its shape kept).
     */
    public static Bitmap getTintedBitmap(Context context, int drawableId, int color) {
        Bitmap bitmap = getBitmap(context, drawableId);
        // SRC_IN keeps each pixel's alpha but replaces its colour, so transparent areas stay
        // transparent.
        new Canvas(bitmap).drawColor(color, PorterDuff.Mode.SRC_IN);
        return bitmap;
    }

    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Pixels outside the rounded rectangle are never drawn and stay transparent.
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return rounded;
    }
}
