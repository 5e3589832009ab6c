/*
 * Handles a tap on a marketing promotion image by opening its click action URL, either outside the
 * app or in an in-app web fragment.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvano.MobileBanking.Data.Models.MarketingPromotionImage;

class PromotionClickListener implements View.OnClickListener {

    final AccountSummaryFragment owner;

    final MarketingPromotionImage image;

    PromotionClickListener(AccountSummaryFragment owner, MarketingPromotionImage image) {

        this.owner = owner;
        this.image = image;
    }

    @Override
    public void onClick(View v) {

        String onClickAction = image.getOnClickAction();

        // Nothing happens when the image has no click action. The owner's targeted promotion
        // decides which way to open it: popout sends an ACTION_VIEW intent to whichever app
        // handles the URI, and otherwise the in-app promotion web fragment is shown.
        if (onClickAction != null && !onClickAction.isEmpty()) {

            if (owner.targetedPromotion.isPopout()) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(onClickAction));
                owner.startActivity(intent);

            } else {
                owner.showFragment(AccountsPromotionWebFragment.newInstance(onClickAction), true);
            }
        }
    }
}
