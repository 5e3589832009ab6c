/*
 * Switches a details layout between shown and gone on each click. The icon becomes the fragment's
 * expand bitmap when the layout collapses and its collapse bitmap when it expands.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ExpandToggleClickListener implements View.OnClickListener {
    ExpandToggleClickListener(ContactUsFragment fragment, LinearLayout layout, ImageView icon){
        owner = fragment;
        detailsLayout = layout;
        toggleIcon = icon;
    }

    final ContactUsFragment owner;
    final LinearLayout detailsLayout;
    final ImageView toggleIcon;

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and expands.
        if (detailsLayout.getVisibility() == View.VISIBLE) {
            toggleIcon.setImageBitmap(owner.expandIcon);
            detailsLayout.setVisibility(View.GONE);
        } else {
            toggleIcon.setImageBitmap(owner.collapseIcon);
            detailsLayout.setVisibility(View.VISIBLE);
        }
    }
}
