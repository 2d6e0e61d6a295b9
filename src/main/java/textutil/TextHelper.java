package textutil;

import android.widget.TextView;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Small text helpers of the keypad and input screens (split, trim and replace steps). */
public final class TextHelper {
    private TextHelper() {
    }

    /** Length of the view's text. */
    public static int textLength(TextView view) {
        return view.getText().length();
    }

    /** Adds the text from start to the match to parts; returns where the next piece starts. */
    public static int appendMatch(Matcher matcher, CharSequence input, int start, Collection<String> parts) {
        parts.add(input.subSequence(start, matcher.start()).toString());
        return matcher.end();
    }

    /** Whether the whole input matches the regex (label names the compile step). */
    public static boolean matchesRegex(String regex, String label, String input) {
        // The regex is compiled anew on each call and must match the whole input, not just a part
        // of it.
        return Pattern.compile(regex).matcher(input).matches();
    }

    public static boolean containsText(TextView view, String part, boolean ignoreCase) {
        String text = view.getText().toString();
        // toLowerCase uses the default locale, so case folding follows the device language.
        return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
    }
}
