/*
 * Handles clicks on the row content and on its accessory the same way: applyToTransfer on the
 * schedule date fragment, then popBack(false), in that order.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SubLabelRowViewHolder;

class SubLabelCallbackAdapter implements SubLabelRowViewHolder.Callback {
    SubLabelCallbackAdapter(ScheduleTransferDateFragment fragment){
        frag = fragment;
    }

    final ScheduleTransferDateFragment frag;

    @Override
    public void onContentClicked(){
        frag.applyToTransfer();
        frag.popBack(false);
    }

    @Override
    public void onAccessoryClicked(){
        frag.applyToTransfer();
        frag.popBack(false);
    }
}
