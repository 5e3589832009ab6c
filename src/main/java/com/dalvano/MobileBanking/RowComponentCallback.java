/*
 * Row callback for the card control alert devices screen in which both the primary and secondary
 * row actions open the add device dialog.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;

class RowComponentCallback implements CNRowComponent.Callback
{
    private final CardControlAlertDevicesFragment owner;

    RowComponentCallback(CardControlAlertDevicesFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPrimaryAction()
    {
        this.owner.showAddDeviceDialog();
    }

    @Override
    public void onSecondaryAction()
    {
        this.onPrimaryAction();
    }
}
