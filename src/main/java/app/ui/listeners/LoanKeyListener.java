/*
 * Handles taps on the keypad of the loan calculator, one instance per key, with switching_field
 * choosing the key; most keys just pass one character to LoanCalActivity.handleKeyInput. The zero,
 * decimal point, percent and bracket keys first inspect textView1, where the expression is shown
 * with × for multiply, and forward the character only when it fits. Keys 10 and 11 edit loanInput
 * and both text views directly. The activity's loanInput, separator and spannableString are shared
 * state read and written here.
 */
package app.ui.listeners;

import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import app.binding.IconGridBinding;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import text.TextHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Collections;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Key map by switching_field: 0–2 are 7–9, 13–17 are 1–5 and the default is 6. Key 3 is zero, 4
 * the decimal point, 5–8 the operators + - * /, 9 percent, 10 replaces the expression with a
 * substring of itself, 11 clears and 12 is the bracket key.
 */
public final class LoanKeyListener implements View.OnClickListener {
    public final LoanCalActivity activity;
    public final IconGridBinding binding;
    public final int switching_field;

    /**
     * binding is the keypad layout whose textView1 holds the expression; textView2 is cleared
     * whenever the expression is rewritten or cleared.
     */
    public LoanKeyListener(IconGridBinding iconGridBinding, LoanCalActivity loanCalActivity, int i) {
        this.switching_field = i;
        this.binding = iconGridBinding;
        this.activity = loanCalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String lastPart;
        IconGridBinding iconGridBinding = this.binding;
        LoanCalActivity loanCalActivity = this.activity;
        switch (this.switching_field) {
            case 0: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "7");
                return;
            }
            case 1: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "8");
                return;
            }
            case 2: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "9");
                return;
            }
            case 3: {
                int state = LoanCalActivity.INITIAL_STATE;
                TextView textView = iconGridBinding.textView1;
                // An empty display always accepts a leading zero.
                if (TextHelper.getLength(textView) == 0) {
                    loanCalActivity.handleKeyInput(iconGridBinding, "0");
                    return;
                }
                // Greedily strips everything up to the last operator or bracket, leaving the
                // number being typed; for example, "12+30×0" leaves "0".
                String input = textView.getText().toString().replaceAll("^.*[+\\-*/()×]", "");
                // ".*[1-9].*" must match the whole number being typed, so it accepts one that has
                // a nonzero digit somewhere in it.
                Pattern pattern = Pattern.compile(".*[1-9].*");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                Intrinsics.checkNotNullParameter(input, "input");
                // Zero is appended when the current number is empty (right after an operator),
                // already has a nonzero digit, or has a dot. So "5+0" with a lone "0" takes no
                // further zero, while "5+10" and "5+0." do.
                if (input.length() == 0 || pattern.matcher(input).matches() || StringsKt.contains(input, ".", false)) {
                    loanCalActivity.handleKeyInput(iconGridBinding, "0");
                    return;
                }
                return;
            }
            case 4: {
                int state = LoanCalActivity.INITIAL_STATE;
                TextView textView = iconGridBinding.textView1;
                // An empty display starts a decimal as "0." rather than a bare dot.
                if (TextHelper.getLength(textView) == 0) {
                    loanCalActivity.handleKeyInput(iconGridBinding, "0.");
                    return;
                }
                String expression = TextHelper.replaceText(textView, "\u00d7", "*");
                // Splits at every operator or bracket so the last piece is the number being typed.
                // For example, "3.5*2" ends in "2" and gets a dot, whereas "3+2.5" ends in "2.5"
                // and the tap is ignored.
                Matcher matcher = FragmentViewUtils.compileMatcher(0, "[+\\-*/()]", "compile(...)", expression);
                List mutableList;
                if (!matcher.find()) {
                    mutableList = CollectionsKt.listOf(expression.toString());
                } else {
                    ArrayList arrayList = new ArrayList(10);
                    int segmentEnd = 0;
                    do {
                        segmentEnd = TextHelper.appendSegment(matcher, expression, segmentEnd, arrayList);
                    } while (matcher.find());
                    FragmentViewUtils.addSubstring(segmentEnd, expression, arrayList);
                    mutableList = arrayList;
                }
                String[] parts = (String[]) ((Collection) mutableList).toArray(new String[0]);
                if (parts.length > 0) {
                    lastPart = parts[parts.length - 1];
                } else {
                    lastPart = "";
                }
                if (!StringsKt.contains(lastPart, ".", false)) {
                    loanCalActivity.handleKeyInput(iconGridBinding, ".");
                    return;
                }
                return;
            }
            case 5: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "+");
                return;
            }
            case 6: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "-");
                return;
            }
            case 7: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "*");
                return;
            }
            case 8: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "/");
                return;
            }
            case 9: {
                int state = LoanCalActivity.INITIAL_STATE;
                String expression = TextHelper.replaceText(iconGridBinding.textView1, "\u00d7", "*");
                // Percent is accepted only right after a digit: "50" takes it, but "50+" or an
                // empty display does not.
                if (!(expression.length() == 0) && Character.isDigit(expression.charAt(expression.length() - 1))) {
                    loanCalActivity.handleKeyInput(iconGridBinding, "%");
                    return;
                }
                return;
            }
            case 10: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.vibrateIfNeeded();
                TextView textView = iconGridBinding.textView1;
                String expression = TextHelper.replaceText(textView, "\u00d7", "*");
                if (expression.length() != 0) {
                    // The helper's substring is kept raw in loanInput, while a copy re-grouped by
                    // the separator setting and with * shown as × goes to colorOperators for
                    // display.
                    String substring = FragmentViewUtils.substringBetween(expression, 1, 0, "substring(...)");
                    String formatted = substring;
                    if (Intrinsics.areEqual(loanCalActivity.separator, "1,234")) {
                        formatted = loanCalActivity.formatCommas(substring);
                    } else if (Intrinsics.areEqual(loanCalActivity.separator, "1'234")) {
                        formatted = loanCalActivity.formatApostrophes(substring);
                    }
                    loanCalActivity.colorOperators(StringsKt.replace(formatted, "*", "\u00d7", false));
                    SpannableString spannableString = loanCalActivity.spannableString;
                    // The display uses the spannableString field as it stands after
                    // colorOperators; if that field is null, the property-access exception is
                    // thrown before loanInput or the view changes.
                    if (spannableString != null) {
                        textView.setText(spannableString);
                        loanCalActivity.loanInput = substring;
                        // The old result is cleared, and updateResult runs only when some input is
                        // left.
                        iconGridBinding.textView2.setText("");
                        if (loanCalActivity.loanInput.length() != 0) {
                            loanCalActivity.updateResult(iconGridBinding);
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                    throw null;
                }
                return;
            }
            case 11: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.vibrateIfNeeded();
                // Clearing resets loanInput as well as both text views, so later keys start from
                // an empty expression.
                loanCalActivity.loanInput = "";
                iconGridBinding.textView1.setText("");
                iconGridBinding.textView2.setText("");
                return;
            }
            case 12: {
                int state = LoanCalActivity.INITIAL_STATE;
                // loanInput is refreshed from the display, with × turned back to *, before the
                // parentheses are counted.
                loanCalActivity.loanInput = iconGridBinding.textView1.getText().toString();
                loanCalActivity.loanInput = StringsKt.replace(loanCalActivity.loanInput, "\u00d7", "*", false);
                char[] charArray = loanCalActivity.loanInput.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
                int length = charArray.length;
                int openCount = 0;
                int closeCount = 0;
                for (int index = 0; index < length; index++) {
                    char c = charArray[index];
                    if (c == '(') {
                        openCount++;
                    }
                    if (c == ')') {
                        closeCount++;
                    }
                }
                // close a bracket while more are open, otherwise open a new one
                if (openCount != closeCount && !StringsKt.endsWith(loanCalActivity.loanInput, "(", false)) {
                    if (openCount > closeCount) {
                        loanCalActivity.handleKeyInput(iconGridBinding, ")");
                        return;
                    }
                    return;
                }
                loanCalActivity.handleKeyInput(iconGridBinding, "(");
                return;
            }
            case 13: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "1");
                return;
            }
            case 14: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "2");
                return;
            }
            case 15: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "3");
                return;
            }
            case 16: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "4");
                return;
            }
            case 17: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "5");
                return;
            }
            default: {
                int state = LoanCalActivity.INITIAL_STATE;
                loanCalActivity.handleKeyInput(iconGridBinding, "6");
                return;
            }
        }
    }

    /**
     * Stores the same three values as the first constructor, with the arguments in swapped order.
     */
    public LoanKeyListener(LoanCalActivity loanCalActivity, IconGridBinding iconGridBinding, int i) {
        this.switching_field = i;
        this.activity = loanCalActivity;
        this.binding = iconGridBinding;
    }
}
