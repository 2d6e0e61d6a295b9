/*
 * Handles keypad taps on DataCrtActivity, one listener instance per key, with the key chosen by
 * kind. Digit keys append through the activity's appendInput. Backspace reformats the shortened
 * text using the activity's numberSeparator setting, renders it through buildSpannable and
 * spannableString, and re-evaluates it. Clear blanks both text views. Any remaining kind acts as a
 * single bracket key that decides between "(" and ")". Every edit reads or writes the activity's
 * currentInput, which holds the expression with * in place of the displayed ×.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import app.binding.IconGridBinding;

import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;

import text.TextHelper;

public final class DataKeypadListener implements View.OnClickListener {
    /**
     * Kinds 0 to 7 append the digits "1" to "8", so kind 0 gives "1". Kind 8 is backspace, kind 9
     * clears, and any other value is the bracket key.
     */
    public final int kind;
    public final DataCrtActivity activity;
    public final IconGridBinding binding;

    public DataKeypadListener(DataCrtActivity activity, IconGridBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Index for the bracket-counting scan in the default branch. It starts at 0 on every
        // click.
        int i = 0;
        DataCrtActivity activity = this.activity;
        IconGridBinding binding = this.binding;
        switch (kind) {
            case 0: {
                int mode = DataCrtActivity.MODE;
                activity.appendInput(binding, "1");
                return;
            }
            case 1: {
                int mode = DataCrtActivity.MODE;
                activity.appendInput(binding, "2");
                return;
            }
            case 2: {
                int mode = DataCrtActivity.MODE;
                activity.appendInput(binding, "3");
                return;
            }
            case 3: {
                int mode = DataCrtActivity.MODE;
                activity.appendInput(binding, "4");
                return;
            }
            case 4: {
                int mode = DataCrtActivity.MODE;
                activity.appendInput(binding, "5");
                return;
            }
            case 5: {
                int mode = DataCrtActivity.MODE;
                activity.appendInput(binding, "6");
                return;
            }
            case 6: {
                int mode = DataCrtActivity.MODE;
                activity.appendInput(binding, "7");
                return;
            }
            case 7: {
                int mode = DataCrtActivity.MODE;
                activity.appendInput(binding, "8");
                return;
            }
            case 8: {
                // Backspace: drop the last character and redisplay it in the chosen number format
                int mode = DataCrtActivity.MODE;
                // Called before the input is altered, the same first step the clear key takes.
                activity.beforeEdit();
                TextView input = binding.textView1;
                // The display shows multiplication as ×. Converting it to * makes the trimmed text
                // match the *-based form stored in currentInput.
                String text = TextHelper.replaceInText(input, "\u00d7", "*");
                // An empty display makes backspace do nothing: no redraw, no clearing of the
                // second view and no evaluation.
                if (text.length() != 0) {
                    // The trimmed text is used both to rebuild the display and as the new
                    // currentInput.
                    String trimmed = FragmentViewUtils.substringBetween(text, 1, 0, "substring(...)");
                    activity.buildSpannable(StringsKt.replace(Intrinsics.areEqual(activity.numberSeparator, "1,234") ? activity.formatWithCommas(trimmed)
                            : Intrinsics.areEqual(activity.numberSeparator, "1'234") ? activity.formatWithApostrophes(trimmed) : trimmed,
                            "*", "\u00d7", false));
                    SpannableString string = activity.spannableString;
                    // spannableString is a late-initialised property, so reading it before it has
                    // been assigned throws instead of passing null to setText.
                    if (string == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                        throw null;
                    }
                    input.setText(string);
                    // currentInput keeps the unformatted *-based text, not the displayed string
                    // with separators and ×.
                    activity.currentInput = trimmed;
                    binding.textView2.setText("");
                    // Evaluation runs only when something remains. Deleting the last character
                    // leaves both views empty with no result.
                    if (activity.currentInput.length() != 0) {
                        activity.evaluate(binding);
                    }
                }
                return;
            }
            case 9: {
                int mode = DataCrtActivity.MODE;
                // Clear resets the stored expression and blanks both text views, with no
                // evaluation afterwards.
                activity.beforeEdit();
                activity.currentInput = "";
                binding.textView1.setText("");
                binding.textView2.setText("");
                return;
            }
            default: {
                // Parenthesis key: close an open bracket when possible, otherwise open a new one
                int mode = DataCrtActivity.MODE;
                // The display is re-read into currentInput, with × converted to *, so the bracket
                // count reflects exactly what is shown.
                char[] chars = (activity.currentInput = StringsKt.replace(activity.currentInput = binding.textView1.getText().toString(), "\u00d7", "*", false)).toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                int length = chars.length;
                int openCount = 0;
                int closeCount = 0;
                // Counts every "(" and ")" regardless of their order, so nesting is not checked.
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c == '(') {
                        openCount++;
                    }
                    if (c == ')') {
                        closeCount++;
                    }
                }
                // For example, "(2*(3" has 2 opens and 0 closes and does not end in "(", so ")" is
                // appended. "(2*(" ends in "(", so another "(" is appended. Balanced text such as
                // "(2)" also gets "(". If closes outnumber opens, nothing is appended.
                if (openCount != closeCount && !StringsKt.endsWith(activity.currentInput, "(", false)) {
                    if (openCount > closeCount) {
                        activity.appendInput(binding, ")");
                    }
                } else {
                    activity.appendInput(binding, "(");
                }
                return;
            }
        }
    }
}
