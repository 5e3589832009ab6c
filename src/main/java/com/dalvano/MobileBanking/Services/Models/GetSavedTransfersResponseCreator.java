/*
 * Creator returned by GetSavedTransfersResponse.CREATOR: it rebuilds a response through the Parcel
 * constructor and makes arrays of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetSavedTransfersResponseCreator
  implements Parcelable.Creator<GetSavedTransfersResponse>
{
  @Override
  public GetSavedTransfersResponse createFromParcel(Parcel parcel)
  {
    return new GetSavedTransfersResponse(parcel);
  }
  
  @Override
  public GetSavedTransfersResponse[] newArray(int size)
  {
    return new GetSavedTransfersResponse[size];
  }
}
