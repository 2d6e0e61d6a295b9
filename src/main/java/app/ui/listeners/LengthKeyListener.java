/*
 * Turns keypad presses on the length converter into edits of the expression in textView1, chosen
 * by a key code fixed at construction. Most keys pass one character to the activity's
 * handleKeyInput. Zero, point, percent and parentheses first inspect the current text and may type
 * nothing. Backspace and clear edit the display, currentInput and the result in textView2
 * directly, and backspace recomputes the result through updateResult. Expressions may show × for
 * multiplication, so each check first turns × into * before scanning.
 */
package app.ui.listeners;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding.IconGridBinding;
import helpers.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LengthKeyListener
implements View.OnClickListener {
    /**
     * Key code: 0-3 type 6 to 9, 14-17 type 1 to 4, and an unlisted code types 5. 4 is zero, 5 the
     * point, 6-9 the four operators, 10 percent, 11 backspace, 12 clear and 13 parentheses.
     */
    public final int key;
    public final IconGridBinding binding;
    public final LengthCrtActivity activity;

    public LengthKeyListener(IconGridBinding binding, LengthCrtActivity activity, int key) {
        this.key = key;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IconGridBinding binding = this.binding;
        LengthCrtActivity lengthCrtActivity = activity;
        switch (key) {
            case 0: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "6");
                return;
            }
            case 1: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "7");
                return;
            }
            case 2: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "8");
                return;
            }
            case 3: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "9");
                return;
            }
            case 4: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                TextView textView1 = binding.textView1;
                // An empty display always accepts a leading zero.
                if (TextHelper.length(textView1) == 0) {
                    lengthCrtActivity.handleKeyInput(binding, "0");
                } else {
                    // Only allow another zero after a non-zero digit or a decimal point
                    String input = textView1.getText().toString().replaceAll("^.*[+\\-*/()×]", "");
                    // Another zero is allowed if the number being typed is empty, holds a digit 1-9
                    // or holds "."; so "0" blocks a second zero but "10", "0.", "0.0" or "5+" allow it.
                    Pattern pattern = Pattern.compile(".*[1-9].*");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Intrinsics.checkNotNullParameter(input, "input");
                    // With display "12+0" the strip leaves "0", which is not empty, has no 1-9 and
                    // no point, so nothing is typed; with "12+" it leaves "" and the zero goes in.
                    if (input.length() == 0 || pattern.matcher(input).matches() || StringsKt.contains(input, ".", false)) {
                        lengthCrtActivity.handleKeyInput(binding, "0");
                    }
                }
                return;
            }
            case 5: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                TextView textView1 = binding.textView1;
                if (TextHelper.length(textView1) == 0) {
                    // On an empty display the point is typed as "0.", so the number never starts
                    // with a bare point.
                    lengthCrtActivity.handleKeyInput(binding, "0.");
                } else {
                    // Split the expression on operators and check the last number for a decimal point
                    String expression = TextHelper.replaceText(textView1, "\u00d7", "*");
                    // × is already *, so multiplication splits the text like the other operators
                    // and parentheses.
                    Matcher matcher = FragmentViewUtils.compileMatcher(0, "[+\\-*/()]", "compile(...)", expression);
                    List tokens;
                    // No operator means the whole expression is the single piece checked below.
                    if (!matcher.find()) {
                        tokens = CollectionsKt.listOf(expression.toString());
                    } else {
                        ArrayList segments = new ArrayList<>(10);
                        int lastEnd = 0;
                        do {
                            // Each step passes the previous end to addSegment and keeps the
                            // returned position as the start of the next piece. The text after the
                            // last operator is added after the loop.
                            lastEnd = TextHelper.addSegment(matcher, expression, lastEnd, segments);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(lastEnd, expression, segments);
                        tokens = segments;
                    }
                    String[] parts = (String[]) ((Collection) tokens).toArray(new String[0]);
                    // A second point is refused when the last number already contains "."; "1.5"
                    // takes no further point.
                    if (!(parts.length > 0 ? parts[parts.length - 1] : "").contains(".")) {
                        lengthCrtActivity.handleKeyInput(binding, ".");
                    }
                }
                return;
            }
            case 6: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "+");
                return;
            }
            case 7: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "-");
                return;
            }
            case 8: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "*");
                return;
            }
            case 9: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "/");
                return;
            }
            case 10: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                String expression = TextHelper.replaceText(binding.textView1, "\u00d7", "*");
                // Percent follows only a digit: "5+" or an empty display take none, while "50"
                // takes one.
                if (expression.length() != 0 && Character.isDigit(expression.charAt(expression.length() - 1))) {
                    lengthCrtActivity.handleKeyInput(binding, "%");
                }
                return;
            }
            case 11: {
                // Backspace
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                // Backspace vibrates first, even when there is nothing to delete.
                lengthCrtActivity.vibrateOnPress();
                TextView textView1 = binding.textView1;
                String expression = TextHelper.replaceText(textView1, "\u00d7", "*");
                // Backspace on an empty display does nothing beyond the vibration.
                if (expression.length() != 0) {
                    String shortened = FragmentViewUtils.substringBetween(expression, 1, 0, "substring(...)");
                    // The shortened text is regrouped for the numberSeparator style, "1,234" or
                    // "1'234", and left as is for any other value. Then * turns back into × before
                    // highlightOperators, and the next lines show spannableString.
                    lengthCrtActivity.highlightOperators(StringsKt.replace(Intrinsics.areEqual(lengthCrtActivity.numberSeparator, "1,234") ? LengthCrtActivity.regroupCommas(shortened)
                            : Intrinsics.areEqual(lengthCrtActivity.numberSeparator, "1'234") ? LengthCrtActivity.regroupApostrophes(shortened) : shortened, "*", "\u00d7", false));
                    SpannableString spannableString = lengthCrtActivity.spannableString;
                    if (spannableString == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView1.setText(spannableString);
                    // currentInput keeps the shortened text in its * form, not the formatted
                    // display.
                    lengthCrtActivity.currentInput = shortened;
                    binding.textView2.setText("");
                    // The old result is cleared first and recomputed only while input remains, so
                    // deleting the last character leaves textView2 empty.
                    if (lengthCrtActivity.currentInput.length() != 0) {
                        lengthCrtActivity.updateResult(binding);
                    }
                }
                return;
            }
            case 12: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.vibrateOnPress();
                // Clear empties the stored input and both text views; no result is computed.
                lengthCrtActivity.currentInput = "";
                binding.textView1.setText("");
                binding.textView2.setText("");
                return;
            }
            case 13: {
                // Parentheses: open a new one unless there is an unclosed one to close
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                // currentInput is reloaded from the display, with × as *, before the brackets are
                // counted.
                lengthCrtActivity.currentInput = binding.textView1.getText().toString();
                lengthCrtActivity.currentInput = StringsKt.replace(lengthCrtActivity.currentInput, "\u00d7", "*", false);
                char[] chars = lengthCrtActivity.currentInput.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                int length = chars.length;
                int openCount = 0;
                int closeCount = 0;
                // Counts every bracket in the input, regardless of order.
                for (int i = 0; i < length; i++) {
                    char c = chars[i];
                    if (c == '(') {
                        openCount++;
                    }
                    if (c == ')') {
                        closeCount++;
                    }
                }
                // A ")" is added only when there are more "(" than ")" and the input does not
                // end with "("; balanced input gets a new "(".
                if (openCount != closeCount && !StringsKt.endsWith(lengthCrtActivity.currentInput, "(", false)) {
                    // Example: "(2+3" has one "(" and no ")" and ends in "3", so ")" is typed;
                    // "(2+3(" ends with "(", so another "(" opens. With more ")" than "(", nothing
                    // is typed.
                    if (openCount > closeCount) {
                        lengthCrtActivity.handleKeyInput(binding, ")");
                    }
                } else {
                    lengthCrtActivity.handleKeyInput(binding, "(");
                }
                return;
            }
            case 14: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                // Keys 14-17 and the default branch complete the digits 1 to 5.
                lengthCrtActivity.handleKeyInput(binding, "1");
                return;
            }
            case 15: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "2");
                return;
            }
            case 16: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "3");
                return;
            }
            case 17: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "4");
                return;
            }
            default: {
                int defaultUnitIndex = LengthCrtActivity.DEFAULT_UNIT_INDEX;
                lengthCrtActivity.handleKeyInput(binding, "5");
                return;
            }
        }
    }

    /**
     * Second constructor with the activity and binding swapped in order; it sets the same three
     * fields.
     */
    public LengthKeyListener(LengthCrtActivity activity, IconGridBinding binding, int key) {
        this.key = key;
        this.activity = activity;
        this.binding = binding;
    }
}
