/*
 * Click handler for one phone number row: on click it passes the number string from the
 * SecurityCodePhoneNumber model to the row's Callback. When no callback was supplied, the click
 * does nothing.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.Data.Models.SecurityCodePhoneNumber;

class PhoneNumberClickListener implements View.OnClickListener {
    PhoneNumberClickListener(SmsSecurityCodePhoneNumberViewHolder holder, SmsSecurityCodePhoneNumberViewHolder.Callback callback, SecurityCodePhoneNumber phoneNumber) {
        this.holder = holder;
        this.callback = callback;
        this.number = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        if(this.callback != null) {
            this.callback.onPhoneNumberSelected(this.number.getPhoneNumber());
        }
    }

    final SmsSecurityCodePhoneNumberViewHolder holder;
    final SmsSecurityCodePhoneNumberViewHolder.Callback callback;
    final SecurityCodePhoneNumber number;
}
