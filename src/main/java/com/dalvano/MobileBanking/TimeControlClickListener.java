/*
 * Handles a dialog button by activating, on its card control fragment, the time control captured
 * at construction. The button index is not used, so every button this listener is attached to does
 * the same thing.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class TimeControlClickListener implements DialogInterface.OnClickListener {

    final FragmentCardControlTimeControls controls;
    final FragmentCardControlTimeControls.TimeControl control;

    TimeControlClickListener(
            FragmentCardControlTimeControls controls,
            FragmentCardControlTimeControls.TimeControl control
    ) {
        this.controls = controls;
        this.control = control;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        this.controls.activateControl(this.control);
    }
}
