/*
 * Parcelable.Creator for QuickBalanceAccount: createFromParcel calls its Parcel constructor, and
 * newArray allocates an array of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class QuickBalanceAccountCreator
  implements Parcelable.Creator<QuickBalanceAccount>
{
  @Override
  public QuickBalanceAccount createFromParcel(Parcel parcel)
  {
    return new QuickBalanceAccount(parcel);
  }
  
  @Override
  public QuickBalanceAccount[] newArray(int size)
  {
    return new QuickBalanceAccount[size];
  }
}
