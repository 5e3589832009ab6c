package com.dalvano.MobileBanking.Utilities;

import android.content.DialogInterface;

/**
 * Implementation of {@link DialogInterface.OnClickListener} that immediately dismisses the
 * associated {@link DialogInterface}.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Dismisses the dialog whichever button was pressed.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int button)
    {
        dialog.dismiss();
    }
}
