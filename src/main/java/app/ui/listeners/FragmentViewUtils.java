/*
 * Static helpers of two kinds. The first kind maps between Android view visibility constants and
 * the integer states used here. getViewState reads a view's alpha and visibility through
 * visibilityToState, and applyVisibilityState goes the other way, either setting a visibility or
 * removing the view from its parent. The second kind is small string, regex and map builders,
 * several of which run a Kotlin null check that reports a name the caller supplies. The class
 * holds no state, so its methods can be called in any order.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class FragmentViewUtils {
    // State 0 detaches the view from its parent; 1, 2 and 3 make it visible, gone or invisible.
    public static final void applyVisibilityState(View view, int i) {
        // The raw argument is first passed through x.e_2.c, and only that result is compared with
        // 0 to 3; any other result leaves the view untouched.
        int state = x.e_2.c(i);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Objects.toString(view);
                        }
                        // 4, 8 and 0 are View.INVISIBLE, View.GONE and View.VISIBLE.
                        view.setVisibility(4);
                    }
                } else {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Objects.toString(view);
                    }
                    view.setVisibility(8);
                }
            } else {
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(0);
            }
            return;
        }
        // A view with no parent is left as it is, and the cast assumes that any parent is a
        // ViewGroup.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            if (Log.isLoggable("FragmentManager", 2)) {
                view.toString();
                parent.toString();
            }
            parent.removeView(view);
        }
    }

    /**
     * View.VISIBLE gives 2, View.INVISIBLE gives 4 and View.GONE gives 3; any other value, such as
     * 5, throws IllegalArgumentException with the message Unknown visibility 5.
     */
    public static int visibilityToState(int i) {
        if (i != 0) {
            if (i != 4) {
                if (i == 8) {
                    return 3;
                }
                throw new IllegalArgumentException(buildMessage(i, "Unknown visibility "));
            }
            return 4;
        }
        return 2;
    }

    public static int getViewState(View view) {

        // A visible view whose alpha is 0 counts as state 4, the same as INVISIBLE, since nothing
        // of it can be seen.
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        }

        return visibilityToState(view.getVisibility());
    }

    public static final boolean isTransientState(int state) {
        // True for 3, 4 and 6, and false for every other value, including negatives.
        return state == 3 || state == 4 || state == 6;
    }

    /**
     * Only 1 to 5 are accepted: 1, 2 and 3 give false, 4 and 5 give true, and anything else throws
     * NullPointerException from throw null.
     */
    public static boolean isInactiveState(int i) {
        if (i == 1 || i == 2 || i == 3) {
            return false;
        }
        if (i == 4 || i == 5) {
            return true;
        }
        throw null;
    }

    public static int combineHashCodes(int i, int i2, int i3, int i4) {
        // Adds in int arithmetic, so a large total wraps around instead of failing.
        return c0.j.M(i) + i2 + i3 + i4;
    }

    public static String buildMessage(int i, String str) {
        // For example, buildMessage(5, "Unknown visibility ") returns "Unknown visibility 5", with
        // the int appended after the prefix.
        return new StringBuilder(str).append(i).toString();
    }

    public static String buildMessageWithSuffix(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String substringBetween(String textStringExt, int i, int i2, String activityToStartIntent) {
        // Drops i2 characters from the front and i from the end: for "abcdef", i = 1 and i2 = 2
        // give "cde"; if i2 exceeds the length minus i, substring throws
        // StringIndexOutOfBoundsException.
        String substring = textStringExt.substring(i2, textStringExt.length() - i);
        // The last argument is only the name reported if the check fails.
        Intrinsics.checkNotNullExpressionValue(substring, activityToStartIntent);
        return substring;
    }

    public static String concatFour(String str, int i, String str2, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatWithFragment(String str, Object tabTitles, String str2) {
        return new StringBuilder(str).append(tabTitles).append(str2).toString();
    }

    public static String substringFrom(String textStringExt, String explorationArea, String str, int i, String c) {
        // Only textStringExt is null-checked, and the result is str from index i to its end.
        Intrinsics.checkNotNullExpressionValue(textStringExt, explorationArea);
        String substring = str.substring(i);
        Intrinsics.checkNotNullExpressionValue(substring, c);
        return substring;
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static StringBuilder newStringBuilder(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * The returned HashMap is mutable and starts with a single entry mapping cls to value.
     */
    public static HashMap singletonMap(Class cls, Object value) {
        HashMap map = new HashMap();
        map.put(cls, value);
        return map;
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copies first, so later changes to the argument map do not show through the returned
        // view, and the view rejects put and remove with UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Matcher compileMatcher(int i, String input, String textStringExt, String str) {
        Pattern pattern = Pattern.compile(input);
        Intrinsics.checkNotNullExpressionValue(pattern, textStringExt);
        // A negative i makes this call throw before a matcher is built; the pattern is compiled
        // anew on every call.
        StringsKt.requireNonNegativeLimit(i);
        return pattern.matcher(str);
    }

    public static void addSubstring(int i, String str, ArrayList list) {
        // Appends the tail of str from index i; an i equal to str.length() adds an empty string.
        list.add(str.subSequence(i, str.length()).toString());
    }

    public static void checkNotCastable(Object obj) {
        // Returns normally only for null, and any non-null object throws ClassCastException.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Indices follow String.substring, so i2 is exclusive; the piece is then passed through
     * StringsKt.trim.
     */
    public static String trimSubstring(int i, int i2, String str, String c0) {
        String substring = str.substring(i, i2);
        Intrinsics.checkNotNullExpressionValue(substring, c0);
        return StringsKt.trim(substring).toString();
    }

    public static String replaceAllRegex(String pattern, String textStringExt, String str, String replacement, String input) {
        Pattern pattern2 = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(pattern2, textStringExt);
        // As in java.util.regex, a $ in replacement refers to a group and a backslash escapes the
        // next character.
        String replaceAll = pattern2.matcher(str).replaceAll(replacement);
        Intrinsics.checkNotNullExpressionValue(replaceAll, input);
        return replaceAll;
    }
}
