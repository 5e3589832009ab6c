package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Adapters.AddressAdapter;
import com.dalvano.MobileBanking.Adapters.Models.AddressRow;
import com.dalvano.MobileBanking.Data.Models.Address;
import com.dalvano.MobileBanking.Data.Models.AddressCategory;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangeAddressMultiple;
import com.dalvano.MobileBanking.Services.Models.GetAddressesResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Lists the user's addresses grouped by category, with an option to add a new address.
 */
public class ChangeAddressesFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    /**
     * If false, the user cannot open the screen to change or delete an address.
     */
    boolean canChangeAddress;

    /**
     * @return a new instance of ChangeAddressesFragment.
     */
    public static ChangeAddressesFragment newInstance(Context context)
    {
        ChangeAddressesFragment fragment = new ChangeAddressesFragment();
        fragment.feature = new ChangeAddressMultiple(context);
        return fragment;
    }

    /**
     * Performs the actual request to download the user's addresses.
     */
    private void loadAddresses()
    {
        // The response goes to AddressesCallback, which shows a loading notice on start and fills
        // the list only after that notice has stayed up long enough.
        String action = getString(R.string.WebApi_GetUserInfoAddresses);

        MobileBankingConnector.getInstance(activity).getService().request(activity, action, GetAddressesResponse.class, new AddressesCallback());
    }

    /**
     * Sets up the list of addresses, organized by type, as well as an option to create a new address.
     */
    void displayAddresses(ArrayList<Address> addresses)
    {
        // With no addresses the adapter is set up with an empty list, so only the "add address"
        // header is shown.
        if(addresses == null || addresses.size() <= 0)
            addresses = new ArrayList<>();

        // Group addresses by type.
        final ArrayList<AddressCategory> addressList = new ArrayList<>();

        // Categories appear in the order their first address is met, and each category keeps its
        // addresses in input order.
        for(Address address : addresses)
        {
            boolean foundMatch = false;
            for(AddressCategory addressCat : addressList)
            {
                // Categories are matched by category type. A new category takes its value from the
                // first address of that type.
                if(addressCat.getCategoryType() == address.getCategoryType())
                {
                    foundMatch = true;
                    addressCat.getAddresses().add(address);
                }
            }

            if(!foundMatch)
            {
                AddressCategory addressCat = new AddressCategory();
                addressCat.setCategory(address.getCategory());
                ArrayList<Address>categoryAddresses = new ArrayList<>();
                categoryAddresses.add(address);
                addressCat.setAddresses(categoryAddresses);
                addressList.add(addressCat);
            }
        }

        // Populate the lists
        final ListView listAddresses = rootView.findViewById(R.id.ChangeAddress_Addresses);
        listAddresses.setAdapter(new AddressAdapter(activity, addressList));
        listAddresses.setOnItemClickListener(ChangeAddressesFragment.this);

        // Setup the "add address" button
        View header = getLayoutInflater().inflate(R.layout.list_header_change_addresses, null, false);

        View top = header.findViewById(R.id.ChangeAddresses_AddAddress);
        top.setBackgroundColor(BrandingColors.getThemeListColor(activity));
        top.findViewById(R.id.LISSB_SubTitle).setVisibility(View.GONE);
        top.setOnClickListener(new AddAddressClickListener(this));

        ImageView imgPlus = top.findViewById(R.id.LISSB_Icon);
        imgPlus.setImageBitmap(FontIcons.createIconBitmap(activity, R.string.plus, BrandingColors.getThemeAccentColor(activity)));

        TextView labelAddAddress = top.findViewById(R.id.LISSB_Title);
        labelAddAddress.setText(StringResource.ChangeAddress_AddNewAddress_Title.getResourceValue());

        // Once a header is added, list positions count it, so onItemClick asks the adapter view
        // for the item instead of indexing addressList directly.
        listAddresses.addHeaderView(header);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Load the addresses
        loadAddresses();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_change_addresses);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long row)
    {
        // canChangeAddress is never set in this class and starts out false, so until something
        // else sets it, every row click shows this message.
        if(!canChangeAddress)
        {
            Toast.makeText(activity, StringResource.ChangeAddress_Error_UnableToChangeAddress.getResourceValue(), Toast.LENGTH_LONG).show();
        }
        else
        {
            // Get the address they clicked on
            AddressRow addressRow = (AddressRow)adapterView.getItemAtPosition(index);
            navigateTo(FragmentChangeAddress.newInstance(context, addressRow.address, canChangeAddress), true);
        }
    }

    /**
     * Handles the response from the server when we request Addresses.
     */
    class AddressesCallback extends ServiceCallback<GetAddressesResponse>
    {
        final ChangeAddressesFragment fragment = ChangeAddressesFragment.this;
        private long requestStartTime;

        // The loading notice is displayed for at least this many milliseconds
        private long minDisplayDelay = 500;

        private AddressesCallback()
        {
        }

        @Override
        public void onStart()
        {
            // Recorded so onSuccess can work out how long the loading notice has been up.
            requestStartTime = System.currentTimeMillis();
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(final GetAddressesResponse response)
        {
            /*
                The 'loading' overlay stays up for at least {minDisplayDelay} ms.

                So, if minDisplayDelay is 500 ms (i.e. half a second) and the server
                responded in 50 ms, sleepTimeRemaining would be ((500 - 50) = 450ms).
             */

            // When to start doing real work?
            final long sleepTimeRemaining =  Math.max(0, minDisplayDelay - (System.currentTimeMillis() - requestStartTime));

            // Wait out the remaining display time before handling the response.
            new Handler().postDelayed(new AddressesUpdateTask(this, response), sleepTimeRemaining);
        }

        @Override
        public void onFailure(String message)
        {
            // Dismiss the loading notice
            dismissProgress();

            String displayMessage;
            // A null or empty server message falls back to the generic unknown-error text.
            if(message == null || message.isEmpty())
            {
                displayMessage = StringResource.CommonError_UnknownError.getResourceValue();
            }
            else
            {
                displayMessage = message;
            }

            DialogHelper.showConfirmation(activity, displayMessage);
        }
    }
}
