/*
 * Drives each converter activity under Robolectric through its real views: it taps keys by
 * resource id name, sets spinner positions and reads TextView contents, draining the main looper
 * after each step so posted work has run before any assertion. Each Screen maps one activity class
 * to the id names its layout uses, and ALL fixes their order, which keypadOf relies on. setUp
 * starts a local rates feed from a stub file and stores its URL in the "SharedPref" preferences
 * before any screen opens. The currency tests then compute their expected amounts from that same
 * file through rates().
 */
package com.simple.easycalc.decimal.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import app.core.RateFetcher;
import com.simple.easycalc.decimal.calculator.R;
import io.AppPrefs;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import ratesfeed.RatesFeedServer;

/** The seven converters, run as a user runs them: keys tapped, units picked, results read. */
@RunWith(RobolectricTestRunner.class)
public class ConverterJobsTest {
    /** A converter screen's views by id name: input, result rows, keys, unit-count button, tab row. */
    private static final class Screen {
        /**
         * Activity class that launch builds for this screen.
         */
        final Class<? extends Activity> type;
        /**
         * countPrefs and countKey name the preferences file and int key that the unit-count dialog
         * writes; dialog is the view that opens that dialog; tabs is null for a screen whose tabs
         * test is skipped.
         */
        final String label, countPrefs, countKey, input, one, zero, clear, hide, sheet, erase, dialog, tabs;
        /**
         * Three result field ids in screen order; convert reads only the first, while the
         * row-count test checks the parent of each.
         */
        final String[] results;

        Screen(Class<? extends Activity> type, String label, String countPrefs, String countKey, String input,
                String results, String keys, String dialog, String tabs) {
            this.type = type;
            this.label = label;
            this.countPrefs = countPrefs;
            this.countKey = countKey;
            this.input = input;
            this.results = results.split(" ");
            // The six key ids take their roles by position (one, zero, clear, hide, sheet, erase),
            // not by their names; a keys string with fewer than six names throws
            // ArrayIndexOutOfBoundsException when the class loads.
            String[] k = keys.split(" ");
            one = k[0]; zero = k[1]; clear = k[2]; hide = k[3]; sheet = k[4]; erase = k[5];
            this.dialog = dialog;
            this.tabs = tabs;
        }
    }

    private static final Screen LENGTH = new Screen(LengthCrtActivity.class, "Length", "UnitConverterPrefs",
            "selected_unit_count", "mileEditText2", "resultInput_Length resultInput_Length2 resultInput_Length3",
            "button1 button0 buttonClear buttonDecimal length_clear_all switchbtn5", "switchbtn1", "spinnerLengthMetric2");
    private static final Screen MASS = new Screen(MassCrtActivity.class, "Mass", "UnitMassConverterPrefs",
            "selected_unit_mass_count", "input", "value1 value2 value3",
            "icon_wah icon_gram icon13_view search_view1 back_button label3_icon", "label1_icon", "selector_container");
    private static final Screen DATA = new Screen(DataCrtActivity.class, "Data", "UnitDataConverterPrefs",
            "selected_unit_data_count", "data_input", "data_result1 data_result2 data_result3",
            "data_keypadButton3 data_keypadButton1 data_keypadButton13 data_multiplyButton data_equalsButton data_backspaceButton",
            "data_unit_count", "data_tab_row");
    private static final Screen AREA = new Screen(AreaCrtActivity.class, "Area", "UnitAreaConverterPrefs",
            "selected_unit_area_count", "area_input", "area_result1 area_result2 area_result3",
            "area_oneKey area_zeroKey area_clearKey area_eraserKey area_calculatorKey area_equalsKey", "area_unit_count", "area_tab_row");
    private static final Screen TIME = new Screen(UnitTimeCrtActivity.class, "Time", "UnitTimeConverterPrefs",
            "selected_unit_time_count", "time_input", "hour_input minutes_input seconds_input",
            "pad_1 pad_0 pad_enter pad_clear decimal_icon pad_erase", "ivBack", "unit_count_layout");
    private static final Screen VOLUME = new Screen(UnitVolumeCrtActivity.class, "Volume", "UnitVolumeConverterPrefs",
            "selected_unit_volume_count", "volume_input", "volume_result1 volume_result2 volume_result3",
            "volume_bOne volume_bZero volume_bDecimal volume_bClear volume_bDoubleZero volume_bEraser", "volume_unit_count",
            "volume_tab_row");
    /**
     * tabs is null here, so tabsOpenTheConverterTheyName skips this screen.
     */
    private static final Screen CURRENCY = new Screen(CurrencyCrtActivity.class, "Currency", "UnitCurrencyConverterPrefs",
            "selected_unit_currency_count", "amount_et", "menu2 menu3 menu4",
            "currency_oneKey currency_zeroKey currency_calculatorKey currency_clearKey currency_hideKeypadKey currency_eraseKey",
            "currency_mode", null);
    /**
     * Order matters: keypadOf picks its keypad id by a screen's index in this array.
     */
    private static final Screen[] ALL = {LENGTH, MASS, DATA, AREA, TIME, VOLUME, CURRENCY};

    private Application app;
    private RatesFeedServer feed;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh application from Robolectric, so preferences written here don't
        // leak between tests.
        app = RuntimeEnvironment.getApplication();
        // The splash screen initialises the app preferences before any converter opens.
        AppPrefs.init(app);
        // rates() reads the same stub path, so expected currency values follow whatever the feed
        // serves.
        feed = new RatesFeedServer(Paths.get("stubs/ratesfeed/rates.txt")).start();
        // commit() writes synchronously, so the URL is stored before any activity reads it.
        prefs("SharedPref").edit().putString(RateFetcher.FEED_URL_KEY, feed.url()).commit();
    }

    @After
    public void tearDown() {
        // Stops the feed server started in setUp.
        feed.stop();
        // Restores the JVM default locale in case a test changed it, so later tests format with US
        // conventions.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void eachConverterGivesRealValuesGrouped() {
        // A "1,234" value under cal_numSep gives the comma grouping that the expected strings
        // below contain.
        prefs("SharedSetting").edit().putString("cal_numSep", "1,234").commit();
        // convert takes the amount, then spinner positions for the source and the first target,
        // and returns the first result field.
        assertEquals("1,000", convert(LENGTH, "1", 1, 0));  // km -> m
        // 1000 × 0.45359237 = 453.59237, which is expected as 453.592.
        assertEquals("453.592", convert(MASS, "1000", 4, 0)); // lb -> kg
        assertEquals("1,000", convert(DATA, "1", 0, 1));    // GB -> MB (decimal units)
        assertEquals("4,046.86", convert(AREA, "1", 6, 0)); // acre -> m²
        assertEquals("3,600", convert(TIME, "1", 0, 1));    // h -> s
        assertEquals("378.541", convert(VOLUME, "100", 11, 0)); // US gallon -> l
        // Small results keep their fraction digits, up to five when no decimal count is saved.
        assertEquals("0.001", convert(LENGTH, "1", 0, 1));  // m -> km
        assertEquals("0.001", convert(DATA, "1", 1, 0));    // MB -> GB
        // 1 / 3600 = 0.000277…, which is expected with five fraction digits as 0.00028.
        assertEquals("0.00028", convert(TIME, "1", 1, 0));  // s -> h
    }

    @Test
    public void currencyConvertsWithTheFeedsRatesAndKeepsTheChosenCurrencies() {
        // Rates arrive from the feed asynchronously, so the test waits for them before it picks
        // currencies.
        Activity a = launch(CURRENCY);
        awaitRates(a);
        pick(a, "currency_picker1", "USD");
        pick(a, "currency_picker2", "JPY");
        type(a, CURRENCY, "100");
        Map<String, Double> rates = rates();
        // Rates in the file are per euro, so 100 USD becomes 100 / USD × JPY; with USD = 2 and JPY
        // = 150 that gives 7500, truncated by DOWN to "7500.00"; no grouping is set in this test.
        String yen = new java.math.BigDecimal(100 / rates.get("USD") * rates.get("JPY"))
                .setScale(2, java.math.RoundingMode.DOWN).toPlainString();
        assertEquals(yen, text(a, "menu2"));
        assertEquals("100 USD ~ " + yen + " JPY", text(a, "currency_summary"));

        // A second instance must show the pair chosen above, so the picks have to persist beyond
        // the first activity.
        Activity again = launch(CURRENCY);
        awaitRates(again);
        assertEquals("USD", text(again, "currency_code1"));
        assertEquals("JPY", text(again, "currency_code2"));
    }

    /** Opens a currency picker and taps the row of the given code. */
    private void pick(Activity a, String picker, String code) {
        // Tapping the picker opens a dialog, which ShadowDialog returns as the latest one.
        tap(a, picker);
        androidx.recyclerview.widget.RecyclerView list = ShadowDialog.getLatestDialog().findViewById(id("card_recycler"));
        int position = 0;
        // Finds the code's index in the activity's own list, which the adapter position must
        // match.
        while (!((CurrencyCrtActivity) a).currencyList.get(position).code.equals(code)) {
            position++;
        }
        // The list binds only rows near the visible range, so scrolling first ensures that the
        // row's view holder exists; otherwise findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void keypadCapsAtTwelveDigitsAndGroupsOnEveryScreen() {
        prefs("SharedSetting").edit().putString("cal_numSep", "1,234").commit();
        for (Screen s : ALL) {
            Activity a = launch(s);
            if (s == CURRENCY) {
                awaitRates(a);
            }
            // Thirteen taps against a twelve-digit cap: the last tap must be refused.
            for (int i = 0; i < 13; i++) {
                tap(a, s.one);
            }
            assertEquals(s.label, "111,111,111,111", text(a, s.input));
            // The refused thirteenth tap is expected to raise a toast.
            assertNotNull(s.label, ShadowToast.getLatestToast());
            tap(a, s.erase);
            // Erase drops one digit, leaving eleven ones grouped as 11,111,111,111.
            assertEquals(s.label, "11,111,111,111", text(a, s.input));
            tap(a, s.clear);
            assertEquals(s.label, "", text(a, s.input));
            tap(a, s.hide);
            assertEquals(s.label, View.GONE, keypadOf(a, s).getVisibility());
            // Tapping the input field brings the hidden keypad back.
            tap(a, s.input);
            assertEquals(s.label, View.VISIBLE, keypadOf(a, s).getVisibility());
        }
    }

    @Test
    public void resultRowCountIsChosenAndSavedPerConverter() {
        for (Screen s : ALL) {
            Activity a = launch(s);
            tap(a, s.dialog);
            Dialog d = ShadowDialog.getLatestDialog();
            // Chooses three result rows and applies the choice.
            d.findViewById(id("unit_count3")).performClick();
            d.findViewById(id("unit_count_apply")).performClick();
            idle();
            // The default of 1 means that a missing key fails this check.
            assertEquals(s.label, 3, prefs(s.countPrefs).getInt(s.countKey, 1));
            // A new instance must read the saved count and show all three rows.
            Activity again = launch(s);
            for (String r : s.results) {
                assertEquals(s.label + " " + r, View.VISIBLE, rowOf(again.findViewById(id(r))).getVisibility());
            }
        }
    }

    @Test
    public void calculatorSheetPutsItsResultIntoTheAmount() {
        for (Screen s : ALL) {
            Activity a = launch(s);
            // The sheet starts from the amount already typed, 12.
            type(a, s, "12");
            tap(a, s.sheet);
            Dialog d = ShadowDialog.getLatestDialog();
            for (String key : new String[] {"sheet_plus", "sheet_3", "sheet_multiply", "sheet_2"}) {
                d.findViewById(id(key)).performClick();
            }
            // 12 + 3 × 2 gives 18 only with multiplication done first; left to right would give
            // 30.
            assertEquals(s.label, "18", ((TextView) d.findViewById(id("sheet_result_text"))).getText().toString());
            // Equals closes the sheet's work and writes 18 back into the converter's input.
            d.findViewById(id("sheet_equals")).performClick();
            idle();
            assertEquals(s.label, "18", text(a, s.input));
        }
    }

    @Test
    public void sheetTakesAPercentOfADecimalAndKeepsZerosAfterThePoint() {
        for (Screen s : ALL) {
            Activity a = launch(s);
            tap(a, s.sheet);
            Dialog d = ShadowDialog.getLatestDialog();
            for (String key : "1 dot 5 plus 1 0 percent".split(" ")) {
                d.findViewById(id("sheet_" + key)).performClick();
            }
            // 1.5 + 10% is 1.65, so the percent is taken of the left operand: 10% of 1.5 is 0.15.
            assertEquals(s.label, "1.65", ((TextView) d.findViewById(id("sheet_result_text"))).getText().toString());
            d.findViewById(id("sheet_clear")).performClick();
            for (String key : "1 dot 0 5 plus 1".split(" ")) {
                d.findViewById(id("sheet_" + key)).performClick();
            }
            // 1.05 + 1 = 2.05, so the zero after the point survives.
            assertEquals(s.label, "2.05", ((TextView) d.findViewById(id("sheet_result_text"))).getText().toString());
            // Zeros after "0.0", a point after an operator, and no second point in one number.
            for (String key : "clear 0 dot 0 0 5 plus dot 5 dot".split(" ")) {
                d.findViewById(id("sheet_" + key)).performClick();
            }
            // The final dot is refused because .5 already has a point, leaving the input as
            // 0.005+.5.
            assertEquals(s.label, "0.005+.5", ((TextView) d.findViewById(id("sheet_input_text"))).getText().toString());
            assertEquals(s.label, "0.505", ((TextView) d.findViewById(id("sheet_result_text"))).getText().toString());
            // A failing expression shows no older result.
            for (String key : "clear 8 divide 0".split(" ")) {
                d.findViewById(id("sheet_" + key)).performClick();
            }
            // Only the stale value 8 is ruled out; what the sheet shows for a division by zero is
            // left open.
            assertNotEquals(s.label, "8", ((TextView) d.findViewById(id("sheet_result_text"))).getText().toString());
        }
    }

    @Test
    public void withNoGroupingTheFieldsKeepTheCapAndTakeAGroupedPaste() {
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        for (Screen s : ALL) {
            Activity a = launch(s);
            for (int i = 0; i < 13; i++) {
                tap(a, s.one);
            }
            assertEquals(s.label, "111111111111", text(a, s.input));
            tap(a, s.clear);
            type(a, s, "1111");
            EditText field = a.findViewById(id(s.input));
            // Putting the caret at the end makes the paste append.
            field.setSelection(field.length());
            clipboard.setPrimaryClip(ClipData.newPlainText("", "1,234,567"));
            // Pasting "1,234,567" after "1111" must drop the commas, giving 11111234567, eleven
            // digits, under the cap.
            field.onTextContextMenuItem(android.R.id.paste);
            assertEquals(s.label, "11111234567", text(a, s.input));
        }
    }

    @Test
    public void currencyKeepsItsValueInALanguageWithADecimalComma() {
        // The default preferences' "key" entry is set to "fr", the language that the screen is
        // expected to load.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key", "fr").commit();
        prefs("SharedSetting").edit().putString("cal_numSep", "1,234").commit();
        Activity a = launch(CURRENCY);
        awaitRates(a);
        pick(a, "currency_picker1", "USD");
        pick(a, "currency_picker2", "JPY");
        type(a, CURRENCY, "100");
        Map<String, Double> rates = rates();
        // The expected amount uses US grouping and a point: a value of 7500 truncated to 7500.00
        // reads "7,500.00", even under French.
        String yen = String.format(Locale.US, "%,.2f", new java.math.BigDecimal(100 / rates.get("USD") * rates.get("JPY"))
                .setScale(2, java.math.RoundingMode.DOWN));
        assertEquals(yen, text(a, "menu2"));
    }

    @Test
    public void freshKeypadsShowEveryFaceInsideTheWindowInColumns() {
        // Each side key's face, by the handler that its tap calls: one face per action in all seven converters.
        Map<String, String> faces = new LinkedHashMap<>();
        for (Screen s : ALL) {
            Activity a = launch(s);
            // The decor view spans the whole window and is the bound for the inside check.
            View window = a.getWindow().getDecorView();
            ViewGroup pad = (ViewGroup) keypadOf(a, s);
            // Unwraps single-child containers until reaching the one whose children are the key
            // rows.
            while (pad.getChildCount() == 1) {
                pad = (ViewGroup) pad.getChildAt(0);
            }
            for (int r = 0; r < pad.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) pad.getChildAt(r);
                assertEquals(s.label + " row " + r, 4, row.getChildCount());
                for (int c = 0; c < 4; c++) {
                    ImageView key = (ImageView) row.getChildAt(c);
                    int[] at = new int[2];
                    key.getLocationInWindow(at);
                    String name = s.label + " " + app.getResources().getResourceEntryName(key.getId());
                    assertNotNull(name, key.getDrawable());
                    // The key must have been laid out and must end above the window's bottom edge.
                    assertTrue(name + " inside", key.getHeight() > 0 && at[1] + key.getHeight() <= window.getHeight());
                    // Each key must share the left edge of the key in the same column of the first
                    // row, keeping the columns aligned.
                    assertEquals(name + " column", ((ViewGroup) pad.getChildAt(0)).getChildAt(c).getLeft(), key.getLeft());
                    String action = handlerOf(key);
                    if (SIDE_ACTIONS.contains(action)) {
                        String drawn = pixels(key);
                        // getOrDefault returns drawn the first time an action is seen, so the
                        // first face always passes and later ones must match it.
                        assertTrue(name + " wears the " + action + " face", drawn.equals(faces.getOrDefault(action, drawn)));
                        faces.put(action, drawn);
                    }
                }
            }
            // The calculator sheet's keys must all have a drawable as well.
            tap(a, s.sheet);
            ViewGroup keys = ShadowDialog.getLatestDialog().findViewById(id("sheet_keys_layout"));
            for (int r = 0; r < keys.getChildCount(); r++) {
                ViewGroup row = (ViewGroup) keys.getChildAt(r);
                for (int c = 0; c < row.getChildCount(); c++) {
                    assertNotNull(s.label + " sheet " + r + "," + c, ((ImageView) row.getChildAt(c)).getDrawable());
                }
            }
        }
        // The four side actions must wear four different faces.
        assertEquals(faces.keySet().toString(), 4, new java.util.HashSet<>(faces.values()).size());
    }

    @Test
    public void themeColourKeyIconsAndVibrationFollowTheSettings() {
        // Stores 188 under switchbtn, the setting under which a key tap is expected to vibrate.
        prefs("SharedSwitch").edit().putInt("switchbtn", 188).commit();
        int[] colours = {R.color.Amethyst_Scheme_primary, R.color.ClassicOrange_Scheme_primary};
        int[] positions = {2, 5};
        for (Screen s : ALL) {
            int[] icons = new int[2];
            for (int i = 0; i < 2; i++) {
                // Each pass stores a different colour and position before launching, so the screen
                // reads them on creation.
                prefs("SharedPref").edit().putInt("selected_color", colours[i]).putInt("POSITION", positions[i]).commit();
                Activity a = launch(s);
                // Records the resource that the clear key's drawable was inflated from, for the
                // comparison after the loop.
                icons[i] = shadowOf(((ImageView) a.findViewById(id(s.clear))).getDrawable()).getCreatedFromResId();
                // Clears earlier vibrations so that the check sees only this tap's.
                ShadowVibrator.reset();
                tap(a, s.one);
                ShadowVibrator vibrator = shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
                // Accepts either an ongoing vibration or a recorded duration.
                assertTrue(s.label + " vibrates", vibrator.isVibrating() || vibrator.getMilliseconds() > 0);
                tap(a, s.sheet);
                TextView result = ShadowDialog.getLatestDialog().findViewById(id("sheet_result_text"));
                // The sheet's result text must take the chosen scheme colour.
                assertEquals(s.label, a.getColor(colours[i]), result.getCurrentTextColor());
            }
            // Icons from the two positions must be real resources and must differ.
            assertTrue(s.label + " icon " + icons[0], icons[0] > 0 && icons[0] != icons[1]);
        }
    }

    @Test
    public void tabsOpenTheConverterTheyName() {
        // Maps each activity class name to its label, so a started intent can be turned back into
        // a tab name.
        Map<String, String> screens = new LinkedHashMap<>();
        for (Screen s : ALL) {
            screens.put(s.type.getName(), s.label);
        }
        for (Screen s : ALL) {
            if (s.tabs == null) {
                continue;
            }
            Activity a = launch(s);
            ViewGroup row = a.findViewById(id(s.tabs));
            for (int i = 0; i < row.getChildCount(); i++) {
                ViewGroup tab = (ViewGroup) row.getChildAt(i);
                // The tab's first child holds its label.
                String name = ((TextView) tab.getChildAt(0)).getText().toString();
                if (name.equals(s.label)) {
                    continue;
                }
                tab.performClick();
                idle();
                // Takes the intent recorded by the click; null means the tab started nothing.
                Intent next = shadowOf(app).getNextStartedActivity();
                assertNotNull(s.label + " tab " + name, next);
                // "?" stands for a class that matches none of the seven screens, which fails the
                // comparison.
                assertEquals(s.label + " tab", name, screens.getOrDefault(next.getComponent().getClassName(), "?"));
            }
        }
    }

    private String convert(Screen s, String amount, int from, int to) {
        Activity a = launch(s);
        type(a, s, amount);
        Spinner[] spinners = spinners(a);
        // Spinner 0 is the source and spinner 1 the first target; idling after each selection lets
        // the listeners recompute.
        spinners[0].setSelection(from);
        idle();
        spinners[1].setSelection(to);
        idle();
        return text(a, s.results[0]);
    }

    /** The four unit spinners in screen order: source, then the three targets. */
    private static Spinner[] spinners(Activity a) {
        // Collection is depth-first from the content view, so the order follows the layout tree.
        List<Spinner> out = new ArrayList<>();
        collect(a.findViewById(android.R.id.content), out);
        return out.toArray(new Spinner[0]);
    }

    private static void collect(View v, List<Spinner> out) {
        // Spinner is itself a ViewGroup, so this check has to come first, or the walk would
        // descend into its item views.
        if (v instanceof Spinner) {
            out.add((Spinner) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private Activity launch(Screen s) {
        // setup() runs create, start, resume and makes the window visible, so views have sizes for
        // the layout checks.
        Activity a = Robolectric.buildActivity(s.type).setup().get();
        idle();
        return a;
    }

    private void type(Activity a, Screen s, String digits) {
        String[] names = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};
        for (char c : digits.toCharArray()) {
            // Only 1 and 0 have key ids in Screen; every other digit goes to the activity's
            // matching handler.
            String key = c == '1' ? s.one : c == '0' ? s.zero : null;
            if (key != null) {
                tap(a, key);
            } else {
                try {
                    // For '2' this calls twoOnClick(View), passing the one-key view; a missing
                    // method becomes an AssertionError.
                    a.getClass().getMethod(names[c - '0'] + "OnClick", View.class).invoke(a, a.findViewById(id(s.one)));
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        idle();
    }

    private void awaitRates(Activity a) {
        // The feed answers on another thread, so each round advances the looper 50 ms and also
        // sleeps 50 ms; 100 rounds give about five seconds.
        for (int i = 0; i < 100 && ((CurrencyCrtActivity) a).currencyViewModel.getRates().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        // Fails with "rates" when none arrived in time.
        assertNotNull("rates", ((CurrencyCrtActivity) a).currencyViewModel.getRates().getValue());
    }

    private static Map<String, Double> rates() {
        Map<String, Double> rates = new java.util.HashMap<>();
        // Euro is the base at 1.0, matching the per-euro figures in the file.
        rates.put("EUR", 1.0);
        try {
            for (String line : java.nio.file.Files.readAllLines(Paths.get("stubs/ratesfeed/rates.txt"))) {
                String[] p = line.trim().split("\\s+");
                // Keeps lines with exactly two tokens, skipping comments and the time line; "USD
                // 1.08" would store USD as 1.08.
                if (p.length == 2 && !p[0].startsWith("#") && !p[0].equals("time")) {
                    rates.put(p[0], Double.parseDouble(p[1]));
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return rates;
    }

    private View keypadOf(Activity a, Screen s) {
        String[] keypads = {"linear_layout_length", "selector_btn4", "data_keypad", "area_keypad", "tools_layout",
                "volume_keypad", "currency_keypad"};
        // Screen keeps equals from Object, so indexOf matches by identity against ALL.
        return a.findViewById(id(keypads[java.util.Arrays.asList(ALL).indexOf(s)]));
    }

    /**
     * Exactly four handler names, matching the count of four distinct faces asserted after the
     * loop.
     */
    private static final List<String> SIDE_ACTIONS =
            java.util.Arrays.asList("clearOnClick", "ivequalsOnClick", "eraserOnClick", "calculateBottom");

    /** The method that a layout's android:onClick names for this view, or "" when the code set the listener. */
    private static String handlerOf(View v) {
        View.OnClickListener listener = shadowOf(v).getOnClickListener();
        try {
            // A listener built from android:onClick keeps the method name in a field mMethodName;
            // a code-set listener has no such field and throws NoSuchFieldException, and a missing
            // listener throws NullPointerException, so both return "".
            java.lang.reflect.Field name = listener.getClass().getDeclaredField("mMethodName");
            name.setAccessible(true);
            return (String) name.get(listener);
        } catch (ReflectiveOperationException | NullPointerException e) {
            return "";
        }
    }

    /** The face's pixels as drawn from its image resource. */
    private String pixels(ImageView key) {
        // The resource id that the drawable came from, which is opened as its raw image file.
        int res = shadowOf(key.getDrawable()).getCreatedFromResId();
        try (java.io.InputStream in = app.getResources().openRawResource(res)) {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(in);
            // Every pixel is flattened into one string, so equal strings mean identical images.
            return java.util.Arrays.toString(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static View rowOf(View v) {
        // The result's direct parent is the row whose visibility the unit count sets.
        return (View) v.getParent();
    }

    private void tap(Activity a, String name) {
        View v = a.findViewById(id(name));
        assertNotNull(name, v);
        // performClick returns true only when a listener ran, so a key with none fails here.
        assertTrue(name, v.performClick());
        idle();
    }

    private String text(Activity a, String name) {
        return ((TextView) a.findViewById(id(name))).getText().toString();
    }

    private int id(String name) {
        // Returns 0 for an unknown name, so findViewById yields null and tap's assertNotNull names
        // the id.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE.
        return app.getSharedPreferences(name, 0);
    }

    private static void idle() {
        // Runs every task that is now due on the main looper, including those that the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
