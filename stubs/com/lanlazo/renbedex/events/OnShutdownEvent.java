// Stand-in for the check-capture SDK's com.lanlazo.renbedex.events.OnShutdownEvent (SDK not served).
package com.lanlazo.renbedex.events;

/** Capture ended without a picture; resultString is the result code ("Cancelled", an error). */
public class OnShutdownEvent {
  public final int resultCode;
  public final String resultString;

  public OnShutdownEvent(int resultCode, String resultString) {
    this.resultCode = resultCode;
    this.resultString = resultString;
  }
}
