/*
 * Lets Android rebuild ContactUsGroup objects from a Parcel and allocate arrays of them for typed
 * lists.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactUsGroupCreator implements Parcelable.Creator<ContactUsGroup>
{
	@Override
	public ContactUsGroup createFromParcel(Parcel src) { return new ContactUsGroup(src); }
	
	@Override
	public ContactUsGroup[] newArray(int size) { return new ContactUsGroup[size]; }
}
