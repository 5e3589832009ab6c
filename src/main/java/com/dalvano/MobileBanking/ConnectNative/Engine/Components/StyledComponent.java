/*
 * Base for components built from a JSON definition and a theme style. render resolves the style
 * named by the definition's styleKey, copies it, merges in the muted or warning variations the
 * definition asks for, and caches typefaces and four colors in fields. It then asks the subclass's
 * createView for the view and adds that view to the container. Subclasses read the protected style
 * and color fields inside createView, so the style has to be applied before the view is built.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StyledComponent {

    private static final String TAG = "c";

    // Properties

    protected JSONObject definition;
    /**
     * Mutable copy of the theme style with the selected variations merged in; it stays null until
     * applyStyle runs.
     */
    protected JSONObject style;

    /**
     * Root view returned by createView; it is null until render runs, so setMargins only works
     * afterwards.
     */
    protected View view;

    /**
     * The four colors are parsed from the merged style in applyStyle.
     */
    protected int foregroundColor;
    protected int backgroundColor;
    protected int fontColor;
    protected int iconColor;

    private Typeface regularTypeface;
    private Typeface semiBoldTypeface;

    // Initializers

    public StyledComponent(JSONObject definition) {
        this.definition = definition;
    }

    protected void render(ActivityMobileBanking activityMobileBanking, ViewGroup viewGroup) {
        // 1. Apply configured style.
        String configuredStyleKey = (this.definition != null ? this.definition.optString("styleKey") : null);
        // The style is applied before createView so the subclass already sees the resolved colors
        // and typefaces.
        applyStyleKey(activityMobileBanking, configuredStyleKey);

        // 2. Build main view.
        view = createView(activityMobileBanking, viewGroup);

        // 3. Add view.
        viewGroup.addView(view);
    }

    // Style

    private void applyStyleKey(Context context, String styleKey) {
        JSONObject style = ThemeUtility.getStyle(styleKey);
        applyStyle(context, style);
    }

    protected void applyStyle(Context context, JSONObject style) {
        try {
            // Copy read-only provided style into localized, mutable style.
            this.style = JsonUtility.copyJson(style);

            // Check for variations; a variation is removed from the style and merged over it.
            if (definition != null && definition.optBoolean("isMuted") && style.has("muted")) {
                // The flag is checked against the original style, but the variation object is
                // taken from the copy and removed before merging, so it does not stay nested in
                // the result. For example, {fontColor:A, muted:{fontColor:B}} with isMuted set
                // becomes {fontColor:B}.
                JSONObject devValueJson = this.style.optJSONObject("muted");
                this.style.remove("muted");
                this.style = JsonUtility.mergeJson(this.style, devValueJson);
            }
            // Warning is merged after muted, so when both flags are set, warning's values win for
            // any key the two share.
            if (definition != null && definition.optBoolean("isWarning") && style.has("warning")) {
                JSONObject devValueJson = this.style.optJSONObject("warning");
                this.style.remove("warning");
                this.style = JsonUtility.mergeJson(this.style, devValueJson);
            }

            this.regularTypeface = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);
            this.semiBoldTypeface = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.SemiBold);

            this.backgroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(this.style, "backgroundColor"));
            this.foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(this.style, "foregroundColor"));
            this.fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(this.style, "fontColor"));
            this.iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(this.style, "iconColor"));
        } catch (JSONException e) {
            // A JSONException is only logged: fields set before the failure keep their new values,
            // the rest keep their previous ones, and render still goes on to createView.
            AppLogger.logErrorWithTag(StyledComponent.TAG, e.getMessage());
        }
    }

    public final void setMargins(int left, int top, int right, int bottom) {
        // The cast requires render to have run and the container to supply margin-capable layout
        // params. The margins are changed in place and no relayout is requested here.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.setMargins(left, top, right, bottom);
    }

    /**
     * The subclass builds and returns its view here but must not add it to the container, because
     * render adds it, and a view that already has a parent makes addView throw.
     */
    protected abstract View createView(ActivityMobileBanking activityMobileBanking, ViewGroup containerView);
}
