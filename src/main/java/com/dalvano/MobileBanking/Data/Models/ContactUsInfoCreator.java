/*
 * Lets Android rebuild ContactUsInfo objects from a Parcel and allocate arrays of them for typed
 * lists.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactUsInfoCreator implements Parcelable.Creator<ContactUsInfo>
{
	@Override
	public ContactUsInfo createFromParcel(Parcel src) { return new ContactUsInfo(src); }
	
	@Override
	public ContactUsInfo[] newArray(int size) { return new ContactUsInfo[size]; }
}
