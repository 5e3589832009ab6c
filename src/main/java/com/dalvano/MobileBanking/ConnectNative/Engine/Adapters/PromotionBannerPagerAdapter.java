package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pager of promotion banner images. In cyclical mode the array is padded with a copy of the last
 * banner at the front and of the first banner at the end.
 */
public class PromotionBannerPagerAdapter extends PagerAdapter {

    // region Interface

    /**
     * Callback interface for notifying
     * of promotion banner events.
     */
    public interface Callback {
        void onBannersLoaded();
        void onBannerClicked(JSONObject config);
    }

    // endregion

    // region Attributes

    private final static String TAG = "PromotionBannerPagerAdapter";
    Callback callback;
    private Context context;
    private JSONArray banners;

    // endregion

    // region Initialization

    public PromotionBannerPagerAdapter(Context context, JSONArray banners, boolean isCyclical, Callback callback) {
        this.context = context;
        this.callback = callback;
        // For example, banners A, B, C become C, A, B, C, A in cyclical mode, so getCount returns
        // the input length plus 2.
        if (!isCyclical) {
            this.banners = banners;
        } else {

            // If the banners are meant to be cyclical, append the first item
            //  to the end and the last item to the beginning of the JSONArray
            this.banners = new JSONArray();
            try {
                // An empty input makes getJSONObject(0) throw before anything is added, so banners
                // stays an empty array and the error is logged.
                JSONObject firstBanner = banners.getJSONObject(0);
                JSONObject lastBanner = banners.getJSONObject(banners.length() - 1);
                for (int x = 0; x < banners.length(); x++) {
                    if (x == 0) {
                        this.banners.put(lastBanner);
                    }
                    this.banners.put(banners.getJSONObject(x));
                }
                this.banners.put(firstBanner);

            } catch (JSONException e) {
                AppLogger.logErrorWithTag(TAG, e.getMessage());
            }
        }
    }

    // endregion

    // region PagerAdapter Methods

    @Override
    public int getCount() {
        // A null array counts as zero pages.
        return banners != null ? banners.length() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflate the view
        View view = LayoutInflater.from(context).inflate(R.layout.cn_template_promotion_banner_item, container, false);
        SimpleDraweeView bannerView = view.findViewById(R.id.PromotionBannerItem);

        // Get banner data
        JSONObject banner = banners.optJSONObject(position);
        // A non-object entry gives null here and leaves an empty page. An empty URL hides the
        // whole container, not just this page.
        if (banner != null) {

            // Set property values
            final String imageUrl = banner.optString("url");

            // Proceed only if the URL is not empty
            if (!imageUrl.isEmpty()) {

                // Set the click listener
                bannerView.setOnClickListener(new PromotionBannerClickListener(this, banner));

                // Instruct the image loader to download the image
                com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder requestBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(imageUrl);
                requestBuilder.setOldController(bannerView.getController());
                requestBuilder.setControllerListener(new PromotionBannerImageListener(this, container));
                bannerView.setController(requestBuilder.build());

            } else {

                // The URL was empty, hide the container
                container.setVisibility(View.GONE);
            }
        }

        // Add the view to the container
        container.addView(view);
        // The inflated view is itself the page key, and isViewFromObject compares it by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the exact view it added.
        return view == object;
    }

    // endregion
}
