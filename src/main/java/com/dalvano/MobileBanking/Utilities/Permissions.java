package com.dalvano.MobileBanking.Utilities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.jhfcu.MobileBanking.R;

/**
 * Runtime permission checks and requests for the camera and fine location.
 */
@TargetApi(Build.VERSION_CODES.M)
public class Permissions {

    public enum PermissionType {
        Camera,
        Location
    }

    @Deprecated
    public interface RequestPermissionListener {
        void onGranted();
        void onDenied();
    }

    public interface Callback {
        void onComplete();
    }


    /**
     * Types outside the switch report not granted.
     */
    public static boolean isGranted(Context context, PermissionType permissionType) {
        switch (permissionType) {
            case Camera:
                return isCameraGranted(context);
            case Location:
                return isLocationGranted(context);
            default:
                return false;
        }
    }

    /**
     * context is cast to Activity, so it must be one.
     */
    public static void requestPermission(Context context, PermissionType permissionType) {
        switch (permissionType) {
            case Camera:
                requestCameraPermission(context);
                break;
            case Location:
                requestLocationPermission(context);
                break;
        }
    }

    public static void requestPermission(Fragment fragment, PermissionType permissionType) {
        requestPermission(fragment, permissionType, null);
    }

    /**
     * The callback reaches only the rationale dialog; a direct system request never invokes it.
     */
    public static void requestPermission(Fragment fragment, PermissionType permissionType, Callback callback) {
        switch (permissionType) {
            case Camera:
                requestCameraPermission(fragment, callback);
                break;
            case Location:
                requestLocationPermission(fragment, callback);
                break;
        }
    }


    /*** Camera ***/

    private static boolean isCameraGranted(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private static void requestCameraPermission(Context context) {
        // If we have previously requested the permission and now it is not allowed, then the user has denied permission and has checked the "Don't ask again" checkbox.
        // Show them a rationale dialog and then send them to the application settings to manually enable.
        boolean showRationale = (AppPreferences.isCameraPermissionRequested(context) && !ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, Manifest.permission.CAMERA));
        if (showRationale) {
            showRationaleDialog(context, PermissionType.Camera, null, new CameraActivityPermissionListener(context));
        }
        else {
            // Request code 0 marks camera results and location uses 1, so result handlers must
            // match these codes.
            ActivityCompat.requestPermissions((Activity)context, new String[] { Manifest.permission.CAMERA }, 0);
            // The flag is recorded after requesting so that a later call can tell a denial with
            // "Don't ask again" from a first request.
            AppPreferences.setRequestedCameraPermission(context, true);
        }
    }

    private static void requestCameraPermission(Fragment fragment, Callback callback) {
        // If we have previously requested the permission and now it is not allowed, then the user has denied permission and has checked the "Don't ask again" checkbox.
        // Show them a rationale dialog and then send them to the application settings to manually enable.
        boolean showRationale = (AppPreferences.isCameraPermissionRequested(fragment.getContext()) && !ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.CAMERA));
        if (showRationale) {
            showRationaleDialog(fragment.getContext(), PermissionType.Camera, callback, new CameraFragmentPermissionListener(fragment));
        }
        else {
            // Requesting through the fragment routes the result to the fragment's own result
            // callback.
            fragment.requestPermissions(new String[] { Manifest.permission.CAMERA }, 0);
            AppPreferences.setRequestedCameraPermission(fragment.getContext(), true);
        }
    }


    /*** Location ***/

    private static boolean isLocationGranted(Context context) {
        // Only fine location is checked; coarse location alone counts as not granted.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private static void requestLocationPermission(Context context) {
        // If we have previously requested the permission and now it is not allowed, then the user has denied permission and has checked the "Don't ask again" checkbox.
        // Show them a rationale dialog and then send them to the application settings to manually enable.
        boolean showRationale = (AppPreferences.isLocationPermissionRequested(context) && !ActivityCompat.shouldShowRequestPermissionRationale((Activity)context, Manifest.permission.ACCESS_FINE_LOCATION));
        if (showRationale) {
            showRationaleDialog(context, PermissionType.Location, null, new LocationActivityPermissionListener(context));
        }
        else {
            ActivityCompat.requestPermissions((Activity)context, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
            AppPreferences.setRequestedLocationPermission(context, true);
        }
    }

    private static void requestLocationPermission(Fragment fragment, Callback callback) {
        // If we have previously requested the permission and now it is not allowed, then the user has denied permission and has checked the "Don't ask again" checkbox.
        // Show them a rationale dialog and then send them to the application settings to manually enable.
        boolean showRationale = (AppPreferences.isLocationPermissionRequested(fragment.getContext()) && !ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION));
        if (showRationale) {
            showRationaleDialog(fragment.getContext(), PermissionType.Location, callback, new LocationFragmentPermissionListener(fragment));
        }
        else {
            // Request code 1 identifies location results.
            fragment.requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
            AppPreferences.setRequestedLocationPermission(fragment.getContext(), true);
        }
    }


    /*** Util ***/

    private static void showRationaleDialog(Context context, PermissionType permissionType, Callback callback, DialogInterface.OnClickListener okClickListener) {
        // The message embeds the ApplicationName string. A type outside the switch leaves it null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        String rationaleMessage = null;
        switch (permissionType) {
            case Camera:
                rationaleMessage = context.getString(R.string.Permissions_Rationale_Camera, context.getString(R.string.ApplicationName));
                break;
            case Location:
                rationaleMessage = context.getString(R.string.Permissions_Rationale_Location, context.getString(R.string.ApplicationName));
                break;
        }

        builder.setMessage(rationaleMessage);
        builder.setNegativeButton(R.string.CommonGeneric_Cancel, okClickListener);
        builder.setPositiveButton(R.string.CommonGeneric_Settings, new AppSettingsClickListener(context, callback));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
