/*
 * Routes events from a horizontal stack of template components on the account verification screen.
 * A button event dispatches an API call with its JSON payload. A currency field event stores a key
 * and value in the owner's form payload. After every event, whatever its type, the layout's
 * buttons are refreshed with the owner's context.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.CNStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.HorizontalStackComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyAccountStackComponentCallback implements CNStackComponent.Callback {

    final LinkedAccountsVerifyFragment owner;

    final HorizontalStackComponent layout;

    VerifyAccountStackComponentCallback(LinkedAccountsVerifyFragment owner, HorizontalStackComponent layout) {

        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onComponentEvent(TemplateType type, int key, Object value) {

        switch (type) {

            case ExtraLargeButton:
                if (value instanceof JSONObject) {
                    // A button value that is not a JSONObject is ignored.
                    owner.dispatchApiCall((JSONObject) value);
                }
                break;
            case CurrencyTextField:
                if (value instanceof Map) {
                    try {
                        Map<String, String> valuePayload = (Map<String, String>) value;
                        // String.valueOf turns a missing entry into the text "null" rather than a
                        // null, so a payload without a key is stored under "null".
                        String fieldKey = String.valueOf(valuePayload.get("key"));
                        String fieldValue = String.valueOf(valuePayload.get("value"));
                        owner.formPayload.put(fieldKey, fieldValue);

                    } catch (JSONException e) {
                        // A failed put is logged under the fragment's tag, and the buttons are
                        // still refreshed below.
                        AppLogger.logErrorWithTag(LinkedAccountsVerifyFragment.TAG, e.getMessage());
                    }
                }
                break;
        }

        // Runs for every event type, including ones not handled above, so the button state is
        // re-evaluated after each change.
        layout.refreshButtons(owner.context);
    }

}
