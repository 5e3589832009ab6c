/*
 * Rebuilds CardlyticsExpiredOffers objects from a Parcel by handing the parcel to that class's
 * Parcel constructor, and allocates typed arrays.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardlyticsExpiredOffersCreator implements Parcelable.Creator<CardlyticsExpiredOffers> {
  @Override
  public CardlyticsExpiredOffers createFromParcel(Parcel in) {
    return new CardlyticsExpiredOffers(in);
  }

  @Override
  public CardlyticsExpiredOffers[] newArray(int size) {
    // The array's slots start out null.
    return new CardlyticsExpiredOffers[size];
  }
}
