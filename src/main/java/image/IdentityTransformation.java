/*
 * Glide transformation that returns the decoded resource unchanged, shared through INSTANCE.
 */
package image;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override // load.Transformation
    public final Resource transform(Context context, Resource decodedResource, int width, int height) {
        return decodedResource;
    }

    /**
     * Writes nothing to the digest, so applying it never changes a disk cache key.
     */
    @Override // load.Transformation
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
