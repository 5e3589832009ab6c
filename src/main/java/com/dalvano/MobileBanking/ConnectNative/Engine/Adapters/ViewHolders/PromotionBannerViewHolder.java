/*
 * Shows a section's promotion images in a ViewPager and, when the section asks for rotation,
 * advances the pages on a timer. bind pulls data.promotions.images from the section JSON and
 * builds a pager adapter with a PromotionBannerCallback. For rotating banners it also attaches a
 * PromotionPageChangeListener and swaps the pager's scroller for a RotationScroller through
 * reflection. That listener and the callback reach back into this holder's package-private
 * viewPager and rotationRunnable, so these fields are the shared state of the rotation loop.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.PromotionBannerPagerAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.Section;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Marketing;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.lang.reflect.Field;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ViewPager-based promotional banner supporting optional auto-rotation.
 */
public class PromotionBannerViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "da";
    /**
     * Read once when the class loads and multiplied by 1000, e.g. a config value of 5 gives 5000
     * ms between rotations; config changes after that are not picked up.
     */
    static final int rotationIntervalMs = Marketing.getConfig().getRotationInterval() * 1000;
    private Context context;
    ViewPager viewPager;
    /**
     * Created once per holder and reused, so PromotionPageChangeListener can cancel and repost the
     * same instance.
     */
    Runnable rotationRunnable;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public PromotionBannerViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(context,
            LayoutInflater.from(context).inflate(R.layout.cn_template_promotion_viewpager, parent, attachToRoot));
    }

    private PromotionBannerViewHolder(Context ctx, View itemView) {
        super(itemView);

        context = ctx;
        viewPager = (ViewPager) itemView.findViewById(R.id.PromotionBannerViewPager);
        rotationRunnable = new AutoScrollRunnable(this);
    }

    public final void bindSection(final ActivityMobileBanking activity, Section section) {
        bind(activity, section.getTemplate());
    }

    /**
     * A section lacking data, promotions or images leaves the pager as it was.
     */
    public final void bind(final ActivityMobileBanking activity, final JSONObject section) {
        JSONArray imageArray = null;

        JSONObject data = section.optJSONObject("data");
        JSONObject promotions = null;

        if (data != null) {
            promotions = data.optJSONObject("promotions");
        }
        if (promotions != null) {
            imageArray = promotions.optJSONArray("images");
        }

        if (imageArray != null) {
            // A single image never rotates, even when IsRotator is true.
            final boolean isRotator = section.optBoolean("IsRotator") && imageArray.length() > 1;
            final RotationScroller rotationScroller = new RotationScroller(context, new AccelerateDecelerateInterpolator());

            PromotionBannerCallback callback = new PromotionBannerCallback(this, isRotator, activity);
            PromotionBannerPagerAdapter pagerAdapter = new PromotionBannerPagerAdapter(context, imageArray, isRotator, callback);

            // Removing the previous bind's listener keeps a recycled holder from running rotation
            // logic against an old adapter.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
                pageChangeListener = null;
            }

            viewPager.setAdapter(pagerAdapter);

            if (isRotator) {
                pageChangeListener = new PromotionPageChangeListener(this, rotationScroller, pagerAdapter);
                viewPager.addOnPageChangeListener(pageChangeListener);

                //inject our own version of ViewPager's internal scroller
                try {
                    // Field "n" is looked up by name; if the lookup or the assignment throws, the
                    // message is logged and the pager keeps its default scroller.
                    Field scroller = ViewPager.class.getDeclaredField("n");
                    scroller.setAccessible(true);
                    scroller.set(viewPager, rotationScroller);
                } catch (Exception e) {
                    AppLogger.logErrorWithTag(TAG, e.getMessage());
                }
            }
        }
    }

    // Scroller that uses a fixed duration for automatic rotation,
    // and the requested duration once after a drag
    public class RotationScroller extends Scroller {
        /**
         * Scroll duration used for every scroll except the one after a drag.
         */
        private int duration = 2000;
        private boolean instant;

        public RotationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setInstant(boolean instant) {
            this.instant = instant;
        }

        /**
         * The duration passed in by ViewPager is used only while instant is set; the flag is then
         * cleared, so it applies to a single scroll.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            if (instant) {
                super.startScroll(startX, startY, dx, dy, duration);
            } else {
                super.startScroll(startX, startY, dx, dy, this.duration);
            }

            setInstant(false);
        }
    }
}
