/*
 * Handles taps on a selection field that has an action. It resolves the action's deeplink and, for
 * ShowActionSheet, asks the field to open its options sheet.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNFieldComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNDeeplinkType;

import org.json.JSONObject;

class SelectionDeeplinkCallback implements CNFieldComponent.Callback {
    final CNSelectionField field;

    final JSONObject action;

    final ActivityMobileBanking activity;

    SelectionDeeplinkCallback(CNSelectionField field, JSONObject action, ActivityMobileBanking activity) {
        this.field = field;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onPrimaryAction() {
        final String deeplink = action.optString("deeplink");
        final CNDeeplinkType deeplinkType = CNDeeplinkType.getEnum(deeplink);
        // Only ShowActionSheet is handled; other deeplink types do nothing.
        switch (deeplinkType) {
            case ShowActionSheet:
                // The nested payload object, not the whole action, goes to showOptions, which
                // reads its options and sets its version. A missing payload opens nothing.
                final JSONObject payload = action.optJSONObject("payload");
                if (payload != null)
                    field.showOptions(activity, payload);
                break;
        }
    }

    @Override
    public void onSecondaryAction() {
        onPrimaryAction();
    }
}
