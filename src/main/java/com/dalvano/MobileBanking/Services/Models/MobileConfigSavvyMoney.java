/*
 * Holds an enabled flag and a nested authentication config, and parcels both. The nested object
 * goes first through writeParcelable, then the flag as an int; the constructor reads them in that
 * order. getAuthentication never returns null.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigSavvyMoney implements Parcelable {

	private                   MobileConfigAuthentication      authentication;
	private                   boolean                         enabled;


	// -----------------------------------------------------------------------------------------------
	// Getters & Setters
	public       MobileConfigAuthentication      getAuthentication()                         { return authentication == null ? new MobileConfigAuthentication() : authentication; }

	public       boolean                         isEnabled()                                 { return enabled; }
	public       void                            setEnabled(boolean enabled)                 { this.enabled = enabled; }

	public       void                            setAuthentication(MobileConfigAuthentication authentication)    { this.authentication = authentication; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Methods
	@Override
	public final  int describeContents()                             { return 0; }

	@Override
	public final  void writeToParcel(Parcel dst, int flags)             {
		// writeParcelable writes a null marker when authentication is unset, so the reader gets
		// null back and getAuthentication then supplies a fresh default.
		dst.writeParcelable( this.authentication, flags );
		// Writes 0 for true and -1 for false. The constructor only tests for 0, so any non-zero
		// value reads back as false.
		dst.writeInt( this.enabled ? 0 : -1 );
	}

	public static final   Parcelable.Creator<MobileConfigSavvyMoney> CREATOR = new MobileConfigSavvyMoneyCreator();

	/**
	 * Public, unlike most sibling models. It leaves authentication null until a setter or
	 * unparcelling fills it.
	 */
	public MobileConfigSavvyMoney() {}
	MobileConfigSavvyMoney( Parcel src ) {
		// Passes the expected type's class loader so the nested Parcelable class can be resolved
		// when it is rebuilt.
		this.authentication  = src.readParcelable( MobileConfigAuthentication.class.getClassLoader() );
		this.enabled         = src.readInt() == 0;
	}
}
