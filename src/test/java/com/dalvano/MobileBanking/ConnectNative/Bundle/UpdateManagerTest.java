/*
 * Starts the app twice through its splash to check that the ConnectNative bundle is unpacked into
 * app files on the first start and left alone on the second when the version is unchanged. A
 * marker file made between the runs must survive the second start, and the stored bundle version
 * must stay the same.
 */
package com.dalvano.MobileBanking.ConnectNative.Bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.AppRun;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Test
    public void theSplashInstallsTheBundleOncePerVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppRun first = new AppRun();
        try {
            // The run counts as done once the main banking activity shows, which is after the
            // splash has finished its install.
            assertTrue(first.runUntil(() -> first.screen instanceof ActivityMobileBanking));
        } finally {
            first.stop();
        }
        String version = AppPreferences.getConnectNativeBundleVersionRaw(app);
        assertTrue(version != null);
        assertTrue(new File(app.getFilesDir(), "ConnectNative/Connect/theme.json").isFile());
        File marker = new File(app.getFilesDir(), "ConnectNative/Night/marker");
        // createNewFile returns true only if the file did not already exist, so the marker is new
        // and its survival means the Night directory was not wiped.
        assertTrue(marker.createNewFile());

        AppRun second = new AppRun();
        try {
            assertTrue(second.runUntil(() -> second.screen instanceof ActivityMobileBanking));
        } finally {
            second.stop();
        }
        assertTrue(marker.exists());
        assertEquals(version, AppPreferences.getConnectNativeBundleVersionRaw(app));
    }
}
