/*
 * Maps address category strings to enum constants and to localized titles read from
 * StringResource. getEnum matches each constant's stored string while ignoring case and falls back
 * to Unknown. getCategoryTitle builds on it to turn a raw category code into display text.
 */
package com.dalvano.MobileBanking.Data.Types;

import com.dalvano.MobileBanking.Services.Models.StringResource;

public enum AddressCategoryType {
    Unknown(""),
    Business("Business"),
    Mailing("Mailing"),
    Residential("Residential");

    private String mAddressCategoryType;

    private AddressCategoryType(String value) {
        mAddressCategoryType = value;
    }

    /**
     * A null or unmatched value returns Unknown, because equalsIgnoreCase(null) is false;
     * "mailing" returns Mailing.
     */
    public static AddressCategoryType getEnum(String value) {
        for(AddressCategoryType category : values()) {
            if (category.toString().equalsIgnoreCase(value))
                return category;
        }
        return Unknown;
    }

    public static String getCategoryTitle(String categoryCode) {
        return getCategoryTitle(getEnum(categoryCode));
    }

    public static String getCategoryTitle(AddressCategoryType categoryType) {
        switch (categoryType) {
            case Business:
                return StringResource.ChangeAddress_Business_Title.getResourceValue();
            case Mailing:
                return StringResource.ChangeAddress_Mailing_Title.getResourceValue();
            case Residential:
                return StringResource.ChangeAddress_Residential_Title.getResourceValue();
        }
        // Reached for Unknown, so callers get null instead of a title.
        return null;
    }

    @Override
    public String toString(){
        return mAddressCategoryType;
    }
}
