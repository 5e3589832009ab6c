/*
 * Holds an enabled flag for the port-authority module and parcels it as a single int. Its two
 * setting-state getters ignore the instance. They read the Bluetooth and Wi-Fi states from the
 * session-wide security settings, so those values are the same for every instance.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigSecurityAppShieldPortAuthority implements Parcelable {

	/**
	 * The only state this object parcels; it defaults to false.
	 */
	private                   boolean                         enabled;



	/**
	 * Both getters read the global SessionState.mobileConfig settings rather than this object, so
	 * SessionState.mobileConfig must be set before use.
	 */
	public         MobileConfigSecuritySettings.SettingState getBluetoothSettingState()           { return SessionState.mobileConfig.getSecurityConfig().getSettings().getBluetoothSettingState(); }
	/**
	 * The chain goes through MobileConfigSecurity.getSettings, which substitutes a default when
	 * settings are unset.
	 */
	public         MobileConfigSecuritySettings.SettingState getWiFiSettingState()                { return SessionState.mobileConfig.getSecurityConfig().getSettings().getWiFiSettingState(); }

	public         boolean                         isEnabled()                                    { return enabled; }
	public         void                            setEnabled(boolean enabled)                    { this.enabled = enabled; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Methods
	@Override
	public final    int  describeContents()                      { return 0; }

	/**
	 * True is written as 0 and false as 1; the constructor maps 0 back to true.
	 */
	@Override
	public final    void writeToParcel( Parcel dest, int flags ) { dest.writeInt( this.enabled ? 0 : 1 ); }


	public static final   Parcelable.Creator<MobileConfigSecurityAppShieldPortAuthority> CREATOR = new MobileConfigSecurityAppShieldPortAuthorityCreator();

	public MobileConfigSecurityAppShieldPortAuthority() {}
	/**
	 * Reads the one int written by writeToParcel; any value other than 0 gives false.
	 */
	MobileConfigSecurityAppShieldPortAuthority( Parcel src ) { this.enabled = src.readInt() == 0; }
}
