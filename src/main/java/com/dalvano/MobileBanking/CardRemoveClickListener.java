/*
 * Handles a dialog button by opening the owning fragment's card settings for the card captured at
 * construction; the pressed index is not used.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNMemberCard;

class CardRemoveClickListener implements DialogInterface.OnClickListener {

    final AddCardFragment owner;
    final CNMemberCard card;

    CardRemoveClickListener(AddCardFragment owner, CNMemberCard card) {
        this.owner = owner;
        this.card = card;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        this.owner.openAddCardSettings(this.card);
    }
}
