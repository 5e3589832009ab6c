/*
 * Renders a row with a single styled text label and an optional tinted accessory icon, both
 * described by the component JSON in data. createContent inflates the layout and binds the label
 * from the "label" object, and populate then adds the accessory icon when "accessory" has an
 * "icon".
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNSingleLabelRow extends CNRowComponent {

    public CNSingleLabelRow(JSONObject json) {
        super(json);
    }

    @Override
    protected final View createContent(ActivityMobileBanking theActivity) {
        // Inflated with attachToRoot false; the returned view is placed by the caller.
        View content = theActivity.getLayoutInflater().inflate(R.layout.cn_component_content_single_label_row, contentLayout, false);
        TextView labelTextView = content.findViewById(R.id.SingleLabelRow_Label);
        JSONObject jsonLabel = data.optJSONObject("label");
        // Without a "label" object the TextView is left as the layout defines it.
        if (jsonLabel != null) {
            bindLabel(theActivity, labelTextView, jsonLabel);
        }
        return content;
    }

    @Override
    protected void populate(ActivityMobileBanking theActivity) {
        JSONObject jsonAccessory = data.optJSONObject("accessory");
        if (jsonAccessory != null) {
            // No icon is set unless "accessory" exists and holds an "icon" string.
            String accessoryIcon = JsonUtility.getString(jsonAccessory, "icon");
            if (accessoryIcon != null) {
                setIconTinted(theActivity, accessoryIcon, 10);
            }
        }
    }

    /**
     * Takes the text color from the fontColor of the theme style named by "styleKey", then sets
     * the text and applies the font style named by "labelFontType".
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
}
