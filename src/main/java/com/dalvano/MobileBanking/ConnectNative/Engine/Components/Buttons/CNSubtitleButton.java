/*
 * Renders a titled block with a subtitle and one action button, using fixed localized strings for
 * upcoming transfers. render resolves and caches two typefaces, inflates the layout directly into
 * the given container, and colors the title and subtitle from theme colors. buildButton then
 * styles the CNButtonLegacy inside it. A tap on that button is forwarded to the Callback given at
 * construction, since this instance is the click listener.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNSubtitleButton implements View.OnClickListener {
    private View view;
    private Typeface subtitleTypeface;
    private Typeface titleTypeface;
    /**
     * May be null; onClick checks it before calling.
     */
    private Callback callback;

    public CNSubtitleButton(Callback callback) { this.callback = callback; }

    public final void render(ActivityMobileBanking activity, ViewGroup component) {
        // The style looked up with a null key supplies the fontFamily used for both typefaces.
        JSONObject theme = ThemeUtility.getStyle(null);
        // Typefaces are resolved once per instance and reused if render is called again.
        if (this.subtitleTypeface == null) {
            this.subtitleTypeface = FontResolver.getTypeface(activity, theme.optString("fontFamily"), null);
        }

        if (this.titleTypeface == null) {
            // Same family as the subtitle at semi-bold weight, used for the title and the button.
            this.titleTypeface = FontResolver.getTypeface(activity, theme.optString("fontFamily"), "semi-bold");
        }

        int primaryTextColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("primaryTextColor"));
        int gray3Color = ThemeUtility.parseColor(ThemeUtility.getThemeColor("grayColor3"));
        // With attachToRoot true the returned view is the container itself, so the lookups below
        // search the whole container rather than only the inflated layout.
        view = activity.getLayoutInflater().inflate(R.layout.cn_component_subtitle_button, component, true);
        TextView title = view.findViewById(R.id.SubtitleButtonComponent_Title);
        title.setText(StringResource.Transfer_Dashboard_UpcomingTransfers.getResourceValue());
        title.setTypeface(this.titleTypeface);
        title.setTextColor(primaryTextColor);
        TextView subtitle = view.findViewById(R.id.SubtitleButtonComponent_Subtitle);
        subtitle.setText(StringResource.Transfer_Dashboard_UpcomingTransfers_Subtext.getResourceValue());
        subtitle.setTypeface(subtitleTypeface);
        subtitle.setTextColor(gray3Color);
        this.buildButton(activity);
    }

    @Override
    public void onClick(View view) {
        if (callback != null) { callback.onTap(); }
    }

    private void buildButton(Context context) {
        // Reads the primaryButton style; each color falls back to a branding color only when its
        // fragment string is null.
        JSONObject primaryButton = ThemeUtility.getStyle("primaryButton", null);
        String foregroundColorString = JsonUtility.getFragmentString(primaryButton, "fontColor");
        // Color.parseColor throws IllegalArgumentException on a malformed string, so only a
        // missing value reaches the fallback.
        int foregroundColor = foregroundColorString != null ? Color.parseColor(foregroundColorString) : BrandingColors.getFontPrimaryColor(context);
        String backgroundColorString = JsonUtility.getFragmentString(primaryButton, "backgroundColor");
        int backgroundColor = backgroundColorString != null ? Color.parseColor(backgroundColorString) : BrandingColors.getThemePrimaryColor(context);
        CNButtonLegacy resultsButton = view.findViewById(R.id.SubtitleButtonComponent_Button);
        resultsButton.setText(StringResource.Transfer_Dashboard_UpcomingTransfers_New.getResourceValue());
        resultsButton.setTypeface(titleTypeface);
        resultsButton.setTextColor(foregroundColor);
        resultsButton.setTextSize(16);
        // The same 4dp value pads top and bottom, while start and end padding keep their current
        // values.
        int dropShadowHeight = DialogHelper.dpToPixels(context, 4);
        resultsButton.setPadding(resultsButton.getPaddingStart(), dropShadowHeight, resultsButton.getPaddingEnd(), dropShadowHeight);
        // mutate so tinting does not affect other users of rounded_corners_button.
        Drawable drawable = context.getResources().getDrawable(R.drawable.rounded_corners_button).mutate();
        drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        resultsButton.setBackground(drawable);
        resultsButton.setOnClickListener(this);
    }

    /**
     * Implemented by the host; onTap takes no arguments.
     */
    public interface Callback {
        void onTap();
    }
}
