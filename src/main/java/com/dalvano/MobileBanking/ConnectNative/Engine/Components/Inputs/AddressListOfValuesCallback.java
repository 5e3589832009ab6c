/*
 * Brings a pick from the address list-of-values dialog back into the form. The pick's display
 * value is shown, its key is stored, and some keys cause extra updates before the form's callback
 * sees the shared data map.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.widget.EditText;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.CNDialogFragmentListOfValues;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies a list pick into the text field and form.data, then reports the whole map to
 * form.callback.
 */
class AddressListOfValuesCallback implements CNDialogFragmentListOfValues.Callback
{
    final CNAddressForm form;

    final EditText editText;
    final String valueKey;

    final ActivityMobileBanking activity;

    AddressListOfValuesCallback(CNAddressForm form, EditText editText, String valueKey, ActivityMobileBanking activity)
    {
        this.form = form;
        this.editText = editText;
        this.valueKey = valueKey;
        this.activity = activity;
    }

    @Override
    public void onSelect(JSONObject selectedOption)
    {
        try {
            editText.setText(selectedOption.optString("value"));
            // The form stores the option's key, while the text field shows its display value.
            form.data.put(valueKey, selectedOption.optString("key"));

            switch (valueKey) {
                case "state":
                    // A state keeps its key under "state" and its display value under
                    // "provinceName".
                    form.data.put("provinceName", selectedOption.optString("value"));
                    break;
                case "countryCode":
                    final String countryCode = selectedOption.optString("key");
                    // Choosing a country reloads provinces for that code. isForeign is true for
                    // every code except "US", so "CA" gives true.
                    form.fetchProvinces(activity, countryCode);
                    form.data.put("isForeign", !countryCode.equals("US"));
                    break;
            }

            if (form.callback != null)
                form.callback.onValueChanged(form.data);
        } catch (JSONException jsonException) {
            // A failed put on form.data is logged, and the form's callback is then not called.
            AppLogger.logErrorWithTag(CNAddressForm.TAG3, jsonException.getMessage());
        }

    }
}
