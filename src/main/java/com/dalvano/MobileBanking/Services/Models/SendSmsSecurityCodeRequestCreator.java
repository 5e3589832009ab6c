/*
 * Parcelable.Creator for SendSmsSecurityCodeRequest: createFromParcel hands the Parcel to its
 * constructor, and newArray returns an array of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SendSmsSecurityCodeRequestCreator
  implements Parcelable.Creator<SendSmsSecurityCodeRequest>
{
  @Override
  public SendSmsSecurityCodeRequest createFromParcel(Parcel parcel)
  {
    return new SendSmsSecurityCodeRequest(parcel);
  }
  
  @Override
  public SendSmsSecurityCodeRequest[] newArray(int size)
  {
    return new SendSmsSecurityCodeRequest[size];
  }
}
