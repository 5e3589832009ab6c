/*
 * Describes the add-address screen as a Feature. The Context constructor fills in its type,
 * fragment tag, title and authentication actions, taking the actions from the shared
 * change-address config. Enablement needs both that config's switch and tiered access to
 * ChangeAddress. Parceling adds no fields of its own and relies entirely on Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigChangeAddress;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

import org.jhfcu.MobileBanking.R;

public class MemberAddressAdd extends Feature {
    public static final Parcelable.Creator<MemberAddressAdd> CREATOR = new MemberAddressAddCreator();

    public MemberAddressAdd(Context context) {

        this.setFeatureType(FeatureType.MemberAddressAdd);
        this.setFeatureTag(context.getString(R.string.FragmentTag_MemberAddressAdd));
        this.setFeatureTitle(StringResource.MemberAddress_AddAddress_Title.getResourceValue());
        // getConfig is static, so this reads the same change-address config that the edit and list
        // screens use; a change to that config's authentication settings affects all three
        // screens.
        this.setupFeatureActions(this.getConfig().getAuthentication().getFeatureActions());

    }

    public static boolean IsEnabled() {
        // The config switch is tested first, so the tiered-access lookup runs only when the
        // feature is switched on.
        return (getConfig().isEnabled() && FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.ChangeAddress));
    }

    public static MobileConfigChangeAddress getConfig() {
        return Settings.getConfig().getChangeAddressConfig();
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_MemberAddressesAddAddress);
    }

    @Override
    public boolean isEnabled() {
        return IsEnabled();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    protected MemberAddressAdd(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
