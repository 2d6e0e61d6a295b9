/*
 * Drives the discount, loan, tip, duration and age screens through their own keypads, calculator
 * sheet and dialogs, the way a user would, and checks the texts they show. Keys are found by their
 * visible label (key) and input boxes by the label in their row (box). Every tap idles the main
 * looper, so the dialog a tap opens can be read straight after through the latest-dialog lookup.
 * Each scenario fills the fields in order, triggers the calculation, then compares the result
 * views joined with "/" by assertTexts. Most screens also have a reset that is confirmed in a
 * dialog.
 */
package com.simple.easycalc.decimal.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import app.binding.AgeCalcBinding;
import app.binding.DiscountCalBinding;
import app.binding.LoanCalBinding;
import app.binding.TipCalBinding;
import com.simple.easycalc.decimal.calculator.R;
import io.AppPrefs;
import java.time.LocalDate;
import json.model.BillDialogViews;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The discount, loan, tip, duration and age screens, run through their keypads and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MoneyDateJobsTest {
    @Before
    public void setUp() {
        // The start path sets up the preferences before any screen loads its banner.
        AppPrefs.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the tasks due on the main looper, so the work a click posts (dialogs, result updates,
     * toasts) has happened before the next step or assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each tap is followed by idle, so helpers can chain taps and read the dialog a tap opened
     * right after it.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * The most recently shown dialog: callers read it right after the tap that opens the one they
     * want, since any later dialog would take its place.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the keys labelled with each character of number on the given keypad. */
    private static void type(View keypad, String number) {
        // One tap per character, so "200" is the keys 2, 0, 0; an empty string taps nothing and
        // leaves the target field empty.
        for (char c : number.toCharArray()) {
            tap(key(keypad, String.valueOf(c)));
        }
    }

    /** The key that carries the label: the label's clickable parent, or a clickable view beside it. */
    private static View key(View view, String label) {
        // Only a TextView whose whole text equals the label counts, so "C" doesn't match a longer
        // label that merely contains it.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            // The label's parent is taken as the key's cell; a clickable cell is returned as is,
            // because the loop below only runs while the cell isn't clickable.
            ViewGroup cell = (ViewGroup) view.getParent();
            for (int i = 0; !cell.isClickable() && i < cell.getChildCount(); i++) {
                // Otherwise the first clickable child of the cell wins, which may be the label
                // itself; with none, the unclickable cell is returned.
                if (cell.getChildAt(i).isClickable()) {
                    return cell.getChildAt(i);
                }
            }
            return cell;
        }
        // Depth-first in child order, so a label repeated on one keypad always resolves to its
        // first occurrence in the layout.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = key(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        // Null when no label matches; passing that to tap ends the test with a
        // NullPointerException.
        return null;
    }

    /** The input box in the row of the label that names it, as a user finds it. */
    private static View box(View view, String label) {
        // EditTexts are skipped so a box whose typed text equals the label isn't taken for the
        // label.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().equals(label)) {
            ViewGroup row = (ViewGroup) view.getParent();
            // Returns the first EditText among the label's siblings; a row without one falls
            // through, and the search goes on through the rest of the tree.
            for (int i = 0; i < row.getChildCount(); i++) {
                if (row.getChildAt(i) instanceof EditText) {
                    return row.getChildAt(i);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = box(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the calculator sheet's keys by id. */
    private static void sheet(int... keys) {
        // Each id is looked up in the latest dialog at its own tap, so a key that opens another
        // dialog changes where the later ids are found.
        for (int id : keys) {
            tap(dialog().findViewById(id));
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String sharedText(Activity activity) {
        // The share action starts a chooser; the message sits in EXTRA_TEXT of the intent wrapped
        // in the chooser's EXTRA_INTENT. getNextStartedActivity also takes that intent off
        // Robolectric's queue.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Months are 1-based here and turned into DatePicker's 0-based month at updateDate, so (2020,
     * 1, 31) sets January 31. The field tap opens the picker dialog and buttonOK confirms it.
     */
    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        ((DatePicker) dialog().findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        tap(dialog().findViewById(R.id.buttonOK));
    }

    private static String[] results(TextView... views) {
        String[] texts = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            texts[i] = views[i].getText().toString();
        }
        return texts;
    }

    private static void assertTexts(String expected, TextView... views) {
        // Texts are joined with "/", so empty fields show as neighbouring slashes: three empty
        // inputs and three zero results read "///0.00/0.00/0.00".
        assertEquals(expected, String.join("/", results(views)));
    }

    /**
     * Each box tap chooses the field the following keys go to, and discount and tax share one
     * keypad, so tap-then-type must be kept for each field before equalsButton calculates.
     */
    private DiscountCalActivity discount(String price, String discount, String tax) {
        DiscountCalActivity activity = Robolectric.buildActivity(DiscountCalActivity.class).setup().get();
        DiscountCalBinding b = activity.binding;
        tap(box(b.root, "Price"));
        type(b.pricePanel, price);
        tap(box(b.root, "Discount (%)"));
        type(b.taxDiscountPanel, discount);
        tap(box(b.root, "Tax (%)"));
        type(b.taxDiscountPanel, tax);
        tap(b.equalsButton);
        return activity;
    }

    @Test
    public void discountGivesDiscountTaxAndFinalPriceSharesAndResets() {
        // Trace: 10% of 200 is 20.00 off, leaving 180; 5% tax on 180 is 9.00, so the final price
        // is 180 + 9 = 189.00.
        DiscountCalActivity activity = discount("200", "10", "5");
        DiscountCalBinding b = activity.binding;
        assertTexts("20.00/9.00/189.00", b.discountResult, b.taxResult, b.totalResult);
        tap(b.shareButton);
        // The shared text keeps a space after the saving, before its line break.
        assertEquals("Total Amount Save:20.00 \nTax:9.00\nFinal Price:189.00", sharedText(activity));

        // The eraser asks first; only confirm_ok empties the inputs and puts every result back to
        // 0.00.
        tap(b.eraserButton);
        tap(dialog().findViewById(R.id.confirm_ok));
        assertTexts("///0.00/0.00/0.00", b.priceField, b.discountField, b.taxField, b.discountResult, b.taxResult, b.totalResult);
    }

    @Test
    public void discountWantsEveryFieldAndCutsPercentsToTwoDigits() {
        // The discount keys 1, 2, 3 leave "12" because the third digit is not taken, and the empty
        // tax stops the calculation with a toast.
        DiscountCalActivity activity = discount("200", "123", "");
        DiscountCalBinding b = activity.binding;
        assertEquals("12", text(box(b.root, "Discount (%)")));
        assertEquals(activity.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
        // The total keeps its starting 0.00 because no calculation ran.
        assertEquals("0.00", text(b.totalResult));
    }

    @Test
    public void calculatorSheetsPutTheirResultIntoTheAmount() {
        DiscountCalActivity discount = Robolectric.buildActivity(DiscountCalActivity.class).setup().get();
        tap(discount.binding.priceField);
        // topIcon12 opens the calculator sheet for the price field tapped just before; 150 + 50
        // comes back into it as 200.
        tap(discount.binding.topIcon12);
        sheet(R.id.sheet_1, R.id.sheet_5, R.id.sheet_0, R.id.sheet_plus, R.id.sheet_5, R.id.sheet_0, R.id.sheet_equals);
        assertEquals("200", text(discount.binding.priceField));
        // After the sheet the price keypad still appends to the same field: 200 then 5 gives 2005.
        type(discount.binding.pricePanel, "5");
        assertEquals("2005", text(discount.binding.priceField));

        LoanCalActivity loan = Robolectric.buildActivity(LoanCalActivity.class).setup().get();
        tap(loan.binding.loanEdit);
        // The loan sheet works out 12 × 3 = 36, writes it into loanEdit and closes, as the
        // isShowing check confirms.
        tap(loan.binding.ivBillBottomRight);
        sheet(R.id.sheet_1, R.id.sheet_2, R.id.sheet_multiply, R.id.sheet_3, R.id.sheet_equals);
        assertEquals("36", text(loan.binding.loanEdit));
        assertFalse(dialog().isShowing());

        // Zeros after "0.0", a point after an operator, no second point, and a percent of a decimal.
        tap(discount.binding.topIcon12);
        // Each screen reopens its own sheet first, so the same decimal checks run on both the
        // discount and the loan sheet.
        decimalsOnTheSheet();
        tap(loan.binding.ivBillBottomRight);
        decimalsOnTheSheet();
    }

    private static void decimalsOnTheSheet() {
        // Trace: 0 . 0 0 5 builds "0.005"; after plus, a point starts ".5"; the last point is
        // ignored because that number already has one. The result is 0.005 + 0.5 = 0.505.
        sheet(R.id.sheet_clear, R.id.sheet_0, R.id.sheet_dot, R.id.sheet_0, R.id.sheet_0, R.id.sheet_5, R.id.sheet_plus,
                R.id.sheet_dot, R.id.sheet_5, R.id.sheet_dot);
        assertEquals("0.005+.5", text(dialog().findViewById(R.id.sheet_input_text)));
        assertEquals("0.505", text(dialog().findViewById(R.id.sheet_result_text)));
        // 2.5 + 10% reads the percent as 10% of the left operand: 2.5 + 0.25 = 2.75.
        sheet(R.id.sheet_clear, R.id.sheet_2, R.id.sheet_dot, R.id.sheet_5, R.id.sheet_plus, R.id.sheet_1, R.id.sheet_0,
                R.id.sheet_percent);
        assertEquals("2.75", text(dialog().findViewById(R.id.sheet_result_text)));
    }

    /**
     * Each keypad opens on its field's tap and closes with its done button; years of zero skip the
     * tenure picker and leave the tenure empty.
     */
    private LoanCalActivity loan(String amount, String rate, int years) {
        LoanCalActivity activity = Robolectric.buildActivity(LoanCalActivity.class).setup().get();
        LoanCalBinding b = activity.binding;
        tap(b.loanEdit);
        type(b.loanLayout, amount);
        tap(b.btnBillDone);
        tap(b.interestEdit);
        type(b.interestLayout, rate);
        tap(b.btnInterestDone);
        if (years > 0) {
            // rateButton opens the years picker; the chosen count shows in etTenure as months, 1
            // year giving 12 and 2 years 24.
            tap(b.rateButton);
            ((NumberPicker) dialog().findViewById(R.id.years_picker)).setValue(years);
            tap(dialog().findViewById(R.id.ok_layout));
        }
        return activity;
    }

    @Test
    public void loanGivesTotalAndInterestForEachLoanTypeAndResets() {
        LoanCalActivity activity = loan("100000", "10", 1);
        LoanCalBinding b = activity.binding;
        // Both keypads were closed by their done buttons before the calculation.
        assertEquals(View.GONE, b.loanLayout.getVisibility());
        assertEquals(View.GONE, b.interestLayout.getVisibility());
        assertEquals("12", text(b.etTenure));
        tap(b.tintButton);
        // Reducing balance: with a twelfth of 100000 repaid each month, the twelve balances sum to
        // 650000, and 10%/12 of that is 5416.67 of interest.
        assertTexts("Reducing balance/105416.67/5416.67", b.resultView, b.tvTotalAmount, b.tvTotalInterest);
        tap(b.resultView);
        // resultView opens the loan-type list; row2 picks Flat rate and row3 EMI, and tintButton
        // has to be tapped again to recalculate.
        tap(dialog().findViewById(R.id.loan_option_row2));
        tap(b.tintButton);
        // Flat rate charges 10% of the full 100000 for the one year: 10000.00.
        assertTexts("Flat rate/110000.00/10000.00", b.resultView, b.tvTotalAmount, b.tvTotalInterest);
        tap(b.resultView);
        tap(dialog().findViewById(R.id.loan_option_row3));
        tap(b.tintButton);
        assertTexts("EMI/105499.06/5499.06", b.resultView, b.tvTotalAmount, b.tvTotalInterest);

        // termButton resets after confirm; the totals go back to "0", with no decimals, unlike the
        // calculated ones.
        tap(b.termButton);
        tap(dialog().findViewById(R.id.confirm_ok));
        assertTexts("///0/0", b.loanEdit, b.interestEdit, b.etTenure, b.tvTotalAmount, b.tvTotalInterest);
    }

    @Test
    public void loanChecksTenureAndAmountBeforeCalculating() {
        // Years of 0 leave the tenure empty, so calculating stops with the tenure toast.
        LoanCalActivity activity = loan("100000", "10", 0);
        tap(activity.binding.tintButton);
        assertEquals(activity.getString(R.string.loan_tenure_empty), ShadowToast.getTextOfLatestToast());

        // A zero amount is refused even with 24 months of tenure filled in.
        activity = loan("0", "10", 2);
        tap(activity.binding.tintButton);
        assertEquals(activity.getString(R.string.loan_amount_not_positive), ShadowToast.getTextOfLatestToast());
        assertEquals("24", text(activity.binding.etTenure));
    }

    /**
     * Tip and tax both type on tipResultLayer, so the tap on each box decides the target;
     * keypadToggle then triggers the calculation.
     */
    private TipCalActivity tip(String bill, String people, String tip, String tax) {
        TipCalActivity activity = Robolectric.buildActivity(TipCalActivity.class).setup().get();
        TipCalBinding b = activity.binding;
        tap(b.billInput);
        type(b.billResultLayer, bill);
        tap(b.peopleInput);
        type(b.peopleResultLayer, people);
        tap(b.tipInput);
        type(b.tipResultLayer, tip);
        tap(b.taxInput);
        type(b.tipResultLayer, tax);
        tap(b.keypadToggle);
        return activity;
    }

    @Test
    public void tipGivesTotalsAndSharesPerPersonAndResets() {
        // Trace: 15% of 100 is a 15.00 tip and 5% is 5 of tax, 120.00 in all; split 4 ways that is
        // 30.00 each, with 3.75 of tip each.
        TipCalActivity activity = tip("100", "4", "15", "5");
        TipCalBinding b = activity.binding;
        assertTexts("120.00/30.00/15.00/3.75", b.tvTotalAmount, b.tvTotalPerPerson, b.tvTipAmount, b.tvTipPerPerson);
        tap(b.btnShare);
        // The shared text shows plain double values ("120.0", "3.75"), not the two-decimal form of
        // the result views.
        assertEquals("Total:120.0\nTotal Per Person:30.0\nTip:15.0 \nTip Per Person:3.75", sharedText(activity));

        // modeButton1 resets after confirm: the inputs empty and totalResult goes back to 0.00.
        tap(b.modeButton1);
        tap(dialog().findViewById(R.id.confirm_ok));
        assertTexts("////0.00", b.billInput, b.peopleInput, b.tipInput, b.taxInput, b.totalResult);
    }

    /** The text view lies whole inside the window and its width holds the text. */
    private static void assertHolds(TextView view, String text) {
        // getGlobalVisibleRect is false when no part is on screen. A visible width equal to the
        // view's width means nothing is cut off at the sides. The width left after the compound
        // paddings must fit the measured text.
        Rect shown = new Rect();
        assertTrue(view + " shows", view.getGlobalVisibleRect(shown) && view.getHeight() > 0);
        assertEquals(view + " width", view.getWidth(), shown.width());
        assertTrue(view + " holds " + text, view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight()
                >= view.getPaint().measureText(text));
    }

    /**
     * Native graphics gives real layout and text measurement, which the width checks in
     * assertHolds depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tipAndTaxBoxesKeepRoomBesideTheirDropdownsAtTheDefaultScreenSize() {
        // Robolectric's default screen, as the start command uses: 320x470 dp.
        TipCalActivity activity = Robolectric.buildActivity(TipCalActivity.class).setup().get();
        assertEquals(320, activity.getResources().getConfiguration().screenWidthDp);
        // Idling lets the pending layout passes finish before any size is read.
        idle();
        TipCalBinding b = activity.binding;
        // Each of the four boxes must fit "100.00" beside its dropdown.
        for (TextView box : new TextView[] {b.billInput, b.peopleInput, b.tipInput, b.taxInput}) {
            assertHolds(box, "100.00");
        }
        // A Spinner's selected view is the TextView it displays, so the label is measured as
        // shown.
        assertHolds((TextView) b.spinner.getSelectedView(), "Percentage");
        assertHolds((TextView) b.spinner1.getSelectedView(), "Percentage");
        // Position 1 shows the longer "Fixed amount", laid out again after the idle.
        b.spinner.setSelection(1);
        idle();
        assertHolds((TextView) b.spinner.getSelectedView(), "Fixed amount");
    }

    @Test
    public void tipTakesFixedAmountsAndTheAfterTaxModeAndWantsPeople() {
        // Trace: 10% of 200 is a 20.00 tip and 5% tax is 10, for a total of 230.00.
        TipCalActivity activity = tip("200", "4", "10", "5");
        TipCalBinding b = activity.binding;
        assertTexts("230.00/20.00", b.tvTotalAmount, b.tvTipAmount);
        // modeButton2 opens the tax-mode dialog; closing it leaves Post-tax, where the tip is
        // taken on 210: 21.00, for a total of 231.00.
        tap(b.modeButton2);
        tap(dialog().findViewById(R.id.close_text));
        assertEquals("Post-tax", text(b.tvTaxMode));
        tap(b.keypadToggle);
        assertTexts("231.00/21.00", b.tvTotalAmount, b.tvTipAmount);
        // Position 1 on both dropdowns makes tip and tax fixed amounts: 200 + 10 + 5 = 215.00,
        // with a tip of 10.00.
        b.spinner.setSelection(1);
        b.spinner1.setSelection(1);
        idle();
        tap(b.keypadToggle);
        assertTexts("215.00/10.00", b.tvTotalAmount, b.tvTipAmount);

        tap(b.peopleInput);
        // C empties the people box before 0 is typed; zero people is refused with the
        // invalid_number toast.
        tap(key(b.peopleResultLayer, "C"));
        type(b.peopleResultLayer, "0");
        tap(b.keypadToggle);
        assertEquals(activity.getString(R.string.invalid_number), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipSheetStartsFromTheBillAndItsBackspaceEditsTheExpression() {
        TipCalActivity activity = tip("125", "1", "1", "1");
        tap(activity.binding.billInput);
        // billKeyRow4Col3 opens the calculator sheet seeded with the bill, 125, as its expression.
        tap(activity.binding.billKeyRow4Col3);
        assertEquals("125", text(activity.getWorkingsTextView()));
        // Backspace trims the expression to 12 and the result follows, while billInput keeps 125.
        sheet(R.id.sheet_backspace);
        assertTexts("12/12", activity.getWorkingsTextView(), activity.getResultTextView());
        assertEquals("125", text(activity.binding.billInput));
    }

    @Test
    public void durationGivesYearsMonthsAndDaysAndResets() {
        DurationCalActivity activity = Robolectric.buildActivity(DurationCalActivity.class).setup().get();
        BillDialogViews b = activity.binding;
        // Start January 31, 2020, end March 1, 2024; startIcon runs the calculation. Four years
        // reach January 31, 2024, one month more is February 29, and one day more is March 1,
        // giving 4/1/1.
        pickDate(b.startInput, 2020, 1, 31);
        pickDate(b.endInput, 2024, 3, 1);
        tap(b.startIcon);
        // Dates show as full month name, two-digit day and year.
        assertTexts("January 31, 2020/March 01, 2024", b.startInput, b.endInput);
        assertTexts("4 years/1 months/1 days", b.yearsText, b.monthsText, b.daysText);

        // endIcon resets after confirm, emptying both dates and setting the zero labels.
        tap(b.endIcon);
        tap(dialog().findViewById(R.id.confirm_ok));
        assertTexts("//0 Years/0 Months/0 Days", b.startInput, b.endInput, b.yearsText, b.monthsText, b.daysText);
    }

    @Test
    public void ageGivesYearsMonthsDaysAndTheNextBirthdayAndResets() {
        AgeCalculatorActivity activity = Robolectric.buildActivity(AgeCalculatorActivity.class).setup().get();
        AgeCalcBinding b = activity.binding;
        // January 1, 2000 to March 15, 2024: 24 years reach January 1, 2024, 2 months reach March
        // 1, then 14 days remain.
        pickDate(b.etBirthDate, 2000, 1, 1);
        pickDate(b.etTodayDate, 2024, 3, 15);
        tap(b.decBtn1);
        assertTexts("24 years/2 months/14 days", b.tvAll, b.tvMonths, b.tvDays);

        // The next birthday counts from the real today.
        LocalDate birthday = LocalDate.now().plusMonths(2).plusDays(3);
        // The birth date is 30 years before a day 2 months and 3 days from now, so the expected
        // count holds whatever the current date is.
        pickDate(b.etBirthDate, birthday.getYear() - 30, birthday.getMonthValue(), birthday.getDayOfMonth());
        tap(b.decBtn1);
        assertTexts("2 months/3 days", b.tvNextBirthYears, b.tvNextBirthday);

        // decBtn2 resets after confirm.
        tap(b.decBtn2);
        tap(dialog().findViewById(R.id.confirm_ok));
        assertTexts("//0 Years/0 Months/0 Days", b.etBirthDate, b.etTodayDate, b.tvAll, b.tvMonths, b.tvDays);
    }
}
