package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Yes on the enable-control prompt: the chosen time control is switched on and the other two off.
 */
class TimeControlConfirmClickListener implements DialogInterface.OnClickListener {
    final FragmentCardControlTimeControls fragment;
    final FragmentCardControlTimeControls.TimeControl type;

    TimeControlConfirmClickListener(FragmentCardControlTimeControls fragment, FragmentCardControlTimeControls.TimeControl type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.activateControl(type);
    }
}
