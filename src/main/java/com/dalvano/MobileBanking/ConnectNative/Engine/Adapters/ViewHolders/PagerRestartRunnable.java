/*
 * Jumps the owner's pager to page 1 without animation, then schedules the owner's rotation
 * runnable after rotationIntervalMs to start the rotation again.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

class PagerRestartRunnable implements Runnable {

    final PromotionBannerCallback holder;

    PagerRestartRunnable(PromotionBannerCallback holder) {

        this.holder = holder;

    }

    @Override
    public void run() {

        this.holder.owner.viewPager.setCurrentItem(1, false);
        this.holder.owner.viewPager
            .postDelayed(this.holder.owner.rotationRunnable, PromotionBannerViewHolder.rotationIntervalMs);

    }

}
