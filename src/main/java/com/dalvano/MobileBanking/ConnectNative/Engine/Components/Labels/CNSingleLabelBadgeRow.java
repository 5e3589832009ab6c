/*
 * Renders a row with a text label, an optional pill-shaped badge and an optional tinted accessory
 * icon, all driven by the component JSON in data. createContent inflates the layout and binds the
 * label and badge, and populate adds the accessory icon. Colors come from theme styles looked up
 * by each part's styleKey.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

/**
 * Row whose label and badge each read their colors from a theme style named by the part's own
 * "styleKey".
 */
public class CNSingleLabelBadgeRow extends CNRowComponent {

    public CNSingleLabelBadgeRow(JSONObject json) {
        super(json);
    }

    @Override
    protected final View createContent(ActivityMobileBanking theActivity) {
        // The third argument false means the view is inflated without being attached to
        // contentLayout; it is handed back to the caller, which decides where it goes.
        View content = theActivity.getLayoutInflater().inflate(R.layout.cn_component_content_single_label_badge_row, contentLayout, false);
        TextView labelTextView = content.findViewById(R.id.SingleLabelBadgeRow_Label);
        JSONObject jsonLabel = data.optJSONObject("label");
        // With no "label" object the TextView keeps whatever the layout gives it.
        if (jsonLabel != null) {
            bindLabel(theActivity, labelTextView, jsonLabel);
        }
        TextView badgeTextView = content.findViewById(R.id.SingleLabelBadgeRow_Badge);
        JSONObject jsonBadge = data.optJSONObject("badge");
        // The badge is shown only when a "badge" object exists and its "showIf" is true;
        // optBoolean gives false when the key is missing, so an unflagged badge stays hidden.
        if (jsonBadge != null && jsonBadge.optBoolean("showIf")) {
            bindBadge(theActivity, badgeTextView, jsonBadge);
        } else {
            // GONE rather than INVISIBLE, so a hidden badge takes up no space in the row.
            badgeTextView.setVisibility(View.GONE);
        }
        return content;
    }

    @Override
    protected void populate(ActivityMobileBanking theActivity) {
        JSONObject jsonAccessory = data.optJSONObject("accessory");
        if (jsonAccessory != null) {
            // Only an "icon" string inside "accessory" triggers the icon; if either is missing, no
            // icon is set.
            String accessoryIcon = JsonUtility.getString(jsonAccessory, "icon");
            if (accessoryIcon != null) {
                setIconTinted(theActivity, accessoryIcon, 10);
            }
        }
    }

    /**
     * Reads fontColor from the style named by the label's styleKey, then sets the text and the
     * font style chosen by "labelFontType".
     */
    private void bindLabel(Context context, TextView labelTextView, JSONObject jsonLabel) {
        String labelStyleKey = jsonLabel.optString("styleKey");
        JSONObject styleLabel = ThemeUtility.getStyle(labelStyleKey);
        String hexFontColor = JsonUtility.getFragmentString(styleLabel, "fontColor");
        labelTextView.setTextColor(ThemeUtility.parseColor(hexFontColor));
        labelTextView.setText(jsonLabel.optString("text"));
        CNLabelType labelType = CNLabelType.getEnum(jsonLabel.optString("labelFontType"));
        ThemeUtility.applyLabelStyle(context, labelTextView, labelType);
    }

    private void bindBadge(Context context, TextView badgeTextView, JSONObject jsonBadge) {
        // Padding is given in dp and converted to pixels, so the badge keeps the same size across
        // screen densities (6dp sides, 4dp top and bottom).
        int horizontalPadding = DialogHelper.dpToPixels(context, 6);
        int verticalPadding = DialogHelper.dpToPixels(context, 4);
        badgeTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // mutate() gives this badge its own drawable state, so the fill and stroke set below do
        // not change other views that use rounded_corners_tag.
        GradientDrawable drawable = (GradientDrawable)context.getResources().getDrawable(R.drawable.rounded_corners_tag).mutate();
        String styleKey = jsonBadge.optString("styleKey");
        JSONObject styleBadge = ThemeUtility.getStyle(styleKey);
        String hexBackgroundColor = JsonUtility.getFragmentString(styleBadge, "fill");
        drawable.setColor(ThemeUtility.parseColor(hexBackgroundColor));
        String hexBorderColor = JsonUtility.getFragmentString(styleBadge, "separator");
        // Stroke width is 2 pixels, not dp, so the border is thinner on dense screens.
        drawable.setStroke(2, ThemeUtility.parseColor(hexBorderColor));
        badgeTextView.setBackground(drawable);
        String hexFontColor = JsonUtility.getFragmentString(styleBadge, "fontColor");
        badgeTextView.setTextColor(ThemeUtility.parseColor(hexFontColor));
        badgeTextView.setText(jsonBadge.optString("text"));
        // Badge text always uses the Caption1 style, whatever the JSON says.
        ThemeUtility.applyLabelStyle(context, badgeTextView, CNLabelType.Caption1);
    }
}
