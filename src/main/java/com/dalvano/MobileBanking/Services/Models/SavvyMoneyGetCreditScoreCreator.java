/*
 * Parcelable.Creator for SavvyMoneyGetCreditScore: createFromParcel calls its Parcel constructor,
 * and newArray allocates an array of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SavvyMoneyGetCreditScoreCreator
  implements Parcelable.Creator<SavvyMoneyGetCreditScore>
{
  @Override
  public SavvyMoneyGetCreditScore createFromParcel(Parcel parcel)
  {
    return new SavvyMoneyGetCreditScore(parcel);
  }
  
  @Override
  public SavvyMoneyGetCreditScore[] newArray(int size)
  {
    return new SavvyMoneyGetCreditScore[size];
  }
}
