/*
 * A form field that shows one chosen value. When its data has an action, taps go to a deeplink
 * handler that can open an action sheet of options. bind stores the caller's callback and
 * createContent builds the view from the JSON data. showOptions opens the sheet, and
 * ActionSheetSelectionCallback writes the pick back into the field.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.CNDialogFragmentActionSheet;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNFieldComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNLabelType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.Map;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNSelectionField extends CNFieldComponent
{
    private static final String TAG = CNSelectionField.class.getSimpleName();

    public interface Callback
    {
        void onSelected(Map<String, String> item);
    }

    /**
     * Receives the id, key and value map after each pick.
     */
    Callback callback;
    TextView selectionText;

    public CNSelectionField(JSONObject data) {
        super(data);
    }

    public void bind(ActivityMobileBanking activity, ViewGroup container, CNSelectionField.Callback callback)
    {
        // The base class receives null, and this class keeps the selection callback in its own
        // field.
        super.bind(activity, container, null);
        this.callback = callback;
    }

    @Override
    protected final View createContent(ActivityMobileBanking activity)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        View contentView = inflater.inflate(R.layout.cn_component_selection_field, this.contentLayout, false);

        selectionText = contentView.findViewById(R.id.ComponentSelectionField_SelectionField);
        selectionText.setTextColor(fontColor);
        selectionText.setHintTextColor(placeholderColor);

        // Capitalize the first letter and lower-case the rest
        String selection = data.optString("value");
        // Values shorter than two characters are only upper-cased, so an empty value never reaches
        // substring(0, 1). "sAVINGS" becomes "Savings" and "a" becomes "A".
        if (selection.length() < 2)
            selection = selection.toUpperCase();
        else
            selection = selection.substring(0, 1).toUpperCase() + selection.substring(1).toLowerCase();

        selectionText.setText(selection);
        selectionText.setHint(data.optString("placeholder"));

        JSONObject action = data.optJSONObject("action");

        if (action != null) {
            // This sets the base class's callback, not this class's, so primary and secondary
            // actions go to the deeplink handler.
            super.callback = new SelectionDeeplinkCallback(this, action, activity);
        }
        ThemeUtility.applyLabelStyle(activity, selectionText, CNLabelType.Body);

        final JSONObject accessory = data.optJSONObject("accessory");
        if (accessory != null) {
			setIcon(activity, accessory.optString("icon"), foregroundColor, 12);
        }
        return contentView;
    }

    void showOptions(ActivityMobileBanking activity, JSONObject action)
    {
        try {
            final JSONArray options;
            // The action object is changed in place: its version is set to "v2" before it reaches
            // the dialog.
            action.put("version", "v2");
            options = action.optJSONArray("options");
            // A missing or empty options array opens nothing.
            if (options != null && options.length() > 0) {
                // formPayloadKey from the field data becomes the key in every selection report.
                final String key = data.optString("formPayloadKey");
                final CNDialogFragmentActionSheet dialog = CNDialogFragmentActionSheet.newInstance(action, new ActionSheetSelectionCallback(this, options, key));
                dialog.show(activity.getSupportFragmentManager(), "SelectionField");
            }
        } catch (JSONException jsonException) {
            AppLogger.logErrorWithTag(TAG, jsonException.getMessage());
        }
    }
}
