/*
 * Builds a row of four text labels whose text comes from the data's `label`, `secondaryLabel`,
 * `tertiaryLabel` and `quaternaryLabel` keys. `applyStyle` fills the four color fields only for
 * the style named `splitsublabelrow` (matched in any letter case), using the style's `title`,
 * `subtitle`, `subtitle2` and `subtitle3` colors. For any other style the fields stay 0, which as
 * an Android color int is fully transparent. The colors only take effect if `applyStyle` runs
 * before `createContent`, which applies them along with the regular font and the text. Once the
 * views exist, callers can change each label's size, color or tag background, choosing the label
 * with `LabelType`.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNQuadLabelSplitRow extends CNRowComponent {

    /**
     * Chooses which of the four labels a setter acts on.
     */
    public enum LabelType {
        Label,
        SecondaryLabel,
        TertiaryLabel,
        QuaternaryLabel
    }

    /**
     * Null until `createContent` runs, so calling the public setters earlier throws a
     * `NullPointerException`.
     */
    private TextView labelView;
    private TextView secondaryLabelView;
    private TextView tertiaryLabelView;
    private TextView quaternaryLabelView;

    private int labelColor;
    private int secondaryLabelColor;
    private int tertiaryLabelColor;
    private int quaternaryLabelColor;

    public CNQuadLabelSplitRow(JSONObject data) { super(data); }

    @Override
    protected final void applyStyle(Context context, String style) {
        super.applyStyle(context, style);

        // A null style is treated as an empty string and reaches `default`. Lower-casing lets a
        // value such as "SplitSubLabelRow" match. `styleJson` is read only after the base call has
        // run.
        switch ((style != null ? style : "").toLowerCase()) {
            case "splitsublabelrow":
                labelColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "title"));
                secondaryLabelColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "subtitle"));
                tertiaryLabelColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "subtitle2"));
                quaternaryLabelColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "subtitle3"));

                break;
            default:
                break;
        }
    }

    @Override
    protected final View createContent(ActivityMobileBanking context) {
        View layout = context.getLayoutInflater().inflate(R.layout.cn_component_content_quad_label_split_row, contentLayout, false);

        labelView = layout.findViewById(R.id.QuadLabelSplitRow_Label);
        labelView.setTypeface(regularFont);
        // A missing key gives an empty string, so the label shows no text.
        labelView.setText(data.optString("label"));
        labelView.setTextColor(labelColor);

        secondaryLabelView = layout.findViewById(R.id.QuadLabelSplitRow_SecondaryLabel);
        secondaryLabelView.setTypeface(regularFont);
        secondaryLabelView.setText(data.optString("secondaryLabel"));
        secondaryLabelView.setTextColor(secondaryLabelColor);

        tertiaryLabelView = layout.findViewById(R.id.QuadLabelSplitRow_TertiaryLabel);
        tertiaryLabelView.setTypeface(regularFont);
        tertiaryLabelView.setText(data.optString("tertiaryLabel"));
        tertiaryLabelView.setTextColor(tertiaryLabelColor);

        quaternaryLabelView = layout.findViewById(R.id.QuadLabelSplitRow_QuaternaryLabel);
        quaternaryLabelView.setTypeface(regularFont);
        quaternaryLabelView.setText(data.optString("quaternaryLabel"));
        quaternaryLabelView.setTextColor(quaternaryLabelColor);

        return layout;
    }

    /**
     * Left empty: this row has no accessory icon to populate.
     */
    @Override
    protected void populate(ActivityMobileBanking context) { }

    /**
     * Sizes are raw pixels, not scaled units. Passing 42f gives 42 pixels whatever the user's font
     * scale, so a caller with a size in sp must convert it first.
     */
    public final void setLabelTextSize(LabelType labelType, float textSize) {
        switch (labelType) {
            case Label:
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                break;
            case SecondaryLabel:
                secondaryLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                break;
            case TertiaryLabel:
                tertiaryLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                break;
            case QuaternaryLabel:
                quaternaryLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                break;
        }
    }

    public final void setLabelTextColor(LabelType labelType, int textColor) {
        switch (labelType) {
            case Label:
                labelView.setTextColor(textColor);
                break;
            case SecondaryLabel:
                secondaryLabelView.setTextColor(textColor);
                break;
            case TertiaryLabel:
                tertiaryLabelView.setTextColor(textColor);
                break;
            case QuaternaryLabel:
                quaternaryLabelView.setTextColor(textColor);
                break;
        }
    }

    /**
     * Turns the chosen label into a tag: a rounded gray background, with 6dp converted to pixels
     * added to the left and right padding while the top and bottom padding are kept. `mutate`
     * gives this drawable its own state, so recoloring it does not change other users of the same
     * resource. The cast requires the resource to be a `GradientDrawable`.
     */
    public final void applyTagStyle(Context context, LabelType labelType) {
        int padding = DialogHelper.dpToPixels(context, 6);

        GradientDrawable backgroundDrawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.rounded_corners_tag).mutate();

        int tagColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("grayColor1"));
        backgroundDrawable.setColor(tagColor);
        // The 2-pixel stroke uses the fill color, so the tag shows no separate border.
        backgroundDrawable.setStroke(2, tagColor);

        switch (labelType) {
            case Label:
                labelView.setBackground(backgroundDrawable);
                labelView.setPadding(padding, labelView.getPaddingTop(), padding, labelView.getPaddingBottom());
                break;
            case SecondaryLabel:
                secondaryLabelView.setBackground(backgroundDrawable);
                secondaryLabelView.setPadding(padding, secondaryLabelView.getPaddingTop(), padding, secondaryLabelView.getPaddingBottom());
                break;
            case TertiaryLabel:
                tertiaryLabelView.setBackground(backgroundDrawable);
                tertiaryLabelView.setPadding(padding, tertiaryLabelView.getPaddingTop(), padding, tertiaryLabelView.getPaddingBottom());
                break;
            case QuaternaryLabel:
                quaternaryLabelView.setBackground(backgroundDrawable);
                quaternaryLabelView.setPadding(padding, quaternaryLabelView.getPaddingTop(), padding, quaternaryLabelView.getPaddingBottom());
                break;
        }
    }
}
