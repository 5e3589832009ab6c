/*
 * Click handler that dismisses a bottom-sheet dialog when its view is tapped; it also keeps a
 * reference to the quick-access users dialog fragment.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class BottomSheetDismissListener implements View.OnClickListener
{
    final DialogFragmentQuickAccessUsers users;
    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    BottomSheetDismissListener(DialogFragmentQuickAccessUsers users, com.google.android.material.bottomsheet.BottomSheetDialog dialog)
    {
        this.users = users;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
