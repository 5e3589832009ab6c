package com.dalvano.MobileBanking;

import android.view.View;

class DismissClickListener4 implements View.OnClickListener {
    final CNDialogFragmentChangeAccountNickname owner;

    DismissClickListener4(CNDialogFragmentChangeAccountNickname owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // getDialog() must be non-null when the button is clicked.
        owner.getDialog().dismiss();
    }
}
