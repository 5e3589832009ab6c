// Stand-in for the check-capture SDK's com.lanlazo.renbedex.events.CaptureCurrentFrameEvent (SDK not served).
package com.lanlazo.renbedex.events;

/** Asks the capture screen to take the current frame (the shutter). */
public class CaptureCurrentFrameEvent {
}
