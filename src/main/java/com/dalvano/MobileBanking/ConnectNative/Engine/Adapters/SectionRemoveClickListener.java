package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.View;

import com.dalvano.MobileBanking.SessionState;

class SectionRemoveClickListener implements View.OnClickListener {
    final SectionListAdapter adapter;
    private final Object section;
    /**
     * The section is fixed when the row is bound; its current index in the list is looked up
     * at click time.
     */
    SectionRemoveClickListener(SectionListAdapter adapter, int index) {
        this.adapter = adapter;
        this.section = adapter.sections.get(index);
    }
    @Override
    public void onClick(View v) {
        int current = adapter.sections.indexOf(section);
        if (current < 0) {
            return;
        }
        adapter.sections.remove(current);
        adapter.notifyItemRemoved(current);
        // Only a removal at index 0 sets topBannerDismissed for the session; removals at other
        // indexes leave the flag as it was.
        if(current == 0) {
            SessionState.isResponsiveBannerDismissed = true;
        }
    }
}
