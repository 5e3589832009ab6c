/*
 * Describes a device registered for card controls: a primary flag, a unique id, a position with
 * its accuracy, and the subscriber reference ids. It parcels these in a fixed order. The primary
 * flag is written as 0 for true and 1 for false. Longitude is written before latitude, and the
 * Parcel constructor reads them in that same order.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class CardControlDevice implements Parcelable
{
	private boolean isPrimary;
	private String deviceUniqueId;
	private double longitude;
	private double latitude;
	private double accuracy;
	private String[] subscriberReferenceIds;
	
	public final double getAccuracy() { return accuracy; }
	
	public String getDeviceUniqueId() { return deviceUniqueId; }
	
	public final double getLatitude() { return latitude; }
	
	public final double getLongitude() { return longitude; }
	
	/**
	 * Returns the stored array itself, so changes the caller makes to its elements are seen by
	 * this object.
	 */
	public final String[] getSubscribers() { return subscriberReferenceIds; }
	
	public final boolean isPrimaryDevice() { return isPrimary; }
	
	public final void setAccuracy(double accuracy) { this.accuracy = accuracy; }
	
	public void setDeviceUniqueId(String deviceUniqueId) { this.deviceUniqueId = deviceUniqueId; }
	
	public void setIsPrimary(boolean isPrimary) { this.isPrimary = isPrimary; }
	
	public final void setLatitude(double latitude) { this.latitude = latitude; }
	
	public final void setLongitude(double longitude) {	this.longitude = longitude; }
	
	public final void setSubscribers(String[] subscriberReferenceIds) { this.subscriberReferenceIds = subscriberReferenceIds; }
	
	public CardControlDevice() { }
	
	// Parcel methods
	@Override
	public final int describeContents() { return 0; }
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(isPrimary ? 0 : 1);
		dest.writeString(deviceUniqueId);
		dest.writeDouble(longitude);
		dest.writeDouble(latitude);
		dest.writeDouble(accuracy);
		dest.writeStringArray(subscriberReferenceIds);
	}
	
	CardControlDevice(Parcel src)
	{
		isPrimary = src.readInt() == 0;
		deviceUniqueId = src.readString();
		longitude = src.readDouble();
		latitude = src.readDouble();
		accuracy = src.readDouble();
		// createStringArray returns a new array, or null when a null array was written.
		subscriberReferenceIds = src.createStringArray();
	}
	
	public static final Parcelable.Creator<CardControlDevice> CREATOR = new CardControlDeviceCreator();
}
