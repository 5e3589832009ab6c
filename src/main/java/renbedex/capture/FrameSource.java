/*
 * Lets a frame producer accept the FrameListener that receives its frames.
 */
package renbedex.capture;

public interface FrameSource
{
    void setFrameListener(final FrameListener listener);
}
