package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Dismisses a dialog (as handling taps on dialog controls).
 */
class DismissDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Dialog being handled.
     */
    final DigitalWalletInstallDialog owner;

    /**
     * Initializes a new listener for a particular dialog.
     *
     * @param owner
     *            Dialog being handled.
     */
    DismissDialogListener(final DigitalWalletInstallDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        // Any button using this listener only closes the dialog; which button was tapped is
        // ignored.
        dialog.dismiss();
    }
}
