/*
 * Handles clicks on the right half of CNDoubleButtonSplitRow by dispatching on the runtime type of
 * the action captured at bind time.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.net.Uri;
import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

import org.json.JSONObject;

class SplitRowSecondaryClickListener implements View.OnClickListener {
    final CNDoubleButtonSplitRow row;
    final Object action;
    final ActivityMobileBanking banking;

    SplitRowSecondaryClickListener(CNDoubleButtonSplitRow row, Object action, ActivityMobileBanking banking) {
        this.row = row;
        this.action = action;
        this.banking = banking;
    }

    @Override
    public void onClick(View v) {
        // A JSON action goes to onSecondaryAction; a String is parsed as a URI and navigated to;
        // null or any other type does nothing.
        if (action instanceof JSONObject) {
            row.callback.onSecondaryAction((JSONObject)action);
        } else if (action instanceof String) {
            FragmentNavigator.navigateToUri(banking, Uri.parse((String)action), true);
        }
    }
}
