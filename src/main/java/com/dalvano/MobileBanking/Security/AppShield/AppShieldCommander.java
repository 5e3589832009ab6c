package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;
import android.os.Build;
import android.widget.EditText;

import app.camera.CameraCallback;
import app.camera.CameraDeviceCallback;
import app.camera.Controller;
import app.camera.Dispatcher;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AppShield;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSecurityAppShield;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSecurityAppShieldPortAuthority;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSecuritySettings.SettingState;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.ellelix.lib.securekeyboard.EditTextKeyboard;

import org.jhfcu.MobileBanking.R;

/**
 * Class AppShieldCommander.
 */
public class AppShieldCommander {

  /**
   * Holds the one live commander. start creates it and stop clears it, so a start after stop runs
   * the checks again.
   */
  private static volatile AppShieldCommander instance = null;

  /**
   * CB to send status when start complete.
   */
  public interface Callback {
    void onReady();
  }

  /**
   * Set only when the instance is created. The listeners fire it after the checks pass or the user
   * continues. It may be null.
   */
  Callback callback;

  private AppShieldCommander() {
  }

  /**
   * Creates the single instance on first call and starts app shield with the security checks.
   *
   * @param context Activity used by the checks and their dialogs
   */
  public static synchronized AppShieldCommander start(Activity context, Callback cb) {
    // Only the first call creates the instance and runs the checks. Later calls return the
    // existing instance and ignore the new activity and callback.
    if (instance == null) {
      instance = new AppShieldCommander();
      instance.callback = cb;
      instance.startChecks(context);
    }

    return instance;
  }

  /**
   * Stops the running instance and releases it.
   */
  public static void stop() {
    // Calling stop before start, or twice, does nothing.
    if (instance != null) {
      instance.stopChecks();
      instance = null;
    }
  }

  /**
   * Passes the camera handler and its id to the app shield library; errors are logged.
   */
  public static void registerHandler(CameraCallback cameraCallback, int HandlerId) {
    try {
      Dispatcher dispatcher = Controller.getInstance();
      dispatcher.requestCamera(cameraCallback, HandlerId);
    } catch (Exception e) {
      AppLogger.logError(e.getMessage());
    }
  }

  /**
   * Passes the camera callback and a package name to the app shield library; errors are logged.
   */
  public static void registerNamed(final CameraDeviceCallback cb, final String packageName) {
    try {
      Dispatcher dispatcher = Controller.getInstance();
      dispatcher.requestCamera(cb, packageName);
    } catch (Exception e) {
      AppLogger.logError(e.getMessage());
    }
  }

  /**
   * Enables secure keyboard feature on any edit text
   * @param editText The edit text that is to be protected by the secure keyboard
   */
  public static void enableSecureKeyboard(EditText editText) {
    // Same as setSecureKeyboard with the flag false.
    setSecureKeyboard(editText, false);
  }

  /**
   * release the secure keyboard protection on the edittext
   * @param editText The edit text to release
   */
  public static void releaseSecureKeyboard(EditText editText) {
    EditTextKeyboard.detach(editText);
  }

  /**
   * Attaches the secure keyboard to the edit text with the given flag.
   */
  public static void setSecureKeyboard(EditText editText, boolean enabled) {
    EditTextKeyboard.attach(editText, false , enabled, true, R.drawable.logo_appshield_globe_32);
  }

  /**
   * Determines if secure keyboard is enabled for this configuration
   */
  public static boolean isSecureKeyboardEnabled() {
    MobileConfigSecurityAppShield config = AppShield.getConfig();
    // Both the overall config and the keyboard module must be enabled.
    return (config.isEnabled() && config.getModuleSecureKeyboard().isEnabled());
  }

  /**
   * Determines if secure camera is enabled for this configuration
   */
  public static boolean isSecureCameraEnabled() {
    MobileConfigSecurityAppShield config = AppShield.getConfig();
    return (config.isEnabled() && config.getModuleSecureCamera().isEnabled());
  }

  /**
   * Stops app shield services in the library.
   */
  public static void stopProtection() {
    Controller.stop();
  }

  private void startChecks(Activity activity) {

    // If the started flag is already set, nothing is started, so this instance never fires
    // onReady.
    if (!AppShield.isStarted()) {
      ShieldStartListener callback = new ShieldStartListener(this, activity);
      Dispatcher dispatcher = Controller.getInstance();
      // The listener sets the started flag and then runs the security check, so onReady can come
      // only after that check.
      dispatcher.startProtection(callback, true, true);
    }

  }

  private void stopChecks() {

    ShieldStopListener listener = new ShieldStopListener(this);

    try {
      Dispatcher dispatcher = Controller.getInstance();
      dispatcher.stopProtection(listener);
    } catch (Exception e) {
      AppLogger.logError(e.getMessage());
    }

    // Cleared even when the stop call throws, so the next start goes through the library start
    // again.
    AppShield.setStarted(false);
  }

  /**
   * Exits the app and clears the page stack depending on the API version
   */
  final void exitApp(Activity activity) {
    // finishAndRemoveTask needs API 21; older devices only finish this activity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activity.finishAndRemoveTask();
    }else {
      activity.finish();
    }
  }

  /**
   * Determines whether the app is running on an insecure device
   */
  final void runSecurityCheck(Activity activity) {

    SecurityProtocolChecker callback = new SecurityProtocolChecker(this, activity);

    try {
      Dispatcher dispatcher = Controller.getInstance();
      dispatcher.getStatus(callback);
    } catch (Exception e) {
      AppLogger.logError(e.getMessage());
    }

  }

  void applyEnabledModules(Activity activity) {

    // Unlike the isSecure...Enabled methods, this checks each module's own flag and not
    // config.isEnabled().
    if (AppShield.getConfig().getModulePortAuthority().isEnabled()) {
      blockPorts(activity);
    }

    if (AppShield.getConfig().getModuleSecureCamera().isEnabled()) {
      applyCameraRestriction(activity);
    }

  }

  /**
   * Blocks ports on the device depending on configuration
   */
  private void blockPorts(Activity activity) {

    MobileConfigSecurityAppShieldPortAuthority portAuthorityConfig = AppShield.getConfig()
        .getModulePortAuthority();
    SettingState bluetoothPort = portAuthorityConfig.getBluetoothSettingState();
    SettingState wifiPort = portAuthorityConfig.getWiFiSettingState();

    PortBlockListener callback = new PortBlockListener(this, activity);

    try {
      Dispatcher dispatcher = Controller.getInstance();

      // Only BlockPort triggers a request. Wi-Fi is requested before Bluetooth on a shared
      // listener, and if the first request throws, the second is skipped.
      if (wifiPort == SettingState.BlockPort) {
        dispatcher.keepWifiOff(callback, true);
      }

      if (bluetoothPort == SettingState.BlockPort) {
        dispatcher.keepBluetoothOff(callback, true);
      }

    } catch (Exception e) {
      AppLogger.logError(e.getMessage());
    }

  }

  /**
   * Starts the secure camera listener; a reported problem shows the protocol error.
   *
   * @param activity activity used for the error dialog
   */
  private void applyCameraRestriction(Activity activity) {

    CameraAccessListener callback = new CameraAccessListener(this, activity);

    try {
      Dispatcher dispatcher = Controller.getInstance();
      dispatcher.startCameraProtection(callback, false, false);
    } catch (Exception e) {
      AppLogger.logError(e.getMessage());
    }

  }

  /**
   * Shows a confirmation dialog warning the user that current platform is insecure
   */
  void showProtocolWarning(Activity activity, String msg) {
    // Continue applies the modules and fires onReady; Exit closes the app.
    DialogHelper.showAlertWithTwoButtons(activity, null, msg,
        StringResource.Misc_Continue.getResourceValue(),
        new ContinueClickListener(this, activity),
        StringResource.Misc_Exit.getResourceValue(),
        new ExitClickListener(this, activity)
    );

  }

  void showProtocolError(Activity activity) {
    // Its only listener exits the app when the dialog is confirmed.
    DialogHelper.showConfirmationWithListener(activity,
        StringResource.Security_AppShield_SecurityProtocolError.getResourceValue(),
        new ProtocolErrorExitListener(this, activity));
  }
}
