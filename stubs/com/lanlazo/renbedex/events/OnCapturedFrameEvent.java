// Stand-in for the check-capture SDK's com.lanlazo.renbedex.events.OnCapturedFrameEvent (SDK not served).
package com.lanlazo.renbedex.events;

import android.content.Intent;

/** A picture was taken; the intent holds the result extras. */
public class OnCapturedFrameEvent {
  public final Intent returnIntent;

  public OnCapturedFrameEvent(Intent returnIntent) {
    this.returnIntent = returnIntent;
  }
}
