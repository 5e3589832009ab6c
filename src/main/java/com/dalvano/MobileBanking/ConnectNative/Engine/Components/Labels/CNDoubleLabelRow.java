/*
 * Builds a row with up to two theme-styled text labels and an optional accessory icon, all read
 * from the row's JSON data. `populate` looks only at `accessory.icon` and tints that icon.
 * `createContent` inflates the row layout and fills the `label` and `secondaryLabel` views, hiding
 * each one whose data object is missing. Both labels go through `bindLabel`, which takes color,
 * text and font type from the label's own JSON object, so each label can be styled on its own.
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

public class CNDoubleLabelRow extends CNRowComponent {

    public CNDoubleLabelRow(JSONObject data) { super(data); }

    @Override
    protected void populate(ActivityMobileBanking context) {
        // Nothing is drawn unless the row has an `accessory` object holding an `icon` string;
        // without one the row shows no accessory icon.
        JSONObject accessoryData = data.optJSONObject("accessory");

        if (accessoryData != null) {
            String icon = JsonUtility.getString(accessoryData, "icon");

            if (icon != null) {
                setIconTinted(context, icon, 10);
            }
        }
    }

    @Override
    protected View createContent(ActivityMobileBanking context) {
        View content = context.getLayoutInflater().inflate(R.layout.cn_component_content_double_label_row, contentLayout, false);

        // Primary Label
        TextView label = (TextView) content.findViewById(R.id.DoubleLabelRow_Label);
        JSONObject labelData = data.optJSONObject("label");

        if (labelData != null) {
            bindLabel(context, label, labelData);
        } else {
            label.setVisibility(View.GONE);
        }

        // Secondary Label
        TextView secondaryLabel = (TextView) content.findViewById(R.id.DoubleLabelRow_SecondaryLabel);
        JSONObject secondaryLabelData = data.optJSONObject("secondaryLabel");

        if (secondaryLabelData != null) {
            // With no primary label, the secondary label's layout padding is cleared so that,
            // standing alone, it is not offset by spacing meant to separate it from the primary
            // label.
            if (labelData == null) {
                secondaryLabel.setPadding(0, 0, 0, 0);
            }

            bindLabel(context, secondaryLabel, secondaryLabelData);
        } else {
            secondaryLabel.setVisibility(View.GONE);
        }

        return content;
    }

    /**
     * Styles one label from its own JSON object rather than the row's, using its `styleKey`,
     * `text` and `labelFontType`. A missing key reaches these calls as an empty string from
     * `optString`. The method is final and protected so the switch row can reuse it with its own
     * view ids.
     */
    protected final void bindLabel(Context context, TextView view, JSONObject data) {
        // Style
        JSONObject labelStyle = ThemeUtility.getStyle(data.optString("styleKey"));

        // Font Color
        view.setTextColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(labelStyle, "fontColor")));

        // Text
        view.setText(data.optString("text"));

        // Font size
        ThemeUtility.applyLabelStyle(context, view, CNLabelType.getEnum(data.optString("labelFontType")));
    }
}
