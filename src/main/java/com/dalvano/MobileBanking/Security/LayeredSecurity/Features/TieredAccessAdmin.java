package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigTieredAccessAdmin;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class TieredAccessAdmin extends Feature {
  //region Static Methods
  public static boolean IsEnabled() {
    // Needs both the config flag and the session-level admin flag. Either one being false hides
    // the feature.
    return (getConfig().isEnabled() && SessionState.canAccessTieredAdministration);
  }
  public static MobileConfigTieredAccessAdmin getConfig() {
    // The admin config sits inside the Settings config, not at the top level of appConfig.
    return Settings.getConfig().getTieredAccessAdminConfig();
  }
  //endregion Static Methods

  //region Constructor
  public TieredAccessAdmin() {
    setFeatureType(FeatureType.TieredAccessAdmin);
    setFeatureTag(StringResource.BusinessBanking_Title.getResourceValue());
    // Authentication actions are shared with Settings rather than taken from the admin config.
    setupFeatureActions(Settings.getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // TieredAccessAdminCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<TieredAccessAdmin> CREATOR = new TieredAccessAdminCreator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected TieredAccessAdmin(Parcel in) {
    super(in);
  }
  //endregion Parcelable

  //region Override Methods
  @Override
  public boolean isEnabled() {
    // Delegates to the static check so instance and static answers always agree.
    return IsEnabled();
  }
  //endregion Override Methods
}
