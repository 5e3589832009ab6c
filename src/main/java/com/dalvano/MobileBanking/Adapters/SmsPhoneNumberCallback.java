/*
 * Forwards phone-number selections from the SMS security code view holder to the owning adapter's
 * callback.
 */
package com.dalvano.MobileBanking.Adapters;

import com.dalvano.MobileBanking.Adapters.ViewHolders.SmsSecurityCodePhoneNumberViewHolder;

class SmsPhoneNumberCallback implements SmsSecurityCodePhoneNumberViewHolder.Callback
{
    final SmsSecurityCodePhoneNumberAdapter adapter;


    SmsPhoneNumberCallback(SmsSecurityCodePhoneNumberAdapter adapter)
    {
        this.adapter = adapter;
    }


    @Override
    public void onPhoneNumberSelected(String phoneNumber)
    {
        // When the adapter has no callback set, the selection is dropped without any error.
        if (adapter.callback != null)
        {
            adapter.callback.onPhoneNumberSelected(phoneNumber);
        }
    }
}
