package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Utilities.XMLMapParser;

import org.jhfcu.MobileBanking.R;

import java.util.Map;

/**
 * Fills the Contact Us phone-number list with one row per parsed name/number pair; the numbers
 * are linked for dialing.
 */
class PhoneNumbersParserListener implements XMLMapParser.IParserListener {
    final FragmentContactUs fragment;

    PhoneNumbersParserListener(FragmentContactUs f) {
        fragment = f;
    }

    @Override
    public void onParsed(Map<String, String> values) {
        if (values.size() == 0) {
            fragment.rootView.findViewById(R.id.ContactUs_PhoneNumbersChild_Container).setVisibility(View.GONE);
        } else {
            LayoutInflater inflater = fragment.getLayoutInflater(new Bundle());
            LinearLayout phoneNumbersList = fragment.rootView.findViewById(R.id.ContactUs_PhoneNumbers_List);
            for (Map.Entry<String, String> pair : values.entrySet()) {
                View view = inflater.inflate(R.layout.list_item_contactus_phone_entry, null);
                TextView textView = view.findViewById(R.id.ContactUs_Phone_Entry_Key);
                textView.setTextColor(BrandingColors.getFontPrimaryColor(fragment.context));
                textView.setText(pair.getKey());
                textView = view.findViewById(R.id.ContactUs_Phone_Entry_Value);
                textView.setTextColor(BrandingColors.getFontPrimaryColor(fragment.context));
                textView.setText(pair.getValue());
                Linkify.addLinks(textView, Linkify.PHONE_NUMBERS);
                phoneNumbersList.addView(view);
            }
        }
    }
}
