/*
 * Reports a row switch's new state to its stack's callback as a DoubleLabelSwitchRow event, keyed
 * by the row's own form field name.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelSwitchRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import java.util.LinkedHashMap;

import org.json.JSONObject;

class DoubleLabelSwitchRowCallback implements CNDoubleLabelSwitchRow.Callback {
    final CNStackComponent stackComponent;
    final JSONObject item;
    final int index;

    DoubleLabelSwitchRowCallback(CNStackComponent stackComponent, JSONObject item, int index) {
        this.stackComponent = stackComponent;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onCheckedChange(boolean value) {
        // A fresh one-entry map is built per change, e.g. formPayloadKey "alerts" switched on
        // gives {alerts=true}.
        LinkedHashMap<String, Object> result = new LinkedHashMap<>();
        result.put(this.item.optString("formPayloadKey"), value);
        this.stackComponent.callback.onComponentEvent(TemplateType.DoubleLabelSwitchRow, this.index, result);
    }
}
