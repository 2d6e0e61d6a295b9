/*
 * Static one-line helpers over Android's ImageDecoder and DisplayCutout: choose a software or
 * hardware bitmap allocator, request the low-RAM memory policy, read a cutout's bottom safe inset,
 * or cast an object to ImageDecoder.Source.
 */
package app.graphics;

import android.graphics.ImageDecoder;
import android.view.DisplayCutout;

public abstract class ImageUtils {

  public static void setSoftwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void setMinimalMemoryPolicy(ImageDecoder decoder) {
    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }

  public static void setHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  public static void readSafeInsetBottom(DisplayCutout cutout) {
    cutout.getSafeInsetBottom();
  }

  public static void checkImageSource(Object object) {
    // The cast throws ClassCastException unless the argument is a Source; null passes.
    ImageDecoder.Source source = (ImageDecoder.Source) object;
  }
}
