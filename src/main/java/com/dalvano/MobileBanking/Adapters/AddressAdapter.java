/*
 * Flattens a list of address categories into display rows and renders them in a list. Each
 * category with at least one address adds a header row with its category title, followed by one
 * row per address in its original order. getView inflates one layout that holds both a header
 * section and an address section, then shows only the section that matches the row. Address rows
 * show the first address line as the title and, as the subtitle, a comma-joined summary of the
 * other fields built by formatAddress.
 */
package com.dalvano.MobileBanking.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.Models.AddressRow;
import com.dalvano.MobileBanking.Data.Models.Address;
import com.dalvano.MobileBanking.Data.Models.AddressCategory;
import com.dalvano.MobileBanking.Data.Types.AddressCategoryType;
import com.dalvano.MobileBanking.Graphics.BrandingColors;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class AddressAdapter extends ArrayAdapter<AddressRow>
{
    private final LayoutInflater inflater;
    private int backgroundColor;
    private int textColor;

    public AddressAdapter(Context context, ArrayList<AddressCategory> categories)
    {
        // The base constructor gets only the layout and no list, so addCategories appends the rows
        // afterwards through add.
        super(context, R.layout.list_item_standard_address);

        this.inflater = LayoutInflater.from(context);
        this.textColor = BrandingColors.getFontLightColor(context);
        this.backgroundColor = BrandingColors.getThemeListColor(context);

        addCategories(categories);
    }

    private void addCategories(ArrayList<AddressCategory> categories)
    {
        addAll(new ArrayList<AddressRow>());

        for(AddressCategory category : categories)
        {
            addCategoryAddresses(category);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        AddressRow row = getItem(position);

        if(convertView == null)
        {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_standard_address, parent, false);
            holder.headerLayout = convertView.findViewById(R.id.Address_HeaderLayout);
            holder.headerText = (TextView) holder.headerLayout.findViewById(R.id.Address_Header);
            holder.addressLayout = convertView.findViewById(R.id.Address_AddressLayout);
            holder.addressTitle = (TextView) holder.addressLayout.findViewById(R.id.LISSA_Title);
            holder.addressSubTitle = (TextView) holder.addressLayout.findViewById(R.id.LISSA_SubTitle);
            // The background color is applied only at inflation and only to the address section,
            // and it stays in place when the view is recycled.
            holder.addressLayout.setBackgroundColor(this.backgroundColor);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        //set defaults for ui
        holder.headerLayout.setVisibility(View.GONE);
        holder.addressLayout.setVisibility(View.GONE);

        // Both sections start hidden because a recycled view may still show the other kind of row.
        // A non-null label makes this a header row even if the row also holds an address, and a
        // row with neither stays fully hidden.
        if(null != row && null != row.label)
        {
            // Text and color are set only for a non-empty label, but the header section is made
            // visible either way.
            if(!row.label.isEmpty())
            {
                holder.headerText.setText(row.label);
                holder.headerText.setTextColor(this.textColor);
                holder.headerText.setVisibility(View.VISIBLE);
            }

            holder.headerLayout.setVisibility(View.VISIBLE);
        }
        else if(null != row && null != row.address)
        {
            holder.addressTitle.setText(row.address.getAddress1());
            String addrInfo = formatAddress(row.address);

            // The subtitle is hidden when formatAddress finds no secondary fields, so the title
            // stands alone.
            if(!addrInfo.isEmpty())
            {
                holder.addressSubTitle.setText(addrInfo);
                holder.addressSubTitle.setTextColor(this.textColor);
                holder.addressSubTitle.setVisibility(View.VISIBLE);
            }
            else
                holder.addressSubTitle.setVisibility(View.GONE);

            holder.addressLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Nothing is added for a null or empty address list, so no header ever appears without
     * addresses under it. The flag puts the header only before the first address: two addresses
     * give header, address, address.
     */
    private void addCategoryAddresses(AddressCategory category)
    {
        ArrayList<Address> addresses = category.getAddresses();
        String categoryTitle = AddressCategoryType.getCategoryTitle(category.getCategoryType());

        if(null != addresses && addresses.size() > 0)
        {
            boolean addedHeader = false;

            for(Address addr : addresses)
            {
                if(!addedHeader)
                {
                    addedHeader = true;
                    AddressRow row = new AddressRow();
                    row.label = categoryTitle;
                    add(row);
                }

                AddressRow row = new AddressRow();
                row.address = addr;
                add(row);
            }
        }
    }

    /**
     * Joins the non-null, non-empty fields in order: address2, address3 and city each followed by
     * a comma and a space, state followed by a space, then the postal code, with the country code
     * added only for foreign addresses. For example, address2 "Suite 4", city "Springfield", state
     * "IL" and postal code "62701" give "Suite 4, Springfield, IL 62701". The first address line
     * is left out because getView shows it as the title.
     */
    private String formatAddress(Address address)
    {
        String addrInfo = "";

        if(null != address.getAddress2() && !address.getAddress2().isEmpty())
        {
            addrInfo += address.getAddress2() + ", ";
        }

        if(null != address.getAddress3() && !address.getAddress3().isEmpty())
        {
            addrInfo += address.getAddress3() + ", ";
        }

        if(null != address.getCity() && !address.getCity().isEmpty())
        {
            addrInfo += address.getCity() + ", ";
        }

        if(null != address.getState() && !address.getState().isEmpty())
        {
            addrInfo += address.getState() + " ";
        }

        if(null != address.getPostalCode() && !address.getPostalCode().isEmpty())
        {
            addrInfo += address.getPostalCode();
        }

        if(address.isForeign())
        {
            if(null != address.getCountryCode() && !address.getCountryCode().isEmpty())
            {
                addrInfo += ", " + address.getCountryCode();
            }
        }

        return addrInfo;
    }

    @Override
    public boolean hasStableIds() { return true; }

    /**
     * Caches the row's child views on the inflated view's tag so recycled rows skip the
     * findViewById lookups.
     */
    private class ViewHolder
    {
        TextView headerText;
        TextView addressTitle;
        TextView addressSubTitle;
        View headerLayout;
        View addressLayout;
    }
}
