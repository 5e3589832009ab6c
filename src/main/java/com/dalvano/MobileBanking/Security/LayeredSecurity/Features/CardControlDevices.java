/*
 * Card control feature for choosing alert devices, using the choose-device string as title and an
 * alert-devices tag and template path.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

/**
 * Declares no Parcel constructor or CREATOR; the public static CREATOR reachable through this
 * class is CardControl's.
 */
public class CardControlDevices extends CardControl {

    // Constructors

    @Deprecated
    public CardControlDevices() {
        // This deprecated form uses the choose-device string as tag and sets no title.
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(StringResource.AlertDevice_ChooseDevice.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    public CardControlDevices(Context context) {
        setFeatureType(FeatureType.CardControl);
        setFeatureTag(context.getString(R.string.FragmentTag_CardControlAlertDevices));
        setFeatureTitle(StringResource.AlertDevice_ChooseDevice.getResourceValue());
        setupFeatureActions(CardControl.getConfig().getAuthentication().getFeatureActions());
    }

    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_CardControlAlertDevices);
    }

}
