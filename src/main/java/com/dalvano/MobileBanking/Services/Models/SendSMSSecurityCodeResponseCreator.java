/*
 * Parcelable.Creator for SendSMSSecurityCodeResponse: createFromParcel hands the Parcel to its
 * constructor, and newArray returns an array of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SendSMSSecurityCodeResponseCreator
  implements Parcelable.Creator<SendSMSSecurityCodeResponse>
{
  @Override
  public SendSMSSecurityCodeResponse createFromParcel(Parcel parcel)
  {
    return new SendSMSSecurityCodeResponse(parcel);
  }
  
  @Override
  public SendSMSSecurityCodeResponse[] newArray(int size)
  {
    return new SendSMSSecurityCodeResponse[size];
  }
}
