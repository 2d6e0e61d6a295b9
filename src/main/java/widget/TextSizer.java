package widget;

import android.widget.TextView;

/** Turns on uniform auto-size text between two sizes (API 26+). */
public final class TextSizer {
    private TextSizer() {
    }

    public static void setAutoSizeRange(TextView view, int minSize, int maxSize, int unit) {
        // Sizes step by 1 unit between the bounds; minSize must be below maxSize.
        view.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, 1, unit);
    }
}
