/*
 * Click listener that flips the tile's checked flag and, only for a definition marked
 * isToggleable, repaints the background for the new state; it reports the new state to the
 * callback when one is set.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;

class TileToggleClickListener implements View.OnClickListener {

    final CNTileComponent tile;
    final ActivityMobileBanking banking;

    TileToggleClickListener(CNTileComponent component, ActivityMobileBanking banking) {
        this.tile = component;
        this.banking = banking;
    }

    @Override
    public void onClick(View view) {
        // The flag flips on every click, even for tiles that are not toggleable, so the callback
        // gets alternating values.
        this.tile.checked = !this.tile.checked;
        if (this.tile.definition.optBoolean("isToggleable")) {
            this.tile.applyBackground(banking, this.tile.checked);
        }
        if (this.tile.callback != null) {
            this.tile.callback.onToggle(this.tile.checked);
        }
    }
}
