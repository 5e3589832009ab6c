package com.dalvano.MobileBanking;

import android.text.util.Linkify;
import android.widget.TextView;

import org.jhfcu.MobileBanking.R;

/**
 * Fills the Contact Us phone-number list with one row per parsed name/number pair; the numbers
 * are linked for dialing.
 */
class PhoneNumbersParserListener extends PhoneHoursParserListener {

    PhoneNumbersParserListener(FragmentContactUs f) {
        super(f, R.id.ContactUs_PhoneNumbersChild_Container, R.id.ContactUs_PhoneNumbers_List);
    }

    @Override
    void showValue(TextView value) {
        Linkify.addLinks(value, Linkify.PHONE_NUMBERS);
    }
}
