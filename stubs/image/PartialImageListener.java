package image;

import android.graphics.ImageDecoder;

/**
 * Stand-in for Glide's partial-image listener of its ImageDecoder header listener (library
 * internals used by image/HeaderDecodedListener): a partially decoded image is not accepted, so the
 * decode fails instead of returning an incomplete bitmap.
 */
public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
