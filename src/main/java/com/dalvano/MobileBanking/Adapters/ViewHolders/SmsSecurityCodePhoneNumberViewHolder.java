/*
 * Shows one SMS security-code phone number as masked text in a list row. Taps go to a
 * PhoneNumberClickListener built from this holder, the callback and the number.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Data.Models.SecurityCodePhoneNumber;

import org.jhfcu.MobileBanking.R;

public class SmsSecurityCodePhoneNumberViewHolder extends RecyclerView.ViewHolder {
    private TextView phoneNumberText;

    public SmsSecurityCodePhoneNumberViewHolder(Context context, ViewGroup parent, boolean attachToParent) {
        this(LayoutInflater.from(context).inflate(R.layout.list_item_sms_securitycode_phonenumber, parent, attachToParent));
    }

    private SmsSecurityCodePhoneNumberViewHolder(View parent) {
        super(parent);
        phoneNumberText = (TextView) parent.findViewById(R.id.SmsSecurityCode_PhoneNumber);
    }

    public final void bind(SecurityCodePhoneNumber phoneNumber, final Callback callback) {
        // Only the masked form of the number is displayed.
        phoneNumberText.setText(phoneNumber.getMaskedPhoneNumber());
        // A new listener on each bind captures the current number, so a recycled holder reports
        // the number it now shows.
        phoneNumberText.setOnClickListener(new PhoneNumberClickListener(this, callback, phoneNumber));
    }


    public interface Callback {

        void onPhoneNumberSelected(String phoneNumberId);

    }
}
