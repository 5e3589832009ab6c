/*
 * Sizes a banner container from the final image that Fresco delivers, then tells the callback of
 * PromotionBannerPagerAdapter that the banners have loaded; every other controller event is
 * ignored.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.graphics.drawable.Animatable;
import android.view.ViewGroup;

import com.facebook.drawee.controller.ControllerListener;

class PromotionBannerImageListener implements ControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
    final PromotionBannerPagerAdapter adapter;
    final ViewGroup group;
    PromotionBannerImageListener(PromotionBannerPagerAdapter adapter, ViewGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
        ViewGroup.LayoutParams params = group.getLayoutParams();
        // Only a container whose height is still zero or negative is sized, so once a positive
        // height is set, later images leave both the container and the callback alone.
        if(params.height <= 0) {
            int height = 0;
            if (imageInfo != null) {
                height = imageInfo.getHeight();
            }
            // The height is 1.5 times the image's pixel height, truncated, so a 201-pixel image
            // gives 301. A null imageInfo gives 0, which leaves the container open to sizing by a
            // later image.
            params.height = (int) (height * 1.5);
            adapter.callback.onBannersLoaded();
        }
    }

    @Override
    public void onSubmit(String id, Object imageInfo) {

    }

    @Override
    public void onIntermediateImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo) {

    }

    @Override
    public void onRelease(String id) {

    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {

    }

    @Override
    public void onFailure(String id, Throwable throwable) {

    }
}
