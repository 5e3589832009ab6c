/*
 * Moves the holder's view pager one page past its current item each time it runs, using the
 * pager's default smooth scroll.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

class AutoScrollRunnable implements Runnable {

    final PromotionBannerViewHolder holder;

    AutoScrollRunnable(PromotionBannerViewHolder holder) {

        this.holder = holder;

    }

    @Override
    public void run() {

        final int currentPosition = holder.viewPager.getCurrentItem();

        holder.viewPager.setCurrentItem(currentPosition + 1);

    }

}
