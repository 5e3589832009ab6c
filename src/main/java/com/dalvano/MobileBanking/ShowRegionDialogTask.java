/*
 * Runnable holding a GeocodeThread and a suggested label. It shows the owner's dialog for naming a
 * new card-control region, with instruction text and a label field. Save passes that field to
 * InputDialogClickListener, and Cancel just closes the dialog.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

class ShowRegionDialogTask implements Runnable {

    final GeocodeThread geocodeThread;
    final String suggestedLabel;

    ShowRegionDialogTask(GeocodeThread geocodethread, String s) {
        geocodeThread = geocodethread;
        suggestedLabel = s;
    }

    @Override
    public void run() {

        View view = geocodeThread.owner.getLayoutInflater(new Bundle()).inflate(R.layout.dialog_cardcontrol_regionselect_save, null);
        ((TextView) view.findViewById(R.id.CardControl_RegionSelect_Instructions)).setText(StringResource.CardControl_Regions_NewRegionMessage.getResourceValue());
        EditText newRegionField = ((EditText) view.findViewById(R.id.CardControl_RegionSelect_RegionLabel));
        // The suggestion is set only as a hint, so the field itself starts empty.
        newRegionField.setHint(suggestedLabel);

        AlertDialog.Builder builder = new AlertDialog.Builder(geocodeThread.owner.activity);
        builder.setTitle(StringResource.CardControl_Regions_CreateNewRegion.getResourceValue());
        builder.setView(view);
        builder.setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), null);
        builder.setPositiveButton(StringResource.Misc_Save.getResourceValue(), new InputDialogClickListener(this, newRegionField));

        // Progress is dismissed only once the dialog is fully built, just before it is shown.
        geocodeThread.owner.dismissProgress();

        builder.show();

    }
}
