/*
 * Creator used as GetTransferAccountsRequest.CREATOR: it rebuilds a request from a Parcel with the
 * Parcel constructor and allocates request arrays.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetTransferAccountsRequestCreator
  implements Parcelable.Creator<GetTransferAccountsRequest>
{
  @Override
  public GetTransferAccountsRequest createFromParcel(Parcel parcel)
  {
    return new GetTransferAccountsRequest(parcel);
  }
  
  @Override
  public GetTransferAccountsRequest[] newArray(int size)
  {
    return new GetTransferAccountsRequest[size];
  }
}
