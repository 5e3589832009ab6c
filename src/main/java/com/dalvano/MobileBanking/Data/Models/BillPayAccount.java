/*
 * Pairs a bill-pay account identifier with its description and parcels the two strings, identifier
 * first.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class BillPayAccount implements Parcelable
{
	private String identifier;
	private String accountDescription;
	
	public BillPayAccount() { }
	
	public String getAccountDescription() { return accountDescription; }
	
	public String getIdentifier() { return identifier; }
	
	public void setAccountDescription(String accountDescription) {	this.accountDescription = accountDescription; }
	
	public void setIdentifier(String identifier) { this.identifier = identifier; }
	
	// Parcel methods
	@Override
	public int describeContents() { return 0; }
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(identifier);
		dest.writeString(accountDescription);
	}
	
	/**
	 * Unlike the other models' Parcel constructors, this one is public. It must read the
	 * identifier and then the description to match writeToParcel.
	 */
	public BillPayAccount(Parcel src)
	{
		identifier = src.readString();
		accountDescription = src.readString();
	}
	
	/**
	 * Android looks up this field by name to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<BillPayAccount> CREATOR = new BillPayAccountCreator();
}
