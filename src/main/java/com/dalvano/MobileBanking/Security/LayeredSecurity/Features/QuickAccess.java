package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Data.Types.QuickAccessTokenType;
import com.dalvano.MobileBanking.Security.BiometricAuthenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;
import com.dalvano.MobileBanking.Security.Secrets;
import com.dalvano.MobileBanking.Services.Models.DisableQuickAccessRequest;
import com.dalvano.MobileBanking.Services.Models.DisableQuickAccessResponse;
import com.dalvano.MobileBanking.Services.Models.EnabledQuickAccessRequest;
import com.dalvano.MobileBanking.Services.Models.EnabledQuickAccessResponse;
import com.dalvano.MobileBanking.Services.Models.MobileConfigQuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.RsaEncryptor;

import java.util.HashSet;
import java.util.Set;

import org.jhfcu.MobileBanking.R;

/**
 * {@link Feature} implementation for managing the Secure Sign-On functionality.
 * <p>
 * Secure Sign-On allows users to sign in using a saved credential and a PIN or a biometric.
 */
public class QuickAccess extends Feature{
    //region Static Class Variables
    private static boolean IsQuickAccessTokenSetupComplete;
    /**
     * Both flags are shared by every enrollment in the process. enroll() resets them, and each one
     * turns true once its token is stored or is found not to be needed.
     */
    private static boolean IsBiometricTokenSetupComplete;
    //endregion

    //region Private Classes

    /**
     * Private implementation of a service callback to handle the Secure Sign-On enable response.
     */
    private static class EnableResponseCallback extends ServiceCallback<EnabledQuickAccessResponse>{

        private ActivityMobileBanking banking;
        private EnrollmentCallback callback;

        EnableResponseCallback(ActivityMobileBanking activity, EnrollmentCallback enrollmentCallback){
            banking = activity;
            callback = enrollmentCallback;
        }

        @Override
        public void onStart() {
            // The loading indicator is shown as soon as the enable request starts.
            banking.showProgress();
        }

        @Override
        public void onSuccess(EnabledQuickAccessResponse response) {
            // A null body counts as a failure, so the caller gets onError with a null message
            // instead of a crash in completeEnrollment.
            if (response != null)
            {
                completeEnrollment(banking, response, callback);
            }
            else
            {
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String message) {
            // A null enrollment callback is allowed. Errors are then dropped without notice.
            if (callback != null)
            {
                callback.onError(message);
            }
        }
    }

    /**
     * Marks a stored enrollment token as complete and finishes enrollment once all tokens are stored.
     */
    private static class TokenEnrollmentCallback implements Secrets.PutSecretCallback{
        private Context context;
        private QuickAccessTokenType tokenType;
        private EnrollmentCallback callback;

        TokenEnrollmentCallback(Context context, QuickAccessTokenType tokenType, EnrollmentCallback callback){
            this.context = context;
            this.tokenType = tokenType;
            this.callback = callback;
        }


        @Override
        public void onSuccess(String key) {
            if (tokenType == QuickAccessTokenType.BiometricToken)
            {
                IsBiometricTokenSetupComplete = true;
            }
            else
            {
                IsQuickAccessTokenSetupComplete = true;
            }
            // Enrollment finishes only after both flags are true. With two tokens, the second
            // store callback to succeed runs the rest of this method.
            if (IsQuickAccessTokenSetupComplete == false || IsBiometricTokenSetupComplete == false)
            {
                return;
            }
            // The session is marked enrolled before the account list is updated and before the
            // caller is told.
            SessionState.quickAccessEnrolled = true;
            Set<String> quickAccessAccounts =
                    AppPreferences.getQuickAccessAccounts(context, "QuickAccessAccounts");
            String activeAccount = AppPreferences.getActivePreferences(context);
            // With no active account, nothing is added to the list, but success is still reported.
            if (activeAccount != null && !quickAccessAccounts.contains(activeAccount))
            {
                // A new set is built and written. The account is only added when it is missing, so
                // enrolling again leaves the stored list unchanged.
                Set<String> newQuickAccessAccounts = new HashSet<String>(quickAccessAccounts);
                newQuickAccessAccounts.add(activeAccount);
                AppPreferences.writePackageStringSet(context, "QuickAccessAccounts", newQuickAccessAccounts);
            }
            if (callback != null)
            {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(Secrets.ErrorType errorType) {
            // Every storage error type is reported with the same enrollment-failed message, and
            // the flags stay as they are.
            if (callback != null)
            {
                callback.onError(StringResource.QuickAccess_Enrollment_Error_EnrollmentFailed.getResourceValue());
            }
        }
    }
    //endregion

    //region Defaults

    public static final Parcelable.Creator<QuickAccess> CREATOR = new QuickAccessCreator();

    //endregion

    public QuickAccess() {
        setFeatureType(FeatureType.QuickAccess);
        setFeatureTag(StringResource.QuickAccess_Title.getResourceValue());
    }

    //region Static Class Methods

    /**
     * Returns a value indicating whether or not Secure Sign-On is enabled in the app settings.
     *
     * @return a value indicating whether or not Secure Sign-On is enabled in the app settings.
     */
    public static boolean IsEnabled() {
        // Two checks must pass: the Secure Sign-On config must be on, and the tiered-access
        // permission must allow QuickAccess.
        return getConfig().isEnabled()
                && FeatureFactory.isFeatureAllowed(
                        TieredAccessPermission.TieredAccessFeature.QuickAccess);
    }


    /**
     * Updates the app preferences to flag Secure Sign-On as enrolled.
     *
     * @param activity         the activity making the call.
     * @param enrollmentResponse   a {@link EnabledQuickAccessResponse} containing the server response
     *                             to a Secure Sign-On enrollment request.
     * @param enrollmentCallback a {@link EnrollmentCallback} implementation which will receive the
     *                        callback message
     */
    private static void completeEnrollment(
            ActivityMobileBanking activity,
            EnabledQuickAccessResponse enrollmentResponse,
            EnrollmentCallback enrollmentCallback) {

        //Save PIN length and type.
        AppPreferences.setQuickAccessPinLength(activity, QuickAccessPin.getConfig().getLength());
        // PIN length and type come from the current PIN config and are saved before any token is
        // stored.
        AppPreferences.setQuickAccessPinType(activity, QuickAccessPin.getConfig().getType().toString());

        String passcodeToken = enrollmentResponse.getAuthenticationToken();
        // Without a passcode token, nothing is stored and enrollment is reported as failed.
        if (passcodeToken != null) {
            AppPreferences.storeQuickAccessAuthToken(
                    activity,
                    passcodeToken,
                    new TokenEnrollmentCallback(activity, QuickAccessTokenType.AuthenticationToken, enrollmentCallback));
        } else {
            IsQuickAccessTokenSetupComplete = true;
            if (enrollmentCallback != null) {
                enrollmentCallback.onError(StringResource.QuickAccess_Enrollment_Error_EnrollmentFailed.getResourceValue());
            }
            return;
        }

        String biometricToken = enrollmentResponse.getBiometricToken();
        // The biometric token is stored only when a passcode token came back too. Otherwise it is
        // treated as not needed and its flag is set here.
        if (passcodeToken != null && biometricToken != null) {
            AppPreferences.storeQuickAccessBiometricTokenAsync(
                    activity,
                    biometricToken,
                    new TokenEnrollmentCallback(activity, QuickAccessTokenType.BiometricToken, enrollmentCallback));
        } else {
            IsBiometricTokenSetupComplete = true;
        }
    }


    /**
     * Private implementation of a service callback to handle the Secure Sign-On disable response.
     */
    private static class DisableResponseCallback extends ServiceCallback<DisableQuickAccessResponse>{
        private ActivityMobileBanking banking;
        private EnrollmentCallback callback;

        DisableResponseCallback(
                ActivityMobileBanking activity,
                EnrollmentCallback enrollmentCallback
        ){
            banking = activity;
            callback = enrollmentCallback;
        }

        @Override
        public void onStart() {
            banking.showProgress();
        }

        @Override
        public void onSuccess(DisableQuickAccessResponse response) {
            // If the body is missing or the server says the disable failed, nothing local is
            // cleared, and the caller gets onError with a null message.
            if (response != null && response.isSuccess())
            {
                completeUnenrollment(banking, callback);
            }
            else
            {
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String message) {
            if (callback != null)
            {
                callback.onError(message);
            }
        }
    }

    /**
     * Performs the operations required to flag Secure Sign-On as disabled.
     *
     * @param activity         the activity making the call.
     * @param enrollmentCallback a {@link EnrollmentCallback} implementation which will receive the
     *                        callback message
     */
    private static void completeUnenrollment(
            ActivityMobileBanking activity,
            EnrollmentCallback enrollmentCallback
    )
    {
        // Loading is hidden first. Then Quick Balance enrollment is cleared, because it depends on
        // Secure Sign-On enrollment, and then local state is wiped.
        activity.hideProgress();
        AppPreferences.setQuickBalanceEnrolled(activity, false);
        disable(activity);

        if (enrollmentCallback != null)
        {
            enrollmentCallback.onSuccess();
        }
    }


    /**
     * Clears Secure Sign-On tokens and other stored application configurations which are no longer relevant.
     *
     * @param context the context invoking the function.
     */
    public static void disable(Context context)
    {
        // This only changes local state and sends no server request. unenroll() handles the server
        // and ends up calling this method.
        SessionState.quickAccessEnrolled = false;

        AppPreferences.clearQuickAccessTokens(context);
        AppPreferences.clearLayeredSecurityActions(context);
        Set<String> quickAccessAccounts =
                AppPreferences.getQuickAccessAccounts(context, "QuickAccessAccounts");
        String activeAccount = AppPreferences.getActivePreferences(context);
        // If there is no active account, or it is not in the list, the saved list is left as it
        // is.
        boolean isExists =  (activeAccount != null) && quickAccessAccounts.contains(activeAccount);
        if (isExists)
        {
            Set<String> newQuickAccessAccounts = new HashSet<String>(quickAccessAccounts);
            newQuickAccessAccounts.remove(activeAccount);
            AppPreferences.writePackageStringSet(context, "QuickAccessAccounts", newQuickAccessAccounts);
        }
    }


    /**
     * Handles a server request to enroll the logged in user with the secure sign-on feature of the app.
     *
     * @param activity         the activity making the call.
     * @param pin              the enrollment PIN.
     * @param enrollmentCallback a {@link EnrollmentCallback} implementation which will receive the
     *                        callback message
     */
    public static void enroll(
            ActivityMobileBanking activity,
            String pin,
            EnrollmentCallback enrollmentCallback
    )
    {
        // The flags are reset so a completed earlier enrollment cannot satisfy the check in
        // TokenEnrollmentCallback.
        IsQuickAccessTokenSetupComplete = false;
        IsBiometricTokenSetupComplete = false;
        String urlPath = activity.getString(R.string.WebApi_PostQuickAccessEnableMethod);

        EnabledQuickAccessRequest enrollmentRequest = new EnabledQuickAccessRequest();
        enrollmentRequest.setDeviceIdentifier(AppPreferences.getDeviceGuid(activity));
        // A biometric token is requested only if the device supports biometric authentication.
        enrollmentRequest.setShouldEnableBiometric(BiometricAuthenticator.isAvailable(activity));
        // The PIN goes into the request only in RSA-encrypted form.
        enrollmentRequest.setPin(RsaEncryptor.encrypt(pin));

        MobileBankingConnector.getInstance(activity)
                .getService()
                .sendRequest(
                        activity,
                        urlPath,
                        EnabledQuickAccessResponse.class,
                        enrollmentRequest,
                        new EnableResponseCallback(activity, enrollmentCallback));
    }


    /**
     * Gets the Secure Sign-On traits in app settings.
     *
     * @return getQuickAccessConfig, the Secure Sign-On trait config stored in {@link SessionState#appConfig}
     */
    public static MobileConfigQuickAccess getConfig() {
        // SessionState.mobileConfig must already be loaded before this is called.
        return SessionState.mobileConfig.getSecurityConfig().getQuickAccessConfig();
    }

    /**
     * Returns a value indicating whether or not biometric authentication is supported on the device, enabled
     * in the app settings and has a stored token.
     *
     * @param context the context invoking the function.
     *
     * @return a value indicating whether or not biometric authentication is supported on the device, enabled
     *         in the app settings and has a stored token.
     */
    public static boolean isBiometricsEnrolled(Context context) {
        String biometricToken = AppPreferences.getQuickAccessBiometricToken(context);
        // The biometric token must be non-null and also non-empty.
        return IsEnabled()
                && BiometricAuthenticator.isAvailable(context)
                && isEnrolled(context)
                && biometricToken != null
                && biometricToken.isEmpty() == false;
    }


    /**
     * Returns a value indicating whether or not the user is enrolled for Secure Sign-On in the app settings.
     *
     * @param context the context invoking the function.
     *
     * @return a value indicating whether or not the user is enrolled for Secure Sign-On in the app settings.
     */
    public static boolean isEnrolled(Context context) {
        // This checks the config flag but not the tiered-access permission, unlike IsEnabled().
        // Any non-null token counts here, including an empty one.
        String authenticationToken = AppPreferences.getQuickAccessAuthToken(context);
        return
                getConfig().isEnabled() &&
                authenticationToken != null;
    }


    /**
     * Returns a value indicating whether or not PIN authentication is enrolled for the Secure Sign-On feature in the app settings.
     *
     * @param context the context invoking the function.
     *
     * @return a value indicating whether or not PIN authentication is enrolled for the Secure Sign-On feature in the app settings.
     */
    public static boolean isPINEnrolled(Context context) {
        String authenticationToken = AppPreferences.getQuickAccessAuthToken(context);
        // This one does reject an empty authentication token. It also needs the PIN sub-config to
        // be enabled.
        return IsEnabled() &&
                isEnrolled(context) &&
                QuickAccess.getConfig().getPINConfig().isEnabled() &&
                authenticationToken != null &&
                !authenticationToken.isEmpty();
    }


    /**
     * Returns the app config setting for whether only invalid Secure Sign-On tokens should be deleted.
     *
     * @return a value indicating whether or not only invalid tokens should be deleted.
     */
    public static boolean shouldDeleteOnlyInvalidTokens()
    {
        return getConfig().shouldDeleteOnlyInvalidTokens();
    }


    /**
     * Sends a request to invalidate the Secure Sign-On tokens on the server.
     *
     * @param activity         the activity making the call.
     * @param enrollmentCallback a {@link EnrollmentCallback} implementation which will receive the
     *                        callback message
     */
    public static void unenroll(
            ActivityMobileBanking activity,
            EnrollmentCallback enrollmentCallback
    )
    {
        String urlPath = activity.getString(R.string.WebApi_PostQuickAccessDisableMethod);

        DisableQuickAccessRequest disableQuickAccessRequest = new DisableQuickAccessRequest();
        disableQuickAccessRequest.setDeviceIdentifier(AppPreferences.getDeviceGuid(activity));
        // The request type is MethodType.All sent as a string.
        disableQuickAccessRequest.setRequestType(MethodType.All.toString());

        MobileBankingConnector.getInstance(activity)
                .getService()
                .sendRequest(
                        activity,
                        urlPath,
                        DisableQuickAccessResponse.class,
                        disableQuickAccessRequest,
                        new DisableResponseCallback(activity, enrollmentCallback));
    }

    //endregion

    //region Public Methods

    @Override
    public boolean isEnabled() {
        // The instance check gives the same answer as the static IsEnabled().
        return IsEnabled();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // No fields of its own are added, so the parcel holds only Feature's data. This matches
        // the Parcel constructor.
        super.writeToParcel(parcel, i);
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    //endregion

    //region Protected Methods

    protected QuickAccess(Parcel in){
        super(in);
    }

    //endregion

    //region Interfaces

    /**
     * An interface used to relay the handling of Secure Sign-On enrollment.
     */
    public interface EnrollmentCallback {

        /**
         * To be invoked by implementers to indicate the successful completion of enrollment.
         */
        void onSuccess();


        /**
         * To be invoked by implementers when enrollment has failed.
         *
         * @param errorMessage the message representing the failure.
         */
        void onError(String errorMessage);
    }

    //endregion
}
