/*
 * Turns an action sheet choice into a web page. The option index picks a key from keys, and the
 * URL mapped to that key in the host's mini openings map opens in an account openings web
 * fragment.
 */
package com.dalvano.MobileBanking;

import java.util.List;

class PickerSelectionListener implements CNDialogFragmentActionSheet.Callback {

    final AccountSummaryFragment host;

    final List keys;

    PickerSelectionListener(AccountSummaryFragment host, List keys) {

        this.host = host;
        this.keys = keys;
    }

    @Override
    public void onOptionSelected(int option) {

        // option must be a valid index into keys, and the entry must be a String; otherwise get or
        // the cast throws.
        String key = (String) keys.get(option);
        String url = host.miniOpeningsMap.get(key);

        host.showFragment(AccountOpeningsWebFragment.newInstance(url), true);
    }
}
