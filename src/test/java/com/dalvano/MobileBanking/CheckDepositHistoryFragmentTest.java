/*
 * Checks the deposit history list and one deposit's detail, reaching the history from the deposit
 * screen's menu once the disclosure is accepted. The first row opens the detail fragment, whose
 * view-images button loads the front and back check images, each 160 pixels wide. The Camera2
 * hardware is installed only because the deposit screen is opened on the way.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckDepositHistoryFragmentTest {
    @Test
    public void aDepositFromTheHistoryShowsItsDetailAndCheckImages() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            DeviceCamera.install(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
            CheckCaptureScreenTest.openAfterDisclosure(app);
            assertTrue(shadowOf(app.main()).clickMenuItem(R.id.MobileDeposit_Menu_DepositHistory));
            assertTrue(app.until(() -> app.shown() instanceof CheckDepositHistoryFragment && app.shown().isResumed()));
            // An accepted and a rejected deposit both show, so each status reaches the list.
            assertTrue(app.shows("$150.00", "Accepted", "$60.00", "Rejected"));

            ((ListView) app.shown().getView().findViewById(R.id.CheckDeposit_History)).performItemClick(null, 0, 0);
            assertTrue(app.until(() -> app.shown() instanceof CheckDepositHistoryItemFragment && app.shown().isResumed()));
            View detail = app.shown().getView();
            // The amount line carries the localized amount label as a prefix, and the deposit time
            // shows as month, day, year and 12-hour time.
            assertTrue(app.shows(StringResource.Misc_Amount.getResourceValue() + ": $150.00", "Everyday Checking", "Nov 20, 2025 9:15:00 AM"));

            detail.findViewById(R.id.CheckDepositHistoryItem_ViewImages).performClick();
            // The images load only after the button is tapped, so the wait is on their container
            // turning visible.
            assertTrue(app.until(() -> detail.findViewById(R.id.CheckDepositHistoryItem_Images).getVisibility() == View.VISIBLE));
            // Both bitmaps must have actually decoded, checked by their 160-pixel width.
            assertEquals(160, ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.CheckDepositHistoryItem_FrontImage)).getDrawable()).getBitmap().getWidth());
            assertEquals(160, ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.CheckDepositHistoryItem_BackImage)).getDrawable()).getBitmap().getWidth());
        } finally {
            app.stop();
        }
    }
}
