/*
 * Shows a title and a subtitle from the "title" and "subtitle" strings in data. applyStyle works
 * out the two text colors from the style, falling back to branding colors, and swaps them when
 * "isInverted" is true. createContentView then applies those colors to the inflated views, so
 * applyStyle has to run first for them to take effect. The setters change the text of the views
 * after creation.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNSubLabelComponent extends CNComponentLegacy {

    /**
     * Set in applyStyle and read in createContentView; until applyStyle runs, these hold 0, which
     * as a color is fully transparent.
     */
    private int titleColor2;
    private int subtitleColor2;
    private TextView titleView;
    private TextView subtitleView;

    public CNSubLabelComponent(JSONObject data) {
        super(data);
    }

    @Override
    protected final View createContentView(ActivityMobileBanking theActivity) {
        View contentView = theActivity.getLayoutInflater().inflate(R.layout.cn_component_sub_label, contentContainer, false);
        titleView = contentView.findViewById(R.id.SubLabelComponent_Title_Text);
        titleView.setTypeface(regularFont);
        titleView.setTextColor(titleColor2);
        titleView.setText(data.optString("title"));
        subtitleView = contentView.findViewById(R.id.SubLabelComponent_Subtitle_Text);
        subtitleView.setTypeface(regularFont);
        subtitleView.setTextColor(subtitleColor2);
        subtitleView.setText(data.optString("subtitle"));
        return contentView;
    }

    /**
     * Needs createContentView to have run, because titleView is assigned there.
     */
    public final void setTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public final void applyStyle(Context context, JSONObject styleJson) {
        super.applyStyle(context, styleJson);
        // Reads from the inherited style field after super.applyStyle, not from the styleJson
        // argument.
        String hexTitleColor = JsonUtility.getFragmentString(style, "title");
        // A missing "title" color falls back to the primary branding font color; Color.parseColor
        // expects a form such as "#RRGGBB".
        titleColor2 = hexTitleColor != null ? Color.parseColor(hexTitleColor) : BrandingColors.getFontPrimaryColor(context);
        String hexSubtitleColor = JsonUtility.getFragmentString(style, "subtitle");
        subtitleColor2 = hexSubtitleColor != null ? Color.parseColor(hexSubtitleColor) : BrandingColors.getFontLightColor(context);
        boolean isInverted = data.optBoolean("isInverted");
        // When inverted the two colors trade places, e.g. a black title over a gray subtitle
        // becomes a gray title over a black subtitle.
        if (isInverted) {
            int tmpColor;
            tmpColor = subtitleColor2;
            subtitleColor2 = titleColor2;
            titleColor2 = tmpColor;
        }
    }

    public final void setSubtitle(String text) {
        subtitleView.setText(text);
    }
}
