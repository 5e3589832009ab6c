package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSmsSecurityCode;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Unlike its siblings, this feature sets no feature actions and takes its tag from an Android
 * resource, so it needs a Context.
 */
public class SelectSMSPhoneNumber extends Feature {
  //region static methods

  public static MobileConfigSmsSecurityCode getConfig() {
    return SessionState.mobileConfig.getSecurityConfig().getSmsSecurityCode();
  }

  //endregion static methods

  //region Constructor

  /**
   * Initializes this feature, using the given Context to resolve the fragment tag.
   *
   */
  public SelectSMSPhoneNumber (Context c) {
    setFeatureType(FeatureType.SelectSMSPhoneNumber);
    // The tag comes from R.string rather than StringResource. The title is set separately.
    setFeatureTag(c.getString(R.string.FragmentTag_SelectSMSDeliveryAddress));
    setFeatureTitle(StringResource.SmsDeviceSelection_Title.getResourceValue());
  }

  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // SelectSMSPhoneNumber
  //region Parcelable

  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<SelectSMSPhoneNumber> CREATOR = new SelectSMSPhoneNumberCreator();

  /**
   * Package-private, so only SelectSMSPhoneNumberCreator calls it.
   */
  SelectSMSPhoneNumber(Parcel in) {
    super(in);
  }

  @Override
	public final int describeContents() {
    // Zero, because the written state holds no file descriptors.
    return 0;
  }

  @Override
	public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  //endregion Parcelable
}
