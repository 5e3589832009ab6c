/*
 * Holds the biometrics settings: an enabled flag, an auto-prompt flag and a nested face-unlock
 * config. Both flags are parcelled as inverted ints, enabled first, followed by the nested object,
 * and the constructor reads them in the same order. getFaceUnlock returns a new default when none
 * is set.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigSecurityBiometrics implements Parcelable {

	private                   boolean                         enabled;
	/**
	 * Exposed through shouldAutoPrompt rather than an is-prefixed getter; it defaults to false.
	 */
	private                   boolean                         shouldAutoPrompt;

	/**
	 * May be null; getFaceUnlock then builds a new default on each call, and that default is not
	 * kept.
	 */
	private                   MobileConfigSecurityBiometricsFaceUnlock faceUnlock;


	// -----------------------------------------------------------------------------------------------
	// Getters & Setters
	public         MobileConfigSecurityBiometricsFaceUnlock getFaceUnlock()                        { return faceUnlock == null ? new MobileConfigSecurityBiometricsFaceUnlock() : faceUnlock; }

	public         boolean                         isEnabled()                                     { return enabled; }
	public         void                            setEnabled(boolean enabled)                     { this.enabled = enabled; }

	public         void                            setFaceUnlock( MobileConfigSecurityBiometricsFaceUnlock value )     { this.faceUnlock = value; }

	public         void                            setShouldAutoPrompt( boolean shouldAutoPrompt ) { this.shouldAutoPrompt = shouldAutoPrompt; }
	/**
	 * Returns the stored flag as is; it is independent of enabled, so it can be true while
	 * biometrics is disabled.
	 */
	public         boolean                         shouldAutoPrompt()                              { return this.shouldAutoPrompt; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Methods
	@Override
	public final int describeContents()                               { return 0; }

	@Override
	public final void writeToParcel(Parcel dest, int flags)           {
		// Both flags use 0 for true and 1 for false. Their order, enabled then shouldAutoPrompt,
		// must match the constructor, since both are plain ints.
		dest.writeInt( this.enabled ? 0 : 1 );
		dest.writeInt( this.shouldAutoPrompt ? 0 : 1 );
		// Writes a null marker when faceUnlock is unset, so the reader restores null.
		dest.writeParcelable( this.faceUnlock, flags );
	}

	public static final  Parcelable.Creator<MobileConfigSecurityBiometrics> CREATOR = new MobileConfigSecurityBiometricsCreator();

	public MobileConfigSecurityBiometrics() {}
	MobileConfigSecurityBiometrics( Parcel src ) {
		this.enabled = src.readInt() == 0;
		// Second int read; swapping this with the enabled read would silently exchange the two
		// flags.
		this.shouldAutoPrompt = src.readInt() == 0;
		this.faceUnlock = src.readParcelable( MobileConfigSecurityBiometricsFaceUnlock.class.getClassLoader() );
	}
}
