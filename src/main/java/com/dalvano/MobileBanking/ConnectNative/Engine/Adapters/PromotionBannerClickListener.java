/*
 * Sends the banner JSON captured at bind time to the callback of PromotionBannerPagerAdapter when
 * the banner view is clicked.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.View;

import org.json.JSONObject;

class PromotionBannerClickListener implements View.OnClickListener {
    final PromotionBannerPagerAdapter adapter;
    final JSONObject banner;
    PromotionBannerClickListener(PromotionBannerPagerAdapter adapter, JSONObject banner) {
        this.adapter = adapter;
        this.banner = banner;
    }
    @Override
    public void onClick(View v) {
        // The callback is called directly, so it must be set before any banner can be clicked.
        adapter.callback.onBannerClicked( banner );
    }
}
