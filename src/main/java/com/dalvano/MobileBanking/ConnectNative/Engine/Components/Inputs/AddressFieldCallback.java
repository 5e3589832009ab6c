/*
 * Stores each new address text value on the form under the key this callback was built with. The
 * value comes from the map's "value" entry, cast to String, and null maps are skipped.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import java.util.LinkedHashMap;

class AddressFieldCallback implements CNTextField.Callback
{
    final CNAddressForm form;

    final String valueKey;

    AddressFieldCallback(CNAddressForm form, String valueKey)
    {
        this.form = form;
        this.valueKey = valueKey;
    }

    @Override
    public void onValueChanged(LinkedHashMap<String, Object> value)
    {
        if (value != null)
            form.saveValue(valueKey, (String)value.get("value"));
    }
}
