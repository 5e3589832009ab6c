/*
 * Passes the map of toggle values from a split row of label toggles to its stack's callback as a
 * LabelToggleSplitRow event for this child's index.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNLabelToggleField;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import java.util.Map;

class LabelToggleSplitRowCallback implements CNLabelToggleField.Callback {
    final CNStackComponent stackComponent;
    final int index;

    LabelToggleSplitRowCallback(CNStackComponent stackComponent, int index) {
        this.stackComponent = stackComponent;
        this.index = index;
    }

    @Override
    public void onToggle(Map<String, Object> toggleValues) {
        // The map is handed on as received, not copied.
        this.stackComponent.callback.onComponentEvent(TemplateType.LabelToggleSplitRow, this.index, toggleValues);
    }
}
