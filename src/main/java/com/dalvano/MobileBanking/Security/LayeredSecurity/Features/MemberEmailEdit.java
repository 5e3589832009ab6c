/*
 * Represents the email-change screen as a Feature. Its type, tag, title and authentication actions
 * are set from the change-email config, which is read from Settings on every call. Enablement
 * requires the config switch and tiered access to ChangeEmail. isEmailValid checks an address
 * against a regex that comes from the same config, so changing the config changes what counts as
 * valid.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigChangeEmail;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jhfcu.MobileBanking.R;

public class MemberEmailEdit extends Feature {
    public static final Parcelable.Creator<MemberEmailEdit> CREATOR = new MemberEmailEditCreator();

    public MemberEmailEdit(Context context) {

        this.setFeatureType(FeatureType.MemberEmailEdit);
        this.setFeatureTag(context.getString(R.string.FragmentTag_MemberEmailEdit));
        this.setFeatureTitle(StringResource.MemberEmail_Title.getResourceValue());
        this.setupFeatureActions(this.getConfig().getAuthentication().getFeatureActions());

    }

    public static boolean IsEnabled() {
        // The config switch short-circuits this, so the tiered-access check runs only when email
        // changes are switched on.
        return (getConfig().isEnabled() && FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.ChangeEmail));
    }

    public static MobileConfigChangeEmail getConfig() {
        return Settings.getConfig().getChangeEmailConfig();
    }

    /**
     * The pattern is compiled from the config each time this is called, so an updated regex takes
     * effect at once. value must not be null.
     */
    public static boolean isEmailValid(String value) {
        Pattern pt = Pattern.compile(getConfig().getEmailRegex());
        Matcher match = pt.matcher(value);
        // find() accepts a match anywhere in the input, not only a whole-string match: with
        // pattern [a-z]+@[a-z]+ the input "x joe@site y" passes. The config regex needs ^ and $
        // anchors if the whole string must match.
        return (match.find());
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_MemberEmailEdit);
    }

    @Override
    public boolean isEnabled() {
        return IsEnabled();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    protected MemberEmailEdit(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
