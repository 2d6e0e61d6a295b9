/*
 * Robolectric tests that drive the scientific calculator and its history screen through their
 * views, as a user does. launch builds the calculator and clicks past the last tour page. tap
 * finds each key by its view tag and clicks it, then idles the main looper. The history screen is
 * built from the intent the calculator started for a result, laid out by hand so its rows exist,
 * and its result is handed back through returnFrom. Settings are written to shared preferences
 * before a relaunch, so the new activity reads them when it starts.
 */
package com.simple.easycalc.decimal.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.simple.easycalc.decimal.calculator.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The scientific calculator and its history, run through their screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest {
    /**
     * setGrouping and some tests replace this with a freshly launched activity, so helpers always
     * act on the latest one.
     */
    private ScientificCalActivity calc;

    @Before
    public void setUp() {
        calc = launch();
    }

    private ScientificCalActivity launch() {
        ScientificCalActivity activity = Robolectric.buildActivity(ScientificCalActivity.class).setup().get();
        // Past the first-use tour, so that the basic panel shows.
        activity.binding.hintPageFive.performClick();
        return activity;
    }

    private void setGrouping(String format) {
        // The separator format is committed before the relaunch, because only a newly created
        // activity picks it up.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedSetting", Context.MODE_PRIVATE)
                .edit().putString("cal_numSep", format).commit();
        calc = launch();
    }

    /** Taps the keys carrying these tags, in the panel now shown or else on the screen. */
    private void tap(String... tags) {
        for (String tag : tags) {
            // The panel is chosen again for each tag, so a key found in both panels is taken from
            // the one now visible. Keys outside both panels, such as the toolbar's fn:16–fn:18,
            // fall back to a search of the whole root.
            ViewGroup panel = calc.binding.scientificPanel.getVisibility() == View.VISIBLE
                    ? calc.binding.scientificPanel : calc.binding.basicPanel;
            View key = find(panel, tag);
            (key != null ? key : find(calc.binding.root, tag)).performClick();
            // Idling after each key lets posted updates finish before the next key is pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * This is a depth-first search in child order that returns the first match. Only views that
     * are not ViewGroups are compared with the tag, so a container carrying the tag is never
     * returned. It returns null when nothing matches.
     */
    private static View find(ViewGroup group, String tag) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child instanceof ViewGroup ? find((ViewGroup) child, tag) : tag.equals(child.getTag()) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String input() {
        return calc.binding.inputText.getText().toString();
    }

    private String result() {
        return calc.binding.resultText.getText().toString();
    }

    private HistoryCalActivity openHistory() {
        tap("fn:16");
        // The history screen is started for a result, so its intent is taken from the for-result
        // queue.
        Intent intent = shadowOf(calc).getNextStartedActivityForResult().intent;
        HistoryCalActivity history = Robolectric.buildActivity(HistoryCalActivity.class, intent).setup().get();
        layOut(history);
        return history;
    }

    private static void layOut(HistoryCalActivity history) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.binding.historyRecycler;
        // A measure spec of 0 is UNSPECIFIED with size 0. Laying the list out in a 1000×2000 px
        // box makes the RecyclerView create row children; without it getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /** Opens the entry sheet of a history row. */
    private Dialog openEntry(HistoryCalActivity history, int row) {
        // The list is laid out again because a delete may have changed its rows since the last
        // pass.
        layOut(history);
        history.binding.historyRecycler.getChildAt(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void keysEvaluateAndEqualsShowsTheResult() {
        // In each case, index 0 is the expected input text, index 1 the expected result, and the
        // rest are the tags tapped in order. For example, "7÷2-50%" gives 3.5 − 0.5 = 3.
        String[][] cases = {
                {"800+200", "1000", "8", "0", "0", "+", "2", "0", "0"},
                {"2^10", "1024", "2", "fn:12", "1", "0"},
                // A negative or fractional power is taken whole, not cut to an integer.
                {"2^-1", "0.5", "2", "fn:12", "-", "1"},
                {"2^0.5", "1.4142135624", "2", "fn:12", "0", ".", "5"},
                {"5!", "120", "5", "fn:5"},
                // Trigonometry takes radians, as the parser's rule says.
                {"sin(30", "-0.9880316241", "fn:8", "3", "0"},
                {"√16", "4", "fn:4", "1", "6"},
                {"∛27", "3", "fn:3", "2", "7"},
                // The inverse keys' names reach the parser.
                {"sin⁻¹(1", "1.5707963268", "fn:0", "1"},
                {"cos⁻¹(1", "0", "fn:6", "1"},
                {"tan⁻¹(1", "0.7853981634", "fn:7", "1"},
                {"ln(e", "1", "fn:13", "fn:2"},
                {"lg(100", "2", "fn:14", "1", "0", "0"},
                // A constant after a digit gets its "×".
                {"2×π", "6.2831853072", "2", "fn:15"},
                {"φ", "1.6180339887", "fn:1"},
                {"7÷2-50%", "3", "7", "÷", "2", "-", "5", "0", "%"},
        };
        // The scientific panel is opened once before the loop, so fn:* keys are found there and
        // shared keys come from it.
        calc.binding.expandButton.performClick();
        for (String[] c : cases) {
            // "C" clears the previous case, so each case starts from an empty input.
            tap("C");
            for (int i = 2; i < c.length; i++) {
                tap(c[i]);
            }
            tap("=");
            assertEquals(c[0], input());
            // The expression is passed as the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], result());
        }
    }

    @Test
    public void afterEqualsAnOperatorGoesOnFromTheResultAndADigitStartsAnew() {
        // After 6×7=42, "+" continues from the result, giving 42+1 = 43. After the next "=", the
        // digit 9 replaces everything.
        tap("6", "×", "7", "=", "+", "1");
        assertEquals("42+1", input());
        assertEquals("43", result());
        tap("=", "9");
        assertEquals("9", input());
    }

    @Test
    public void aFailingCalculationShowsErrorAndIsNotSaved() {
        tap("1", "÷", "0", "=");
        assertEquals("Error", result());
        // A result of Error adds no entry, so the history opens on its empty view with the list
        // hidden.
        HistoryCalActivity history = openHistory();
        assertEquals(View.VISIBLE, history.binding.emptyView.getVisibility());
        assertEquals(View.GONE, history.binding.historyRecycler.getVisibility());
    }

    @Test
    public void inputIsGroupedCappedAndColouredAsTheSettingsSay() {
        setGrouping("1,234");
        tap("1", "2", "3", "4", "5", "6", "7", "+", "1", "0", "0", "0");
        // With the "1,234" format, 1234567+1000 is grouped on each operand and the result
        // 1,235,567 is grouped too.
        assertEquals("1,234,567+1,000", input());
        assertEquals("1,235,567", result());
        Spanned shown = calc.binding.inputText.getText();
        // Exactly one foreground colour span is expected over the whole input text.
        assertEquals(1, shown.getSpans(0, shown.length(), ForegroundColorSpan.class).length);

        // Each setGrouping relaunches the calculator, so the input starts empty in the new format.
        setGrouping("1'234");
        tap("1", "2", "3", "4", ".", "5");
        assertEquals("1'234.5", input());

        setGrouping("1234");
        // With 16 taps, the sixteenth digit is refused: the input keeps 15 nines and a toast
        // explains the limit.
        for (int i = 0; i < 16; i++) {
            tap("9");
        }
        assertEquals("999999999999999", input());
        assertEquals("You can enter up to 15 digits", ShadowToast.getTextOfLatestToast());
        tap("C", "1", ".");
        // With 11 taps after "1.", only 10 decimals are kept, and a toast gives that limit.
        for (int i = 0; i < 11; i++) {
            tap("3");
        }
        assertEquals("1.3333333333", input());
        assertEquals("You can enter up to 10 digits after the decimal point", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backspaceRemovesACharacterOrAFunctionToken() {
        setGrouping("1,234");
        tap("1", "2", "3", "4", "⌫");
        // Removing the 4 from "1,234" leaves 123, which has no group separator, and the result
        // follows the input.
        assertEquals("123", input());
        assertEquals("123", result());
        calc.binding.expandButton.performClick();
        // One backspace removes the whole sin⁻¹ token that fn:0 inserts, not only its last
        // character.
        tap("C", "9", "+", "fn:0", "⌫");
        assertEquals("9+", input());
        // The token that fn:10 inserts is likewise removed whole by a single backspace.
        tap("fn:10", "⌫");
        assertEquals("9+", input());
        // After "=" the backspace works on the result.
        tap("C", "1", "2", "+", "3", "=", "⌫");
        // 12+3 gives 15, and after "=" the backspace trims the result 15 to 1.
        assertEquals("1", input());
    }

    @Test
    public void panelsSwitchAndTheFirstUseTourRunsOnce() {
        calc.binding.expandButton.performClick();
        assertEquals(View.VISIBLE, calc.binding.scientificPanel.getVisibility());
        assertEquals(View.GONE, calc.binding.basicPanel.getVisibility());
        calc.binding.collapseButton.performClick();
        assertEquals(View.GONE, calc.binding.scientificPanel.getVisibility());
        assertEquals(View.VISIBLE, calc.binding.basicPanel.getVisibility());

        // Setting NewHintSet before building the activity makes this launch show the tour.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
                .edit().putBoolean("NewHintSet", true).commit();
        ScientificCalActivity first = Robolectric.buildActivity(ScientificCalActivity.class).setup().get();
        View[] pages = {first.binding.hintIntro, first.binding.hintPageTwo, first.binding.hintPageThree,
                first.binding.hintPageFour, first.binding.hintPageFive};
        assertEquals(View.VISIBLE, first.binding.hintLayout.getVisibility());
        // Pages 0–3 each hide themselves on a click and reveal the next page.
        for (int i = 0; i < 4; i++) {
            pages[i].performClick();
            assertEquals(View.GONE, pages[i].getVisibility());
            assertEquals(View.VISIBLE, pages[i + 1].getVisibility());
        }
        // The fifth page closes the whole hint layout and leaves the input empty.
        pages[4].performClick();
        assertEquals(View.GONE, first.binding.hintLayout.getVisibility());
        assertEquals("", first.binding.inputText.getText().toString());
        // After the tour has been finished once, the next launch does not show it.
        ScientificCalActivity again = Robolectric.buildActivity(ScientificCalActivity.class).setup().get();
        assertEquals(View.GONE, again.binding.hintLayout.getVisibility());
    }

    /** The view lies whole inside the window, with some height. */
    private static void assertWhollyShown(View view) {
        // getGlobalVisibleRect returns false when no part of the view shows. Comparing the clipped
        // rectangle's size with the view's own size fails if a parent or the window cuts any part
        // of it off.
        Rect shown = new Rect();
        assertTrue(view + " shows", view.getGlobalVisibleRect(shown) && view.getHeight() > 0);
        assertEquals(view + " height", view.getHeight(), shown.height());
        assertEquals(view + " width", view.getWidth(), shown.width());
    }

    /** Each key of the panel now shown and the expression line, whose text keeps its line's height. */
    private void assertKeysAndExpressionShown() {
        shadowOf(Looper.getMainLooper()).idle();
        assertWhollyShown(calc.binding.inputText);
        // The expression view must be at least its vertical padding plus one line tall, so its
        // text is not clipped.
        assertTrue(calc.binding.inputText.getHeight() >= calc.binding.inputText.getPaddingTop()
                + calc.binding.inputText.getPaddingBottom() + calc.binding.inputText.getLineHeight());
        assertWhollyShown(calc.binding.resultText);
        ViewGroup panel = calc.binding.scientificPanel.getVisibility() == View.VISIBLE
                ? calc.binding.scientificPanel : calc.binding.basicPanel;
        // These sampled keys cover the clear, digit, operator, equals and toolbar keys; each is
        // looked up in the visible panel first and then the root.
        for (String tag : new String[] {"C", "7", "÷", "00", ".", "+", "=", "fn:16", "fn:18"}) {
            View key = find(panel, tag);
            assertWhollyShown(key != null ? key : find(calc.binding.root, tag));
        }
        if (panel == calc.binding.scientificPanel) {
            assertWhollyShown(find(panel, "fn:8"));
            assertWhollyShown(find(panel, "fn:1"));
        }
    }

    /**
     * Native graphics mode measures text and lays out views with real metrics, so the size checks
     * mean something.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keysAndExpressionShowAtTheDefaultScreenSize() {
        // Robolectric's default screen, as the start command uses: 320x470 dp.
        assertEquals(470, calc.getResources().getConfiguration().screenHeightDp);
        // An expression is entered so the input line has text whose height is checked.
        tap("1", "2", "3", "+", "4", "5", "6");
        assertKeysAndExpressionShown();
        calc.binding.expandButton.performClick();
        assertKeysAndExpressionShown();

        // On the first use the tour's hint shows below the keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
                .edit().putBoolean("NewHintSet", true).commit();
        // A fresh launch with the tour showing must still fit the keys, and the first hint page
        // must fit as well.
        calc = Robolectric.buildActivity(ScientificCalActivity.class).setup().get();
        assertKeysAndExpressionShown();
        assertWhollyShown(calc.binding.hintIntro);
    }

    @Test
    public void eachCalculationIsListedInHistory() {
        tap("8", "0", "0", "+", "2", "0", "0", "=", "C", "2", "×", "3", "=");
        HistoryCalActivity history = openHistory();
        assertEquals(View.GONE, history.binding.emptyView.getVisibility());
        RecyclerView list = history.binding.historyRecycler;
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are in order of calculation, so the second child is 2×3 with result 6.
        View row = list.getChildAt(1);
        assertEquals("2×3", ((android.widget.TextView) row.findViewById(R.id.expression_text)).getText().toString());
        assertEquals("6", ((android.widget.TextView) row.findViewById(R.id.result_text)).getText().toString());
    }

    @Test
    public void historyEntryCopiesDeletesAndReturnsToTheCalculator() {
        // The trailing "C", "5" leaves 5 typed, which the add option later extends.
        tap("8", "0", "0", "+", "2", "0", "0", "=", "C", "2", "×", "3", "=", "C", "5");
        HistoryCalActivity history = openHistory();

        Dialog sheet = openEntry(history, 0);
        // The first option copies the entry's result, 1000, to the clipboard.
        sheet.findViewById(R.id.history_option1).performClick();
        ClipboardManager clipboard = (ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        sheet.findViewById(R.id.history_option2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling the delete confirmation keeps both entries.
        confirm.findViewById(R.id.confirm_cancel).performClick();
        assertEquals(2, history.historyList.size());
        openEntry(history, 0).findViewById(R.id.history_option2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        assertEquals(1, history.historyList.size());
        // Deleting row 0 removes 800+200, so 2×3 moves up to index 0.
        assertEquals("2×3", history.historyList.get(0).input);

        // "Add to calculation" appends the result to what is typed.
        openEntry(history, 0).findViewById(R.id.history_option3).performClick();
        assertTrue(history.isFinishing());
        returnFrom(history);
        assertEquals("56", input());

        // "Replace calculation" puts the entry's expression in its place.
        history = openHistory();
        openEntry(history, 0).findViewById(R.id.history_option4).performClick();
        returnFrom(history);
        assertEquals("2×3", input());
        assertEquals("6", result());

        // Deleting the last entry shows the empty state.
        history = openHistory();
        // The last remaining entry is deleted, so the list is empty and the empty view shows.
        openEntry(history, 0).findViewById(R.id.history_option2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        assertEquals(View.VISIBLE, history.binding.emptyView.getVisibility());
    }

    @Test
    public void historyValueAddedAfterEqualsStartsAnewFromIt() {
        tap("3", "3", "=", "C", "1", "0", "+", "8", "1", "=");
        assertEquals("91", result());
        HistoryCalActivity history = openHistory();
        // Row 0 is 33. Since the calculator had just shown 91 after "=", adding 33 replaces the
        // input instead of appending to it, and 33+1 then gives 34.
        openEntry(history, 0).findViewById(R.id.history_option3).performClick();
        returnFrom(history);
        assertEquals("33", input());
        assertEquals("33", result());
        tap("+", "1");
        assertEquals("33+1", input());
        assertEquals("34", result());
    }

    private void returnFrom(HistoryCalActivity history) {
        Intent request = new Intent(calc, HistoryCalActivity.class);
        // The history screen's result code and intent are delivered to the calculator's result
        // handler for a request to the history component. Idling then lets any posted updates run.
        shadowOf(calc).receiveResult(request, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void toolbarOpensToolsAndSettingsAndBackAsksBeforeExit() {
        // fn:17 starts the tools screen and fn:18 the settings screen.
        tap("fn:17");
        assertEquals(ToolsActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());
        tap("fn:18");
        assertEquals(SettingActivity.class.getName(), shadowOf(calc).getNextStartedActivity().getComponent().getClassName());

        // Back only opens a confirmation dialog, and the activity finishes and the dialog closes
        // when its positive button is clicked.
        calc.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(calc.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(calc.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
