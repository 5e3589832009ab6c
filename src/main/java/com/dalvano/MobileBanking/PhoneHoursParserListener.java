/*
 * Fills a contact-us list from parsed key-value pairs, adding one inflated row per entry that
 * shows the key and the value in the brand's primary font colour. An empty map hides the container
 * instead. The one-argument constructor targets the phone hours container and list, and the
 * three-argument form lets another list reuse the same filling. showValue, empty here, is called
 * on each value view after its text is set.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Utilities.XMLMapParser;

import java.util.Map;

import org.jhfcu.MobileBanking.R;

class PhoneHoursParserListener implements XMLMapParser.IParserListener {
    final FragmentContactUs fragment;
    /**
     * Looked up in fragment.rootView only when onParsed runs, so the views must exist by then.
     */
    private final int containerId, listId;

    PhoneHoursParserListener(FragmentContactUs f) {
        this(f, R.id.ContactUs_PhoneHoursChild_Container, R.id.ContactUs_PhoneHours_List);
    }

    /** For another list of the screen: the container hidden when empty and the list filled. */
    PhoneHoursParserListener(FragmentContactUs f, int containerId, int listId) {
        fragment = f;
        this.containerId = containerId;
        this.listId = listId;
    }

    /** A row's value once shown; the phone-numbers list links it. */
    void showValue(TextView value) {
    }

    @Override
    public void onParsed(Map<String, String> values) {
        if (values.size() == 0) {
            fragment.rootView.findViewById(containerId).setVisibility(View.GONE);
        } else {
            // Each row is inflated with a null parent and attached afterwards by addView, so
            // layout params from the row's root are not applied at inflation.
            LayoutInflater inflater = fragment.getLayoutInflater(new Bundle());

            LinearLayout phoneHoursList = fragment.rootView.findViewById(listId);
            // Rows are added in the map's iteration order and appended after any views the list
            // already holds.
            for (Map.Entry<String, String> pair : values.entrySet()) {
                View view = inflater.inflate(R.layout.list_item_contactus_phone_entry, null);

                TextView textView = view.findViewById(R.id.ContactUs_Phone_Entry_Key);
                textView.setTextColor(BrandingColors.getFontPrimaryColor(fragment.context));
                textView.setText(pair.getKey());

                textView = view.findViewById(R.id.ContactUs_Phone_Entry_Value);
                textView.setTextColor(BrandingColors.getFontPrimaryColor(fragment.context));
                textView.setText(pair.getValue());
                showValue(textView);

                phoneHoursList.addView(view);
            }
        }
    }
}
