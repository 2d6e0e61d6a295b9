/*
 * Turns keypad taps on the mass converter into input for MassCrtActivity.handleKeyInput, with the
 * action code choosing the key. Digit and operator keys pass straight through. The zero, decimal
 * point, percent and bracket keys first inspect the text in textView1 and may drop the tap. Code
 * 11 rebuilds the shown text from a shortened expression with digit grouping and recomputes the
 * result, and code 12 empties both text views and the activity's currentInput.
 */
package app.ui.listeners;

import kotlin.text.StringsKt;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import app.binding.IconGridBinding;
import app.calc.ExpressionTokenizer;
import app.text.TextHelper;

import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MassKeypadListener implements android.view.View.OnClickListener {
   public final int action;
   public final IconGridBinding binding;
   public final MassCrtActivity activity;

   /**
    * Both constructors set the same three fields; only the order of the parameters differs.
    */
   public MassKeypadListener(IconGridBinding binding, MassCrtActivity activity, int action) {
      this.action = action;
      this.binding = binding;
      this.activity = activity;
   }

   public MassKeypadListener(MassCrtActivity activity, IconGridBinding binding, int action) {
      this.action = action;
      this.activity = activity;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      IconGridBinding binding = this.binding;
      MassCrtActivity activity = this.activity;
      // Digit codes are not in key order: 0 to 3 give 6 to 9, 14 to 17 give 1 to 4, and any code
      // above 17 gives 5.
      switch(this.action) {
      case 0:
         activity.handleKeyInput(binding, "6");
         return;
      case 1:
         activity.handleKeyInput(binding, "7");
         return;
      case 2:
         activity.handleKeyInput(binding, "8");
         return;
      case 3:
         activity.handleKeyInput(binding, "9");
         return;
      case 4: {
         TextView inputView = binding.textView1;
         // An empty field always accepts a zero.
         if(TextHelper.textLength(inputView) == 0) {
            activity.handleKeyInput(binding, "0");
            return;
         }

         // A zero is only added after a non-zero digit or a decimal point
         String input = inputView.getText().toString().replaceAll("^.*[+\\-*/()×]", "");
         // Matches when the number being typed holds any digit 1–9. So "0" alone blocks a second
         // zero, and so does "5+0".
         Pattern pattern = Pattern.compile(".*[1-9].*");
         Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
         Intrinsics.checkNotNullParameter(input, "input");
         boolean hasNonZeroDigit;
         if(pattern.matcher(input).matches()) {
            hasNonZeroDigit = true;
         } else {
            hasNonZeroDigit = false;
         }

         // A number being typed with no non-zero digit and no point is only zeros, so another
         // zero is dropped.
         if(input.length() != 0 && !hasNonZeroDigit && !StringsKt.contains(input, ".", false)) {
            return;
         }

         activity.handleKeyInput(binding, "0");
         return;
      }
      case 5: {
         TextView inputView = binding.textView1;
         String key;
         if(TextHelper.textLength(inputView) == 0) {
            // On an empty field the point key inserts a leading zero along with the point.
            key = "0.";
         } else {
            // × becomes * first, so multiplication also splits the tokens.
            String expression = TextHelper.replaceInText(inputView, "×", "*");
            // Split the expression at operators and brackets
            Matcher matcher = FragmentViewUtils.compileMatcher(0, "[+\\-*/()]", "compile(...)", expression);
            List tokens;
            if(!matcher.find()) {
               // With no operator or bracket in the text, the whole expression is a single token.
               tokens = ExpressionTokenizer.listOf(expression.toString());
            } else {
               ArrayList parts = new ArrayList<>(10);
               int start = 0;

               do {
                  start = TextHelper.addUntilMatch(matcher, expression, start, parts);
               } while(matcher.find());

               FragmentViewUtils.addSubstring(start, expression, parts);
               tokens = parts;
            }

            String[] tokenArray = (String[])((Collection)tokens).toArray(new String[0]);
            String lastToken;
            if(tokenArray.length > 0) {
               // The last token is the number being typed; "1.5+2" gives "2", which has no point,
               // so the point is added.
               lastToken = tokenArray[tokenArray.length - 1];
            } else {
               lastToken = "";
            }

            // The current number already has a decimal point
            key = ".";
            if(StringsKt.contains(lastToken, ".", false)) {
               return;
            }
         }

         activity.handleKeyInput(binding, key);
         return;
      }
      case 6:
         activity.handleKeyInput(binding, "+");
         return;
      case 7:
         activity.handleKeyInput(binding, "-");
         return;
      case 8:
         activity.handleKeyInput(binding, "*");
         return;
      case 9:
         activity.handleKeyInput(binding, "/");
         return;
      case 10: {
         String expression = TextHelper.replaceInText(binding.textView1, "×", "*");
         // Percent is taken only right after a digit: "50" accepts it, while "50+" and an empty
         // field do not.
         if(expression.length() != 0 && Character.isDigit(expression.charAt(expression.length() - 1))) {
            activity.handleKeyInput(binding, "%");
            return;
         }

         return;
      }
      case 11: {
         activity.vibrateIfEnabled();
         TextView inputView = binding.textView1;
         String expression = TextHelper.replaceInText(inputView, "×", "*");
         TextView resultView = binding.textView2;
         resultView.getText().toString();
         if(expression.length() != 0) {
            String shortened = FragmentViewUtils.substringBetween(expression, 1, 0, "substring(...)");
            String display;
            // numberFormat chooses the grouping style; any value other than these two leaves the
            // text ungrouped.
            if(Intrinsics.areEqual(activity.numberFormat, "1,234")) {
               display = activity.applyCommaGrouping(shortened);
            } else if(Intrinsics.areEqual(activity.numberFormat, "1'234")) {
               display = activity.applyApostropheGrouping(shortened);
            } else {
               display = shortened;
            }

            // The grouped text gets × back before highlightOperators runs; spannableString is read
            // right after, and if it is still unset the read throws
            // UninitializedPropertyAccessException.
            activity.highlightOperators(StringsKt.replace(display, "*", "×", false));
            SpannableString spannable = activity.spannableString;
            if(spannable == null) {
               Intrinsics.throwUninitializedPropertyAccessException("spannableString");
               throw null;
            }

            inputView.setText(spannable);
            // currentInput keeps the shortened text without grouping and with *, unlike the shown
            // text.
            activity.currentInput = shortened;
            // The old result is cleared first, so a shortened expression that ends up empty leaves
            // no result on screen.
            resultView.setText("");
            if(activity.currentInput.length() != 0) {
               activity.updateResult(binding);
            }
            return;
         }

         return;
      }
      case 12:
         // Clear resets the stored input and both text views.
         activity.vibrateIfEnabled();
         activity.currentInput = "";
         binding.textView1.setText("");
         binding.textView2.setText("");
         return;
      case 13: {
         activity.currentInput = binding.textView1.getText().toString();
         // Brackets are counted in the shown text with × replaced, which does not change the
         // counts.
         activity.currentInput = StringsKt.replace(activity.currentInput, "×", "*", false);
         char[] chars = activity.currentInput.toCharArray();
         Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
         int length = chars.length;
         int openCount = 0;
         int closeCount = 0;

         for(int index = 0; index < length; index++) {
            char c = chars[index];
            if(c == '(') {
               openCount++;
            }

            if(c == ')') {
               closeCount++;
            }
         }

         // Close an open bracket when possible, otherwise open a new one
         if(openCount != closeCount && !StringsKt.endsWith(activity.currentInput, "(", false)) {
            // Reached only when the counts differ and the text does not end in "(": "(2+3" gets
            // ")", while more closing than opening brackets, as in "2)", adds nothing.
            if(openCount > closeCount) {
               activity.handleKeyInput(binding, ")");
               return;
            }
         } else {
            // Balanced brackets, or a text ending in "(", get a new opening bracket, so "((" can
            // build up.
            activity.handleKeyInput(binding, "(");
            return;
         }

         return;
      }
      case 14:
         activity.handleKeyInput(binding, "1");
         return;
      case 15:
         activity.handleKeyInput(binding, "2");
         return;
      case 16:
         activity.handleKeyInput(binding, "3");
         return;
      case 17:
         activity.handleKeyInput(binding, "4");
         return;
      default:
         activity.handleKeyInput(binding, "5");
      }
   }
}
