/*
 * Handles taps on the time converter's keypad, one instance per key chosen by its action code.
 * Input goes through the static UnitTimeCrtActivity.handleInput, together with the activity and
 * the binding. The zero, point, percent and bracket keys first inspect textView1 to decide whether
 * to pass anything, and what. Backspace and clear rewrite the activity's expression field along
 * with textView1 and textView2, and backspace then asks the activity to recompute the result.
 * Checks run on the text with × replaced by *, while the display shows ×.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.TextView;

import app.binding.IconGridBinding;
import app.calc.ExpressionTokenizer;
import app.util.TextHelper;

import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class UnitTimeKeyListener implements View.OnClickListener {
    // Which key of the keypad this listener handles
    public final int action;
    /**
     * Binding whose textView1 holds the expression and whose textView2 holds the result.
     */
    public final IconGridBinding display;
    public final UnitTimeCrtActivity activity;

    public UnitTimeKeyListener(IconGridBinding display, UnitTimeCrtActivity activity, int action) {
        this.action = action;
        this.display = display;
        this.activity = activity;
    }

    // Same as above with the first two parameters swapped
    public UnitTimeKeyListener(UnitTimeCrtActivity activity, IconGridBinding display, int action) {
        this.action = action;
        this.activity = activity;
        this.display = display;
    }

    @Override
    public void onClick(View view) {
        // Codes 0 to 6 are the digits 3 to 9, 7 is zero, 8 the point, 9 to 12 plus, minus,
        // multiply and divide, 13 percent, 14 backspace, 15 clear, 16 brackets, 17 the digit 1,
        // and any other code 2.
        switch (action) {
            case 0:
                UnitTimeCrtActivity.handleInput(activity, display, "3");
                return;

            case 1:
                UnitTimeCrtActivity.handleInput(activity, display, "4");
                return;

            case 2:
                UnitTimeCrtActivity.handleInput(activity, display, "5");
                return;

            case 3:
                UnitTimeCrtActivity.handleInput(activity, display, "6");
                return;

            case 4:
                UnitTimeCrtActivity.handleInput(activity, display, "7");
                return;

            case 5:
                UnitTimeCrtActivity.handleInput(activity, display, "8");
                return;

            case 6:
                UnitTimeCrtActivity.handleInput(activity, display, "9");
                return;

            case 7:
                TextView textView1 = display.textView1;
                // An empty display takes a zero unchecked.
                if (TextHelper.getLength(textView1) == 0) {
                    UnitTimeCrtActivity.handleInput(activity, display, "0");
                } else {
                    // The greedy pattern strips everything up to the last operator or bracket.
                    // "7×00" leaves "00", so the zero is refused, while "7+" leaves "", which
                    // allows a zero.
                    String text = textView1.getText().toString().replaceAll("^.*[+\\-*/()×]", "");
                    java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(".*[1-9].*");
                    // Without a digit from 1 to 9 and without a point, the number being typed is
                    // all zeros, so another zero is dropped to avoid "00".
                    if (text.length() != 0 && !pattern.matcher(text).matches() &&
                            !StringsKt.contains(text, ".", false)) {
                        return;
                    }
                    UnitTimeCrtActivity.handleInput(activity, display, "0");
                }
                return;

            case 8:
                TextView textView2 = display.textView1;
                if (TextHelper.getLength(textView2) == 0) {
                    // An empty display gets "0." rather than a bare point.
                    UnitTimeCrtActivity.handleInput(activity, display, "0.");
                } else {
                    String normalizedExpression = TextHelper.normalizeText(textView2, "×", "*");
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
                        // lastEnd passes the offset from appendSegment on to addSubstring, which
                        // handles the text after the last match.
                        do {
                            lastEnd = TextHelper.appendSegment(matcher, normalizedExpression, lastEnd, (ArrayList) result);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(lastEnd, normalizedExpression, (ArrayList) result);
                        tokens = (List<String>) result;
                    }

                    String[] tokenArray = (String[]) ((Collection) tokens).toArray(new String[0]);
                    // An empty token list yields the empty string, so the point is added.
                    String lastToken = tokenArray.length > 0 ? tokenArray[tokenArray.length - 1] : "";
                    // No point is added when the last number already has one.
                    if (!StringsKt.contains(lastToken, ".", false)) {
                        UnitTimeCrtActivity.handleInput(activity, display, ".");
                    }
                }
                return;

            case 9:
                UnitTimeCrtActivity.handleInput(activity, display, "+");
                return;

            case 10:
                UnitTimeCrtActivity.handleInput(activity, display, "-");
                return;

            case 11:
                UnitTimeCrtActivity.handleInput(activity, display, "*");
                return;

            case 12:
                UnitTimeCrtActivity.handleInput(activity, display, "/");
                return;

            case 13:
                String expr13 = TextHelper.normalizeText(display.textView1, "×", "*");
                // Percent follows only a digit: "90" takes it, while "90-" or "" do not.
                if (expr13.length() != 0 && Character.isDigit(expr13.charAt(expr13.length() - 1))) {
                    UnitTimeCrtActivity.handleInput(activity, display, "%");
                }
                return;

            case 14:
                // The vibration runs before the empty check, so it happens even when there is
                // nothing to delete.
                activity.vibrateOnKey();
                TextView textView14 = display.textView1;
                String expr14 = TextHelper.normalizeText(textView14, "×", "*");
                int length14 = expr14.length();
                if (length14 == 0) {
                    return;
                }

                // The text this helper returns is kept unformatted in expression.
                String substring = FragmentViewUtils.substringBetween(expr14, 1, 0, "substring(...)");
                // The display copy is grouped according to numberSeparator ("1,234" with commas,
                // "1'234" with apostrophes, anything else ungrouped), and * is shown as ×.
                activity.colorizeOperators(
                        StringsKt.replace(
                                Intrinsics.areEqual(activity.numberSeparator, "1,234")
                                        ? activity.formatWithCommas(substring)
                                        : Intrinsics.areEqual(activity.numberSeparator, "1'234")
                                                ? activity.formatWithApostrophes(substring)
                                                : substring,
                                "*",
                                "×", false));
                // getSpannableString is read only after colorizeOperators has run.
                textView14.setText(activity.getSpannableString());
                activity.expression = substring;
                // The previous result is cleared first and recomputed only when text remains.
                display.textView2.setText("");
                if (activity.expression.length() != 0) {
                    activity.calculateResult(display);
                }
                return;

            case 15:
                activity.vibrateOnKey();
                // expression is reset with both views, so it never holds text the display has
                // lost.
                activity.expression = "";
                display.textView1.setText("");
                display.textView2.setText("");
                return;

            case 16:
                // Bracket toggle handler
                activity.expression = display.textView1.getText().toString();

                // expression is refreshed from the display with × as *, overwriting what backspace
                // stored there.
                String normalizedExpr = StringsKt.replace(activity.expression, "×", "*", false);
                activity.expression = normalizedExpr;

                char[] charArray16 = normalizedExpr.toCharArray();

                int openCount = 0;
                int closeCount = 0;

                // Counts every bracket in the whole expression.
                for (char c : charArray16) {
                    if (c == '(') openCount++;
                    if (c == ')') closeCount++;
                }

                // An opening bracket goes in when the brackets balance or the text ends with "(";
                // a closing bracket only when more are open than closed. "(2+3" gets ")", "(" gets
                // "(", and "2)" gets nothing.
                if (openCount == closeCount || StringsKt.endsWith(activity.expression, "(", false)) {
                    UnitTimeCrtActivity.handleInput(activity, display, "(");
                } else if (openCount > closeCount) {
                    UnitTimeCrtActivity.handleInput(activity, display, ")");
                }
                return;

            case 17:
                UnitTimeCrtActivity.handleInput(activity, display, "1");
                return;

            default:
                // Any code above 17 enters the digit 2.
                UnitTimeCrtActivity.handleInput(activity, display, "2");
                return;
        }
    }
}
