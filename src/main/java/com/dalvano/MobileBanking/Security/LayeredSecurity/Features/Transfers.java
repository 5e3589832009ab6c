package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigTransfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

import org.jhfcu.MobileBanking.R;

/**
 * Main transfers feature. Its config also supplies authentication actions for ScheduledTransfers,
 * TransfersAccounts and TransfersSaved.
 */
public class Transfers extends Feature {
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<Transfers> CREATOR = new TransfersCreator();

  //region Static Methods
  public static boolean IsEnabled() {
    // Decided solely by the tiered-access Transfer permission; the transfers config is not
    // consulted here.
    return FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.Transfer);
  }

  public static MobileConfigTransfers getConfig() {
    return SessionState.mobileConfig.getTransfersConfig();
  }
  //endregion Static Methods

  //region Constructor
  public Transfers() {
    setFeatureType(FeatureType.Transfers);
    setFeatureTag(StringResource.Transfer_Title.getResourceValue());
    // Reads SessionState.mobileConfig, which must be loaded before construction.
    setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // TransfersCreator
  //region Parcelable
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected Transfers(Parcel in) {
    super(in);
  }
  //endregion Parcelable

  //region Override Methods
  @Override
  public String getCNTemplateFilePath(Context c) {
    // The template path is an Android resource, so a Context is needed.
    return c.getString(R.string.FilePath_Transfers);
  }

  @Override
  public boolean isEnabled() {
    // Gives the same answer as the static IsEnabled, so both paths agree.
    return IsEnabled();
  }
  //endregion Override Methods
}
