/*
 * Groups six security sub-configs into one node and parcels them as nested Parcelables. Each
 * getter falls back to a new default object when its field is unset, so callers can chain calls
 * without null checks. Writes and reads follow one shared field order. Other models reach the
 * settings node through a session-wide instance of this class.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigSecurity implements Parcelable {

	/**
	 * All six sections start null after the no-arg constructor. They stay null until a setter or
	 * the Parcel constructor assigns them.
	 */
	private                   MobileConfigQuickAccess         quickAccess;
	private                   MobileConfigSecurityPermissionLevels permissionLevels;
	private                   MobileConfigSecurityAppShield   appShield;
	private                   MobileConfigSecuritySettings    settings;
	private                   MobileConfigSmsSecurityCode     smsSecurityCode;
	private                   MobileConfigSecurityBiometrics  biometrics;



	/**
	 * Each getter builds a new default when its field is null. The default is not stored, so
	 * changes made to it are lost, and every call returns a different object until a setter
	 * assigns one.
	 */
	public       MobileConfigSecurityAppShield       getAppShield()                             { return appShield == null ? new MobileConfigSecurityAppShield() : appShield; }
	public       MobileConfigSecurityBiometrics      getBiometrics()                            { return biometrics == null ? new MobileConfigSecurityBiometrics() : biometrics; }
	public       MobileConfigSecurityPermissionLevels getPermissionLevelsConfig()               { return permissionLevels == null ? new MobileConfigSecurityPermissionLevels() : permissionLevels; }
	public       MobileConfigQuickAccess             getQuickAccessConfig()                     { return quickAccess == null ? new MobileConfigQuickAccess() : quickAccess; }
	public       MobileConfigSecuritySettings        getSettings()                              { return settings == null ? new MobileConfigSecuritySettings() : settings; }
	public       MobileConfigSmsSecurityCode         getSmsSecurityCode()                       { return smsSecurityCode == null ? new MobileConfigSmsSecurityCode() : smsSecurityCode; }

	/**
	 * Setters accept null, which brings back the fresh-default behaviour of the matching getter.
	 */
	public       void                                setAppShield(MobileConfigSecurityAppShield appShieldConfig ) { this.appShield = appShieldConfig; }
	public       void                                setBiometrics(MobileConfigSecurityBiometrics biometricsConfig) { this.biometrics = biometricsConfig; }
	public       void                                setPermissionLevelsConfig(MobileConfigSecurityPermissionLevels value)    { this.permissionLevels = value; }
	public       void                                setQuickAccessConfig( MobileConfigQuickAccess value )                    { this.quickAccess = value; }
	public       void                                setSettings( MobileConfigSecuritySettings value )                        { this.settings = value; }
	public       void                                setSmsSecurityCode( MobileConfigSmsSecurityCode value )        { smsSecurityCode = value; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Methods
	@Override
	public final int describeContents()                      { return 0; }

	@Override
	public final void writeToParcel( Parcel dest, int flags ) {
		// writeParcelable stores a null marker for unset sections. This order (quickAccess,
		// permissionLevels, appShield, settings, smsSecurityCode, biometrics) must match the reads
		// in the Parcel constructor.
		dest.writeParcelable( this.quickAccess, flags );
		dest.writeParcelable( this.permissionLevels, flags );
		dest.writeParcelable( this.appShield, flags );
		dest.writeParcelable( this.settings, flags );
		dest.writeParcelable( this.smsSecurityCode, flags );
		dest.writeParcelable( this.biometrics, flags );
	}

	public static final    Parcelable.Creator<MobileConfigSecurity> CREATOR = new MobileConfigSecurityCreator();

	/**
	 * Package-private no-arg constructor; every section starts null.
	 */
	MobileConfigSecurity() {}
	MobileConfigSecurity( Parcel src ) {
		// Each read passes the expected class's loader so the nested type can be resolved. If the
		// order drifted from writeToParcel, an object of the wrong class would be assigned here
		// and fail at the implicit cast.
		this.quickAccess = src.readParcelable( MobileConfigQuickAccess.class.getClassLoader() );
		this.permissionLevels = src.readParcelable( MobileConfigSecurityPermissionLevels.class.getClassLoader() );
		this.appShield = src.readParcelable( MobileConfigSecurityAppShield.class.getClassLoader() );
		this.settings = src.readParcelable( MobileConfigSecuritySettings.class.getClassLoader() );
		this.smsSecurityCode = src.readParcelable( MobileConfigSmsSecurityCode.class.getClassLoader() );
		this.biometrics = src.readParcelable( MobileConfigSecurityBiometrics.class.getClassLoader() );
	}
}
