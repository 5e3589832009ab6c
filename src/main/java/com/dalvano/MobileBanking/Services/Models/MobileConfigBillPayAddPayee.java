/*
 * Holds two add-payee flags, whether the feature is on and whether an account number is required,
 * and parcels them as two ints where 0 means true.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBillPayAddPayee implements Parcelable {
	
	private boolean enabled;
	private boolean isAccountNumberRequired;
	
	public MobileConfigBillPayAddPayee() {}
	
	public boolean isAccountNumberRequired() {
		return isAccountNumberRequired;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	public void setAccountNumberRequired(boolean value) {
		isAccountNumberRequired = value;
	}

	public void setEnabled(boolean value) {
		enabled = value;
	}

	/**
	 * The read order, enabled then isAccountNumberRequired, must match writeToParcel; swapping
	 * either side would exchange the two flags silently.
	 */
	MobileConfigBillPayAddPayee(Parcel in) {
		this.enabled = in.readInt() == 0;
		this.isAccountNumberRequired = in.readInt() == 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.enabled ? 0 : 1);
		dest.writeInt(this.isAccountNumberRequired ? 0 : 1);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<MobileConfigBillPayAddPayee> CREATOR = 
		new MobileConfigBillPayAddPayeeCreator();
}
