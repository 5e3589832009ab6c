/*
 * Turns a LoopView index into the matching string from the list it was built with and passes both
 * to the owning CNPicker's callback. It does nothing when that callback is null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

import com.dalvano.MobileBanking.ConnectNative.Widgets.LoopView.LoopView;

import java.util.ArrayList;

class LoopItemSelectionListener implements LoopView.Callback
{
    final CNPicker picker;
    final ArrayList items;

    LoopItemSelectionListener(CNPicker picker, ArrayList items)
    {
        this.picker = picker;
        this.items = items;
    }

    // ------------------------------------------------------------------------------

    @Override
    public void onItemSelected(int position)
    {
        if (this.picker.callback != null)
        {
            this.picker.callback.onItemSelected(position, (String) this.items.get(position));
        }
    }
}
