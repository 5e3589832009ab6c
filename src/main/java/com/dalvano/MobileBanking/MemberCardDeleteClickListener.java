/*
 * Dialog click listener that deletes the member card it captured by calling deleteMemberCard on
 * the owning add-card fragment.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNMemberCard;

class MemberCardDeleteClickListener implements DialogInterface.OnClickListener
{
    final AddCardFragment owner;
    final CNMemberCard card;

    MemberCardDeleteClickListener(AddCardFragment owner, CNMemberCard card)
    {
        this.owner = owner;
        this.card = card;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The which argument is not checked, so any button using this listener triggers the
        // delete.
        owner.deleteMemberCard(card);
    }
}
