/*
 * Turns each currency-converter keypad button into an edit of the expression shown in the row
 * binding's textView1. The action code fixed at construction picks the key. Most keys pass one
 * character straight to the activity's onKeyInput. Percent, bracket, zero and point first read the
 * display, with "×" read as "*", to decide whether anything is added at all. Backspace and clear
 * write the activity's currentInput and the result line textView2 directly. Two constructors take
 * the same three values in a different argument order.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;

import app.binding.IconGridBinding;
import app.calc.ExpressionTokenizer;
import util.TextHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles keypad clicks for the currency converter.
 */
public final class CurrencyKeyListener implements View.OnClickListener {

    /**
     * Key code: 0 to 17 each name one key, and any other value acts as the minus key.
     */
    public final int action;
    /**
     * Row whose textView1 holds the typed expression and whose textView2 holds the computed
     * result.
     */
    public final IconGridBinding row;
    /**
     * Activity that owns currentInput, the separator setting and the helpers that every key calls.
     */
    public final CurrencyCrtActivity activity;

    public CurrencyKeyListener(IconGridBinding row, CurrencyCrtActivity activity, int action) {
        this.action = action;
        this.row = row;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CurrencyCrtActivity controller = this.activity;
        IconGridBinding holder = row;
        switch (action) {
            case 0:
                TextInputEditText inputEditText = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "*");
                break;
            case 1:
                TextInputEditText inputEditText2 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "/");
                break;
            case 2:
                TextInputEditText inputEditText3 = CurrencyCrtActivity.inputEditText;
                // "%" is appended only right after a digit: "12" becomes "12%", while "12+" or an
                // empty display stay unchanged.
                String input = TextHelper.replaceText(holder.textView1, "×", "*");
                if (input.length() != 0 && Character.isDigit(input.charAt(input.length() - 1))) {
                    controller.onKeyInput(holder, "%");
                }
                break;
            case 3:
                TextInputEditText inputEditText4 = CurrencyCrtActivity.inputEditText;
                controller.vibrate();
                TextView inputDisplay = holder.textView1;
                // Backspace works on the displayed text with "×" turned into "*", so the string
                // handed back later must have "×" restored.
                String input2 = TextHelper.replaceText(inputDisplay, "×", "*");
                if (input2.length() != 0) {
                    String string = FragmentViewUtils.substringBetween(input2, 1, 0, "substring(...)");
                    CurrencyCrtActivity controller2 = this.activity;
                    String separator = controller2.numberSeparator;
                    String filtered = string;
                    // The kept text is regrouped by the numberSeparator setting: "1,234" uses
                    // formatCommas, "1'234" uses formatApostrophes, and any other setting leaves
                    // it as is.
                    if (Intrinsics.areEqual(separator, "1,234")) {
                        filtered = controller2.formatCommas(string);
                    } else {
                        if (Intrinsics.areEqual(separator, "1'234")) {
                            filtered = controller2.formatApostrophes(string);
                        }
                    }
                    // "*" goes back to "×" only for display; highlightOperators is expected to
                    // build spannableString from this text.
                    controller2.highlightOperators(StringsKt.replace(filtered, "*", "×", false));
                    SpannableString spannedText = controller2.spannableString;
                    // If highlightOperators left spannableString unset, reading it throws an
                    // uninitialized-property exception instead of showing stale text.
                    if (spannedText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    inputDisplay.setText(spannedText);
                    // currentInput keeps the unformatted "*" form, not the regrouped text that is
                    // shown.
                    controller2.currentInput = string;
                    // The result line is cleared first and recomputed only if input remains, so
                    // deleting the last character leaves both lines empty.
                    holder.textView2.setText("");
                    if (controller2.currentInput.length() != 0) {
                        controller2.updateResult(holder);
                    }
                }
                break;
            case 4:
                TextInputEditText inputEditText5 = CurrencyCrtActivity.inputEditText;
                controller.vibrate();
                // Clear resets the stored expression and both lines together, so later keys start
                // from an empty display.
                controller.currentInput = "";
                holder.textView1.setText("");
                holder.textView2.setText("");
                break;
            case 5:
                TextInputEditText inputEditText6 = CurrencyCrtActivity.inputEditText;
                CurrencyCrtActivity controller3 = this.activity;
                // currentInput is overwritten from the display before counting, so the bracket
                // choice always follows what is on screen.
                controller3.currentInput = holder.textView1.getText().toString();
                controller3.currentInput = StringsKt.replace(controller3.currentInput, "×", "*", false);
                int openBrackets = 0;
                int closeBrackets = 0;
                char[] charArray = controller3.currentInput.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
                for (char c : charArray) {
                    if (c == '(') {
                        openBrackets++;
                    }
                    if (c == ')') {
                        closeBrackets++;
                    }
                }
                // Worked cases: "(2+3" has 1 open and 0 close, so ")" is added; "(2+3)" is
                // balanced, so "(" is added; "((" ends with "(", so another "(" is added. If
                // closes outnumber opens, nothing is added.
                if (openBrackets == closeBrackets || StringsKt.endsWith(controller3.currentInput, "(", false)) {
                    controller3.onKeyInput(holder, "(");
                } else if (openBrackets > closeBrackets) {
                    controller3.onKeyInput(holder, ")");
                }
                break;
            case 6:
                TextInputEditText inputEditText7 = CurrencyCrtActivity.inputEditText;
                // Codes 6 to 14 enter digits, but not in numeric order: 8 enters "5", 9 enters "3"
                // and 10 enters "4".
                controller.onKeyInput(holder, "1");
                break;
            case 7:
                TextInputEditText inputEditText8 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "2");
                break;
            case 8:
                TextInputEditText inputEditText9 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "5");
                break;
            case 9:
                TextInputEditText inputEditText10 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "3");
                break;
            case 10:
                TextInputEditText inputEditText11 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "4");
                break;
            case 11:
                TextInputEditText inputEditText12 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "6");
                break;
            case 12:
                TextInputEditText inputEditText13 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "7");
                break;
            case 13:
                TextInputEditText inputEditText14 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "8");
                break;
            case 14:
                TextInputEditText inputEditText15 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "9");
                break;
            case 15:
                TextInputEditText inputEditText16 = CurrencyCrtActivity.inputEditText;
                TextView inputDisplay2 = holder.textView1;
                // On an empty display a single "0" is always allowed.
                if (TextHelper.textLength(inputDisplay2) == 0) {
                    controller.onKeyInput(holder, "0");
                } else {
                    // The regex strips everything up to and including the last operator or
                    // bracket, leaving the number being typed: "12+0" gives "0" and "3×40" gives
                    // "40".
                    String input3 = inputDisplay2.getText().toString().replaceAll("^.*[+\\-*/()×]", "");
                    Pattern compile = Pattern.compile(".*[1-9].*");
                    Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                    Intrinsics.checkNotNullParameter(input3, "input");
                    // Later zeros are only added if the number being typed is empty or already
                    // holds a nonzero digit or ".", so "0" cannot grow into "00".
                    if (input3.length() == 0 || compile.matcher(input3).matches() || StringsKt.contains(input3, ".", false)) {
                        controller.onKeyInput(holder, "0");
                    }
                }
                break;
            case 16:
                TextInputEditText inputEditText17 = CurrencyCrtActivity.inputEditText;
                TextView inputDisplay3 = holder.textView1;
                if (TextHelper.textLength(inputDisplay3) == 0) {
                    // An empty display gets "0." so the number never starts with a bare point.
                    controller.onKeyInput(holder, "0.");
                    break;
                } else {
                    String input4 = TextHelper.replaceText(inputDisplay3, "×", "*");
                    Matcher matcher = FragmentViewUtils.compileMatcher(0, "[+\\-*/()]", "compile(...)", input4);
                    List parts;
                    if (!matcher.find()) {
                        // With no operator or bracket, the whole text is the only segment.
                        parts = ExpressionTokenizer.listOf(input4.toString());
                    } else {
                        // Split the expression at every operator or bracket
                        ArrayList segments = new ArrayList<>(10);
                        int lastEnd = 0;
                        do {
                            // Each call records the segment ending at the current match and
                            // returns the offset where the next segment starts.
                            lastEnd = TextHelper.addMatchSegment(matcher, input4, lastEnd, segments);
                        } while (matcher.find());
                        // The text after the last operator becomes the final segment, which is the
                        // number being typed.
                        FragmentViewUtils.addSubstring(lastEnd, input4, segments);
                        parts = segments;
                    }
                    String[] tokens = (String[]) ((Collection) parts).toArray(new String[0]);
                    // A point is added only if the last number segment does not already hold ".";
                    // with no segments it is always added.
                    if (!StringsKt.contains(tokens.length > 0 ? tokens[tokens.length - 1] : "", ".", false)) {
                        controller.onKeyInput(holder, ".");
                    }
                    break;
                }
            case 17:
                TextInputEditText inputEditText18 = CurrencyCrtActivity.inputEditText;
                // Code 17 enters plus.
                controller.onKeyInput(holder, "+");
                break;
            default:
                // Any code not listed, such as 18, enters minus.
                TextInputEditText inputEditText19 = CurrencyCrtActivity.inputEditText;
                controller.onKeyInput(holder, "-");
                break;
        }
    }

    public CurrencyKeyListener(CurrencyCrtActivity activity, IconGridBinding row, int action) {
        this.action = action;
        this.activity = activity;
        this.row = row;
    }
}
