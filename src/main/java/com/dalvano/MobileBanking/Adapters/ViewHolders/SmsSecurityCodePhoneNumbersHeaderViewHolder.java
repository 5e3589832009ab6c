/*
 * Holds the header row shown above the SMS security-code phone number choices. The constructor
 * inflates the layout and finds its single TextView, and setHeaderText replaces that text on each
 * call.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jhfcu.MobileBanking.R;

public class SmsSecurityCodePhoneNumbersHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * attachToRoot is forwarded to inflate(), and the resulting root view is handed to the private
     * constructor.
     */
    public SmsSecurityCodePhoneNumbersHeaderViewHolder(Context context, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(context).inflate(R.layout.sms_securitycode_phonenumberselection_header_viewholder, parent, attachToRoot));
    }

    private SmsSecurityCodePhoneNumbersHeaderViewHolder(View view) {
        super(view);
        headerText = (TextView) view.findViewById(R.id.SmsSecurityCode_PhoneNumbers_Header);
    }

    public final void setHeaderText(String text) {
        headerText.setText(text);
    }

    private TextView headerText;
}
