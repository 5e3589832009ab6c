/*
 * Row callback for one device in the alert devices list. Either action on the row stores that
 * device's id as the alert device on the owning fragment's card-control card, then pops back out
 * of the fragment.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNUserDevice;

class DeviceRowCallback implements CNRowComponent.Callback {

    final CardControlAlertDevicesFragment owner;
    final CNUserDevice device;

    DeviceRowCallback(CardControlAlertDevicesFragment owner, CNUserDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onPrimaryAction() {
        owner.cardControlCard.setAlertDeviceId(device.getDeviceId());
        owner.popBack(false);
    }

    @Override
    public void onSecondaryAction() {
        onPrimaryAction();
    }
}
