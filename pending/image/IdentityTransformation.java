package image;

import load.Transformation;

import resource.DecodedResource;

import android.content.Context;

import java.security.MessageDigest;

/**
 * No-op transformation. Use the shared INSTANCE; no per-call state exists.
 */
public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override // load.Transformation
    public final DecodedResource transform(Context context, DecodedResource decodedResource, int width, int height) {
        return decodedResource;
    }

    /**
     * Adds nothing to the digest, so cache keys match those of untransformed resources.
     */
    @Override // load.Transformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
