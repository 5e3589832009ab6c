/*
 * Runs a background looper thread that guards the camera. It scans installed non-system apps and
 * groups them by uid. On a one-second tick it kills the background processes of grouped apps, only
 * while this app is on top unless strict mode is set, and schedules repeat kills for their
 * services around system restarts. startProtection seeds a session: a random id, a 10-byte stamp
 * and a fresh RSA key published through shared preferences. handler is null until run() creates
 * it, so the start methods and the tick depend on run() having executed first. Apps that pass
 * checkAppTrust exchange signed broadcasts with this one to report status and hand the camera
 * over. Queued messages carry the session id, so work queued before resetState is ignored.
 */
package app.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.util.SparseArray;

import com.jaredrummler.android.processes.AndroidProcesses;

import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

class CameraProtector extends Thread {
    //---------------------------------------------------
	// SYSTEM/DEVICE VARIABLES
    //---------------------------------------------------
    private final Application app;
    private final DevicePolicyManager devicePolicy;
    private final ActivityManager activityManager;
    private final PackageManager packageManager;
    private final ContentResolver contentResolver;
    private final boolean hasCamera;
    private final boolean hasFrontCamera;
    private final String ownPackage;
    /**
     * Main-thread handler taken from EventBus; run() hands it this thread's handler as message
     * 65537, and broadcastCameraStates posts snapshots to it as 65538.
     */
    private final Handler uiHandler = EventBus.getInstance().mainHandler;

    //---------------------------------------------------
	// COLLECTION/DATA STRUCTURE VARIABLES
    //---------------------------------------------------
	private final HashSet<String> exemptPackages;
    /**
     * Filled from SecurityUtils.getRequestedPermissions for this package and passed to the
     * bluetooth, location and wifi helpers.
     */
    private final HashSet<String> safePackages;
    /**
     * Maps a uid to the group of scanned packages sharing it; every lookup of a running process,
     * and so every kill, goes through this map by uid.
     */
    private final SparseArray<StringFlagList> appsByUid = new SparseArray<>();
    /**
     * The same group objects keyed by each member package, used to match running services by
     * package name.
     */
    private final HashMap<String, StringFlagList> appsByPackage = new HashMap<>();
    private final HashSet<String> killedClasses = new HashSet<>();              // Service classes scheduled to be killed.
    private final HashSet<String> killedPackages = new HashSet<>();             // Packages killed in the last pass.
    /**
     * Hashes read from the shaKey.dat asset. ByteBuffer is used because its equals and hashCode
     * compare the remaining bytes, so set lookups match by content rather than by array identity.
     */
    private final HashSet<ByteBuffer> trustedSignatures = new HashSet<>();
    /**
     * Packages for which checkAppTrust returned 196616; when non-empty, the signed message
     * exchange is used at start.
     */
    private final HashSet<String> trustedPackages = new HashSet<>();
    private final MessageReceiver messageReceiver = new MessageReceiver();
    private final IntentFilter messageFilter = new IntentFilter("com.ellelix.trusted.message");
    /**
     * Verifier and last reported status per sending package; an entry is rebuilt when that
     * sender's stamp changes.
     */
    private final HashMap<String, IntentVerifier> senderStates = new HashMap<>();
    /**
     * Packages for which checkAppTrust returned 196615; they are handed to the logger at shutdown.
     */
    private final HashSet<String> unsignedPackages = new HashSet<>();

    //---------------------------------------------------
    // SERVICE CONTROL/MANAGEMENT
    //---------------------------------------------------
    Handler handler = null;
    /**
     * Embedded in the stamp, and used to skip this process in the legacy kill pass.
     */
    private final int myPid = Process.myPid();

    private boolean running = false;                        // True while protection is running
    private boolean cameraProtected;                        // True while camera protection is running
    private boolean cameraEnabled;                          // True when the device policy allows the camera
    private boolean strictMode;                             // Kill background camera apps even while not on top
    private boolean monitorTrusted;                         // Also monitor trusted apps
    /**
     * Set true at start, so the first tick calls reacquireCamera only if the app has already left
     * the foreground.
     */
    private boolean selfOnTop = false;

    /**
     * Each state has a prev copy; detectStateChange XORs each pair to see whether anything changed
     * since the last refresh.
     */
    private int nfcState, prevNfcState;
    private int gpsState, prevGpsState;
    private int adbState, prevAdbState;
    private int bluetoothState, prevBluetoothState;
    private int developerState, prevDeveloperState;
    private int mobileDataState, prevMobileDataState;
    private int wifiState, prevWifiState;
    private int systemKeyboardState, prevSystemKeyboardState;
    private int hardKeyboardState, prevHardKeyboardState;
    private int accessibilityState, prevAccessibilityState;

    /**
     * Ranges from 1 to 1048575 while a session runs; resetState sets it to 0, which newSessionId
     * never returns.
     */
    int sessionId;                                           // All messages will use this session ID.
    /**
     * resetState does not reset it, so the count continues across sessions.
     */
    private int sequenceNumber;                              // Counts the signed messages sent.
    /**
     * Ten bytes from buildStamp, sent with every signed message and inside the published key
     * string; a peer reloads this app's key when it sees a different stamp.
     */
    private byte[] stamp;
    /**
     * System.nanoTime at start; incoming messages carrying an earlier time are dropped.
     */
    private long startNanos;

    /**
     * Null until publishPublicKey runs; before that, buildSignedMessage falls back to an unsigned
     * intent.
     */
    private PrivateKey signingKey = null;                    // Signs outgoing messages
    private final BluetoothStatus bluetoothControl;
    private final LocationStatus locationControl;
    private final NfcChecker nfcControl;
    private final MobileDataChecker mobileDataControl;
    private final KeyboardInputChecker keyboardControl;
    private final AccessibilityChecker accessibilityControl;
    private WifiAccess wifiControl;

    //---------------------------------------------------
	// CAMERA PROTECTION               
    //---------------------------------------------------
    private CameraController cameraControl;
    /**
     * Set when startCameraProtection receives 0 for noAutoArg; while set, onTick does not drop the
     * camera when the app leaves the foreground.
     */
    private boolean noAutoHold;                 // Keep holding the camera while not on top
    private boolean transferAllowed;            // Allow handing the camera to another trusted app
    boolean cameraHeld = false;                 // True while this app holds the camera.
    private boolean cameraPending = false;      // Camera hand-over in progress.
    Runnable pendingAction = null;              // Runs once the camera has been acquired.
    private boolean yielding = false;           // True while the camera is yielded to the app
    /**
     * States are refreshed when this is a multiple of three; refreshCameraState zeroes it to force
     * a refresh on the next tick.
     */
    private int tickCount = 0;                  // Counts how many health check's have been completed.

    //---------------------------------------------------
	// RADIO MANAGEMENT
    //---------------------------------------------------
    private int disabledRadios = 0;     // Bit flags of radios kept disabled: 1 wifi, 2 bluetooth

    /**
     * Created in startProtection and set to null by resetState, so the counting calls depend on a
     * session being active.
     */
    private StatusTracker logger = null;   // Counts protection events.

	//---------------------------------------------------
	// CONSTRUCTOR
    //---------------------------------------------------
    CameraProtector(Application app) {
        this.app = app;
        // Fetched only on API 14 and later; isCameraAllowed treats a null manager as the camera
        // being allowed.
        this.devicePolicy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE) : null;
        this.activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        this.packageManager = app.getPackageManager();
        this.hasFrontCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        // A device with only a front camera still counts as having a camera.
        this.hasCamera = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA) | hasFrontCamera;
        this.ownPackage = app.getPackageName();
        this.safePackages = SecurityUtils.getRequestedPermissions(packageManager, ownPackage);
        this.exemptPackages = new HashSet<>();

        this.contentResolver = app.getContentResolver();
        this.accessibilityControl = new AccessibilityChecker(app, packageManager);
        this.keyboardControl = new KeyboardInputChecker(app, contentResolver, packageManager);
        this.bluetoothControl = new BluetoothStatus(app, safePackages);
        this.locationControl = new LocationStatus(app, packageManager, safePackages);
        this.nfcControl = new NfcChecker(app, packageManager);
        this.mobileDataControl = new MobileDataChecker(app);
        this.cameraControl = new CameraController(app);
     }


	//---------------------------------------------------
	// RADIO/DEVICE CONTROLS
    //---------------------------------------------------
    private void disableRadios() {
        // Radios are forced off only while this app is on top, or at any time in strict mode.
        if (!selfOnTop && !strictMode) return;

        // Collects the enabled-state bits of the radios marked in disabledRadios; an unmarked
        // radio adds nothing here, so it is never switched off by this method.
        int enabled = 0;

        if ((disabledRadios & 1) == 1) {
            enabled |= wifiControl.getWifiEnabledState();
        }

        if ((disabledRadios & 2) == 2) {
            enabled |= bluetoothControl.getState();
        }

        // A failure to switch a radio off is ignored and not counted; onTick calls this every
        // second, so it is retried on the next tick.
        if ((enabled & 1) == 1) {
            try {
                wifiControl.setWifiEnabled(false);
                logger.countProtection("wifi");
            } catch (Exception e) {
            }
        }

        if ((enabled & 2) == 2) {
            try {
                bluetoothControl.setEnabled(false);
                logger.countProtection("bluetooth");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Layout is two fixed bytes followed by sessionId and then myPid, each as four big-endian
     * bytes; for example, sessionId 0x00012345 fills bytes 2 to 5 with 00 01 23 45.
     */
    private void buildStamp() {
        byte[] buffer = new byte[10];

        buffer[0] = 0x00;
        buffer[1] = 0x01;

        buffer[2] = (byte) (sessionId >>> 24);
        buffer[3] = (byte) (sessionId >>> 16);
        buffer[4] = (byte) (sessionId >>> 8);
        buffer[5] = (byte) (sessionId);

        buffer[6] = (byte) (myPid >>> 24);
        buffer[7] = (byte) (myPid >>> 16);
        buffer[8] = (byte) (myPid >>> 8);
        buffer[9] = (byte) (myPid);

        stamp = buffer;
    }

    /**
     * Only senders holding the shared permission string reach this receiver. Passing handler makes
     * onReceive run on this thread's looper, in turn with the ticks.
     */
    @SuppressLint("InlinedApi")
    private void registerMessageReceiver() {
        app.getApplicationContext().registerReceiver(messageReceiver, messageFilter, "com.ellelix.trusted", handler);
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when nothing is registered, which is the
     * case whenever no trusted packages were found, so the error is ignored.
     */
    private void unregisterMessageReceiver() {
        try {
            app.getApplicationContext().unregisterReceiver(messageReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Each line of the asset is parsed as hex into one set entry. If the asset cannot be read,
     * run() ignores the exception and the set stays empty. No package can then reach 196616, this
     * app included unless it is flagged as a system app.
     */
    private void loadTrustedSignatures() throws IOException {
        AssetManager assets = app.getAssets();
        InputStream assetStream = assets.open("shaKey.dat");
        InputStreamReader streamReader = new InputStreamReader(assetStream);
        BufferedReader reader = new BufferedReader(streamReader);
        String line;

        while ((line = reader.readLine()) != null) {
            byte[] data = SecurityUtils.hexToBytes(line);

            trustedSignatures.add(ByteBuffer.wrap(data));
        }

        reader.close();
        streamReader.close();
        assetStream.close();
    }

    /**
     * Fills trustedPackages, unsignedPackages, appsByUid and appsByPackage from the non-system
     * apps. This app's own entry must get 196616 from checkAppTrust; otherwise the
     * IllegalAccessException aborts startProtection, which resets all state.
     */
    @SuppressLint("PackageManagerGetSignatures")
    private void scanInstalledApps() throws NameNotFoundException, IllegalAccessException {
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo appinfo : applications) {
            // Both plain system apps and updated system apps are skipped, so they are never
            // grouped or killed.
            if ((appinfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | appinfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
                continue;

            if (ownPackage.equals(appinfo.packageName)) {
                PackageInfo myAppInfo = packageManager.getPackageInfo(appinfo.packageName, PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
                int checkTrust = checkAppTrust(appinfo, myAppInfo);

                if (checkTrust != 196616) {
                    throw new IllegalAccessException("APP UNTRUSTED");
                }

                Log.w("info", "not killing myself " + appinfo.packageName);
                continue;
            }

            PackageInfo packageInfo;

            // A package that disappears between listing and lookup is skipped.
            try {
                packageInfo = packageManager.getPackageInfo(appinfo.packageName, PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            } catch (Exception e) {
                continue;
            }

            int checkTrust = checkAppTrust(appinfo, packageInfo);

            // Trusted apps are grouped, and so watched and killed, only when monitorTrusted is
            // set. A result of 196615 marks a package that requests the shared permission but
            // failed one of the later signature steps.
            if (checkTrust == 196616) {
                trustedPackages.add(appinfo.packageName);
                Log.w("info", "looks like " + appinfo.packageName + " is Acme trusted");
                if (!monitorTrusted) continue;
            } else {
                if (checkTrust == 196615) {
                    unsignedPackages.add(appinfo.packageName);
                }
            }

            // Skip packages in the exclude list
            if (exemptPackages.contains(appinfo.packageName)) continue;

            // Records whether the manifest requests android.permission.CAMERA; the flag is passed
            // to the StringFlagList built below.
            boolean cameraPermission = false;
            String[] permissions = packageInfo.requestedPermissions;

            if (permissions != null) {
                for (String permission : permissions) {

                    if (permission.equals(Manifest.permission.CAMERA)) {
                        cameraPermission = true;
                        break;
                    }
                }
            }

            // Packages sharing a uid are chained: the new list is built from the previous one for
            // that uid and replaces it. Every package in the result is then re-pointed to that
            // same list in appsByPackage.
            StringFlagList psFound = appsByUid.get(appinfo.uid);
            StringFlagList stringFlagList;

            if (psFound != null) {
                stringFlagList = new StringFlagList(cameraPermission, appinfo.packageName, psFound);
            } else {
                stringFlagList = new StringFlagList(cameraPermission, appinfo.packageName);
            }

            appsByUid.put(appinfo.uid, stringFlagList);

            for (String pkg : stringFlagList.entries) {
                appsByPackage.put(pkg, stringFlagList);
            }
        }
    }

    /**
     * Masking with 0xFFFFF keeps the low 20 bits, giving 0 to 1048575. The loop rejects 0, the
     * value resetState uses for no session, so results run from 1 to 1048575.
     */
    private static int newSessionId() {
        int num;
        do { 
            num = (int) Math.floor(Math.random() * 0xFFFFFFF) & 0xFFFFF;
        } while (num <= 0);
        
		return num;
    }

    /**
     * Makes a fresh 2048-bit RSA pair per session and keeps the private half for
     * buildSignedMessage. It stores stampHex:package:publicKeyHex under the key public in the
     * shared signature preferences, which peers read in handleMessage through
     * createPackageContext. buildStamp must run first, because the stamp is part of the string.
     */
    @SuppressLint("TrulyRandom")
    private void publishPublicKey() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");

        generator.initialize(2048);

        KeyPair pair = generator.generateKeyPair();
        PrivateKey privKey = pair.getPrivate();
        PublicKey pubKey = pair.getPublic();

        signingKey = privKey;

        String encodedKey = SecurityUtils.bytesToHex(stamp) + ":" + ownPackage + ":" + SecurityUtils.bytesToHex(pubKey.getEncoded());

        // MODE_MULTI_PROCESS is only added from Honeycomb on, where it makes other processes
        // reread the file rather than use a cached copy.
        int mode = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? Context.MODE_PRIVATE | Context.MODE_WORLD_READABLE : Context.MODE_WORLD_READABLE | Context.MODE_MULTI_PROCESS;
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences("com.ellelix.trusted.signature", mode);
        SharedPreferences.Editor edit = prefs.edit();

        edit.putString("public", encodedKey);
        // commit writes synchronously, so the key is stored before the first signed broadcast goes
        // out.
        edit.commit();
    }

    /**
     * The payload has the form running:<cameraProtected>:<cameraHeld>, for example
     * running:true:false. Peers store it as a CameraStatus on their entry for this sender.
     */
    private void broadcastStatus() {
        String payload = "running:" + (cameraProtected ? "true" : "false") + ":" + (cameraHeld ? "true" : "false");
        Intent intent = buildSignedMessage(payload, 0x40001);

        app.sendBroadcast(intent, "com.ellelix.trusted");
    }

    /**
     * Returns the object to its not-running state without touching cameraControl. Setting
     * sessionId to 0 turns every queued message and runnable carrying the old id into a no-op,
     * because the session-checking methods compare against it.
     */
    private void resetState() {
        unregisterMessageReceiver();
        exemptPackages.clear();
        unsignedPackages.clear();
        senderStates.clear();
        trustedPackages.clear();
        selfOnTop = false;
        sessionId = 0;
        running = false;
        appsByUid.clear();
        appsByPackage.clear();
        killedClasses.clear();
        killedPackages.clear();
        signingKey = null;
        stamp = null;
        cameraHeld = false;
        cameraPending = false;
        pendingAction = null;
        cameraEnabled = false;
        tickCount = 0;
        disabledRadios = 0;
        yielding = false;
        logger = null;
        cameraProtected = false;
        strictMode = false;
        monitorTrusted = false;

        // Drops the cached input-method and accessibility package lists so the next session
        // rebuilds them.
        keyboardControl.clearInputMethodCache();
        accessibilityControl.clearCache();
    }

    /**
     * Passing null to getCameraDisabled asks about all admins together; with no policy manager
     * (before API 14) the camera counts as allowed.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private boolean isCameraAllowed() {
        if (devicePolicy == null)
            return true;

        return !devicePolicy.getCameraDisabled(null);
    }

    /**
     * Returns true when the camera could not be obtained, and also when cameraEnabled is false;
     * false means cameraControl now has the camera open. After a first failure it kills every
     * running grouped app whose enabled flag is set and tries once more. If that also fails, it
     * logs the foreground apps found by the find methods.
     */
    private boolean tryFreeCamera() {
        if (!cameraEnabled) {
            return true;
        }

        boolean status = !isCameraAvailable();

        if (status) {
            // API 20 and lower list processes through ActivityManager; newer versions use the
            // AndroidProcesses helper.
            if (Build.VERSION.SDK_INT <= 20) {
                killCameraAppsLegacy();
            } else {
                killCameraAppsModern();
            }

            status = !isCameraAvailable();
        }

        if (status) {
            Log.w("info", "failed get cam items:");
            String[] names;

            if (Build.VERSION.SDK_INT <= 20) {
                names = findCameraAppsLegacy();
            } else {
                names = findCameraAppsModern();
            }

            for (String name : names) {
                Log.w("info", name);
            }

            Log.w("info", "--------------");
        }

        return status;
    }

    /**
     * Lists packages of enabled groups whose processes are foreground, visible or perceptible. A
     * process matches a package when its name starts with the package's process name, which also
     * covers sub-processes named with a suffix such as :remote.
     */
    @SuppressWarnings("deprecation")
    final String[] findCameraAppsLegacy() {
        ArrayList<String> checkedPackages = new ArrayList<String>();

        for (RunningAppProcessInfo pi : activityManager.getRunningAppProcesses()) {
            if (pi.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && pi.importance != RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE
                    && pi.importance != RunningAppProcessInfo.IMPORTANCE_VISIBLE
            ) continue;

            StringFlagList psa = appsByUid.get(pi.uid);

            if (psa == null || !psa.enabled) continue;

            for (String pname : psa.entries) {
                try {
                    PackageInfo pinfo = packageManager.getPackageInfo(pname, 0);

                    if (pi.processName.startsWith(pinfo.applicationInfo.processName)) checkedPackages.add(pname);
                } catch (Exception e) {
                    Log.w("info", e.toString());
                }
            }
        }

        return checkedPackages.toArray(new String[checkedPackages.size()]);
    }

    /**
     * Same selection as findCameraAppsLegacy, but only processes flagged foreground qualify, and
     * the match uses the process's package name.
     */
    final String[] findCameraAppsModern() {
        ArrayList<String> checkedPackages = new ArrayList<String>();

        for (AndroidAppProcess pi : AndroidProcesses.getRunningAppProcesses()) {

            if (!pi.foreground) continue;
            StringFlagList psa = appsByUid.get(pi.uid);

            if (psa == null || !psa.enabled) continue;

            for (String pname : psa.entries) {
                try {
                    PackageInfo pinfo = packageManager.getPackageInfo(pname, 0);

                    if (pi.getPackageName().startsWith(pinfo.applicationInfo.processName))
                        checkedPackages.add(pname);
                } catch (Exception e) {
                    Log.w("info", e.toString());
                }
            }
        }

        return checkedPackages.toArray(new String[checkedPackages.size()]);
    }

    /**
     * Kills every package of every enabled group that has a running process, whatever its
     * importance. killBackgroundProcesses leaves foreground apps alive, so tryFreeCamera has to
     * check availability again afterwards.
     */
    @SuppressWarnings("deprecation")
    private void killCameraAppsLegacy() {
        for (RunningAppProcessInfo pi : activityManager.getRunningAppProcesses()) {
            StringFlagList psa = appsByUid.get(pi.uid);

            if (psa == null || !psa.enabled) continue;

            for (String pname : psa.entries) {
                try {
                    activityManager.killBackgroundProcesses(pname);
                    // Because the loop runs per process, a package in a shared uid group is killed
                    // and counted once for each running process of that uid.
                    logger.countPermission(pname);
                } catch (Exception e) {
                    Log.w("info", e.toString());
                }
            }
        }
    }

    /**
     * Same as killCameraAppsLegacy, with the process list taken from AndroidProcesses.
     */
    private void killCameraAppsModern() {
        for (AndroidAppProcess pi : AndroidProcesses.getRunningAppProcesses()) {
            StringFlagList psa = appsByUid.get(pi.uid);

            if (psa == null || !psa.enabled) continue;
            for (String pname : psa.entries) {
                try {
                    activityManager.killBackgroundProcesses(pname);
                    logger.countPermission(pname);
                } catch (Exception e) {
                    Log.w("info", e.toString());
                }
            }
        }
    }

    /**
     * Drops any camera this object holds and opens it again. The open is attempted only when the
     * release reports success, so a false from releaseCamera also counts as unavailable.
     */
    private boolean isCameraAvailable() {
        boolean result = cameraControl.releaseCamera();

        if (result) {
            result = cameraControl.open();
        }

        return result;
    }

    /**
     * Clears held, pending and deferred-action state together with the hardware, under the same
     * lock that the open paths take.
     */
    private void releaseCamera() {
        synchronized (this) {
            cameraHeld = false;
            cameraPending = false;
            pendingAction = null;

            cameraControl.releaseCamera();
            cameraControl.reset();
        }
    }

    /**
     * Body of the worker thread. It prepares the looper, loads the trusted hashes, then creates
     * the wifi helper and the handler on this thread. It sends the handler to the main thread as
     * message 65537 and loops until the looper quits.
     */
    @Override
    public void run() {
        Looper.prepare();

        try {
            loadTrustedSignatures();
        } catch (Exception e) {
        }

        wifiControl = new WifiAccess(app, safePackages);
        handler = new CameraMessageHandler(this);
        uiHandler.sendMessage(uiHandler.obtainMessage(65537, handler));
        Looper.loop();
    }

    /**
     * Resets only the camera-protection fields; the session, the tick and radio control keep
     * running.
     */
    final void clearCameraFlags() {
        cameraProtected = false;
        cameraPending = false;
        cameraEnabled = false;
        noAutoHold = false;
        transferAllowed = false;
        cameraHeld = false;

        cameraControl.reset();

        pendingAction = null;
    }

    /**
     * Posts the last refreshed values, not fresh readings, to the main handler as a
     * StatusSnapshot; onTick calls this only after detectStateChange reports a difference.
     */
    private void broadcastCameraStates() {
        HashMap<String, StatusCode> states = new HashMap<String, StatusCode>();

        states.put("wifi", new StatusCode(wifiState));
        states.put("ADB", new StatusCode(adbState));
        states.put("DEVELOPER", new StatusCode(developerState));
        states.put("ACCESSIBILITY", new StatusCode(accessibilityState));
        states.put("SYSTEM_KEYBOARD", new StatusCode(systemKeyboardState));
        states.put("HARD_KEYBOARD", new StatusCode(hardKeyboardState));
        states.put("bluetooth", new StatusCode(bluetoothState));
        states.put("gps", new StatusCode(gpsState));
        states.put("nfc", new StatusCode(nfcState));
        states.put("mobile_data", new StatusCode(mobileDataState));

        StatusSnapshot osc = new StatusSnapshot(states);

        uiHandler.sendMessage(uiHandler.obtainMessage(65538, osc));
    }

    /**
     * Reads every monitored setting into the current-state fields. A radio kept disabled is
     * reported as 327682, the same value used when developer options or ADB report false.
     */
    private void refreshStates() {
        systemKeyboardState = keyboardControl.getInputMethodStatus();
        hardKeyboardState = keyboardControl.getKeyboardStatus();
        accessibilityState = accessibilityControl.getStatus();
        wifiState = (disabledRadios & 1) == 1 ? 327682 : wifiControl.getWifiAccessState();
        gpsState = locationControl.getStatus();
        developerState = SecurityUtils.isDevelopmentEnabled(contentResolver) ? 327681 : 327682;
        adbState = SecurityUtils.isAdbEnabled(contentResolver) ? 327681 : 327682;
        bluetoothState = (disabledRadios & 2) == 2 ? 327682 : bluetoothControl.getStatusCode();
        nfcState = nfcControl.getNfcStatus();
        mobileDataState = mobileDataControl.getMobileDataStatus();
    }

    /**
     * XORs each state with its previous value and then copies it over, so a change is reported
     * once. For example, wifi going from 327681 to 327682 gives a non-zero XOR and true, and a
     * second call with the same values gives false. refreshStates must run first.
     */
    private boolean detectStateChange() {
        int status = 0;

        status |= systemKeyboardState ^ prevSystemKeyboardState;
        prevSystemKeyboardState = systemKeyboardState;
        status |= wifiState ^ prevWifiState;
        prevWifiState = wifiState;
        status |= accessibilityState ^ prevAccessibilityState;
        prevAccessibilityState = accessibilityState;
        status |= gpsState ^ prevGpsState;
        prevGpsState = gpsState;
        status |= developerState ^ prevDeveloperState;
        prevDeveloperState = developerState;
        status |= adbState ^ prevAdbState;
        prevAdbState = adbState;
        status |= hardKeyboardState ^ prevHardKeyboardState;
        prevHardKeyboardState = hardKeyboardState;
        status |= bluetoothState ^ prevBluetoothState;
        prevBluetoothState = bluetoothState;
        status |= nfcState ^ prevNfcState;
        prevNfcState = nfcState;
        status |= mobileDataState ^ prevMobileDataState;
        prevMobileDataState = mobileDataState;

        return status != 0;
    }

    /**
     * One kill pass for API 20 and lower. It reads the top task to decide selfOnTop, counts
     * visible grouped apps without killing them, and kills the other grouped apps when this app is
     * on top or strict mode is on. It then schedules repeat kills for grouped services that the
     * system is about to restart.
     */
    @SuppressWarnings("deprecation")
    private void checkTopAppLegacy(int session) {        
		if (session != sessionId)
            return;

        String topPackage = activityManager.getRunningTasks(1).get(0).baseActivity.getPackageName();

        boolean checkTop = topPackage.equals(ownPackage);

        // reacquireCamera fires only on the transition from on top to not on top, not on every
        // tick spent in the background.
        if (!checkTop && selfOnTop) {
            reacquireCamera();
        }

        this.selfOnTop = checkTop;

        ArrayList<String> killUids = new ArrayList<String>();

        for (RunningAppProcessInfo pi : activityManager.getRunningAppProcesses()) {
            // This process is never killed; it is only checked to log when another app is shown on
            // top of it.
            if (pi.pid == myPid) {
                if (pi.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                    Log.w("spy", topPackage + " is on top of me");

                continue;
            }

            StringFlagList psa = appsByUid.get(pi.uid);

            if (psa == null)
                continue;

            // Grouped apps that are foreground, visible or perceptible are counted with
            // countFeature and left running, whatever strictMode says, and whether or not their
            // group's enabled flag is set.
            if (pi.importance == RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE
                    || pi.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || pi.importance == RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                for (String pn1 : psa.entries)
                    logger.countFeature(pn1);

                continue;
            }

            // Background grouped apps are killed only while this app is on top, unless strict mode
            // is set.
            if (!checkTop && !strictMode)
                continue;

            // A snapshot of killedClasses lets the loop below remove entries without changing the
            // set it iterates.
            String[] classes = killedClasses.toArray(new String[killedClasses.size()]);

            for (String pname : psa.entries) {
                try {
                    activityManager.killBackgroundProcesses(pname);
                    killUids.add(pname);

                    // Killing a package clears its class entries, so its services can be scheduled
                    // again if they restart later.
                    for (String cname : classes)
                        if (cname.startsWith(pname))
                            killedClasses.remove(cname);

                    // countPermission fires only for packages not killed in the previous pass, so
                    // a package killed on every tick is counted once per unbroken run of kills.
                    if (!killedPackages.contains(pname))
                        logger.countPermission(pname);
                } catch (Exception e) {
                    Log.w("info", e.toString());
                }
            }
        }

        // killedPackages is replaced with this pass's kills, which is the set the check above
        // compares against on the next tick.
        killedPackages.clear();

        for (String pname : killUids) {
            killedPackages.add(pname);
        }

        // A non-zero restarting time means the system has scheduled the service to restart. Only
        // services of grouped packages whose class is not already scheduled go on.
        for (RunningServiceInfo serviceInfo : activityManager.getRunningServices(999)) {
            if (serviceInfo.restarting == 0) {
                continue;
            }

            String pname = serviceInfo.service.getPackageName();
            String cname = serviceInfo.service.getClassName();

            StringFlagList psa = appsByPackage.get(pname);

            if (psa == null || killedClasses.contains(cname)) {
                continue;
            }

            logger.countCamera(pname);

            String[] args = {pname, cname};

            // Kill the service again around its scheduled restart time
            handler.sendMessageAtTime(handler.obtainMessage(196612, session, 0, args), serviceInfo.restarting - 1);
            handler.sendMessageAtTime(handler.obtainMessage(196612, session, 0, args), serviceInfo.restarting);
            handler.sendMessageAtTime(handler.obtainMessage(196612, session, 0, args), serviceInfo.restarting + 1);
            handler.sendMessageAtTime(handler.obtainMessage(196612, session, 0, args), serviceInfo.restarting + 50);
            // The four messages above fall 1 ms before, at, 1 ms after and 50 ms after the restart
            // time. Recording the class stops later ticks from scheduling it again until a kill of
            // its package removes it.
            killedClasses.add(cname);
            killedPackages.add(pname);
        }
    }

    /**
     * Newer-API version of checkTopAppLegacy. Being on top means having a foreground process with
     * this package name, and only the foreground flag protects a grouped app from the kill. The
     * counting and service scheduling steps are the same.
     */
    private void checkTopAppModern(int session) {
        if (session != sessionId) {
            return;
        }

        boolean checkTop = false;

        for (AndroidAppProcess pi : AndroidProcesses.getRunningAppProcesses()) {
            if (pi.foreground && pi.getPackageName().equals(ownPackage)) {
                checkTop = true;
                break;
            }
        }

        if (!checkTop && selfOnTop) {
            reacquireCamera();
        }

        this.selfOnTop = checkTop;

        ArrayList<String> killUids = new ArrayList<String>();

        for (AndroidAppProcess pi : AndroidProcesses.getRunningAppProcesses()) {
            StringFlagList psa = appsByUid.get(pi.uid);

            if (psa == null) {
                continue;
            }

            if (pi.foreground) {
                for (String pn1 : psa.entries) {
                    logger.countFeature(pn1);
                }

                continue;
            }

            if (!checkTop && !strictMode) {
                continue;
            }

            String[] classes = killedClasses.toArray(new String[killedClasses.size()]);

            for (String pname : psa.entries) {
                try {
                    activityManager.killBackgroundProcesses(pname);
                    killUids.add(pname);

                    for (String cname : classes)
                        if (cname.startsWith(pname))
                            killedClasses.remove(cname);

                    if (!killedPackages.contains(pname))
                        logger.countPermission(pname);
                } catch (Exception e) {
                    Log.w("info", e.toString());
                }
            }
        }

        killedPackages.clear();

        for (String pname : killUids)
            killedPackages.add(pname);

        for (RunningServiceInfo serviceInfo : activityManager.getRunningServices(999)) {
            if (serviceInfo.restarting == 0) {
                continue;
            }

            String pname = serviceInfo.service.getPackageName();
            String cname = serviceInfo.service.getClassName();
            StringFlagList psa = appsByPackage.get(pname);

            if (psa == null || killedClasses.contains(cname)) {
                continue;
            }

            logger.countCamera(pname);

            String[] args = {pname, cname};

            // Kill the service again around its scheduled restart time
            handler.sendMessageAtTime(handler.obtainMessage(196612, session, 0, args), serviceInfo.restarting - 1);
            handler.sendMessageAtTime(handler.obtainMessage(196612, session, 0, args), serviceInfo.restarting);
            handler.sendMessageAtTime(handler.obtainMessage(196612, session, 0, args), serviceInfo.restarting + 1);
            handler.sendMessageAtTime(handler.obtainMessage(196612, session, 0, args), serviceInfo.restarting + 50);
            killedClasses.add(cname);
            killedPackages.add(pname);
        }
    }

    /**
     * The one-second heartbeat. Each call runs one kill pass and drops the camera when the app has
     * left the foreground, unless noAutoHold is set. It then reapplies disabled radios, refreshes
     * states on every third tick and queues the next tick as message 196611.
     */
    final void onTick(int session) {
        if (!running)
            return;
        if (session != sessionId)
            return;
        if (Build.VERSION.SDK_INT <= 20) {
            checkTopAppLegacy(session);
        } else {
            checkTopAppModern(session);
        }
        // With noAutoHold unset, camera protection ends as soon as the app is not on top: the
        // camera is released and every camera flag cleared.
        if (!selfOnTop && cameraProtected && !noAutoHold) {
            releaseCamera();
            clearCameraFlags();
		}

        disableRadios();

        // Ticks 0, 3, 6 and so on refresh, so states are read about every three seconds.
        if (tickCount % 3 == 0) {
            refreshStates();

            if (detectStateChange())
                broadcastCameraStates();
        }

        tickCount++;
        // The next tick carries sessionId, so once resetState sets it to 0 the queued tick returns
        // at the checks above and the loop stops.
        handler.sendMessageDelayed(handler.obtainMessage(196611, sessionId, 0), 1000);
    }

    /**
     * Takes the camera for the caller. If any peer reported, within the last 3,000,000,000 ns, a
     * status with flagTwo set, the camera is requested by broadcast instead. A 0x40004 message
     * naming this package is sent, the success path is parked in pendingAction, and an
     * UnavailableErrorRunnable is posted 2000 ms later.
     */
    void acquireCamera(ListenerHolder listener) {
        if (!cameraProtected)
            return;

        try {
            boolean remoteControlled = false;
            long age = System.nanoTime() - 3000000000L;

            for (IntentVerifier receiver : senderStates.values()) {
                if ((receiver.status.timestamp >= age) && receiver.status.flagTwo) {
                    remoteControlled = true;
                    break;
                }
            }

            if (remoteControlled) {
                int session = sessionId;
                ErrorCallbackRunnable callback = new ErrorCallbackRunnable(this, session, listener);
                UnavailableErrorRunnable taskCallback = new UnavailableErrorRunnable(this, session, listener);

                handler.postDelayed(taskCallback, 2000);
                broadcast(buildSignedMessage(ownPackage, 0x40004));
                pendingAction = callback;
                return;
            }

            // A failed open reports the apps that may still hold the camera and ends the whole
            // session through resetState, not just camera protection.
            synchronized (this) {
                if (!cameraProtected) {
                    cameraHeld = false;
                } else if (!hasCamera) {
                    throw new Exception("NO CAMERA EXISTS");
                } else if (tryFreeCamera()) {
                    listener.notifyErrorWithPermissions("CAMERA UNAVAILABLE", Build.VERSION.SDK_INT <= 20 ? findCameraAppsLegacy() : findCameraAppsModern());
                    resetState();
                    return;
                } else {
                    cameraHeld = true;
                }
            }

            listener.notifySuccess();
        } catch (Exception e) {
            // Any failure, such as a missing camera, clears the camera flags but leaves the
            // session running.
            clearCameraFlags();
            listener.notifyError(e.getMessage());
        }
    }

    /**
     * Errors from the bluetooth helper are passed on as the callback's error message.
     */
    final void setBluetoothEnabled(CallbackHolder callback, boolean enableDisable) {
        try {
            bluetoothControl.setEnabled(enableDisable);
            callback.notifySuccess();
        } catch (Exception e) {
            callback.notifyError(e.getMessage());
        }
    }

    /**
     * Runs when a peer hands the camera to this app. If the camera is already held, it is
     * reopened, the hand-over counts as done and the parked pendingAction runs. Otherwise
     * tryFreeCamera runs under the lock and message 196618 with the session is queued 1500 ms
     * later.
     */
    void onCameraAcquired(int session) {
        if (!running) {
            return;
        }

        if (session != sessionId) {
            return;
        }

        if (!cameraProtected) {
            return;
        }

        cameraPending = true;

        if (cameraHeld) {
            reacquireCamera();
            cameraPending = false;
        }

        Log.w("info", "and acquire");

        synchronized (this) {
            if (cameraPending && !tryFreeCamera()) {
                cameraHeld = true;
            }
        }

        if (cameraPending) {
            handler.sendMessageDelayed(handler.obtainMessage(196618, session, 0), 1500);
        } else if (pendingAction != null) {
            Runnable task = pendingAction;
            pendingAction = null;
            task.run();
        }
    }

    /**
     * Starts camera protection inside a running session. A noAutoArg of 0 sets noAutoHold and a
     * transferArg of 1 allows hand-over to peers. A device-policy ban fails with CAMERA DISABLED.
     * With trusted peers present, the status is broadcast and the rest is left to message 196627,
     * carrying the listener, 1500 ms later; otherwise the camera is opened at once.
     */
    void startCameraProtection(ListenerHolder listener, int noAutoArg, int transferArg) {
        try {
            if (!running) {
                throw new Exception("PROTECTION NOT RUNNING");
            }

            if (!hasCamera) {
                throw new Exception("CAMERA UNAVAILABLE");
            }

            if (cameraProtected) {
                throw new Exception("CAMERA PROTECTION RUNNING");
            }

            noAutoHold = noAutoArg == 0;
            transferAllowed = transferArg == 1;
            cameraEnabled = isCameraAllowed();

            if (!cameraEnabled) {
                throw new Exception("CAMERA DISABLED");
            }

            cameraProtected = true;

            if (!trustedPackages.isEmpty()) {
                broadcastStatus();
                handler.sendMessageDelayed(handler.obtainMessage(196627, listener), 1500);
                return;
            }

            // Same open sequence as acquireCamera: if the camera cannot be obtained, the apps that
            // may hold it are reported and the whole session ends through resetState.
            synchronized (this) {
                if (!cameraProtected) {
                    cameraHeld = false;
                } else if (!hasCamera) {
                    throw new Exception("NO CAMERA EXISTS");
                } else if (tryFreeCamera()) {
                    listener.notifyErrorWithPermissions("CAMERA UNAVAILABLE", Build.VERSION.SDK_INT <= 20 ? findCameraAppsLegacy() : findCameraAppsModern());
                    resetState();
                    return;
                } else {
                    cameraHeld = true;
                }
            }

            listener.notifySuccess();
        } catch (Exception e) {
            // Errors clear only the camera flags, so cameraProtected is false again and a new
            // attempt can be made in the same session.
            clearCameraFlags();
            listener.notifyError(e.getMessage());
        }
    }

    /**
     * Lets the caller use the camera directly. If this app holds it and no hand-over is pending,
     * the camera is released and yielding is set, which blocks reacquireCamera and requestCamera
     * until resumeCamera. Otherwise the callback is parked as pendingAction and, unless a
     * hand-over is pending, the camera is requested with a 0x40004 broadcast.
     */
    void yieldCamera(CallbackHolder callback) {
        if (yielding) {
            callback.notifyError("CAMERA YIELDING");
            return;
        }

        int session = sessionId;

        if (!cameraPending && cameraHeld) {
            synchronized (this) {
                yielding = true;
                cameraControl.releaseCamera();
            }

            callback.notifySuccess();
            return;
        }

        pendingAction = new CaptureCallbackRunnable(this, session, callback);

        if (cameraPending) {
            return;
        }

        broadcast(buildSignedMessage(ownPackage, 0x40004));
    }

    /**
     * Processes a broadcast from another app. The sender must be in trustedPackages. Its public
     * key is reloaded from the sender's shared preferences whenever no verifier exists or the
     * stamp differs from the stored one. After verify, messages stamped before startNanos are
     * dropped. Any exception, including an untrusted sender, is logged and the message ignored.
     */
    private void handleMessage(Intent intent) {
        if (!running) {
            return;
        }

        try {
            String action = intent.getAction();

            if (!action.equals("com.ellelix.trusted.message")) {
                return;
            }

            String sender = intent.getStringExtra("sender");

            // This app's own broadcasts reach this receiver too, since it holds the permission,
            // and are skipped here.
            if (sender.equals(ownPackage)) {
                return;
            }

            if (!trustedPackages.contains(sender))
                throw new IllegalAccessException(sender + " is not a Acme app and sent a Acme msg");

            IntentVerifier senderState = senderStates.get(sender);

            // A different stamp means the sender started a new session with a new key, so the
            // cached verifier cannot be reused.
            if ((senderState == null) || !senderState.stamp.equals(ByteBuffer.wrap(intent.getByteArrayExtra("stamp")))) {
                Context packageContext = app.getApplicationContext().createPackageContext(sender, Context.CONTEXT_IGNORE_SECURITY);
                SharedPreferences prefs = packageContext.getSharedPreferences("com.ellelix.trusted.signature", Context.MODE_WORLD_READABLE | Context.MODE_MULTI_PROCESS);
                String key = prefs.getString("public", null);

                senderState = new IntentVerifier(key);
                senderStates.put(sender, senderState);
            }

            senderState.verify(intent);

            // buildSignedMessage sends the time as hex, hence radix 16.
            long nanoTime = Long.valueOf(intent.getStringExtra("nanoTime"), 16);

            if (nanoTime < startNanos) {
                return;
            }

            Log.w("ok", intent.getStringExtra("data") + " " + intent.getStringExtra("sender"));

            // As handled below, 0x40002 asks for a status broadcast and 0x40003 hands the camera
            // to the package named in data. 0x40001 carries a status string, and 0x40004 asks the
            // holder to give the camera up.
            switch (Integer.valueOf(intent.getStringExtra("type"))) {
                case 0x40002:
                    broadcastStatus();
                    break;
                case 0x40003:
                    if (cameraProtected && intent.getStringExtra("data").equals(ownPackage)) {
                        Log.w("info", "given cam " + intent.getStringExtra("data"));
                        cameraPending = true;
                        onCameraAcquired(sessionId);
                    }
                    break;
                case 0x40001:
                    senderState.status = new CameraStatus(intent.getStringExtra("data"));
                    break;
                case 0x40004:
                    // A request is honoured only while camera protection runs, the camera is held
                    // or pending, and transfer was allowed. The camera is released first, and the
                    // hand-over naming the requester is queued as message 196619 500 ms later.
                    if (cameraProtected && (cameraHeld || cameraPending) && transferAllowed) {
                        releaseCamera();
                        Log.w("info", "transfer to " + intent.getStringExtra("data"));
                        handler.sendMessageDelayed(handler.obtainMessage(196619, buildSignedMessage(intent.getStringExtra("data"), 0x40003)), 500);
                    }
            }
        } catch (Exception e) {
            Log.w("e", "bad msg " + e.toString());
        }
    }

    /**
     * Stops camera protection while the session, tick and radio control keep running.
     */
    private void stopCameraProtection(CallbackHolder callback) {
        if (!cameraProtected) {
            callback.notifyError("CAMERA PROTECTION NOT RUNNING");
            return;
        }

        synchronized (this) {
            releaseCamera();
            clearCameraFlags();
        }

        callback.notifySuccess();
    }

    /**
     * Builds a fresh snapshot from the helpers, unlike broadcastCameraStates, which sends cached
     * values. It adds the rooted check and bluetooth_control and ignores the disabledRadios
     * override. Boolean checks map to 327686 when true and 327687 when false.
     */
    void reportStatus(ResultDispatcher dispatcher) {
        HashMap<String, StatusCode> states = new HashMap<String, StatusCode>();
        states.put("rooted", RootDetector.isRooted(packageManager) ? new StatusCode(327686) : new StatusCode(327687));
        states.put("wifi", new StatusCode(wifiControl.getWifiAccessState()));
        states.put("ADB", SecurityUtils.isAdbEnabled(contentResolver) ? new StatusCode(327686) : new StatusCode(327687));
        states.put("DEVELOPER", SecurityUtils.isDevelopmentEnabled(contentResolver) ? new StatusCode(327686) : new StatusCode(327687));
        states.put("ACCESSIBILITY", new StatusCode(accessibilityControl.getStatus()));
        states.put("SYSTEM_KEYBOARD", new StatusCode(keyboardControl.getInputMethodStatus()));
        states.put("HARD_KEYBOARD", new StatusCode(keyboardControl.getKeyboardStatus()));
        states.put("bluetooth", new StatusCode(bluetoothControl.getStatusCode()));
        states.put("bluetooth_control", bluetoothControl.getFeature());
        states.put("gps", new StatusCode(locationControl.getStatus()));
        states.put("nfc", new StatusCode(nfcControl.getNfcStatus()));
        states.put("mobile_data", new StatusCode(mobileDataControl.getMobileDataStatus()));

        StatusSnapshot osc = new StatusSnapshot(states);

        dispatcher.postResult(osc);
    }

    /**
     * disabledRadios is first masked with disableMode and then ORed with modeFlag. For example,
     * bits 3 with disableMode 1 and modeFlag 0 give 1, and bits 1 with disableMode 3 and modeFlag
     * 2 give 3. For modeFlag 1 or 2 the radio must report 327681 or 327682 and be controllable,
     * else its code is returned as the error. Other modeFlag values skip those checks.
     */
    void setRadioDisabled(CallbackHolder callback, int disableMode, int modeFlag) {
        switch (modeFlag) {
            case 1: {
                int status = wifiControl.getWifiAccessState();

                if ((status != 327681) && (status != 327682)) {
                    callback.notifyError(new StatusCode(status).toString());
                    return;
                }

                if (!wifiControl.canChangeWifi) {
                    callback.notifyError(new StatusCode(327685).toString());
                    return;
                }

                break;
            }

            case 2: {
                int status = bluetoothControl.getStatusCode();

                if ((status != 327681) && (status != 327682)) {
                    callback.notifyError(new StatusCode(status).toString());
                    return;
                }

                if (!bluetoothControl.hasAdminPermission) {
                    callback.notifyError(new StatusCode(327685).toString());
                    return;
                }

                break;
            }
        }

        disabledRadios &= disableMode;
        disabledRadios |= modeFlag;
        // Radios are switched off at once, subject to the on-top or strict-mode rule in
        // disableRadios.
        disableRadios();

        callback.notifySuccess();
    }

    /**
     * Errors from the wifi helper are passed on as the callback's error message.
     */
    private void setWifiEnabled(CallbackHolder callback, boolean enableDisable) {
        try {
            wifiControl.setWifiEnabled(enableDisable);
            callback.notifySuccess();
        } catch (Exception e) {
            callback.notifyError(e.getMessage());
        }
    }

    /**
     * Only receivers holding the shared permission string get the intent.
     */
    void broadcast(Intent data) {
        app.sendBroadcast(data, "com.ellelix.trusted");
    }

    /**
     * Returns 196614 when the package does not request the shared permission. It returns 196615
     * when the meta-data entry is missing, the key of the first signing certificate cannot be
     * read, SignatureVerifier throws, or its result is not in trustedSignatures. It returns 196616
     * only when the bytes from SignatureVerifier, given key, package name and meta-data value, are
     * found in trustedSignatures.
     */
    private int checkAppTrust(ApplicationInfo appinfo, PackageInfo packageInfo) {
        boolean hasPermission = false;
        String[] permissions = packageInfo.requestedPermissions;

        if (permissions == null)
            return 196614;

        for (String permission : permissions) {
            if (permission.equals("com.ellelix.trusted")) {
                hasPermission = true;
                break;
            }
        }

        if (!hasPermission)
            return 196614;

        Object getSigStr = appinfo.metaData == null ? null : appinfo.metaData.get("com.ellelix.trusted");

        if (getSigStr == null) {
            Log.w("sig", "no meta data");
            return 196615;
        }

        byte[] pubKey;
        try {
            pubKey = SecurityUtils.getPublicKeyBytes(packageInfo.signatures[0]);
        } catch (Exception e) {
            Log.w("sig", e.getMessage());
            return 196615;
        }

        try {
            byte[] sha = SignatureVerifier.verifySignature(pubKey, appinfo.packageName, getSigStr.toString());
            ByteBuffer byteBuffer = ByteBuffer.wrap(sha);

            if (trustedSignatures.contains(byteBuffer)) {
                return 196616;
            }

            Log.w("sig", "looks like the sig is fine but we don't have a shamap");
            return 196615;
        } catch (Exception e) {
            Log.w("sig", e.getMessage());
            return 196615;
        }
    }

    /**
     * Signs, in this order, the action string, the type as decimal text, the sender package,
     * System.nanoTime as hex, the sequence number as hex, the stamp and the data. The receiver has
     * to feed the same fields in the same order for the SHA1withRSA signature to match.
     */
    private Intent buildSignedMessage(String data, int messageType) {
        try {
            Intent initIntent = new Intent("com.ellelix.trusted.message");
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(signingKey);
            signer.update("com.ellelix.trusted.message".getBytes());

            String type = Integer.toString(messageType);

            initIntent.putExtra("type", type);
            signer.update(type.getBytes());
            initIntent.putExtra("sender", ownPackage);
            signer.update(ownPackage.getBytes());

            String nanoTime = Long.toHexString(System.nanoTime());
            initIntent.putExtra("nanoTime", nanoTime);
            signer.update(nanoTime.getBytes());

            // Post-increment, so each call uses up one number: the first message carries 0, the
            // next 1, and so on.
            String numSequence = Integer.toHexString(sequenceNumber++);
            initIntent.putExtra("sequenceNumber", numSequence);
            signer.update(numSequence.getBytes());
            initIntent.putExtra("stamp", stamp);
            signer.update(stamp);
            initIntent.putExtra("data", data);
            signer.update(data.getBytes());

            byte[] signature = signer.sign();

            initIntent.putExtra("signature", signature);
            return initIntent;
        } catch (Exception e) {
            // On any failure, for instance while signingKey is still null, an intent with only the
            // action and no extras is returned below.
            Log.w("boo", e.toString());
            e.printStackTrace();
        }

        return new Intent("com.ellelix.trusted.message");
    }

    /**
     * Zeroing tickCount makes the following onTick refresh and compare all states at once. It then
     * starts the status broadcast loop for the session. An exception ends the session through
     * resetState.
     */
    void refreshCameraState(ResultPoster poster) {
        tickCount = 0;

        try {
            long age = System.nanoTime() - 3000000000L;

            for (IntentVerifier item : senderStates.values()) {
                if ((item.status.timestamp >= age) && item.status.flagTwo) {
                    break;
                }
            }

            onTick(sessionId);
            scheduleStatusBroadcast(sessionId);
            poster.postCompletion();
        } catch (Exception e) {
            resetState();
            poster.postMessage(e.getMessage());
        }
    }

    /**
     * Starts a session, in an order that matters. The stamp must exist before the key string is
     * built and published. The scan must fill trustedPackages before it is tested below.
     * refreshStates followed by detectStateChange seeds the previous values, so the first tick
     * reports only real changes. Any failure, including an untrusted own package, resets
     * everything and posts the message.
     */
    void startProtection(ResultPoster poster, int strictArg, int monitorArg) {
        try {
            if (running) {
                throw new Exception("PROTECTION RUNNING");
            }

            strictMode = strictArg == 1;
            monitorTrusted = monitorArg == 1;

            // Packages named by the caller are kept out of the groups, so they are never killed.
            if (poster.names != null)
                exemptPackages.addAll(Arrays.asList(poster.names));

            startNanos = System.nanoTime();
            sessionId = newSessionId();
            logger = new StatusTracker();

            buildStamp();
            publishPublicKey();
            scanInstalledApps();
            refreshStates();
            detectStateChange();

            selfOnTop = true;
            running = true;
            cameraEnabled = isCameraAllowed();

            if (!cameraEnabled)
                Log.w("boo", "camEnabled");

            // With trusted peers present, the receiver is registered and a status broadcast sent.
            // Completion is left to message 196617, carrying the poster, 1500 ms later, so no tick
            // runs here.
            if (!trustedPackages.isEmpty()) {
                registerMessageReceiver();
                broadcastStatus();
                handler.sendMessageDelayed(handler.obtainMessage(196617, poster), 1500L);
                return;
            }

            // Without peers, camera protection starts off, the first tick runs now and the status
            // loop begins.
            cameraProtected = false;
            onTick(sessionId);
            scheduleStatusBroadcast(sessionId);
            poster.postCompletion();
        } catch (Exception e) {
            resetState();
            poster.postMessage(e.getMessage());
            return;
        }
    }

    /**
     * Sends a status broadcast and queues the next one as message 262145 one second later; the
     * loop ends once running is false or the session id changes.
     */
    void scheduleStatusBroadcast(int session) {
        if (running && (sessionId == session)) {
            broadcastStatus();
            handler.sendMessageDelayed(handler.obtainMessage(262145, sessionId, 0), 1000);
        }
    }

    /**
     * Ends the session. If this app holds the camera and trusted peers exist, the first peer with
     * a status under 3 seconds old, running and with flagOne set, gets a 0x40003 hand-over queued
     * 500 ms later. A shutdown:false:false status then goes out. The collected package lists go to
     * the logger, which is posted before resetState drops the reference.
     */
    void shutdownProtection(CallbackDispatcher dispatcher) {
        if (!running) {
            dispatcher.postError("PROTECTION NOT RUNNING");
            return;
        }

        if (!trustedPackages.isEmpty() && cameraHeld) {
            long age = System.nanoTime() - 3000000000L;

            for (IntentVerifier item : senderStates.values()) {
                CameraStatus status = item.status;

                if (status.timestamp >= age && status.running && status.flagOne) {
                    handler.sendMessageDelayed(handler.obtainMessage(196619, buildSignedMessage(item.keyId, 0x40003)), 500);
                    break;
                }
            }

            broadcast(buildSignedMessage("shutdown:false:false", 0x40001));
        }

        logger.addFeatures(accessibilityControl.packageCache);
        logger.addPermissions(keyboardControl.getCachedPackages());
        logger.addPermissions(trustedPackages);
        logger.addPackages(senderStates.values());
        logger.addFeatures(unsignedPackages);

        synchronized (this) {
            releaseCamera();
            clearCameraFlags();
        }

        dispatcher.postResult(logger);
        resetState();
    }

    /**
     * Handles one scheduled service kill, with args holding the package and the class. Entries for
     * the package are removed from killedClasses while iterating a clone, so removal does not
     * disturb the loop. The package goes into killedPackages, so the next pass does not count it
     * again.
     */
    @SuppressWarnings("unchecked")
    void killTrackedApp(String[] args, int session) {
        if (!running || session != sessionId)
            return;

        for (String cname : (HashSet<String>) killedClasses.clone()) {
            if (cname.startsWith(args[0])) {
                killedClasses.remove(cname);
            }
        }

        killedPackages.add(args[0]);
        activityManager.killBackgroundProcesses(args[0]);
    }

    /**
     * Reopens the held camera by releasing and opening it. It does nothing unless camera
     * protection runs, the camera is enabled and held, and it is not yielded.
     */
    void reacquireCamera() {
        if (!cameraProtected || !cameraEnabled) {
            return;
        }

        if (!running || !cameraHeld || yielding) {
            return;
        }

        synchronized (this) {
            cameraControl.releaseCamera();
            cameraControl.open();
        }
    }

    /**
     * Ends a yield. args[0] is the callback and args[1] the camera object the caller used, either
     * a legacy Camera or a CameraDevice. That object is closed through cameraControl, yielding is
     * cleared, and the camera is taken back through tryFreeCamera.
     */
    private void resumeCamera(Object[] args) {
        CallbackHolder callback = (CallbackHolder) args[0];

        if (!running || !cameraProtected || !cameraEnabled) {
            callback.notifyError("CAMERA UNAVAILABLE");
            return;
        }

        if (!yielding) {
            callback.notifyError("CAMERA NOT YIELDING");
            return;
        }

        if (!cameraHeld) {
            callback.notifyError("CAMERA NOT CONTROLLED");
            return;
        }

        synchronized (this) {
            String nameClass;
            nameClass = args[1].getClass().getSimpleName();

            if (nameClass.equals("Camera")) {
                Camera camera = (Camera) args[1];

                cameraControl.releaseLegacyCamera(camera);
            }

            nameClass = args[1].getClass().getSimpleName();

            if (args[1] instanceof CameraDevice) {
                CameraDevice camera = (CameraDevice) args[1];

                cameraControl.closeCameraDevice(camera);
            }

            yielding = false;
            tryFreeCamera();
        }

        callback.notifySuccess();
    }

    /**
     * Opens the camera for a caller; session 0 matches any session. A pending hand-over parks the
     * caller in pendingAction. If the camera is not held, the caller is parked, a 0x40004 request
     * is broadcast and an UnavailableResultRunnable is posted 2000 ms later. When the camera is
     * held, the protective open is dropped and the camera reopened for the caller.
     */
    void requestCamera(int session, CameraResultDispatcher dispatcher) {
        if (!running) {
            dispatcher.onError("PROTECTION NOT RUNNING");
            return;
        }

        if (session != 0 && session != sessionId) {
            return;
        }

        if (!cameraProtected) {
            dispatcher.onError("CAMERA UNAVAILABLE");
            return;
        }

        if (!cameraEnabled) {
            dispatcher.onError("CAMERA DISABLED");
            return;
        }

        if (!hasCamera) {
            dispatcher.onError("NO CAMERA EXISTS");
            return;
        }


        if (yielding) {
            dispatcher.onError("CAMERA YIELDING");
            return;
        }

        // From Lollipop on, the front-camera check uses cameraControl.isFrontFacing when
        // errorMessage is set; before that, errorCode is compared with CAMERA_FACING_FRONT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if ((dispatcher.errorMessage != null) && cameraControl.isFrontFacing() && !hasFrontCamera) {
                dispatcher.onError("CAMERA NO FRONT");
                return;
            }
        } else {
            int errorCode = dispatcher.errorCode;

            if (errorCode != -1 && errorCode == Camera.CameraInfo.CAMERA_FACING_FRONT && !hasFrontCamera) {
                dispatcher.onError("CAMERA NO FRONT");
                return;
            }
        }

        ResultDispatchRunnable callbackTask = new ResultDispatchRunnable(this, dispatcher);
        UnavailableResultRunnable ptTask = new UnavailableResultRunnable(this, session, dispatcher);

        synchronized (this) {
            if (cameraPending) {
                pendingAction = callbackTask;
                Log.w("info", "wtf2");
                return;
            }

            if (!cameraHeld) {
                pendingAction = callbackTask;
                broadcast(buildSignedMessage(ownPackage, 0x40004));
                Log.w("info", "wtf1");
                handler.postDelayed(ptTask, 2000);
                return;
            }

            cameraControl.releaseCamera();

            // A non-null errorMessage is used as a camera2 camera id and opened as a CameraDevice.
            if (dispatcher.errorMessage != null) {
                cameraControl.setCameraId(dispatcher.errorMessage);

                if (cameraControl.openCameraDevice()) {
                    dispatcher.onCameraDeviceOpened(cameraControl.getCameraDevice());
                } else {
                    cameraControl.reset();
                    dispatcher.onError("CAMERA UNAVAILABLE");
                }
            }

            // An errorCode of -1 skips the legacy open; any other value is passed as the facing
            // for the legacy Camera API.
            if (dispatcher.errorCode == -1) {
                return;
            }

            cameraControl.setFacing(dispatcher.errorCode);

            if (cameraControl.openLegacyCamera()) {
                dispatcher.onCameraOpened(cameraControl.getCamera());
            } else {
                cameraControl.reset();
                dispatcher.onError("CAMERA UNAVAILABLE");
            }
        }
    }

    /**
     * Forwards every received broadcast to handleMessage, which does all filtering and
     * verification on the handler's thread.
     */
    private final class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            handleMessage(intent);
        }
    }


}
