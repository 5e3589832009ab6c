/*
 * Runnable that loads the app's asset config and theme JSON into the static fields on
 * SessionState. It then reports the result through ThemeUtility.Callback. The theme file is split
 * in two: the "themeColors" object goes to SessionState.themeColors, and everything else goes to
 * SessionState.themeConfig, each resolved through ParserUtility.resolveTemplate.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.content.Context;

import com.dalvano.MobileBanking.ConnectNative.Bundle.BundleLoader;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.io.IOException;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

final class ThemeLoadTask implements Runnable {

    final Context context;
    final ThemeUtility.Callback callback;

    ThemeLoadTask(Context context, ThemeUtility.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String assetsPath = context.getString(R.string.FilePath_Assets);
            // The config is stored before the theme is read, so it stays in SessionState even if
            // the theme then fails to load.
            SessionState.configJson = BundleLoader.readJson(context, assetsPath);

            String themePath = context.getString(R.string.FilePath_Theme);
            JSONObject themeJson = BundleLoader.readJson(context, themePath);

            if (themeJson != null) {

                JSONObject themeColors = themeJson.optJSONObject("themeColors");
                SessionState.themeColors = ParserUtility.resolveTemplate(themeColors);

                // The colors are read out first and then removed, so themeConfig holds only the
                // rest of the theme and not a second copy of them.
                themeJson.remove("themeColors");
                SessionState.themeConfig = ParserUtility.resolveTemplate(themeJson);

                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                // A null theme file gives onFailure, even though configJson was already replaced
                // above.
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } catch (IOException | JSONException e) {
            AppLogger.logError(e.getMessage());
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
