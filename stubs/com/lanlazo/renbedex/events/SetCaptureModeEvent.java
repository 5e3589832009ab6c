// Stand-in for the check-capture SDK's com.lanlazo.renbedex.events.SetCaptureModeEvent (SDK not served).
package com.lanlazo.renbedex.events;

/** Switches between manual (1) and automatic (2) capture. */
public class SetCaptureModeEvent {
  public int mode;

  public SetCaptureModeEvent(int mode) {
    this.mode = mode;
  }
}
