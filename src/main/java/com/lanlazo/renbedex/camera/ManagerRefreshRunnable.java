/*
 * Runnable that calls the manager's refresh, so a refresh can be posted or delayed.
 */
package com.lanlazo.renbedex.camera;

final class ManagerRefreshRunnable implements Runnable {
  final CameraManager2 manager;

  ManagerRefreshRunnable(CameraManager2 manager) {
    super();
    this.manager = manager;
  }

  @Override
  public final void run() {
    this.manager.refresh();
  }
}
