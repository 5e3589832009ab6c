/*
 * Holds a bill-matrix flag and URL and parcels them as an int (0 for true) followed by a string.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBillPayBillMatrix implements Parcelable {

	private boolean enabled;
	private String url;

	/**
	 * Package-private, which still lets MobileConfigBillPay build a default instance from the same
	 * package.
	 */
	MobileConfigBillPayBillMatrix() {}
	
	public String getBillMatrixUrl() {
		return url;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setBillMatrixUrl(String value) {
		url = value;
	}

	public void setEnabled(boolean value) {
		enabled = value;
	}

	/**
	 * The int-then-string order must match writeToParcel; a null URL is carried through
	 * writeString and readString as null.
	 */
	MobileConfigBillPayBillMatrix(Parcel in) {
		this.enabled = in.readInt() == 0;
		this.url= in.readString();
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.enabled ? 0 : 1);
		dest.writeString(this.url);
	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<MobileConfigBillPayBillMatrix> CREATOR = 
		new MobileConfigBillPayBillMatrixCreator();
}
