/*
 * Positive button handler of the rate-app dialog: it sets ratingShown on the fragment, calls
 * rateApp and then dismisses the dialog.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class RateAppConfirmClickListener implements DialogInterface.OnClickListener {
    final RateAppDialogFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.ratingShown = true;
        fragment.rateApp();
        dialog.dismiss();
    }

    RateAppConfirmClickListener(RateAppDialogFragment dialogfragment) {
        super();
        fragment = dialogfragment;
    }
}
