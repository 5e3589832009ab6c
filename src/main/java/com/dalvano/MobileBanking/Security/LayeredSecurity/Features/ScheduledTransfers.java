/*
 * Defines the scheduled-transfers feature, which has no config of its own and instead carries the
 * Transfers config's authentication actions. It is rebuilt from a Parcel through
 * ScheduledTransfersCreator.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class ScheduledTransfers extends Feature {
  //region Constructor
  public ScheduledTransfers() {
    setFeatureType(FeatureType.ScheduledTransfers);
    setFeatureTag(StringResource.ScheduledTransfers_Manage_Title.getResourceValue());
    // Borrows the Transfers actions, so Transfers.getConfig, which reads
    // SessionState.mobileConfig, must be able to succeed before this runs.
    setupFeatureActions(Transfers.getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // ScheduledTransfersCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<ScheduledTransfers> CREATOR = new ScheduledTransfersCreator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // No fields of its own are written, and the Parcel constructor likewise only passes the parcel
    // to Feature.
    super.writeToParcel(dest, flags);
  }

  protected ScheduledTransfers(Parcel in) {
    super(in);
  }
  //endregion Parcelable
}
