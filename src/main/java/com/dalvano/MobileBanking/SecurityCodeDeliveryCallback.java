/*
 * Passes the choice from the security code delivery options dialog to the owner's
 * sendSecurityCode, together with the delivery target fixed at construction.
 */
package com.dalvano.MobileBanking;

class SecurityCodeDeliveryCallback implements DialogFragmentSecurityCodeDeliveryOptions.Callback
{
    final SecurityCodePhoneNumberFragment owner;
    private final String deliveryTarget;

    SecurityCodeDeliveryCallback(SecurityCodePhoneNumberFragment owner, String target)
    {
        this.owner = owner;
        this.deliveryTarget = target;
    }

    @Override
    public void onDeliveryChosen(boolean sendViaPhone)
    {
        owner.sendSecurityCode(this.deliveryTarget, sendViaPhone);
    }
}
