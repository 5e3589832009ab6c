/*
 * Flips a label toggle field when it is tapped and reports the new state as an id, key and value
 * map to the field's toggle callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNFieldComponent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class LabelToggleFieldCallback implements CNFieldComponent.Callback {

    final CNLabelToggleField field;

    final JSONObject object;

    LabelToggleFieldCallback(CNLabelToggleField field, JSONObject object) {
        this.field = field;
        this.object = object;
    }

    @Override
    public void onPrimaryAction() {
        field.toggle();

        // The map is built after toggle(), so value holds the state after the flip.
        final Map<String, Object> payload = new HashMap<>();

        payload.put("id", field.itemId);
        payload.put("key", object.optString("formPayloadKey"));
        payload.put("value", field.active);

        field.callback3.onToggle(payload);
    }

    @Override
    public void onSecondaryAction() {
        // A secondary tap acts exactly like a primary one.
        onPrimaryAction();
    }
}
