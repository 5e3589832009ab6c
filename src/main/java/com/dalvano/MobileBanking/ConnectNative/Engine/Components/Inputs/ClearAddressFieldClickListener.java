/*
 * When an address field is tapped, clears its text and opens the form's list-of-values dialog with
 * the province list.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.view.View;
import android.widget.EditText;

import com.dalvano.MobileBanking.ActivityMobileBanking;

class ClearAddressFieldClickListener implements View.OnClickListener
{
    final CNAddressForm form;

    final ActivityMobileBanking activity;

    final String valueKey;

    ClearAddressFieldClickListener(CNAddressForm form, ActivityMobileBanking activity, String valueKey)
    {
        this.form = form;
        this.activity = activity;
        this.valueKey = valueKey;
    }

    @Override
    public void onClick(View view)
    {
        // The clicked view is cast to EditText, so this listener works only on an EditText view.
        final EditText editText = (EditText)view;
        editText.setText(null);

        form.showListOfValues(activity, editText, valueKey, form.provinces);
    }
}
