/*
 * Click listener that closes the bottom sheet dialog it was built with when its view is tapped.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {

    final AccountInfoBottomSheet owner;

    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    DismissOnClickListener(AccountInfoBottomSheet owner, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {

        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
