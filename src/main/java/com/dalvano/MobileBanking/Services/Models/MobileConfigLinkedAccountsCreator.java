/*
 * Parcelable.Creator for MobileConfigLinkedAccounts: createFromParcel passes the Parcel to that
 * class's constructor, and newArray returns an array of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigLinkedAccountsCreator
  implements Parcelable.Creator<MobileConfigLinkedAccounts>
{
  @Override
  public MobileConfigLinkedAccounts createFromParcel(Parcel parcel)
  {
    return new MobileConfigLinkedAccounts(parcel);
  }
  
  @Override
  public MobileConfigLinkedAccounts[] newArray(int size)
  {
    return new MobileConfigLinkedAccounts[size];
  }
}
