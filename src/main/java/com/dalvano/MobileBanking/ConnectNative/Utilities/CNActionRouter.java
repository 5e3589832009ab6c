/*
 * Routes an action URI to the activity. The URI host names the action, and for SelectTheme the
 * "name" query parameter is passed to applyTheme. Hosts that getEnum cannot map give null and are
 * ignored.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.net.Uri;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CNActionType;

public class CNActionRouter {
    public static void handleActionUri(ActivityMobileBanking activity, Uri actionUri) {
        String actionString = actionUri.getHost();
        CNActionType action = CNActionType.getEnum(actionString);
        if (action != null) {
            switch (action) {
                case SelectTheme:
                    // If the parameter is missing, getQueryParameter returns null and that null
                    // reaches applyTheme.
                    String themeName = actionUri.getQueryParameter("name");
                    activity.applyTheme(themeName);
                    break;
            }
        }
    }
}
