/*
 * Cancel action of the account nickname dialog: it dismisses the owner's dialog and saves nothing
 * itself.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class NicknameCancelClickListener implements View.OnClickListener {
    final CNDialogFragmentChangeAccountNickname owner;

    NicknameCancelClickListener(CNDialogFragmentChangeAccountNickname owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getDialog().dismiss();
    }
}
