/*
 * Holds eleven string fields describing one beacon sighting and the device that reported it, with
 * plain getters and setters, and passes them between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must walk the fields in the same order, and that order
 * differs from the declaration order. The parcel stores no field names, so reordering or adding a
 * field on only one side misaligns every later value. Times and dwell length are kept as text and
 * are never parsed here.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class BeaconSighting implements Parcelable {

    // <editor-fold defaultstate="collapsed" desc="Member Data">
    private String appVersion;
    private String arrivalTime;
    private String beaconSightingId;
    private String departureTime;
    private String deviceGUID;
    private String deviceLanguage;
    private String deviceModel;
    private String deviceOSVersion;
    /**
     * Dwell time is a string, so callers convert it themselves; this class neither parses nor
     * validates it.
     */
    private String dwellTimeSeconds;
    private String placeName;
    private String visitId;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Getters">
    public String getAppVersion() {
        return appVersion;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBeaconSightingId() {
        return beaconSightingId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDeviceGUID() {
        return deviceGUID;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOSVersion() {
        return deviceOSVersion;
    }

    public String getDwellTimeSeconds() {
        return dwellTimeSeconds;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getVisitId() {
        return visitId;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Setters">
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBeaconSightingId(String beaconSightingId) {
        this.beaconSightingId = beaconSightingId;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDeviceGUID(String deviceGUID) {
        this.deviceGUID = deviceGUID;
    }

    public void setDeviceLanguage(String deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public void setDwellTimeSeconds(String dwellTimeSeconds) {
        this.dwellTimeSeconds = dwellTimeSeconds;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }
    // </editor-fold>

    //region Implements Parcelable
    public static final Creator<BeaconSighting> CREATOR = new BeaconSightingCreator();

    /**
     * Returns 0 because none of the fields is a file descriptor, so no special marshalling flags
     * apply.
     */
    final public int describeContents() {
        return 0;
    }

    /**
     * Writes id, visit, device id, arrival, departure, dwell, OS version, model, app version,
     * language, place; a null string is written as null and reads back as null.
     */
    final public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(beaconSightingId);
        dest.writeString(visitId);
        dest.writeString(deviceGUID);
        dest.writeString(arrivalTime);
        dest.writeString(departureTime);
        dest.writeString(dwellTimeSeconds);
        dest.writeString(deviceOSVersion);
        dest.writeString(deviceModel);
        dest.writeString(appVersion);
        dest.writeString(deviceLanguage);
        dest.writeString(placeName);
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public BeaconSighting() {
    }

    /**
     * Package-private so a Creator in this package can rebuild an instance; reads the strings in
     * exactly the order writeToParcel wrote them.
     */
    BeaconSighting(Parcel in) {
        beaconSightingId = in.readString();
        visitId = in.readString();
        deviceGUID = in.readString();
        arrivalTime = in.readString();
        departureTime = in.readString();
        dwellTimeSeconds = in.readString();
        deviceOSVersion = in.readString();
        deviceModel = in.readString();
        appVersion = in.readString();
        deviceLanguage = in.readString();
        placeName = in.readString();
    }
    //endregion

}
