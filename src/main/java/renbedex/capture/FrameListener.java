/*
 * Callback contract for camera frames: preview frames carry a unique ID, manually captured frames
 * do not.
 */
package renbedex.capture;

public interface FrameListener
{
    void handlePreviewFrame(final byte[] frameData, final int orientation, final int imageType, final int width, final int height, final int uniqueID);
    void handleManuallyCapturedFrame(final byte[] frameData, final int orientation, final int imageType, final int width, final int height);
}
