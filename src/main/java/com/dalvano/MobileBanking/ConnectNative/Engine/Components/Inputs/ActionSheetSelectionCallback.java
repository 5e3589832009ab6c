/*
 * Handles a pick from the selection field's action sheet. It reads the label text of the chosen
 * option, shows that text in the field, and reports an id, key and value map to the field's
 * callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import com.dalvano.MobileBanking.CNDialogFragmentActionSheet;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ActionSheetSelectionCallback implements CNDialogFragmentActionSheet.Callback
{
    final CNSelectionField field;

    final JSONArray options;

    final String key;

    ActionSheetSelectionCallback(CNSelectionField field, JSONArray options, String key)
    {
        this.field = field;
        this.options = options;
        this.key = key;
    }

    @Override
    public void onOptionSelected(int which)
    {
        // which is an index into options, in the order the sheet was given them. An option without
        // a label object ends here, with no display change and no report.
        final JSONObject clickedOption = options.optJSONObject(which);
        final JSONObject clickedOptionLabel = clickedOption.optJSONObject("label");
        if (clickedOptionLabel == null)
            return;

        final String selectedValue = clickedOptionLabel.optString("text");
        field.selectionText.setText(selectedValue);

        final Map<String, String> payload = new HashMap<>();
        payload.put("id", field.itemId);
        payload.put("key", key);
        payload.put("value", selectedValue);

        field.callback.onSelected(payload);
    }
}
