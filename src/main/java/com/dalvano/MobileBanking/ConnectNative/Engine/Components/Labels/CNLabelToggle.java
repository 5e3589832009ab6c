/*
 * A label that switches its text between an active and an inactive state each time it is clicked.
 * `createView` reads the `action` object and installs a `CNLabelToggleCallback` as the label's
 * click callback before the base view is built, so the base class makes the label clickable. Each
 * click calls `toggle` and then reports the new state to the `Callback` stored by `bind`.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ActivityMobileBanking;

import org.json.JSONObject;

public class CNLabelToggle extends CNLabel {

    public interface Callback { void onToggled(boolean isActive); }

    boolean active;

    private JSONObject activeState;
    private JSONObject inactiveState;

    Callback toggleCallback;

    public CNLabelToggle(JSONObject data) { super(data); }

    /**
     * Calls `render` directly because the base `bind` expects a `CNLabel.Callback`. The click
     * callback is installed later, in `createView`.
     */
    public void bind(ActivityMobileBanking context, ViewGroup parent, Callback callback) {
        this.toggleCallback = callback;
        super.render(context, parent);
    }

    @Override
    protected final View createView(ActivityMobileBanking context, ViewGroup parent) {
        JSONObject action = definition.optJSONObject("action");

        // Without an `action` object no click callback is installed, so the label stays static.
        if (action != null) {
            activeState = action.optJSONObject("activeState");
            inactiveState = action.optJSONObject("inactiveState");
            active = action.optBoolean("isActive");

            callback = new CNLabelToggleCallback(this);
        }

        return super.createView(context, parent);
    }

    /**
     * Flips the state, then shows the text of the new state. The first display uses the
     * definition's `text`, so with `isActive` false the first click shows the `activeState` text.
     * Both state objects must exist.
     */
    final void toggle() {
        active = !active;

        if (active) {
            String text = activeState.optString("text");
            textView.setText(text);
        } else {
            String text = inactiveState.optString("text");
            textView.setText(text);
        }
    }
}
