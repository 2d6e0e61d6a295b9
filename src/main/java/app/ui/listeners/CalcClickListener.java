/*
 * Handles clicks in a bottom-sheet calculator that three converter screens share. The mode decides
 * which activity type the stored BaseActivity is cast to, and which of its fields and result
 * methods are used. Each branch copies the expression from textView1 into the activity and turns
 * the multiplication sign into an asterisk. It rejects unbalanced brackets by writing an error
 * into textView2. Otherwise it lets the activity compute a result, copies textView2 back into the
 * activity's inputText and input field, and dismisses the sheet.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.TextView;

import app.binding.AreaCrtBinding;
import app.binding.UnitTimeCrtBinding;
import app.binding.UnitVolumeCrtBinding;
import app.binding.IconGridBinding;
import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.UnitVolumeCrtActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CalcClickListener implements View.OnClickListener {

    /**
     * 0 means AreaCrtActivity, 1 means UnitTimeCrtActivity and any other value means
     * UnitVolumeCrtActivity; the activity passed in must be of that type, or onClick throws
     * ClassCastException at the cast.
     */
    public final int mode;
    public final BaseActivity activity;
    /**
     * textView1 is read as the expression, and textView2 is both where the bracket error goes and
     * the text copied back to the activity after a result.
     */
    public final IconGridBinding binding;
    /**
     * Dismissed only after a result has been applied; a bracket error leaves the sheet open.
     */
    public final BottomSheetDialog dialog;

    public CalcClickListener(BaseActivity activity, IconGridBinding binding, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog d = this.dialog;
        IconGridBinding binding = this.binding;
        BaseActivity baseActivity = this.activity;
        int i = this.mode;
        // A null view throws here, before any branch runs.
        Intrinsics.checkNotNullParameter(view, "view");

        switch (i) {
            case 0: {
                AreaCrtActivity areaCrtActivity = (AreaCrtActivity) baseActivity;

                areaCrtActivity.vibrate();
                areaCrtActivity.currentInput = binding.textView1.getText().toString();
                // The sign × (U+00D7) becomes *, so for example 2×(3+1) becomes 2*(3+1) before the
                // bracket check and the result step see it.
                areaCrtActivity.currentInput = StringsKt.replace(areaCrtActivity.currentInput, "\u00d7", "*", false);

                TextView textView = binding.textView2;

                // An empty expression skips the bracket check and goes straight to updateResult.
                if (areaCrtActivity.currentInput.length() != 0) {
                    char[] charArray = areaCrtActivity.currentInput.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(charArray, "toCharArray(...)");

                    // Only the counts are compared, not their order: "(2*3" gives 1 and 0 and is
                    // rejected, while ")2(" gives 1 and 1 and passes.
                    int openCount = 0;
                    int closeCount = 0;
                    for (char c : charArray) {
                        if (c == '(') openCount++;
                        if (c == ')') closeCount++;
                    }

                    if (openCount != closeCount) {
                        // The return skips the result step, so inputText and the sheet stay as
                        // they were, but currentInput already holds the normalised expression.
                        textView.setText(areaCrtActivity.getString(R.string.syntax_error_missing_brackets));
                        return;
                    }
                }

                // The activity computes the result from currentInput and this sheet binding, and
                // whatever it leaves in textView2 is what the following lines copy back.
                areaCrtActivity.updateResult(binding);

                AreaCrtBinding activityBinding2 = areaCrtActivity.binding;
                // A null binding means the activity's lateinit view binding was never set, and
                // Kotlin's uninitialized-property exception is thrown.
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding2.inputText.setText("");
                AreaCrtBinding activityBinding22 = areaCrtActivity.binding;
                if (activityBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding22.inputText.setText(textView.getText().toString());
                // Keeps the field and the input view holding the same text.
                areaCrtActivity.currentInput = textView.getText().toString();
                d.dismiss();
                break;
            }
            // Same flow for the time converter, except that the expression lives in the field
            // expression and the result comes from calculateResult.
            case 1: {
                UnitTimeCrtActivity unitTimeCrtActivity = (UnitTimeCrtActivity) baseActivity;

                unitTimeCrtActivity.vibrate();
                unitTimeCrtActivity.expression = binding.textView1.getText().toString();
                unitTimeCrtActivity.expression = StringsKt.replace(unitTimeCrtActivity.expression, "\u00d7", "*", false);

                TextView textView = binding.textView2;

                if (unitTimeCrtActivity.expression.length() != 0) {
                    char[] chars = unitTimeCrtActivity.expression.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");

                    int leftBrackets = 0;
                    int rightBrackets = 0;
                    for (char ch : chars) {
                        if (ch == '(') leftBrackets++;
                        if (ch == ')') rightBrackets++;
                    }

                    if (leftBrackets != rightBrackets) {
                        textView.setText(unitTimeCrtActivity.getString(R.string.syntax_error_missing_brackets));
                        return;
                    }
                }

                unitTimeCrtActivity.calculateResult(binding);

                UnitTimeCrtBinding activityBinding23 = unitTimeCrtActivity.binding;
                if (activityBinding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding23.inputText.setText("");
                UnitTimeCrtBinding activityBinding24 = unitTimeCrtActivity.binding;
                if (activityBinding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding24.inputText.setText(textView.getText().toString());

                unitTimeCrtActivity.expression = textView.getText().toString();
                d.dismiss();
                break;
            }
            // Any mode other than 0 and 1 lands here and assumes a volume converter activity; the
            // steps match mode 0.
            default: {
                UnitVolumeCrtActivity unitVolumeCrtActivity = (UnitVolumeCrtActivity) baseActivity;

                unitVolumeCrtActivity.vibrate();
                unitVolumeCrtActivity.currentInput = binding.textView1.getText().toString();
                unitVolumeCrtActivity.currentInput = StringsKt.replace(unitVolumeCrtActivity.currentInput, "\u00d7", "*", false);

                TextView textView = binding.textView2;

                if (unitVolumeCrtActivity.currentInput.length() != 0) {
                    char[] chars = unitVolumeCrtActivity.currentInput.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");

                    int open = 0;
                    int close = 0;
                    for (char ch : chars) {
                        if (ch == '(') open++;
                        if (ch == ')') close++;
                    }

                    if (open != close) {
                        textView.setText(unitVolumeCrtActivity.getString(R.string.syntax_error_missing_brackets));
                        return;
                    }
                }

                unitVolumeCrtActivity.updateResult(binding);

                UnitVolumeCrtBinding activityBinding2 = unitVolumeCrtActivity.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding2.inputText.setText("");
                UnitVolumeCrtBinding activityBinding22 = unitVolumeCrtActivity.binding;
                if (activityBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding22.inputText.setText(textView.getText().toString());

                unitVolumeCrtActivity.currentInput = textView.getText().toString();
                d.dismiss();
            }
        }
    }
}
