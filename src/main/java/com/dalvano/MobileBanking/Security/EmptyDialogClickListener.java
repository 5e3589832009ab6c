/*
 * A dialog click listener whose onClick does nothing, for places that need a listener but no
 * reaction.
 */
package com.dalvano.MobileBanking.Security;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // empty
    }
}
