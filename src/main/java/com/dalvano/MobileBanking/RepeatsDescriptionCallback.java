package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SubLabelRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ScheduledTransferDescriberUtility;

/**
 * Receives the repeats description of the scheduled transfer (the describer hands it to onError)
 * and shows it as the row's sub label.
 */
class RepeatsDescriptionCallback implements ScheduledTransferDescriberUtility.Callback {
    final ScheduledTransferAccountSelectionFragment fragment;
    final SubLabelRowViewHolder holder;

    RepeatsDescriptionCallback(ScheduledTransferAccountSelectionFragment fragment, SubLabelRowViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(final String message) {
        // The describer runs on a worker thread; the row is updated on the UI thread.
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.setSubtitle(message);
            }
        });
    }
}
