/*
 * Keeps a radio group of toggle buttons in step with the checked id and records the chosen time
 * period on the card. On each change, every ToggleButton child is checked only when its id
 * matches. The matching button stores its tag string as the selected time period and gets the
 * theme primary background with white text. The others get a transparent background with the
 * primary font color.
 */
package com.dalvano.MobileBanking;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.dalvano.MobileBanking.Graphics.BrandingColors;

class TimePeriodCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FragmentCardControlTimeControls fragment;

    TimePeriodCheckListener(FragmentCardControlTimeControls fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Children that are not ToggleButtons are left unchanged.
            if (child instanceof ToggleButton) {
                ToggleButton optionButton = (ToggleButton)child;

                boolean shouldBeChecked = (child.getId() == checkedId);

                optionButton.setChecked(shouldBeChecked);

                if (optionButton.isChecked()) {
                    fragment.card.setSelectedTimePeriod(optionButton.getTag().toString());
                    optionButton.setBackgroundColor(BrandingColors.getThemePrimaryColor(fragment.activity));
                    optionButton.setTextColor(Color.WHITE);
                }
                else {
                    optionButton.setBackgroundColor(ContextCompat.getColor(fragment.activity, android.R.color.transparent));
                    optionButton.setTextColor(BrandingColors.getFontPrimaryColor(fragment.activity));
                }
            }
        }
    }
}
