/*
 * Rebuilds CardlyticsOfferLocations objects from a Parcel by passing it to that class's Parcel
 * constructor, and allocates typed arrays of given size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsOfferLocationsCreator implements Parcelable.Creator<CardlyticsOfferLocations> {
  @Override
  public CardlyticsOfferLocations createFromParcel(Parcel in) {
    return new CardlyticsOfferLocations(in);
  }

  @Override
  public CardlyticsOfferLocations[] newArray(int size) {
    // The array's slots start out null.
    return new CardlyticsOfferLocations[size];
  }
}
