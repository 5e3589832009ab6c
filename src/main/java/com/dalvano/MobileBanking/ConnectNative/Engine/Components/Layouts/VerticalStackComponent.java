/*
 * Lays out a stack container's children from a JSON definition. renderComponent gathers the
 * children from an explicit "items" array or from an "itemTemplate" applied to each entry of a
 * data array, resolving both against the inherited secondaryJson, then hands the list to
 * addHorizontalChildren. renderComponentAt places one child inside a weighted FrameLayout with
 * position-dependent margins and appends that wrapper to the parent.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerticalStackComponent extends CNStackComponent {
    private final static String TAG = "a";

    public VerticalStackComponent(JSONObject topComponent, JSONObject data, JSONObject theme, ArrayList<Object> componentRefs) {
        super(topComponent, data, theme, componentRefs);
    }

    @Override
    protected void renderComponent(ActivityMobileBanking activity, ViewGroup parentViewGroup, JSONObject component) {
        // Inherited margin and style are reset on each render, before any child is added.
        margin = (int) activity.getResources().getDimension(R.dimen.marginXXSmall);
        styleJson = ThemeUtility.getStyle(component.optString("styleKey"));

        // The array returned is the one stored in component, so edits below alter the component
        // definition itself.
        JSONArray childTopComponents = component.optJSONArray("items");
        if (childTopComponents == null) {
            childTopComponents = new JSONArray();
            JSONObject itemTemplate = component.optJSONObject("itemTemplate");
            if (itemTemplate != null) {
                // dataSource is resolved against secondaryJson; when it yields null, or there is
                // no itemTemplate, the child list stays empty.
                JSONArray data = ParserUtility.resolveValue(component.optString("dataSource"), secondaryJson, JSONArray.class);
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            // Each data entry becomes the template context; a failing entry is
                            // logged and left out, and these children bypass the showIf check.
                            JSONObject templatedComponent = ParserUtility.resolveTemplate(itemTemplate, data.optJSONObject(i));
                            childTopComponents.put(templatedComponent);
                        } catch (JSONException ex) {
                            AppLogger.logErrorWithTag(TAG, ex.getMessage());
                        }
                    }
                }
            }
        } else {
            // Hidden children are dropped; nested containers keep their unresolved definition
            for (int i = 0; i < childTopComponents.length(); i++) {
                try {
                    JSONObject childTopComponent = childTopComponents.optJSONObject(i);
                    JSONObject resolvedChild = ParserUtility.resolveTemplate(childTopComponent, secondaryJson);
                    // Example: items [X, Y, Z] with X resolving showIf false; at i = 0 X is
                    // removed, leaving [Y, Z], i becomes -1 and the increment returns it to 0,
                    // which now holds Y.
                    if (resolvedChild.has("showIf") && !resolvedChild.optBoolean("showIf")) {
                        childTopComponents.remove(i);
                        i--;
                        continue;
                    }

                    if ( !(resolvedChild.has("items") || resolvedChild.has("itemTemplate")) )
                        childTopComponents.put(i, resolvedChild);
                } catch (JSONException ex) {
                    // On failure the child is logged and kept unresolved, neither removed nor
                    // replaced.
                    AppLogger.logError(ex.getMessage());
                }
            }
        }

        // Called whether or not any children were found.
        addHorizontalChildren(activity, parentViewGroup, component, childTopComponents);
    }

    @Override
    protected void renderComponentAt(ActivityMobileBanking activity, ViewGroup parentViewGroup, JSONObject component, int index) {
        FrameLayout frameLayout = new FrameLayout(activity);
        // Weight 1.0f asks a LinearLayout parent to share spare space equally among siblings with
        // the same weight.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        frameLayout.setLayoutParams(layoutParams);
        setMargins(frameLayout, index, 0, index, 0);

        // Every child here gets false as the last argument, whereas the horizontal stack passes
        // true for all but its first child.
        addComponent(activity, frameLayout, component, false);

        parentViewGroup.addView(frameLayout);
    }
}
