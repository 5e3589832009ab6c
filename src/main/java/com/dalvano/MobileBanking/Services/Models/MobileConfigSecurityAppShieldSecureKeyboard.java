/*
 * Holds one enabled flag for the secure-keyboard module and moves it through a Parcel as a single
 * int. The write side and the constructor share an inverted encoding in which 0 means true.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigSecurityAppShieldSecureKeyboard implements Parcelable {

	/**
	 * Defaults to false after the public no-arg constructor.
	 */
	private                   boolean                         enabled;



	public         boolean                         isEnabled()                                    { return enabled; }
	public         void                            setEnabled(boolean enabled)                    { this.enabled = enabled; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Methods
	@Override
	public final   int     describeContents()                              { return 0; }

	/**
	 * Writes 0 for true and 1 for false, matching the constructor's readInt() == 0 test.
	 */
	@Override
	public final   void    writeToParcel( Parcel dest, int flags )          { dest.writeInt( this.enabled ? 0 : 1 ); }

	public static final   Parcelable.Creator<MobileConfigSecurityAppShieldSecureKeyboard> CREATOR = new MobileConfigSecurityAppShieldSecureKeyboardCreator();

	public MobileConfigSecurityAppShieldSecureKeyboard() {}
	/**
	 * Reads the single int; 0 gives true, and anything else gives false.
	 */
	MobileConfigSecurityAppShieldSecureKeyboard( Parcel src ) {  this.enabled = src.readInt() == 0; }
}
