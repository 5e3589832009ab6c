package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog. Unlike the confirm listener, it leaves ratingShown unchanged.
 */
class DismissClickListener2 implements DialogInterface.OnClickListener {
    final RateAppDialogFragment fragment;

    DismissClickListener2(RateAppDialogFragment dialogfragment) {
        super();
        fragment = dialogfragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
