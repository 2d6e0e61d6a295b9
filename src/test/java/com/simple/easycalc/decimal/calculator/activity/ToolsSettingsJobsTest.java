/*
 * Runs the app's tools menu, settings, general and calculator settings, theme picker and language
 * picker under Robolectric, checking which screen each tap starts and what each choice stores. The
 * helpers work together: tapText finds a label and clicks its row, next() drains the main looper
 * and pops the intent that tap started, and latestDialog returns the dialog a tap opened. Settings
 * tests write a choice through one screen, then build another screen or call calculate to see its
 * effect, because all screens in one test read the same application preferences. setUp must run
 * before any screen is built, since screens read AppPrefs.
 */
package com.simple.easycalc.decimal.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.todolistapp.Activitys.MainTodoListActivity;
import com.simple.easycalc.decimal.calculator.Notes.activity.NotesListMainActivity;
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity;
import io.AppPrefs;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

/** The tools menu, settings, general and calculator settings, theme and language. */
@RunWith(RobolectricTestRunner.class)
public class ToolsSettingsJobsTest {
    /**
     * The Robolectric application: its shadow queues every intent any activity starts, and its
     * SharedPreferences are the store that all screens built in one test share.
     */
    private Application app;

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so preferences written by one test do
        // not reach the next.
        app = RuntimeEnvironment.getApplication();
        // The splash opens the app's preferences before any of these screens.
        AppPrefs.init(app);
    }

    /**
     * Idling first lets clicks whose startActivity is posted to the main thread finish.
     * getNextStartedActivity then removes and returns the oldest intent not yet read, or null when
     * nothing started, so each call sees only what happened since the previous one.
     */
    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Only explicit intents have a component. Chooser, store and policy intents are checked by
     * action and data instead, since this call would throw on them.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Taps the nearest clickable view holding the text, as a finger on that row would. */
    private static void tapText(View root, String text) {
        // find returns the first exact match in depth-first order, so the label must be unique
        // enough in the tree.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs from the label to the nearest ancestor with a click listener. If none exists, the
        // climb runs past the root and the cast or call throws, so a label in no clickable row
        // fails loudly.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles so that work the click posts, such as opening a dialog or starting a screen, is
        // done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order search that returns null when nothing matches;
     * soundAndVibrationRowsShowNoStateThatNothingSets relies on that null. contentEquals compares
     * characters, so styled or non-String text still matches the plain label.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog latestDialog() {
        // The isShowing check below makes sure the dialog returned is open, so a dialog left over
        // from an earlier step that has since closed fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * A RecyclerView creates its child views only when laid out, so getChildAt would be null
     * before this. The fixed 1080 by 4000 pixel frame is enough for the child indexes used here:
     * up to 4 in the theme grid and 3 in the language list.
     */
    private static RecyclerView laidOut(Object view) {
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private ScientificCalActivity calculate(String... keys) {
        // Each call builds a fresh calculator, so input starts empty and preferences saved earlier
        // in the test apply. Each string goes through appendInput as one key, then evaluate fills
        // resultText; for example ("1", "÷", "3") with five decimal places shows "0.33333".
        ScientificCalActivity calc = Robolectric.buildActivity(ScientificCalActivity.class).setup().get();
        for (String key : keys) {
            calc.appendInput(key);
        }
        calc.evaluate();
        return calc;
    }

    // Tools menu

    @Test
    public void eachToolTileOpensItsScreenAfterTheAd() {
        // The one menu view serves every tap, because starting a screen does not change it, and
        // next() consumes each intent so each assertion sees only its own tap.
        View menu = Robolectric.buildActivity(ToolsActivity.class).setup().get().binding.getRoot();
        // labels and screens are parallel arrays: labels[i] must open screens[i], for example
        // "Converters" opens LengthCrtActivity. The label doubles as the failure message.
        String[] labels = {"Calculator", "Duration", "Loan", "Age", "Converters", "To-do", "Notes", "History",
                "Settings", "Currency", "Discount", "World time", "Tip"};
        Class<?>[] screens = {ScientificCalActivity.class, DurationCalActivity.class, LoanCalActivity.class,
                AgeCalculatorActivity.class, LengthCrtActivity.class, MainTodoListActivity.class,
                NotesListMainActivity.class, HistoryCalActivity.class, SettingActivity.class, CurrencyCrtActivity.class,
                DiscountCalActivity.class, WorldTimeAddedListActivity.class, TipCalActivity.class};
        for (int i = 0; i < labels.length; i++) {
            tapText(menu, labels[i]);
            assertEquals(labels[i], screens[i].getName(), screen(next()));
        }
    }

    @Test
    public void toolsAsksForNotificationsAndEndsTheFirstRun() {
        // The flag must be set before the activity is built, because the permission request and
        // the flag reset happen during setup. commit writes synchronously, so the screen reads
        // true.
        AppPrefs.editor.putBoolean("FirstTime", true).commit();
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(tools).getLastRequestedPermission().requestedPermissions[0]);
        // The default is true, so this passes only if the screen stored false under the key.
        assertFalse(AppPrefs.sharedPreferences.getBoolean("FirstTime", true));

        // Back returns to the calculator and closes the menu.
        tools.onBackPressed();
        // onBackPressed both starts the calculator and finishes the menu, so both are checked.
        assertEquals(ScientificCalActivity.class.getName(), screen(next()));
        assertTrue(tools.isFinishing());
    }

    // Settings

    @Test
    public void settingsRowsOpenTheirScreens() {
        // Parallel to screens below; index 6, "Language", is the only row whose extra is checked.
        String[] labels = {"Calculator", "History", "Tools", "General settings", "Calculator settings", "Theme", "Language"};
        Class<?>[] screens = {ScientificCalActivity.class, HistoryCalActivity.class, ToolsActivity.class,
                GenSettingActivity.class, CalSettingActivity.class, ThemeActivity.class, LangActivity.class};
        for (int i = 0; i < labels.length; i++) {
            // Every row gets a freshly built settings screen, so no state from an earlier tap
            // carries into the next.
            tapText(Robolectric.buildActivity(SettingActivity.class).setup().get().binding.root, labels[i]);
            Intent intent = next();
            assertEquals(labels[i], screens[i].getName(), screen(intent));
            if (i == 6) {
                // LangActivity reads "from" to choose where it goes after a pick; "Setting" sends
                // it back here, as languageFromSettingsReturnsToSettings checks.
                assertEquals("Setting", intent.getStringExtra("from"));
            }
        }
    }

    @Test
    public void soundAndVibrationRowsShowNoStateThatNothingSets() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // find returns null only when no TextView in the screen shows exactly "On".
        assertNull(find(settings.binding.root, "On"));
        assertEquals("", settings.binding.swSound.getText().toString());
        assertEquals("", settings.binding.swVibration.getText().toString());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProviderWithTheStoreLink() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapText(settings.binding.root, "Share app");
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, so the send intent's action,
        // text, stream and flags are read from it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image Uri must come from the content provider whose authority is the package name
        // plus ".provider", and the read flag lets the receiving app open it.
        assertEquals(app.getPackageName() + ".provider", image.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // length() is 0 for a missing file, so this proves the image was written under the app
        // name with ".jpg" in the external cache and is not empty.
        File written = new File(settings.getExternalCacheDir(), settings.getString(com.simple.easycalc.decimal.calculator.R.string.app_name) + ".jpg");
        assertTrue(written.length() > 0);
    }

    @Test
    public void rateShowsItsDialogThenTheStorePage() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapText(settings.binding.root, "Rate us");
        Dialog dialog = latestDialog();
        // Tapping the row only opens the dialog; no screen starts until OK.
        assertNull(next());
        tapText(dialog.getWindow().getDecorView(), "OK");
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyOpensTheFetchedPolicyLink() {
        // The link is read from AppPrefs under "PolicyLink" and must be saved before the screen is
        // built; the tap opens whatever is stored there.
        AppPrefs.saveString("PolicyLink", "https://policy.example/app");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapText(settings.binding.root, "Privacy policy");
        Intent link = next();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://policy.example/app", link.getDataString());
    }

    // General and calculator settings

    @Test
    public void separatorChosenInGeneralSettingsGroupsTheCalculator() {
        GenSettingActivity general = Robolectric.buildActivity(GenSettingActivity.class).setup().get();
        general.binding.optionSecond.performClick();
        Dialog dialog = latestDialog();
        // Tapping an option only marks it; the value is saved when OK is pressed.
        tapText(dialog.getWindow().getDecorView(), "1'234");
        tapText(dialog.getWindow().getDecorView(), "OK");
        assertFalse(dialog.isShowing());
        // The choice is stored under SharedSetting's "cal_numSep" as the exact label shown in the
        // dialog.
        assertEquals("1'234", app.getSharedPreferences("SharedSetting", 0).getString("cal_numSep", ""));

        // 12345 + 1 = 12346, grouped in threes with the chosen apostrophe, gives "12'346".
        ScientificCalActivity calc = calculate("1", "2", "3", "4", "5", "+", "1");
        assertEquals("12'346", calc.binding.resultText.getText().toString());
    }

    @Test
    public void separatorDialogCancelKeepsTheSavedChoice() {
        // Seeds a saved value that differs from the option tapped next, so Cancel visibly keeps
        // "1,234" rather than saving "1234".
        app.getSharedPreferences("SharedSetting", 0).edit().putString("cal_numSep", "1,234").commit();
        GenSettingActivity general = Robolectric.buildActivity(GenSettingActivity.class).setup().get();
        general.binding.optionSecond.performClick();
        Dialog dialog = latestDialog();
        tapText(dialog.getWindow().getDecorView(), "1234");
        tapText(dialog.getWindow().getDecorView(), "Cancel");
        assertFalse(dialog.isShowing());
        assertEquals("1,234", app.getSharedPreferences("SharedSetting", 0).getString("cal_numSep", ""));
    }

    @Test
    public void vibrationSwitchTurnsOffOnTheFirstTapAfterReopening() {
        GenSettingActivity general = Robolectric.buildActivity(GenSettingActivity.class).setup().get();
        general.binding.switchLayout.performClick();
        SharedPreferences switches = app.getSharedPreferences("SharedSwitch", 0);
        // One tap on the row stores 188 under SharedSwitch's "switchbtn".
        assertEquals(188, switches.getInt("switchbtn", 0));
        // After that tap, a key press in a new calculator must make the system vibrator run.
        Robolectric.buildActivity(ScientificCalActivity.class).setup().get().appendInput("7");
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        GenSettingActivity reopened = Robolectric.buildActivity(GenSettingActivity.class).setup().get();
        // The reopened screen shows the on icon from the stored value, and one tap then stores 0
        // and shows the off icon.
        assertEquals(View.VISIBLE, reopened.binding.toggleOnIcon.getVisibility());
        reopened.binding.switchLayout.performClick();
        assertEquals(0, switches.getInt("switchbtn", 0));
        assertEquals(View.VISIBLE, reopened.binding.toggleOffIcon.getVisibility());
    }

    @Test
    public void decimalPlacesChosenInCalculatorSettingsRoundResults() {
        CalSettingActivity cal = Robolectric.buildActivity(CalSettingActivity.class).setup().get();
        cal.binding.optionThird.performClick();
        Dialog dialog = latestDialog();
        tapText(dialog.getWindow().getDecorView(), "5");
        tapText(dialog.getWindow().getDecorView(), "OK");
        assertFalse(dialog.isShowing());
        // The choice is stored as the string "5" under SharedSetting's "dec_num".
        assertEquals("5", app.getSharedPreferences("SharedSetting", 0).getString("dec_num", ""));

        // 1 ÷ 3 = 0.3333… cut to five decimal places gives "0.33333".
        assertEquals("0.33333", calculate("1", "÷", "3").binding.resultText.getText().toString());
    }

    @Test
    public void calculatorSwitchTurnsOffOnTheFirstTapAfterReopening() {
        Robolectric.buildActivity(CalSettingActivity.class).setup().get().binding.optionSecond.performClick();
        SharedPreferences switches = app.getSharedPreferences("SharedSwitchCal", 0);
        // One tap stores 155 under SharedSwitchCal's "switchbtncal".
        assertEquals(155, switches.getInt("switchbtncal", 0));
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        calculate("7");
        assertTrue("the calculator's keys vibrate", vibrator.isVibrating());

        CalSettingActivity reopened = Robolectric.buildActivity(CalSettingActivity.class).setup().get();
        reopened.binding.optionSecond.performClick();
        assertEquals(0, switches.getInt("switchbtncal", 0));
        // Clears the vibrator shadow's recorded state, so isVibrating below reflects only the next
        // key press.
        ShadowVibrator.reset();
        calculate("7");
        assertFalse(vibrator.isVibrating());
    }

    // Theme

    @Test
    public void chosenThemeIsSavedAndRecoloursTheOtherScreens() {
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView grid = laidOut(theme.binding.second);
        // The grid offers 12 colours; child 4 is the fifth.
        assertEquals(12, grid.getAdapter().getItemCount());
        grid.getChildAt(4).performClick();
        SharedPreferences prefs = app.getSharedPreferences("SharedPref", 0);
        int colour = (Integer) theme.themeColors.get(4);
        // themeColors holds colour resource ids: the stored "selected_color" is the id, and
        // "POSITION" is the grid index.
        assertEquals(colour, prefs.getInt("selected_color", -1));
        assertEquals(4, prefs.getInt("POSITION", -1));

        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // The stored id is resolved with getColor before comparing, since a text colour is a
        // packed ARGB value.
        assertEquals(app.getColor(colour), tools.binding.label1.getCurrentTextColor());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(app.getColor(colour), settings.binding.swSound.getCurrentTextColor());
    }

    @Test
    public void themeHintShowsOnceUntilTapped() {
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // The hint must start visible, hide on a tap, and stay hidden in a freshly built screen,
        // so the hidden state is stored.
        View hint = (View) theme.binding.fourth;
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        assertEquals(View.GONE, hint.getVisibility());
        ThemeActivity reopened = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals(View.GONE, ((View) reopened.binding.fourth).getVisibility());
    }

    // Language

    @Test
    public void firstRunLanguagePickAppliesTheLocaleAndGoesToTheCalculator() {
        // "intro" is the "from" value of the first-run launch; it is forwarded to the calculator
        // as checked below.
        Intent fromSplash = new Intent(app, LangActivity.class).putExtra("from", "intro");
        LangActivity lang = Robolectric.buildActivity(LangActivity.class, fromSplash).setup().get();
        // On the first run there is no screen to go back to.
        lang.onBackPressed();
        // On this path back starts nothing and keeps the picker open.
        assertNull(next());
        assertFalse(lang.isFinishing());
        // binding is read through the class, not the instance, here and in the other language
        // tests.
        RecyclerView list = laidOut(LangActivity.binding.recyclerView);
        assertEquals(15, list.getAdapter().getItemCount());
        // Row 1 is French: after pressing the action view the locale is "fr", tinyDb stores "fr"
        // under "key", "POSITION1" is 1, and the first-run flag is cleared.
        list.getChildAt(1).performClick();
        ((View) LangActivity.binding.actionLayout).performClick();

        Intent calc = next();
        assertEquals(ScientificCalActivity.class.getName(), screen(calc));
        assertEquals("intro", calc.getStringExtra("from"));
        assertEquals("fr", lang.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", lang.tinyDb.preferences.getString("key", ""));
        assertEquals(1, AppPrefs.sharedPreferences.getInt("POSITION1", -1));
        assertFalse(AppPrefs.sharedPreferences.getBoolean("FirstTime", true));
        assertTrue(lang.isFinishing());
    }

    @Test
    public void languagePickedAfterASearchIsTheOneSaved() {
        LangActivity lang = Robolectric.buildActivity(LangActivity.class).setup().get();
        EditText search = (EditText) LangActivity.binding.editText;
        search.setText("deut");
        RecyclerView list = laidOut(LangActivity.binding.recyclerView);
        // "deut" leaves only one row, German.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        // Narrowing the search again keeps the picked language: its place in the full list.
        search.setText("deutsch");
        ((View) LangActivity.binding.actionLayout).performClick();
        assertEquals("de", lang.tinyDb.preferences.getString("key", ""));
        // The saved position is 3, German's index in the full list, not 0, its row in the filtered
        // list.
        assertEquals(3, AppPrefs.sharedPreferences.getInt("POSITION1", -1));
    }

    @Test
    public void searchWithNoMatchHidesTheList() {
        Robolectric.buildActivity(LangActivity.class).setup();
        ((EditText) LangActivity.binding.editText).setText("zzz");
        // With no match the list is hidden rather than shown empty.
        assertEquals(View.GONE, ((View) LangActivity.binding.recyclerView).getVisibility());
        ((EditText) LangActivity.binding.editText).setText("");
        assertEquals(View.VISIBLE, ((View) LangActivity.binding.recyclerView).getVisibility());
        // Clearing the search restores all 15 languages.
        assertEquals(15, ((RecyclerView) LangActivity.binding.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void languageFromSettingsReturnsToSettings() {
        Intent fromSettings = new Intent(app, LangActivity.class).putExtra("from", "Setting");
        LangActivity lang = Robolectric.buildActivity(LangActivity.class, fromSettings).setup().get();
        // Child 3 is German, the same index that languageFromSettingsReturnsToSettings and the
        // search test both save.
        laidOut(LangActivity.binding.recyclerView).getChildAt(3).performClick();
        ((View) LangActivity.binding.actionLayout).performClick();
        assertEquals(SettingActivity.class.getName(), screen(next()));
        assertTrue(lang.isFinishing());
        assertEquals("de", lang.tinyDb.preferences.getString("key", ""));
    }
}
