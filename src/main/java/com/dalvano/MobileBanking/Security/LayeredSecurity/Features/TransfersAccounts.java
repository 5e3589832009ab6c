/*
 * Defines the account-choosing step of transfers. It reports FeatureType.Transfers like the other
 * transfer screens, carries its own title string, and takes the Transfers config's authentication
 * actions. It is rebuilt from a Parcel through TransfersAccountsCreator.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class TransfersAccounts extends Feature {
  //region Constructor
  public TransfersAccounts() {
    // Shares the Transfers type, so code that tells features apart by type alone cannot separate
    // this screen from Transfers; only the tag set next differs.
    setFeatureType(FeatureType.Transfers);
    setFeatureTag(StringResource.Transfer_ChooseAccount.getResourceValue());
    setupFeatureActions(Transfers.getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // TransfersAccountsCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<TransfersAccounts> CREATOR = new TransfersAccountsCreator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected TransfersAccounts(Parcel in) {
    super(in);
  }
  //endregion Parcelable
}
