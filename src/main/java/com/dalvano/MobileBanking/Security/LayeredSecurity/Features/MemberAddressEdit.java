/*
 * Represents the update-address screen as a Feature. Construction sets its type, fragment tag and
 * title, and takes its authentication actions from the change-address config, which is fetched
 * from Settings on each call and never cached. It counts as enabled only when that config is on
 * and the member has tiered access to ChangeAddress. Parcel round trips carry only the state that
 * Feature writes.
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

public class MemberAddressEdit extends Feature {
    public static final Parcelable.Creator<MemberAddressEdit> CREATOR = new MemberAddressEditCreator();

    public MemberAddressEdit(Context context) {

        this.setFeatureType(FeatureType.MemberAddressEdit);
        this.setFeatureTag(context.getString(R.string.FragmentTag_MemberAddressEdit));
        this.setFeatureTitle(StringResource.ChangeAddress_UpdateAddressTitle.getResourceValue());
        // The actions come from the change-address config shared with MemberAddressAdd, not from a
        // config specific to editing, so both screens always require the same authentication.
        this.setupFeatureActions(this.getConfig().getAuthentication().getFeatureActions());

    }

    public static boolean IsEnabled() {
        // The check uses the same ChangeAddress tiered-access permission as the add screen, so one
        // permission allows or blocks both screens together.
        return (getConfig().isEnabled() && FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.ChangeAddress));
    }

    public static MobileConfigChangeAddress getConfig() {
        return Settings.getConfig().getChangeAddressConfig();
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_MemberAddressesEditAddress);
    }

    @Override
    public boolean isEnabled() {
        return IsEnabled();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    protected MemberAddressEdit(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
