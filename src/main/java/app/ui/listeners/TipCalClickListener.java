/*
 * Handles taps on the tip-calculation screen, and one class serves many buttons because an integer
 * mode fixed at construction picks the branch in onClick. Some branches show one of three bottom
 * keypads and hide the other two. Others evaluate the typed workings into the result view, compute
 * totals and per-person shares, open an info or confirmation dialog, or go back. All state is read
 * from and written to the TipCalActivity passed in: its binding, separator and decimal settings,
 * and fields such as billAmount, calculationResult and activeField. So each click works on the
 * activity's current values, and nothing is cached here between clicks.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import adapter.DispatchingClickListener;
import bridge.DialogConfirmBinding;
import app.calendar.DialogDismissListener;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class TipCalClickListener implements View.OnClickListener {
    /**
     * Values 0 through 9 each have a branch in onClick; any other value falls to the default
     * branch, which opens the people keypad.
     */
    private final int mode;
    private final TipCalActivity activity;

    /**
     * Both fields are final, so a listener keeps one mode and one activity for its whole life.
     */
    public TipCalClickListener(TipCalActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every branch below reaches views and fields through this activity reference.
        TipCalActivity activity = this.activity;

        switch (this.mode) {
            // Mode 4 trims the last character from the workings, redraws them with group
            // separators, stores the trimmed text as billAmount, then evaluates the displayed
            // expression into the result view.
            case 4:
                int i = TipCalActivity.INITIAL_VALUE;
                activity.vibrate();

                String workingsText = activity.getWorkingsTextView().getText().toString();
                String workingsForCalculation = StringsKt.replace(workingsText, "×", "*", false);

                // Empty workings leave every view and field untouched.
                if (workingsForCalculation.length() != 0) {
                    // The last character is dropped whatever it is, so "25×4" becomes "25*" and a
                    // single character becomes "".
                    String textToCalculate = workingsForCalculation.substring(0, workingsForCalculation.length() - 1);

                    String number;

                    // numberSeparator picks the grouping style; any value other than the two known
                    // strings leaves the text ungrouped.
                    if ("1,234".equals(activity.numberSeparator)) {
                        number = activity.formatWithCommas(textToCalculate);
                    } else if ("1'234".equals(activity.numberSeparator)) {
                        number = activity.formatWithApostrophes(textToCalculate);
                    } else {
                        number = textToCalculate;
                    }

                    String spannableValueDisplay = StringsKt.replace(number, "*", "×", false);
                    activity.colorOperators(spannableValueDisplay);
                    activity.getWorkingsTextView().setText(activity.spannableString);

                    // billAmount keeps the trimmed ASCII text without the separators added for
                    // display.
                    activity.billAmount = textToCalculate;

                    // The result is cleared first, so it stays blank when billAmount is empty and
                    // nothing below runs.
                    activity.getResultTextView().setText("");

                    if (activity.billAmount.length() != 0) {

                        // This re-reads the view, which now holds the grouped display text rather
                        // than billAmount.
                        String workings = activity.getWorkingsTextView().getText().toString();

                        if (workings.length() == 0) {
                            activity.getResultTextView().setText(activity.getString(R.string.result_placeholder));
                        } else {
                            String modifiedWorking = StringsKt.replace(workings, "×", "*", false);

                            // Commas and apostrophes added for grouping are stripped so numbers
                            // parse, for example "1,234×2" becomes "1234*2".
                            String dummyWorking = StringsKt.replace(modifiedWorking, ",", "", false);

                            String partModifiedWorking = StringsKt.replace(dummyWorking, "'", "", false);

                            String lastChar = String.valueOf(partModifiedWorking.charAt(partModifiedWorking.length() - 1));
                            String inputToSolve;

                            // A trailing operator is removed so the expression ends in an operand,
                            // for example "12+" becomes "12".
                            if (lastChar.equals("+") || lastChar.equals("-")
                                    || lastChar.equals("*") || lastChar.equals("/")) {
                                String updatedEquation = partModifiedWorking.substring(0, partModifiedWorking.length() - 1);
                                inputToSolve = updatedEquation;
                            } else {
                                inputToSolve = partModifiedWorking;
                            }
                            // Expand percentages and implicit multiplication before evaluating
                            String regex1 = "(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%";
                            // A percentage after "+" or "-" becomes that share of the number
                            // before it: "200+10%" becomes "200+(200*10/100)", which evaluates to
                            // 220.
                            String adjustedString1 = Pattern.compile(regex1).matcher(inputToSolve).replaceAll("$1$2($1*$3/100)");
                            // Any percentage still left is divided by 100 on its own, for example
                            // "50%*4" becomes "(50 / 100)*4".
                            String adjustedString2 = Pattern.compile("(\\d+)%")
                                    .matcher(adjustedString1)
                                    .replaceAll("($1 / 100)");
                            // Leading zeros are stripped from each number that starts the text or
                            // follows a character other than a digit or decimal point. For example,
                            // "007+05" becomes "7+5". A lone "0" survives because the pattern needs
                            // a digit after the zeros.
                            String adjustedString3 = Pattern.compile("(^|[^\\d.])0+(\\d)")
                                    .matcher(adjustedString2)
                                    .replaceAll("$1$2");

                            // A digit directly before "(" gets an explicit multiply: "2(3+1)"
                            // becomes "2*(3+1)".
                            String adjustedString4 = Pattern.compile("(\\d)\\(")
                                    .matcher(adjustedString3)
                                    .replaceAll("$1*(");

                            // Two adjacent groups are multiplied: "(1+2)(3)" becomes "(1+2)*(3)".
                            String adjustedString5 = Pattern.compile("\\)(\\()")
                                    .matcher(adjustedString4)
                                    .replaceAll(")*(");

                            // A digit right after ")" is multiplied too: "(2+3)4" becomes
                            // "(2+3)*4".
                            String adjustedString6 = Pattern.compile("\\)(\\d)")
                                    .matcher(adjustedString5)
                                    .replaceAll(")*$1");

                            // When evaluation throws, the trace is printed and
                            // activity.calculationResult keeps whatever value it held before,
                            // which the formatting below then uses.
                            try {
                                activity.calculationResult = activity.evaluateExpression(adjustedString6);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // The text form of the result decides the path: a "." in it sends
                                // it through truncateDecimals before any grouping.
                                String solutionString = String.valueOf(activity.calculationResult);

                                if ("1,234".equals(activity.numberSeparator)) {
                                    if (StringsKt.contains(solutionString, ".", false)) {
                                        String decimal = activity.decimalPlaces;

                                        // An empty decimalPlaces setting means five digits are
                                        // passed to truncateDecimals.
                                        if (decimal.length() == 0) {
                                            String truncatedSolutionString = activity.truncateDecimals(5, solutionString);
                                            String formattedEquation = activity.formatWithCommas(truncatedSolutionString);
                                            activity.getResultTextView().setText(formattedEquation);
                                        } else {
                                            String dec = activity.decimalPlaces;
                                            // A decimalPlaces value that is not an integer makes
                                            // parseInt throw, which the catch at the end turns
                                            // into the placeholder text.
                                            int decInt = Integer.parseInt(dec);

                                            String truncatedSolutionString = activity.truncateDecimals(decInt, solutionString);
                                            String formattedEquation = activity.formatWithCommas(truncatedSolutionString);
                                            activity.getResultTextView().setText(formattedEquation);
                                        }
                                    } else {
                                        // A result without "." goes straight to grouping.
                                        String formattedEquation = activity.formatWithCommas(solutionString);
                                        activity.getResultTextView().setText(formattedEquation);
                                    }
                                } else if ("1'234".equals(activity.numberSeparator)) {
                                    if (StringsKt.contains(solutionString, ".", false)) {
                                        String decimal = activity.decimalPlaces;

                                        if (decimal.length() == 0) {
                                            String truncatedSolutionString = activity.truncateDecimals(5, solutionString);
                                            String formattedEquation = activity.formatWithApostrophes(truncatedSolutionString);
                                            activity.getResultTextView().setText(formattedEquation);
                                        } else {
                                            String dec = activity.decimalPlaces;
                                            int decInt = Integer.parseInt(dec);

                                            String truncatedSolutionString = activity.truncateDecimals(decInt, solutionString);
                                            String formattedEquation = activity.formatWithApostrophes(truncatedSolutionString);
                                            activity.getResultTextView().setText(formattedEquation);
                                        }
                                    } else {
                                        String formattedEquation = activity.formatWithApostrophes(solutionString);
                                        activity.getResultTextView().setText(formattedEquation);
                                    }
                                } else {
                                    // With no known separator, the result is shown ungrouped,
                                    // truncated only when it contains ".".
                                    if (StringsKt.contains(solutionString, ".", false)) {
                                        String decimal = activity.decimalPlaces;

                                        if (decimal.length() == 0) {
                                            String truncatedSolutionString = activity.truncateDecimals(5, solutionString);
                                            activity.getResultTextView().setText(truncatedSolutionString);
                                        } else {
                                            String dec = activity.decimalPlaces;
                                            int decInt = Integer.parseInt(dec);

                                            String truncatedSolutionString = activity.truncateDecimals(decInt, solutionString);
                                            activity.getResultTextView().setText(truncatedSolutionString);
                                        }
                                    } else {
                                        activity.getResultTextView().setText(solutionString);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while formatting replaces the result with the
                                // placeholder string.
                                activity.getResultTextView().setText(activity.getString(R.string.result_placeholder));
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            // Mode 5 hands control to the activity's back handling.
            case 5:
                int i1 = TipCalActivity.INITIAL_VALUE;
                activity.onBackPressed();
                break;
            // Mode 9 sets activeField to "bill", shows the bill keypad, sizes its keys for four
            // columns, animates it in and hides the other two keypads.
            case 9:
                activity.activeField = "bill";
                LinearLayout billBottomSheet = activity.binding.llBottomBillKeyboard;
                billBottomSheet.setVisibility(View.VISIBLE);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Worked example with width 1080 px and density 3: spacing is 18 px, available
                // width is 1080 - 70 - 18 = 992 px, each key is 248 px wide and margins are 6 px.
                // The 70 is raw pixels and is not scaled by density.
                int screenWidth = displayMetrics.widthPixels;
                float density = displayMetrics.density;

                // Calculate button size with proper spacing
                int totalPadding = 50 + 20;
                int betweenSpacing = (int) (6 * density); // 6dp for 3 gaps between 4 columns (2dp each)
                int availableWidth = screenWidth - totalPadding - betweenSpacing;
                int buttonWidth = availableWidth / 4; // Divide by 4 columns

                // Typical 1dp equals 1px on a 160dpi display
                int marginValue = (int) (2 * density); // Margin converted to pixels

                // The width and margins computed above are applied to each view listed here.
                View[] buttons = {
                        activity.binding.billKeyRow1Col1, activity.binding.billKeyRow1Col2,
                        activity.binding.billKeyRow1Col3, activity.binding.billKeyRow1Col4,
                        activity.binding.billKeyRow2Col1, activity.binding.billKeyRow2Col2,
                        activity.binding.billKeyRow2Col3, activity.binding.billKeyRow2Col4,
                        activity.binding.billKeyRow1Col1, activity.binding.billKeyRow3Col2,
                        activity.binding.billKeyRow3Col3, activity.binding.billKeyRow3Col4,
                        activity.binding.billKeyRow4Col1, activity.binding.billKeyRow4Col2,
                        activity.binding.billKeyRow4Col3, activity.binding.billKeyRow4Col4,
                        activity.binding.billKeyRow5Col1
                };

                // Margins are set only when the parent's params support them; setLayoutParams
                // applies the changed width and margins.
                for (View button : buttons) {
                    ViewGroup.LayoutParams params = button.getLayoutParams();
                    params.width = buttonWidth;
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).setMargins(marginValue, marginValue, marginValue, marginValue);
                    }
                    button.setLayoutParams(params);
                }

                // The keypad is animated after its keys are sized.
                LinearLayout numberKeyboard = activity.binding.llBottomBillKeyboard;
                activity.animateLinearLayout(numberKeyboard);

                activity.binding.llBottomPeopleKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomTipKeyboard.setVisibility(View.GONE);
                break;
            // Mode 8 hides all three keypads, then shows an info dialog placed at the top of the
            // screen.
            case 8:
                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomPeopleKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomTipKeyboard.setVisibility(View.GONE);

                // Bind the dialog's views by hand and fail like a generated binding when one is missing
                View dialogRoot = activity.getLayoutInflater().inflate(R.layout.dialog_tip_info, null, false);
                LinearLayout dialogView = (LinearLayout) dialogRoot;
                // missingId follows the lookup in progress, so if one fails, the exception at the
                // end names the first view that was not found.
                int missingId = 2131362345;
                if ((CardView) ViewBindings.findChildViewById(dialogRoot, 2131362345) != null) {
                    missingId = 2131362543;
                    TextView linkButton = (TextView) ViewBindings.findChildViewById(dialogRoot, 2131362543);
                    if (linkButton != null) {
                        missingId = 2131362544;
                        TextView closeButton = (TextView) ViewBindings.findChildViewById(dialogRoot, 2131362544);
                        if (closeButton != null) {
                            // The dialog is built only once all three lookups succeed; the break
                            // at its end skips the throw below.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                            builder.setView(dialogView);
                            AlertDialog dialog = builder.create();

                            // The window's current attributes are copied so that only the gravity
                            // changes, moving the dialog to the top.
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                            Window window = dialog.getWindow();
                            params.copyFrom(window.getAttributes());
                            params.gravity = Gravity.TOP;
                            Window dialogWindow = dialog.getWindow();
                            if (dialogWindow != null) {
                                dialogWindow.setAttributes(params);
                                // Dimming is cleared and the window background made transparent,
                                // so only the inflated layout is drawn over the screen.
                                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }

                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);

                            // The dialog root gets a DialogCloseListener with mode 1, and the two
                            // text views below share the activity and dialog with modes 0 and 1.
                            dialogView.setOnClickListener(new DialogCloseListener(dialog, 1));

                            linkButton.setOnClickListener(new TipCalMessageClickListener(activity, dialog, 0));

                            closeButton.setOnClickListener(new TipCalMessageClickListener(activity, dialog, 1));

                            dialog.show();
                            break;
                        }
                    }
                }
                // This is reached only when a lookup returned null; getResourceName turns the id
                // into its resource name for the message.
                String resourceName = dialogRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Mode 7 shows a confirmation dialog inflated through DialogConfirmBinding.
            case 7:
                int i2 = TipCalActivity.INITIAL_VALUE;

                final Dialog dialog1 = new Dialog(activity);
                DialogConfirmBinding wrapper = DialogConfirmBinding.inflate(LayoutInflater.from(activity));
                dialog1.setContentView((LinearLayout) wrapper.content);

                Window window1 = dialog1.getWindow();
                if (window1 != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 17 is Gravity.CENTER, so
                    // the dialog spans the width, fits its content and sits centred.
                    window1.setLayout(-1, -2);
                    window1.setGravity(17);
                    window1.setBackgroundDrawableResource(android.R.color.transparent);
                }

                dialog1.setCancelable(true);
                dialog1.setCanceledOnTouchOutside(true);

                // A selectedColor of -1 leaves the button untinted; any other value is resolved as
                // a color resource and used as its background tint.
                if (activity.selectedColor != -1) {
                    int color = ContextCompat.getColor(activity, activity.selectedColor);
                    ColorStateList colorStateList = ColorStateList.valueOf(color);
                    ViewCompat.setBackgroundTintList((TextView) wrapper.actionButton, colorStateList);
                }

                LinearLayout rootLayoutView = (LinearLayout) wrapper.rootLayout;
                // The root layout and the action button each get a listener holding dialog1, so
                // either one can act on this dialog.
                DialogDismissListener dialogDismissListener = new DialogDismissListener(dialog1, 21);
                rootLayoutView.setOnClickListener(dialogDismissListener);

                ((TextView) wrapper.actionButton).setOnClickListener(new DispatchingClickListener(28, dialog1, activity));

                dialog1.show();
                break;
            // Mode 6 reads the four input fields, computes the total, the per-person share and the
            // tax or tip figures, shows them with two decimals and rebinds the share button.
            case 6:
                String billAmount = String.valueOf(activity.binding.etBillAmount.getText());
                String noOfPeople = String.valueOf(activity.binding.etNoOfPeople.getText());
                String taxPercent = String.valueOf(activity.binding.etTip.getText());
                String tipPercent = String.valueOf(activity.binding.etTax.getText());

                // Any empty field shows a toast and skips the calculation, but the keypads are
                // still hidden at the end.
                if (billAmount.length() == 0 || noOfPeople.length() == 0 || taxPercent.length() == 0
                        || tipPercent.length() == 0) {
                    TipCalActivity.showToast(activity, 2131952011);
                } else {
                    double billAmountNumber = 0.0;
                    int noOfPeopleNumber = 0;
                    double taxPercentNumber = 0.0;
                    double taxAmount = 0.0;
                    double tipAmount = 0.0;
                    boolean tooFewPeople = false;

                    // Values that fail to parse leave the remaining amounts at zero
                    try {
                        billAmountNumber = Double.parseDouble(billAmount);
                        noOfPeopleNumber = Integer.parseInt(noOfPeople);

                        // Fewer than one person shows a toast, and tooFewPeople suppresses the
                        // results, so the divisions at 385 never see zero or a negative count.
                        if (noOfPeopleNumber < 1) {
                            TipCalActivity.showToast(activity, 2131951828);
                            tooFewPeople = true;
                        } else {
                            // With billEnabled the value is a percentage of the bill, so 10 on a
                            // bill of 80 gives 8; without it the value is used as a fixed amount.
                            if (activity.billEnabled) {
                                taxPercentNumber = Double.parseDouble(taxPercent);
                                taxAmount = (taxPercentNumber / 100) * billAmountNumber;
                            } else {
                                taxAmount = Double.parseDouble(taxPercent);
                            }

                            // peopleEnabled chooses in the same way whether the second value is a
                            // percentage of the bill or a fixed amount.
                            if (activity.peopleEnabled) {
                                tipAmount = (Double.parseDouble(tipPercent) / 100) * billAmountNumber;
                            } else {
                                tipAmount = Double.parseDouble(tipPercent);
                            }
                        }
                    } catch (Exception e) {
                    }

                    if (!tooFewPeople) {
                        CharSequence text = activity.binding.tvTaxMode.getText();
                        if (String.valueOf(text).equals("Post-tax")) {
                            if (activity.billEnabled) {
                                taxAmount = (billAmountNumber + tipAmount) * (taxPercentNumber / 100);
                            }
                        } else if (activity.billEnabled) {
                            taxAmount = taxPercentNumber / 100 * billAmountNumber;
                        }

                        // Continuing the post-tax example: the total is 80 + 8 + 8.8 = 96.8, and
                        // for 4 people billPerPerson is 24.2.
                        double totalAmount = billAmountNumber + tipAmount + taxAmount;

                        double billPerPerson = totalAmount / (double) noOfPeopleNumber;
                        // Both the per-person figure here and the amount shown in tvTipAmount come
                        // from taxAmount, so the example gives 8.8 / 4 = 2.2.
                        double tipPerPerson = taxAmount / (double) noOfPeopleNumber;

                        activity.binding.llResults.setVisibility(View.VISIBLE);

                        Object[] totalArgs = new Object[]{totalAmount};
                        // "%.2f" rounds to two places in the default locale, so 96.8 becomes
                        // "96.80" and the decimal mark follows the device settings.
                        String formattedTotalAmount = String.format("%.2f", Arrays.copyOf(totalArgs, totalArgs.length));
                        activity.binding.tvTotalAmount.setText(formattedTotalAmount);

                        Object[] perPersonArgs = new Object[]{billPerPerson};
                        String formattedBillPerPerson = String.format("%.2f", Arrays.copyOf(perPersonArgs, perPersonArgs.length));
                        activity.binding.tvTotalPerPerson.setText(formattedBillPerPerson);

                        Object[] tipArgs = new Object[]{taxAmount};
                        String formattedTipAmount = String.format("%.2f", Arrays.copyOf(tipArgs, tipArgs.length));
                        activity.binding.tvTipAmount.setText(formattedTipAmount);

                        Object[] tipPerPersonArgs = new Object[]{tipPerPerson};
                        String formattedTipPerPerson = String.format("%.2f", Arrays.copyOf(tipPerPersonArgs, tipPerPersonArgs.length));
                        activity.binding.tvTipPerPerson.setText(formattedTipPerPerson);

                        // Each successful calculation gives the share button a new listener
                        // holding these four values, replacing the one from the previous
                        // calculation.
                        activity.binding.btnShare.setOnClickListener(
                                new TipShareClickListener(totalAmount, billPerPerson, taxAmount, tipPerPerson, activity)
                        );
                    }
                }

                // Every path through mode 6, including the toast paths, ends with all keypads
                // hidden.
                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomPeopleKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomTipKeyboard.setVisibility(View.GONE);
                break;
            // Modes 3 and 2 behave the same: activeField becomes "tax" and the shared tip keypad
            // opens, sized by the activity.
            case 3:
                activity.activeField = "tax";
                LinearLayout taxKeyboard = activity.binding.llBottomTipKeyboard;
                taxKeyboard.setVisibility(View.VISIBLE);

                // The activity sizes this keypad's keys itself, unlike the bill and people
                // keypads, which are sized inline here.
                activity.resizeKeypadButtons();

                LinearLayout bottomSheetKeypad = activity.binding.llBottomTipKeyboard;
                activity.animateLinearLayout(bottomSheetKeypad);

                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomPeopleKeyboard.setVisibility(View.GONE);
                break;
            case 2:
                activity.activeField = "tax";
                LinearLayout taxKeyboard2 = activity.binding.llBottomTipKeyboard;
                taxKeyboard2.setVisibility(View.VISIBLE);

                activity.resizeKeypadButtons();

                LinearLayout bottomSheetKeypad2 = activity.binding.llBottomTipKeyboard;
                activity.animateLinearLayout(bottomSheetKeypad2);

                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomPeopleKeyboard.setVisibility(View.GONE);
                break;
            // Modes 1 and 0 open the same keypad panel as modes 3 and 2; only the "tip" value in
            // activeField tells the two uses apart.
            case 1:
                activity.activeField = "tip";
                LinearLayout tipKeyboard1 = activity.binding.llBottomTipKeyboard;
                tipKeyboard1.setVisibility(View.VISIBLE);

                activity.resizeKeypadButtons();

                LinearLayout bottomSheetKeypad3 = activity.binding.llBottomTipKeyboard;
                activity.animateLinearLayout(bottomSheetKeypad3);

                activity.binding.llBottomPeopleKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                break;
            case 0:
                activity.activeField = "tip";
                LinearLayout tipKeyboard2 = activity.binding.llBottomTipKeyboard;
                tipKeyboard2.setVisibility(View.VISIBLE);

                activity.resizeKeypadButtons();

                LinearLayout bottomSheetKeypad4 = activity.binding.llBottomTipKeyboard;
                activity.animateLinearLayout(bottomSheetKeypad4);

                activity.binding.llBottomPeopleKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                break;
            // The default branch sets activeField to "people" and opens the people keypad, with
            // the same sizing rule as mode 9.
            default:
                activity.activeField = "people";
                LinearLayout numberKeyboard2 = activity.binding.llBottomPeopleKeyboard;
                numberKeyboard2.setVisibility(View.VISIBLE);

                DisplayMetrics displayMetricsPeople = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetricsPeople);
                int screenWidthPeople = displayMetricsPeople.widthPixels;
                float densityPeople = displayMetricsPeople.density;

                // Calculate button size with proper spacing
                int totalPaddingPeople = 50 + 20;
                int betweenSpacingPeople = (int) (6 * densityPeople); // 2dp margins between 4 columns
                int availableWidthPeople = screenWidthPeople - totalPaddingPeople - betweenSpacingPeople;
                // The same numbers as the bill example apply: 1080 px at density 3 gives 248 px
                // keys and 6 px margins.
                int buttonWidthPeople = availableWidthPeople / 4;
                int marginValuePeople = (int) (2 * densityPeople);

                View[] buttonsPeople = {
                        activity.binding.peopleKeyRow1Col1, activity.binding.peopleKeyRow1Col2,
                        activity.binding.peopleKeyRow1Col3, activity.binding.peopleKeyRow1Col4,
                        activity.binding.peopleKeyRow2Col1, activity.binding.peopleKeyRow2Col2,
                        activity.binding.peopleKeyRow2Col3, activity.binding.peopleKeyRow2Col4,
                        activity.binding.peopleKeyRow1Col1, activity.binding.peopleKeyRow3Col2,
                        activity.binding.peopleKeyRow3Col3, activity.binding.peopleKeyRow3Col4,
                        activity.binding.peopleKeyRow4Col1
                };

                for (View button : buttonsPeople) {
                    ViewGroup.LayoutParams params = button.getLayoutParams();
                    params.width = buttonWidthPeople;
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).setMargins(marginValuePeople, marginValuePeople, marginValuePeople, marginValuePeople);
                    }
                    button.setLayoutParams(params);
                }

                // Set column widths programmatically to ensure proper constraint calculation
                activity.binding.peopleKeyRow1Col2.post(new TipCalLayoutSizer(activity, marginValuePeople, buttonWidthPeople, 1));

                LinearLayout bottomSheetKeypad6 = activity.binding.llBottomPeopleKeyboard;
                // As in mode 9, the keypad is animated after its keys are sized, and then the
                // other two keypads are hidden.
                activity.animateLinearLayout(bottomSheetKeypad6);

                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomTipKeyboard.setVisibility(View.GONE);
        }
    }
}
