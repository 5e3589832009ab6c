/*
 * Maps a picked position in an action sheet back to the JSON option at that position and hands its
 * action to the LinkedAccountsFragment.
 */
package com.dalvano.MobileBanking;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the action of the option picked in a linked account's action sheet.
 */
class CardActionSheetCallback implements CNDialogFragmentActionSheet.Callback {
    final LinkedAccountsFragment fragment;
    final JSONArray options;

    CardActionSheetCallback(LinkedAccountsFragment fragment, JSONArray options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onOptionSelected(int valueIndex) {
        // A position out of range or a non-object entry gives null and nothing happens; an option
        // without an "action" object is passed whole.
        JSONObject option = options.optJSONObject(valueIndex);
        if (option == null) {
            return;
        }
        JSONObject action = option.optJSONObject("action");
        fragment.handleAction(action != null ? action : option);
    }
}
