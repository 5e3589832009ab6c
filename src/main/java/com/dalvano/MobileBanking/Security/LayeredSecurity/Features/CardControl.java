/*
 * Builds the card control feature descriptor for the layered security checks. Each constructor
 * sets the feature type, a tag, and the feature actions taken from the authentication part of the
 * card control config. The static getters read that config from SessionState.mobileConfig on every
 * call, so it must be loaded first. Screen-specific subclasses reuse these getters and the final
 * parcel methods.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCardControl;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCardControlCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class CardControl extends Feature {

    // Constructors

    @Deprecated
    public CardControl() {
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(StringResource.CardControl_Title.getResourceValue());
        // SessionState.mobileConfig must already be loaded, because the feature actions come from the
        // card control config.
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    public CardControl(Context context) {
        setFeatureType(FeatureType.CardControl);
        // The tag comes from an Android string resource and the title from StringResource; the
        // no-argument constructor above sets no title.
        setFeatureTag(context.getString(R.string.FragmentTag_CardControl));
        setFeatureTitle(StringResource.CardControl_Title.getResourceValue());
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    // Helper Methods

    public static MobileConfigCardControl getConfig() {
        return SessionState.mobileConfig.getCardControlConfig();
    }

    public static MobileConfigCardControlCard getCreditCardConfig() {
        return getConfig().getCreditCardConfig();
    }

    public static MobileConfigCardControlCard getDebitCardConfig() {
        return getConfig().getDebitCardConfig();
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        // Subclasses that do not override this fall back to the card control path.
        return context.getString(R.string.FilePath_CardControl);
    }

    // Implementation of Parcelable

    protected CardControl(Parcel in) {
        super(in);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Final, so subclasses cannot write extra fields; all parcel state written here is
        // Feature's.
        super.writeToParcel(dest, flags);
    }

    @Override
    public final int describeContents() {
        // Zero: the parcel declares no special contents such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<CardControl> CREATOR = new CardControlCreator();

}
