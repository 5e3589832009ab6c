/*
 * Holds the front and back card image URLs and parcels them as two strings, front first.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class CardControlBranding implements Parcelable
{
	private String cardFrontImageUrl;
	private String cardBackImageUrl;
	
	public String getCardBackImageUrl() { return cardBackImageUrl; }
	
	public String getCardFrontImageUrl() { return cardFrontImageUrl; }
	
	public void setCardBackImageUrl(String cardBackImageUrl) { this.cardBackImageUrl = cardBackImageUrl; }
	
	public void setCardFrontImageUrl(String cardFrontImageUrl) {	this.cardFrontImageUrl = cardFrontImageUrl; }
	
	public CardControlBranding() { }
	
	// Parcel methods
	@Override
	public final int describeContents() { return 0; }
	
	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(cardFrontImageUrl);
		dest.writeString(cardBackImageUrl);
	}
	
	/**
	 * Reads front and then back. Swapping the order on either side alone would swap the two images
	 * after a round trip.
	 */
	CardControlBranding(Parcel src)
	{
		cardFrontImageUrl = src.readString();
		cardBackImageUrl = src.readString();
	}
	
	public static final Parcelable.Creator<CardControlBranding> CREATOR = new CardControlBrandingCreator();
}
