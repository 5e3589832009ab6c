/*
 * Groups a list of Address objects under one category string and parcels them as the category
 * followed by a typed list of addresses, each rebuilt through Address.CREATOR on the way back.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.AddressCategoryType;

import java.util.ArrayList;

public class AddressCategory implements Parcelable
{
	private String category;
	private ArrayList<Address> addresses;
	
	public ArrayList<Address> getAddresses() { return addresses; }
	
	public String getCategory() { return category;	}
	
	public AddressCategoryType getCategoryType() { return AddressCategoryType.getEnum(category); }
	
	public void setAddresses(ArrayList<Address> addresses) { this.addresses = addresses; }
	
	public void setCategory(String category) { this.category = category; }
	
	public AddressCategory() { }
	
	// Parcel methods
	@Override
	public final int describeContents()
	{
		return 0;
	}
	
	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(category);
		dest.writeTypedList(addresses);
	}
	
	AddressCategory(Parcel src)
	{
		category = src.readString();
		// Starts from a fresh list that readTypedList fills. A null list written on the other side
		// comes back as an empty list, not as null.
		addresses = new ArrayList<Address>();
		src.readTypedList(addresses, Address.CREATOR);
	}
	
	public static final Parcelable.Creator<AddressCategory>	CREATOR	= new AddressCategoryCreator();
}
