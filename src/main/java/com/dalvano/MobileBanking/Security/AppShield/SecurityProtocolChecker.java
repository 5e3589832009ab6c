/*
 * Turns the library's device status snapshot into a start-up decision, driven by the AppShield
 * configuration. Nine conditions are checked: root, developer settings, ADB, WiFi, Bluetooth, GPS,
 * NFC, non-system keyboard and hardware keyboard. For each one, an Ignore setting skips it. A
 * match under DisallowAccess shows the protocol error and stops. Any other setting adds a line to
 * a warning. With no lines, the enabled modules are applied and the ready callback fires;
 * otherwise a warning dialog lets the user continue or exit.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;

import app.camera.ResultCallback;
import app.camera.StatusCode;
import app.camera.StatusSnapshot;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AppShield;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSecuritySettings.SettingState;
import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Class SecurityProtocolChecker.
 */
class SecurityProtocolChecker implements ResultCallback {

  final AppShieldCommander commander;
  final Activity activity;

  SecurityProtocolChecker(AppShieldCommander commander, Activity activity) {
    this.commander = commander;
    this.activity = activity;
  }

  /**
   * Runs after runSecurityCheck asks the library for status; the checks run in a fixed order, so
   * the first DisallowAccess match wins and later conditions are not examined.
   */
  @Override
  public void onResult(StatusSnapshot statusSnapshot) {

    // Collects one localized line per tolerated condition; its length decides between showing the
    // warning dialog and proceeding.
    StringBuilder messageBuilder = new StringBuilder();
    SettingState rootedState = AppShield.getConfig().getRootedSettingState();

    if (rootedState != SettingState.Ignore) {
      // A missing status entry is treated like no finding, so this check is skipped.
      StatusCode rooted = statusSnapshot.getStatus("rooted");

      // Only the exact code in the condition counts as a finding; any other code for this key is
      // ignored.
      if (rooted != null && rooted.code == 0x50006) {

        // Any state other than Ignore and DisallowAccess falls into the warning branch.
        if (rootedState == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          // Returning here skips every later check and never calls onReady, so start-up halts at
          // the error dialog.
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_Rooted.getResourceValue());
          messageBuilder.append("\n");
        }

      }
    }

    SettingState devState = AppShield.getConfig().getDeveloperSettingState();

    if (devState != SettingState.Ignore) {
      StatusCode developer = statusSnapshot.getStatus("DEVELOPER");

      // Like the rooted check, this compares against the same code. The WiFi, Bluetooth, GPS and
      // NFC checks below compare against a different one, and the non-system keyboard check
      // against a third.
      if (developer != null && developer.code == 0x50006) {

        if (devState == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_Developer.getResourceValue());
          messageBuilder.append("\n");
        }

      }
    }

    SettingState androidDebugBridgeState = AppShield.getConfig().getADBSettingState();

    if (androidDebugBridgeState != SettingState.Ignore) {
      StatusCode adb = statusSnapshot.getStatus("ADB");

      if (adb != null && adb.code == 0x50006) {

        if (androidDebugBridgeState == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_ADB.getResourceValue());
          messageBuilder.append("\n");
        }

      }

    }

    // Read from the top-level config, not from the port authority module that blockPorts uses.
    SettingState wifiSettingState = AppShield.getConfig().getWiFiSettingState();

    if (wifiSettingState != SettingState.Ignore) {
      StatusCode wifi = statusSnapshot.getStatus("wifi");

      if (wifi != null && wifi.code == 0x50001) {

        if (wifiSettingState == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_WiFi.getResourceValue());
          messageBuilder.append("\n");
        }

      }

    }

    SettingState btSettingState = AppShield.getConfig().getBluetoothSettingState();
    if (btSettingState != SettingState.Ignore) {
      StatusCode bluetooth = statusSnapshot.getStatus("bluetooth");

      if (bluetooth != null && bluetooth.code == 0x50001) {

        if (btSettingState == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_Bluetooth.getResourceValue());
          messageBuilder.append("\n");
        }

      }
    }

    SettingState gpsSettingState = AppShield.getConfig().getGPSSettingState();

    if (gpsSettingState != SettingState.Ignore) {
      StatusCode gps_on = statusSnapshot.getStatus("gps");

      if (gps_on != null && gps_on.code == 0x50001) {

        if (gpsSettingState == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_GPS.getResourceValue());
          messageBuilder.append("\n");
        }

      }
    }

    SettingState nfcSettingState = AppShield.getConfig().getNFCSettingState();

    if (nfcSettingState != SettingState.Ignore) {

      StatusCode nfc = statusSnapshot.getStatus("nfc");

      if (nfc != null && nfc.code == 0x50001) {

        if (nfcSettingState == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_NFC.getResourceValue());
          messageBuilder.append("\n");
        }

      }

    }

    SettingState nonSysKeyboardSettingState = AppShield.getConfig().getNonSystemKeyboardSettingState();

    if (nonSysKeyboardSettingState != SettingState.Ignore) {
      StatusCode nonsysKeyboard = statusSnapshot.getStatus("SYSTEM_KEYBOARD");

      if (nonsysKeyboard != null && nonsysKeyboard.code == 0x50010) {

        if (nonSysKeyboardSettingState == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_NonSystemKeyboard.getResourceValue());
          messageBuilder.append("\n");
        }

      }

    }

    SettingState hardKeyboardSettings = AppShield.getConfig().getHardwareKeyboardSettingState();

    if (hardKeyboardSettings != SettingState.Ignore) {
      StatusCode hardKeyboard = statusSnapshot.getStatus("HARD_KEYBOARD");

      if (hardKeyboard != null && hardKeyboard.code == 0x50006) {

        if (hardKeyboardSettings == SettingState.DisallowAccess) {
          commander.showProtocolError(activity);
          return;
        } else {
          messageBuilder.append(StringResource.Security_AppShield_SecurityProtocol_HardwareKeyboard.getResourceValue());
          messageBuilder.append("\n");
        }

      }

    }

    /* Determine if we need to throw message */
    if (messageBuilder.length() == 0) {
      // No findings: this takes the same path as ContinueClickListener, applying modules and
      // signalling readiness without any dialog.
      commander.applyEnabledModules(activity);
      if (commander.callback != null) {
        commander.callback.onReady();
      }

      return;
    } else {
      // The two inserts at index 0 run in reverse order, so the final text is: warning header,
      // blank line, the findings each ending in a newline, another newline, then the rationale.
      // Example: with root and ADB tolerated, it reads header, blank line, root line, ADB line,
      // blank line, rationale.
      messageBuilder.insert(0, "\n\n");
      messageBuilder.insert(0, StringResource.Security_AppShield_SecurityProtocolWarning.getResourceValue());

      messageBuilder.append("\n");
      messageBuilder.append(StringResource.Security_AppShield_SecurityProtocolWarning_Rationale.getResourceValue());

      // Continue then applies the modules and calls onReady; Exit closes the activity.
      commander.showProtocolWarning(activity, messageBuilder.toString());
    }

  }
}
