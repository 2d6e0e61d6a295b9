/*
 * Static wrappers that pass their arguments straight to Android platform APIs: an SDK extension
 * version lookup, building inset animation bounds and animations, setting insets on a
 * WindowInsets.Builder, and converting an exit record to a string, with no checks in between.
 */
package app.window;

import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * Declared abstract and holding only static methods, so callers use it without creating instances.
 */
public abstract class WindowInsetsHelper {

    public static int getSdkExtensionVersion() {
        // Reads the extension level for the R platform release.
        return SdkExtensions.getExtensionVersion(android.os.Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask,
                                                                Interpolator interpolator,
                                                                long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int typeMask,
                                        Insets insets) {
        // The mask may combine several inset types, and each one is given the same insets.
        builder.setInsets(typeMask, insets);
    }

    public static void logExitInfo(ApplicationExitInfo exitInfo) {
        exitInfo.toString();
    }

    public static void doNothing(){
    }
}
