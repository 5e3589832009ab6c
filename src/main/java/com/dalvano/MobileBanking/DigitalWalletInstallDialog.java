/*
 * Asks the user to install a digital wallet and writes a timestamp to the preferences each time
 * the dialog is built.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

public class DigitalWalletInstallDialog extends DialogFragment {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
    	// The instance is retained across configuration changes. On Lollipop and later the dialog
    	// uses the Material light dialog theme; older versions keep the default style.
    	setRetainInstance(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
    	
    	// Get the reference to the parent activity
    	final ActivityMobileBanking activity = (ActivityMobileBanking) requireActivity();
    	
    	// This runs in onCreateDialog, so the timestamp is written whenever the dialog is created,
    	// before the user picks any button.
    	AppPreferences.setDigitalWalletTimestamp(activity);
    	
    	// Configure the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResource.DigitalWallet_NotInstalled_Title.getResourceValue());
        builder.setMessage(StringResource.DigitalWallet_NotInstalled.getResourceValue());
        
        // The install button's listener holds both this dialog and the activity, while the decline
        // button's listener holds only the dialog.
        builder.setPositiveButton(StringResource.DigitalWallet_Install_Yes.getResourceValue(), new ActivityDismissClickListener(this, activity));
        builder.setNeutralButton(StringResource.DigitalWallet_Install_No.getResourceValue(), new DismissDialogListener(this));
        
        return builder.create();
    }
}
