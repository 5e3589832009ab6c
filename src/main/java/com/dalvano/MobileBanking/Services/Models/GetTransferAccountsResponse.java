/*
 * Holds the result of a transfer-accounts lookup: one TransferAccounts set for transfers, another
 * for fees, and a fee amount. writeToParcel writes both TransferAccounts objects with
 * writeParcelable and then the fee as a long. The Parcel constructor reads them back in that
 * order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.TransferAccounts;

public class GetTransferAccountsResponse
  implements Parcelable
{
  public static final Parcelable.Creator<GetTransferAccountsResponse> CREATOR = new GetTransferAccountsResponseCreator();
  private TransferAccounts feeAccounts;
  private Long feeAmount;
  private TransferAccounts transferAccounts;
  
  public GetTransferAccountsResponse() {}
  
  public GetTransferAccountsResponse(Parcel parcel)
  {
    // readParcelable is given the class loader of TransferAccounts so it can find that class when
    // unparceling.
    this.transferAccounts = ((TransferAccounts)parcel.readParcelable(TransferAccounts.class.getClassLoader()));
    this.feeAccounts = ((TransferAccounts)parcel.readParcelable(TransferAccounts.class.getClassLoader()));
    // After reading, feeAmount is always non-null; a value that was null before writing comes back
    // as 0.
    this.feeAmount = Long.valueOf(parcel.readLong());
  }
  
  public TransferAccounts getFeeAccounts()
  {
    return this.feeAccounts;
  }
  
  public Long getFeeAmount()
  {
    return this.feeAmount;
  }
  
  public TransferAccounts getTransferAccounts()
  {
    return this.transferAccounts;
  }
  
  public void setFeeAccounts(TransferAccounts feeAccounts)
  {
    this.feeAccounts = feeAccounts;
  }
  
  public void setFeeAmount(Long feeAmount)
  {
    this.feeAmount = feeAmount;
  }
  
  public void setTransferAccounts(TransferAccounts transferAccounts)
  {
    this.transferAccounts = transferAccounts;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.transferAccounts, flags);
    parcel.writeParcelable(this.feeAccounts, flags);
    // A null feeAmount is written as zero.
    parcel.writeLong(this.feeAmount != null ? this.feeAmount.longValue() : 0L);
  }
}
