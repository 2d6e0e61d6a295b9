/*
 * Turns a tap on one key of the area converter's keypad into an edit of its expression display.
 * The key index fixed at construction picks the action in onClick. Most keys hand a fixed string
 * to AreaCrtActivity.onKeyInput. The zero, point, percent and parenthesis keys first inspect the
 * text in display.textView1 and may do nothing. Keys 14 and 15 call refreshDisplay, then rewrite
 * or empty textView1 themselves and update the activity's currentInput. Key 14 also recomputes the
 * result through updateResult.
 */
package app.ui.listeners;

import java.util.Collections;
import kotlin.text.StringsKt;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;

import app.binding.IconGridBinding;
import app.calc.ExpressionTokenizer;

import app.util.TextHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is made per key. The three fields are final, so a listener always performs the same
 * action on the same activity and display.
 */
public final class AreaKeyListener implements View.OnClickListener {
    /**
     * Selects the action. Indexes 0–6 type the digits 3 to 9, 17 types 1, and any index not
     * listed, such as 18 or higher, falls to the default branch and types 2.
     */
    public final int keyIndex;
    public final IconGridBinding display;
    public final AreaCrtActivity activity;

    public AreaKeyListener(AreaCrtActivity areaCrtActivity, IconGridBinding iconGridBinding, int i) {
        this.keyIndex = i;
        this.activity = areaCrtActivity;
        this.display = iconGridBinding;
    }

    /**
     * Identical to the other constructor with the first two parameters swapped. Both build the
     * same listener.
     */
    public AreaKeyListener(IconGridBinding iconGridBinding, AreaCrtActivity areaCrtActivity, int i) {
        this.keyIndex = i;
        this.display = iconGridBinding;
        this.activity = areaCrtActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AreaCrtActivity activity = this.activity;
        IconGridBinding display = this.display;
        int keyNumber = this.keyIndex;
        // A null view makes this throw before any key is handled.
        Intrinsics.checkNotNullParameter(view, "view");
        switch (keyNumber) {
            case 0:
                AreaCrtActivity.onKeyInput(activity, display, "3");
                return;
            case 1:
                AreaCrtActivity.onKeyInput(activity, display, "4");
                return;
            case 2:
                AreaCrtActivity.onKeyInput(activity, display, "5");
                return;
            case 3:
                AreaCrtActivity.onKeyInput(activity, display, "6");
                return;
            case 4:
                AreaCrtActivity.onKeyInput(activity, display, "7");
                return;
            case 5:
                AreaCrtActivity.onKeyInput(activity, display, "8");
                return;
            case 6:
                AreaCrtActivity.onKeyInput(activity, display, "9");
                return;
            case 7:
                // The zero key accepts a 0 on an empty display. Otherwise it only adds one unless
                // the last operand is exactly "0". This blocks strings like "00" or "5+00" but
                // still allows "0.0" and "0.005".
                TextView textView1 = display.textView1;
                if (TextHelper.getTextLength(textView1) == 0) {
                    AreaCrtActivity.onKeyInput(activity, display, "0");
                    return;
                }
                String text1 = textView1.getText().toString();
                // Example: "5+0" matches, because the prefix "5+" ends in an operator, so no
                // second zero is added. "10" does not match, because the prefix "1" ends in a
                // digit, so "100" can be typed.
                Pattern compile = Pattern.compile("(.*[^0-9.,'])?0");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Intrinsics.checkNotNullParameter(text1, "input");
                if (!compile.matcher(text1).matches()) {
                    AreaCrtActivity.onKeyInput(activity, display, "0");
                    return;
                }
                return;
            case 8:
                TextView textView12 = display.textView1;
                if (TextHelper.getTextLength(textView12) == 0) {
                    // An empty display gets "0." rather than a bare point, so a number never
                    // starts with the point.
                    AreaCrtActivity.onKeyInput(activity, display, "0.");
                    return;
                }
                // × is turned back into * so the split below sees every operator. The pattern cuts
                // at + - * / and at parentheses.
                String texttotal = TextHelper.replaceSymbols(textView12, "\u00d7", "*");
                Matcher compileMatcher2 = FragmentViewUtils.compileMatcher(0, "[+\\-*/()]", "compile(...)", texttotal);
                List list22;
                // With no operator, the whole text is a single operand and goes to
                // ExpressionTokenizer. Otherwise the text is cut at each match, and the rest after
                // the last match is appended as the final part.
                if (!compileMatcher2.find()) {
                    list22 = ExpressionTokenizer.tokenize(texttotal.toString());
                } else {
                    ArrayList parts = new ArrayList<>(10);
                    int lastEnd = 0;
                    do {
                        lastEnd = TextHelper.appendMatch(compileMatcher2, texttotal, lastEnd, parts);
                    } while (compileMatcher2.find());
                    FragmentViewUtils.addSubstring(lastEnd, texttotal, parts);
                    list22 = parts;
                }
                // Drop trailing empty tokens
                List tokens;
                findLast: {
                    if (!list22.isEmpty()) {
                        ListIterator iterator = list22.listIterator(list22.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                tokens = TextHelper.takeUpTo(iterator, 1, (Iterable) list22);
                                break findLast;
                            }
                        }
                    }
                    tokens = Collections.emptyList();
                }
                String[] tokenArray = (String[]) ((Collection) tokens).toArray(new String[0]);
                // A point is only added when the operand being typed has no point yet. The last
                // token is that operand only when the expression ends with it; after an operator a
                // new operand starts.
                String lastToken = tokenArray.length > 0 ? tokenArray[tokenArray.length - 1] : "";
                // Example: for "2.5" the last token holds a point and ends the text, so nothing is
                // added. For "2.5*", either the last token has no point or the text does not end
                // with it, so "." is appended.
                if (!(lastToken.contains(".") && texttotal.endsWith(lastToken))) {
                    AreaCrtActivity.onKeyInput(activity, display, ".");
                    return;
                }
                return;
            case 9:
                AreaCrtActivity.onKeyInput(activity, display, "+");
                return;
            case 10:
                AreaCrtActivity.onKeyInput(activity, display, "-");
                return;
            case 11:
                AreaCrtActivity.onKeyInput(activity, display, "*");
                return;
            case 12:
                AreaCrtActivity.onKeyInput(activity, display, "/");
                return;
            case 13:
                String expression = TextHelper.replaceSymbols(display.textView1, "\u00d7", "*");
                // Percent is only passed on after a digit. "12" gets "%", but "12%", "5+" and an
                // empty display are left unchanged.
                if (expression.length() != 0 && Character.isDigit(expression.charAt(expression.length() - 1))) {
                    AreaCrtActivity.onKeyInput(activity, display, "%");
                    return;
                }
                return;
            case 14:
                // Key 14 takes a substring of the ×-free expression and regroups it. It then shows
                // activity.spannableString, which must be set by then; otherwise Kotlin's
                // uninitialized-property exception is thrown.
                activity.refreshDisplay();
                TextView textView13 = display.textView1;
                String expression5 = TextHelper.replaceSymbols(textView13, "\u00d7", "*");
                if (expression5.length() != 0) {
                    String substring = FragmentViewUtils.substringBetween(expression5, 1, 0, "substring(...)");
                    // Under "1,234" the substring is regrouped with commas, and under "1'234" with
                    // apostrophes. Any other setting leaves it ungrouped. * becomes × only in the
                    // text passed to setExpression.
                    activity.setExpression(StringsKt.replace(Intrinsics.areEqual(activity.numberSeparator, "1,234") ? activity.formatCommas(substring) : Intrinsics.areEqual(activity.numberSeparator, "1'234") ? activity.formatApostrophes(substring) : substring, "*", "\u00d7", false));
                    SpannableString spannableString = activity.spannableString;
                    if (spannableString != null) {
                        textView13.setText(spannableString);
                        // currentInput keeps the ungrouped *-form substring, unlike the grouped
                        // text on screen.
                        activity.currentInput = substring;
                        // The old result is cleared first and is recomputed only when input
                        // remains, so an emptied expression leaves textView2 blank.
                        display.textView2.setText("");
                        if (activity.currentInput.length() != 0) {
                            activity.updateResult(display);
                            return;
                        }
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                }
                return;
            case 15:
                activity.refreshDisplay();
                // Clearing the stored input together with both views keeps currentInput in step
                // with the display, so the next key starts from nothing.
                activity.currentInput = "";
                display.textView1.setText("");
                display.textView2.setText("");
                return;
            case 16:
                // currentInput is reloaded from the display before counting, with × mapped back to
                // *, so the counts match what is shown.
                activity.currentInput = display.textView1.getText().toString();
                activity.currentInput = StringsKt.replace(activity.currentInput, "\u00d7", "*", false);
                char[] charArray = activity.currentInput.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
                int openCount = 0;
                int closeCount = 0;
                for (char c : charArray) {
                    if (c == '(') {
                        openCount++;
                    }
                    if (c == ')') {
                        closeCount++;
                    }
                }
                // Parenthesis key. A closing ")" is only considered when the counts differ and the
                // input does not end with "("; it is added while there are more "(" than ")".
                // Every other case inserts "(".
                if (openCount != closeCount && !StringsKt.endsWith(activity.currentInput, "(", false)) {
                    if (openCount > closeCount) {
                        AreaCrtActivity.onKeyInput(activity, display, ")");
                    }
                    return;
                } else {
                    AreaCrtActivity.onKeyInput(activity, display, "(");
                    return;
                }
            case 17:
                AreaCrtActivity.onKeyInput(activity, display, "1");
                return;
            default:
                AreaCrtActivity.onKeyInput(activity, display, "2");
                return;
        }
    }
}
