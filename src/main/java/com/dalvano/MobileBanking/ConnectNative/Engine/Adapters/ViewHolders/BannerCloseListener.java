/*
 * Closes a banner: flags the responsive banner as dismissed for the session and removes the
 * clicked view's parent from the holder's container.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.SessionState;

class BannerCloseListener implements View.OnClickListener {
  final StackedContainerViewHolder holder;

  BannerCloseListener(StackedContainerViewHolder stackedContainer) {
    holder = stackedContainer;
  }

  @Override
  public void onClick(View view) {
    View parent = (View) view.getParent();
    // Later StackedContainerViewHolder.bind calls check this flag and skip ResponsiveBanner
    // templates.
    SessionState.isResponsiveBannerDismissed = true;
    holder.container.removeView(parent);
  }
}
