/*
 * Holds the app-shield enabled flag and three optional module sub-configs, and parcels them in the
 * order flag, port authority, camera, keyboard. Its many setting-state getters do not read this
 * object's fields. They pass straight through to the security settings of the session-wide config,
 * so the parcelled and the global state are separate. isLicensedEnabled combines the stored flag
 * with a string resource from the supplied Context.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;

import org.jhfcu.MobileBanking.R;

/**
 *	Configuration data item describing various json configuration nodes and attributes.
 */
public class MobileConfigSecurityAppShield implements Parcelable {

	/**
	 * Defaults to false; isEnabled reports it alone, while isLicensedEnabled also requires the key
	 * resource.
	 */
	private                   boolean                         enabled;
	/**
	 * The three module configs may be null. Their getters substitute a new unsaved default on each
	 * call.
	 */
	private                   MobileConfigSecurityAppShieldPortAuthority        modulePortAuthority;
	private                   MobileConfigSecurityAppShieldSecureCamera      moduleSecureCamera;
	private                   MobileConfigSecurityAppShieldSecureKeyboard       moduleSecureKeyboard;



	/**
	 * These setting-state getters ignore this instance and read the global SessionState.mobileConfig
	 * security settings. SessionState.mobileConfig must be set before any call, and every instance
	 * returns the same values.
	 */
	public         MobileConfigSecuritySettings.SettingState getADBSettingState()                 { return SessionState.mobileConfig.getSecurityConfig().getSettings().getADBSettingState(); }
	/**
	 * getSettings on MobileConfigSecurity returns a fresh default when no settings are set, so
	 * that link in each chain never yields null.
	 */
	public         MobileConfigSecuritySettings.SettingState getBluetoothPermissionsSettingState() { return SessionState.mobileConfig.getSecurityConfig().getSettings().getBluetoothPermissionsSettingState(); }
	public         MobileConfigSecuritySettings.SettingState getBluetoothSettingState()           { return SessionState.mobileConfig.getSecurityConfig().getSettings().getBluetoothSettingState(); }
	public         MobileConfigSecuritySettings.SettingState getDeveloperSettingState()           { return SessionState.mobileConfig.getSecurityConfig().getSettings().getDeveloperSettingState(); }
	public         MobileConfigSecuritySettings.SettingState getGPSSettingState()                 { return SessionState.mobileConfig.getSecurityConfig().getSettings().getGPSSettingState(); }
	/**
	 * Unlike its neighbours, this getter forwards to getKeyboardSettingState, not to a method with
	 * a matching name.
	 */
	public         MobileConfigSecuritySettings.SettingState getHardwareKeyboardSettingState()    { return SessionState.mobileConfig.getSecurityConfig().getSettings().getKeyboardSettingState(); }
	/**
	 * When the field is null, a new default is built on each call and not kept, so edits to it do
	 * not persist.
	 */
	public         MobileConfigSecurityAppShieldPortAuthority   getModulePortAuthority()          { return modulePortAuthority == null ? new MobileConfigSecurityAppShieldPortAuthority() : modulePortAuthority; }
	public         MobileConfigSecurityAppShieldSecureCamera    getModuleSecureCamera()           { return moduleSecureCamera == null ? new MobileConfigSecurityAppShieldSecureCamera() : moduleSecureCamera; }
	public         MobileConfigSecurityAppShieldSecureKeyboard  getModuleSecureKeyboard()         { return moduleSecureKeyboard == null ? new MobileConfigSecurityAppShieldSecureKeyboard() : moduleSecureKeyboard; }
	public         MobileConfigSecuritySettings.SettingState getNFCSettingState()                 { return SessionState.mobileConfig.getSecurityConfig().getSettings().getNFCSettingState(); }
	public         MobileConfigSecuritySettings.SettingState getNonSystemKeyboardSettingState()   { return SessionState.mobileConfig.getSecurityConfig().getSettings().getNonSystemKeyboardSettingState(); }
	public         MobileConfigSecuritySettings.SettingState getRootedSettingState()              { return SessionState.mobileConfig.getSecurityConfig().getSettings().getRootedSettingState(); }
	public         MobileConfigSecuritySettings.SettingState getWiFiSettingState()                { return SessionState.mobileConfig.getSecurityConfig().getSettings().getWiFiSettingState(); }

	public         boolean                         isEnabled()                                    { return enabled; }
	/**
	 * Returns true only if the Config_AppShieldKey string resource is non-empty and enabled is
	 * true. The resource is read first, so context must be non-null even when enabled is false.
	 * Example: enabled true with an empty key gives false.
	 */
	public         boolean                         isLicensedEnabled(Context context)             { return !context.getString(R.string.Config_AppShieldKey).isEmpty() && enabled; }
	public         void                            setEnabled(boolean enabled)                    { this.enabled = enabled; }

	public         void                            setModulePortAuthority( MobileConfigSecurityAppShieldPortAuthority    value )       { modulePortAuthority = value; }
	public         void                            setModuleSecureCamera(  MobileConfigSecurityAppShieldSecureCamera     config )      { moduleSecureCamera = config; }
	public         void                            setModuleSecureKeyboard( MobileConfigSecurityAppShieldSecureKeyboard  config )      { moduleSecureKeyboard = config; }



	// -----------------------------------------------------------------------------------------------
	// Parcelable Methods
	@Override
	public final    int  describeContents()                      { return 0; }

	@Override
	public final    void writeToParcel( Parcel dest, int flags ) {
		// True is written as 0 and false as 1, then the three modules follow in the order the
		// constructor reads them. Unset modules are written as null markers.
		dest.writeInt( this.enabled ? 0 : 1 );
		dest.writeParcelable( this.modulePortAuthority, flags );
		dest.writeParcelable( this.moduleSecureCamera, flags );
		dest.writeParcelable( this.moduleSecureKeyboard, flags );
	}


	public static final   Parcelable.Creator<MobileConfigSecurityAppShield> CREATOR = new MobileConfigSecurityAppShieldCreator();

	/**
	 * Public no-arg constructor; enabled is false and every module is null.
	 */
	public MobileConfigSecurityAppShield() {}
	MobileConfigSecurityAppShield( Parcel src )   {
		// Reads mirror writeToParcel: the flag (0 means true), then port authority, camera and
		// keyboard, each using its own class loader.
		this.enabled = src.readInt() == 0;
		this.modulePortAuthority  = src.readParcelable( MobileConfigSecurityAppShieldPortAuthority.class.getClassLoader() );
		this.moduleSecureCamera = src.readParcelable( MobileConfigSecurityAppShieldSecureCamera.class.getClassLoader() );
		this.moduleSecureKeyboard = src.readParcelable( MobileConfigSecurityAppShieldSecureKeyboard.class.getClassLoader() );
	}
}
