/*
 * Opens and parses files of the ConnectNative bundle from one of two places: the copy packaged
 * under assets/ConnectNative, or the downloaded copy under the app files directory in
 * ConnectNative/<selected theme>, inside the folder UpdateManager extracts into. Both public
 * methods make the same choice from AppConfig.isAnyCnFeatureEnabled, so callers never pick the
 * source themselves.
 */
package com.dalvano.MobileBanking.ConnectNative.Bundle;

import android.content.Context;

import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleLoader {

    /**
     * Returns an open stream the caller must close; a missing file surfaces as an IOException, a
     * FileNotFoundException on the internal path.
     */
    public static InputStream openStream(Context context, String fileName) throws IOException {

        if (AppConfig.isAnyCnFeatureEnabled()) {
            return openInternalStream(context, fileName);
        } else return openAssetStream(context, fileName);
    }

    public static JSONObject readJson(Context context, String fileName) throws IOException, JSONException {

        if (AppConfig.isAnyCnFeatureEnabled()) {
            return readJsonInternal(context, fileName);
        } else return readJsonAsset(context, fileName);
    }

    //------------------------------------------------------------------------------
    //----------------------------- STREAMS ----------------------------------------
    //------------------------------------------------------------------------------

    private static InputStream openAssetStream(Context context, String fileName) throws IOException {

        String parentFolder = "ConnectNative";
        String filePath = parentFolder + File.separator + fileName;

        return context.getAssets().open(filePath);
    }

    private static FileInputStream openInternalStream(Context context, String fileName) throws FileNotFoundException {

        String parentFolder = context.getFilesDir() + File.separator + "ConnectNative";
        // The theme preference is read on every call, so changing it switches the folder at once;
        // for fileName "config.json" and theme T the path is
        // <filesDir>/ConnectNative/T/config.json.
        String folder = parentFolder + File.separator + AppPreferences.getSelectedTheme(context);
        String filePath = folder + File.separator + fileName;

        return new FileInputStream(filePath);
    }

    private static JSONObject readJsonAsset(Context context, String fileName) throws IOException, JSONException {

        String parentFolder = "ConnectNative";
        String filePath = parentFolder + File.separator + fileName;

        InputStream inputStream = context.getAssets().open(filePath);

        // The buffer is sized from available(), filled by one read and decoded as UTF-8; the text
        // must hold a JSON object or the JSONObject constructor throws JSONException.
        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();

        String json = new String(buffer, "UTF-8");
        return new JSONObject(json);
    }

    /**
     * Same steps as readJsonAsset, but on the theme-specific path built as in openInternalStream.
     */
    private static JSONObject readJsonInternal(Context context, String fileName) throws IOException, JSONException {

        String parentFolder = context.getFilesDir() + File.separator + "ConnectNative";
        String folder = parentFolder + File.separator + AppPreferences.getSelectedTheme(context);
        String filePath = folder + File.separator + fileName;

        FileInputStream inputStream = new FileInputStream(filePath);

        int size = inputStream.available();
        byte[] buffer = new byte[size];
        inputStream.read(buffer);
        inputStream.close();

        String json = new String(buffer, "UTF-8");
        return new JSONObject(json);
    }
}
