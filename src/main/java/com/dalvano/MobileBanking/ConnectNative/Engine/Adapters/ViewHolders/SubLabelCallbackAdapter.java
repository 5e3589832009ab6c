/*
 * Adapts the CNComponentLegacy.Callback events of a sub-label component to a
 * SubLabelRowViewHolder.Callback, passing content clicks and accessory clicks on unchanged.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;

class SubLabelCallbackAdapter implements CNComponentLegacy.Callback
{
    final SubLabelRowViewHolder holder;
    final SubLabelRowViewHolder.Callback callback;

    SubLabelCallbackAdapter(SubLabelRowViewHolder holder, SubLabelRowViewHolder.Callback callback)
    {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onContentClicked()
    {
        // The row callback may be null, and then both kinds of click are dropped without error.
        if (callback != null)
            callback.onContentClicked();
    }

    @Override
    public void onAccessoryClicked()
    {
        if (callback != null)
            callback.onAccessoryClicked();
    }
}
