package app.layout;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;

/**
 * Reads theme attributes and display info of a context
 * and keeps the values for reuse.
 */
final public class LayoutMetrics {

    // Values read from the theme and the display
    public final boolean enabled;
    /**
     * Density is the display scale factor, for example 2.0 means one dp spans two pixels.
     */
    public final float density;

    // Generic layout size attributes (names determined by attribute resource IDs)
    public final int sizeSmall;
    public final int sizeMedium;
    public final int sizeLarge;

    /**
     * Math.round of 5.1000000000000005 yields 5, so this constant is always 5; the long fraction
     * does not change the result.
     */
    final public static int ROUND_SCALE = (int) Math.round(5.1000000000000005);

    /**
     * Initializes layout metrics based on the provided context.
     * Reads specific theme attributes and the screen density.
     *
     * @param context The context from which to read attributes and display metrics
     */
    public LayoutMetrics(Context context) {
        // Read boolean theme attribute, false when absent
        this.enabled = MaterialAttributes.resolveBoolean(context, 2130969007, false);

        // Read integer theme attributes, 0 when absent
        this.sizeSmall = MaterialColors.getColor(context, 2130969006, 0);
        // Both size attributes fall back to 0, so a theme lacking them yields zero sizes rather
        // than an error.
        this.sizeMedium = MaterialColors.getColor(context, 2130969005, 0);

        // All final fields must be assigned in this constructor; leaving any one out fails to
        // compile.
        sizeLarge = MaterialColors.getColor(context, 2130968876, 0);

        // Read screen density factor
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
