/*
 * Creator exposed by GetTransferAccountsResponse as CREATOR: it builds a response through the
 * Parcel constructor and makes arrays of the given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class GetTransferAccountsResponseCreator
  implements Parcelable.Creator<GetTransferAccountsResponse>
{
  @Override
  public GetTransferAccountsResponse createFromParcel(Parcel parcel)
  {
    return new GetTransferAccountsResponse(parcel);
  }
  
  @Override
  public GetTransferAccountsResponse[] newArray(int size)
  {
    return new GetTransferAccountsResponse[size];
  }
}
