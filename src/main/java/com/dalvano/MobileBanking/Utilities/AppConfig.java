/*
 * Loads app-wide settings once into static fields from Android resources and build info, which
 * other code such as the logger and the web service client reads directly. initialize must run
 * before those reads. Until it does, the timeouts are 0, the URL and user agent are null, and
 * every flag is false. Later calls return at once and ignore the new context.
 */
package com.dalvano.MobileBanking.Utilities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.dalvano.MobileBanking.FeatureFlags;

import org.jhfcu.MobileBanking.R;

public class AppConfig {
    private static boolean initialized = false;
    public static boolean loggingEnabled;
    public static int connectTimeoutMs;
    public static int readTimeoutMs;
    public static String webServiceUrl;
    public static boolean portraitOnly;
    public static String userAgent;
    public static int pollIntervalMs;
    public static String sessionToken;
    public static boolean reservedFlag;
    public static boolean navMenuEnabled;
    public static boolean accountsEnabled;
    public static boolean transfersEnabled;
    public static final int STATUS_SUCCESS = 0, STATUS_FAILURE = 1;

    public static void initialize(Context context) {
        if (AppConfig.initialized) return;
        Context appContext = context.getApplicationContext();
        // Combines the device product name, the OS release and the app version into the User-Agent
        // header that WebServiceClient sends.
        AppConfig.userAgent = String.format(
                "%s/%s (Android Acme Mobile/%s)", Build.PRODUCT, Build.VERSION.RELEASE,
                AppUtils.getAppVersion(appContext));

        Resources resources = appContext.getResources();

        AppConfig.loggingEnabled = resources.getBoolean(R.bool.Config_IsLoggingEnabled);
        AppConfig.portraitOnly = resources.getBoolean(R.bool.Config_PortraitOnly);
        // Both timeouts are in milliseconds, as HttpURLConnection expects them, and a non-zero
        // per-request timeout can override the connect timeout.
        AppConfig.connectTimeoutMs = resources.getInteger(R.integer.Config_WebServiceConnectTimeout);
        AppConfig.readTimeoutMs = resources.getInteger(R.integer.Config_WebServiceSocketReadTimeout);
        AppConfig.webServiceUrl = resources.getString(R.string.Config_WebServiceUrl);

        AppConfig.pollIntervalMs = 300;
        AppConfig.sessionToken = "";

        AppConfig.initialized = true;

        // A true FeatureFlags value forces its feature on; only when that flag is false does the
        // resource boolean decide.
        AppConfig.navMenuEnabled = FeatureFlags.mirrorFlag || resources.getBoolean(R.bool.Config_CN_NavMenuEnabled);
        AppConfig.accountsEnabled = FeatureFlags.disabledFlag || resources.getBoolean(R.bool.Config_CN_AccountsEnabled);
        AppConfig.transfersEnabled = FeatureFlags.aliasFlag || resources.getBoolean(R.bool.Config_CN_TransfersEnabled);
    }

    // Whether any of the CN features is enabled
    public static boolean isAnyCnFeatureEnabled() {
        return navMenuEnabled || accountsEnabled || transfersEnabled;
    }
}
