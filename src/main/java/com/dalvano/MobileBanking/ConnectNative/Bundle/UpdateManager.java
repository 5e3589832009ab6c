/*
 * Installs a downloaded ConnectNative bundle: the update's Base64 zip is written to a temporary
 * cache file, the old ConnectNative folder is deleted, and the zip is extracted into a fresh one.
 * Only after every entry is written is the new version stored and success reported; any
 * IOException is logged and reported as false. The work runs synchronously on the calling thread.
 */
package com.dalvano.MobileBanking.ConnectNative.Bundle;

import android.content.Context;

import com.dalvano.MobileBanking.ConnectNative.Updates.Models.Update;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.Base64Codec;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UpdateManager {

    private static final String TAG = "UpdateManager";

    public interface Callback {

        void onInstallFinished(boolean success);
    }

    /**
     * Gate for installBundle, which dereferences the update and decodes its zip without checking.
     */
    public static boolean isValidUpdate(Update update) {
        return (update != null) && (update.getZip() != null);
    }

    /**
     * The callback is invoked unconditionally, so it must be non-null; it runs before this method
     * returns.
     */
    public static void installBundle(final Context context, final Update update, Callback callback) {

        String folderName = "ConnectNative";
        try {

            // Zip bytes from the update
            byte[] zipBytes = Base64Codec.decode(update.getZip());

            // Temporary file for the zip in the cache folder
            final File tmpZipFile = File.createTempFile("android.bundle.zip", null, context.getCacheDir());

            // Convert byte array to a zip file
            FileOutputStream fos = new FileOutputStream(tmpZipFile);
            fos.write(zipBytes);
            fos.close();

            // The ConnectNative folder in the app files directory for updates
            final File connectNativeFolder = new File(context.getFilesDir(), folderName);

            // Uninstall previous version
            if (deleteRecursively(connectNativeFolder)) {

                AppPreferences.setConnectNativeBundleVersion(context, null);
                AppLogger.logDebugWithTag(TAG, "::PREVIOUS VERSION UNINSTALLED::" + connectNativeFolder.getAbsolutePath());
            }

            // Create new directory for ConnectNative updates if not exists
            boolean created = connectNativeFolder.mkdir();
            if (created) {
                AppLogger.logDebugWithTag(TAG, "::DIRECTORY CREATED::" + connectNativeFolder.getAbsolutePath());
            }

            int BUFFER = 1024;
            byte[] buffer = new byte[BUFFER];

            // The trailing separator makes the prefix test exact: without it an entry resolving to
            // a sibling such as ConnectNativeOld/x would also start with the root path.
            String rootPath = connectNativeFolder.getCanonicalPath() + File.separator;

            // Initiate a ZipInputStream
            FileInputStream fileInputStream = new FileInputStream(tmpZipFile);
            ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry;
            try {

            while ((zipEntry = zipStream.getNextEntry()) != null) {

                // Get entry name and replace path delimiters for each platform
                String entryName = zipEntry.getName().replace("\\", "/");

                // Skip entries that would resolve outside the bundle folder
                if (!new File(connectNativeFolder, entryName).getCanonicalPath().startsWith(rootPath)) {
                    zipStream.closeEntry();
                    continue;
                }

                // Builds directories and sub directories from current entry name
                if (zipEntry.isDirectory() || entryName.endsWith(File.separator)) {

                    File bundleSubFolder = new File(connectNativeFolder, entryName);
                    bundleSubFolder.mkdir();

                } else {

                    // If entry is not a directory, create entry file
                    String[] fileHierarchy = entryName.split("/");
                    File root = connectNativeFolder;

                    // Creates each parent level in turn, since mkdir makes only one; for
                    // "css/theme/main.css" it makes css and css/theme, then writes main.css.
                    for (int i = 0; i < fileHierarchy.length - 1; i++) {
                        root = new File(root, fileHierarchy[i]);
                        root.mkdir();
                    }

                    String fileName = fileHierarchy[fileHierarchy.length - 1];
                    File currentFile = new File(root, fileName);

                    FileOutputStream outputStream = new FileOutputStream(currentFile);
                    boolean copied = false;
                    try {

                    int bytesRead;
                    // Reads stop at the end of the current entry, so each file gets only its own
                    // bytes; one buffer serves every entry.
                    while ((bytesRead = zipStream.read(buffer)) != -1) {

                        outputStream.write(buffer, 0, bytesRead);
                    }
                    copied = true;

                    } finally {
                    outputStream.close();
                    // A failed copy leaves no partial file; the exception then reaches the outer
                    // catch and the callback gets false.
                    if (!copied) {
                        currentFile.delete();
                    }
                    }
                }

                zipStream.closeEntry();
            }
            } finally {
            // Runs whether extraction finished or threw, so the zip stream is closed and the temp
            // file removed either way.
            zipStream.close();

            // Delete zip file located in cache folder
            tmpZipFile.delete();
            }

            // The theme public ids serve as the installed bundle version.
            String newVersion = update.getThemePublicIds();

            AppPreferences.setConnectNativeBundleVersion(context, newVersion);

            callback.onInstallFinished(true);

        } catch (IOException e) {
            AppLogger.logError(e.getMessage());
            callback.onInstallFinished(false);
        }
    }

    /**
     * Children are deleted first since File.delete removes only empty directories; the result
     * reflects only this top-level delete, so a missing folder returns false.
     */
    private static boolean deleteRecursively(File folder) {

        if (folder.isDirectory()) {

            for (File child : folder.listFiles()) {
                deleteRecursively(child);
            }
        }

        return folder.delete();
    }
}
