/*
 * Passes each new frame from the owning camera fragment's image reader to its imageCallback, and
 * acquires an image only when a callback is set.
 */
package com.dalvano.MobileBanking;

import android.media.Image;
import android.media.ImageReader;

class CameraImageListener implements ImageReader.OnImageAvailableListener {
    final FragmentCamera owner;

    CameraImageListener(FragmentCamera owner) {
        this.owner = owner;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // With no callback set, the waiting image is left in the reader's queue.
        if (owner.imageCallback != null) {
            Image image = owner.imageReaderProvider.get().acquireNextImage();

            owner.imageCallback.onImageCaptured(image);
        }
    }
}
