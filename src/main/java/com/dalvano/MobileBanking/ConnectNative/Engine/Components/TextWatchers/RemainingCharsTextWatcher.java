package com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import org.jhfcu.MobileBanking.R;

/**
 * A {@link android.text.TextWatcher} which handles restricting length with a given max length
 * (and optional regex pattern match) -- with optional vibe if something unallowed was inputted.
 */
public class RemainingCharsTextWatcher implements TextWatcher {


    private Context context;
    private TextView counter;
    private String pattern;

    private int maxLength;
    private int normalColor;
    private int warningColor;

    private String previousText;
    private Vibrator vibrator;

    /**
     * A simplified constructor when using a confirmation pattern without a custom max length.
     **/
    public RemainingCharsTextWatcher(Context context, TextView counter, String pattern, int initialCount, int normalColor, int warningColor) {
        // Here initialCount also serves as maxLength.
        this(context, counter, pattern, initialCount, initialCount, normalColor, warningColor);
    }

    /**
     * A simplified constructor when using a custom max length without a custom confirmation pattern.
     **/
    public RemainingCharsTextWatcher(Context context, TextView counter, int initialCount, int maxLength, int normalColor, int warningColor) {
        this(context, counter, null, initialCount, maxLength, normalColor, warningColor);
    }

    /**
     * A full constructor for custom patterns/max length.
     **/
    public RemainingCharsTextWatcher(Context context, TextView counter, String pattern, int initialCount, int maxLength, int normalColor, int warningColor) {
        this.context = context;
        this.counter = counter;
        this.counter.setTextColor(normalColor);
        this.counter.setText(String.valueOf(initialCount));

        this.pattern = pattern;
        this.maxLength = maxLength;
        this.normalColor = normalColor;
        this.warningColor = warningColor;
        this.updateColor(initialCount);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * A rejected edit is rolled back to this text.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        //nop
    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        int len = string.length();

        // Non-empty text that fails the pattern, or text longer than maxLength, is rejected; empty
        // text always passes the pattern check.
        boolean limitReached = (pattern != null && (!string.matches(pattern) && !string.isEmpty()))
                || len > maxLength;

        if (limitReached) {
            // The watcher stays attached, so this replace runs afterTextChanged again with the
            // restored text, which is then counted.
            s.replace(0, len, previousText);

            Animation anim = AnimationUtils.loadAnimation(context, R.anim.shake);
            counter.startAnimation(anim);
            if (vibrator != null) vibrator.vibrate(100);
        } else {
            int newLength = maxLength - len;
            counter.setText(String.valueOf(newLength));
            updateColor(newLength);
        }
    }

    /**
     * Updates the color of the {@link RemainingCharsTextWatcher#counter} based on how many characters
     * are remaining in the input.
     **/
    private void updateColor(int newLength) {
        // Fewer than 10 remaining shows warningColor; with maxLength 140 and 135 characters, 5
        // remain.
        int color = (newLength < 10) ? warningColor : normalColor;
        counter.setTextColor(color);
    }
}
