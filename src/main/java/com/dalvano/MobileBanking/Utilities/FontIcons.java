/*
 * Loads icon font files from the app's assets and renders one glyph, centered with padding, into a
 * bitmap. The createIconBitmap overloads call one another: a string icon name becomes a string
 * resource id, a color string becomes an int, and a missing font path or size gets a default. All
 * of them end in drawIcon, which does the drawing. iconSizeToPixels maps size codes such as "xs"
 * or "xl" to numbers.
 */
package com.dalvano.MobileBanking.Utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Static helpers to load icon font assets and draw icons as bitmaps.
 */
public class FontIcons {

    public static Typeface getRegularTypeface(Context context){
        return loadTypeface(context, "regular");
    }

    /**
     * Any name other than "solid", "regular" or "light", including a differently cased one, falls
     * back to the regular font file; loadTypeface uses the same mapping.
     */
    public static String getFontPath(String fontName) {
        switch (fontName) {
            case "solid":
                return "fonts/fa-solid-900.otf";
            case "regular":
                return "fonts/fa-regular-400.otf";
            case "light":
                return "fonts/fa-light-300.otf";
            default:
                return "fonts/fa-regular-400.otf";
        }
    }

    public static Typeface loadTypeface(Context context, String fontName) {
        switch (fontName) {
            case "solid":
                return Typeface.createFromAsset(context.getAssets(), "fonts/fa-solid-900.otf");
            case "regular":
                return Typeface.createFromAsset(context.getAssets(), "fonts/fa-regular-400.otf");
            case "light":
                return Typeface.createFromAsset(context.getAssets(), "fonts/fa-light-300.otf");
            default:
                return Typeface.createFromAsset(context.getAssets(), "fonts/fa-regular-400.otf");
        }
    }

    public static Bitmap createIconBitmap(Context context, String name, Integer color) {
        // Defaults the size to 64 and, through the next overloads, the font to the regular file.
        return createIconBitmap(context, name, color, 64);
    }
    
    public static Bitmap createIconBitmap(Context context, String name, String color, int iconSize) {
        return createIconBitmap(context, name, "fonts/fa-regular-400.otf", color, iconSize);
    }

    public static Bitmap createIconBitmap(Context context, String name, String fontPath, String color, int iconSize) {
        // A null or empty color string becomes null, which drawIcon paints as black; a string
        // Color.parseColor cannot read throws here, outside drawIcon's catch, so the exception
        // reaches the caller.
        Integer parsedColor = (color != null && !color.isEmpty()) ? Color.parseColor(color) : null;

        return createIconBitmap(context, name, fontPath, parsedColor, iconSize);
    }

    public static Bitmap createIconBitmap(Context context, String name, Integer color, int iconSize) {
        return createIconBitmap(context, name, "fonts/fa-regular-400.otf", color, iconSize);
    }

    public static Bitmap createIconBitmap(Context context, String name, String fontPath, Integer color, int iconSize) {
        // Resource names cannot contain hyphens, so "arrow-left" is looked up as the string
        // resource "arrow_left"; that string's value is the text drawn in the icon font.
        String resourceName = name.replace("-", "_");
        // getIdentifier returns 0 when no such resource exists; drawIcon's getString then throws,
        // and the caller gets null.
        int nameResId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());

        return createIconBitmap(context, nameResId, fontPath, color, iconSize);
    }

    public static Bitmap createIconBitmap(Context context, int nameResId, Integer color) {
        return createIconBitmap(context, nameResId, color, 64);
    }

    public static Bitmap createIconBitmap(Context context, int nameResId, String color, int iconSize) {
        Integer parsedColor = (color != null && !color.isEmpty()) ? Color.parseColor(color) : null;

        return createIconBitmap(context, nameResId, "fonts/fa-regular-400.otf", parsedColor, iconSize);
    }

    public static Bitmap createIconBitmap(Context context, int nameResId, Integer color, int iconSize) {
        return createIconBitmap(context, nameResId, "fonts/fa-regular-400.otf", color, iconSize);
    }

    public static Bitmap createIconBitmap(Context context, int nameResId, String fontPath, String color, int iconSize) {
        Integer parsedColor = (color != null && !color.isEmpty()) ? Color.parseColor(color) : null;

        return createIconBitmap(context, nameResId, fontPath, parsedColor, iconSize);
    }

    public static Bitmap createIconBitmap(Context context, int nameResId, String fontPath, Integer color, int iconSize) {
        // Adds 16 dp to the bitmap's width and height, which the centering in drawIcon splits into
        // about 8 dp on each side.
        int smallDelta = 16;

        return drawIcon(context, nameResId, fontPath, color, iconSize, smallDelta, smallDelta);
    }

    public static Bitmap drawIcon(Context context, int nameResId, String fontPath, Integer color, int iconSizeDp, int widthDp, int heightDp) {
        try {
            // Any failure from here on, such as a missing font asset or an unknown resource id, is
            // logged and yields a null bitmap.
            Typeface fontIcons = Typeface.createFromAsset(context.getAssets(), fontPath);
            // All three sizes arrive in dp and are converted to pixels; a 64 dp icon with 16 dp
            // padding gives a square bitmap 80 dp wide in pixels.
            int iconSize = DialogHelper.dpToPixels(context, iconSizeDp);
            int width = iconSize + DialogHelper.dpToPixels(context, widthDp);
            int height = iconSize + DialogHelper.dpToPixels(context, heightDp);

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Rect bounds = new Rect();

            // The clip size is copied out before bounds is reused, because getTextBounds
            // overwrites it with the text's bounds.
            canvas.getClipBounds(bounds);
            float clipWidth = bounds.width();
            float clipHeight = bounds.height();
            String iconName = context.getString(nameResId);

            Paint paint = new Paint();
            paint.setTypeface(fontIcons);
            paint.setTextSize(iconSize);
            paint.setColor(color != null ? color : Color.BLACK);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds(iconName, 0, iconName.length(), bounds);

            // Centers the glyph's measured box: with an 80-pixel-wide clip, a glyph 60 pixels wide
            // and a left offset of 2, x is 40 - 30 - 2 = 8. The y value is the baseline that puts
            // the box's vertical middle at the bitmap's middle.
            float x = clipWidth / 2.0f - bounds.width() / 2.0f - bounds.left;
            float y = clipHeight / 2.0f + bounds.height() / 2.0f - bounds.bottom;

            canvas.drawText(iconName, x, y, paint);

            return bitmap;
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());

            return null;
        }
    }

    public static int iconSizeToPixels(String iconSize) {
        final String iconSizeToLower = iconSize != null ? iconSize.toLowerCase() : "";
        // A null or unknown code gives the medium value of 64; matching ignores case, so "XL" maps
        // like "xl".
        int iconSizeInPixels = 64;

        switch (iconSizeToLower) {
            case "xs":
                //Extra small icon. Approximately 0.5x of the typical width.
                iconSizeInPixels = 32;
                break;

            case "s":
                //Small icon. Approximately 0.75x of the typical width.
                iconSizeInPixels = 48;
                break;

            case "m":
                //Medium icon; the default size. Approximately 1x of the typical width.
                iconSizeInPixels = 64;
                break;

            case "l":
                //Large icon. Approximately 1.125x of the typical width.
                iconSizeInPixels = 72;
                break;

            case "xl":
                //Extra large icon. Approximately 1.5x of the typical width.
                iconSizeInPixels = 96;
                break;

            case "xxl":
                //Extra extra large icon. Approximately 2.25x of the typical width.
                iconSizeInPixels = 144;
                break;

            case "xxxl":
                //Extra extra extra large icon. Approximately 3x of the typical width.
                iconSizeInPixels = 192;
                break;
        }

        return iconSizeInPixels;
    }
}
