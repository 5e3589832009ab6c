/*
 * Builds the intent that starts the document capture workflow activity for a chosen kind of photo.
 * buildCaptureIntent maps a PhotoType to a document type setting and adds fixed focus settings. It
 * also adds a capture mode that depends on whether this device model is listed in a resource
 * array, then puts the settings as JSON into one string extra. Callers must handle a null result,
 * returned for None or when building the JSON fails.
 */
package com.dalvano.MobileBanking.RenbeDex;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.lanlazo.renbedex.misnapworkflow_UX2.RenbeDexWorkflowActivity_UX2;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper class for publicly used methods across the entire RenbeDex process.
 */
public class RenbeDexUtilities
{
    public enum PhotoType
    {
        None(""),
        BalanceTransfer("BalanceTransfer"),
        CheckFront("CheckFront"),
        CheckBack("CheckBack"),
        DriverLicense("DriversLicense"),
        DriverLicenseBarcode("DriversLicenseBarcode"),
        Remittance("Remittance");

        /**
         * Returned by toString; None gives the empty string and DriverLicense gives
         * "DriversLicense", so toString can differ from name().
         */
        private String mPhotoType;

        PhotoType(String photoType)
        {
            mPhotoType = photoType;
        }

        @Override
        public String toString()
        {
            return mPhotoType;
        }
    }

    public static Intent buildCaptureIntent(Context context, PhotoType photoType)
    {
        try
        {
            JSONObject renbedexParams = new JSONObject();

            // Each supported type sets one document type value, and the barcode type also sets
            // BarCodeTypes; the values are passed on unchanged.
            if(photoType == PhotoType.BalanceTransfer)
            {
                renbedexParams.put("RenbeDexDocumentType", "BALANCE_TRANSFER");
            }
            else if(photoType == PhotoType.CheckFront)
            {
                renbedexParams.put("RenbeDexDocumentType", "CheckFront");
            }
            else if(photoType == PhotoType.CheckBack)
            {
                renbedexParams.put("RenbeDexDocumentType", "CheckBack");
            }
            else if(photoType == PhotoType.DriverLicense)
            {
                renbedexParams.put("RenbeDexDocumentType", "DRIVER_LICENSE");
            }
            else if(photoType == PhotoType.DriverLicenseBarcode)
            {
                renbedexParams.put("RenbeDexDocumentType", "PDF417");
                renbedexParams.put("BarCodeTypes", 4063);
            }
            else if(photoType == PhotoType.Remittance)
            {
                renbedexParams.put("RenbeDexDocumentType", "REMITTANCE");
            }
            else
            {
                // None has no document type, so no intent is built.
                return null;
            }

            renbedexParams.put("RenbeDexForcedFocusDelay", 10000);
            renbedexParams.put("RenbeDexFocusMode", 3);

            // Capture mode is 2 unless the device model is listed, in which case it is 1.
            if(isAutoCaptureAllowed(context))
            {
                renbedexParams.put("RenbeDexCaptureMode", 2);
            }
            else
            {
                renbedexParams.put("RenbeDexCaptureMode", 1);
            }

            Intent RenbeDexIntent = new Intent(context, RenbeDexWorkflowActivity_UX2.class);
            // All settings travel as one JSON string under this extra key.
            RenbeDexIntent.putExtra("renbedex.lanlazo.com.JobSettings", renbedexParams.toString());

            return RenbeDexIntent;
        }
        catch (JSONException e)
        {
            // Logged and turned into null, the same result the None case gives.
            AppLogger.logError(e.getMessage());
            return null;
        }
    }

    /**
     * Returns false when the device model is in the auto capture exception list.
     */
    private static boolean isAutoCaptureAllowed(Context context)
    {
        // A model string that matches any entry, ignoring case, turns off automatic capture; an
        // empty array allows it on every device.
        String[] autoCaptureExceptions = context.getResources().getStringArray(R.array.RenbeDex_DeviceExceptionList);
        String deviceModel = Build.MODEL;

        for(String exception : autoCaptureExceptions)
        {
            if(deviceModel.equalsIgnoreCase(exception))
            {
                return false;
            }
        }

        return true;
    }
}
