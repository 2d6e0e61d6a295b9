package app.util;

import android.widget.TextView;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

import kotlin.collections.CollectionsKt;

/** Small text helpers of the keypad and input screens (split, trim and replace steps). */
public final class TextHelper {
    private TextHelper() {
    }

    /** Length of the view's text. */
    public static int getLength(TextView view) {
        // Counts every displayed character, including operators and separators.
        return view.getText().length();
    }

    public static int getTextLength(TextView view) {
        // Same result as getLength.
        return view.getText().length();
    }

    /** The view's text with each target replaced. */
    public static String normalizeText(TextView view, String target, String replacement) {
        return view.getText().toString().replace(target, replacement);
    }

    public static String replaceSymbols(TextView view, String target, String replacement) {
        // Same result as normalizeText.
        return view.getText().toString().replace(target, replacement);
    }

    /** Adds the text from start to the match to parts; returns where the next piece starts. */
    public static int appendSegment(Matcher matcher, CharSequence input, int start, Collection<String> parts) {
        // For example, with "12+3" and the match "+" at index 2, start 0 adds "12" and returns 3.
        parts.add(input.subSequence(start, matcher.start()).toString());
        return matcher.end();
    }

    public static int appendMatch(Matcher matcher, CharSequence input, int start, Collection<String> parts) {
        parts.add(input.subSequence(start, matcher.start()).toString());
        return matcher.end();
    }

    public static <T> List<T> takeUpTo(ListIterator<?> iterator, int count, Iterable<T> items) {
        // Takes the first iterator.nextIndex() + count items. For example nextIndex 2 and count 3
        // keep up to 5 items, or all of them if there are fewer. A negative total throws.
        return CollectionsKt.take(items, iterator.nextIndex() + count);
    }
}
