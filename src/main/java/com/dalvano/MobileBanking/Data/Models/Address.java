/*
 * Holds one postal address with contact names and phone numbers, and writes it to and reads it
 * from an Android Parcel field by field. writeToParcel does not follow declaration order: it
 * starts with the id and category and ends with the three flags, and the Parcel constructor reads
 * in that same order. The three booleans are written as 0 for true and 1 for false, and are read
 * back as true only when the value is 0. The category is kept as a raw string and converted to
 * AddressCategoryType only when asked.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.AddressCategoryType;

public class Address implements Parcelable
{
	private String			address1;
	private String			address2;
	private String			address3;
	private String			addressId;
	private boolean			canBeDeleted;
	private String			category;
	private String			city;
	private String			countryCode;
	private String			firstName;
	private String			homePhone;
	private boolean			isDefaultAddress;
	private boolean			isForeign;
	private String			lastName;
	private String			middleInitial;
	private String			mobilePhone;
	private String			state;
	private String			workPhone;
	/**
	 * The postal code is stored here but exposed through getPostalCode and setPostalCode, not
	 * under this field's name.
	 */
	private String			zip;
	
	public boolean canBeDeleted()				{ return canBeDeleted; }
	public String getAddress1()					{ return address1; }
	public String getAddress2()					{ return address2; }
	public String getAddress3()					{ return address3; }
	public String getAddressId()				{ return addressId; }
	public String getCategory()					{ return category; }
	/**
	 * Converts on every call instead of caching, so a later setCategory shows up at once. What
	 * comes back for an unknown or null category depends on AddressCategoryType.getEnum.
	 */
	public AddressCategoryType getCategoryType(){ return AddressCategoryType.getEnum(category); }
	public String getCity()						{ return city; }
	public String getCountryCode()				{ return countryCode; }
	public String getFirstName()				{ return firstName; }
	public String getHomePhone()				{ return homePhone; }
	public String getLastName()					{ return lastName; }
	public String getMiddleInitial()			{ return middleInitial; }
	public String getMobilePhone()				{ return mobilePhone; }
	public String getPostalCode()				{ return zip; }
	public String getState()					{ return state; }
	public String getWorkPhone()				{ return workPhone; }
	public boolean isDefaultAddress() 			{ return isDefaultAddress; }
	public boolean isForeign()					{ return isForeign; }

	
	public void setAddress1(String address1) 				{ this.address1 = address1; }
	public void setAddress2(String address2) 				{ this.address2 = address2; }
	public void setAddress3(String address3) 				{ this.address3 = address3; }
	public void setAddressId(String addressId) 				{ this.addressId = addressId; }
	public void setCanBeDeleted(boolean canBeDeleted)		{ this.canBeDeleted = canBeDeleted; }
	public void setCategory(String category) 				{ this.category = category; }
	public void setCity(String city) 						{ this.city = city; }
	public void setCountryCode(String countryCode)			{ this.countryCode = countryCode; }
	public void setDefaultAddress(boolean isDefaultAddress)	{ this.isDefaultAddress = isDefaultAddress; }
	public void setFirstName(String firstName) 				{ this.firstName = firstName; }
	public void setForeign(boolean isForeign) 				{ this.isForeign = isForeign; }
	public void setHomePhone(String homePhone) 				{ this.homePhone = homePhone; }
	public void setLastName(String lastName) 				{ this.lastName = lastName; }
	public void setMiddleInitial(String middleInitial) 		{ this.middleInitial = middleInitial; }
	public void setMobilePhone(String mobilePhone) 			{ this.mobilePhone = mobilePhone; }
	public void setPostalCode(String postalCode) 			{ this.zip = postalCode; }
	public void setState(String state) 						{ this.state = state; }
	public void setWorkPhone(String workPhone) 				{ this.workPhone = workPhone; }

	
	// Parcel methods
	@Override
	public final int describeContents() { return 0; }
	
	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(addressId);
		dest.writeString(category);
		dest.writeString(address1);
		dest.writeString(address2);
		dest.writeString(address3);
		dest.writeString(city);
		dest.writeString(countryCode);
		dest.writeString(firstName);
		dest.writeString(homePhone);
		dest.writeString(lastName);
		dest.writeString(middleInitial);
		dest.writeString(mobilePhone);
		dest.writeString(state);
		dest.writeString(workPhone);
		dest.writeString(zip);
		// Flags use 0 for true and 1 for false here. Only the check for 0 on reading matters for
		// the round trip, so the value used for false just has to be nonzero.
		dest.writeInt(canBeDeleted ? 0 : 1);
		dest.writeInt(isDefaultAddress ? 0 : 1);
		dest.writeInt(isForeign ? 0 : 1);
	}
	
	/**
	 * Leaves every field null or false until the setters fill it.
	 */
	public Address() { }
	
	/**
	 * Package-private. Each read takes the next value in the exact order writeToParcel wrote it,
	 * so both methods must change together.
	 */
	Address(Parcel src)
	{	
		addressId = src.readString();
		category = src.readString();
		address1 = src.readString();
		address2 = src.readString();
		address3 = src.readString();
		city = src.readString();
		countryCode = src.readString();
		firstName = src.readString();
		homePhone = src.readString();
		lastName = src.readString();
		middleInitial = src.readString();
		mobilePhone = src.readString();
		state = src.readString();
		workPhone = src.readString();
		zip = src.readString();
		canBeDeleted = src.readInt() == 0;
		isDefaultAddress = src.readInt() == 0;
		isForeign = src.readInt() == 0;
	}
	
	/**
	 * Looked up by name whenever Android rebuilds an Address, including the elements of
	 * AddressCategory's typed list.
	 */
	public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();
}
