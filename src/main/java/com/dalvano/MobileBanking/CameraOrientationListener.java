/*
 * Re-applies the camera fragment's preview transform, sized to its texture view, whenever the
 * device orientation changes.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.view.OrientationEventListener;

class CameraOrientationListener extends OrientationEventListener {
    CameraOrientationListener(FragmentCamera fragmentCamera, Context context, int i){
        super(context, i);
        host = fragmentCamera;
    }

    final FragmentCamera host;

    @Override
    public void onOrientationChanged(int orientation) {
        // Skipped until the texture view exists and its surface texture is available, so no
        // transform is built for a preview without a surface.
        if (host.textureView != null && host.textureView.isAvailable())
            host.configureTransform(host.textureView.getWidth(), host.textureView.getHeight());
    }
}
