// Stand-in for the check-capture SDK's com.lanlazo.renbedex.events.ShutdownEvent (SDK not served).
package com.lanlazo.renbedex.events;

/** Asks the capture screen to stop; reason 0 success, 1-4 cancels, 5 an error in extendedReason. */
public class ShutdownEvent {
  public int reason;
  public String extendedReason;

  public ShutdownEvent(int reason, String extendedReason) {
    this.reason = reason;
    this.extendedReason = extendedReason;
  }
}
