/*
 * Dialog that asks the user to rate the app and sends them to the store that installed it.
 * onCreateDialog stamps the prompt time and builds a dialog with Yes and Not now buttons, whose
 * listeners hold this fragment. rateApp picks a store from the installer package. Each store
 * helper tries the store app, then the web page, then a toast. onDismiss reports ratingShown to
 * RateAndReviewPrompt however the dialog closes.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.prompts.RateAndReviewPrompt;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import org.jhfcu.MobileBanking.R;

public class RateAppDialogFragment extends DialogFragment {
    /**
     * Tries the store's app scheme first. If no activity handles it, it falls back to the web
     * listing. If that also has no handler, it logs and shows a long toast.
     */
    private void openAmazonStore(Context context) {
        String packageUrl = context.getPackageName();
        try {
            Uri marketUri = Uri.parse("amzn://apps/android?p=" + packageUrl);
            Intent intent = new Intent("android.intent.action.VIEW", marketUri);
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            AppLogger.logError(e.getMessage());
            try {
                Uri marketUri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageUrl);
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                AppLogger.logError(ex.getMessage());
                Toast.makeText(context, StringResource.CommonError_AmazonStore.getResourceValue(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Uses the same three-step fallback as openAmazonStore, with the market scheme and then the
     * web details page.
     */
    private void openPlayStore(Context context) {
        String packageUrl = context.getPackageName();
        try {
            Uri marketUri = Uri.parse("market://details?id=" + packageUrl);
            Intent intent = new Intent("android.intent.action.VIEW", marketUri);
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            AppLogger.logError(e.getMessage());
            try {
                Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageUrl);
                Intent intent = new Intent("android.intent.action.VIEW", marketUri);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                AppLogger.logError(ex.getMessage());
                Toast.makeText(context, StringResource.CommonError_GoogleStore.getResourceValue(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Flag passed to both RateAndReviewPrompt calls in onDismiss; it starts false.
     */
    boolean ratingShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps ratingShown across configuration changes such as rotation.
        setRetainInstance(true);

        // The Material light dialog theme is applied only on Lollipop and later, where it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The timestamp is written each time the dialog is built, recreations included.
        AppPreferences.setRateReviewTimestamp(this.getContext());
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringResource.RateAndReview_Title.getResourceValue(new String[]{getString(R.string.ApplicationName)}));
        builder.setMessage(StringResource.RateAndReview_Message.getResourceValue(new String[]{getString(R.string.ApplicationName)}));

        builder.setPositiveButton(StringResource.Misc_Yes.getResourceValue(), new RateAppConfirmClickListener(this));
        builder.setNeutralButton(StringResource.RateAndReview_NotNow.getResourceValue(), new RateAppNotNowClickListener(this));

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Both prompt hooks run with the same flag before super.onDismiss.
        RateAndReviewPrompt.onPromptDismissed(getContext(), ratingShown);
        RateAndReviewPrompt.postRateAndReview(getContext(), ratingShown);
        super.onDismiss(dialogInterface);
    }

    @SuppressWarnings("deprecation")
    final void rateApp() {
        Context context = getContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String installerPackage = packageManager.getInstallerPackageName(packageName);
        // getInstallerPackageName returns null when no installer is recorded. Only
        // com.amazon.venezia, compared ignoring case, picks the Amazon store. Anything else,
        // including null, opens the Play store.
        if (installerPackage != null && installerPackage.equalsIgnoreCase("com.amazon.venezia")) {
            openAmazonStore(context);
        } else {
            openPlayStore(context);
        }
    }

}
