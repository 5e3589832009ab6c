/*
 * Callback from the SMS phone number list that acts on the number the user picks. It either shows
 * delivery options for that number or sends the security code to it straight away.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Adapters.SmsSecurityCodePhoneNumberAdapter;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SelectSMSPhoneNumber;

class SmsPhoneNumberCallback implements SmsSecurityCodePhoneNumberAdapter.Callback {
    final SecurityCodePhoneNumberFragment owner;

    SmsPhoneNumberCallback(SecurityCodePhoneNumberFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPhoneNumberSelected (String phoneNumber) {
        // When voice delivery is enabled in the feature config, the owner is asked to show
        // delivery options. Otherwise the code is sent at once with false as its second argument.
        if (SelectSMSPhoneNumber.getConfig().isVoiceDeliveryEnabled()) {
            owner.showDeliveryOptions(phoneNumber);
        } else {
            owner.sendSecurityCode(phoneNumber, false);
        }
    }
}
