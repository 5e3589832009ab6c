/*
 * Lays out a stack container's children from a JSON definition. renderComponent builds the child
 * list, either by resolving an explicit "items" array against the inherited secondaryJson or by
 * stamping an "itemTemplate" over each entry of a data array found there, and hands the list to
 * addVerticalChildren. renderComponentAt wraps a single child in a full-width FrameLayout with
 * position-dependent margins and adds that wrapper to the parent.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HorizontalStackComponent extends CNStackComponent {
    // The logger tag
    private final static String TAG = "o";

    public HorizontalStackComponent(JSONObject topComponent, JSONObject data) {
        super(topComponent, data, new JSONObject());
    }

    @Override
    protected void renderComponent(ActivityMobileBanking activity, ViewGroup parentViewGroup, JSONObject component) {
        // Inherited margin and style are recomputed on every render from the current resources and
        // the component's styleKey.
        margin = (int) activity.getResources().getDimension(R.dimen.marginXXSmall);
        styleJson = ThemeUtility.getStyle(component.optString("styleKey"));

        // optJSONArray returns the array held inside component itself, so the removals and
        // replacements in the else branch change the definition in place.
        JSONArray childTopComponents = component.optJSONArray("items");
        // No explicit items: children come from itemTemplate and the data array; if either is
        // missing the stack renders with no children.
        if (childTopComponents == null) {
            childTopComponents = new JSONArray();
            JSONObject itemTemplate = component.optJSONObject("itemTemplate");
            if (itemTemplate != null) {
                JSONArray data = ParserUtility.resolveValue(component.optString("dataSource"), secondaryJson, JSONArray.class);
                if (data != null) {
                    for (int i = 0; i < data.length(); i++) {
                        try {
                            // Each data entry is the template's context; an entry that fails to
                            // resolve is logged and skipped so later entries still render.
                            // Children built this way are not filtered by showIf.
                            JSONObject templatedChildTopComponent = ParserUtility.resolveTemplate(itemTemplate, data.optJSONObject(i));
                            childTopComponents.put(templatedChildTopComponent);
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
                    // Example: items [A, B, C] with B resolving showIf false; at i = 1 B is
                    // removed, the array becomes [A, C], i drops to 0 and the loop increment lands
                    // on C, so no child is skipped.
                    if (resolvedChild.has("showIf") && !resolvedChild.optBoolean("showIf")) {
                        childTopComponents.remove(i);
                        i--;
                        continue;
                    }

                    if ( !(resolvedChild.has("items") || resolvedChild.has("itemTemplate")) )
                        childTopComponents.put(i, resolvedChild);
                } catch (JSONException ex) {
                    // A resolution failure only logs; that child stays in the list in its original
                    // unresolved form.
                    AppLogger.logError(ex.getMessage());
                }
            }
        }

        // Reached on both paths, including with an empty list.
        addVerticalChildren(activity, parentViewGroup, component, childTopComponents);
    }

    public HorizontalStackComponent(JSONObject topComponent, JSONObject data, JSONObject theme) {
        super(topComponent, data, theme, new ArrayList<>());
    }

    public HorizontalStackComponent(JSONObject topComponent, JSONObject data, JSONObject theme, ArrayList<Object> buttonComponents) {
        super(topComponent, data, theme, buttonComponents);
    }

    @Override
    protected void renderComponentAt(ActivityMobileBanking activity, ViewGroup parentViewGroup, JSONObject component, int index) {
        FrameLayout frameLayout = new FrameLayout(activity);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);
        setMargins(frameLayout, 0, index, 0, index);

        // The last argument is false only for the first child (index 0) and true for every later
        // one.
        addComponent(activity, frameLayout, component, (index > 0));

        // The parent receives the wrapper, not the child, so the layout params and margins set
        // above govern the child's placement.
        parentViewGroup.addView(frameLayout);
    }
}
