/*
 * Click listener that dismisses the account nickname fragment's dialog, so getDialog must be
 * non-null when it is clicked.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener
{
    final DialogFragmentAccountNickname fragment;

    DismissDialogClickListener(DialogFragmentAccountNickname fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.getDialog().dismiss();
    }
}
