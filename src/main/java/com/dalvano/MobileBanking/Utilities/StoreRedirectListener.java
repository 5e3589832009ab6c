/*
 * Opens the app's store listing for a fixed app identifier when a dialog button is pressed,
 * choosing the store by which package installed the app. Each branch first tries the store's own
 * URI scheme and falls back to a web URL only when no activity can handle the first intent. If the
 * web URL also has no handler, it shows a long toast with a store-specific error string. The
 * context and identifier are set at construction and reused on every click.
 */
package com.dalvano.MobileBanking.Utilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Implementation of {@link DialogInterface.OnClickListener} that will  redirect the current user
 * to their appropriate app store and the provided identifier.
 */
final class StoreRedirectListener implements DialogInterface.OnClickListener
{
    final Context context;
    final String appId;

    StoreRedirectListener(final Context context, final String appId)
    {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int button)
    {
        Uri uri;
        Intent intent;
        // This is null when no installer is recorded, which sends the click to the else branch.
        String packageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (packageName != null && packageName.equalsIgnoreCase("com.amazon.venezia"))
        {
            boolean showAlert = false;
            try
            {
                // The identifier is concatenated unencoded into the query string.
                uri = Uri.parse("amzn://apps/android?p=" + appId);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
            catch (final ActivityNotFoundException e)
            {
                // Only ActivityNotFoundException selects the web fallback; any other exception
                // from startActivity reaches the caller.
                showAlert = true;
            }

            if (showAlert)
            {
                try
                {
                    uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + appId);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                catch (final ActivityNotFoundException e)
                {
                    // This is reached only when neither the scheme URI nor the web URL found a
                    // handler.
                    Toast.makeText(context, StringResource.CommonError_AmazonStore.getResourceValue(), Toast.LENGTH_LONG).show();
                }
            }
        }
        else
        {
            boolean showAlert = false;
            try
            {
                uri = Uri.parse("market://details?id=" + appId);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // The dialog is not dismissed here, so the button's default dismissal applies.
                context.startActivity(intent);
            }
            catch (final ActivityNotFoundException e)
            {
                showAlert = true;
            }

            if (showAlert)
            {
                try
                {
                    uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appId);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                catch (final ActivityNotFoundException e)
                {
                    Toast.makeText(context, StringResource.CommonError_GoogleStore.getResourceValue(), Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}
