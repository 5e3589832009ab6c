package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Device security settings from the mobile configuration. Each entry holds the response configured
 * for one device condition: ADB, Bluetooth, developer options, GPS, keyboards, NFC, root or Wi-Fi.
 * Values are kept as raw strings and converted to SettingState on each get, so a missing or
 * unknown value reads as Ignore.
 */
public class MobileConfigSecuritySettings implements Parcelable
{

    public static final Creator<MobileConfigSecuritySettings> CREATOR = new MobileConfigSecuritySettingsCreator();

    /**
     * Raw response text, null until set. Getter names do not always follow field names. For
     * example, getKeyboardSettingState reads hardwareKeyboardResponse and
     * getBluetoothPermissionsSettingState reads bluetoothControlResponse.
     */
    private String adbResponse;
    private String bluetoothControlResponse;
    private String bluetoothEnabledResponse;
    private String developerResponse;
    private String gpsEnabledResponse;
    private String hardwareKeyboardResponse;
    private String nfcEnabledResponse;
    private String nonSystemKeyboardResponse;
    private String rootedResponse;
    private String wiFiEnabledResponse;

    /**
     * Retrieves the ADB security setting
     * @return the ADB security setting
     */
    public SettingState getADBSettingState() { return SettingState.getEnum(this.adbResponse); }

    /**
     * Retrieves the Bluetooth Permissions security setting
     * @return the Bluetooth Permissions security setting
     */
    public SettingState getBluetoothPermissionsSettingState() { return SettingState.getEnum(this.bluetoothControlResponse); }

    /**
     * Retrieves the Bluetooth security setting
     * @return the Bluetooth security setting
     */
    public SettingState getBluetoothSettingState() { return SettingState.getEnum(this.bluetoothEnabledResponse); }

    /**
     * Retrieves the Developer security setting
     * @return the Developer security setting
     */
    public SettingState getDeveloperSettingState() { return SettingState.getEnum(this.developerResponse); }

    /**
     * Retrieves the GPS security setting
     * @return the GPS security setting
     */
    public SettingState getGPSSettingState() { return SettingState.getEnum(this.gpsEnabledResponse); }

    /**
     * Retrieves the Keyboard security setting
     * @return the Keyboard security setting
     */
    public SettingState getKeyboardSettingState() { return SettingState.getEnum(this.hardwareKeyboardResponse); }

    /**
     * Retrieves the NFC security setting
     * @return the NFC security setting
     */
    public SettingState getNFCSettingState() { return SettingState.getEnum(this.nfcEnabledResponse); }

    /**
     * Retrieves the Non System Keyboard security setting
     * @return the Non System Keyboard security setting
     */
    public SettingState getNonSystemKeyboardSettingState() { return SettingState.getEnum(this.nonSystemKeyboardResponse); }

    /**
     * Retrieves the Rooted security setting
     * @return the Rooted security setting
     */
    public SettingState getRootedSettingState() { return SettingState.getEnum(this.rootedResponse); }

    /**
     * Retrieves the WI-FI security setting
     * @return the WI-FI security setting
     */
    public SettingState getWiFiSettingState() { return SettingState.getEnum(this.wiFiEnabledResponse); }

    /**
     * Sets the ADB security setting
     * @param adbResponse ADB security setting to set
     */
    public void setADBSettingState(String adbResponse) { this.adbResponse = adbResponse; }

    /**
     * Sets the Bluetooth Permissions security setting
     * @param bluetoothControlResponse Bluetooth Permissions security setting to set
     */
    public void setBluetoothPermissionsSettingState(String bluetoothControlResponse) { this.bluetoothControlResponse = bluetoothControlResponse; }

    /**
     * Sets the Bluetooth security setting
     * @param bluetoothEnabledResponse Bluetooth security setting to set
     */
    public void setBluetoothSettingState(String bluetoothEnabledResponse) { this.bluetoothEnabledResponse = bluetoothEnabledResponse; }

    /**
     * Sets the Developer security setting
     * @param developerResponse Developer security setting to set
     */
    public void setDeveloperSettingState(String developerResponse) { this.developerResponse = developerResponse; }

    /**
     * Sets the GPS security setting
     * @param gpsEnabledResponse GPS security setting to set
     */
    public void setGPSSettingState(String gpsEnabledResponse) { this.gpsEnabledResponse = gpsEnabledResponse; }

    /**
     * Sets the Keyboard security setting
     * @param hardwareKeyboardResponse Keyboard security setting to set
     */
    public void setKeyboardSettingState(String hardwareKeyboardResponse) { this.hardwareKeyboardResponse = hardwareKeyboardResponse; }

    /**
     * Sets the NFC security setting
     * @param nfcEnabledResponse NFC security setting to set
     */
    public void setNFCSettingState(String nfcEnabledResponse) { this.nfcEnabledResponse = nfcEnabledResponse; }

    /**
     * Sets the Non System Keyboard security setting
     * @param nonSystemKeyboardResponse Non System Keyboard security setting to set
     */
    public void setNonSystemKeyboardSettingState(String nonSystemKeyboardResponse) { this.nonSystemKeyboardResponse = nonSystemKeyboardResponse; }

    /**
     * Sets the Rooted security setting
     * @param rootedResponse Rooted security setting to set
     */
    public void setRootedSettingState(String rootedResponse) { this.rootedResponse = rootedResponse; }

    /**
     * Sets the WI-FI security setting
     * @param wiFiEnabledResponse WI-FI security setting to set
     */
    public void setWiFiSettingState(String wiFiEnabledResponse) { this.wiFiEnabledResponse = wiFiEnabledResponse; }

    /**
     * Writes the ten strings in a fixed order that the Parcel constructor must read back
     * identically. A Parcel carries no field names, so any change here needs the same change
     * there.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.adbResponse);
        dest.writeString(this.bluetoothControlResponse);
        dest.writeString(this.bluetoothEnabledResponse);
        dest.writeString(this.developerResponse);
        dest.writeString(this.gpsEnabledResponse);
        dest.writeString(this.hardwareKeyboardResponse);
        dest.writeString(this.nfcEnabledResponse);
        dest.writeString(this.nonSystemKeyboardResponse);
        dest.writeString(this.rootedResponse);
        dest.writeString(this.wiFiEnabledResponse);
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public MobileConfigSecuritySettings()
    {

    }

    /**
     * Reads the strings back in the order writeToParcel wrote them.
     */
    MobileConfigSecuritySettings(Parcel dest)
    {
        this.adbResponse = dest.readString();
        this.bluetoothControlResponse = dest.readString();
        this.bluetoothEnabledResponse = dest.readString();
        this.developerResponse = dest.readString();
        this.gpsEnabledResponse = dest.readString();
        this.hardwareKeyboardResponse = dest.readString();
        this.nfcEnabledResponse = dest.readString();
        this.nonSystemKeyboardResponse = dest.readString();
        this.rootedResponse = dest.readString();
        this.wiFiEnabledResponse = dest.readString();
    }

    /**
     * Enumerator for setting responses
     */
    public enum SettingState
    {
        /**
         * Each constant carries its text, which getEnum compares against the input, ignoring case.
         * Renaming a constant leaves matching unchanged, but changing its string changes which
         * input it accepts.
         */
        Ignore("Ignore"),
        ShowWarning("ShowWarning"),
        DisallowAccess("DisallowAccess"),
        BlockPort("BlockPort");

        private String mSettingState;

        SettingState(String settingState)
        {
            this.mSettingState = settingState;
        }

        /**
         * getEnum matches input against this text, so changing it changes which strings parse to
         * which constant.
         */
        @Override
        public String toString() { return this.mSettingState; }

        /**
         * Translates the passed in string to an enumerator
         * @param value String to translate
         * @return enumerator that matches the string passed in, Ignore if no matches
         */
        public static SettingState getEnum(String value)
        {
            //Attempt to match value to the enumerators, ignoring case
            for(SettingState setting : SettingState.values())
            {
                //If successful, return it
                if(setting.toString().equalsIgnoreCase(value))
                {
                    return setting;
                }
            }

            // Fallback for empty or unrecognized input. equalsIgnoreCase(null) is false for every
            // constant, so null also ends here. For example, "blockport" yields BlockPort, while
            // "Block Port" yields Ignore.
            return Ignore;
        }
    }
}
