/*
 * Shows one list row as a split label inside a RecyclerView item. The constructor inflates the row
 * layout and keeps its frame container. Each bind rebuilds that container: it clears it, adds a
 * vertical LinearLayout, colors the frame from the "splitLabelRow" theme style, and builds a
 * CNSplitLabelComponent with left and right texts, an optional accessory icon and a divider
 * underneath. A JSONException is logged and can leave the row partly built.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSplitLabelComponent;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public class LegacyComponentViewHolder extends RecyclerView.ViewHolder {

    private static final String logTag = "Na";
    private FrameLayout container;

    public LegacyComponentViewHolder(ActivityMobileBanking activity, ViewGroup parent, boolean attachToRoot) {
        // Inflates the row layout using parent's layout params and passes the root view to the
        // private constructor, which looks up the frame.
        this(LayoutInflater.from(activity).inflate(R.layout.cn_view_holder_component, parent, attachToRoot));
    }

    private LegacyComponentViewHolder(View view) {
        super(view);
        container = view.findViewById(R.id.ViewHolderComponent);
    }

    public final void bind(ActivityMobileBanking activity, JSONObject options, CNComponentLegacy.Callback callback) {
        try {
            // Holders are reused for different rows, so the old content is removed first;
            // otherwise each rebind would stack another label below the previous one.
            container.removeAllViews();

            LinearLayout content = new LinearLayout(activity);
            content.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));

            content.setOrientation(LinearLayout.VERTICAL);

            container.addView(content);

            // Styles
            JSONObject style = ThemeUtility.getStyle("splitLabelRow", null);

            String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");
            container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

            // Build the label
            options.put("styleKey", "splitLabelRow");

            // The caller's options object is changed in place: "styleKey" is set to
            // "splitLabelRow" (replacing any earlier value) before the component reads it, and the
            // key stays there after bind returns.
            CNSplitLabelComponent splitLabel = new CNSplitLabelComponent(options);
            splitLabel.bind(activity, content, callback);

            splitLabel.setStartLabel(JsonUtility.getString(options, "leftText"));
            splitLabel.setEndLabel(JsonUtility.getString(options, "rightText"));

            // Accessory
            String accessoryName = JsonUtility.getString(options, "accessory");
            // When getString gives null for "accessory", the row has no icon; otherwise the named
            // icon is placed on the right.
            if (accessoryName != null) {
                splitLabel.setAccessoryIcon(activity, accessoryName, CNComponentLegacy.AccessoryAlignment.Right, true);
            }

            // Divider
            ComponentDividers componentDividers = new ComponentDividers(activity);
            // The divider is added to content after the label, so it comes last in the vertical
            // layout.
            componentDividers.addDivider(content);
        } catch (JSONException e) {
            Log.e(logTag, e.getMessage());
        }
    }

}
