/*
 * Holds the app's session-wide state as public static fields that other classes read and write
 * directly. Both clearSession and resetSession restore defaults, but they cover different fields.
 * Only clearSession nulls currentFragment, mobileConfig and stringResources. Only resetSession
 * resets sessionActive, accountsLoaded, quickBalances and pendingMessage and removes all WebView
 * cookies. Neither one touches loggedIn or sessionId.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Data.Models.MemberAccounts;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.FeatureAction;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.ActionType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.Services.Models.NextLoginSteps;
import com.dalvano.MobileBanking.Services.Models.QuickAccountInfo;
import com.dalvano.MobileBanking.Services.Models.QuickBalances;
import com.dalvano.MobileBanking.Services.Models.StringResources;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

import java.util.ArrayList;

import org.json.JSONObject;

public class SessionState {

    public static JSONObject configJson, memberConfig, featureConfig;

    public static boolean loggedIn = false;

    /**
     * Boxed, so null means no session id; it is reached only through getSessionId and
     * setSessionId.
     */
    private static Long sessionId;

    public static boolean sessionActive = false;

    public static boolean accountsLoaded = false;

    public static MobileConfig mobileConfig;

    public static QuickBalances quickBalances;

    public static QuickAccountInfo quickAccountInfo;

    public static ArrayList<TieredAccessPermission> tieredPermissions;

    public static boolean pinSet;

    public static boolean biometricSet;

    public static StringResources stringResources;

    public static NextLoginSteps nextLoginSteps;

    public static MemberAccounts memberAccounts;

    /** The bill pay account chosen for this session (BillPaySelectAccountFragment). */
    public static String billPayAccountIdentifier;

    public static Fragment currentFragment;

    public static BaseMobileBankingFragment currentScreen;

    public static Uri deeplinkUri;

    public static Feature accountsFeature;

    public static FeatureAction accountsLoginAction;

    public static boolean loginPending;

    public static boolean tieredAccessLoaded;

    public static boolean sessionSecured;

    public static String pendingMessage;

    /**
     * Starts as an empty array rather than null, and both reset methods put an empty array back,
     * so hasPinOrBiometric can read its length without a null check.
     */
    public static MethodType[] authMethods = new MethodType[]{};

    /** The theme of the bundle (ThemeLoadTask): its named colours, and the rest (styles by key). */
    public static JSONObject themeColors, themeConfig;

    /** The feature being opened and its action (FragmentNavigator.prepareFeature). */
    public static Feature feature;

    public static FeatureAction featureAction;

    public static boolean quickAccessEnrolled, quickAccessEnabled, quickBalancesEnrolled;

    public static Fragment quickBalancesFragment;

    /** Set from the login reply (Authenticator). */
    public static boolean canAccessTieredAdministration, canUpdateJointOwnersAddress, showFicoCreditScore, showAccountMoreActionsTutorial;

    public static boolean defaultFeatureEnabled, loginHelpDisabled, hideLoginForm, isSwitchUserEnabled, isResponsiveBannerDismissed;

    public static String defaultTheme, temporarySecurityCode;

    public static Object savedSelection, savedSelectionDetails, pendingTransfer;

    public static Fragment accountHistoryFragment;

    /**
     * Nulls the member data, config, string resources, navigation and accounts-feature references;
     * it leaves the session flags and cookies as they are.
     */
    public static void clearSession() {
        memberAccounts = null;
        billPayAccountIdentifier = null;
        authMethods = new MethodType[]{};
        currentFragment = null;
        mobileConfig = null;
        tieredPermissions = null;
        tieredAccessLoaded = false;
        showFicoCreditScore = false;
        stringResources = null;
        deeplinkUri = null;
        accountsFeature = null;
        accountsLoginAction = null;
        nextLoginSteps = null;
        loginPending = false;
    }

    public static Long getSessionId() {
        return sessionId;
    }

    /***
     * Check if user is logging in with PIN or biometrics
     *
     * @return Boolean flag
     */
    public static boolean hasPinOrBiometric() {
        // Looks only at the first method: [Biometric, PIN] gives true, and an empty array gives
        // false.
        return authMethods.length > 0 && (authMethods[0] == MethodType.PIN || authMethods[0] == MethodType.Biometric);
    }

    /**
     * Logs the member out of the current session state. With memberOnly it also drops the deep
     * link and builds a new accounts feature and login action, so the next login starts that
     * feature fresh.
     */
    public static void resetSession(Context context, boolean memberOnly) {
        sessionActive = false;
        loginPending = false;
        accountsLoaded = false;
        nextLoginSteps = null;
        memberAccounts = null;
        billPayAccountIdentifier = null;
        tieredPermissions = null;
        tieredAccessLoaded = false;
        showFicoCreditScore = false;
        authMethods = new MethodType[]{};
        quickBalances = null;
        pendingMessage = null;

        // also clear the deep link and restart the accounts login feature
        if (memberOnly) {
            deeplinkUri = null;
            accountsFeature = FeatureFactory.createFeature(context, FeatureType.Accounts);
            accountsLoginAction = accountsFeature.getFeatureAction(ActionType.AccountsLogin);
        }

        //noinspection deprecation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().removeAllCookie();
        else
            CookieManager.getInstance().removeAllCookies(null);
    }

    public static void setSessionId(Long id) {
        sessionId = id;
    }
}
