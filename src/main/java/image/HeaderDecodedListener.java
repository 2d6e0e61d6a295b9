/*
 * Configures an Android ImageDecoder from Glide load options once the image header is known. The
 * constructor captures the target size, decode format, downsample strategy, hardware permission
 * and preferred color space. onHeaderDecoded then picks the allocator, memory policy, output size
 * and target color space before any pixels are decoded.
 */
package image;

import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Option;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import app.graphics.ImageUtils;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    /**
     * Shared Glide state that decides whether a hardware bitmap may be used for the requested
     * size.
     */
    public final HardwareConfigState cachedOptions = HardwareConfigState.getInstance();
    public final boolean allowHardware;
    public final PreferredColorSpace colorSpaceMode;
    public final DecodeFormat decodeStrategy;
    public final DownsampleStrategy downsampleStrategy;
    public final int targetHeight;
    public final int targetWidth;

    public HeaderDecodedListener(int width, int height, Options loadOptions) {
        this.targetWidth = width;
        this.targetHeight = height;
        this.decodeStrategy = (DecodeFormat) loadOptions.get(Downsampler.DECODE_FORMAT);
        // Required, because onHeaderDecoded calls this strategy without a null check.
        this.downsampleStrategy = (DownsampleStrategy) loadOptions.get(DownsampleStrategy.OPTION);
        Option option = Downsampler.ALLOW_HARDWARE_CONFIG;
        // A missing ALLOW_HARDWARE_CONFIG entry counts as false.
        this.allowHardware = loadOptions.get(option) != null && ((Boolean) loadOptions.get(option)).booleanValue();
        this.colorSpaceMode = (PreferredColorSpace) loadOptions.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        int useDisplayP3;
        // Hardware allocation is chosen only when the shared state allows it for the target size;
        // otherwise software allocation is forced.
        if (this.cachedOptions.isHardwareConfigAllowed(this.targetWidth, this.targetHeight, this.allowHardware, false)) {
            ImageUtils.setHardwareAllocator(imageDecoder);
        } else {
            ImageUtils.setSoftwareAllocator(imageDecoder);
        }
        if (this.decodeStrategy == DecodeFormat.PREFER_RGB_565) {
            ImageUtils.setMinimalMemoryPolicy(imageDecoder);
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        Size size = imageInfo.getSize();
        int width = this.targetWidth;
        // Integer.MIN_VALUE is Glide's original-size request, so the source dimension from the
        // header is used in its place.
        if (width == Integer.MIN_VALUE) {
            width = size.getWidth();
        }
        int height = this.targetHeight;
        if (height == Integer.MIN_VALUE) {
            height = size.getHeight();
        }
        // The strategy returns one factor for both axes, which keeps the aspect ratio; for a
        // 4000x3000 source and a factor of 0.25 the decoder targets 1000x750.
        float scale = this.downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(), width, height);
        int scaledWidth = Math.round(size.getWidth() * scale);
        int scaledHeight = Math.round(scale * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        imageDecoder.setTargetSize(scaledWidth, scaledHeight);
        PreferredColorSpace colorSpaceMode = this.colorSpaceMode;
        // A null preference leaves the decoder's own color space choice untouched.
        if (colorSpaceMode != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Display P3 is chosen only when it was requested and the source reports a
                // wide-gamut color space; every other case, including a missing source color
                // space, decodes to sRGB.
                useDisplayP3 = (colorSpaceMode != PreferredColorSpace.DISPLAY_P3 || imageInfo.getColorSpace() == null || !imageInfo.getColorSpace().isWideGamut()) ? 0 : 1;
                imageDecoder.setTargetColorSpace(ColorSpace.get(useDisplayP3 != 0 ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= 26) {
                ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
                imageDecoder.setTargetColorSpace(srgb);
            }
        }
    }
}
