package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigTransfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

/**
 * Dashboard entry for transfers. It shares type, tag, config and enablement rule with Transfers,
 * so only its class tells them apart.
 */
public class TransfersDashboard extends Feature {
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<TransfersDashboard> CREATOR = new TransfersDashboardCreator();

  //region Static Methods
  public static boolean IsEnabled() {
    // Enabled only when the tiered-access Transfer permission is granted, matching
    // Transfers.IsEnabled.
    return FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.Transfer);
  }

  public static MobileConfigTransfers getConfig() {
    return SessionState.mobileConfig.getTransfersConfig();
  }
  //endregion Static Methods

  //region Constructor
  public TransfersDashboard() {
    setFeatureType(FeatureType.Transfers);
    setFeatureTag(StringResource.Transfer_Title.getResourceValue());
    // Reads SessionState.mobileConfig, so the session config must be loaded first.
    setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // TransfersDashboardCreator
  //region Parcelable
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected TransfersDashboard(Parcel in) {
    super(in);
  }
  //endregion Parcelable

  //region Override Methods
  @Override
  public boolean isEnabled() {
    // Delegates so the instance and static checks stay in step.
    return IsEnabled();
  }
  //endregion Override Methods
}
