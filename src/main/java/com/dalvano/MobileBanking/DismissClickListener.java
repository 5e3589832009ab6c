package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Dialog button listener that calls navigateBack(false) on the held CardConfigFragment, ignoring
 * which button was pressed.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final CardConfigFragment outer;

    DismissClickListener(CardConfigFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        outer.navigateBack(false);
    }
}
