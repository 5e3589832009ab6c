/*
 * Builds a row around a CNImageLabel inside a new vertical LinearLayout each time bind runs. The
 * row shows the label text, an image if one is given, and a right-aligned accessory icon if one is
 * given, followed by a divider. The style is always "labelImageRow": the container's background is
 * read from it, and the key is written into the component before the label is built. A
 * JSONException is caught and logged.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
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
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNImageLabel;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

public class LabelImageRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Log tag used in bind's exception handler.
     */
    private static final String TAG = "F";
    private FrameLayout container;

    public LabelImageRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(
                        R.layout.cn_view_holder_component,
                        parent,
                        attachToRoot
        ));
    }

    public final void bind(
            final ActivityMobileBanking activity,
            final JSONObject component,
            final CNComponentLegacy.Callback callback) {

        try {
            // Attach the label to the container.
            container.removeAllViews();
            // The row layout spans the full width and wraps its height; an earlier removeAllViews
            // keeps reused holders from showing two rows.
            final LinearLayout rowLayout = new LinearLayout(activity);
            rowLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ));
            rowLayout.setOrientation(LinearLayout.VERTICAL);
            container.addView(rowLayout);

            // Background color
            final JSONObject style = ThemeUtility.getStyle("labelImageRow");
            final String backgroundColorString = JsonUtility.getFragmentString(style, "backgroundColor");
            container.setBackgroundColor(ThemeUtility.parseColor(backgroundColorString));
            // This changes the caller's JSONObject, and must happen before CNImageLabel is created
            // so the label reads this style key.
            component.put("styleKey", "labelImageRow");

            final CNImageLabel label = new CNImageLabel(component);
            label.bind(activity, rowLayout, callback);
            String labelString = JsonUtility.getString(component, "label");
            label.setText(labelString);
            String imageString = JsonUtility.getString(component, "image");
            // The image and the accessory are each applied only when their key gives a non-null
            // string.
            if(imageString != null)
            {
                label.setImage(activity, imageString);
            }
            String accessoryString = JsonUtility.getString(component, "accessory");
            if(accessoryString != null)
            {
                label.setAccessoryIcon(activity, accessoryString, CNComponentLegacy.AccessoryAlignment.Right, true);
            }

            // Add the divider.
            final ComponentDividers componentDividers = new ComponentDividers(activity);
            // The divider goes inside rowLayout, below the label.
            componentDividers.addDivider(rowLayout);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private LabelImageRowViewHolder(final View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ViewHolderComponent);
    }
}
