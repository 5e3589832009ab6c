/*
 * Rebuilds CardlyticsOfferDetails objects from a Parcel by passing it to that class's Parcel
 * constructor, and allocates typed arrays.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsOfferDetailsCreator implements Parcelable.Creator<CardlyticsOfferDetails> {
  @Override
  public CardlyticsOfferDetails createFromParcel(Parcel in) {
    return new CardlyticsOfferDetails(in);
  }

  @Override
  public CardlyticsOfferDetails[] newArray(int size) {
    // The array's slots start out null.
    return new CardlyticsOfferDetails[size];
  }
}
