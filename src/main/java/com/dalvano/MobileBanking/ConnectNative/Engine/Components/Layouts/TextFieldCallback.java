/*
 * Forwards a text field's keyed values to its stack's callback, tagged with whatever template type
 * its creator supplied and this child's index.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNTextField;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import java.util.LinkedHashMap;

class TextFieldCallback implements CNTextField.Callback {
    final CNStackComponent stackComponent;
    /**
     * Chosen by the creator rather than fixed, so one class can report for differently typed text
     * fields.
     */
    final TemplateType callingType;
    final int index;

    TextFieldCallback(CNStackComponent stackComponent, TemplateType callingType, int index) {
        this.stackComponent = stackComponent;
        this.callingType = callingType;
        this.index = index;
    }

    @Override
    public void onValueChanged(LinkedHashMap<String, Object> linkedHashMap) {
        this.stackComponent.callback.onComponentEvent(this.callingType, this.index, linkedHashMap);
    }
}
