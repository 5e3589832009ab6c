/*
 * Defines the saved-transfers screen. It reports FeatureType.Transfers like the other transfer
 * screens, carries its own title string, and takes the Transfers config's authentication actions.
 * It is rebuilt from a Parcel through TransfersSavedCreator.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class TransfersSaved extends Feature {
  //region Constructor
  public TransfersSaved() {
    // Shares the Transfers type, so code that tells features apart by type alone cannot separate
    // this screen from Transfers; only the tag set next differs.
    setFeatureType(FeatureType.Transfers);
    setFeatureTag(StringResource.Transfer_SavedTransfers_Title.getResourceValue());
    setupFeatureActions(Transfers.getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // TransfersSavedCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<TransfersSaved> CREATOR = new TransfersSavedCreator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected TransfersSaved(Parcel in) {
    super(in);
  }
  //endregion Parcelable
}
