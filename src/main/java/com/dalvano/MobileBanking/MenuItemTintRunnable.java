/*
 * Tints one toolbar menu item with the owning ToolbarThemer's icon color: it sets the text color
 * and applies the given filter to each non-null compound drawable.
 */
package com.dalvano.MobileBanking;

import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

class MenuItemTintRunnable implements Runnable {
    final ToolbarThemer owner;
    final View view;
    final PorterDuffColorFilter filter;
    MenuItemTintRunnable(ToolbarThemer themer, View view, PorterDuffColorFilter filter) {
        this.owner = themer;
        this.view = view;
        this.filter = filter;
    }
    @Override
    public void run() {
        ((ActionMenuItemView) this.view).setTextColor(this.owner.iconColor);
        for(Drawable drawable : ((ActionMenuItemView) this.view).getCompoundDrawables()) {
            if(drawable == null) {
                continue;
            }
            else {
                // mutate gives this drawable its own state, so the filter does not spread to other
                // drawables sharing it.
                drawable.mutate();
                drawable.setColorFilter(this.filter);
            }
        }
    }
}
