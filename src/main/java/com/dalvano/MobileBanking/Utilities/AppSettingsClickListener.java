/*
 * Dialog button handler that opens this app's system details screen, where the user can change
 * permissions, and then notifies an optional callback.
 */
package com.dalvano.MobileBanking.Utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Asks the user to grant permissions from their device settings.
 */
final class AppSettingsClickListener implements DialogInterface.OnClickListener {

    final Context context;
    final Permissions.Callback callback;

    AppSettingsClickListener(Context context, Permissions.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // startActivity returns once the screen is launched, so onComplete runs before the user
        // has changed anything.
        context.startActivity(intent);

        if (callback != null) {
            callback.onComplete();
        }
    }
}
