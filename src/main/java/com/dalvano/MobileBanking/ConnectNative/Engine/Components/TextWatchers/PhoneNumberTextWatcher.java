/*
 * Reformats phone-number input as the user types. afterTextChanged strips everything except digits
 * and '+', formats the rest with PhoneNumberUtils, sends the unformatted digits to the callback
 * and writes the formatted text back with the cursor at the end. The field formatted keeps the
 * text last written, so the change caused by the watcher's own setText is skipped. The listener is
 * removed during the rewrite and added back afterwards.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers;

import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

/**
 * An {@link TextWatcher} which formats text input into standard phone number format.
 */
public class PhoneNumberTextWatcher implements TextWatcher {

    public interface Callback {
        void onNumberChanged(String newPhoneNumber);
    }


    private EditText editText;
    private Callback callback;
    /**
     * Holds the last text this watcher wrote. The local variable of the same name in
     * afterTextChanged shadows it.
     */
    private String formatted;

    public PhoneNumberTextWatcher(EditText editText, Callback callback) {
        this.editText = editText;
        this.callback = callback;

        configureInput();
    }

    /**
     * Sets up the attached {@link EditText} for phone number input.
     */
    private void configureInput() {
        // The numeric keyboard has no '+' key, although a pasted '+' survives the cleaning.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        editText.clearAnimation();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(formatted)) {
            editText.removeTextChangedListener(this);

            String cleaned = s.toString().replaceAll("[^0-9+]", "");
            String formatted;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On Lollipop and later, the default locale's country code picks the formatting
                // rules.
                formatted = PhoneNumberUtils.formatNumber(cleaned, Locale.getDefault().getCountry());
            } else {
                formatted = PhoneNumberUtils.formatNumber(cleaned);
            }

            if (callback != null) {
                // The callback gets the cleaned digits, so "(555) 123-4567" reports "5551234567".
                callback.onNumberChanged(cleaned);
            }

            //Fallback to using cleaned if formatting fails for whatever reason.
            this.formatted = formatted != null ? formatted : cleaned;

            //Set the content and move the cursor to the end.
            editText.setText(this.formatted);

            if (this.formatted != null) {
                // The length is read back from the field rather than from the string, so the
                // cursor lands after whatever text the field now holds.
                editText.setSelection(editText.getText().length());
            }

            editText.addTextChangedListener(this);
        }
    }

}
