/*
 * Row click callback for one card-control card. It keeps the list fragment and the card it was
 * built for, and on click pushes a new detail fragment for that card through the fragment's
 * activity, with the flag set to true.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.CardControlQuadLabelSplitRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;

class CardControlCallback implements CardControlQuadLabelSplitRowViewHolder.Callback {
    final CardControlFragment parent;
    final CNCardControlCard card;

    CardControlCallback(final CardControlFragment cardControlFragment, final CNCardControlCard cnCardControlCard) {
        parent = cardControlFragment;
        card = cnCardControlCard;
    }

    @Override
    public void onClick() {
        parent.activity.navigateToFragment(CardControlCardDetailFragment.newInstance(parent.context, card), true);
    }
}
