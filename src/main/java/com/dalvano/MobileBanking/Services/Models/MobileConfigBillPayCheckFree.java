/*
 * Holds CheckFree settings: an enabled flag, a URL and an authentication config. A missing
 * authentication config is replaced by a fresh default on read. The object parcels as an int, then
 * a string, then the nested parcelable.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBillPayCheckFree implements Parcelable {
	
	private boolean enabled;
	private String url;
	private MobileConfigAuthentication authentication;

	public MobileConfigBillPayCheckFree() {}

	/**
	 * The default is built anew on every call and never stored, so settings made on it do not
	 * persist.
	 */
	public MobileConfigAuthentication getAuthentication() {
		if(authentication == null) return new MobileConfigAuthentication();
		return authentication;
	}

	public String getCheckFreeUrl() {
		return url;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setAuthentication(MobileConfigAuthentication value) {
		authentication = value;
	}

	public void setCheckFreeUrl(String value) {
		url = value;
	}

	public void setEnabled(boolean value) {
		enabled = value;
	}

	/**
	 * Only 0 reads as true, so the -1 that writeToParcel uses for false still reads back as false.
	 */
	MobileConfigBillPayCheckFree(Parcel in){
		this.enabled = in.readInt() == 0;
		this.url= in.readString();
		this.authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// False is written as -1 here rather than 1; the read side tests only for 0, so either
		// value decodes as false.
		dest.writeInt(this.enabled ? 0 : -1);
		dest.writeString(this.url);
		dest.writeParcelable(this.authentication, flags);	}
	
	@Override
	public final int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<MobileConfigBillPayCheckFree> CREATOR = 
		new MobileConfigBillPayCheckFreeCreator();
	
}
