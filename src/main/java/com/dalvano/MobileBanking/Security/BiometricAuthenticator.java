/*
 * Chooses and shows a biometric check, then reports success to a single Callback. On API 29 and
 * up, with face unlock enabled in config, the system BiometricManager decides availability and the
 * system BiometricPrompt is shown; other cases use fingerprint helpers and in-app dialog
 * fragments. Each path wraps the Callback in an adapter class for its dialog or prompt. Every
 * method reads the static biometrics config, so SessionState.mobileConfig must be loaded before
 * first use.
 */
package com.dalvano.MobileBanking.Security;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSecurityBiometrics;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Widgets.FingerprintDialogFragment;
import com.dalvano.MobileBanking.Widgets.SPassDialogFragment;

import org.jhfcu.MobileBanking.R;

@TargetApi(23)
public class BiometricAuthenticator
{
    public interface Callback
    {
        void onResult(BiometricPrompt.AuthenticationResult result);
    }

    /**
     * Read once at class load. SessionState.mobileConfig must be set before this class is first used,
     * and later config changes are not seen.
     */
    private static MobileConfigSecurityBiometrics biometricsConfig = SessionState.mobileConfig.getSecurityConfig().getBiometrics();

    /**
     * Returns false whenever biometrics are off in config. With face unlock on under API 29 and
     * up, only the system check counts; otherwise it is enough that either fingerprint helper
     * reports availability.
     */
    public static boolean isAvailable(Context context)
    {
        boolean available = false;

        if (biometricsConfig.isEnabled())
        {
            if (Build.VERSION.SDK_INT >= 29 && biometricsConfig.getFaceUnlock().isEnabled())
            {
                available = canAuthenticateBiometric(context);
            }
            else
            {
                available = (FingerprintHelper.getInstance(context).isFingerprintAvailable()
                    || com.dalvano.MobileBanking.Security.fingerprint.FingerprintHelper.getInstance(context).isFingerprintAvailable());
            }
        }

        return available;
    }

    public static void authenticate(ActivityMobileBanking activity, Callback callback)
    {
        // Because && binds tighter than ||, the prompt is shown when face unlock is on and the
        // system check passes, or when the check fails on API 28 and up. On API 28 the check is
        // always false, so the prompt is shown. On API 29 with face unlock off and a passing
        // check, the dialog is shown. API 26 gives the dialog.
        if (biometricsConfig.getFaceUnlock().isEnabled() && canAuthenticateBiometric(activity)
            || !canAuthenticateBiometric(activity) && Build.VERSION.SDK_INT >= 28)
        {
            showBiometricPrompt(activity, callback);
        }
        else
        {
            showBiometricDialog(activity, callback);
        }
    }

    public static Bitmap getFingerprintIcon(Context context, int size)
    {
        if (biometricsConfig.getFaceUnlock().isEnabled() && canAuthenticateBiometric(context))
        {
            return ImageUtils.getBitmap(context, R.drawable.ic_layered_security_fingerprint, size);
        }
        else
        {
            return ImageUtils.getBitmap(context, R.drawable.ic_layered_security_fingerprint, size);
        }
    }

    /**
     * False below API 29, when the manager is missing, or when the system reports anything other
     * than BIOMETRIC_SUCCESS.
     */
    private static boolean canAuthenticateBiometric(Context context)
    {
        if (Build.VERSION.SDK_INT >= 29)
        {
            BiometricManager biometricManager = context.getSystemService(BiometricManager.class);

            if (biometricManager != null)
            {
                return (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS);
            }
        }

        return false;
    }

    private static void showBiometricDialog(ActivityMobileBanking activity, Callback callback)
    {
        // The helper from the fingerprint subpackage decides between the SPass dialog and the
        // standard fingerprint dialog.
        if (com.dalvano.MobileBanking.Security.fingerprint.FingerprintHelper.getInstance(activity).isFingerprintAvailable())
        {
            showSPassDialog(activity, callback);
        }
        else
        {
            showFingerprintDialog(activity, callback);
        }
    }

    private static void showFingerprintDialog(ActivityMobileBanking activity, Callback callback)
    {
        DialogFragment dialogFragment = FingerprintDialogFragment.newInstance(activity, new FingerprintDialogCallbackAdapter(callback));
        // The quick-access title doubles as the fragment tag.
        String tag = StringResource.QuickAccess_Title.getResourceValue();
        dialogFragment.show(activity.getSupportFragmentManager(), tag);
    }

    private static void showSPassDialog(ActivityMobileBanking activity, Callback callback)
    {
        DialogFragment dialogFragment = SPassDialogFragment.newInstance(activity, new SPassDialogCallbackAdapter(callback));
        // Unlike the fingerprint dialog, this one cannot be dismissed by the back key or an
        // outside touch.
        dialogFragment.setCancelable(false);
        String tag = StringResource.QuickAccess_Title.getResourceValue();
        dialogFragment.show(activity.getSupportFragmentManager(), tag);
    }

    @TargetApi(28)
    private static void showBiometricPrompt(Context context, Callback callback)
    {
        BiometricPrompt.Builder promptBuilder = new BiometricPrompt.Builder(context)
            .setTitle(StringResource.QuickAccess_Title.getResourceValue())
            .setSubtitle(AppPreferences.getDisplayName(context))
            .setDescription(AppPreferences.getDisplayNameSubtitle(context))
            .setNegativeButton(StringResource.Misc_Cancel.getResourceValue(), context.getMainExecutor(), new EmptyDialogClickListener());

        // Confirmation can be set only from API 29; it makes the user confirm explicitly after a
        // passive biometric such as face.
        if (Build.VERSION.SDK_INT >= 29)
        {
            promptBuilder.setConfirmationRequired(true);
        }

        BiometricPrompt biometricPrompt = promptBuilder.build();
        CancellationSignal cancellationSignal = new CancellationSignal();
        BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPromptCallbackAdapter(callback);
        // Results are delivered on the main executor through BiometricPromptCallbackAdapter; the
        // cancellation signal is held only in this local variable.
        biometricPrompt.authenticate(cancellationSignal, context.getMainExecutor(), authenticationCallback);
    }
}
