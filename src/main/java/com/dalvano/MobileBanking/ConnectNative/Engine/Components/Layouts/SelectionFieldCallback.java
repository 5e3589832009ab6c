/*
 * Forwards a selection field's chosen values to its stack's callback as a SelectionField event
 * tagged with this child's index.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNSelectionField;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import java.util.Map;

class SelectionFieldCallback implements CNSelectionField.Callback {
    final CNStackComponent stackComponent;
    final int index;

    SelectionFieldCallback(CNStackComponent stackComponent, int index) {
        this.stackComponent = stackComponent;
        this.index = index;
    }

    @Override
    public void onSelected(Map<String, String> linkedHashMap) {
        // The string map reaches the receiver as the same object the field supplied.
        this.stackComponent.callback.onComponentEvent(TemplateType.SelectionField, this.index, linkedHashMap);
    }
}
