/*
 * Click handler that opens or closes a details section and swaps the toggle icon to match, using
 * the expand and collapse bitmaps held by the contact fragment.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ExpandToggleListener implements View.OnClickListener {
    final LinearLayout detailsLayout;
    final ImageView toggleIcon;
    final ContactUsFragment fragment;

    ExpandToggleListener(ContactUsFragment contactUsFragment, LinearLayout linearLayout, ImageView imageView) {
        this.fragment = contactUsFragment;
        this.detailsLayout = linearLayout;
        this.toggleIcon = imageView;
    }

    @Override
    public void onClick(View view) {
        // 0 is View.VISIBLE and 8 is View.GONE. A visible section is hidden and shows the expand
        // icon, and any other state, INVISIBLE included, opens it with the collapse icon.
        if (this.detailsLayout.getVisibility() == 0) {
            this.toggleIcon.setImageBitmap(this.fragment.expandIcon);
            this.detailsLayout.setVisibility(8);
            return;
        }
        this.toggleIcon.setImageBitmap(this.fragment.collapseIcon);
        this.detailsLayout.setVisibility(0);
    }
}
