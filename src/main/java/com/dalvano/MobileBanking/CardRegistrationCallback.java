package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNMemberCard;

/**
 * A tap on a card row picks that card for registration; cards already added or pending are
 * ignored.
 */
class CardRegistrationCallback implements CNRowComponent.Callback {
    final CNFragmentCardControlAddCard fragment;
    final CNMemberCard card;

    CardRegistrationCallback(CNFragmentCardControlAddCard fragment, CNMemberCard card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onPrimaryAction() {
        if (!card.hasBeenAdded() && !card.isPending()) {
            fragment.onCardSelected(card);
        }
    }

    @Override
    public void onSecondaryAction() {
        onPrimaryAction();
    }
}
