/*
 * A configurable text input whose JSON data and InputType decide the keyboard, filters, length
 * limit and which TextWatcher reports edits. bind or attach store the callback, and for Select a
 * click listener, before the base bind runs. createContent inflates the view, sets the initial
 * text and then calls applyInputType, which sets the filters and adds the watchers. The watchers
 * send id, key and value maps to the callback through TextFieldChangeWatcher, PhoneValueCallback
 * or CurrencyValueCallback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNFieldComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.InputFilters.DigitOnlyFilter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.InputFilters.LetterOnlyFilter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.CurrencyTextWatcher;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.PhoneNumberTextWatcher;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.RemainingCharsTextWatcher;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNTextField extends CNFieldComponent
{
    public interface Callback
    {
        void onValueChanged(LinkedHashMap<String, Object> payload);
    }

    public enum InputType
    {
        AlphaOnly,
        Text,
        Numbers,
        Currency,
        Email,
        Select,
        Phone
    }

    /**
     * Receives each change map from whichever watcher applyWatchers attaches. It may be null, and
     * the watchers check for that.
     */
    Callback callback;
    private InputType inputType;
    private View.OnClickListener selectClickListener;

    private EditText editText;
    private TextView counterView;
    /**
     * The initial text and the changeRequired flag are kept for TextFieldChangeWatcher. That
     * watcher marks a required change invalid while the text still equals this one.
     */
    String originalText;
    boolean changeRequired;

    public CNTextField(JSONObject data, InputType inputType) {
        super(data);
        this.inputType = inputType;
    }

    public final void bind(ActivityMobileBanking activity, ViewGroup container, CNTextField.Callback callback) {
        // Same as attach without a select click listener, so a Select field bound this way has no
        // click handler.
        attach(activity, container, null, callback);
    }

    public final void setError(String error) {
        editText.setError(error);
    }

    public final void setValue(String value) {
        switch(inputType) {
            case Phone:
                // Keeps only digits and plus signs, so "(555) 123-4567" becomes "5551234567"
                // before formatting. On API 21 and later, formatting uses the default locale's
                // country. If formatting returns null, the bare digits are shown.
                String phoneNumber = value.replaceAll("[^0-9+]", "");
                String formattedNumber = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry())
                        : PhoneNumberUtils.formatNumber(phoneNumber);
                editText.setText(formattedNumber != null ? formattedNumber : phoneNumber);
                break;
            default:
                editText.setText(value);
                break;
        }
    }

    public final void attach(ActivityMobileBanking activity, ViewGroup container, View.OnClickListener selectClickListener, CNTextField.Callback callback)
    {
        this.callback = callback;
        // Both fields are set before super.bind, so they are already in place if binding builds
        // the content, which reads selectClickListener.
        this.selectClickListener = selectClickListener;
        super.bind(activity, container, null);
    }

    @Override
    protected final View createContent(ActivityMobileBanking activity)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        View contentView = inflater.inflate(R.layout.cn_component_text_field, this.contentLayout, false);
        originalText = data.optString("text");
        changeRequired = data.optBoolean("changeRequired");
        editText = contentView.findViewById(R.id.ComponentTextField_TextField);
        // The initial text is set before applyInputType adds any watcher, so loading it sends no
        // change report. The remaining-character count also starts from this text's length.
        setValue(originalText);
        editText.setTextColor(fontColor);
        editText.setHintTextColor(placeholderColor);
        editText.setHint(data.optString("placeholder"));
        ThemeUtility.applyLabelStyle(activity, editText, CNLabelType.Undefined);
        counterView = contentView.findViewById(R.id.ComponentTextField_InputCounter);
        ThemeUtility.applyLabelStyle(activity, counterView, CNLabelType.Caption2);
        applyInputType(activity, inputType, data.optInt("maxLength"), data.optBoolean("isInputCounterEnabled"));
        return contentView;
    }

    public final void applyInputType(Context context, InputType inputType, int maxLength, boolean showRemainingCharInfo)
    {
        ArrayList<InputFilter> filters = new ArrayList<>();
        // Currency has no case here and keeps the layout's input type. It only gets its watcher in
        // applyWatchers.
        switch(inputType)
        {
            case Text:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            case AlphaOnly:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                filters.add(new LetterOnlyFilter());
                break;
            case Email:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case Phone:
                editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
                break;
            case Numbers:
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
                filters.add(new DigitOnlyFilter());
                break;
            case Select:
                setIcon(context, "chevron-right", foregroundColor, 12);

                editText.setClickable(true);
                // The field cannot take focus, so no keyboard opens and taps go only to the click
                // listener. Select also gets no watcher in applyWatchers, so it never reports
                // changes.
                editText.setFocusable(false);
                editText.setLongClickable(false);
                editText.setOnClickListener(selectClickListener);
                editText.setCursorVisible(false);
                break;
        }

        // A maxLength of 0 or less, which is also the default when the key is absent, means no
        // limit. With the counter on, no LengthFilter is added, so typing is not capped and the
        // watcher shows what remains. For example, maxLength 10 with "abc" already present starts
        // the count at 7.
        if (maxLength > 0)
        {
            if (showRemainingCharInfo)
            {
                int remChars = maxLength - editText.getText().length();
                addWatcher(new RemainingCharsTextWatcher(context, counterView, remChars, maxLength, placeholderColor, warningColor));
            }
            else
                filters.add(new InputFilter.LengthFilter(maxLength));
        }

        // Replaces any filters already on the field with this list, which may be empty.
        editText.setFilters(filters.toArray(new InputFilter[0]));
        // Each call adds further watchers, and earlier ones stay, because addTextChangedListener
        // appends.
        applyWatchers(context);
    }

    private void applyWatchers(Context context)
    {
        switch (inputType)
        {
            case Email:
            case Numbers:
            case AlphaOnly:
            case Text:
                addWatcher(new TextFieldChangeWatcher(this));
                break;
            case Phone:
                addWatcher(new PhoneNumberTextWatcher(editText, new PhoneValueCallback(this)));
                break;
            case Currency:
                final CurrencyTextWatcher watcher = new CurrencyTextWatcher(context, editText, new CurrencyValueCallback(this));
                watcher.setClearOnZero(data.optBoolean("canClearInput"));
                addWatcher(watcher);
                break;
        }
    }

    public final void addWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
