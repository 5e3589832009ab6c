package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Cancel on the enable-control prompt: the control the user tried to switch on is switched off again.
 */
class TimeControlRemoveClickListener implements DialogInterface.OnClickListener {
    final FragmentCardControlTimeControls fragment;
    final FragmentCardControlTimeControls.TimeControl type;

    TimeControlRemoveClickListener(FragmentCardControlTimeControls fragment, FragmentCardControlTimeControls.TimeControl type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deactivateControl(type);
    }
}
