/*
 * Lists phone numbers for receiving an SMS security code beneath a single header row. Position 0
 * is the header, whose text comes from a string resource. Each later position shows the phone
 * number one index earlier and is bound with a new SmsPhoneNumberCallback built on this adapter.
 */
package com.dalvano.MobileBanking.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Adapters.ViewHolders.SmsSecurityCodePhoneNumbersHeaderViewHolder;
import com.dalvano.MobileBanking.Adapters.ViewHolders.SmsSecurityCodePhoneNumberViewHolder;
import com.dalvano.MobileBanking.Data.Models.SecurityCodePhoneNumber;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import java.util.ArrayList;

public class SmsSecurityCodePhoneNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    //region -- fields
    Callback callback;

    private ArrayList<SecurityCodePhoneNumber> phoneNumbers;
    private ActivityMobileBanking activity;

    //endregion
    //region -- constructors

    public SmsSecurityCodePhoneNumberAdapter(ActivityMobileBanking activity, ArrayList<SecurityCodePhoneNumber> phoneNumbers, Callback callback)
    {
        this.activity = activity;
        this.phoneNumbers = phoneNumbers;
        this.callback = callback;
    }

    //endregion
    //region -- methods

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The view type from getItemViewType picks the holder class, and the casts in
        // onBindViewHolder depend on this pairing.
        if(viewType != 0)
            return new SmsSecurityCodePhoneNumberViewHolder(this.activity, parent, false);

        return new SmsSecurityCodePhoneNumbersHeaderViewHolder(this.activity, parent, false);
    }

    /**
     * Adds one item for the header: two phone numbers give three items, and an empty list still
     * shows the header.
     */
    @Override public int getItemCount() { return this.phoneNumbers.size() + 1; }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        if(position != 0)
        {
            // Shifts past the header, so position 1 maps to the first phone number.
            SecurityCodePhoneNumber number = this.phoneNumbers.get(position - 1);
            ((SmsSecurityCodePhoneNumberViewHolder)holder).bind(number, new SmsPhoneNumberCallback(this));
        }
        else
        {
            String headerText = StringResource.SmsDeviceSelection_Header.getResourceValue();
            ((SmsSecurityCodePhoneNumbersHeaderViewHolder)holder).setHeaderText(headerText);
        }
    }

    @Override public int getItemViewType(int position) { return position == 0 ? 0 : 1; }

    //endregion
    //region -- class

    public interface Callback
    {
        /**
         * Takes the selected phone number as a string.
         */
        void onPhoneNumberSelected(String selectedPhoneNumber);
    }

    //endregion
}
