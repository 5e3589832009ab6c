/*
 * Not-now button handler of the rate-app dialog: it only dismisses the dialog and leaves
 * ratingShown on the fragment as it was.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class RateAppNotNowClickListener implements DialogInterface.OnClickListener {
    final RateAppDialogFragment fragment;

    RateAppNotNowClickListener(RateAppDialogFragment dialogfragment) {
        super();
        fragment = dialogfragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
