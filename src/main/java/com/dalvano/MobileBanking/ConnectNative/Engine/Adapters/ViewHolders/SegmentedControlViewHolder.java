package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNSegmentedControl;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*
        Frame view holder that displays a segmented control.
*/

public class SegmentedControlViewHolder extends FrameViewHolder {

    /**
     * Labels log lines from this holder.
     */
    private static final String TAG2 = "Ba";


    public SegmentedControlViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {

        super(context, parent, attachToRoot);
    }



    /**
     * All colors come from the theme's navigationBar style. json is passed only to buildWithStyle.
     */
    public final void bindSegmentedControl(ActivityMobileBanking banking, JSONObject json, CNSegmentedControl.Callback callback) {

        try {

            // Get the navigation bar style
            JSONObject style = ThemeUtility.getStyle("navigationBar");
            String backgroundColor = JsonUtility.getFragmentString(style, "backgroundColor");

            // Set the background color and padding
            setBackgroundColor(ThemeUtility.parseColor(backgroundColor));
            // The control is inset 32 dp from the left and right edges of the bar and 16 dp from
            // the top and bottom.
            int horizontalPadding = DialogHelper.dpToPixels(banking, 32);
            int verticalPadding = DialogHelper.dpToPixels(banking, 16);

            container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            // Elevate
            elevate();

            // Control style: the navigation bar's icon color as foreground, its background color as font color

            JSONObject controlStyle = new JSONObject();

            // If the color is null, org.json's put removes the key, so controlStyle then has no
            // foregroundColor.
            controlStyle.put("foregroundColor", JsonUtility.getFragmentString(style, "iconColor"));
            controlStyle.put("fontColor", backgroundColor);

            // Build and add the control to the item view
            CNSegmentedControl segmentedControl = new CNSegmentedControl(callback);

            // The control is added to container, the same view that was padded above.
            segmentedControl.buildWithStyle(banking, container, json, controlStyle);

        } catch (JSONException e) {

            // A JSON error is only logged. The background, padding and elevation set above remain.
            AppLogger.logErrorWithTag(TAG2, e.getMessage());
        }
    }
}
