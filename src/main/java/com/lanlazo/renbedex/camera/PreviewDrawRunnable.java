/*
 * Self-rescheduling preview loop. Each run passes the drawer's current frame bytes to its frame
 * listener, then draws the drawer's bitmap at the origin of its surface. It then posts itself
 * again after 500 ms, so it repeats until removed from the drawer's handler.
 */
package com.lanlazo.renbedex.camera;

import android.graphics.Canvas;

final class PreviewDrawRunnable implements Runnable {
  final PreviewDrawer drawer;

  PreviewDrawRunnable(PreviewDrawer drawer) {
    super();
    this.drawer = drawer;
  }

  @Override
  public final void run() {
    try {
      this.drawer.frameListener.onPreviewFrame(this.drawer.frameData);

      Canvas canvas = this.drawer.surface.lockCanvas();
      // lockCanvas can return null; the canvas is only unlocked and posted when one was obtained.
      if (canvas != null && drawer.bitmap != null) {
        canvas.drawBitmap(drawer.bitmap, 0.0F, 0.0F, null);
      }
      if (canvas != null) {
        this.drawer.surface.unlockCanvasAndPost(canvas);
      }
    } catch (NullPointerException e) {
      e.printStackTrace();

    }

    // redraw every 500 ms
    this.drawer.handler.postDelayed(this, 500L);
  }
}
