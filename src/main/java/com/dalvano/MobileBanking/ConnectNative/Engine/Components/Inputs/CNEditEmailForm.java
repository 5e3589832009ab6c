/*
 * Shows an email field and a confirmation field built from a JSON definition. configure stores the
 * callback and the existing email, then renders; createView adds both fields through addField,
 * which prefills only the first. Each field reports edits through an EmailFormCallback holding its
 * key, and the static isValid checks a data object holding both values.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.StyledComponent;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MemberEmailEdit;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rendered through configure, which sets email before the view is built so the first field can
 * show it.
 */
public class CNEditEmailForm extends StyledComponent {
    //<editor-fold desc="Private Constants">
    static final String TAG4 = CNAddressForm.class.getSimpleName();
    //</editor-fold>

    //<editor-fold desc="Private Members">
    Callback callback;
    /**
     * Existing address read from the definition's data, used as the first field's starting text.
     */
    String email;
    String confirmEmail;
    //</editor-fold>

    //<editor-fold desc="Public Interfaces">
    public interface Callback {
        void onValueChanged(JSONObject data);
    }
    //</editor-fold>

    //<editor-fold desc="Constructors">
    public CNEditEmailForm(JSONObject definition) {
        super(definition);
    }
    //</editor-fold>

    //<editor-fold desc="View Methods">
    @Override
    protected View createView(ActivityMobileBanking activity, ViewGroup parent) {
        View contentLayout = activity.getLayoutInflater().inflate(R.layout.cn_component_edit_email_form, parent, false);
        LinearLayout emailFormLayout = (LinearLayout) contentLayout.findViewById(R.id.ComponentEditEmailForm);

       // Field order is fixed: email above confirmEmail.
       addField(activity, emailFormLayout, "email");
       addField(activity, emailFormLayout, "confirmEmail");

        return contentLayout;
    }

    public final void configure(ActivityMobileBanking activity, ViewGroup parent, Callback callback) {
        this.callback = callback;
        // Without a data entry an empty object is used, and email takes whatever
        // JsonUtility.getString returns for a missing key.
        JSONObject data = (definition.has("data")) ? definition.optJSONObject("data") : new JSONObject();
        this.email = JsonUtility.getString(data, "email");

        super.render(activity, parent);
    }
    //</editor-fold>

    //<editor-fold desc="Add Fields Method">
    private void addField(ActivityMobileBanking activity, ViewGroup parent, final String key) {

        try {
            JSONObject definition = new JSONObject();
            definition.put("type", "TextField");
            definition.put("formPayloadKey", key);
            definition.put("styleKey", this.definition.optString("styleKey"));

            JSONObject label = new JSONObject();
            definition.put("label", label);

            // Both fields use the Email input type and have no input counter.
            final CNTextField.InputType inputType = CNTextField.InputType.Email;


            switch (key) {
                case "email":
                    label.put("text", StringResource.MemberEmail_EmailFieldTitle.getResourceValue());
                    // Only this field is prefilled; the confirmation starts empty so the address
                    // is typed again. If email is null, org.json's put removes the key, leaving
                    // the text unset.
                    definition.put("text", this.email);
                    definition.put("placeholder", StringResource.MemberEmail_EmailFieldPlaceholder.getResourceValue());
                    definition.put("isInputCounterEnabled", false);
                    break;
                case "confirmEmail":
                    label.put("text", StringResource.MemberEmail_ConfirmEmailFieldTitle.getResourceValue());
                    definition.put("placeholder", StringResource.MemberEmail_ConfirmEmailFieldPlaceholder.getResourceValue());
                    definition.put("isInputCounterEnabled", false);
                    break;
            }


            CNTextField textField = new CNTextField(definition, inputType);
            // Uses bind rather than attach, so no click listener is given to either field.
            textField.bind(activity, parent, new EmailFormCallback(this, key));

        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG4, e.getMessage());
        }

    }
    //</editor-fold>

    //<editor-fold desc="Is Valid Method">
    public static boolean isValid(JSONObject data) {
        boolean valid = true;

        String emailAddress = data.optString("email");
        String confirmEmail = data.optString("confirmEmail");

        if(emailAddress.isEmpty() || confirmEmail.isEmpty() || !confirmEmail.equalsIgnoreCase(emailAddress) || !MemberEmailEdit.isEmailValid(emailAddress)) {
            valid = false;
        }

        return valid;
    }
    //</editor-fold>

}
