/*
 * Resizes the camera surface and its view to a given PreviewSize.
 */
package com.lanlazo.renbedex.camera;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

final class SurfaceSizeRunnable implements Runnable {
  final RenbeDexCamera camera;
  final PreviewSize size;

  SurfaceSizeRunnable(RenbeDexCamera camera, PreviewSize size) {
    super();
    this.camera = camera;
    this.size = size;
  }

  @Override
  public final void run() {
    // Fixes the surface buffer size to the requested dimensions.
    this.camera.getHolder().setFixedSize(this.size.width, this.size.height);
    ViewGroup.LayoutParams params = this.camera.getLayoutParams();
    // A centering rule or gravity is added only for RelativeLayout or FrameLayout params; any
    // other layout only gets the new size.
    if (params instanceof RelativeLayout.LayoutParams) {
      ((RelativeLayout.LayoutParams) params).addRule(13);
    } else if (params instanceof FrameLayout.LayoutParams) {
      ((FrameLayout.LayoutParams) params).gravity = 17;

    }

    // getLayoutParams must be non-null here, so the view needs layout params before this runs.
    params.width = this.size.width;
    params.height = this.size.height;
    this.camera.setLayoutParams(params);
  }
}
