package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.WebServiceURL;

import java.util.ArrayList;

/**
 * Configuration carrier object for handling QR Codes
 */
public class MobileConfigQRCode implements Parcelable
{
	/**
	 * Construct MobileConfigQRCode
	 */
	public MobileConfigQRCode()
	{
	}

	/**
	 * Gets the client identifier attached to a QR Code
	 * @return client ID associated with QR Code; 0 if not set
	 */
	public int getClientId()
	{
		return clientId;
	}

	/**
	 * Gets web service URLs
	 * @return web service URLs; empty list if not set
	 */
	public ArrayList<WebServiceURL> getWebServiceURLs()
	{
		// Returns a new empty list when none is set. It is not stored, so adding to it does not
		// change this object.
		return webServiceUrls != null ? webServiceUrls : new ArrayList<>();
	}

	/**
	 * Sets the client identifier attached to a QR code
	 * @param value client identifier
	 */
	public void setClientId(int value)
	{
		clientId = value;
	}

	/**
	 * Sets web service URLs
	 * @param value URLs to set
	 */
	public void setWebServiceURLs(ArrayList<WebServiceURL> value)
	{
		webServiceUrls = value;
	}

	MobileConfigQRCode(Parcel in)
	{
		clientId = in.readInt();
		// The list is created before reading so readTypedList has a target to fill. After
		// unparcelling the field is therefore not null.
		webServiceUrls = new ArrayList<>();
		in.readTypedList(webServiceUrls, WebServiceURL.CREATOR);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(clientId);
		// Each element is written by WebServiceURL itself and read back with
		// WebServiceURL.CREATOR.
		dest.writeTypedList(webServiceUrls);
	}

	public static final Parcelable.Creator<MobileConfigQRCode> CREATOR =
			new MobileConfigQRCodeCreator();

	private int clientId;
	private ArrayList<WebServiceURL> webServiceUrls;
}
