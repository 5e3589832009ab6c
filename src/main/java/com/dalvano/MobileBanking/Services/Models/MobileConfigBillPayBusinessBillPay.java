/*
 * Holds one flag telling whether an account selector should be shown for business bill pay,
 * parcelled as a single int.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBillPayBusinessBillPay implements Parcelable {
	
	private boolean shouldShowAccountSelector;

	public MobileConfigBillPayBusinessBillPay() {}
	
	public void setShouldShowAccountSelector(boolean value) {
		shouldShowAccountSelector = value;
	}

	public boolean shouldShowAccountSelector() {
		return shouldShowAccountSelector;
	}

	/**
	 * Writing true puts 0, which reads back as true; any nonzero value reads as false.
	 */
	MobileConfigBillPayBusinessBillPay(Parcel in) {
		this.shouldShowAccountSelector = in.readInt() == 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.shouldShowAccountSelector ? 0 : 1);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<MobileConfigBillPayBusinessBillPay> CREATOR = 
		new MobileConfigBillPayBusinessBillPayCreator();
}
