package gif.decoder;

import A1.a_2;
import A1.h_2;

/**
 * Option keys; animation stays enabled unless disableAnimation is set to true.
 */
public abstract class GifOptions {
    public static final h_2 decodeFormat;
    public static final h_2 disableAnimation;

    static {
        decodeFormat = h_2.a(a_2.n, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
        disableAnimation = h_2.a(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    }
}
