package com.simple.easycalc.decimal.calculator.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.simple.easycalc.decimal.calculator.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapter.DispatchingClickListener;
import app.ads.AdHelper;
import app.binding.CalcLayoutBinding;
import app.ui.listeners.ExpressionParser;
import app.ui.listeners.NotificationUtils;
import app.ui.listeners.ScientificKeyListener;
import database.DatabaseHelper;
import io.AppPrefs;
import ui.ExpressionWatcher;

/**
 * The scientific calculator, the app's main screen. The input shows the expression with the
 * display signs (×, ÷, π, √ ...) and the grouping of the general setting; currentExpression keeps
 * it with "*" and without grouping, and evaluate() shows its value live in the result line. "="
 * saves the calculation to the history table that HistoryCalActivity lists.
 */
public final class ScientificCalActivity extends BaseActivity {
    /** Request code of the history screen, which returns an expression to append or to replace. */
    public static final int HISTORY_REQUEST = 22;
    /** Set by the history screen when it returns a value, so that onResume keeps it as it is. */
    public static boolean skipNextRefresh;

    public CalcLayoutBinding binding;
    /** "1,234", "1'234" or anything else for no grouping ("SharedSetting" cal_numSep). */
    public String separatorFormat = "";
    /** Decimal places of results ("SharedSetting" dec_num, 5 to 9; 10 when none was chosen). */
    public int decimalPlaces = 10;
    public int vibrationSwitch;
    public int calVibrationSwitch;
    public int selectedColor = -1;
    /**
     * True while the result line holds a value from "="; the next key decides whether it is
     * continued or replaced.
     */
    public boolean showingResult;
    public SpannableString spannableString;
    /**
     * The expression as parsed: "*" for multiplication and no grouping; empty when cleared.
     */
    public String currentExpression = "";
    public String editablestring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalcLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Initialised before AppPrefs.sharedPreferences is read below.
        AppPrefs.init(this);
        Bundle bundle = new Bundle();
        bundle.putString("ScientificCalActivity", "ScientificCal Activity");
        FirebaseAnalytics.getInstance(this).logEvent("Event_ScientificCalActivity", bundle);
        readSettings();

        // Input comes from the key panels only; tapping the field must not open the keyboard.
        binding.inputText.setShowSoftInputOnFocus(false);
        binding.inputText.addTextChangedListener(new ExpressionWatcher(this, 7));
        // The numbers are each panel's backspace action: 9 basic, 19 scientific, 0 toolbar.
        bindKeys(binding.basicPanel, 9);
        bindKeys(binding.scientificPanel, 19);
        bindKeys(binding.getRoot().findViewById(R.id.calcToolbar), 0);
        binding.collapseButton.setOnClickListener(new ScientificKeyListener(this, 20));
        binding.expandButton.setOnClickListener(new ScientificKeyListener(this, 21));
        // The first-use tour: intro, then pages two to five; a tap on the last page closes it.
        binding.hintIntro.setOnClickListener(new ScientificKeyListener(this, 23));
        binding.hintPageTwo.setOnClickListener(new ScientificKeyListener(this, 22));
        binding.hintPageThree.setOnClickListener(new ScientificKeyListener(this, 24));
        binding.hintPageFour.setOnClickListener(new ScientificKeyListener(this, 25));
        binding.hintPageFive.setOnClickListener(new ScientificKeyListener(this, 26));
        // True until the tour sets it otherwise; the banner ad is only loaded when the tour is not
        // shown.
        if (AppPrefs.sharedPreferences.getBoolean("NewHintSet", true)) {
            binding.hintLayout.setVisibility(View.VISIBLE);
        } else {
            AdHelper.loadBannerAd(this, binding.adContainer);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        readSettings();
        // One-shot: the flag is cleared so the next resume refreshes as usual.
        if (skipNextRefresh) {
            skipNextRefresh = false;
            return;
        }
        // Settings may have changed the grouping or the decimal places meanwhile.
        if (!showingResult) {
            showExpression(currentExpression);
        }
    }

    private void readSettings() {
        SharedPreferences setting = getSharedPreferences("SharedSetting", MODE_PRIVATE);
        separatorFormat = setting.getString("cal_numSep", "");
        String decimals = setting.getString("dec_num", "");
        // An empty setting means none was chosen, which gives 10 places.
        decimalPlaces = decimals.isEmpty() ? 10 : Integer.parseInt(decimals);
        vibrationSwitch = getSharedPreferences("SharedSwitch", MODE_PRIVATE).getInt("switchbtn", 0);
        calVibrationSwitch = getSharedPreferences("SharedSwitchCal", MODE_PRIVATE).getInt("switchbtncal", 0);
        selectedColor = getSharedPreferences("SharedPref", MODE_PRIVATE).getInt("selected_color", -1);
    }

    /** Keys tagged "fn:N" run ScientificKeyListener N; the others carry the token they enter. */
    private void bindKeys(ViewGroup group, int backspaceKey) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            // Containers are searched first, so nested keys are bound whatever the container's
            // tag.
            if (child instanceof ViewGroup) {
                bindKeys((ViewGroup) child, backspaceKey);
            } else if ("⌫".equals(tag)) {
                child.setOnClickListener(new ScientificKeyListener(this, backspaceKey));
            } else if (tag instanceof String && ((String) tag).startsWith("fn:")) {
                // "fn:12" runs ScientificKeyListener 12. Views without a String tag get no
                // listener.
                child.setOnClickListener(new ScientificKeyListener(this, Integer.parseInt(((String) tag).substring(3))));
            } else if (tag instanceof String) {
                child.setOnClickListener(this::onKey);
            }
        }
    }

    private void onKey(View key) {
        String token = (String) key.getTag();
        // "C" resets input, result and the pending-result state together.
        if ("C".equals(token)) {
            vibrateKey();
            binding.inputText.setText("");
            binding.resultText.setText("");
            currentExpression = "";
            showingResult = false;
        } else if ("=".equals(token)) {
            vibrateKey();
            onEquals();
        } else {
            appendInput(token);
        }
    }

    /** Adds a key's token; after "=" an operator goes on from the result, anything else starts anew. */
    public void appendInput(String token) {
        // The one vibration for ordinary keys; onKey does not vibrate before calling this.
        vibrateKey();
        String expression = currentExpression;
        if (showingResult) {
            showingResult = false;
            // The result is ungrouped before reuse: with "1,234" shown, "+" gives "1234+".
            expression = "+-×÷^%!".indexOf(token.charAt(0)) >= 0 ? ungroup(binding.resultText.getText().toString()) : "";
        }
        showExpression(expression.replace("×", "*") + token);
    }

    /** Shows an expression (parser "*" or display "×") in the input and evaluates it. */
    private void showExpression(String expression) {
        // Grouping is removed first, so regrouping does not double the separators.
        String display = ungroup(expression).replace("*", "×");
        if ("1,234".equals(separatorFormat)) {
            display = addCommaSeparators(display);
        } else if ("1'234".equals(separatorFormat)) {
            display = addApostropheSeparators(display);
        }
        updateSpannable(display);
        binding.inputText.setText(spannableString);
        binding.inputText.setSelection(binding.inputText.length());
        // The watcher may have capped digits or decimals: the expression follows what is shown.
        currentExpression = ungroup(binding.inputText.getText().toString()).replace("×", "*");
        // Cleared so that an expression which no longer evaluates leaves no stale value.
        binding.resultText.setText("");
        if (!currentExpression.isEmpty()) {
            evaluate();
        }
    }

    /**
     * Spaces are dropped too, whatever grouping produced them.
     */
    private String ungroup(String text) {
        return text.replace(",", "").replace("'", "").replace(" ", "");
    }

    /** Live value of currentExpression in the result line; an unfinished expression shows nothing. */
    public void evaluate() {
        // Any RuntimeException from parsing or the factorial counts as unfinished input, not an
        // error.
        try {
            binding.resultText.setText(format(calculate(currentExpression)));
        } catch (RuntimeException e) {
            binding.resultText.setText("");
        }
    }

    private void onEquals() {
        // "=" on an empty input does nothing and saves no history.
        if (currentExpression.isEmpty()) {
            return;
        }
        String result;
        try {
            result = format(calculate(currentExpression));
        } catch (RuntimeException e) {
            // Only "=" reports errors. showingResult stays unset, so the input stays editable.
            binding.resultText.setText(R.string.calc_error);
            return;
        }
        binding.resultText.setText(result);
        showingResult = true;
        ContentValues values = new ContentValues();
        // The shown input is stored with its display signs and grouping.
        values.put("input", binding.inputText.getText().toString());
        values.put("result", result);
        // Day, short month, year and 24-hour time in the current default locale.
        values.put("timestamp", new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date()));
        DatabaseHelper helper = new DatabaseHelper(this);
        helper.getWritableDatabase().insert("history", null, values);
        helper.close();
    }

    /**
     * Turns the display syntax into ExpressionParser's default rules and evaluates it. The
     * backspace keys leave the display grouping in currentExpression: it is dropped here.
     */
    public static BigDecimal calculate(String expression) {
        // The inserted names sqrt, cbrt and log hold no "e", so the later "e" replacement leaves
        // them alone.
        String parsed = expression.replace(",", "").replace("'", "").replace("×", "*").replace("÷", "/").replace("−", "-")
                .replace("√", "sqrt").replace("∛", "cbrt").replace("lg", "log")
                .replace("π", "(" + Math.PI + ")").replace("e", "(" + Math.E + ")")
                .replace("φ", "(" + (1 + Math.sqrt(5)) / 2 + ")");
        // Only a plain number before "!" is matched: "5!" becomes "120", "2.5!" throws.
        Matcher factorial = Pattern.compile("(\\d+(?:\\.\\d+)?)!").matcher(parsed);
        StringBuffer replaced = new StringBuffer();
        while (factorial.find()) {
            factorial.appendReplacement(replaced, factorial(new BigDecimal(factorial.group(1))).toString());
        }
        factorial.appendTail(replaced);
        parsed = replaced.toString();
        // Brackets opened by the function keys and never closed are closed at the end.
        int open = 0;
        // Surplus ")" only make the count negative; nothing is removed then.
        for (char c : parsed.toCharArray()) {
            open += c == '(' ? 1 : c == ')' ? -1 : 0;
        }
        StringBuilder closed = new StringBuilder(parsed);
        // "sqrt(9" becomes "sqrt(9)".
        for (; open > 0; open--) {
            closed.append(')');
        }
        ExpressionParser parser = new ExpressionParser(closed.toString(), 0);
        parser.nextChar();
        BigDecimal value = parser.parseExpression();
        // Input left over after the parser stopped counts as an error.
        if (parser.currentChar != -1) {
            throw new RuntimeException("Unexpected character: " + (char) parser.currentChar);
        }
        return value;
    }

    private static BigInteger factorial(BigDecimal n) {
        // The number must be whole, non-negative and at most 1000; "4.0" passes since trailing
        // zeros are stripped first.
        if (n.signum() < 0 || n.stripTrailingZeros().scale() > 0 || n.compareTo(BigDecimal.valueOf(1000)) > 0) {
            throw new RuntimeException("Invalid factorial");
        }
        BigInteger value = BigInteger.ONE;
        // 0! and 1! skip the loop and give 1.
        for (int i = 2; i <= n.intValue(); i++) {
            value = value.multiply(BigInteger.valueOf(i));
        }
        return value;
    }

    /** The value with the chosen decimal places, no trailing zeros, grouped as the setting says. */
    private String format(BigDecimal value) {
        // toPlainString writes values like 1E+3 as "1000"; 2/3 at 5 places gives 0.66667.
        String text = value.setScale(decimalPlaces, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        if (text.equals("-0")) {
            text = "0";
        }
        if ("1,234".equals(separatorFormat)) {
            return addCommaSeparators(text);
        } else if ("1'234".equals(separatorFormat)) {
            return addApostropheSeparators(text);
        }
        return text;
    }

    public String addCommaSeparators(String text) {
        return group(text, ',');
    }

    public String addApostropheSeparators(String text) {
        return group(text, '\'');
    }

    /** Groups the whole-number digits of every number in the text by three; decimals stay as they are. */
    private static String group(String text, char separator) {
        StringBuilder out = new StringBuilder();
        StringBuilder digits = new StringBuilder();
        boolean decimals = false;
        // The trailing space flushes the last number; it is cut off again at the end.
        for (char c : (text + " ").toCharArray()) {
            if (Character.isDigit(c) && !decimals) {
                digits.append(c);
                continue;
            }
            for (int i = 0; i < digits.length(); i++) {
                // A separator goes before each digit that has a multiple of three digits after it:
                // "1234567" gives "1,234,567".
                if (i > 0 && (digits.length() - i) % 3 == 0) {
                    out.append(separator);
                }
                out.append(digits.charAt(i));
            }
            digits.setLength(0);
            // Digits after a "." stay ungrouped until a non-digit ends the number: "1234.5678"
            // gives "1,234.5678".
            decimals = c == '.' || (decimals && Character.isDigit(c));
            out.append(c);
        }
        return out.substring(0, out.length() - 1);
    }

    /** spannableString: the text with its operators in the theme colour. */
    public void updateSpannable(String text) {
        spannableString = new SpannableString(text);
        // -1 means no theme colour was chosen.
        int color = ContextCompat.getColor(this, selectedColor != -1 ? selectedColor : R.color.accent_default);
        for (int i = 0; i < text.length(); i++) {
            // Only the ASCII "-" is coloured.
            if ("+-×÷^%()!".indexOf(text.charAt(i)) >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Key feedback when the general setting's vibration switch (188) or the calculator setting's (155) is on. */
    public void vibrateKey() {
        // Either switch turns feedback on; below API 26 keys never vibrate.
        if ((vibrationSwitch == 188 || calVibrationSwitch == 155) && Build.VERSION.SDK_INT >= 26) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Stops a vibration still running, so quick presses do not queue.
            vibrator.cancel();
            vibrator.vibrate(NotificationUtils.createShortVibration());
        }
    }

    /** Text sizes of the panel now shown, as its backspace key sets them. */
    public void resetDisplay() {
        boolean scientific = binding.scientificPanel.getVisibility() == View.VISIBLE;
        // Unit 2 is sp.
        binding.inputText.setTextSize(2, scientific ? 35.0F : 30.0F);
        binding.resultText.setTextSize(2, scientific ? 25.0F : 20.0F);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but an OK result from the history screen is ignored.
        if (requestCode != HISTORY_REQUEST || resultCode != RESULT_OK || data == null) {
            return;
        }
        String input = data.getStringExtra("input");
        String result = data.getStringExtra("result");
        if (showingResult) {
            currentExpression = ""; // as a digit typed after "=" does, the added value starts anew
        }
        showingResult = false;
        // Replace is the default when the extra is missing.
        if (data.getBooleanExtra("isReplace", true)) {
            showExpression(input == null ? "" : input.replace("×", "*"));
        } else {
            // The history result is ungrouped before it is appended to the current expression.
            showExpression(currentExpression + (result == null ? "" : ungroup(result)));
        }
    }

    /** Asks before leaving; its Exit button closes the app (DispatchingClickListener 26). */
    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit_yes, null)
                .setNegativeButton(R.string.exit_no, null)
                .create();
        dialog.show();
        // getButton only returns the button once the dialog is shown, and this listener replaces
        // the default dismiss-on-click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DispatchingClickListener(26, (Dialog) dialog, this));
    }
}
