/*
 * Handles taps on the data converter's keypad, one instance per key chosen by its action code.
 * Each key's text goes to DataCrtActivity.handleInput together with the binding whose textView1
 * holds the current expression. The nine and the four operators pass straight through. Zero, point
 * and percent are first checked against what textView1 already shows, so the activity only gets
 * input that keeps the number being typed well formed.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.TextView;

import app.binding.IconGridBinding;
import app.calc.ExpressionTokenizer;
import app.util.TextHelper;

import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataKeyListener implements View.OnClickListener {
    // Which key of the keypad this listener handles
    public final int action;
    /**
     * Binding whose textView1 is read by the zero, point and percent checks and is passed on with
     * every input.
     */
    public final IconGridBinding display;
    public final DataCrtActivity activity;

    public DataKeyListener(IconGridBinding display, DataCrtActivity activity, int action) {
        this.action = action;
        this.display = display;
        this.activity = activity;
    }

    // Same as above with the first two parameters swapped
    public DataKeyListener(DataCrtActivity activity, IconGridBinding display, int action) {
        this.action = action;
        this.activity = activity;
        this.display = display;
    }

    @Override
    public void onClick(View view) {
        // Action codes: 0 is the digit 9, 1 is zero, 2 is the point, 3 to 6 are plus, minus,
        // multiply and divide, and any other code is percent.
        switch (action) {
            case 0:
                activity.handleInput(display, "9");
                return;

            case 1:
                TextView textView1 = display.textView1;
                // With an empty display the zero goes through unchecked.
                if (TextHelper.getLength(textView1) == 0) {
                    activity.handleInput(display, "0");
                } else {
                    // The greedy pattern removes everything up to and including the last operator
                    // or bracket, leaving only the number being typed: "12+0" becomes "0".
                    String text = textView1.getText().toString().replaceAll("^.*[+\\-*/()×]", "");
                    java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(".*[1-9].*");
                    // A zero is refused when the number being typed holds no nonzero digit and no
                    // point, so "0" cannot grow into "00"; after "0.", "0.0", "5+" or any number
                    // with 1 to 9 in it, zeros are allowed.
                    if (text.length() != 0 && !pattern.matcher(text).matches() &&
                            !text.contains(".")) {
                        return;
                    }
                    activity.handleInput(display, "0");
                }
                return;

            case 2:
                TextView textView2 = display.textView1;
                if (TextHelper.getLength(textView2) == 0) {
                    // An empty display gets "0." so the number never starts with a bare point.
                    activity.handleInput(display, "0.");
                } else {
                    String normalizedExpression = TextHelper.normalizeText(textView2, "×", "*");
                    List<String> tokens;
                    // The matcher searches for operators and brackets after × has become *. If it
                    // finds none, the whole text is one number and goes to ExpressionTokenizer
                    // instead.
                    java.util.regex.Matcher matcher = FragmentViewUtils.compileMatcher(0, "[+\\-*/()]",
                            "compile(...)", normalizedExpression);

                    if (!matcher.find()) {
                        tokens = ExpressionTokenizer.tokenize(normalizedExpression.toString());
                    } else {
                        Iterable result = new ArrayList(10);
                        int lastEnd = 0;
                        // find() has already matched once, so the do-while handles that first
                        // match before searching again. lastEnd keeps the offset appendSegment
                        // returns and passes it to addSubstring for the text after the last match.
                        do {
                            lastEnd = TextHelper.appendSegment(matcher, normalizedExpression, lastEnd, (ArrayList) result);
                        } while (matcher.find());
                        FragmentViewUtils.addSubstring(lastEnd, normalizedExpression, (ArrayList) result);
                        tokens = (List<String>) result;
                    }

                    String[] tokenArray = (String[]) ((Collection) tokens).toArray(new String[0]);
                    // An empty token list yields the empty string, which holds no point, so the
                    // point is then added.
                    String lastToken = tokenArray.length > 0 ? tokenArray[tokenArray.length - 1] : "";
                    // A point is added only when the last number does not already hold one.
                    if (!lastToken.contains(".")) {
                        activity.handleInput(display, ".");
                    }
                }
                return;

            case 3:
                activity.handleInput(display, "+");
                return;

            case 4:
                activity.handleInput(display, "-");
                return;

            case 5:
                activity.handleInput(display, "*");
                return;

            case 6:
                activity.handleInput(display, "/");
                return;

            default:
                String expr15 = TextHelper.normalizeText(display.textView1, "×", "*");
                // Percent follows only a digit: "50" takes it, while "", "50+" or "50%" do not.
                if (expr15.length() != 0 && Character.isDigit(expr15.charAt(expr15.length() - 1))) {
                    activity.handleInput(display, "%");
                }
                return;
        }
    }
}
