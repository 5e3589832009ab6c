package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSavvyMoney;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

/**
 * Credit-score feature. Every construction path reads SessionState.mobileConfig, so the session config
 * must be loaded before an instance is built.
 */
public class SavvyMoney extends Feature {
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<SavvyMoney> CREATOR = new SavvyMoneyCreator();

  //region Static Methods
  public static boolean IsEnabled() {
    // Both the config flag and the tiered-access CreditScore permission must hold. The permission
    // is only checked when the config flag is true.
    MobileConfigSavvyMoney config = getConfig();
    //check TieredAccess
    return (
      config.isEnabled() && com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory
        .isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.CreditScore)
    );
  }

  public static MobileConfigSavvyMoney getConfig() {
    return SessionState.mobileConfig.getSavvyMoneyConfig();
  }
  //endregion Static Methods

  //region Constructor
  public SavvyMoney() {
    setFeatureType(FeatureType.SavvyMoney);
    setFeatureTag(StringResource.SavvyMoney_Title.getResourceValue());
    setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // SavvyMoneyCreator
  //region Parcelable
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // This class adds no fields of its own, so the Parcel constructor reads back exactly what
    // Feature wrote.
    super.writeToParcel(dest, flags);
  }

  protected SavvyMoney(Parcel in) {
    super(in);
  }
  //endregion Parcelable
}
