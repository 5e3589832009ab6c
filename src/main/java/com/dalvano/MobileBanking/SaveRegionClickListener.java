package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Saves the new region under the label typed into the dialog, at the center and radius the
 * geocode thread was started with.
 */
class SaveRegionClickListener implements DialogInterface.OnClickListener {
    final ShowRegionDialogTask task;
    final EditText regionLabel;

    SaveRegionClickListener(ShowRegionDialogTask task, EditText regionLabel) {
        this.task = task;
        this.regionLabel = regionLabel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GeocodeThread thread = task.geocodeThread;
        thread.owner.addRegion(regionLabel.getText().toString(), thread.location, thread.radius);
    }
}
