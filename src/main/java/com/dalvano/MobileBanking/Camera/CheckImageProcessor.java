package com.dalvano.MobileBanking.Camera;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CheckImageProcessor {

    //region Static methods

    /**
     * Scales and compresses a raw image obtained from the camera.
     *
     * @param imageBytes - Image bytes array
     * @param metrics - Display metrics information
     * @return A new ProcessedCheckImage with compressed bytes, their size and a display bitmap, or null if compression fails
     */
    public static ProcessedCheckImage createCheckImage(byte[] imageBytes, DisplayMetrics metrics) {

        // Declaring new ProcessedCheckImage instance
        ProcessedCheckImage processedCheckImage = new ProcessedCheckImage();

        // Create smaller bitmap just for future result
        Bitmap bitmap = AppUtils.decodeAndScaleBitmap(imageBytes, 1600);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Compressing the bitmap into jpg byte array
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream)) {
            // Set the check image bytes
            processedCheckImage.setCheckImageBytes(byteArrayOutputStream.toByteArray());
            // Set the check image size
            processedCheckImage.setCheckImageSize(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));

            try {
                // Close stream
                byteArrayOutputStream.close();
            } catch (IOException e) {
                AppLogger.logError(e.getMessage());
            }
        } else return null;

        //-------------------------------------------------

        // Request garbage collection before decoding the second bitmap
        System.gc();

        //-------------------------------------------------

        // Decode a second bitmap from the original bytes, sized for the display
        int maxImageDimension = Math.min(Math.max(metrics.heightPixels, metrics.widthPixels), 1024);
        processedCheckImage.setCheckImageBitmap(AppUtils.decodeAndScaleBitmap(imageBytes, maxImageDimension));

        return processedCheckImage;
    }

    //endregion
}
