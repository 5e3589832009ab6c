/*
 * Shows a single line of theme-colored text inside a legacy component. `createContentView` builds
 * a full-width `TextView`, sets the title color and the starting text, then applies the font type
 * named by the data's `type` key. `applyStyle` falls back to `fontColor` when a style has no
 * `title`. `setText` re-reads `caseType` on every call, so later text keeps the same letter
 * casing. The setters need `createContentView` to have run first.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CaseType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.json.JSONObject;

public class CNTextLabel extends CNComponentLegacy {

    private TextView textView;

    public CNTextLabel(JSONObject data) { super(data); }

    @Override
    protected final View createContentView(ActivityMobileBanking context) {
        textView = new TextView(context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        textView.setTextColor(titleColor);
        setText(data.optString("text"));

        // Font size
        ThemeUtility.applyLabelStyle(context, textView, CNLabelType.getEnum(data.optString("type")));

        return textView;
    }

    @Override
    public final void applyStyle(Context context, JSONObject style) {
        // The style must be non-null, since `has` is called on it after the base styling.
        super.applyStyle(context, style);

        // A style without 'title' takes its text color from 'fontColor'
        if (!style.has("title") && style.has("fontColor")) {
            titleColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "fontColor"));
        }
    }

    /**
     * Requires a non-null `value`. `Lower` and `Upper` convert the text with the default locale,
     * so "Due" shows as "DUE" under `Upper`.
     */
    public final void setText(String value) {
        switch (CaseType.getEnum(data.optString("caseType"))) {
            case Lower:
                textView.setText(value.toLowerCase());
                break;
            case Upper:
                textView.setText(value.toUpperCase());
                break;
            default:
                textView.setText(value);
                break;
        }
    }

    /**
     * Changes the visibility of the text view only, not the surrounding component container.
     */
    public final void setVisibility(int visibility) {
        textView.setVisibility(visibility);
    }
}
