/*
 * Forwards each value change of an address form to its stack's callback as an AddressFormFields
 * event, passing the form's JSON through unchanged.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNAddressForm;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import org.json.JSONObject;

class AddressFormCallback implements CNAddressForm.Callback {
    final CNStackComponent stackComponent;
    /**
     * Child position within the stack, sent with every event so the receiver knows which form
     * changed.
     */
    final int index;

    AddressFormCallback(CNStackComponent stackComponent, int index) {
        this.stackComponent = stackComponent;
        this.index = index;
    }

    @Override
    public void onValueChanged(JSONObject jsonObject) {
        this.stackComponent.callback.onComponentEvent(TemplateType.AddressFormFields, this.index, jsonObject);
    }
}
