/*
 * Turns a submitted input dialog into a new mobile-phone alert device. onSubmit reads the number
 * and nickname from the response map under the two keys given at construction, builds the device,
 * and hands it to the owning fragment's postNewDevice. Cancelling does nothing.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNUserDevice;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.UserDeviceType;

import java.util.Map;

class NewDeviceInputCallback implements CNDialogFragmentInput.Callback {
    final CardControlAlertDevicesFragment owner;
    final String key;
    final String nicknameKey;
    NewDeviceInputCallback(CardControlAlertDevicesFragment fragment, String str, String str1) {
        this.owner = fragment;
        this.key = str;
        this.nicknameKey = str1;
    }
    @Override
    public void onCancel() {
    }
    @Override
    public void onSubmit(Map<String, String> responses) {
        String number = responses.get(this.key);
        String name = responses.get(this.nicknameKey);
        // If either value is missing or empty, the submission is dropped silently and nothing is
        // posted.
        if(number != null && name != null) {
            if(!number.isEmpty() && !name.isEmpty()) {
                CNUserDevice device = new CNUserDevice();
                device.setDeliveryAddress(number);
                device.setNickname(name);
                device.setDeviceType(UserDeviceType.MobilePhone.getValue());
                owner.postNewDevice(device);
            }
        }
    }
}
