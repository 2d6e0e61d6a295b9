package app.text;

import android.widget.TextView;

import java.util.Collection;
import java.util.regex.Matcher;

/** Small text helpers of the keypad and input screens (split, trim and replace steps). */
public final class TextHelper {
    private TextHelper() {
    }

    /** Length of the view's text. */
    public static int textLength(TextView view) {
        return view.getText().length();
    }

    /** The view's text with each target replaced. */
    public static String replaceInText(TextView view, String target, String replacement) {
        return view.getText().toString().replace(target, replacement);
    }

    /** Adds the text from start to the match to parts; returns where the next piece starts. */
    public static int addUntilMatch(Matcher matcher, CharSequence input, int start, Collection<String> parts) {
        // The matcher must be on a current match, and start must not be past matcher.start(). For
        // "1+2" with the match at "+", this adds "1" and returns 2.
        parts.add(input.subSequence(start, matcher.start()).toString());
        return matcher.end();
    }
}
