/*
 * Drives the rotating banner's scrolling. A user drag marks the next scroll as instant, so it
 * settles with the duration ViewPager requests. Each return to idle wraps pages at the edges and
 * restarts the rotation timer.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import androidx.viewpager.widget.ViewPager;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.PromotionBannerPagerAdapter;

class PromotionPageChangeListener implements ViewPager.OnPageChangeListener {
    final PromotionBannerViewHolder owner;
    final PromotionBannerViewHolder.RotationScroller scrollerHolder;
    final PromotionBannerPagerAdapter adapter;

    PromotionPageChangeListener(PromotionBannerViewHolder owner, PromotionBannerViewHolder.RotationScroller scrollerHolder, PromotionBannerPagerAdapter adapter) {
        this.owner = owner;
        this.scrollerHolder = scrollerHolder;
        this.adapter = adapter;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            scrollerHolder.setInstant(true);
        }

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int position = owner.viewPager.getCurrentItem();

            // jump from the edge copies back to the matching real page
            if (position == 0) {
                // With an adapter count of 5, idling on page 0 jumps without animation to page 3,
                // and idling on page 4 jumps to page 1.
                owner.viewPager.setCurrentItem(adapter.getCount() - 2, false);
            } else if (position == adapter.getCount() - 1) {
                owner.viewPager.setCurrentItem(1, false);
            }

            // Cancelling before posting keeps at most one pending rotation, and the delay starts
            // over at each idle state.
            owner.viewPager.removeCallbacks(owner.rotationRunnable);
            owner.viewPager.postDelayed(owner.rotationRunnable, PromotionBannerViewHolder.rotationIntervalMs);
        }
    }
}
