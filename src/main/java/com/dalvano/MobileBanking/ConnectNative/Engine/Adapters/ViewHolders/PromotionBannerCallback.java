/*
 * Receives events from the promotion pager adapter. When banners finish loading and the holder
 * rotates, it posts a PagerRestartRunnable to the pager, which runs it on the UI thread after the
 * current work. A banner tap reads OnClickAction and isPopOut from the promotion JSON. Pop-out
 * banners go to an ACTION_VIEW intent; the others open an in-app web fragment in the main content
 * frame.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.content.Intent;
import android.net.Uri;

import com.dalvano.MobileBanking.AccountsPromotionWebFragment;
import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.PromotionBannerPagerAdapter;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

class PromotionBannerCallback implements PromotionBannerPagerAdapter.Callback {
    final PromotionBannerViewHolder owner;
    final boolean isRotating;
    final ActivityMobileBanking banking;

    PromotionBannerCallback(PromotionBannerViewHolder owner, boolean isRotating, ActivityMobileBanking banking) {
        this.owner = owner;
        this.isRotating = isRotating;
        this.banking = banking;
    }

    @Override
    public void onBannersLoaded() {
        if (isRotating) {
            owner.viewPager.post(new PagerRestartRunnable(this));
        }
    }

    @Override
    public void onBannerClicked(JSONObject promotion) {
        String action = promotion.optString("OnClickAction");
        boolean isPopOut = promotion.optBoolean("isPopOut");

        // optString returns an empty string when OnClickAction is missing, so such banners ignore
        // taps.
        if (action == null || action.isEmpty()) {
            return;
        }

        if (isPopOut) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action));
            banking.startActivity(intent);
        } else {
            BaseFragment webFragment = AccountsPromotionWebFragment.newInstance(action);
            String contentTag = webFragment.feature.getFeatureTag();
            // The shared session state records the new web fragment as current, and the
            // transaction below reads it back from that field.
            SessionState.currentFragment = webFragment;

            androidx.fragment.app.FragmentTransaction contentTransaction = banking.createContentTransaction();
            contentTransaction.replace(R.id.MobileBanking_ContentFrame, SessionState.currentFragment);
            // Added to the back stack under the feature's tag, so Back returns to the previous
            // content.
            contentTransaction.addToBackStack(contentTag);
            contentTransaction.commit();
        }
    }
}
