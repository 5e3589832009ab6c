/*
 * Shows two labels side by side, taken from the "leftLabel" and "rightLabel" strings in data. Both
 * use the inherited regular font, and the end label also takes the inherited subtitle color. The
 * setters can replace either text after the view has been created.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.view.View;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNSplitLabelComponent extends CNComponentLegacy {

    /**
     * Assigned only in createContentView; the setters below rely on it having run.
     */
    private TextView startLabel, endLabel;

    @Override
    protected final View createContentView(ActivityMobileBanking theActivity) {
        View contentView = theActivity.getLayoutInflater().inflate(R.layout.cn_component_split_label, contentContainer, false);
        // Start
        startLabel = contentView.findViewById(R.id.SplitLabelComponent_Label_Start);
        startLabel.setTypeface(regularFont);
        // optString yields an empty string when "leftLabel" is missing, so the label shows
        // nothing.
        startLabel.setText(data.optString("leftLabel"));
        // End
        endLabel = contentView.findViewById(R.id.SplitLabelComponent_Label_End);
        endLabel.setTypeface(regularFont);
        String rightLabel = data.optString("rightLabel");
        // Only the end label is recolored; the start label keeps the layout's default text color.
        endLabel.setTextColor(subtitleColor);
        endLabel.setText(rightLabel);
        return contentView;
    }

    public CNSplitLabelComponent(JSONObject data) {
        super(data);
    }

    /**
     * Must be called after createContentView, since endLabel is null until then.
     */
    public final void setEndLabel(String text) {
        endLabel.setText(text);
    }

    public final void setStartLabel(String text) {
        startLabel.setText(text);
    }
}
