package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.View;

import com.dalvano.MobileBanking.SessionState;

class SectionRemoveClickListener implements View.OnClickListener {
    final SectionListAdapter adapter;
    final int position;
    /**
     * The index is fixed when the row is bound, so it names the section at that index in the list
     * at click time.
     */
    SectionRemoveClickListener(SectionListAdapter adapter, int index) {
        this.adapter = adapter;
        this.position = index;
    }
    @Override
    public void onClick(View v) {
        adapter.sections.remove(position);
        adapter.notifyItemRemoved(position);
        // Only a removal at index 0 sets topBannerDismissed for the session; removals at other
        // indexes leave the flag as it was.
        if(position == 0) {
            SessionState.isResponsiveBannerDismissed = true;
        }
    }
}
