/*
 * Forwards both button taps of a split button row to its stack's callback, each as a
 * DoubleButtonSplitRow event for the same child index.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNDoubleButtonSplitRow;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import org.json.JSONObject;

class DoubleButtonSplitRowCallback implements CNDoubleButtonSplitRow.Callback {
    final CNStackComponent stackComponent;
    final int index;

    DoubleButtonSplitRowCallback(CNStackComponent stackComponent, int index) {
        this.stackComponent = stackComponent;
        this.index = index;
    }

    @Override
    public void onSecondaryAction(JSONObject secondaryAction) {
        // Primary and secondary taps share type and index, so only the JSON action object passed
        // along tells the receiver which button fired.
        this.stackComponent.callback.onComponentEvent(TemplateType.DoubleButtonSplitRow, this.index, secondaryAction);
    }

    @Override
    public void onPrimaryAction(JSONObject primaryAction) {
        this.stackComponent.callback.onComponentEvent(TemplateType.DoubleButtonSplitRow, this.index, primaryAction);
    }
}
