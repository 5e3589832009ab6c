/*
 * Holds the mini account-opening settings: an overall flag, plus an enabled flag and a URL for
 * opening a sub-account and for buying a CD, and parcels all five fields.
 * getMiniAccountOpeningsMap turns the two URLs into a title-to-URL map, skipping any URL that is
 * null or empty; the per-feature flags play no part in that map. Booleans go into the Parcel as
 * ints where 0 means true, and the write and read sequences must keep the same five-field order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("BooleanMethodIsAlwaysInverted")
public class MobileConfigAccountOpeningsMini implements Parcelable
{
    public static final Creator<MobileConfigAccountOpeningsMini> CREATOR =
            new MobileConfigAccountOpeningsMiniCreator();

    private boolean enabled;
    private boolean isOpenSubAccountEnabled;
    private String openSubAccountUrl;
    private boolean isPurchaseCdEnabled;
    private String purchaseCdUrl;

    /**
     * Builds a fresh HashMap on each call, so its iteration order is not defined, and with both
     * URLs blank it returns an empty map rather than null. Keys come from StringResource values,
     * so if both titles resolved to the same text the purchase-CD entry would replace the
     * sub-account one.
     */
    public Map<String, String> getMiniAccountOpeningsMap()
    {
        Map<String, String> miniAccountOpeningsModel = new HashMap<>();

        // Example: an empty openSubAccountUrl with purchaseCdUrl set gives a one-entry map that
        // holds only the CD title.
        if (this.getOpenSubAccountUrl() != null &&
                !this.getOpenSubAccountUrl().isEmpty())
        {
            miniAccountOpeningsModel.put(
                    StringResource.AccountOpening_Mini_OpenNewAccountTitle
                            .getResourceValue(),
                    this.getOpenSubAccountUrl());
        }

        if (this.getPurchaseCdUrl() != null && !this.getPurchaseCdUrl().isEmpty())
        {
            miniAccountOpeningsModel.put(
                    StringResource.AccountOpening_Mini_PurchaseCDTitle.getResourceValue(),
                    this.getPurchaseCdUrl());
        }

        return miniAccountOpeningsModel;
    }

    public String getOpenSubAccountUrl()
    {
        return this.openSubAccountUrl;
    }

    public String getPurchaseCdUrl()
    {
        return this.purchaseCdUrl;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isOpenSubAccountEnabled()
    {
        return this.isOpenSubAccountEnabled;
    }

    public boolean isPurchaseCdEnabled()
    {
        return this.isPurchaseCdEnabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setOpenSubAccountEnabled(boolean openSubAccountEnabled)
    {
        isOpenSubAccountEnabled = openSubAccountEnabled;
    }

    public void setOpenSubAccountUrl(String openSubAccountUrl)
    {
        this.openSubAccountUrl = openSubAccountUrl;
    }

    public void setPurchaseCdEnabled(boolean purchaseCdEnabled)
    {
        isPurchaseCdEnabled = purchaseCdEnabled;
    }

    public void setPurchaseCdUrl(String purchaseCdUrl)
    {
        this.purchaseCdUrl = purchaseCdUrl;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // true is written as 0 and false as 1; the constructor below reads each int back in this
        // same order and compares it with 0.
        out.writeInt(this.enabled ? 0 : 1);
        out.writeInt(this.isOpenSubAccountEnabled ? 0 : 1);
        out.writeString(this.openSubAccountUrl);
        out.writeInt(this.isPurchaseCdEnabled ? 0 : 1);
        out.writeString(this.purchaseCdUrl);
    }

    public MobileConfigAccountOpeningsMini() { }

    MobileConfigAccountOpeningsMini(Parcel in)
    {
        this.enabled = in.readInt() == 0;
        this.isOpenSubAccountEnabled = in.readInt() == 0;
        this.openSubAccountUrl = in.readString();
        this.isPurchaseCdEnabled = in.readInt() == 0;
        this.purchaseCdUrl = in.readString();
    }
}
