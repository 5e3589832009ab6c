/*
 * A text span that draws its range with a given typeface and alpha. The same settings are applied
 * when measuring and when drawing, so the laid-out width matches the drawn glyphs. The
 * one-argument constructor uses alpha 255, which is fully opaque.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    /**
     * Paint alpha, from 0 (transparent) to 255 (opaque).
     */
    private final int alpha;

    public TypefaceSpan(final Typeface typeface) {
        this(typeface, 255);
    }

    public TypefaceSpan(final Typeface typeface, int alpha) {
        this.typeface = typeface;
        this.alpha = alpha;
    }

    @Override
    public void updateMeasureState(final TextPaint p) {
        applyTypefaceAndAlpha(p, typeface, alpha);
    }

    @Override
    public void updateDrawState(final TextPaint tp) {
        applyTypefaceAndAlpha(tp, typeface, alpha);
    }

    private static void applyTypefaceAndAlpha(Paint paint, Typeface typeface, int alpha) {
        paint.setTypeface(typeface);
        paint.setAlpha(alpha);
    }
}
