/*
 * Holds one enabled flag for face unlock and parcels it as a single int, with 0 meaning true.
 * writeToParcel and the Parcel constructor are the only parcelling path, and they must keep this
 * encoding in step.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigSecurityBiometricsFaceUnlock implements Parcelable {

	/**
	 * Defaults to false.
	 */
	private                   boolean                         enabled;



	public         boolean                         isEnabled()                                    { return enabled; }
	public         void                            setEnabled(boolean enabled)                    { this.enabled = enabled; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Methods
	@Override
	public final int describeContents()                               { return 0; }

	/**
	 * Writes 0 for true and 1 for false; the constructor reverses this.
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags)           { dest.writeInt( this.enabled ? 0 : 1 ); }

	public static final   Parcelable.Creator<MobileConfigSecurityBiometricsFaceUnlock> CREATOR = new MobileConfigSecurityBiometricsFaceUnlockCreator();

	public MobileConfigSecurityBiometricsFaceUnlock() {}
	/**
	 * Any value other than 0 reads back as false.
	 */
	MobileConfigSecurityBiometricsFaceUnlock( Parcel src ) { this.enabled = src.readInt() == 0; }
}
