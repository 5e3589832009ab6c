/*
 * Row holder that renders a JSON component as a sub-label. bind looks up the component's style by
 * styleKey and paints the row background. It then creates a CNSubLabelComponent inside the
 * inherited container and sets its accessory text, right-aligned, in the style's foreground color.
 * Clicks reach the caller's Callback through SubLabelCallbackAdapter, and setSubtitle updates the
 * label from the latest bind.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNSubLabelComponent;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.json.JSONObject;

public class SubLabelRowViewHolder extends FrameViewHolder
{
    private CNSubLabelComponent label;

    public SubLabelRowViewHolder(Context context, ViewGroup parent, boolean attachToRoot)
    {
        super(context, parent, attachToRoot);
    }

    /**
     * Receives the sub-label's two kinds of click, and bind accepts null for it.
     */
    public interface Callback
    {
        void onContentClicked();
        void onAccessoryClicked();
    }

    public void bind(ActivityMobileBanking activity, JSONObject component, final Callback callback)
    {
        JSONObject style = ThemeUtility.getStyle(component.optString("styleKey"));

        setBackgroundColor(ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "backgroundColor")));

        String foregroundColor = JsonUtility.getFragmentString(style, "foregroundColor");

        // label is only assigned here, so setSubtitle needs a prior bind. Each bind replaces the
        // label, and setSubtitle then acts on the newest one.
        label = new CNSubLabelComponent(component);
        label.bind(activity, container, new SubLabelCallbackAdapter(this, callback));

        label.setAccessoryText(activity, component.optString("accessory"), ThemeUtility.parseColor(foregroundColor), CNComponentLegacy.AccessoryAlignment.Right, true);
    }

    /**
     * Changes only the subtitle of the current label. Style and accessory text stay as bind set
     * them.
     */
    public final void setSubtitle(String subtitle)
    {
        label.setSubtitle(subtitle);
    }
}
