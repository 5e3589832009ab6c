// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.PreviewSize (SDK not served).
package com.lanlazo.renbedex.camera;

/**
 * A width and height compared by value, so it can be looked up in size lists.
 */
public class PreviewSize {
  public int width;
  public int height;

  public PreviewSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof PreviewSize && ((PreviewSize) o).width == width && ((PreviewSize) o).height == height;
  }

  @Override
  public int hashCode() {
    return width * 31 + height;
  }
}
