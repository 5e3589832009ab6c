/*
 * Handles the confirm button of the region-name dialog. It takes the typed name, or the hint when
 * the field is empty. It then calls addRegion on the geocode thread's owner with that name and
 * with the location and radius stored on that thread.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.widget.EditText;

class InputDialogClickListener implements DialogInterface.OnClickListener {
    final ShowRegionDialogTask owner;
    final EditText input;

    InputDialogClickListener(ShowRegionDialogTask owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = input.getText().toString();

        // fall back to the suggested name shown as hint
        if (name.isEmpty()) {
            name = input.getHint().toString();
        }

        owner.geocodeThread.owner.addRegion(name, owner.geocodeThread.location, owner.geocodeThread.radius);
    }
}
