/*
 * Shows a styled label together with an editable field inside a legacy component. The input type
 * is fixed at construction. `bind` builds the base component and then stores the text callback.
 * `createContentView` sets the label text, the hint, the starting text, fonts and colors, then
 * attaches a watcher that matches the input type. `Currency` uses a `CurrencyTextWatcher` whose
 * values go to `CNLabelTextFieldCurrencyListener`, while `Text` uses `CNLabelTextFieldWatcher`.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.CurrencyTextWatcher;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNLabelTextField extends CNComponentLegacy {

    public interface Callback extends CNComponentLegacy.Callback { void onTextChanged(String text); }

    public enum InputType { Text, Currency }

    /**
     * Package-private so the listener classes in this package can reach it. It is null until
     * `bind` stores it.
     */
    Callback textFieldCallback;

    private TextView label;
    private EditText editText;
    private InputType inputType;

    public CNLabelTextField(JSONObject data, InputType inputType) {
        super(data);
        this.inputType = inputType;
    }

    public void bind(ActivityMobileBanking context, ViewGroup parent, Callback callback) {
        super.bind(context, parent, null);
        this.textFieldCallback = callback;
    }

    @Override
    protected final View createContentView(ActivityMobileBanking context) {
        View layout = context.getLayoutInflater().inflate(R.layout.cn_component_label_text_field, contentContainer, false);

        label = (TextView) layout.findViewById(R.id.LabelTextFieldComponent_Label);
        label.setText(data.optString("label"));
        label.setTypeface(semiBoldFont);
        label.setTextColor(fontColor);

        editText = (EditText) layout.findViewById(R.id.LabelTextFieldComponent_TextField);
        editText.setHint(data.optString("hint"));
        // The starting text is set before any watcher is added, so it does not trigger a change
        // notification.
        editText.setText(data.optString("text"));
        editText.setTypeface(regularFont);
        editText.setTextColor(fontColor);
        editText.setHintTextColor(hintColor);

        // An input type of null attaches no watcher, so edits are never reported.
        if (inputType == InputType.Currency) {
            editText.addTextChangedListener(new CurrencyTextWatcher(context, editText, new CNLabelTextFieldCurrencyListener(this)));
        } else if (inputType == InputType.Text) {
            editText.addTextChangedListener(new CNLabelTextFieldWatcher(this));
        }

        return layout;
    }
}
