/*
 * Forwards each number from the phone watcher to the text field's callback as an id, key and value
 * map, keyed by the field's formPayloadKey.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.PhoneNumberTextWatcher;

import java.util.LinkedHashMap;

class PhoneValueCallback implements PhoneNumberTextWatcher.Callback
{

    final CNTextField field;

    PhoneValueCallback(CNTextField field)
    {
        this.field = field;
    }

    @Override
    public void onNumberChanged(String value)
    {
        // With no callback set, the change is dropped.
        if (field.callback != null) {
            final LinkedHashMap<String, Object> payload = new LinkedHashMap<>();

            payload.put("id", field.itemId);
            payload.put("key", field.data.optString("formPayloadKey"));
            payload.put("value", value);

            field.callback.onValueChanged(payload);
        }
    }
}
