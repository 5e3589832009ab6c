/*
 * Forwards each value change of an email-edit form to its stack's callback as an
 * EditEmailFormFields event, with the form's JSON passed through unchanged.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNEditEmailForm;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import org.json.JSONObject;

class EditEmailFormCallback implements CNEditEmailForm.Callback {
    final CNStackComponent stackComponent;
    /**
     * Child position within the stack, sent with every event.
     */
    final int index;

    EditEmailFormCallback(CNStackComponent stackComponent, int index) {
        this.stackComponent = stackComponent;
        this.index = index;
    }

    @Override
    public void onValueChanged(JSONObject jsonObject) {
        this.stackComponent.callback.onComponentEvent(TemplateType.EditEmailFormFields, this.index, jsonObject);
    }
}
