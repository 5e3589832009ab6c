/*
 * Keeps the camera fragment in step with its TextureView: when the surface appears or changes
 * size, the preview transform is recomputed for the new width and height, and when the surface is
 * destroyed, the fragment's surface reference is cleared.
 */
package com.dalvano.MobileBanking;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class CameraTextureListener implements TextureView.SurfaceTextureListener {
    final FragmentCamera camera;

    CameraTextureListener(FragmentCamera fragmentCamera) {
        this.camera = fragmentCamera;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        this.camera.configureTransform(i, i2);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The write is made under the fragment's lock, so it is ordered with any other code that
        // synchronizes on that lock.
        synchronized (this.camera.lock) {
            this.camera.surface = null;
        }
        // Returning true tells the TextureView that the SurfaceTexture may be released once this
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        this.camera.configureTransform(i, i2);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
