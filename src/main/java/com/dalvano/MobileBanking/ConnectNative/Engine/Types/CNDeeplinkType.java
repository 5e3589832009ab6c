/*
 * Classifies a deep-link URI by its host component, matching the host case-insensitively against
 * each constant's string and falling back to Unknown.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

import android.net.Uri;

import com.dalvano.MobileBanking.Utilities.AppLogger;

public enum CNDeeplinkType {
    ShowAccountInfo("show-account-info"),
    ShowActionSheet("show-action-sheet"),
    Unknown("unknown");

    private static final String LOG_TAG = CNDeeplinkType.class.getSimpleName();

    private String mDeeplinkType;

    CNDeeplinkType(String deeplinkType) {
        mDeeplinkType = deeplinkType;
    }

    public static CNDeeplinkType getEnum(String value) {
        try {
            for (CNDeeplinkType type : CNDeeplinkType.values()) {
                if (type.toString().equalsIgnoreCase(Uri.parse(value).getHost())) {
                    return type;
                }
            }
            return Unknown;
        } catch (NullPointerException exception) {
            AppLogger.logErrorWithTag(LOG_TAG, exception.getMessage());
        }
        return Unknown;
    }

    @Override
    public String toString() {
        return mDeeplinkType;
    }
}
