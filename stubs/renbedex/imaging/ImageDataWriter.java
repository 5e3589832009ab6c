// Stand-in for the check-capture SDK's renbedex.imaging.ImageDataWriter (SDK not served).
package renbedex.imaging;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Embeds the telemetry string in a JPEG as a comment segment.
 */
public class ImageDataWriter {
  public byte[] addMibiData(byte[] jpeg, String mibiData) {
    byte[] text = mibiData.getBytes(StandardCharsets.UTF_8);
    // Not a JPEG, or the text does not fit one segment: the picture goes back unchanged.
    if (jpeg.length < 2 || (jpeg[0] & 0xFF) != 0xFF || (jpeg[1] & 0xFF) != 0xD8 || text.length > 65533) {
      return jpeg;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream(jpeg.length + text.length + 4);
    out.write(jpeg, 0, 2);
    int length = text.length + 2;
    out.write(0xFF);
    out.write(0xFE);
    out.write(length >> 8);
    out.write(length & 0xFF);
    out.write(text, 0, text.length);
    out.write(jpeg, 2, jpeg.length - 2);
    return out.toByteArray();
  }

  /** The SDK keeps a debug copy only when asked to; the stand-in keeps none. */
  public void storeImage(byte[] image, boolean debug) {
  }
}
