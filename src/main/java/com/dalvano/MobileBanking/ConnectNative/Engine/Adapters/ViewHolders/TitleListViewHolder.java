package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSubLabelComponent;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
        Custom view holder that contains a list of label/sublabel pairs from a JSON payload.
 */

public class TitleListViewHolder extends LinearViewHolder {

    public TitleListViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {

        super(context, parent, 1, attachToRoot);
    }


    /**
     * The container is cleared first, so each call leaves exactly one full set of rows.
     */
    public void bindTitles(ActivityMobileBanking banking, JSONObject json) {

        try {
            // Get the style
            String styleKey = JsonUtility.getString(json, "styleKey");
            // The style is read before styleKey is overwritten below, so the container uses the
            // payload's own style.
            JSONObject style = ThemeUtility.getStyle(styleKey, json.optJSONObject("styles"));

            // Set the background color
            String bkgdColor = JsonUtility.getFragmentString(style, "backgroundColor");

            if (bkgdColor != null) {
                container.setBackgroundColor(Color.parseColor(bkgdColor));
            }

            // Elevate the container
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setElevation exists only from Lollipop, so older devices get no shadow.
                container.setElevation(4);
            }

            // Set the top and bottom margin
            setMargins(0, DialogHelper.dpToPixels(banking, 24), 0, DialogHelper.dpToPixels(banking, 24));

            // Modify the styleKey for sub-label component
            JSONObject subJson = new JSONObject(json.toString());
            subJson.put("styleKey", "AlexMadeMe");
            // These puts change a copy of the caller's JSON object. Every CNSubLabelComponent below
            // is built from that same changed, inverted copy.
            subJson.put("isInverted", true);

            // Bind each label/sublabel pair
            JSONArray jsonArray = json.optJSONArray("titles");
            // An empty titles array adds no rows and no dividers.
            int numItems = jsonArray.length();

            container.removeAllViews();
            for (int i = 0; i < numItems; i++) {
                // Instantiate the component
                CNSubLabelComponent component = new CNSubLabelComponent(subJson);

                // Create a frame layout to house the label/sublabel
                FrameLayout frameLayout = new FrameLayout(banking);
                // An 8 dp left inset for each label/sublabel frame.
                frameLayout.setPadding(DialogHelper.dpToPixels(banking, 8), 0, 0, 0);

                // Bind the view
                JSONObject item = jsonArray.optJSONObject(i);
                component.bind(banking, frameLayout, null);
                // A missing title or subtitle key gives an empty string, not an error.
                component.setTitle(item.optString("title"));
                component.setSubtitle(item.optString("subtitle"));

                // Add the frame layout to the container view
                container.addView(frameLayout);

                // Dividers go only between rows, so n titles give n - 1 dividers. For example, 3
                // titles give 2 dividers.
                if (i < numItems - 1) {
                    // Add divider
                    ComponentDividers divider = new ComponentDividers(banking);
                    divider.addDivider(container);
                }
            }

        } catch (JSONException e) {
            // A JSON error is only logged. Any rows added before it stay in the container.
            AppLogger.logError(e.getMessage());
        }
    }
}
