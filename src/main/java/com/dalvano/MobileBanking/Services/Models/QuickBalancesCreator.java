/*
 * Parcelable.Creator for QuickBalances: it rebuilds instances through the Parcel constructor and
 * allocates arrays of a given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickBalancesCreator
  implements Parcelable.Creator<QuickBalances>
{
  @Override
  public QuickBalances createFromParcel(Parcel parcel)
  {
    return new QuickBalances(parcel);
  }
  
  @Override
  public QuickBalances[] newArray(int size)
  {
    return new QuickBalances[size];
  }
}
