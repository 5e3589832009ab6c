/*
 * Defines the theme selector feature. Its title comes from a developer-options string and its
 * authentication actions from the settings config. It also supplies its own template file path
 * resource, and it is rebuilt from a Parcel through ThemeSelectorCreator.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class ThemeSelector extends Feature {
  //region Constructor
  public ThemeSelector() {
    setFeatureType(FeatureType.ThemeSelector);
    setFeatureTag(StringResource.DeveloperOptions_ThemeSelector_Title.getResourceValue());
    // Shares the settings config's actions rather than having a config of its own, so changes to
    // settings authentication apply here too.
    setupFeatureActions(Settings.getConfig().getAuthentication().getFeatureActions());
  }
  //endregion Constructor

  // writeToParcel()
  // describeContents()
  // ThemeSelectorCreator
  //region Parcelable
  /** Creator class. Used when creating this object from a Parcel. */
  public static final Parcelable.Creator<ThemeSelector> CREATOR = new ThemeSelectorCreator();

  @Override
	public final int describeContents() {
    return 0;
  }

  @Override
	public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected ThemeSelector(Parcel in) {
    super(in);
  }
  //endregion Parcelable

  @Override
  public String getCNTemplateFilePath(Context c) {
    // Overrides Feature's version and resolves the path from the given Context's resources on each
    // call.
    return c.getString(R.string.FilePath_ThemeSelector);
  }
}
