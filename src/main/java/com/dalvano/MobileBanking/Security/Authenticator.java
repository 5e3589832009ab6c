/*
 * Runs a server check for a token, PIN, biometric or password login, or a step-up check, and then
 * finishes the session. authenticate first reads a stored quick-access token, which reaches
 * checkAuthenticationMethod through SecretCallbackHandler and AuthenticatorTokenRunnable;
 * authenticateWithPin and authenticatePassword call it directly. A passed check either returns to
 * the default feature when the session is already logged in, or runs these steps in order: fetch
 * the finish-login result, store it, load the member theme, then fetch the next login steps. Every
 * failure ends in showError, which reports to the optional Callback or shows a dialog.
 */
package com.dalvano.MobileBanking.Security;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.NextLoginStepsFragment;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.AuthenticationMethod;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;
import com.dalvano.MobileBanking.Services.Models.AuthenticationLogin;
import com.dalvano.MobileBanking.Services.Models.AuthenticationMethodCheck;
import com.dalvano.MobileBanking.Services.Models.NextLoginSteps;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.util.Arrays;

import org.jhfcu.MobileBanking.R;

public class Authenticator
{
    /**
     * Gets the error text, which may be null, and whether the user should be logged out; when a
     * Callback is set it takes the place of the error dialog.
     */
    public interface Callback
    {
        void onResult(String message, boolean logout);
    }

    /**
     * Package-private so the helper classes in this package can reach the activity to post work,
     * show dialogs and log out.
     */
    ActivityMobileBanking activity;
    /**
     * Null when the one-argument constructor is used, which makes showError fall back to dialogs.
     */
    private Callback callback;

    public Authenticator(ActivityMobileBanking activity, Callback callback)
    {
        this.activity = activity;
        this.callback = callback;
    }

    public Authenticator(ActivityMobileBanking activity)
    {
        this(activity, null);
    }

    /**
     * The stored token arrives in SecretCallbackHandler, which posts the server check on the UI
     * thread. Token and PIN read the same stored auth token, Biometric reads its own, and any
     * other type does nothing; on this path no PIN value is sent.
     */
    public final void authenticate(MethodType methodType)
    {
        SecretCallbackHandler callbackHandler = new SecretCallbackHandler(this, methodType);

        if (methodType == MethodType.Token || methodType == MethodType.PIN)
        {
            AppPreferences.fetchQuickAccessAuthToken(activity, callbackHandler);
        }
        else if (methodType == MethodType.Biometric)
        {
            AppPreferences.getQuickAccessBiometricTokenAsync(activity, callbackHandler);
        }
    }

    /**
     * The biometric prompt comes first; its success callback calls authenticate with Biometric, so
     * the stored biometric token is read only after the user passes the prompt.
     */
    public final void authenticateBiometric()
    {
        BiometricAuthenticator.authenticate(activity, new AuthenticatorBiometricCallback(this));
    }

    /**
     * Package-private entry used by AuthenticatorTokenRunnable once the stored token has been
     * read.
     */
    void authenticateWithToken(MethodType methodType, String token)
    {
        checkAuthenticationMethod(methodType, token, null, null, null);
    }

    public final void authenticateWithPin(MethodType methodType, String token, String pin)
    {
        checkAuthenticationMethod(methodType, token, pin, null, null);
    }

    public final void authenticatePassword(String username, String password)
    {
        checkAuthenticationMethod(MethodType.Password, null, null, username, password);
    }

    /**
     * Sends one request shape for every method, and fields the method does not use stay null. For
     * example, a password login sends the username and password with token and pin null. The
     * device and account identifiers are the values that storeLoginResult writes to preferences.
     */
    private void checkAuthenticationMethod(MethodType methodType, String token, String pin, String username, String password)
    {
        AuthenticationMethod model = new AuthenticationMethod();
        model.setToken(token);
        model.setPin(pin);
        model.setUsername(username);
        model.setPassword(password);
        model.setMethodType(methodType.toString());
        model.setDeviceNickname(AppUtils.getDeviceName());
        model.setDeviceSize(AppUtils.getScreenSizeCode(activity));
        model.setDeviceIdentifier(AppPreferences.getDeviceGuid(activity));
        model.setAccountIdentifier(AppPreferences.getActivePreferences(activity));

        String url = activity.getString(R.string.WebApi_PostCheckAuthenticationMethod);
        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        connector.getService().post(activity, url, AuthenticationMethodCheck.class, model, new MethodCheckCallback(methodType));
    }

    /**
     * Reached only from onMethodVerified, when the session is not yet logged in.
     */
    private void fetchFinishLogin()
    {
        String url = activity.getString(R.string.WebApi_GetFinishLogin);
        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        connector.getService().get(activity, url, AuthenticationLogin.class, new LoginCallback());
    }

    /**
     * Package-private because ThemeCallbackHandler calls it after the theme load, whatever the
     * load's outcome.
     */
    void fetchNextLoginSteps(String username)
    {
        String url = activity.getString(R.string.WebApi_GetNextLoginSteps);
        MobileBankingConnector connector = MobileBankingConnector.getInstance(activity);
        connector.getService().get(activity, url, NextLoginSteps.class, new NextLoginStepsCallback(username));
    }

    /**
     * Picks the user message for the server's reason. ExpiredToken, InvalidToken and
     * DeletedForFailedAttempts all give the quick-access unavailable text, and any reason not
     * listed gives the unknown-error text.
     */
    private void handleCheckFailure(MethodType methodType, AuthenticationMethodCheck.ReasonType statusReason)
    {
        String message;

        switch (statusReason)
        {
            case InvalidPIN:
                message = StringResource.Login_Error_PIN.getResourceValue();
                break;

            case InvalidPassword:
                message = StringResource.Login_Error_InvalidCredentials.getResourceValue();
                break;

            case InvalidToken:
            case ExpiredToken:
            case DeletedForFailedAttempts:
                message = StringResource.QuickAccess_Error_Unavailable.getResourceValue();
                break;

            case AccountLocked:
            case MaxLoginRetryLockout:
                message = StringResource.Login_Error_AccountLockedReason.getResourceValue();
                break;

            case DbAccountNotFound:
                message = StringResource.Login_Error_AccountNotFound.getResourceValue();
                break;

            default:
                message = StringResource.CommonError_UnknownError.getResourceValue();
                break;
        }

        handleFailureReason(methodType, statusReason, message);
    }

    /**
     * Decides the local cleanup and whether the dialog logs out. In delete-only mode, token
     * reasons clear just the failing method's stored token; for Password, or outside that mode,
     * quick access is disabled instead. Lock reasons change nothing locally. Both groups then log
     * out, while every other reason returns early with logout false. Example: Biometric with
     * InvalidToken in delete-only mode clears the biometric token, keeps the auth token and shows
     * the message with logout true.
     */
    private void handleFailureReason(MethodType methodType, AuthenticationMethodCheck.ReasonType statusReason, String message)
    {
        boolean disable = false;

        switch (statusReason)
        {
            case InvalidToken:
            case ExpiredToken:
            case DeletedForFailedAttempts:

                if (QuickAccess.shouldDeleteOnlyInvalidTokens())
                {
                    switch (methodType)
                    {
                        case Token:
                        case PIN:
                            // Token and PIN share one stored auth token, so clearing it here
                            // affects both methods.
                            AppPreferences.clearQuickAccessAuthToken(activity);
                            break;

                        case Biometric:
                            AppPreferences.clearQuickAccessBiometricToken(activity);
                            break;

                        case Password:
                            disable = true;
                            break;
                    }
                }
                else
                {
                    disable = true;
                }

                break;

            case AccountLocked:
            case MaxLoginRetryLockout:
                break;

            default:
                showError(message, false);
                return;
        }

        if (disable)
        {
            QuickAccess.disable(activity);
        }

        showError(message, true);
    }

    private class MethodCheckCallback extends ServiceCallback<AuthenticationMethodCheck>
    {
        private MethodType methodType;

        MethodCheckCallback(MethodType methodType)
        {
            this.methodType = methodType;
        }

        @Override
        public void onStart()
        {
            activity.showProgress();
        }

        @Override
        public void onSuccess(AuthenticationMethodCheck model)
        {
            // A null body counts as a failure with no message, which showError turns into the
            // generic login-failed text when no Callback is set.
            if (model != null)
            {
                if (model.isSuccess())
                {
                    onMethodVerified(methodType);
                }
                else
                {
                    handleCheckFailure(methodType, model.getStatusReason());
                }
            }
            else
            {
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String message)
        {
            showError(message, false);
        }
    }

    /**
     * Adds the verified method to SessionState.authMethods only if it is absent, growing the array
     * by one. For example, [Password] plus Biometric becomes [Password, Biometric]. The array must
     * not be null.
     */
    private void onMethodVerified(MethodType methodType)
    {
        if (!Arrays.asList(SessionState.authMethods).contains(methodType))
        {
            SessionState.authMethods = Arrays.copyOf(SessionState.authMethods, SessionState.authMethods.length + 1);
            SessionState.authMethods[SessionState.authMethods.length - 1] = methodType;
        }

        // An already logged-in session means this was a step-up check, so it returns straight to
        // the default feature instead of finishing a login.
        if (SessionState.loggedIn)
        {
            activity.hideProgress();
            FragmentNavigator.showDefaultFeature(activity, SessionState.defaultFeatureEnabled);
        }
        else
        {
            fetchFinishLogin();
        }
    }

    private class LoginCallback extends ServiceCallback<AuthenticationLogin>
    {
        @Override
        public void onSuccess(AuthenticationLogin authenticationLogin)
        {
            // A response must be present and report success before anything is stored; otherwise
            // showError gets a null message.
            if (authenticationLogin != null && authenticationLogin.isSuccess())
            {
                storeLoginResult(authenticationLogin);
            }
            else
            {
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String message)
        {
            showError(message, false);
        }
    }

    private class NextLoginStepsCallback extends ServiceCallback<NextLoginSteps>
    {
        private String username;

        NextLoginStepsCallback(String username)
        {
            this.username = username;
        }

        @Override
        public void onSuccess(NextLoginSteps model)
        {
            if (model != null)
            {
                if (model.wasSuccessful())
                {
                    // The steps model goes into session state before the fragment for this
                    // username is shown.
                    SessionState.nextLoginSteps = model;
                    activity.navigateToFragment(NextLoginStepsFragment.createForUsername(username), false);
                }
                else
                {
                    onFailure(model.getErrorString());
                }
            }
            else
            {
                onFailure((String) null);
            }
        }

        @Override
        public void onFailure(String message)
        {
            showError(message, false);
        }
    }

    /**
     * Persists the login result and fills session state, then loads the member theme;
     * ThemeCallbackHandler then calls fetchNextLoginSteps with the stored username. loggedIn is
     * set before the theme load, so later checks through onMethodVerified take the step-up path.
     */
    private void storeLoginResult(AuthenticationLogin model)
    {
        String authToken = model.getNextAuthenticationToken();
        String biometricToken = model.getNextBiometricToken();

        // Each next token is written only when the server returned one, so a null result does not
        // overwrite the stored token here.
        if (authToken != null || biometricToken != null)
        {
            if (authToken != null)
            {
                AppPreferences.storeQuickAccessAuthToken(activity, authToken, null);
            }

            if (biometricToken != null)
            {
                // The biometric token is written asynchronously with no callback, so this method
                // neither waits for the write nor sees a failure.
                AppPreferences.storeQuickAccessBiometricTokenAsync(activity, biometricToken, null);
            }
        }

        AppPreferences.setDeviceGuid(activity, model.getDeviceIdentifier());
        AppPreferences.setActivePreferences(activity, model.getAccountIdentifier());
        AppPreferences.resetApplicationFirstRun(activity);

        String displayValue = model.getMaskedAccountNumber();
        AppPreferences.setMaskedAccountNumber(activity, displayValue);

        String username = model.getUsername();
        AppPreferences.setUsername(activity, username);

        String firstName = model.getFirstName();
        AppPreferences.setMemberFirstName(activity, firstName);

        String lastName = model.getLastName();
        AppPreferences.setMemberLastName(activity, lastName);

        // Quick access counts as on only when the config enables it and this device is enrolled.
        SessionState.quickAccessEnabled = QuickAccess.getConfig().isEnabled() && QuickAccess.isEnrolled(activity);
        SessionState.showAccountMoreActionsTutorial = AppPreferences.shouldShowAccountMoreActionsTutorial(activity);
        SessionState.tieredPermissions = model.getTieredAccessPermissions();
        SessionState.canAccessTieredAdministration = model.canAccessTieredAccessAdministration();
        SessionState.canUpdateJointOwnersAddress = model.canMemberUpdateJointOwnersAddress();
        SessionState.showFicoCreditScore = !model.shouldHideFicoCreditScoreMenuItem();
        SessionState.loggedIn = true;

        AppPreferences.setMemberTheme(activity, model.getConnectNativeThemeTitle());

        ThemeUtility.loadTheme(activity, new ThemeCallbackHandler(this, username));
    }

    /**
     * Progress is hidden first. With a Callback, the raw message (possibly null) and the logout
     * flag go to it. Without one, a null or empty message becomes the generic login-failed text,
     * and the dialog's OK logs out when logout is true.
     */
    private void showError(String message, boolean logout)
    {
        activity.hideProgress();

        if (callback != null)
        {
            callback.onResult(message, logout);
        }
        else
        {
            if (message == null || message.isEmpty())
            {
                message = StringResource.CommonError_LoginFailed.getResourceValue();
            }

            DialogHelper.showConfirmationWithListener(activity, message, new ErrorDialogOkListener(this, logout));
        }
    }
}
