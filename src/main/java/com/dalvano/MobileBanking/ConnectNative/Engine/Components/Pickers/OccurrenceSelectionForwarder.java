/*
 * Passes each occurrence wheel selection to CNOccurrencePicker.onSelected, which updates the value
 * label and then calls the outer callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

class OccurrenceSelectionForwarder implements CNPicker.Callback
{
    final CNOccurrencePicker owner;

    OccurrenceSelectionForwarder(CNOccurrencePicker owner)
    {
        this.owner = owner;
    }

    // ------------------------------------------------------------------------------

    @Override
    public void onItemSelected(int position, String text)
    {
        owner.onSelected(position, text);
    }
}
