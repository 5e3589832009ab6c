/*
 * Describes the screen that lists and selects member addresses. Its construction follows the add
 * and edit screens and draws authentication actions from the same change-address config. It does
 * not override isEnabled, so whether it is enabled is decided by Feature rather than by the config
 * switch or a tiered-access check.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigChangeAddress;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class MemberAddresses extends Feature {
    public static final Parcelable.Creator<MemberAddresses> CREATOR = new MemberAddressesCreator();

    public MemberAddresses(Context context) {

        this.setFeatureType(FeatureType.MemberAddresses);
        this.setFeatureTag(context.getString(R.string.FragmentTag_MemberAddresses));
        this.setFeatureTitle(StringResource.ChangeAddress_SelectAddress_Title.getResourceValue());
        // Because the config is shared, authentication rules set for changing an address also
        // apply when the member only opens the address list.
        this.setupFeatureActions(this.getConfig().getAuthentication().getFeatureActions());

    }

    public static MobileConfigChangeAddress getConfig() {
        return Settings.getConfig().getChangeAddressConfig();
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        // Every address screen points at a different template string resource, and this is the one
        // that selects the address list.
        return context.getString(R.string.FilePath_MemberAddresses);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    protected MemberAddresses(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
