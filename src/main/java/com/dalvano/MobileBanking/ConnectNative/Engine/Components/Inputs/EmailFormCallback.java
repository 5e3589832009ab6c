/*
 * Keeps the email and confirmation values on the edit-email form as either field changes. Each
 * time, it sends a fresh JSON object holding both values and the validity from
 * CNEditEmailForm.isValid to the form's callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import java.util.LinkedHashMap;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

class EmailFormCallback implements CNTextField.Callback {
    final CNEditEmailForm form;

    final String key;

    EmailFormCallback(CNEditEmailForm form, String key) {
        this.form = form;
        this.key = key;
    }

    @Override
    public void onValueChanged(LinkedHashMap<String, Object> payload)
    {
        try {
            // Any key other than these two updates neither value but still sends a report.
            switch (key) {
                case "email":
                    form.email = (String) payload.get("value");
                    break;
                case "confirmEmail":
                    form.confirmEmail = (String) payload.get("value");
                    break;
            }

            JSONObject data = new JSONObject();
            // org.json drops a key whose value is null, so a field not yet typed into is absent
            // from data.
            data.put("email", form.email);
            data.put("confirmEmail", form.confirmEmail);
            data.put("isValid", CNEditEmailForm.isValid(data));

            if (form.callback != null)
                form.callback.onValueChanged(data);
        } catch (JSONException jsonException) {
            AppLogger.logErrorWithTag(CNEditEmailForm.TAG4, jsonException.getMessage());
        }
    }
}
