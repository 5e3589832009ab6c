/*
 * Turns each amount from the currency watcher into an id, key and value map for the text field's
 * callback. Nothing is sent while no callback is set.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.CurrencyTextWatcher;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

class CurrencyValueCallback implements CurrencyTextWatcher.Callback
{
    final CNTextField field;

    CurrencyValueCallback(CNTextField field) {
        this.field = field;
    }

    @Override
    public void onValueChanged(BigDecimal value)
    {
        if (field.callback != null) {
            final LinkedHashMap<String, Object> payload = new LinkedHashMap<>();

            payload.put("id", field.itemId);
            payload.put("key", field.data.optString("formPayloadKey"));
            // The amount is sent as BigDecimal text, so 12.50 gives "12.50". A null amount is sent
            // as a null value.
            payload.put("value", value != null ? value.toString() : null);

            field.callback.onValueChanged(payload);
        }
    }
}
