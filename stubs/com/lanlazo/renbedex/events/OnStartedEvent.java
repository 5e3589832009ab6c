// Stand-in for the check-capture SDK's com.lanlazo.renbedex.events.OnStartedEvent (SDK not served).
package com.lanlazo.renbedex.events;

/** The preview runs. */
public class OnStartedEvent {
  public final int captureMode;
  public final int result;

  public OnStartedEvent(int captureMode, int result) {
    this.captureMode = captureMode;
    this.result = result;
  }
}
