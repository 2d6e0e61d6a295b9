/*
 * Drives the keypad of the volume-converter calculator: each key gets its own listener, whose mode
 * decides what one tap does to the expression shown in textView1. Most modes append a digit or
 * operator through the activity's appendDigitOrOperator. The zero, decimal point, percent and
 * parenthesis keys first inspect the current text to decide whether to append at all. Backspace
 * and clear write directly to the display, to the result line in textView2 and to the activity's
 * currentInput. The display may show × for multiplication, so the checks swap it for * before
 * parsing.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.binding.IconGridBinding;
import app.calc.ExpressionTokenizer;
import helpers.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UnitVolumeKeyListener implements View.OnClickListener {

    /**
     * Key map: modes 0 to 6 give the digits 3 to 9, 7 is zero, 8 the decimal point, 9 to 12 the
     * four operators, 13 percent, 14 backspace, 15 clear, 16 parentheses, 17 the digit 1, and any
     * other value the digit 2.
     */
    public final int mode;
    public final IconGridBinding binding;
    public final UnitVolumeCrtActivity activity;

    public UnitVolumeKeyListener(IconGridBinding iconGridBinding, UnitVolumeCrtActivity unitVolumeCrtActivity, int mode) {
        this.mode = mode;
        this.binding = iconGridBinding;
        this.activity = unitVolumeCrtActivity;
    }

    /**
     * Builds the same state as the other constructor with its first two parameters swapped, so
     * callers may pass the activity or the binding first.
     */
    public UnitVolumeKeyListener(UnitVolumeCrtActivity unitVolumeCrtActivity, IconGridBinding iconGridBinding, int mode) {
        this.mode = mode;
        this.activity = unitVolumeCrtActivity;
        this.binding = iconGridBinding;
    }

    @Override
    public final void onClick(View view) {
        String text;
        Intrinsics.checkNotNullParameter(view, "view");
        switch (this.mode) {
            case 0:
                UnitVolumeCrtActivity unitVolumeCrtActivity = this.activity;
                IconGridBinding iconGridBinding = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity, iconGridBinding, "3");
                break;
            case 1:
                UnitVolumeCrtActivity unitVolumeCrtActivity2 = this.activity;
                IconGridBinding iconGridBinding2 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity2, iconGridBinding2, "4");
                break;
            case 2:
                UnitVolumeCrtActivity unitVolumeCrtActivity3 = this.activity;
                IconGridBinding iconGridBinding3 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity3, iconGridBinding3, "5");
                break;
            case 3:
                UnitVolumeCrtActivity unitVolumeCrtActivity4 = this.activity;
                IconGridBinding iconGridBinding4 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity4, iconGridBinding4, "6");
                break;
            case 4:
                UnitVolumeCrtActivity unitVolumeCrtActivity5 = this.activity;
                IconGridBinding iconGridBinding5 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity5, iconGridBinding5, "7");
                break;
            case 5:
                UnitVolumeCrtActivity unitVolumeCrtActivity6 = this.activity;
                IconGridBinding iconGridBinding6 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity6, iconGridBinding6, "8");
                break;
            case 6:
                UnitVolumeCrtActivity unitVolumeCrtActivity7 = this.activity;
                IconGridBinding iconGridBinding7 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity7, iconGridBinding7, "9");
                break;
            case 7: {
                UnitVolumeCrtActivity unitVolumeCrtActivity8 = this.activity;
                IconGridBinding iconGridBinding8 = this.binding;
                TextView textView = iconGridBinding8.textView1;
                // An empty display always accepts a zero.
                if (TextHelper.textLength(textView) == 0) {
                    UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity8, iconGridBinding8, "0");
                } else {
                    // The greedy prefix strips everything up to and including the last operator or
                    // parenthesis, leaving the operand being typed: for 12×30 that is 30, and for
                    // 7+ it is empty.
                    String string = textView.getText().toString().replaceAll("^.*[+\\-*/()×]", "");
                    // Matches a current operand that contains a digit from 1 to 9, so "5+0" does
                    // not allow another 0.
                    Pattern patternCompile = Pattern.compile(".*[1-9].*");
                    Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                    Intrinsics.checkNotNullParameter(string, "input");
                    // a zero after a leading zero is only allowed once the number has a non-zero digit or a decimal point
                    if (string.length() == 0 || patternCompile.matcher(string).matches() || StringsKt.contains(string, ".", false)) {
                        // With 5+0 the operand 0 has no digit from 1 to 9 and no point, so nothing
                        // is added; with 5+10 or 5+0. a zero is appended.
                        UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity8, iconGridBinding8, "0");
                    }
                }
                break;
            }
            case 8: {
                UnitVolumeCrtActivity unitVolumeCrtActivity9 = this.activity;
                IconGridBinding iconGridBinding9 = this.binding;
                TextView textView2 = iconGridBinding9.textView1;
                if (TextHelper.textLength(textView2) == 0) {
                    // On an empty display the point gets a leading zero, so the number starts as
                    // 0.
                    UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity9, iconGridBinding9, "0.");
                } else {
                    text = TextHelper.textReplacing(textView2, "×", "*");
                    // Splits on +, -, *, / and parentheses; × was turned into * above, so
                    // multiplication splits too.
                    Matcher matcher = FragmentViewUtils.compileMatcher(0, "[+\\-*/()]", "compile(...)", text);
                    // split the expression into its operands
                    List parts;
                    if (!matcher.find()) {
                        // With no operator, the whole text is used as the operand list.
                        parts = ExpressionTokenizer.listOf(text.toString());
                    } else {
                        ArrayList tokens = new ArrayList<>(10);
                        int end = 0;
                        // Collects each piece before a match, carrying forward the end offset of
                        // the previous match; the text after the last operator is added once the
                        // loop ends.
                        do {
                            end = TextHelper.addPartBeforeMatch(matcher, text, end, tokens);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(end, text, tokens);
                        parts = tokens;
                    }
                    String[] strings = (String[]) parts.toArray(new String[0]);
                    // Only the last operand matters: 1.5+2 yields 2, which gets a point, while 1.5
                    // alone already has one and is left as is. An empty split falls back to an
                    // empty operand, which gets a point.
                    String string3 = strings.length > 0 ? strings[strings.length - 1] : "";
                    if (!StringsKt.contains(string3, ".", false)) {
                        UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity9, iconGridBinding9, ".");
                    }
                }
                break;
            }
            case 9: {
                UnitVolumeCrtActivity unitVolumeCrtActivity10 = this.activity;
                IconGridBinding iconGridBinding10 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity10, iconGridBinding10, "+");
                break;
            }
            case 10: {
                UnitVolumeCrtActivity unitVolumeCrtActivity11 = this.activity;
                IconGridBinding iconGridBinding11 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity11, iconGridBinding11, "-");
                break;
            }
            case 11: {
                UnitVolumeCrtActivity unitVolumeCrtActivity12 = this.activity;
                IconGridBinding iconGridBinding12 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity12, iconGridBinding12, "*");
                break;
            }
            case 12: {
                UnitVolumeCrtActivity unitVolumeCrtActivity13 = this.activity;
                IconGridBinding iconGridBinding13 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity13, iconGridBinding13, "/");
                break;
            }
            case 13: {
                UnitVolumeCrtActivity unitVolumeCrtActivity14 = this.activity;
                IconGridBinding iconGridBinding14 = this.binding;
                String digits = TextHelper.textReplacing(iconGridBinding14.textView1, "×", "*");
                // Percent may only follow a digit: 12 becomes 12%, but 12+ or an empty display
                // stays unchanged.
                if (digits.length() != 0 && Character.isDigit(digits.charAt(digits.length() - 1))) {
                    UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity14, iconGridBinding14, "%");
                }
                break;
            }
            case 14: {
                UnitVolumeCrtActivity unitVolumeCrtActivity15 = this.activity;
                IconGridBinding iconGridBinding15 = this.binding;
                int defaultIndex = UnitVolumeCrtActivity.defaultIndex;
                unitVolumeCrtActivity15.vibrate();
                TextView textView3 = iconGridBinding15.textView1;
                // Backspace works on the expression with × turned into *, and does nothing when
                // the display is empty.
                text = TextHelper.textReplacing(textView3, "×", "*");
                if (text.length() > 0) {
                    // strSubstring is the shortened expression. It is regrouped with commas or
                    // apostrophes to match the numberSeparator setting, or left as is for any
                    // other setting, and * goes back to × before highlightOperators styles it.
                    String strSubstring = FragmentViewUtils.substringBetween(text, 1, 0, "substring(...)");
                    unitVolumeCrtActivity15.highlightOperators(StringsKt.replace(Intrinsics.areEqual(unitVolumeCrtActivity15.numberSeparator, "1,234") ? unitVolumeCrtActivity15.groupComma(strSubstring) : Intrinsics.areEqual(unitVolumeCrtActivity15.numberSeparator, "1'234") ? unitVolumeCrtActivity15.groupApostrophe(strSubstring) : strSubstring, "*", "×", false));
                    // highlightOperators has to run first because it fills the spannableString
                    // read here; if that field was never set, the check throws.
                    SpannableString spannableString = unitVolumeCrtActivity15.spannableString;
                    if (spannableString == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    textView3.setText(spannableString);
                    // currentInput keeps the string with * rather than the styled display text.
                    unitVolumeCrtActivity15.currentInput = strSubstring;
                    // The old result is cleared and only recomputed while input remains, so an
                    // emptied input leaves the result line blank.
                    iconGridBinding15.textView2.setText("");
                    if (unitVolumeCrtActivity15.currentInput.length() != 0) {
                        unitVolumeCrtActivity15.updateResult(iconGridBinding15);
                    }
                }
                break;
            }
            case 15: {
                UnitVolumeCrtActivity unitVolumeCrtActivity16 = this.activity;
                IconGridBinding iconGridBinding16 = this.binding;
                int defaultIndex = UnitVolumeCrtActivity.defaultIndex;
                unitVolumeCrtActivity16.vibrate();
                // Clear resets the stored input and both text lines together.
                unitVolumeCrtActivity16.currentInput = "";
                iconGridBinding16.textView1.setText("");
                iconGridBinding16.textView2.setText("");
                break;
            }
            case 16: {
                UnitVolumeCrtActivity unitVolumeCrtActivity17 = this.activity;
                IconGridBinding iconGridBinding17 = this.binding;
                // currentInput is first refreshed from the display, with × turned into *, before
                // parentheses are counted.
                unitVolumeCrtActivity17.currentInput = iconGridBinding17.textView1.getText().toString();
                unitVolumeCrtActivity17.currentInput = StringsKt.replace(unitVolumeCrtActivity17.currentInput, "×", "*", false);
                char[] charArray = unitVolumeCrtActivity17.currentInput.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");
                int length = charArray.length;
                int openCount = 0;
                int closeCount = 0;
                for (int i = 0; i < length; i++) {
                    char c = charArray[i];
                    if (c == '(') {
                        openCount++;
                    }
                    if (c == ')') {
                        closeCount++;
                    }
                }
                // Opens a parenthesis when the counts balance or the text ends with one, and
                // closes one while more are open: (2+3 gets ), 2×( gets another (, and (2) gets a
                // new (. When closing ones outnumber opening ones and the text does not end with
                // (, the tap adds nothing.
                if (openCount == closeCount || StringsKt.endsWith(unitVolumeCrtActivity17.currentInput, "(", false)) {
                    UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity17, iconGridBinding17, "(");
                } else if (openCount > closeCount) {
                    UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity17, iconGridBinding17, ")");
                }
                break;
            }
            case 17: {
                UnitVolumeCrtActivity unitVolumeCrtActivity18 = this.activity;
                IconGridBinding iconGridBinding18 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity18, iconGridBinding18, "1");
                break;
            }
            default: {
                UnitVolumeCrtActivity unitVolumeCrtActivity19 = this.activity;
                IconGridBinding iconGridBinding19 = this.binding;
                UnitVolumeCrtActivity.appendDigitOrOperator(unitVolumeCrtActivity19, iconGridBinding19, "2");
                break;
            }
        }
    }
}
