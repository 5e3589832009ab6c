/*
 * Wraps a list of SavedTransfer entries so it can be written to a Parcel and rebuilt; the list is
 * the only field written and read.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.SavedTransfer;

import java.util.ArrayList;

public class GetSavedTransfersResponse
  implements Parcelable
{
  public static final Parcelable.Creator<GetSavedTransfersResponse> CREATOR = new GetSavedTransfersResponseCreator();
  
  private ArrayList<SavedTransfer> savedTransfers;
  
  public GetSavedTransfersResponse() {}
  
  public GetSavedTransfersResponse(Parcel parcel)
  {
    // readTypedList fills the list it is given, hence the fresh ArrayList first.
    this.savedTransfers = new ArrayList<>();
    parcel.readTypedList(this.savedTransfers, SavedTransfer.CREATOR);
  }
  
  public ArrayList<SavedTransfer> getSavedTransfers()
  {
    // Never returns null: an unset field gives a new empty list, which is not stored back.
    if (this.savedTransfers == null) {
      return new ArrayList<>();
    }
    return this.savedTransfers;
  }
  
  public void setSavedTransfers(ArrayList<SavedTransfer> savedTransfers)
  {
    this.savedTransfers = savedTransfers;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeTypedList(this.savedTransfers);
  }
}
