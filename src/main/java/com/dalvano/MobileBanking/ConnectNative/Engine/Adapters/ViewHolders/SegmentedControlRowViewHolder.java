/*
 * Row with a text label and a segmented control placed inside a frame. The constructor finds the
 * row container, the label and the frame. bind themes the row from the style chosen by "styleKey"
 * and "styles", sets the label from "text", and builds a new CNSegmentedControl into the frame
 * with the caller's callback. setMargins adjusts the container's margins separately from bind.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNSegmentedControl;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class SegmentedControlRowViewHolder extends RecyclerView.ViewHolder {

    private ViewGroup container;
    private TextView label;
    private FrameLayout segmentedControl;
    private Typeface typeface;

    private SegmentedControlRowViewHolder (View view) {
        super(view);

        container = view.findViewById(R.id.SegmentedControlRow);
        label = view.findViewById(R.id.SegmentedControlRow_Label);
        segmentedControl = view.findViewById(R.id.SegmentedControlRow_SegmentedControl);
    }

    public SegmentedControlRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.cn_template_segmented_control_row, parent, attachToRoot));
    }

    public final void bind(ActivityMobileBanking activity, JSONObject options, CNSegmentedControl.Callback callback) {
        String styleKey = JsonUtility.getString(options, "styleKey");
        JSONObject styles = options.optJSONObject("styles");
        JSONObject style = ThemeUtility.getStyle(styleKey, styles);

        // Resolved once per holder. A recycled row keeps the font from its first bind.
        if (typeface == null) typeface = FontResolver.getTypeface(activity, style.optString("fontFamily"), null);

        String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
        container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        String fontColor = JsonUtility.getFragmentString(style, "fontColor");
        int fontColorValue = ThemeUtility.parseColor(fontColor);

        // optString returns an empty string when "text" is absent, so the label shows blank
        // instead of failing.
        label.setText(options.optString("text"));
        label.setTypeface(typeface);
        label.setTextColor(fontColorValue);

        // A new component is created on each bind and given the frame and the full options to
        // build from.
        CNSegmentedControl segmentedControlComponent = new CNSegmentedControl(callback);
        segmentedControlComponent.build(activity, segmentedControl, options);
    }

    /**
     * The margins are written into the container's existing params object, so they take effect on
     * the next layout pass. The cast requires the container's params to be
     * LinearLayout.LayoutParams.
     */
    public final void setMargins(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
    }

}
