/*
 * Handles taps on the discount calculator's keypad, one instance per key chosen by its action
 * code. Most keys pass a fixed string to DiscountCalActivity.onNumberInput. The zero, point,
 * percent and bracket keys first inspect textView1 to decide whether to pass anything, and what.
 * Backspace and clear write the activity's taxText field directly to keep it in step with
 * textView1, and backspace then asks the activity to recompute the result into textView2. Checks
 * run on the text with × replaced by *, while the display shows ×.
 */
package app.ui.listeners;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import app.binding.IconGridBinding;
import app.calc.ExpressionTokenizer;
import app.util.TextHelper;

import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DiscountKeyListener implements View.OnClickListener {
    // Which key of the keypad this listener handles
    public final int action;
    /**
     * Binding whose textView1 holds the expression and whose textView2 holds the result; both are
     * read or cleared here.
     */
    public final IconGridBinding display;
    public final DiscountCalActivity activity;

    public DiscountKeyListener(IconGridBinding display, DiscountCalActivity activity, int action) {
        this.action = action;
        this.display = display;
        this.activity = activity;
    }

    // Same as above with the first two parameters swapped
    public DiscountKeyListener(DiscountCalActivity activity, IconGridBinding display, int action) {
        this.action = action;
        this.activity = activity;
        this.display = display;
    }

    @Override
    public void onClick(View view) {
        // Codes: 0 and 1 are multiply and divide, 2 percent, 3 backspace, 4 clear, 5 brackets. 6
        // to 14 are digits, with 6 and 7 giving 1 and 2, 8 giving 5, 9 and 10 giving 3 and 4, and
        // 11 to 14 giving 6 to 9. 15 is zero, 16 the point, 17 plus, and any other code minus.
        switch (action) {
            case 0:
                activity.onNumberInput(display, "*");
                return;

            case 1:
                activity.onNumberInput(display, "/");
                return;

            case 2:
                String expr2 = TextHelper.normalizeText(display.textView1, "×", "*");
                // Percent is passed only after a digit, so "20" takes it but "20+" or "" do not.
                if (expr2.length() != 0 && Character.isDigit(expr2.charAt(expr2.length() - 1))) {
                    activity.onNumberInput(display, "%");
                }
                return;

            case 3:
                activity.vibrateIfEnabled();
                TextView textView3 = display.textView1;
                String expr3 = TextHelper.normalizeText(textView3, "×", "*");
                int length3 = expr3.length();
                // Nothing is deleted from an empty display, though the vibration has already run.
                if (length3 == 0) {
                    return;
                }

                // The text returned by this helper becomes both the new display text and taxText.
                String substring = FragmentViewUtils.substringBetween(expr3, 1, 0, "substring(...)");
                // The display copy is grouped with commas or apostrophes according to
                // numberSeparator, with any other value left ungrouped, and * is turned back into
                // ×. taxText keeps the plain text.
                activity.highlightOperators(
                        StringsKt.replace(
                                Intrinsics.areEqual(activity.numberSeparator, "1,234") ? activity.formatCommas(substring) :
                                        Intrinsics.areEqual(activity.numberSeparator, "1'234") ? activity.formatApostrophes(substring) :
                                        substring,
                                "*", "×", false));

                // Read only after highlightOperators has run, then shown in textView1.
                SpannableString spannableString = activity.spannableString;
                textView3.setText(spannableString);
                activity.taxText = substring;
                // The old result is cleared first, and a new one is computed only when text
                // remains, so deleting the last character leaves the result empty.
                display.textView2.setText("");
                if (activity.taxText.length() != 0) {
                    activity.updateResult(display);
                }
                return;

            case 4:
                activity.vibrateIfEnabled();
                // taxText is reset together with both views, so the field never holds text the
                // display no longer shows.
                activity.taxText = "";
                display.textView1.setText("");
                display.textView2.setText("");
                return;

            case 5:
                // Bracket toggle handler
                activity.taxText = display.textView1.getText().toString();

                // taxText is refreshed from the display with × turned into * before counting,
                // overwriting whatever backspace left there.
                String normalizedExpr = StringsKt.replace(activity.taxText, "×", "*", false);
                activity.taxText = normalizedExpr;

                char[] charArray = normalizedExpr.toCharArray();

                int openCount = 0;
                int closeCount = 0;

                // Counts every bracket in the whole expression, not only those of the last number.
                for (char c : charArray) {
                    if (c == '(') openCount++;
                    if (c == ')') closeCount++;
                }

                // An opening bracket goes in when the brackets balance or the text ends with one;
                // a closing bracket goes in only when more are open than closed. "(3+4" gets ")",
                // "((" gets "(", and "3)", with more closed than open, gets nothing.
                if (openCount == closeCount || StringsKt.endsWith(activity.taxText, "(", false)) {
                    activity.onNumberInput(display, "(");
                } else if (openCount > closeCount) {
                    activity.onNumberInput(display, ")");
                }
                return;

            case 6:
                activity.onNumberInput(display, "1");
                return;
            case 7:
                activity.onNumberInput(display, "2");
                return;
            case 8:
                activity.onNumberInput(display, "5");
                return;
            case 9:
                activity.onNumberInput(display, "3");
                return;
            case 10:
                activity.onNumberInput(display, "4");
                return;
            case 11:
                activity.onNumberInput(display, "6");
                return;
            case 12:
                activity.onNumberInput(display, "7");
                return;
            case 13:
                activity.onNumberInput(display, "8");
                return;
            case 14:
                activity.onNumberInput(display, "9");
                return;

            case 15:
                TextView textView15 = display.textView1;
                if (TextHelper.getLength(textView15) == 0) {
                    activity.onNumberInput(display, "0");
                } else {
                    String text = textView15.getText().toString();
                    // The -1 limit keeps a trailing empty string, so "5+" gives "" as its last
                    // part and a zero is allowed. "12+0" gives "0", and a further zero is refused.
                    String[] parts = text.split("[+\\-*/()×]", -1);
                    String lastPart = parts.length > 0 ? parts[parts.length - 1] : "";
                    java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(".*[1-9].*");
                    // An all-zero last number without a point takes no more zeros, stopping
                    // "00" but allowing "0.0" and "10".
                    if (lastPart.length() != 0 && !pattern.matcher(lastPart).matches() &&
                            !lastPart.contains(".")) {
                        return;
                    }
                    activity.onNumberInput(display, "0");
                }
                return;

            case 16:
                TextView textView16 = display.textView1;
                if (TextHelper.getLength(textView16) == 0) {
                    // An empty display gets "0." so the number does not begin with a bare point.
                    activity.onNumberInput(display, "0.");
                } else {
                    String normalizedExpression = TextHelper.normalizeText(textView16, "×", "*");
                    List<String> tokens;
                    // Operators and brackets are searched for after × becomes *. With none, the
                    // whole text is one number handled by ExpressionTokenizer.
                    java.util.regex.Matcher matcher = FragmentViewUtils.compileMatcher(0, "[+\\-*/()]",
                            "compile(...)", normalizedExpression);

                    if (!matcher.find()) {
                        tokens = ExpressionTokenizer.tokenize(normalizedExpression.toString());
                    } else {
                        Iterable result = new ArrayList(10);
                        int lastEnd = 0;
                        // find() has matched once, so the do-while processes that match first.
                        // lastEnd carries the offset appendSegment returns into addSubstring,
                        // which handles the text after the last match.
                        do {
                            lastEnd = TextHelper.appendSegment(matcher, normalizedExpression, lastEnd, (Collection) result);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(lastEnd, normalizedExpression, (ArrayList) result);
                        tokens = (List<String>) result;
                    }

                    String[] tokenArray = (String[]) ((Collection) tokens).toArray(new String[0]);
                    // An empty token list yields the empty string, so a point is added.
                    String lastToken = tokenArray.length > 0 ? tokenArray[tokenArray.length - 1] : "";
                    // A point is added only when the last number does not already contain one.
                    if (!lastToken.contains(".")) {
                        activity.onNumberInput(display, ".");
                    }
                }
                return;

            case 17:
                activity.onNumberInput(display, "+");
                return;

            default:
                // Every code above 17 lands here and enters minus.
                activity.onNumberInput(display, "-");
                return;
        }
    }
}
