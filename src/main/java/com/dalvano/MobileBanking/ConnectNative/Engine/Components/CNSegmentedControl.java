/*
 * Builds a horizontal segmented control from the "segments" array of a JSON definition.
 * buildWithStyle resolves colors and corner drawables, inflates the control into the container and
 * posts a SegmentedControlPopulator. Posting means segments are added after the container can have
 * a measured width. addSegment gives each segment an equal share of that width and tags it with a
 * PositionType, which picks its start, middle or end drawable. The selected and unselected styles
 * swap that drawable and recolor the segment's text, and Callback receives the chosen segment
 * index.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.CNFragmentTransfers;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class CNSegmentedControl {
    private static final String TAG = CNFragmentTransfers.class.getSimpleName();
    Callback callback;
    /**
     * The row holding the segment views; refreshSelection walks its children.
     */
    LinearLayout segmentsLayout;
    private Typeface typeface;
    private int selectedTextColor;
    private int unselectedTextColor;
    private Drawable startNormal;
    private Drawable startSelected;
    private Drawable midNormal;
    private Drawable midSelected;
    private Drawable endNormal;
    private Drawable endSelected;

    public CNSegmentedControl(Callback callback) {
        super();
        this.callback = callback;
    }

    /**
     * The segment's tag must be the PositionType set in addSegment; switching on a null tag
     * throws.
     */
    private void applyUnselectedStyle(LinearLayout segmentLayout) {
        int labelIndex;
        segmentLayout.setSelected(false);
        switch ((PositionType) segmentLayout.getTag()) {
            case Start:
                segmentLayout.setBackground(startNormal);
                break;
            case Middle:
                segmentLayout.setBackground(midNormal);
                break;
            case End:
                segmentLayout.setBackground(endNormal);
                break;
        }
        // Each child is cast to TextView, which holds because addSegment adds only TextViews.
        for (labelIndex = 0; labelIndex < segmentLayout.getChildCount(); labelIndex++)
            ((TextView) segmentLayout.getChildAt(labelIndex)).setTextColor(unselectedTextColor);
    }

    public final void build(ActivityMobileBanking appActivity, ViewGroup containerView,
                            JSONObject definition) {
        buildWithStyle(appActivity, containerView, definition, null);
    }

    public final void buildWithStyle(ActivityMobileBanking appActivity,
                                     ViewGroup containerView,
                                     JSONObject definition, JSONObject style) {
        LayoutInflater inflater;
        JSONArray segmentsJSON;
        View innerView;

        applyStyle(appActivity, style);
        segmentsJSON = definition.optJSONArray("segments");
        // A wrap-content container is widened to match its parent so the segments have a width to
        // share; the container must already have layout params.
        if (containerView.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT)
            containerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        inflater = appActivity.getLayoutInflater();
        // With attachToRoot true, inflate returns the container itself, so the lookup searches the
        // container.
        innerView = inflater.inflate(R.layout.cn_widget_segmented_control, containerView, true);
        segmentsLayout = innerView.findViewById(R.id.SegmentedControl);
        segmentsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Segments are added in a posted task because addSegment divides the container's measured
        // width, which is 0 until the view has been measured.
        segmentsLayout.post(new SegmentedControlPopulator(this, segmentsJSON, appActivity));
    }

    private void applyStyle(Context context, JSONObject style) {
        int backgroundColor;
        int foregroundColor;
        int fontColor;
        Resources resources;

        // Without an explicit style, the theme's "segmentedControls" style is used.
        if (style == null)
            style = ThemeUtility.getStyle("segmentedControls");
        // The typeface is resolved once and kept across later builds.
        if (typeface == null)
            typeface = FontResolver.getTypeface(context, style.optString("fontFamily"), null);
        backgroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "backgroundColor"));
        foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "foregroundColor"));
        fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "fontColor"));
        // Roles swap on selection: a selected segment shows fontColor text on a foregroundColor
        // fill, and an unselected one shows foregroundColor text on a backgroundColor fill.
        selectedTextColor = fontColor;
        unselectedTextColor = foregroundColor;
        resources = context.getResources();
        // Each drawable is mutated so its tint does not reach other users of the same shape
        // resource.
        startNormal = resources.getDrawable(R.drawable.shape_segment_start).mutate();
        startNormal.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        midNormal = resources.getDrawable(R.drawable.shape_segment_mid).mutate();
        midNormal.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        endNormal = resources.getDrawable(R.drawable.shape_segment_end).mutate();
        endNormal.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        startSelected = resources.getDrawable(R.drawable.shape_segment_start_selected).mutate();
        startSelected.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_ATOP);
        midSelected = resources.getDrawable(R.drawable.shape_segment_mid_selected).mutate();
        midSelected.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_ATOP);
        endSelected = resources.getDrawable(R.drawable.shape_segment_end_selected).mutate();
        endSelected.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_ATOP);
    }

    final void addSegment(Context context, ViewGroup containerView,
                          JSONObject segmentJSON, int index,
                          PositionType position, int count) {
        LayoutParams layoutParams;
        TextView segmentText;
        int segmentWidth;
        LinearLayout segmentLayout;
        int padding;
        String labelText;

        // Each segment gets an equal share of the width minus 32dp, so count must be at least 1.
        // Example: 1080px wide at 3x density with 3 segments gives (1080 - 96) / 3 = 328px;
        // integer division drops any remainder.
        segmentWidth = (containerView.getMeasuredWidth() - DialogHelper.dpToPixels(context, 32)) / count;
        segmentLayout = new LinearLayout(context);
        layoutParams = new LayoutParams(segmentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        segmentLayout.setLayoutParams(layoutParams);
        segmentLayout.setOrientation(LinearLayout.VERTICAL);
        segmentLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The PositionType tag is what the selected and unselected styles switch on.
        segmentLayout.setTag(position);
        segmentText = new TextView(context);
        segmentText.setText(segmentJSON.optString("text"));
        segmentText.setGravity(Gravity.CENTER_HORIZONTAL);
        segmentText.setTypeface(typeface);
        segmentLayout.addView(segmentText);
        // An optional "label" adds a second, smaller line: 12sp with 4dp of top padding.
        if (segmentJSON.has("label")) {
            segmentText = new TextView(context);
            segmentText.setGravity(Gravity.CENTER_HORIZONTAL);
            padding = DialogHelper.dpToPixels(context, 4);
            segmentText.setPadding(0, padding, 0, 0);
            labelText = segmentJSON.optString("label");
            segmentText.setText(labelText);
            segmentText.setTypeface(typeface);
            segmentText.setTextSize(12.0F);
            segmentLayout.addView(segmentText);
        }
        // The listener is given the segment and its index, which is the number passed on to
        // Callback.
        segmentLayout.setOnClickListener(new SegmentedControlItemClickListener(this, segmentLayout, index));
        // Nothing limits "isDefault" to one segment; each flagged segment starts selected.
        if (segmentJSON.optBoolean("isDefault"))
            applySelectedStyle(segmentLayout);
        else
            applyUnselectedStyle(segmentLayout);
        // once the last segment is laid out, the segment heights are evened out
        if (index == count - 1)
            segmentLayout.post(new ChildHeightEqualizer(this, containerView));
        containerView.addView(segmentLayout);
    }

    final void applySelectedStyle(LinearLayout segmentLayout) {
        int labelIndex;

        segmentLayout.setSelected(true);
        switch ((PositionType) segmentLayout.getTag()) {
            case Start:
                segmentLayout.setBackground(startSelected);
                break;
            case Middle:
                segmentLayout.setBackground(midSelected);
                break;
            case End:
                segmentLayout.setBackground(endSelected);
                break;
        }
        for (labelIndex = 0; labelIndex < segmentLayout.getChildCount(); labelIndex++)
            ((TextView) segmentLayout.getChildAt(labelIndex)).setTextColor(selectedTextColor);
    }

    public final void refreshSelection() {
        int segmentIndex;
        LinearLayout linearLayout;

        // Only clears styling: every selected segment becomes unselected, and none is selected
        // here. It needs the segments already added by the posted populator.
        for (segmentIndex = 0; segmentIndex < segmentsLayout.getChildCount(); segmentIndex++) {
            linearLayout = (LinearLayout) segmentsLayout.getChildAt(segmentIndex);
            if (linearLayout.isSelected())
                applyUnselectedStyle(linearLayout);
        }
    }

    public interface Callback {
        /**
         * Receives the index of the chosen segment, counted from 0 in the order of the "segments"
         * array.
         */
        void onSegmentSelected(int itemIndex);
    }

    /**
     * Picks which corner shape a segment uses: rounded start, square middle or rounded end.
     */
    enum PositionType {
        Start, Middle, End
    }
}
