/*
 * Holds only the photo bill-pay enabled flag and parcels it as a single int, 0 for true and
 * nonzero for false.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBillPayPhotoBillPay implements Parcelable {

	private boolean enabled;

	public MobileConfigBillPayPhotoBillPay() {}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean value) {
		enabled = value;
	}

	/**
	 * Must read the one int that writeToParcel writes; any nonzero value becomes false.
	 */
	MobileConfigBillPayPhotoBillPay(Parcel in) {
		this.enabled = in.readInt() == 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.enabled ? 0 : 1);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<MobileConfigBillPayPhotoBillPay> CREATOR = 
		new MobileConfigBillPayPhotoBillPayCreator();
}
