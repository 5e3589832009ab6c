/*
 * When a field is tapped, clears it, opens the form's list-of-values dialog with the country list,
 * and then blanks the state field.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.view.View;
import android.widget.EditText;

import com.dalvano.MobileBanking.ActivityMobileBanking;

class ClearStateFieldClickListener implements View.OnClickListener
{
    final CNAddressForm form;

    final ActivityMobileBanking activity;

    final String valueKey;

    ClearStateFieldClickListener(CNAddressForm form, ActivityMobileBanking activity, String valueKey)
    {
        this.form = form;
        this.activity = activity;
        this.valueKey = valueKey;
    }

    @Override
    public void onClick(View view)
    {
        // The clicked view is cast, so the listener must be set on an EditText.
        final EditText editText = (EditText)view;

        editText.setText(null);

        form.showListOfValues(activity, editText, valueKey, form.countries);

        // A new country invalidates the selected state
        final CNTextField stateField = form.fields.get("state");
        // The state field is looked up under the "state" key of form.fields. When no such field
        // exists, this step is skipped.
        if (stateField != null)
            stateField.setValue(null);
    }
}
