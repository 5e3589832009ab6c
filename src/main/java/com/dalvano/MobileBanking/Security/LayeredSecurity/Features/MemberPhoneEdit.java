/*
 * Describes the phone-number change screen as a Feature. It sets its type, tag and title like the
 * other member screens, but takes its authentication actions from the top-level Settings
 * authentication config. Enablement depends only on the change-phone config's switch, with no
 * tiered-access check. isPhoneNumberValid checks a number by its length once formatting has been
 * removed.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigChangePhoneNumbers;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class MemberPhoneEdit extends Feature {
    public static final Parcelable.Creator<MemberPhoneEdit> CREATOR = new MemberPhoneEditCreator();

    public MemberPhoneEdit(Context context) {

        this.setFeatureType(FeatureType.MemberPhoneEdit);
        this.setFeatureTag(context.getString(R.string.FragmentTag_MemberPhoneEdit));
        this.setFeatureTitle(StringResource.MemberPhone_Title.getResourceValue());
        // Unlike getConfig below, this reads authentication from Settings' root config, not from
        // the change-phone config.
        this.setupFeatureActions(Settings.getConfig().getAuthentication().getFeatureActions());

    }

    public static MobileConfigChangePhoneNumbers getConfig() {
        return Settings.getConfig().getChangePhoneNumbersConfig();
    }

    public static boolean isPhoneNumberValid(String value) {
        if (value != null) {
            // Keeps only digits and '+': "(555) 123-4567" becomes "5551234567" (10 characters,
            // valid), while "+1 555 123 4567" becomes "+15551234567" (12 characters, invalid). The
            // '+' counts toward the length.
            value = value.replaceAll("[^0-9+]", "");
            return (value.length() == 10);
        } else {
            // A null number is invalid and never reaches the regex.
            return false;
        }
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_MemberPhoneEdit);
    }

    @Override
    public boolean isEnabled() {
        // No TieredAccessPermission check here, so only the config switch decides.
        return getConfig().isEnabled();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    protected MemberPhoneEdit(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
