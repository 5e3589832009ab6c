/*
 * Forwards a click on any view it is attached to to the owning history fragment's nickname dialog.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
    final HistoryFragment owner;

    ActionClickListener(HistoryFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.showNicknameDialog();
    }
}
