/*
 * Holds an enabled flag and a url string, with the Parcelable plumbing to move them between
 * Android components. writeToParcel and the Parcel constructor share one field order: the flag
 * first, then the string.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigRates implements Parcelable {

	private                   boolean                         enabled;
	private                   String                          url;


	// -----------------------------------------------------------------------------------------------
	// Getters & Setters
	public       String     getUrl()                                    { return url; }

	public       boolean    isEnabled()                                 { return enabled; }
	public       void       setEnabled(boolean enabled)                 { this.enabled = enabled; }

	public       void       setUrl(String url)                          { this.url = url; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Mehods
	@Override
	public final int describeContents()                              { return 0; }

	@Override
	public final void writeToParcel(Parcel dst, int flags)           {
		// True is written as 0 and false as 1, matching the constructor's readInt() == 0 test.
		dst.writeInt( this.enabled ? 0 : 1 );
		dst.writeString( this.url );
	}

	public static final    Parcelable.Creator<MobileConfigRates> CREATOR = new MobileConfigRatesCreator();

	MobileConfigRates() {}
	/**
	 * Must read in the same order writeToParcel wrote. A null url written with writeString comes
	 * back as null, so getUrl can return null after unparcelling as well as before any setUrl.
	 */
	MobileConfigRates( Parcel src ) {
		this.enabled     = src.readInt() == 0;
		this.url         = src.readString();
	}
}
