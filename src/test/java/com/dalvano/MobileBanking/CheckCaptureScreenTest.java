/*
 * Drives the mobile check deposit screen end to end under Robolectric, with DeviceCamera standing
 * in for the phone's camera and for what the device does on its own. Each test signs in through
 * AppRun, accepts the disclosure through openAfterDisclosure, then taps the camera button. Each
 * take…Picture helper waits for the activity the app asked for, builds that activity from the
 * requested intent, plays the device events it waits for and accepts the picture. giveBack then
 * delivers that activity's result to the screen that asked. In these tests a FULL hardware level
 * leads to the Camera2 screen and LEGACY to the legacy one, and the CheckDeposit config's camera
 * type and vendor pick the other two. AppRun.stop sits in finally, so a failed assertion still
 * ends the run.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CheckDeposit;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.vertifi.activities.CameraActivity;
import com.dalvano.vertifi.activities.CameraInstructionActivity;
import com.lanlazo.renbedex.misnapworkflow_UX2.RenbeDexWorkflowActivity_UX2;

import app.core.resources.capture.CaptureSession;
import app.resources.ColorResources;
import app.resources.ViewIds;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/**
 * The two DeviceCamera shadows replace Robolectric's camera and image reader, so every capture
 * returns the JPEG drawn in DeviceCamera rather than empty data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceCamera.LegacyCamera.class, DeviceCamera.ReaderImage.class})
public class CheckCaptureScreenTest {
    // Covers the whole Camera2 path: choose an account, hit the validation toasts, capture front
    // then back, confirm, and find the new deposit in the history.
    @Test
    public void aCheckCapturedWithTheCamera2ScreenIsDepositedAndShowsInTheHistory() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // With FULL hardware, the camera tap in this test opens ActivityMobileDepositCamera,
            // which takePicture waits for.
            DeviceCamera.install(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
            CheckCaptureScreen deposit = openAfterDisclosure(app);

            chooseFirstAccount(app, deposit);
            // The chosen account's name must appear together with the deposit account label.
            assertTrue(app.shows(StringResource.CheckDeposit_DepositAccount.getResourceValue(), "Everyday Checking"));

            // Submitting with no amount is rejected first; once an amount is set, the next toast
            // is about the missing front image, so the amount is checked before the images.
            deposit.getView().findViewById(R.id.Widget_ButtonBar_Button).performClick();
            assertEquals(StringResource.CheckDeposit_Error_EnterAmount.getResourceValue(), ShadowToast.getTextOfLatestToast());
            deposit.amountInput.setText("125.50");
            deposit.getView().findViewById(R.id.Widget_ButtonBar_Button).performClick();
            assertEquals(StringResource.CheckDeposit_Error_MissingFrontImage.getResourceValue(), ShadowToast.getTextOfLatestToast());

            deposit.getView().findViewById(R.id.CheckDeposit_Camera).performClick();
            takePicture(app.main(), false);
            takePicture(app.main(), false); // the back follows the front on its own
            // The retake option shows only once both sides are in.
            assertTrue(app.shows(StringResource.CheckDeposit_RetakePhotos.getResourceValue()));

            deposit.getView().findViewById(R.id.Widget_ButtonBar_Button).performClick();
            // The confirmation dialog names the amount and account, with the amount formatted as
            // $125.50.
            assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("$125.50 to Everyday Checking"));
            click(DialogInterface.BUTTON_POSITIVE);
            // A confirmed deposit leaves a new CheckCaptureScreen instance showing; the identity
            // check against deposit tells the fresh form from the old one.
            assertTrue(app.until(() -> app.shown() instanceof CheckCaptureScreen && app.shown() != deposit && app.shown().isResumed()));
            // (?s) lets .* span lines, so the dialog text passes if a D followed by digits and a
            // line break appears anywhere in it.
            assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).matches("(?s).*\\bD\\d+\n.*")); // the record id
            ShadowDialog.getLatestDialog().dismiss();
            // The history must list the new $125.50 deposit as Pending, next to the $150.00 entry
            // that the history test also sees.
            assertTrue(shadowOf(app.main()).clickMenuItem(R.id.MobileDeposit_Menu_DepositHistory));
            assertTrue(app.shows("$125.50", "Pending", "$150.00"));
        } finally {
            app.stop();
        }
    }

    // Recreating the Camera2 activity before the capture, as a configuration change does, must
    // still end in a picture returned with RESULT_OK; takePicture with true does the recreate.
    @Test
    public void theCamera2ScreenTurnedBeforeThePictureStillShowsAndReturnsIt() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            DeviceCamera.install(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
            openAfterDisclosure(app).getView().findViewById(R.id.CheckDeposit_Camera).performClick();
            takePicture(app.main(), true);
        } finally {
            app.stop();
        }
    }

    // One deposit form, three capture paths: LEGACY hardware gives the legacy camera, camera type
    // RenbeDex gives that workflow, and DeviceDefault with the vendor set gives CameraActivity.
    @Test
    public void theConfigPicksTheLegacyRenbeDexOrVertifiCaptureScreen() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            DeviceCamera.install(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
            CheckCaptureScreen deposit = openAfterDisclosure(app);
            deposit.getView().findViewById(R.id.CheckDeposit_Camera).performClick();
            takeLegacyPicture(app.main());
            takeLegacyPicture(app.main());
            assertTrue(app.shows(StringResource.CheckDeposit_RetakePhotos.getResourceValue()));

            // The config change takes effect on the next camera tap, without reopening the form.
            CheckDeposit.getConfig().setCameraType("RenbeDex");
            deposit.getView().findViewById(R.id.CheckDeposit_Camera).performClick();
            click(DialogInterface.BUTTON_POSITIVE); // the endorsement note
            click(DialogInterface.BUTTON_NEUTRAL); // retake both
            takeRenbeDexPicture(app.main());
            takeRenbeDexPicture(app.main());

            CheckDeposit.getConfig().setCameraType("DeviceDefault");
            CheckDeposit.getConfig().setVendor("VertifiDeposZip");
            deposit.getView().findViewById(R.id.CheckDeposit_Camera).performClick();
            // Only the retake prompt is answered here before the CameraActivity path opens.
            click(DialogInterface.BUTTON_NEUTRAL);
            takeVertifiPicture(app.main());
            takeVertifiPicture(app.main());

            chooseFirstAccount(app, deposit);
            // A whole amount with no cents is accepted.
            deposit.amountInput.setText("4000");
            deposit.getView().findViewById(R.id.Widget_ButtonBar_Button).performClick();
            click(DialogInterface.BUTTON_POSITIVE);
            assertTrue(app.until(() -> app.shown() instanceof CheckCaptureScreen && app.shown() != deposit));
        } finally {
            app.stop();
        }
    }

    // Reads the overlay's border colour at the middle of the frame's top edge, first before any
    // corners are reported and then after corners are reported that span most of the preview.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the overlay is drawn into real pixels
    public void theVertifiOverlayDrawsItsFrameWhileAimingAndAroundAFittedCheck() throws Exception {
        DeviceCamera.install(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        // The extra starts the screen in manual capture, so the switch below turns auto capture
        // on.
        CameraActivity camera = vertifiCamera(new Intent().putExtra("com.vertifi.deposit.autoCaptureSetting", "ManualByDefault"));
        camera.findViewById(ViewIds.switchCameraMode).performClick(); // auto capture: the overlay looks for the check
        // The top row is the session's normalized top fraction times the 720-pixel bitmap height;
        // a fraction of 0.1, for example, gives row 72.
        int top = (int) (720 * CaptureSession.getInstance().normalizedRect.top);
        int border = ContextCompat.getColor(camera, ColorResources.overlayborder);
        // Robolectric draws no frames; each draw here is one the device makes.
        Bitmap frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        camera.cameraOverlay.draw(new Canvas(frame));
        assertEquals(border, frame.getPixel(640, top)); // no check in sight yet
        // Corners from 100 to 1180 across and 150 to 580 down, on the 1280 by 720 bitmap, report a
        // check that nearly fills the view.
        camera.updateCorners(new Point(100, 150), new Point(1180, 150), new Point(100, 580), new Point(1180, 580));
        // Clearing to transparent means the second read sees only the second draw.
        frame.eraseColor(0);
        camera.cameraOverlay.draw(new Canvas(frame));
        assertEquals(border, frame.getPixel(640, top)); // the check fills the frame
    }

    /** Opens mobile deposit, accepts the disclosure, and waits for the deposit form. */
    static CheckCaptureScreen openAfterDisclosure(AppRun app) throws Exception {
        // The disclosure's accept button is what leads on to the deposit form.
        app.open("mobile-deposit", MobileDepositDisclosureFragment.class).getView().findViewById(R.id.MobileDepositDisclosure_btnAccept).performClick();
        // Waiting for the options view to be visible, not only for the fragment type, means the
        // form has its content before callers tap into it.
        assertTrue(app.until(() -> app.shown() instanceof CheckCaptureScreen && app.shown().getView().findViewById(R.id.CheckDeposit_DepositCheckOptions).getVisibility() == View.VISIBLE));
        return (CheckCaptureScreen) app.shown();
    }

    // Opens the account picker, picks row 0 and waits until the same deposit form is back and
    // resumed.
    private static void chooseFirstAccount(AppRun app, CheckCaptureScreen deposit) throws Exception {
        deposit.getView().findViewById(R.id.CheckDeposit_DepositAccount).performClick();
        assertTrue(app.until(() -> app.shown() instanceof AccountSelectionFragment && app.shown().isResumed()));
        ((ListView) app.shown().getView().findViewById(R.id.CheckDepositAccounts_List)).performItemClick(null, 0, 0);
        assertTrue(app.until(() -> app.shown() == deposit && deposit.isResumed()));
    }

    // Clicks a button of the latest dialog, then idles the main looper so work posted by the click
    // runs before the next step.
    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the capture screen's result back to the screen that asked, once it gave one. */
    private static void giveBack(Activity main, ShadowActivity.IntentForResult asked, Activity screen) throws Exception {
        // The screen must have finished with RESULT_OK and non-empty CheckImageBytes before
        // anything is handed back.
        assertTrue(DeviceCamera.settle(screen::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getByteArrayExtra("CheckImageBytes").length > 0);
        // Passing the original request intent lets main match the result to the request it
        // started.
        shadowOf(main).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    // Legacy path: shutter, wait for the review layout, accept.
    private static void takeLegacyPicture(Activity main) throws Exception {
        ShadowActivity.IntentForResult asked = DeviceCamera.opened(main, ActivityMobileDepositCameraLegacy.class);
        // Building the activity from the requested intent gives it whatever extras the deposit
        // screen set.
        ActivityMobileDepositCameraLegacy screen = Robolectric.buildActivity(ActivityMobileDepositCameraLegacy.class, asked.intent).setup().get();
        screen.findViewById(R.id.MobileDepositCamera_ShutterButton).performClick();
        // The LegacyCamera shadow calls the JPEG callback at once, but the review layout may only
        // show after posted work, so the looper is run until it does.
        assertTrue(DeviceCamera.settle(() -> screen.reviewLayout.getVisibility() == View.VISIBLE));
        screen.findViewById(R.id.MobileDepositCamera_AcceptButton).performClick();
        giveBack(main, asked, screen);
    }

    // Two nested activities: the app's RenbeDex screen starts the workflow activity, the
    // workflow's result goes back to that screen, and the screen's result goes back to main.
    private static void takeRenbeDexPicture(Activity main) throws Exception {
        ShadowActivity.IntentForResult asked = DeviceCamera.opened(main, ActivityMobileDepositCameraRenbeDex.class);
        ActivityMobileDepositCameraRenbeDex screen = Robolectric.buildActivity(ActivityMobileDepositCameraRenbeDex.class, asked.intent).setup().get();
        ShadowActivity.IntentForResult capture = DeviceCamera.opened(screen, RenbeDexWorkflowActivity_UX2.class);
        ActivityController<RenbeDexWorkflowActivity_UX2> running = Robolectric.buildActivity(RenbeDexWorkflowActivity_UX2.class, capture.intent).setup();
        RenbeDexWorkflowActivity_UX2 workflow = running.get();
        ViewGroup preview = workflow.findViewById(R.id.RenbeDex_CameraContainer);
        // The preview SurfaceView shows up in the container only after setup, so its surface can
        // be brought up only once it is there.
        assertTrue(DeviceCamera.settle(() -> preview.getChildCount() > 0));
        DeviceCamera.surfaceUp((SurfaceView) preview.getChildAt(0), 1280, 720);
        shadowOf(Looper.getMainLooper()).idle();
        workflow.findViewById(R.id.RenbeDex_CaptureButton).performClick();
        assertTrue(DeviceCamera.settle(workflow::isFinishing));
        // The workflow goes through pause, stop and destroy after it finishes, before its result
        // is read.
        running.pause().stop().destroy();
        Intent result = shadowOf(workflow).getResultIntent();
        // The capture data embedded in the picture gives the size of the picture returned.
        assertEquals(result.getIntExtra("com.lanlazo.renbedex.HEIGHT", 0), new JSONObject(result.getStringExtra("com.lanlazo.renbedex.MIBI_DATA")).getInt("ImageHeight"));
        // The workflow's result reaches the app screen under the capture request intent, then
        // giveBack forwards the screen's own result to main.
        shadowOf(screen).receiveResult(capture.intent, shadowOf(workflow).getResultCode(), shadowOf(workflow).getResultIntent());
        giveBack(main, asked, screen);
    }

    // The same two-level hand-off as the RenbeDex path, with CameraActivity as the inner screen.
    private static void takeVertifiPicture(Activity main) throws Exception {
        ShadowActivity.IntentForResult asked = DeviceCamera.opened(main, ActivityMobileDepositCameraVertifi.class);
        ActivityMobileDepositCameraVertifi screen = Robolectric.buildActivity(ActivityMobileDepositCameraVertifi.class, asked.intent).setup().get();
        ShadowActivity.IntentForResult capture = DeviceCamera.opened(screen, CameraActivity.class);
        CameraActivity camera = vertifiCamera(capture.intent);
        // The person taps the check; the overlay is never drawn here, so its frame has no bounds
        // to hit, and the tap goes straight to the activity's focus-on-touch.
        camera.focusOnTouch(null);
        // Accept becomes enabled once a picture is in; settle keeps the looper running so the
        // focus and the capture finish.
        assertTrue(DeviceCamera.settle(() -> camera.findViewById(ViewIds.buttonAccept).isEnabled()));
        camera.findViewById(ViewIds.buttonAccept).performClick();
        shadowOf(screen).receiveResult(capture.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        giveBack(main, asked, screen);
    }

    /** The Vertifi capture screen started with the intent, past its instructions, its preview up and its overlay on. */
    private static CameraActivity vertifiCamera(Intent intent) throws Exception {
        // The camera first asks for its instruction screen; continuing there and returning that
        // result lets it go on to the preview.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult help = DeviceCamera.opened(camera, CameraInstructionActivity.class);
        CameraInstructionActivity instructions = Robolectric.buildActivity(CameraInstructionActivity.class, help.intent).setup().get();
        instructions.findViewById(ViewIds.buttonContinue).performClick();
        shadowOf(camera).receiveResult(help.intent, shadowOf(instructions).getResultCode(), shadowOf(instructions).getResultIntent());
        DeviceCamera.surfaceUp(camera.findViewById(ViewIds.cameraPreview), 1280, 720);
        // The overlay is waited for only after the preview surface is up.
        assertTrue(DeviceCamera.settle(() -> camera.cameraOverlay != null));
        return camera;
    }

    /** The Camera2 screen the deposit screen opened (turned first, if so) takes a picture, and its result goes back. */
    private static void takePicture(Activity main, boolean turned) throws Exception {
        ShadowActivity.IntentForResult asked = DeviceCamera.opened(main, ActivityMobileDepositCamera.class);
        ActivityController<ActivityMobileDepositCamera> running = Robolectric.buildActivity(ActivityMobileDepositCamera.class, asked.intent).setup();
        if (turned) {
            // recreate stands in for a configuration change after setup, so the fragment below is
            // looked up by tag in the recreated activity.
            running.recreate();
        }
        ActivityMobileDepositCamera screen = running.get();
        FragmentCamera camera = (FragmentCamera) screen.getSupportFragmentManager().findFragmentByTag("MobileDepositCamera");
        // The device: the preview's surface comes up.
        camera.textureView.setSurfaceTexture(new SurfaceTexture(0));
        camera.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(camera.textureView.getSurfaceTexture(), 1920, 1080);
        View shutter = screen.findViewById(R.id.MobileDepositCamera_ShutterButton);
        // The shutter is enabled only once the preview is running.
        assertTrue(DeviceCamera.settle(shutter::isEnabled));
        shutter.performClick();
        // The device: exposure settles, then the still picture arrives in the JPEG reader.
        camera.captureCallback.onCaptureCompleted(camera.captureSession, null, TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED).set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED).build());
        // Locking and posting a canvas on the reader's surface queues an image, and the
        // ReaderImage shadow fills its single plane with the test JPEG.
        Surface reader = camera.imageReaderProvider.get().getSurface();
        reader.unlockCanvasAndPost(reader.lockCanvas(null));
        // The preview of the taken picture must show before accept is tapped.
        assertTrue(DeviceCamera.settle(() -> screen.findViewById(R.id.MobileDepositCamera_ImagePreviewContainer).getVisibility() == View.VISIBLE));
        screen.findViewById(R.id.MobileDepositCamera_AcceptButton).performClick();
        giveBack(main, asked, screen);
    }
}
