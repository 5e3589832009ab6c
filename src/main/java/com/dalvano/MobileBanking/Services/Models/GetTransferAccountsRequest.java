/*
 * Carries the parameters of a transfer-accounts request: householding account id, account number,
 * account type and account suffix, plus whether the account is the from side of a transfer.
 * writeToParcel writes the four strings in that order and then an int for the flag. The Parcel
 * constructor reads them back in the same order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GetTransferAccountsRequest
  implements Parcelable
{
  public static final Parcelable.Creator<GetTransferAccountsRequest> CREATOR = new GetTransferAccountsRequestCreator();
  private String accountNumber;
  private String accountSuffix;
  private String accountType;
  private String householdingAccountId;
  private boolean isFromAccount;
  
  public GetTransferAccountsRequest() {}
  
  public GetTransferAccountsRequest(Parcel parcel)
  {
    this.householdingAccountId = parcel.readString();
    this.accountNumber = parcel.readString();
    this.accountType = parcel.readString();
    this.accountSuffix = parcel.readString();
    // 0 marks a from-account, see writeToParcel
    this.isFromAccount = parcel.readInt() == 0;
  }
  
  public String getAccountNumber()
  {
    return this.accountNumber;
  }
  
  public String getAccountSuffix()
  {
    return this.accountSuffix;
  }
  
  public String getAccountType()
  {
    return this.accountType;
  }
  
  public String getHouseholdingAccountId()
  {
    return this.householdingAccountId;
  }
  
  public boolean isFromAccount()
  {
    return this.isFromAccount;
  }
  
  public void setAccountNumber(String accountNumber)
  {
    this.accountNumber = accountNumber;
  }
  
  public void setAccountSuffix(String accountSuffix)
  {
    this.accountSuffix = accountSuffix;
  }
  
  public void setAccountType(String accountType)
  {
    this.accountType = accountType;
  }
  
  public void setHouseholdingAccountId(String householdingAccountId)
  {
    this.householdingAccountId = householdingAccountId;
  }
  
  public void setIsFromAccount(boolean isFromAccount)
  {
    this.isFromAccount = isFromAccount;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.householdingAccountId);
    parcel.writeString(this.accountNumber);
    parcel.writeString(this.accountType);
    parcel.writeString(this.accountSuffix);
    // The flag is written as 0 for a from-account and -1 otherwise. On reading, any value other
    // than 0 counts as false, so true must stay encoded as 0. Example: isFromAccount true writes
    // 0, which reads back as true; false writes -1, which reads back as false.
    int flag;
    if (this.isFromAccount) {
      flag = 0;
    } else {
      flag = -1;
    }
    parcel.writeInt(flag);
  }
}
