/*
 * Runnable that calls the manager's update when it is executed.
 */
package com.lanlazo.renbedex.camera;

final class ManagerUpdateRunnable implements Runnable {
  final CameraManager2 manager;

  ManagerUpdateRunnable(CameraManager2 manager) {
    super();
    this.manager = manager;
  }

  @Override
  public final void run() {
    manager.update();
  }
}
