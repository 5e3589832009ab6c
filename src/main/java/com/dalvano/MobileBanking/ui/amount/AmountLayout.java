/*
 * Adds a row showing a formatted currency amount to a parent view. The part before the first
 * decimal point goes in a 26sp label, and any part after it goes in a 13sp label placed to its
 * right and aligned to the top.
 */
package com.dalvano.MobileBanking.ui.amount;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import org.json.JSONObject;

public class AmountLayout {

    public static void populate(Context context, ViewGroup parentView, JSONObject obj){

        String mainAmount_str = AppUtils.formatCurrency(obj.optString("amount"));
        // The limit of 2 splits only at the first dot: a formatted string such as "12.50" yields
        // "12" and "50", while one with no dot yields a single element.
        String[] split = mainAmount_str.split("\\.", 2);

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_START);

        // A generated ID is needed so the cents label can be positioned RIGHT_OF this view.
        int mainViewId = View.generateViewId();
        TextView textLabel = new TextView(context);
        textLabel.setLayoutParams(textParams);
        textLabel.setId(mainViewId);
        textLabel.setText(split[0]);
        textLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        textLabel.setTypeface(ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular));
        layout.addView(textLabel);

        // With no dot in the formatted amount only the whole-amount label is added.
        if(split.length > 1) {
            RelativeLayout.LayoutParams cents = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            cents.addRule(RelativeLayout.RIGHT_OF, mainViewId);
            // Top alignment combined with the smaller text size raises the cents beside the larger
            // whole-amount text.
            cents.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            TextView textLabel_cents = new TextView(context);
            textLabel_cents.setLayoutParams(cents);
            textLabel_cents.setText(split[1]);
            textLabel_cents.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textLabel_cents.setTypeface(ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular));
            layout.addView(textLabel_cents);
        }

        parentView.addView(layout);
    }
}
