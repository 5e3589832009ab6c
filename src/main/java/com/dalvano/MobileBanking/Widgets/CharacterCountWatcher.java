/*
 * Text watcher that keeps a counter view showing how many characters remain before maxLength, and
 * switches to the branding warning color near the limit.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;

public class CharacterCountWatcher implements TextWatcher {
    private TextView counterView;
    private int maxLength;
    private int normalColor;
    private int warningColor;

    public CharacterCountWatcher(Context context, TextView counterView, int maxLength) {
        this.counterView = counterView;
        this.maxLength = maxLength;

        normalColor = BrandingColors.getDefaultTextColor(context);
        warningColor = BrandingColors.getWarningTextColor(context);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.toString().length();
        counterView.setText(String.valueOf(maxLength - length));

        // The warning color applies from ten characters left. With maxLength 100, 90 typed shows
        // 10 in the warning color, 89 shows 11 in the normal color, and 105 shows -5.
        if (length >= maxLength - 10) {
            counterView.setTextColor(warningColor);
        } else {
            counterView.setTextColor(normalColor);
        }
    }
}
