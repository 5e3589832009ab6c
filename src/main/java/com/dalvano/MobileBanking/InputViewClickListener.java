/*
 * Click listener that submits the wrapped input dialog fragment whenever the bound view is tapped.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class InputViewClickListener implements View.OnClickListener {

    // . Fields
    final CNDialogFragmentInput input;

    // ● Construction
    InputViewClickListener(CNDialogFragmentInput newInput) {
        input = newInput;
    }

    public void onClick(View v) {
        input.submit();
    }

}
