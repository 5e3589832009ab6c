package com.dalvano.MobileBanking.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.QuickAccessUser;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.ActionType;
import com.dalvano.MobileBanking.Security.Secrets;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.SessionState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.jhfcu.MobileBanking.R;

/**
 * The AppPreferences class contains methods for interacting with Android [Shared]Preferences.
 */
public class AppPreferences
{

    //region Constants

    /** Key for a boolean value indicating whether first-time tutorials should be shown on the Account page. */
    private static final String PREF_SHOW_ACCOUNT_MORE_ACTIONS_TUTORIAL = "ShowAccountMoreActionsTutorial";

    /** Key for a [String] value containing the selected theme that should be used by the app. */
    private static final String PREF_SELECTED_THEME = "SelectedTheme";

    /** Key for a [String] value containing the name of the active [SharedPreferences] object for the current member. */
    private static final String PREF_ACTIVE_PREFERENCES = "ActivePreferences";

    /** Key for a [String] value containing the name of the default theme. */
    private static final String PREF_DEFAULT_THEME = "DefaultTheme";

    /** Key for a [String] value containing the version of the ConnectNative bundle currently cached. */
    private static final String PREF_CONNECTNATIVE_BUNDLE_VERSION = "ConnectNativeBundleVersion";

    /** Key prefix for [String] values containing the state of ConnectNative section toggles. */
    private static final String PREF_CONNECTNATIVE_SECTION_TOGGLE_STATE = "ConnectNativeSectionToggleState";

    /** Key for a boolean value indicating whether CAMERA permission had been previously requested. */
    private static final String PREF_REQUESTED_CAMERA_PERMISSION = "RequestedPermissionCamera";

    /** Key for a [String] value containing the information displayed on the ContactUs screen. */
    private static final String PREF_CONTACT_US_INFO = "ContactUsInfo";

    /** Key for a [String] value containing the resources to be shown on the ContactUs screen. */
    private static final String PREF_CONTACT_US_RESOURCES = "ContactUsResources";

    /** Key for a [String] value containing the UUID of the device. */
    private static final String PREF_DEVICE_GUID = "DeviceGuid";

    /** Key for a [String] value containing the member's username. */
    private static final String PREF_USERNAME = "Username";

    /** Key for a [String] value containing the member's first name. */
    private static final String PREF_MEMBER_FIRST_NAME = "MemberFirstName";

    /** Key for a [String] value containing the member's last name. */
    private static final String PREF_MEMBER_LAST_NAME = "MemberLastName";

    /** Key for a [String] value containing the member's masked account number. */
    private static final String PREF_MASKED_ACCOUNT_NUMBER = "MaskedAccountNumber";

    /** Key for a [String] value containing the account number that should be used for mobile check deposits. */
    private static final String PREF_CHECK_DEPOSIT_ACCOUNT = "CheckDepositAccount";

    /** Key for a [String] value containing the name of the QuickAccess PIN type. */
    private static final String PREF_QUICK_ACCESS_PIN_TYPE = "QuickAccessPINType";

    /** Key for a [Integer] value containing the QuickAccess PIN length. */
    private static final String PREF_QUICK_ACCESS_PIN_LENGTH = "QuickAccessPINLength";

    /** Key for a [Set] of [String]s containing the identifiers of the QuickAccess accounts on the current device. */
    public static final String PREF_QUICK_ACCESS_ACCOUNTS = "QuickAccessAccounts";

    /** Key for a [String] value containing the QuickAccess biometric token. */
    private static final String PREF_QUICK_ACCESS_BIOMETRIC_TOKEN = "QuickAccessBiometricToken";

    /**
     * Name of the legacy preferences file that held the QuickAccess tokens before conversion.
     * migrateLegacyPreferences copies the tokens out and then clears this file.
     */
    private static final String SECRET_PREFERENCES = "MobileBankingSecrets";

    /** Key for a [String] value containing the theme that is set by the member in the Settings menu. */
    private static final String PREF_MEMBER_THEME = "MemberTheme";

    /** Key for the device keys preference. */
    private static final String PREF_DEVICE_KEYS = "DeviceKeys";

    /** Key for a [Boolean] value indicating whether the application is on its first run. */
    private static final String PREF_APPLICATION_FIRST_RUN = "ApplicationFirstRun";

    /** Key for a [Integer] value indicating the number of successful actions performed by the member. E.g., bill pays, transfers, deposits, etc. */
    private static final String PREF_RATE_REVIEW_SUCCESS_ACTIONS_COUNT = "RateReviewSuccessfulActionsCount";

    /** Key for a [Integer] value indicating the number of prompts within the current application update. */
    private static final String PREF_RATE_REVIEW_NUM_PROMPTS_THIS_VERSION = "RateReviewNumPromptsThisVersion";

    /** Key for a [Integer] value indicating the number of prompts within the current year. */
    private static final String PREF_RATE_REVIEW_NUM_PROMPTS_THIS_YEAR = "RateReviewNumPromptsThisYear";

    /** Key for a [Long] value representing the Rate & Review timestamp. */
    private static final String PREF_RATE_REVIEW_TIMESTAMP = "RateReviewTimestamp";

    /** Key for a [Boolean] value which indicates if the Quick Balance service is enabled for the current user. */
    private static final String PREF_QUICK_BALANCE_ENROLLED = "QuickBalanceEnrolled";

    /** Key for a [String] value in the form [appVersion]:[hasPrompted]:[timeStamp] describing the most recent rate and review prompt. */
    private static final String PREF_RATE_REVIEW_MOST_RECENT_PROMPT = "RateReviewMostRecentPrompt";

    /** Key for a [Boolean] value indicating whether the ContactUs screen should show deprecated contact information. **/
    private static final String PREF_SHOW_DEPRECATED_MESSAGES = "ShowDeprecatedMessages";

    /** Key for a [Long] value representing the digital wallet timestamp. **/
    private static final String PREF_DIGITAL_WALLET_TIMESTAMP = "DigitalWalletTimestamp";

    /** Key for a [Boolean] value used to indicate that initial SharedPreferences have been converted to a multi-layer framework. */
    private static final String PREF_SHARED_PREFERENCES_CONVERTED = "SharedPreferencesConverted";

    /** Key for a [Boolean] value used to indicate that the member has requested the username to be stored on the device. */
    private static final String PREF_REMEMBER_USERNAME = "RememberUsername";

    /** Key for a [Boolean] value used to indicate that LOCATION permission had been previously requested. */
    private static final String PREF_REQUESTED_LOCATION_PERMISSION = "RequestedPermissionLocation";

    /** Key for a [Boolean] value used to indicate whether the logout button instructions should be shown. */
    private static final String PREF_SHOW_LOGOUT_FAB_INSTRUCTIONS = "ShowLogoutFabInstructions";

    /** Key for storing whether or not to display the landing page for the money transfer options. */
    private static final String PREF_SHOW_SEND_MONEY_LANDING_PAGE = "ShowSendMoneyLandingPage";

    //endregion

    //region Private methods

    /** Removes the device's keys from [SharedPreferences]. */
    private static void clearDeviceKeys(Context context)
    {
        // Device keys are kept in the active (per-member) preferences file, so this clears them
        // only for the member whose file is active.
        clearActivePreference(context, PREF_DEVICE_KEYS);
    }

    /** Gets the most recent rate and review prompt so that it may be parsed and interpreted. */
    private static String getRateReviewMostRecentPromptRaw(Context context)
    {
        // The default ":false:0" splits into ["", "false", "0"], so every parser below finds three
        // fields even before a prompt has been recorded.
        return getActivePreference(context, PREF_RATE_REVIEW_MOST_RECENT_PROMPT, ":false:0", String.class);
    }

    /**
     * Writes the token as plain text into the active preferences file. Its only caller is
     * migrateLegacyPreferences, which copies the legacy token across with it.
     */
    private static void setQuickAccessAuthToken(Context context, String value)
    {
        setActivePreference(context, "QuickAccessAuthToken", value, String.class);
    }

    /** Reads a value from the legacy secret preferences. */
    @Deprecated
    public static <T> T getSecret(Context context, String key, T defaultValue, Class<T> returnType)
    {
        // After migrateLegacyPreferences has cleared the legacy file, this returns defaultValue
        // for every key.
        return getPreference(context, SECRET_PREFERENCES, key, defaultValue, returnType);
    }

    /**
     * Writes the token as plain text into the active preferences file. Its only caller is
     * migrateLegacyPreferences.
     */
    private static void setQuickAccessBiometricToken(Context context, String value)
    {
        setActivePreference(context, PREF_QUICK_ACCESS_BIOMETRIC_TOKEN, value, String.class);
    }

    //endregion

    //region Standard preference methods

    /**
     * Retrieves the number of successful actions performed by the member.
     *
     * @param context The current context.
     * @return Returns the number of successful actions performed by the member.
     */
    public static int getRateReviewSuccessfulActionsCount(Context context)
    {
        // Returns 0 when no count is stored or no active preferences file is set.
        return getActivePreference(context, PREF_RATE_REVIEW_SUCCESS_ACTIONS_COUNT, 0, Integer.class);
    }

    /**
     * Retrieves the stored Rate & Review timestamp.
     *
     * @param context The current context.
     * @return Returns the stored Rate & Review timestamp.
     */
    public static Long getRateReviewTimestamp(Context context)
    {
        // Stored in the package file, not the per-member file, so every member on the device
        // shares one timestamp. Returns 0 when none is stored.
        return getPackagePreference(context, PREF_RATE_REVIEW_TIMESTAMP, (long) 0, Long.class);
    }

    /**
     * Retrieves the number of prompts displayed in the current application update.
     *
     * @param context The current context.
     * @return Returns the number of promtps displayed in the current application update.
     */
    public static int getRateReviewPromptsThisVersion(Context context)
    {
        return getActivePreference(context, PREF_RATE_REVIEW_NUM_PROMPTS_THIS_VERSION, 0, Integer.class);
    }

    /**
     * Retrieves the number of prompts displayed in the current calendar year.
     *
     * @param context The current context.
     * @return Returns the number of promtps displayed in the current calendar year.
     */
    public static int getRateReviewPromptsThisYear(Context context)
    {
        return getActivePreference(context, PREF_RATE_REVIEW_NUM_PROMPTS_THIS_YEAR, 0, Integer.class);
    }

    /**
     * Determines whether the most recent Rate & Review prompt was recorded for the current app version.
     *
     * @param context The current context.
     * @return Returns `true` if the most recent prompt was recorded for the current app version; returns `false` otherwise.
     */
    public static boolean isRateReviewForCurrentUser(Context context)
    {
        // The first field of the most recent prompt record holds the app version written by
        // setRateReviewPromptSeen, so this compares two version strings.
        return AppUtils.getAppVersion(context).equals(getRateReviewUsername(context));
    }

    /**
     * Gets the name of the active preferences for the current member.
     *
     * @param context The current context.
     * @return Returns the name of the active preferences for the current member.
     */
    public static String getActivePreferences(Context context)
    {
        // Returns null until setActivePreferences is called. While it is null, active reads return
        // their defaults and active writes are skipped.
        return getPackagePreference(context, PREF_ACTIVE_PREFERENCES, null, String.class);
    }

    /**
     * Gets the name of the member's selected theme, falling back to the member theme and then the default theme.
     *
     * @param context The current context.
     * @return Returns the name of the member's selected theme.
     */
    public static String getSelectedTheme(Context context)
    {
        // The lookup order is the selected theme, then the member theme, then the package-wide
        // default theme. Each lookup uses the previous result as its default.
        String defaultTheme = getPackagePreference(context, PREF_DEFAULT_THEME, null, String.class);
        String result = getActivePreference(context, PREF_MEMBER_THEME, defaultTheme, String.class);
        result = getActivePreference(context, PREF_SELECTED_THEME, result, String.class);
        return result;
    }

    /**
     * Retrieves the member's username.
     *
     * @param context The current context.
     * @return Returns the member's username.
     */
    public static String getUsername(Context context)
    {
        String encryptedUsername = getActivePreference(context, PREF_USERNAME, null, String.class);
        // The username is stored encrypted. Null and empty values are returned unchanged without
        // calling decrypt.
        return encryptedUsername == null || encryptedUsername.isEmpty() ? encryptedUsername : AppUtils.PasswordCipher.decrypt(encryptedUsername);
    }

    /**
     * Retrieves the masked account number associated with the username.
     *
     * @param context The current context.
     * @return Returns the masked account number associated with the username.
     */
    public static String getMaskedAccountNumber(Context context)
    {
        return getActivePreference(context, PREF_MASKED_ACCOUNT_NUMBER, null, String.class);
    }

    /**
     * Retrieves the member's account number where mobile deposits will be stored.
     *
     * @param context The current context.
     * @return Returns the member's account number where mobile deposits will be stored.
     */
    public static String getCheckDepositAccount(Context context)
    {
        return getActivePreference(context, PREF_CHECK_DEPOSIT_ACCOUNT, null, String.class);
    }

    /**
     * Determines whether QuickBalance is enrolled for the current user.
     *
     * @param context The current context.
     * @return Returns `true` if a QuickBalance is enrolled for the current user; returns `false` otherwise.
     */
    public static boolean isQuickBalanceEnrolled(Context context)
    {
        // Returns false when no active preferences file is set.
        return getActivePreference(context, PREF_QUICK_BALANCE_ENROLLED, false, Boolean.class);
    }

    /**
     * Gets the stored version of the ConnectNative bundle.
     *
     * @param context The current context.
     * @return Returns the stored version of the ConnectNative bundle, or null if none is stored.
     */
    public static String getConnectNativeBundleVersionRaw(Context context)
    {
        return getPackagePreference(context,PREF_CONNECTNATIVE_BUNDLE_VERSION, null, String.class);
    }

    /**
     * Gets the stored version of the ConnectNative bundle as a number; 0 when none (or no number) is stored.
     */
    public static int getConnectNativeBundleVersion(Context context)
    {
        try {
            String version = getConnectNativeBundleVersionRaw(context);
            return version != null ? Integer.parseInt(version.trim()) : 0;
        } catch (NumberFormatException exception) {
            return 0;
        }
    }

    /**
     * Gets whether the first-run instructions for account actions should be shown.
     *
     * @param context The current context.
     * @return Returns `true` if the first-run instructions for account actions should be shown; returns `false` otherwise.
     */
    public static boolean shouldShowAccountMoreActionsTutorial(Context context)
    {
        // Defaults to true, so the tutorial shows until
        // setAccountMoreActionsTutorialShown(context, false) is stored for this member.
        return getActivePreference(context, PREF_SHOW_ACCOUNT_MORE_ACTIONS_TUTORIAL, true, Boolean.class);
    }

    /**
     * Retrieves a [String] representing the ContactUs information.
     *
     * @param context The current context.
     * @return Returns a [String] representing the ContactUs information.
     */
    public static String getContactUsInfo(Context context)
    {
        return getPackagePreference(context, PREF_CONTACT_US_INFO, null, String.class);
    }

    /**
     * Retrieves a [String] representing the resources that may be shown in the ContactUs page.
     *
     * @param context The current context.
     * @return Returns a [String] representing the resources that may be shown in the ContactUs page.
     */
    public static String getContactUsResources(Context context)
    {
        return getPackagePreference(context, PREF_CONTACT_US_RESOURCES, null, String.class);
    }

    /**
     * Gets whether the send money landing page should be shown.
     *
     * @param context The current context.
     * @return Returns `true` if the send money landing page should be shown; returns `false` otherwise.
     */
    public static boolean shouldShowSendMoneyLandingPage(Context context)
    {
        // Defaults to true until setSendMoneyLandingPageShown stores false for the active member.
        return getActivePreference(context, PREF_SHOW_SEND_MONEY_LANDING_PAGE, true, Boolean.class);
    }

    /**
     * Retrieves a [Boolean] value indicating whether the ContactUs screen should show input from deprecated keys.
     *
     * @param context The current context.
     * @return Returns `true` if the ContactUs screen should show input from deprecated keys; returns `false` otherwise.
     */
    public static boolean shouldShowDeprecatedMessages(Context context)
    {
        // This is a package-wide flag and defaults to true when nothing is stored.
        return getPackagePreference(context, PREF_SHOW_DEPRECATED_MESSAGES, true, Boolean.class);
    }

    /**
     * Gets whether the member has requested that the username be stored on the device. Before the preferences
     * have been converted, this is true if a legacy username is stored.
     *
     * @param context The current context.
     * @return True if the user's username is to be stored on the device; false otherwise.
     */
    public static boolean isUsernameRemembered(Context context)
    {
        boolean result = false;
        boolean sharedPreferencesConverted = isSharedPreferencesConverted(context);
        // Once converted, the flag is an explicit package preference. Before conversion it is
        // inferred from the legacy file named by R.string.ApplicationName.
        if (sharedPreferencesConverted)
        {
            result  = getPackagePreference(context, PREF_REMEMBER_USERNAME,false, Boolean.class);
        }
        else
        {
            final String username = getPreference(context, context.getString(R.string.ApplicationName), PREF_USERNAME, null, String.class);
            // In the legacy file, a non-empty stored username counts as the member having asked to
            // remember it.
            result = username != null && !username.isEmpty();
        }
        return result;
    }

    /**
     * Reads the device GUID from the package file after conversion, and from the legacy file named
     * by R.string.ApplicationName before it. setDeviceGuid always writes to the package file.
     */
    public static String getDeviceGuid(Context context)
    {
        boolean isSharedPreferencesConverted = isSharedPreferencesConverted(context);
        if (isSharedPreferencesConverted)
        {
            return getPackagePreference(context, PREF_DEVICE_GUID, null, String.class);
        }

        return getPreference(context, context.getString(R.string.ApplicationName), PREF_DEVICE_GUID, null, String.class);
    }

    /**
     * Retrieves the stored digital wallet timestamp in milliseconds since Jan. 1, 1970 UTC.
     *
     * @param context The current context.
     * @return Returns the stored digital wallet timestamp, or 0 if none is stored.
     */
    public static Long getDigitalWalletTimestamp(Context context)
    {
        // Shared by all members because it lives in the package file.
        return getPackagePreference(context, PREF_DIGITAL_WALLET_TIMESTAMP, (long) 0, Long.class);
    }

    /**
     * Gets the expected size of the PIN that a user submits for authentication.
     *
     * @param context The current context.
     * @return Returns the expected size of the PIN that a user submits for authentication.
     */
    public static int getQuickAccessPinLength(Context context)
    {
        // Defaults to 4 when nothing is stored or no active preferences file is set.
        return getActivePreference(context, PREF_QUICK_ACCESS_PIN_LENGTH, 4, Integer.class);
    }

    /**
     * Gets the expected type of the PIN that a user submits for authentication.
     *
     * @param context The current context.
     * @return Returns the expected type of the PIN that a user submits for authentication.
     */
    public static String getQuickAccessPinType(Context context)
    {
        // Defaults to "numeric" when nothing is stored or no active preferences file is set.
        return getActivePreference(context, PREF_QUICK_ACCESS_PIN_TYPE, "numeric", String.class);
    }

    /**
     * Gets the QuickAccess authorization token from the active preferences, or from the legacy secret
     * preferences if the preferences have not been converted yet.
     *
     * @param context The current context.
     * @return Returns the token stored in [SharedPreferences].
     */
    public static String getQuickAccessAuthToken(Context context)
    {
        String result = null;
        final boolean sharedPreferencesConverted = isSharedPreferencesConverted(context);
        // After conversion the token lives in the per-member file. Before conversion it is still
        // in the legacy secrets file.
        if (sharedPreferencesConverted)
        {
            result = getActivePreference(context, "QuickAccessAuthToken", null, String.class);
        }
        else
        {
            result = getPreference(context, SECRET_PREFERENCES, "QuickAccessAuthToken", null, String.class);
        }
        return result;
    }

    /**
     * Gets the QuickAccess authorization token from [Secrets].
     *
     * @param context The current context.
     * @param callback The callback that receives the token.
     */
    public static void getQuickAccessAuthToken(Context context, Secrets.GetSecretCallback callback)
    {
        // Reads from Secrets, a separate store from SharedPreferences. A token written by
        // storeQuickAccessAuthToken is therefore read back here, not by the synchronous overload.
        Secrets.getInstance().getSecret(context, "QuickAccessAuthToken", callback);
    }

    /**
     * Stores the QuickAccess authorization token in [Secrets].
     *
     * @param context The current context.
     * @param value [String] value of the QuickAccess authorization token.
     * @param callback The callback invoked once the token has been stored.
     */
    public static void storeQuickAccessAuthToken(Context context, String value, Secrets.PutSecretCallback callback)
    {
        // value must be non-null. It is stored as the bytes of the platform default charset.
        Secrets.getInstance().putSecret(context, "QuickAccessAuthToken", value.getBytes(), callback);
    }

    /**
     * Gets the QuickAccess biometric token from the active preferences, or from the legacy secret
     * preferences if the preferences have not been converted yet.
     *
     * @param context The current context.
     * @return Returns the token stored in [SharedPreferences].
     * @see #getQuickAccessBiometricTokenAsync
     */
    public static String getQuickAccessBiometricToken(Context context)
    {
        String result = null;
        boolean sharedPreferencesConverted = isSharedPreferencesConverted(context);
        // As with the auth token, the source depends on whether migrateLegacyPreferences has run.
        if (sharedPreferencesConverted)
        {
            result = getActivePreference(context, "QuickAccessBiometricToken", null, String.class);
        }
        else
        {
            result = getPreference(context, SECRET_PREFERENCES, "QuickAccessBiometricToken", null, String.class);
        }
        return result;
    }

    /**
     * Gets the QuickAccess biometric token from [Secrets].
     *
     * @param context The current context.
     * @param callback The callback that receives the token.
     */
    public static void getQuickAccessBiometricTokenAsync(Context context, Secrets.GetSecretCallback callback)
    {
        Secrets.getInstance().getSecret(context, "QuickAccessBiometricToken", callback);
    }

    /**
     * Stores the QuickAccess biometric token in [Secrets].
     *
     * @param context The current context.
     * @param token The token to store.
     * @param callback The callback invoked once the token has been stored.
     */
    public static void storeQuickAccessBiometricTokenAsync(Context context, String token, Secrets.PutSecretCallback callback)
    {
        // token must be non-null. clearQuickAccessBiometricToken removes only the
        // SharedPreferences copy, not this one.
        Secrets.getInstance().putSecret(context, "QuickAccessBiometricToken", token.getBytes(), callback);
    }

    /**
     * Gets the member's first name.
     *
     * @param context The current context.
     * @return Returns the member's first name.
     */
    public static String getMemberFirstName(Context context)
    {
        return getActivePreference(context, PREF_MEMBER_FIRST_NAME, null, String.class);
    }

    /**
     * Gets the member's last name.
     *
     * @param context The current context.
     * @return Returns the member's last name.
     */
    public static String getMemberLastName(Context context)
    {
        return getActivePreference(context, PREF_MEMBER_LAST_NAME, null, String.class);
    }

    /**
     * Gets the member's Display Name, which is either their first name, last name, or username (in order of preference). If the display
     * name is derived from their username and the server has indicated that the user should not be in clear text, the returned value
     * will have a mask applied.
     *
     * @param context The current context.
     * @return Returns the Display Name of the member.
     */
    public static String getDisplayName(Context context)
    {
        // The username is read first but has the lowest priority. It is used only when both the
        // first and last names are null or empty.
        String displayName = getUsername(context);
        String firstName = getMemberFirstName(context);
        String lastName = getMemberLastName(context);

        if (firstName != null && !firstName.isEmpty())
        {
            return  firstName;
        }

        if (lastName != null && !lastName.isEmpty())
        {
            return lastName;
        }

        if (displayName != null && !displayName.isEmpty())
        {
            final MobileConfig mobileConfig = SessionState.mobileConfig;
            // A missing mobileConfig is treated like "no clear text", so the username is masked.
            if (mobileConfig == null || !mobileConfig.isUsernameClearTextOnLogin())
            {
                displayName = AppUtils.maskAccountNumber(displayName);
            }
            return displayName;
        }

        // Returns null when no first name, last name or username is stored for the active member.
        return null;
    }

    /**
     * Gets the member's Display Name subtitle, which is either their username or their username and checking account number (if indicated
     * in the server-sent configuration).
     *
     * @param context The current context.
     * @return Returns the Display Name subtitle of the current member.
     */
    public static String getDisplayNameSubtitle(Context context)
    {
        // SessionState.mobileConfig must be set before calling, because it is dereferenced without
        // a null check.
        String result = getUsername(context);
        if (!SessionState.mobileConfig.isUsernameClearTextOnLogin())
        {
            result = AppUtils.maskAccountNumber(result);
        }

        final boolean showAccountNumber = SessionState.mobileConfig.shouldShowAccountNumber();
        if (showAccountNumber)
        {
            String maskedAccountNumber = getMaskedAccountNumber(context);
            if (maskedAccountNumber != null)
            {
                // The result looks like "<username> - <masked account>". The stored value is
                // masked again before it is appended.
                result = result.concat(" - ").concat(AppUtils.maskAccountNumber(maskedAccountNumber));
            }
        }

        return result;
    }

    /**
     * Gets whether the most recent Rate and Review prompt has been marked as seen.
     *
     * @param context The current context.
     * @return Returns true if the most recent Rate and Review prompt has been marked as seen; returns false otherwise.
     */
    public static boolean isRateReviewPromptSeen(Context context)
    {
        // The record format is "<version>:<seen>:<timestamp>". For "5.1:true:1234" this reads
        // "true". A version containing ':' would shift these fields.
        return Boolean.valueOf(getRateReviewMostRecentPromptRaw(context).split(":")[1]);
    }

    /**
     * Gets the identifier for which Rate & Review was most recently prompted.
     *
     * @param context The current context.
     * @return Returns the identifier for which Rate & Review was most recently prompted.
     */
    public static String getRateReviewUsername(Context context)
    {
        // For "5.1:true:1234" this returns "5.1". For the default record it returns "".
        return getRateReviewMostRecentPromptRaw(context).split(":")[0];
    }

    /**
     * Gets the timestamp stored with the most recent Rate & Review prompt.
     *
     * @param context The current context.
     * @return Returns the timestamp stored with the most recent Rate & Review prompt.
     */
    public static long getRateReviewPromptTimestamp(Context context)
    {
        // For "5.1:true:1234" this returns 1234. A non-numeric third field throws
        // NumberFormatException.
        return Long.valueOf(getRateReviewMostRecentPromptRaw(context).split(":")[2]);
    }

    /**
     * Gets whether camera permissions have been requested from the user previously.
     *
     * @param context The current context.
     * @return Returns `true` if a prompt for camera permissions has already been shown; returns `false` otherwise.
     */
    public static boolean isCameraPermissionRequested(Context context)
    {
        return getPackagePreference(context, PREF_REQUESTED_CAMERA_PERMISSION, false, Boolean.class);
    }

    /**
     * Gets whether location permissions have been requested from the user previously.
     *
     * @param context The current context.
     * @return Returns `true` if a prompt for location permissions has already been shown; returns `false` otherwise.
     */
    public static boolean isLocationPermissionRequested(Context context)
    {
        return getPackagePreference(context, PREF_REQUESTED_LOCATION_PERMISSION, false, Boolean.class);
    }

    /**
     * Gets a [boolean] value indicating whether the logout button instructions should be shown.
     *
     * @param context The current context.
     * @return Returns `true` if the logout button instructions should be shown; returns `false` otherwise.
     */
    public static boolean shouldShowLogoutFabInstructions(Context context)
    {
        return getActivePreference(context, PREF_SHOW_LOGOUT_FAB_INSTRUCTIONS, true, Boolean.class);
    }

    /**
     * Indicates whether the legacy SharedPreferences have been converted to multiple preference files.
     *
     * @param context The current context.
     * @return Returns True if the SharedPreferences have been converted; False otherwise.
     */
    @Deprecated
    public static boolean isSharedPreferencesConverted(Context context)
    {
        // This flag is read from the package file and set once by migrateLegacyPreferences.
        // Several getters use it to choose between the legacy and converted layouts.
        return getPackagePreference(context, PREF_SHARED_PREFERENCES_CONVERTED, false, Boolean.class);
    }

    /**
     * Returns whether the key is present, regardless of the type of the stored value.
     */
    private static boolean hasPackagePreference(Context context, String packageName, String key)
    {
        return context.getApplicationContext().getSharedPreferences(packageName, Context.MODE_PRIVATE).contains(key);
    }

    /**
     * Gets a [boolean] value indicating whether the application's package preferences contain the given key.
     *
     * @param context The current context.
     * @param key The key to look for.
     * @return Returns `true` if the application's package preferences contain the key; returns `false` otherwise.
     */
    public static boolean hasActivePreference(Context context, String key)
    {
        // This checks the package-named file, the same one getPackagePreference uses, not the file
        // named by getActivePreferences.
        return hasPackagePreference(context, context.getPackageName(), key);
    }

    /**
     * Gets a [boolean] value indicating whether ContactUs information has been stored.
     * @param context The current context.
     * @return Returns `true` if ContactUs information has been stored; returns `false` otherwise.
     */
    public static boolean hasContactUsInfo(Context context)
    {
        // ContactUs info is written with setPackagePreference, which matches the package-file
        // lookup used here.
        return hasActivePreference(context, PREF_CONTACT_US_INFO);
    }

    /**
     * Gets a [Set] of [String]s stored under the given key, from the package preferences once converted
     * and from the legacy application preferences otherwise.
     *
     * @param context The current context.
     * @param key The key of the preference to read.
     * @return Returns a [Set] of [String]s stored under the given key.
     */
    public static Set<String> getQuickAccessAccounts(Context context, String key)
    {
        Set<String> result = null;
        final boolean sharedPreferencesConverted = isSharedPreferencesConverted(context);
        if (sharedPreferencesConverted)
        {
            // Reads from the package file after conversion and from the legacy file before it.
            // setQuickAccessAccounts always writes to the package file.
            result = getStringSet(context, context.getPackageName(), key);
        }
        else
        {
            result = getStringSet(context, context.getString(R.string.ApplicationName), key);
        }
        return result;
    }

    /**
     * Gets a [List] of [QuickAccessUser]s that contain information associated with QuickAccess activities.
     *
     * @param context The current context.
     * @return Returns a [List] of [QuickAccessUser]s that contain information associated with QuickAccess activities.
     */
    public static ArrayList<QuickAccessUser> getQuickAccessUsers(Context context)
    {
        // Each account identifier is itself the name of a per-member preferences file. The loop
        // switches to each file in turn, so the current selection is saved here and restored
        // afterwards.
        String currentPreferences = getActivePreferences(context);

        Set<String> accounts = getQuickAccessAccounts(context, PREF_QUICK_ACCESS_ACCOUNTS);
        ArrayList<QuickAccessUser> result = new ArrayList<>();
        // An empty set (no key stored) yields an empty list and leaves the active preferences
        // unchanged.
        for (String deviceKeys : accounts)
        {
            setActivePreferences(context, deviceKeys);

            QuickAccessUser user = new QuickAccessUser();
            user.setAccountIdentifier(deviceKeys);
            user.setUsername(getUsername(context));
            user.setDisplayName(getDisplayName(context));
            user.setDisplayNameSubtitle(getDisplayNameSubtitle(context));
            result.add(user);
        }

        // This restores the selection saved above. If none had been set, the original null is
        // written back.
        setActivePreferences(context, currentPreferences);

        return result;
    }

    //endregion

    //region Application preference methods used in migration

    /**
     * Gets a preference associated with the application, meaning that the package name i used as the [SharedPreferences] name.
     *
     * @param context The current context.
     * @param key The key of the preference to read.
     * @param defaultValue A default value that will be returned if the value assoicated with the supplied
     *                     key is not found.
     * @param returnType The return type of the preference; one of `Integer`, `Long`, Boolean`, or `String`.
     * @param <T> The type of the return value, which should match the value of [returnType].
     * @return The value associated with the supplied key, if it is found; returns [defaultValue] otherwise.
     */
    private static <T> T getPackagePreference(Context context, String key, T defaultValue, Class<T> returnType)
    {
        // The file is named after the application package. It holds device-wide values shared by
        // all members.
        return getPreference(context, context.getPackageName(), key, defaultValue, returnType);
    }

    /**
     * Sets a preference associated with the application, meaning that the package name is used as the [SharedPreferences] name.
     *
     * @param context The current context.
     * @param key The key of the preference to read.
     * @param value The value to store.
     * @param returnType The return type of the preference; one of `Integer`, `Long`, Boolean`, or `String`.
     * @param <T> The type of the return value, which should match the value of [returnType].
     */
    private static <T> void setPackagePreference(Context context, String key, T value, Class<T> returnType)
    {
        setPreference(context, context.getPackageName(), key, value, returnType);
    }

    //endregion

    //region Application preference methods

    /**
     * Gets a preference associated with a particular [SharedPreferences] name.
     *
     * @param context The current context.
     * @param preferencesName The name of the [SharedPreferences] file in which to find the key.
     * @param key The key of the preference to read.
     * @param defaultValue A default value that will be returned if the value assoicated with the supplied
     *                     key is not found.
     * @param returnType The return type of the preference; one of `Integer`, `Long`, Boolean`, or `String`.
     * @param <T> The type of the return value, which should match the value of [returnType].
     * @return The value associated with the supplied key, if it is found; returns [defaultValue] otherwise.
     */
    private static <T> T getPreference(Context context, String preferencesName, final String key, T defaultValue, Class<T> returnType)
    {
        // Uses the application context so the call does not hold on to an Activity.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);

        T result;
        // Branches are tested in order and the first match wins. A broad type such as Object
        // therefore takes the String branch.
        if (returnType.isAssignableFrom(String.class))
        {
            result = (T) sharedPreferences.getString(key, (String) defaultValue);
        }
        else if (returnType.isAssignableFrom(Integer.class))
        {
            // defaultValue is unboxed in the Integer, Long and Boolean branches, so it must be
            // non-null there.
            result = (T) Integer.valueOf(sharedPreferences.getInt(key, (Integer) defaultValue));
        }
        else if (returnType.isAssignableFrom(Long.class))
        {
            result = (T) Long.valueOf(sharedPreferences.getLong(key, (Long) defaultValue));
        }
        else if (returnType.isAssignableFrom(Boolean.class))
        {
            result = (T) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defaultValue));
        }
        else
        {
            // Only the four SharedPreferences scalar types are supported. Any other type throws
            // before a read is attempted.
            throw new IllegalArgumentException("Type of class does not correspond to a known preference type.");
        }

        return result;
    }

    /**
     * Sets a preference within the given [SharedPreferences] file.
     *
     * @param context The current context.
     * @param packageName The name of the [SharedPereferences] file in which to store the provided information.
     * @param key The key by which the [value] should be stored.
     * @param value The value to store in [SharePreferences].
     * @param valueType The the type of the [value] parameter.
     * @param <T> The type of the [value] parameter, which should match the value of [valueType].
     */
    private static <T> void setPreference(Context context, String packageName, String key, T value, Class<T> valueType)
    {
        // The value is visible to later reads in this process as soon as apply() returns. A null
        // String passed to putString removes the key.
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(packageName, Context.MODE_PRIVATE).edit();
        if (valueType.isAssignableFrom(String.class))
        {
            editor.putString(key, (String) value);
        }
        else if (valueType.isAssignableFrom(Integer.class))
        {
            // A null value is unboxed in the numeric and boolean branches and throws
            // NullPointerException.
            editor.putInt(key, (Integer) value);
        }
        else if (valueType.isAssignableFrom(Long.class))
        {
            editor.putLong(key, (Long) value);
        }
        else if (valueType.isAssignableFrom(Boolean.class))
        {
            editor.putBoolean(key, (Boolean) value);
        }
        else
        {
            throw new IllegalArgumentException("Type of class does not correspond to a known preference type.");
        }

        // Written asynchronously.
        editor.apply();
    }

    //endregion

    //region Active preference methods

    /**
     * Removes a particular preference from [SharedPreferences].
     *
     * @param preferencesName The name of the [SharedPreferences] file in which to store information.
     * @param key The key of the preference to remove.
     */
    private static void removePreference(Context context, String preferencesName, String key)
    {
        // Removing a key that is not present has no effect.
        context.getApplicationContext()
                .getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .apply();
    }

    /**
     * Gets the stored state of a ConnectNative section toggle.
     *
     * @param context The current context.
     * @param toggleId The identifier of the toggle.
     * @param defaultValue The value returned if no state is stored or [toggleId] is null.
     * @return Returns the stored state of the toggle, or [defaultValue].
     */
    public static String getConnectNativeSectionToggleState(final Context context, final String toggleId, final String defaultValue)
    {
        String connectNativeSectionToggleState = defaultValue;

        // A null toggleId skips the lookup and returns defaultValue.
        if (toggleId != null)
        {
            // The key is the prefix plus the toggle id. For example, toggleId "A1" gives
            // "ConnectNativeSectionToggleStateA1" in the package file.
            connectNativeSectionToggleState = getPackagePreference(context, PREF_CONNECTNATIVE_SECTION_TOGGLE_STATE + toggleId, defaultValue, String.class);
        }

        return connectNativeSectionToggleState;
    }

    /**
     * Persists the state of a ConnectNative section toggle.
     *
     * @param context  The current context.
     * @param toggleId The identifier of the toggle; nothing is stored if null.
     * @param viewState The state of the toggle.
     */
    public static void setConnectNativeSectionToggleState(final Context context, final String toggleId, final String viewState)
    {
        // A null toggleId stores nothing.
        if (toggleId != null)
        {
            setPackagePreference(context, PREF_CONNECTNATIVE_SECTION_TOGGLE_STATE + toggleId, viewState, String.class);
        }
    }

    /**
     * Gets a preference associated with the current [SharedPreferences] file.
     * @param context The current context.
     * @param key The key of the preference to read.
     * @param defaultValue A default value that will be returned if the value assoicated with the supplied
     *                     key is not found.
     * @param returnType The return type of the preference; one of [Integer], [Long], [Boolean], or [String].
     * @param <T> The type of the return value, which should match the value of [returnType].
     * @return The value associated with the supplied key, if it is found; returns [defaultValue] otherwise.
     */
    public static <T> T getActivePreference(Context context, final String key, T defaultValue, Class<T> returnType)
    {
        T result = defaultValue;
        String preferencesName = getActivePreferences(context);
        // With no active file name, the default is returned without opening any file.
        if (preferencesName != null && !preferencesName.isEmpty())
        {
            // Any '/' is removed before use, because a SharedPreferences name cannot contain a
            // path separator.
            preferencesName = preferencesName.replace("/", "");
            result = getPreference(context, preferencesName, key, defaultValue, returnType);
        }
        return result;
    }

    /**
     * Sets a preference associated with the current [SharedPreferences] file.
     *
     * @param context The current context.
     * @param key The key of the preference to read.
     * @param value The value of the preference to store.
     * @param returnType The type of the return value; one of `Integer`, `Long`, Boolean`, or `String`.
     * @param <T> The type of the return value, which should match the value of [returnType].
     */
    public static <T> void setActivePreference(Context context, String key, T value, Class<T> returnType)
    {
        final String preferencesName = getActivePreferences(context);
        // With no active file name, the value is dropped.
        if (preferencesName != null && !preferencesName.isEmpty())
        {
            setPreference(context, preferencesName.replace("/", ""), key, value, returnType);
        }
    }

    private static Set<String> getStringSet(Context context, String preferencesName, String key)
    {
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // Returns a new empty set when the key is absent, never null.
        return sharedPreferences.getStringSet(key, new HashSet<>());
    }

    private static void setStringSet(Context context, String packageName, String key, Set<String> value)
    {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(packageName, Context.MODE_PRIVATE).edit();
        // putStringSet keeps the set's contents, so a later change to value does not update this
        // stored entry.
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static void clearActivePreferences(Context context)
    {
        // This clears every key in the file named by getActivePreferences.
        String preferencesName = getActivePreferences(context);
        clearPreferences(context, preferencesName == null ? null : preferencesName.replace("/", ""));
    }

    private static void clearPreferences(Context context, final String preferencesName)
    {
        // Uses clear() rather than deleting the file, so the file name stays valid for later
        // writes.
        context.getApplicationContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Removes any cached Layered Security ActionTypes.
     *
     * @param context The current context.
     */
    public static void clearLayeredSecurityActions(Context context)
    {
        // Keys are "LayeredSecurityAction" followed by each ActionType's string form. Every enum
        // value is cleared, whether or not it was stored.
        for (ActionType action : ActionType.values())
        {
            clearActivePreference(context, "LayeredSecurityAction" + action);
        }
    }

    //endregion

    //region 'Set' methods

    /**
     * Sets the name of the active preferences for the current member.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setActivePreferences(Context context, String value)
    {
        // This choice is stored in the package file so it persists across launches. Every later
        // getActivePreference and setActivePreference call is redirected to the named file.
        setPackagePreference(context, PREF_ACTIVE_PREFERENCES, value, String.class);
    }

    /**
     * Removes a particular preference from [SharedPreferences].
     *
     * @param context The current context.
     * @param key The key of the preference to remove.
     */
    public static void clearActivePreference(Context context, String key)
    {
        // This targets the file named by the current active preferences.
        String preferencesName = getActivePreferences(context);
        removePreference(context, preferencesName == null ? null : preferencesName.replace("/", ""), key);
    }

    /**
     * Removes the QuickAccess authorization token from [SharedPreferences].
     *
     * @param context The current context.
     */
    public static void clearQuickAccessAuthToken(Context context)
    {
        clearActivePreference(context, "QuickAccessAuthToken");
    }

    /**
     * Removes the QuickAccess biometric token from [SharedPreferences].
     *
     * @param context The current context.
     */
    public static void clearQuickAccessBiometricToken(Context context)
    {
        clearActivePreference(context, PREF_QUICK_ACCESS_BIOMETRIC_TOKEN);
    }

    /**
     * Removes any cached tokens associated with Quick Access support.
     *
     * @param context The current context.
     */
    public static void clearQuickAccessTokens(Context context)
    {
        // This removes only the SharedPreferences copies. Tokens written through Secrets are not
        // touched.
        clearActivePreference(context, "QuickAccessAuthToken");
        clearActivePreference(context, "QuickAccessPINToken");
        clearActivePreference(context, PREF_QUICK_ACCESS_BIOMETRIC_TOKEN);
    }

    /**
     * Sets the expected size of the PIN that a user submits for authentication.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setQuickAccessPinLength(Context context, int value)
    {
        setActivePreference(context, PREF_QUICK_ACCESS_PIN_LENGTH, value, Integer.class);
    }

    /**
     * Sets the expected type of the PIN that a user submits for authentication.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setQuickAccessPinType(Context context, String value)
    {
        setActivePreference(context, PREF_QUICK_ACCESS_PIN_TYPE, value, String.class);
    }

    /**
     * Clears the preference associated with whether the send money landing page should be shown.
     *
     * @param context The current context.
     */
    public static void clearShowSendMoneyLandingPage(Context context)
    {
        clearActivePreference(context, PREF_SHOW_SEND_MONEY_LANDING_PAGE);
    }

    public static void setAccountMoreActionsTutorialShown(Context context, boolean value)
    {
        setActivePreference(context, PREF_SHOW_ACCOUNT_MORE_ACTIONS_TUTORIAL, value, Boolean.class);
    }

    /**
     * Sets the ContactUs information.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setContactUsInfo(Context context, String value)
    {
        setPackagePreference(context, PREF_CONTACT_US_INFO, value, String.class);
    }

    /**
     * Set the resources for ContactUs information to be displayed in the main area of the ContactUs page.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setContactUsResources(Context context, String value)
    {
        setPackagePreference(context, PREF_CONTACT_US_RESOURCES, value, String.class);
    }

    /**
     * Sets the device UUID within the application's [SharedPreferences] file.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setDeviceGuid(Context context, String value)
    {
        setPackagePreference(context, PREF_DEVICE_GUID, value, String.class);
    }

    public static void setCheckDepositAccount(Context context, String value)
    {
        setActivePreference(context, PREF_CHECK_DEPOSIT_ACCOUNT, value, String.class);
    }

    /**
     * Sets the member's username.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setUsername(Context context, String value)
    {
        // The username is encrypted before it is stored. getUsername decrypts it on the way back.
        String encryptedUsername = AppUtils.PasswordCipher.encrypt(value);
        setActivePreference(context, PREF_USERNAME, encryptedUsername, String.class);
    }

    public static void setMaskedAccountNumber(Context context, String value)
    {
        setActivePreference(context, PREF_MASKED_ACCOUNT_NUMBER, value, String.class);
    }

    /**
     * Sets the member's first name on the device.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setMemberFirstName(Context context, String value)
    {
        setActivePreference(context, PREF_MEMBER_FIRST_NAME, value, String.class);
    }

    /**
     * Sets the member's last name on the device.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setMemberLastName(Context context, String value)
    {
        setActivePreference(context, PREF_MEMBER_LAST_NAME, value, String.class);
    }

    public static void setQuickBalanceEnrolled(Context context, boolean value)
    {
        setActivePreference(context, PREF_QUICK_BALANCE_ENROLLED, value, Boolean.class);
    }

    /**
     * Sets a [boolean] value indicating whether the logout button instructions should be shown.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setLogoutFabInstructionsShown(Context context, boolean value)
    {
        setActivePreference(context, PREF_SHOW_LOGOUT_FAB_INSTRUCTIONS, value, Boolean.class);
    }

    /**
     * Determines whether to show the landing page for the money transfer options.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setSendMoneyLandingPageShown(Context context, boolean value)
    {
        setActivePreference(context, PREF_SHOW_SEND_MONEY_LANDING_PAGE, value, Boolean.class);
    }

    /**
     * Stores a [java.util.Set] of [String]s under the given key in the application's package preferences.
     *
     * @param context The current context.
     * @param key The key of the preference.
     * @param value The value to assign to the preference.
     */
    public static void setQuickAccessAccounts(Context context, String key, Set<String> value)
    {
        // Always writes to the package file, even before conversion.
        setStringSet(context, context.getPackageName(), key, value);
    }

    /**
     * Sets the theme selected by the user to another value.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setMemberTheme(Context context, String value)
    {
        setActivePreference(context, PREF_MEMBER_THEME, value, String.class);
    }

    /**
     * Sets the default theme.
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setDefaultTheme(Context context, String value)
    {
        setPackagePreference(context, PREF_DEFAULT_THEME, value, String.class);
    }

    /**
     * Sets the theme to be used by the application; returned by subsequent calls of [getSelectedTheme].
     *
     * @param context The current context.
     * @param value The value to assign.
     */
    public static void setSelectedTheme(Context context, String value)
    {
        setActivePreference(context, PREF_SELECTED_THEME, value, String.class);
    }

    /**
     * Stores the current time in milliseconds since January 1, 1970, 00:00:00 UTC as the digital wallet timestamp.
     *
     * @param context The current context.
     */
    public static void setDigitalWalletTimestamp(Context context)
    {
        // Overwrites any earlier value with the current wall-clock time in milliseconds.
        setPackagePreference(context, PREF_DIGITAL_WALLET_TIMESTAMP, System.currentTimeMillis(), Long.class);
    }

    /**
     * Sets an [Integer] value indicating the number of successful actions performed by the member. E.g., bill pays, transfers, deposits, etc.
     *
     * @param context The current context.
     * @param value The value to assign to the preference.
     */
    public static void setRateReviewSuccessfulActionsCount(Context context, int value)
    {
        setActivePreference(context, PREF_RATE_REVIEW_SUCCESS_ACTIONS_COUNT, value, Integer.class);
    }

    /**
     * Records the Rate and Review prompt state for the current app version together with the stored Rate & Review timestamp.
     *
     * @param context The current context.
     * @param value The value to assign to the preference.
     */
    public static void setRateReviewPromptSeen(Context context, boolean value)
    {
        String username = AppUtils.getAppVersion(context);
        // A null version is stored as an empty first field, giving ":<seen>:<timestamp>".
        username = username == null ? "" : username;
        // The timestamp is copied from the package-wide Rate & Review timestamp. Calling
        // setRateReviewTimestamp first makes it the current time.
        long timestamp = getRateReviewTimestamp(context);
        // For example, version "5.1", value true and timestamp 1234 give "5.1:true:1234".
        String newValue = String.format("%s:%s:%s", username, value, timestamp);

        setActivePreference(context, PREF_RATE_REVIEW_MOST_RECENT_PROMPT, newValue, String.class);
    }

    /**
     * Sets the number of prompts within the current application update.
     *
     * @param context The current context.
     * @param value The value to assign to the preference.
     */
    public static void setRateReviewPromptsThisVersion(Context context, int value)
    {
        setActivePreference(context, PREF_RATE_REVIEW_NUM_PROMPTS_THIS_VERSION, value, Integer.class);
    }

    /**
     * Sets the number of prompts within the current calendar year.
     *
     * @param context The current context.
     * @param value The value to assign to the preference.
     */
    public static void setRateReviewPromptsThisYear(Context context, int value)
    {
        setActivePreference(context, PREF_RATE_REVIEW_NUM_PROMPTS_THIS_YEAR, value, Integer.class);
    }

    /**
     * Stores the current time as the Rate & Review timestamp.
     *
     * @param context The current context.
     */
    public static void setRateReviewTimestamp(Context context)
    {
        long value = System.currentTimeMillis();
        // This is stored in the package file, so it is shared across members.
        setPackagePreference(context, PREF_RATE_REVIEW_TIMESTAMP, value, Long.class);
    }

    /**
     * Marks that the application is no longer on its first run.
     *
     * @param context The current context.
     */
    public static void resetApplicationFirstRun(Context context)
    {
        setPackagePreference(context, PREF_APPLICATION_FIRST_RUN, false, Boolean.class);
    }

    /**
     * Sets whether the member has requested that the username be stored on the device.
     *
     * @param context The current context.
     * @param value The value to assign to the preference.
     */
    public static void setRememberUsername(Context context, boolean value)
    {
        // This is stored in the package file, not per member.
        setPackagePreference(context, PREF_REMEMBER_USERNAME, value, Boolean.class);
    }

    /**
     * Sets whether the member has already been presented with camera permissions.
     *
     * @param context The current context.
     * @param requestedCameraPermission True if the member was already presented with a request for camera permissions; false otherwise.
     */
    public static void setRequestedCameraPermission(Context context, boolean requestedCameraPermission)
    {
        setPackagePreference(context, PREF_REQUESTED_CAMERA_PERMISSION, requestedCameraPermission, Boolean.class);
    }

    /**
     * Sets whether the member has already been presented with location permissions.
     *
     * @param context The current context.
     * @param requestedLocationPermission True if the member was already presented with a request for location permissions; false otherwise.
     */
    public static void setRequestedLocationPermission(Context context, boolean requestedLocationPermission)
    {
        setPackagePreference(context, PREF_REQUESTED_LOCATION_PERMISSION, requestedLocationPermission, Boolean.class);
    }

    /**
     * Sets whether deprecated contact information should be displayed.
     *
     * @param context The current context.
     * @param showDeprecatedMessages False if deprecated contact Information should not be shown; true otherwise.
     */
    public static void setShowDeprecatedMessages(Context context, boolean showDeprecatedMessages)
    {
        setPackagePreference(context, PREF_SHOW_DEPRECATED_MESSAGES, showDeprecatedMessages, Boolean.class);
    }

    /**
     * Sets the version of the cached ConnectNative bundle.
     *
     * @param context The current context.
     * @param connectNativeVersion The value to assign to the preference.
     */
    public static void setConnectNativeBundleVersion(Context context, String connectNativeVersion)
    {
        setPackagePreference(context, PREF_CONNECTNATIVE_BUNDLE_VERSION, connectNativeVersion, String.class);
    }

    // Call forms used by the app for the members above.
    public static void fetchQuickAccessAuthToken(Context context, Secrets.GetSecretCallback callback) { getQuickAccessAuthToken(context, callback); }
    public static <T> T readActivePreference(Context context, String key, T defaultValue, Class<T> returnType) { return getActivePreference(context, key, defaultValue, returnType); }
    public static <T> void writeToActivePreferences(Context context, String key, T value, Class<T> returnType) { setActivePreference(context, key, value, returnType); }
    public static void writePackageStringSet(Context context, String key, Set<String> value) { setQuickAccessAccounts(context, key, value); }

    //endregion

    //region Migration methods
    /**
     * Migrates the legacy preferences into the converted preference layout once.
     *
     * @param context The current context.
     */
    @Deprecated
    public static void migrateLegacyPreferences(Context context)
    {
        // Runs only once. The converted flag is written first, so a second call does nothing even
        // if a later step throws.
        final boolean sharedPreferencesConverted = isSharedPreferencesConverted(context);
        if (!sharedPreferencesConverted)
        {
            final boolean usernameRemembered = isUsernameRemembered(context);
            setPackagePreference(context, PREF_SHARED_PREFERENCES_CONVERTED, true, Boolean.class);

            // The legacy application preferences are named after the ApplicationName string
            // resource, not the package.
            final String packageName = context.getString(R.string.ApplicationName);

            clearDeviceKeys(context);
            resetApplicationFirstRun(context);
            // The token values are read straight from the legacy secrets file. They are written
            // only if an active preferences file is set at this point.
            setQuickAccessAuthToken(context, getPreference(context, SECRET_PREFERENCES, "QuickAccessAuthToken", null, String.class));
            setQuickAccessBiometricToken(context, getPreference(context, SECRET_PREFERENCES, PREF_QUICK_ACCESS_BIOMETRIC_TOKEN, null, String.class));
            setQuickBalanceEnrolled(context, getPreference(context, packageName, PREF_QUICK_BALANCE_ENROLLED, false, Boolean.class));
            setSendMoneyLandingPageShown(context, getPreference(context, packageName, PREF_SHOW_SEND_MONEY_LANDING_PAGE, true, Boolean.class));
            // usernameRemembered was read before the converted flag was set, so it reflects the
            // legacy username inference.
            setRememberUsername(context, usernameRemembered || getPreference(context, packageName,PREF_REMEMBER_USERNAME, false, Boolean.class));

            // Clears the old SharedPreferences so they don't get reused.
            clearPreferences(context, packageName);
            // This must come after all the reads above, because each of them takes its value from
            // these legacy files.
            clearPreferences(context, SECRET_PREFERENCES);
        }
    }
    //endregion

}
