/*
 * Builds a modal input dialog from a JSON config: an optional title and message, one single-line
 * text field per entry in inputFields, and OK and Cancel buttons styled from theme entries.
 * newInstance stores the config and callback on fields, and onCreateDialog reads them each time
 * the dialog is built, filling inputViews keyed by each field's key. Text watchers registered
 * through addTextWatcher are kept per key in textWatchers, so they can be attached to fields that
 * exist now or are built later. submit and cancel both hide the keyboard and dismiss before
 * telling the callback; submit passes a key-to-text map.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.CurrencyTextWatcher;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

public class CNDialogFragmentInput extends androidx.fragment.app.DialogFragment {
    /**
     * Dialog description read in onCreateDialog, which uses its title, message and inputFields
     * keys. It lives only in this field, not in the arguments bundle, so it survives recreation
     * only through the retained instance.
     */
    private JSONObject config;
    /**
     * Watchers per field key, created lazily by addTextWatcher. Unlike inputViews it outlives each
     * built dialog, so its watchers can be applied again to new EditTexts.
     */
    private Map<String, ArrayList<TextWatcher>> textWatchers;
    private Callback callback = null;
    /**
     * Field key to EditText for the most recently built dialog. It is null until onCreateDialog
     * runs, then replaced with a fresh map on every build.
     */
    private Map<String, EditText> inputViews = null;
    /**
     * Cached across rebuilds, because onCreateDialog resolves each typeface only while it is still
     * null.
     */
    private Typeface regularTypeface = null;
    private Typeface semiBoldTypeface = null;

    public interface Callback {
        void onCancel();

        void onSubmit(Map<String, String> values);
    }

    /**
     * Uses the dialogMessage font color, or the branding primary color when the theme gives none.
     * A null message hides the TextView instead of showing it empty.
     */
    private void bindMessage(Context context, View view) {
        String fragmentString = JsonUtility.getFragmentString(ThemeUtility.getStyle("dialogMessage", null), "fontColor");
        int parseColor = fragmentString != null ? Color.parseColor(fragmentString) : BrandingColors.getFontPrimaryColor(context);
        String string = JsonUtility.getString(this.config, "message");
        TextView textView = (TextView) view.findViewById(R.id.CNDialogInput_Message);
        if (string != null) {
            textView.setText(string);
            textView.setTextColor(parseColor);
            textView.setTypeface(this.regularTypeface);
            return;
        }
        textView.setVisibility(8);
    }

    /**
     * Labels the button from the Misc_Cancel string resource and uses the dialogButton font color
     * with the same fallback as the other binders. It sets the semi-bold typeface, so
     * onCreateDialog must resolve the typefaces before calling it.
     */
    private void bindNegativeButton(Context context, View view) {
        String fragmentString = JsonUtility.getFragmentString(ThemeUtility.getStyle("dialogButton", null), "fontColor");
        int parseColor = fragmentString != null ? Color.parseColor(fragmentString) : BrandingColors.getFontPrimaryColor(context);
        Button button = (Button) view.findViewById(R.id.CNDialogInput_NegativeButton);
        button.setAllCaps(true);
        button.setTextColor(parseColor);
        button.setText(StringResource.Misc_Cancel.getResourceValue());
        button.setTypeface(this.semiBoldTypeface);
        button.setOnClickListener(new InputDialogCancelClickListener(this));
    }

    /**
     * Mirrors bindNegativeButton for the OK button: it takes the label from Misc_Ok and the click
     * listener from InputViewClickListener.
     */
    private void bindPositiveButton(Context context, View view) {
        String fragmentString = JsonUtility.getFragmentString(ThemeUtility.getStyle("dialogButton", null), "fontColor");
        int parseColor = fragmentString != null ? Color.parseColor(fragmentString) : BrandingColors.getFontPrimaryColor(context);
        Button button = (Button) view.findViewById(R.id.CNDialogInput_PositiveButton);
        button.setAllCaps(true);
        button.setTextColor(parseColor);
        button.setText(StringResource.Misc_Ok.getResourceValue());
        button.setTypeface(this.semiBoldTypeface);
        button.setOnClickListener(new InputViewClickListener(this));
    }

    /**
     * Follows the same pattern as bindMessage, but with the dialogTitle style, the title key and
     * the semi-bold typeface.
     */
    private void bindTitle(Context context, View view) {
        String fragmentString = JsonUtility.getFragmentString(ThemeUtility.getStyle("dialogTitle", null), "fontColor");
        int parseColor = fragmentString != null ? Color.parseColor(fragmentString) : BrandingColors.getFontPrimaryColor(context);
        String string = JsonUtility.getString(this.config, "title");
        TextView textView = (TextView) view.findViewById(R.id.CNDialogInput_Title);
        if (string != null) {
            textView.setText(string);
            textView.setTextColor(parseColor);
            textView.setTypeface(this.semiBoldTypeface);
            return;
        }
        textView.setVisibility(8);
    }

    /**
     * The keyboard is hidden before dismiss, while each field still has its window token. onCancel
     * runs after dismissal is requested and is skipped when no callback was given.
     */
    final void cancel() {
        hideKeyboard();
        dismiss();
        Callback callback = this.callback;
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * Collects every field's text keyed by its tag, which addInputField set to the field key.
     * Example: fields keyed pin and amount yield a map with those two keys. Fields sharing a key
     * keep only the last one in inputViews, so onSubmit gets one value per key. Nothing is
     * reported when no dialog was built or there is no callback.
     */
    final void submit() {
        hideKeyboard();
        dismiss();
        if (this.inputViews != null && this.callback != null) {
            HashMap hashMap = new HashMap();
            for (Map.Entry<String, EditText> entry : this.inputViews.entrySet()) {
                EditText value = entry.getValue();
                if (value != null) {
                    hashMap.put((String) value.getTag(), value.getText().toString());
                }
            }
            this.callback.onSubmit(hashMap);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retaining the instance keeps config, callback and the watcher map, which exist only in
        // fields, across activity recreation.
        setRetainInstance(true);
        // On API 21 and up the platform Material light dialog theme is applied; older devices keep
        // the default style.
        if (Build.VERSION.SDK_INT >= 21) {
            setStyle(0, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Activity activity = getActivity();
        if (activity != null) {
            // Both typefaces come from the actionSheet style's fontFamily. The second is requested
            // with the semi-bold weight.
            JSONObject actionSheetStyle = ThemeUtility.getStyle("actionSheet", null);
            if (this.regularTypeface == null) {
                this.regularTypeface = FontResolver.getTypeface(activity, actionSheetStyle.optString("fontFamily"), null);
            }
            if (this.semiBoldTypeface == null) {
                this.semiBoldTypeface = FontResolver.getTypeface(activity, actionSheetStyle.optString("fontFamily"), "semi-bold");
            }
            View inflate = activity.getLayoutInflater().inflate(R.layout.cn_dialog_input, (ViewGroup) getView());
            // Title and message are bound before the fields and the buttons after them. Each
            // binder reads the typefaces resolved just above.
            bindTitle(activity, inflate);
            bindMessage(activity, inflate);
            // A fresh map drops EditTexts from any earlier build, so addTextWatcher and submit see
            // only the current fields.
            this.inputViews = new HashMap();
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.CNDialogInput_Inputs);
            JSONArray optJSONArray = this.config.optJSONArray("inputFields");
            if (optJSONArray != null) {
                // Fields are added in array order. getContext() supplies their context, while the
                // binders use the activity.
                for (int i = 0; i < optJSONArray.length(); i++) {
                    addInputField(getContext(), linearLayout, optJSONArray.optJSONObject(i));
                }
                // Posting queues the runnable on the layout's message queue, so it runs only after
                // this method returns and the dialog is assembled. It is queued only when
                // inputFields exists.
                linearLayout.post(new InputDialogDismissRunnable(this));
            }
            bindPositiveButton(activity, inflate);
            bindNegativeButton(activity, inflate);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(inflate);
            AlertDialog create = builder.create();
            // Taps outside do not close the dialog, which leaves the two buttons as the way out.
            create.setCanceledOnTouchOutside(false);
            // Only a non-empty backgroundColor recolors the window; either way the same dialog is
            // returned.
            String fragmentString = JsonUtility.getFragmentString(actionSheetStyle, "backgroundColor");
            if (fragmentString != null && !fragmentString.isEmpty()) {
                Window window = create.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(fragmentString)));
                }
                return create;
            }
            return create;
        }
        // Reached when the fragment has no host activity at build time.
        throw new IllegalStateException("The activity and/or context is missing!");
    }

    /**
     * config and callback are set directly rather than through arguments, so an instance has a
     * config only when created here.
     */
    public static CNDialogFragmentInput newInstance(JSONObject config, Callback callback) {
        CNDialogFragmentInput fragment = new CNDialogFragmentInput();
        fragment.config = config;
        fragment.callback = callback;
        return fragment;
    }

    /**
     * Records the watcher under its key, skipping one the list already contains. It then attaches
     * the watcher at once if a field with that key is on screen. Called before onCreateDialog, it
     * only records, and reattachWatchers can attach the watcher later.
     */
    public final void addTextWatcher(String key, TextWatcher textWatcher) {
        if (this.textWatchers == null) {
            this.textWatchers = new HashMap();
        }
        ArrayList<TextWatcher> watchers = this.textWatchers.get(key);
        if (watchers != null) {
            if (!watchers.contains(textWatcher)) {
                watchers.add(textWatcher);
            }
        } else {
            ArrayList<TextWatcher> newWatchers = new ArrayList<>();
            newWatchers.add(textWatcher);
            this.textWatchers.put(key, newWatchers);
        }
        Map<String, EditText> map = this.inputViews;
        if (map != null) {
            EditText editText = map.get(key);
            if (editText != null) {
                editText.addTextChangedListener(textWatcher);
            }
        }
    }

    /**
     * Creates one EditText from a field object. The key becomes both the view tag and the
     * inputViews key, and defaultValue and hint fill the field. Colors come from the dialogInput
     * style, falling back to the branding hint and primary colors.
     */
    private void addInputField(Context context, ViewGroup viewGroup, JSONObject field) {
        String optString = field.optString("key");
        JSONObject inputStyle = ThemeUtility.getStyle("dialogInput", null);
        String hintColorString = JsonUtility.getFragmentString(inputStyle, "hintColor");
        int hintColor = hintColorString != null ? Color.parseColor(hintColorString) : BrandingColors.getFontHintColor(context);
        String textColorString = JsonUtility.getFragmentString(inputStyle, "fontColor");
        int textColor = textColorString != null ? Color.parseColor(textColorString) : BrandingColors.getFontPrimaryColor(context);
        EditText editText = new EditText(context);
        editText.setTag(optString);
        editText.setHintTextColor(hintColor);
        editText.setTextColor(textColor);
        editText.setTypeface(this.regularTypeface);
        editText.setTextSize(0, context.getResources().getDimension(R.dimen.fontMedium));
        editText.setSingleLine();
        editText.setText(JsonUtility.getString(field, "defaultValue"));
        editText.setHint(JsonUtility.getString(field, "hint"));
        // inputType is matched by hash first, with equals confirming the match. c keeps its
        // initial value for any other or missing type, and the field then keeps its default input
        // type.
        String inputType = field.optString("inputType");
        char c = 65535;
        int hashCode = inputType.hashCode();
        if (hashCode != 154509572) {
            if (hashCode == 575402001 && inputType.equals("currency")) {
                c = 1;
            }
        } else if (inputType.equals("numberPassword")) {
            c = 0;
        }
        // numberPassword and currency both set the same raw input type. Currency also gets a
        // CurrencyTextWatcher, which is not stored in textWatchers, so reattachWatchers never
        // touches it.
        if (c == 0) {
            editText.setRawInputType(18);
        } else if (c == 1) {
            editText.setRawInputType(18);
            editText.addTextChangedListener(new CurrencyTextWatcher(context, editText, null));
        }
        // maxLength applies only when it is all digits: "6" installs LengthFilter(6), while "6a"
        // or a missing value leaves the length unlimited. setFilters replaces the field's whole
        // filter array.
        String string = JsonUtility.getString(field, "maxLength");
        if (string != null && AppUtils.isDigitsOnly(string)) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.valueOf(string).intValue())});
        }
        viewGroup.addView(editText);
        // Registering the field here makes it visible to addTextWatcher, submit and hideKeyboard.
        this.inputViews.put(optString, editText);
    }

    /**
     * Asks the input method to hide the keyboard for every field's window, since any of the fields
     * may hold focus.
     */
    private void hideKeyboard() {
        Map<String, EditText> map = this.inputViews;
        if (map != null) {
            for (Map.Entry<String, EditText> entry : map.entrySet()) {
                EditText value = entry.getValue();
                if (value != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) value.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(value.getWindowToken(), 2);
                    }
                }
            }
        }
    }

    // Removes and re-adds each stored watcher so none is registered twice.
    final void reattachWatchers() {
        ArrayList<TextWatcher> arrayList;
        Map<String, EditText> map = this.inputViews;
        // Nothing happens until a dialog has been built and at least one watcher has been
        // recorded. Removing before adding leaves an attached watcher on the field once, and it
        // attaches a watcher that was recorded before its field existed.
        if (map != null && this.textWatchers != null) {
            for (Map.Entry<String, EditText> entry : map.entrySet()) {
                EditText value = entry.getValue();
                // The view's tag, not the map key, selects the watchers. addInputField sets both
                // to the same field key.
                String tag = (String) value.getTag();
                Map<String, ArrayList<TextWatcher>> map2 = this.textWatchers;
                if (map2 != null && (arrayList = map2.get(tag)) != null) {
                    Iterator<TextWatcher> it = arrayList.iterator();
                    while (it.hasNext()) {
                        TextWatcher next = it.next();
                        value.removeTextChangedListener(next);
                        value.addTextChangedListener(next);
                    }
                }
            }
        }
    }
}
