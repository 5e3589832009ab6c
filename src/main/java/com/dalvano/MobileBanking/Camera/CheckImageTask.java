/*
 * Runs check image processing on a background thread: it takes either a camera Image or a raw byte
 * array and hands the bytes, with the activity's display metrics, to CheckImageProcessor. The
 * listener hears on the main thread before work starts and again with the result, which is null
 * for no input, an unsupported input type or a failed compression.
 */
package com.dalvano.MobileBanking.Camera;

import android.app.Activity;
import android.media.Image;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;

public class CheckImageTask<T> extends AsyncTask<T, Void, ProcessedCheckImage> {

    private Activity activity;
    private OnCheckImageProcessingListener<ProcessedCheckImage> listener;

    public CheckImageTask(Activity activity, OnCheckImageProcessingListener<ProcessedCheckImage> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    @SafeVarargs
    final protected ProcessedCheckImage doInBackground(T... objects) {

        if (objects.length == 0) {
            return null;
        }

        byte[] bytes;

        // Image object: copy the bytes of its first plane
        if (objects[0] instanceof Image) {
            Image mImage = (Image) objects[0];
            ByteBuffer buffer = mImage.getPlanes()[0].getBuffer();
            // Copies only the buffer's remaining bytes into a new array, so the processor works on
            // its own copy rather than the plane's buffer.
            bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            System.gc();
        }
        // Raw image bytes
        else if (objects[0] instanceof byte[]) {
            bytes = (byte[]) objects[0];
        }
        else{
            return null;
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The activity must still have a window manager here, since display metrics are read on
        // the background thread.
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return CheckImageProcessor.createCheckImage(bytes, displayMetrics);
    }

    @Override
    final protected void onPreExecute() {
        if (listener != null){
            listener.onProcessingStarted();
        }
    }

    @Override
    final protected void onPostExecute(ProcessedCheckImage result) {
        if (listener != null){
            listener.onImageProcessed(result);
        }
    }
}
