/*
 * Runs a length-conversion screen with an on-screen keypad. Digit, zero, dot, erase and clear keys
 * edit one input field, and the companion's updateResults converts that field's number into up to
 * three target units by going through meters. calculateBottom opens a bottom-sheet keypad holding
 * a small calculator: its keys call appendOperator, which rebuilds the expression, colors its
 * operators and has showResult evaluate it with BigDecimal through ExpressionParser. Both paths
 * share currentInput, the separator style and decimal count read in onCreate, and the theme color
 * and icon position that applyPreferences reloads on each resume. onCreate must build binding
 * before the field handlers or applyPreferences run, since they read it.
 */
package com.simple.easycalc.decimal.calculator.activity

import adapter.ClickDispatcher

import app.ads.AdHelper
import app.binding.LengthMassCrtBinding
import app.binding.IconGridBinding
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.KeypadSheetCloseListener
import app.ui.listeners.DigitGroupingFilter
import app.ui.listeners.ExpressionParser
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.LengthKeyListener
import app.ui.listeners.LengthCrtClickListener
import app.ui.listeners.LengthToMassNavigator
import app.ui.listeners.NotificationUtils
import app.ui.listeners.ToastCancelRunnable
import app.ui.listeners.LengthSpinnerListener
import ui.ExpressionWatcher
import dialogbinding.UnitCountBinding
import io.AppPrefs
import ui.spinner.ColorSpinnerAdapter

import com.simple.easycalc.decimal.calculator.R

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class LengthCrtActivity : BaseActivity() {
    /**
     * appendInput and eraserOnClick keep this equal to the input field's text, separators
     * included. calculateBottom reloads it from that field, and appendOperator then builds it with
     * * where the sheet display shows ×.
     */
    @JvmField var currentInput: String = ""
    /**
     * Rebuilt by every highlightOperators call; appendOperator reads it straight after that call,
     * so the two steps must stay in that order.
     */
    lateinit var spannableString: SpannableString
    lateinit var binding: LengthMassCrtBinding
    /**
     * Length of the last formatted sheet expression. appendOperator uses it together with the
     * first character to tell when the expression is only a lone minus sign.
     */
    var inputLength: Int = 0
    /**
     * Color resource id of the saved theme, or -1 when none is saved; the code resolves it through
     * resources rather than using it as an ARGB value.
     */
    @JvmField var selectedColor: Int = 0
    /**
     * Points at SharedSwitch once onCreate ends, because it is reassigned after the number-format
     * values are read from SharedSetting.
     */
    lateinit var sharedSwitch: SharedPreferences
    /**
     * Saved theme index: 0 to 11 pick icon sets in applyPreferences and calculateBottom, and any
     * other value leaves the layout's own icons.
     */
    @JvmField var selectedPosition: Int = 0
    /**
     * Vibration setting read from SharedSwitch; vibrateOnPress compares it with one fixed value.
     */
    var switchMode = 0
    /**
     * Unit codes for the three result rows and for the input. updateResults and convertFromMeters
     * match them against km, dm, cm, mm, mi, yd, ft and in, and any other text counts as meters.
     */
    @JvmField var firstUnit = ""
    @JvmField var secondUnit = ""
    /**
     * Grouping style: "1,234" selects commas and "1'234" selects apostrophes; any other value
     * leaves numbers ungrouped.
     */
    @JvmField var numberSeparator = ""
    @JvmField var thirdUnit = ""
    @JvmField var sourceUnit = ""
    /**
     * Last sheet evaluation as plain text, or null after an evaluation that failed.
     */
    var result: String? = ""
    /**
     * Sets how many result rows showUnitRows shows and which option updateUnitButtons marks;
     * onCreate reads it from UnitConverterPrefs.
     */
    @JvmField var unitCount = 1 // default: one unit
    /**
     * Saved count of fraction digits, kept as text. Empty means 5; text that is not a number makes
     * toInt throw wherever it is used.
     */
    var decimalPlaces = ""

    /**
     * Hands the whole string to ExpressionParser, primes the parser with nextChar and parses one
     * expression from it.
     */
    fun evaluateExpression(str: String): String {
        val parser = ExpressionParser(str, 4)
        parser.nextChar()
        val x: BigDecimal = parser.parseExpression()
        // Leftover input throws, naming the character where the parser stopped, so a valid prefix
        // is never returned alone; showResult catches this and shows no result.
        if (parser.position < str.length) throw RuntimeException("Unexpected character: " + parser.currentChar.toChar())
        // toPlainString keeps the result free of exponent notation, so a BigDecimal of 1E+3 comes
        // back as "1000".
        return x.toPlainString()
    }

    /**
     * Cuts the fraction to at most decimalPlaces digits without rounding: (2, "3.14159") gives
     * "3.14". (2, "3.1") and any value without a dot come back unchanged. Only the first dot is
     * used, and everything after it counts as the fraction.
     */
    private fun truncateDecimals(decimalPlaces: Int, value: String): String {
        if (value.contains(".")) {
            val dotIndex = value.indexOf(".")
            val integerPart = value.substring(0, dotIndex)
            var decimalPart = value.substring(dotIndex + 1)

            if (decimalPart.length > decimalPlaces) {
                decimalPart = decimalPart.substring(0, decimalPlaces)
            }

            return "$integerPart.$decimalPart"
        }
        return value
    }

    /**
     * Colors each %, *, +, -, / and × with the theme color, or ColorBlue when no theme is saved;
     * for "12×3" only index 2 gets a span. The result goes into the spannableString field instead
     * of being returned.
     */
    fun highlightOperators(input: String) {
        spannableString = SpannableString(input)
        for (op in input.indices) {
            if ("%*+-/\u00D7".indexOf(input[op]) >= 0) {
                val color: Int
                if (selectedColor != -1) {
                    color = resources.getColor(selectedColor, null)
                } else {
                    color = resources.getColor(R.color.ColorBlue)
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color on exactly that one character, so text
                // inserted next to it later is not colored.
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    op,
                    op + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Appends a key's text, regroups the whole expression and writes the result both to
     * currentInput and to the field, so the two match. With commas, "1,234" plus "5" becomes
     * "1,2345", which regroupCommas turns into "12,345".
     */
    fun appendInput(value: String) {
        vibrateOnPress()
        currentInput += value
        val formattedInput = when (numberSeparator) {
            "1,234" -> regroupCommas(currentInput)
            "1'234" -> regroupApostrophes(currentInput)
            else -> currentInput
        }
        currentInput = formattedInput
        binding.inputEditText.setText(formattedInput)
    }

    /**
     * Blocks runs of leading zeros. On an empty field it adds a single 0; after that it adds 00
     * only when the text already has a nonzero digit or a dot. So "0" stays "0", "5" becomes "500"
     * and "0." becomes "0.00".
     */
    fun doubleZeroOnClick(view: View) {
        if (binding.inputEditText.text.toString().length == 0) {
            appendInput("0")
        } else if (binding.inputEditText.text.toString().matches(Regex(".*[1-9].*")) ||
            binding.inputEditText.text.toString().contains(".")
        ) {
            appendInput("00")
        }
    }

    /**
     * Rows show cumulatively: a count of 2 shows the first two rows and hides the third, and 0 or
     * less hides all three.
     */
    fun showUnitRows(count: Int) {
        binding.spinnerLL1.visibility = if (count >= 1) View.VISIBLE else View.GONE
        binding.spinnerLL2.visibility = if (count >= 2) View.VISIBLE else View.GONE
        binding.spinnerLL3.visibility = if (count >= 3) View.VISIBLE else View.GONE
    }

    /**
     * Slides the view up from its own measured height to its resting place while fading it in over
     * 400 ms, and also starts the fade_in view animation from resources on the same view.
     */
    fun animateLinearLayout(view: View) {
        // Make view visible first (if it was GONE)
        view.visibility = View.VISIBLE

        // Measure the view's height
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Translation animation (from bottom)
        val slideUp = ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.measuredHeight.toFloat(), // start from below
            0f                              // move to default position
        ).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Optional fade-in
        val fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = 400
        }

        val fadeAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        view.startAnimation(fadeAnim)

        // Combine animations
        val set = AnimatorSet()
        set.playTogether(slideUp, fadeIn)
        set.start()
    }

    /**
     * Builds a new sheet and dialog on every call, so the listeners below belong to this sheet
     * only. The sheet starts from the input field's text. If that text is empty or the literal
     * "null", currentInput is reset to empty and the display is left blank.
     */
    fun calculateBottom(view: View?) {
        val sheetBinding = IconGridBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this)
        val root = sheetBinding.root
        dialog.setContentView(root)
        // post defers BottomSheetHeightTask to the root view's message queue, so it runs after
        // this method returns, not during setContentView.
        root.post(BottomSheetHeightTask(sheetBinding, 4))
        val textView1 = sheetBinding.textView1
        // The watcher is attached before textView1 is filled below, so that first setText also
        // reaches it.
        textView1.addTextChangedListener(InputFormatWatcher(this, sheetBinding, 4))
        currentInput = ""
        val text = binding.inputEditText.text.toString()
        if (text.length != 0 && text != "null") {
            currentInput = text
            textView1.setText(text)
        }

        // Icons are swapped only when a theme is saved. With none, or with a position outside 0 to
        // 11, the sheet keeps the icons from its layout.
        if (selectedColor != -1) {
            val color = resources.getColor(selectedColor)
            sheetBinding.textView2.setTextColor(color)

            // Icons for the clear key, the three operator keys and the equals key
            val icons: IntArray? = when (selectedPosition) {
                0 -> intArrayOf(R.drawable.ic_settings, 2131231023, 2131231337, 2131231071, 2131230977)
                1 -> intArrayOf(R.drawable.ic_settings1, 2131231031, 2131231339, 2131231079, 2131230985)
                2 -> intArrayOf(R.drawable.ic_settings2, 2131231033, 2131231341, 2131231081, 2131230987)
                3 -> intArrayOf(R.drawable.ic_settings3, 2131231035, 2131231343, 2131231083, 2131230989)
                4 -> intArrayOf(R.drawable.ic_settings4, 2131231037, 2131231345, 2131231085, 2131230991)
                5 -> intArrayOf(R.drawable.ic_settings5, 2131231039, 2131231347, 2131231087, 2131230993)
                6 -> intArrayOf(R.drawable.ic_settings6, 2131231041, 2131231349, 2131231089, 2131230995)
                7 -> intArrayOf(R.drawable.ic_settings7, 2131231043, 2131231351, 2131231091, 2131230997)
                8 -> intArrayOf(R.drawable.ic_settings8, 2131231045, 2131231353, 2131231093, 2131230999)
                9 -> intArrayOf(R.drawable.ic_settings9, 2131231024, 2131231331, 2131231072, 2131230978)
                10 -> intArrayOf(R.drawable.ic_settings10, 2131231026, 2131231333, 2131231074, 2131230980)
                11 -> intArrayOf(R.drawable.ic_settings11, 2131231028, 2131231335, 2131231076, 2131230982)
                else -> null
            }

            if (icons != null) {
                sheetBinding.row1Key1.setImageResource(icons[0])
                sheetBinding.row3Key1.setImageResource(icons[1])
                sheetBinding.row4Key1.setImageResource(icons[2])
                sheetBinding.row5Key1.setImageResource(icons[3])
                sheetBinding.row5Key4.setImageResource(icons[4])
            }
        }

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Splits the screen width, less 70 px and 3 dp of gaps, into four columns. At 1080 px and
        // density 3.0 this gives (1080 - 70 - 9) / 4 = 250 px per key.
        val keyWidth = (metrics.widthPixels - 70 - (3 * metrics.density).toInt()) / 4

        val keys = arrayOf<View>(
            sheetBinding.row1Key1, sheetBinding.row1Key2, sheetBinding.row1Key3, sheetBinding.row1Key4,
            sheetBinding.row2Key1, sheetBinding.row2Key2, sheetBinding.row2Key3, sheetBinding.row2Key4,
            sheetBinding.row3Key1, sheetBinding.row3Key2, sheetBinding.row3Key3, sheetBinding.row3Key4,
            sheetBinding.row4Key1, sheetBinding.row4Key2, sheetBinding.row4Key3, sheetBinding.row4Key4,
            sheetBinding.row5Key1, sheetBinding.row5Key2, sheetBinding.row5Key3, sheetBinding.row5Key4
        )
        // Every key gets the same width and zero margins. layoutParams is assigned back so the
        // view lays itself out again with the new size.
        for (key in keys) {
            val params = key.layoutParams
            params.width = keyWidth
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(0, 0, 0, 0)
            }
            key.layoutParams = params
        }

        sheetBinding.closeButton.setOnClickListener(KeypadSheetCloseListener(dialog, 3))
        sheetBinding.row1Key2.setOnClickListener(LengthKeyListener(this, sheetBinding, 11))
        // row5Key4 is the only key whose handler gets the dialog as well as the sheet binding.
        sheetBinding.row5Key4.setOnClickListener(ClickDispatcher(this, sheetBinding, dialog, 6))
        sheetBinding.row1Key1.setOnClickListener(LengthKeyListener(this, sheetBinding, 12))
        sheetBinding.row1Key3.setOnClickListener(LengthKeyListener(this, sheetBinding, 13))
        sheetBinding.row4Key2.setOnClickListener(LengthKeyListener(this, sheetBinding, 14))
        sheetBinding.row4Key3.setOnClickListener(LengthKeyListener(this, sheetBinding, 15))
        sheetBinding.row4Key4.setOnClickListener(LengthKeyListener(this, sheetBinding, 16))
        sheetBinding.row3Key2.setOnClickListener(LengthKeyListener(this, sheetBinding, 17))
        sheetBinding.row3Key3.setOnClickListener(LengthKeyListener(this, sheetBinding, 18))
        sheetBinding.row3Key4.setOnClickListener(LengthKeyListener(this, sheetBinding, 0))
        sheetBinding.row2Key2.setOnClickListener(LengthKeyListener(this, sheetBinding, 1))
        sheetBinding.row2Key3.setOnClickListener(LengthKeyListener(this, sheetBinding, 2))
        sheetBinding.row2Key4.setOnClickListener(LengthKeyListener(this, sheetBinding, 3))
        sheetBinding.row5Key2.setOnClickListener(LengthKeyListener(sheetBinding, this, 4))
        sheetBinding.row5Key3.setOnClickListener(LengthKeyListener(sheetBinding, this, 5))
        sheetBinding.row5Key1.setOnClickListener(LengthKeyListener(this, sheetBinding, 6))
        sheetBinding.row4Key1.setOnClickListener(LengthKeyListener(this, sheetBinding, 7))
        sheetBinding.row3Key1.setOnClickListener(LengthKeyListener(this, sheetBinding, 8))
        sheetBinding.row2Key1.setOnClickListener(LengthKeyListener(this, sheetBinding, 9))
        sheetBinding.row1Key4.setOnClickListener(LengthKeyListener(sheetBinding, this, 10))
        dialog.show()
    }

    /**
     * The digit keys 1 to 9 all go through appendInput, which vibrates, appends and regroups.
     */
    fun oneOnClick(view: View) {
        appendInput("1")
    }

    fun twoOnClick(view: View) {
        appendInput("2")
    }

    fun threeOnClick(view: View) {
        appendInput("3")
    }

    fun fourOnClick(view: View) {
        appendInput("4")
    }

    fun fiveOnClick(view: View) {
        appendInput("5")
    }

    fun sixOnClick(view: View) {
        appendInput("6")
    }

    fun sevenOnClick(view: View) {
        appendInput("7")
    }

    fun eightOnClick(view: View) {
        appendInput("8")
    }

    fun nineOnClick(view: View) {
        appendInput("9")
    }

    /**
     * Clears the input, currentInput and all three result fields together, so no stale conversion
     * stays on screen.
     */
    fun clearOnClick(view: View) {
        vibrateOnPress()
        binding.inputEditText.setText("")
        currentInput = ""
        binding.resultInput1.setText("")
        binding.resultInput2.setText("")
        binding.resultInput3.setText("")
    }

    /**
     * Uses the same guard as doubleZeroOnClick but adds a single 0: "0" stays "0", "10" becomes
     * "100" and "0." becomes "0.0".
     */
    fun zeroOnClick(view: View) {
        if (binding.inputEditText.text.toString().length == 0) {
            appendInput("0")
        } else if (binding.inputEditText.text.toString().matches(Regex(".*[1-9].*")) ||
            binding.inputEditText.text.toString().contains(".")
        ) {
            appendInput("0")
        }
    }

    /**
     * Removes whatever character is last on screen, grouping marks included. It copies the
     * shortened text into currentInput without regrouping it.
     */
    fun eraserOnClick(view: View) {
        vibrateOnPress()
        val text = binding.inputEditText.text.toString()

        if (text.isNotEmpty()) {
            val newText = text.substring(0, text.length - 1)
            binding.inputEditText.setText(newText)
            currentInput = newText
        }
    }

    /**
     * Adds a dot only when the number being typed has none; on an empty field it writes "0."
     * instead of a bare dot.
     */
    fun decimalOnClick(view: View) {
        if (binding.inputEditText.text.toString().length == 0) {
            appendInput("0.")
        } else {
            // × is turned into * first, because the split pattern does not list ×.
            val text = binding.inputEditText.text.toString().replace("×", "*")
            // The last token is the number after the last operator or bracket. For "1.5+2" it is
            // "2", so a dot is added; for "1+2.5" it is "2.5", so the key is ignored.
            val tokens: List<String> = text.split(Regex("[+\\-*/()]"))
            val currentNumber = if (tokens.isNotEmpty()) tokens.last() else ""
            if (!currentNumber.contains(".")) {
                appendInput(".")
            }
        }
    }

    /**
     * Only vibrates and hides linearLayoutLength; it computes nothing.
     */
    fun ivequalsOnClick(view: View) {
        vibrateOnPress()
        binding.linearLayoutLength.visibility = View.GONE
    }

    /**
     * super.onBackPressed is not called; the back press only goes to AdHelper, together with a
     * LengthToMassNavigator built for this activity.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this, LengthToMassNavigator(this, 1))
    }

    /**
     * Inflates the layout by hand and looks up each view itself, then sets up preferences, key
     * sizes, listeners and spinners. applyPreferences runs last, once binding exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        val rootView = inflater.inflate(R.layout.activity_length_crt, null, false)

        // Look up each child view; a missing one fails with the view's resource name
        fun <T : View> requireChild(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val adLayout = requireChild<FrameLayout>(R.id.adView1)
        val button0 = requireChild<ImageView>(R.id.button0)
        val button00 = requireChild<ImageView>(R.id.button00)
        val button1 = requireChild<ImageView>(R.id.button1)
        val button2 = requireChild<ImageView>(R.id.button2)
        val button3 = requireChild<ImageView>(R.id.button3)
        val button4 = requireChild<ImageView>(R.id.button4)
        val button5 = requireChild<ImageView>(R.id.button5)
        val button6 = requireChild<ImageView>(R.id.button6)
        val button7 = requireChild<ImageView>(R.id.button7)
        val button8 = requireChild<ImageView>(R.id.button8)
        val button9 = requireChild<ImageView>(R.id.button9)
        val buttonComma = requireChild<ImageView>(R.id.buttonComma)
        val buttonClear = requireChild<ImageView>(R.id.buttonClear)
        val buttonDecimal = requireChild<ImageView>(R.id.buttonDecimal)
        val inputEditText = requireChild<TextInputEditText>(R.id.mileEditText2)
        val resultInput1 = requireChild<TextInputEditText>(R.id.resultInput_Length)
        val resultInput2 = requireChild<TextInputEditText>(R.id.resultInput_Length2)
        val resultInput3 = requireChild<TextInputEditText>(R.id.resultInput_Length3)
        // Lookups whose result is not kept only make onCreate fail early when that view is missing
        // from the layout.
        requireChild<HorizontalScrollView>(R.id.spinnerLengthMetric)
        requireChild<LinearLayout>(R.id.spinnerLengthMetric2)
        val switchBtn1 = requireChild<ImageView>(R.id.switchbtn1)
        val switchBtn3 = requireChild<ImageView>(R.id.switchbtn3)
        val switchBtn5 = requireChild<ImageView>(R.id.switchbtn5)
        val switchBtn7 = requireChild<ImageView>(R.id.switchbtn7)
        val cardOne = requireChild<LinearLayout>(R.id.card_one)
        requireChild<LinearLayout>(R.id.ivlinearlayout_kg_Length)
        val linearLayoutLength = requireChild<LinearLayout>(R.id.linear_layout_length)
        val linearLayoutMile = requireChild<LinearLayout>(R.id.linear_layout_mile)
        val linearLayoutMoli = requireChild<LinearLayout>(R.id.linear_layout_moli)
        val linearUnit2 = requireChild<LinearLayout>(R.id.linearUnit2)
        val linearUnit3 = requireChild<LinearLayout>(R.id.linearUnit3)
        val lengthClearAll = requireChild<ImageView>(R.id.length_clear_all)
        val spinnerFirstUnit = requireChild<Spinner>(R.id.spinnerFirstUnit)
        val spinnerSecondUnit = requireChild<Spinner>(R.id.spinnerSecondUnit)
        val spinnerThirdUnit = requireChild<Spinner>(R.id.spinnerThirdUnit)
        val spinnerSourceUnit = requireChild<Spinner>(R.id.spinnerSourceUnit)
        val spinnerLL1 = requireChild<LinearLayout>(R.id.SpinnerLL1)
        val spinnerLL2 = requireChild<LinearLayout>(R.id.SpinnerLL2)
        val spinnerLL3 = requireChild<LinearLayout>(R.id.SpinnerLL3)
        requireChild<TextInputLayout>(R.id.sourceUnit)
        val unitCountTextView = requireChild<TextView>(R.id.unit_count_text_view)
        val unitCountImageView = requireChild<ImageView>(R.id.unit_count_image_view)

        // The inflated root must be a LinearLayout, or this cast throws.
        val root = rootView as LinearLayout
        // The arguments are positional and must follow the order of the LengthMassCrtBinding
        // constructor; the order of the lookups above does not matter.
        binding = LengthMassCrtBinding(
            root, adLayout, button0, button00, button1, button2, button3, button4, button5, button6,
            button7, button8, button9, buttonComma, buttonClear, buttonDecimal, inputEditText,
            resultInput1, resultInput2, resultInput3, switchBtn1, switchBtn3, switchBtn5, switchBtn7,
            cardOne, linearLayoutLength, linearLayoutMile, linearLayoutMoli, linearUnit2, linearUnit3,
            lengthClearAll, spinnerFirstUnit, spinnerSecondUnit, spinnerThirdUnit, spinnerSourceUnit,
            spinnerLL1, spinnerLL2, spinnerLL3, unitCountTextView, unitCountImageView
        )

        setContentView(root)
        AdHelper.loadBannerAd(this, binding.adLayout)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@LengthCrtActivity)
        val bundle: Bundle = Bundle()
        bundle.putString("LengthCrtActivity", "LengthCrt Activity")
        mFirebaseAnalytics.a(bundle, "Event_LengthCrtActivity")

        AppPrefs.setup(this)
        // Number format preferences
        sharedSwitch = getSharedPreferences("SharedSetting", Context.MODE_APPEND)
        // The separator style and decimal count are read only here; applyPreferences, which also
        // runs on every resume, does not reload them.
        numberSeparator = sharedSwitch.getString("cal_numSep", "") ?: ""
        decimalPlaces = sharedSwitch.getString("dec_num", "") ?: ""

        // Vibration Preference
        sharedSwitch = getSharedPreferences("SharedSwitch", Context.MODE_APPEND)
        switchMode = sharedSwitch.getInt("switchbtn", 0)

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidthDp = metrics.widthPixels - 70
        val density = metrics.density
        val columns = 4
        // Keypad cell width: at 1080 px and density 3.0 it is (1080 - 70 - 18) / 4 = 248 px, with
        // a 6 px margin on every side.
        val itemSize = (screenWidthDp - (6 * density).toInt()) / columns
        val margin =
            (2 * density).toInt() // 2 * density

        // These keys are resized, and each gets the same width and margins on all four sides.
        val views = arrayOf<ImageView>(
            binding.buttonClear, binding.button7, binding.button8, binding.button9,
            binding.buttonDecimal, binding.button4, binding.button5, binding.button6,
            binding.buttonClear, binding.button1, binding.button2, binding.button3,
            binding.lengthClearAll, binding.button00, binding.button0,
            binding.buttonComma, binding.switchBtn5
        )

        for (view in views) {
            val params = view.layoutParams
            params.width = itemSize
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(margin, margin, margin, margin)
            }
            view.layoutParams = params
        }

        // Runs once per creation, giving the main panel its slide-up entry.
        animateLinearLayout(binding.linearLayoutLength)

        val lengthPref = getSharedPreferences("UnitConverterPrefs", Context.MODE_PRIVATE)
        // The unit count comes from its own preference file, separate from SharedSetting and
        // SharedPref, and defaults to one row when no count was saved.
        unitCount = lengthPref.getInt("selected_unit_count", 1)
        showUnitRows(unitCount)

        // Assigning filters replaces any set in the layout, leaving DigitGroupingFilter as the
        // only one.
        binding.inputEditText.filters = arrayOf<InputFilter>(DigitGroupingFilter(this, 3))

        // Filters run before the text changes, so text reaching this watcher has already passed
        // DigitGroupingFilter.
        binding.inputEditText.addTextChangedListener(ExpressionWatcher(this, 5))

        // The system keyboard stays closed when the field takes focus; input comes from the
        // on-screen keys.
        binding.inputEditText.showSoftInputOnFocus = false

        binding.switchBtn3.setOnClickListener(LengthCrtClickListener(this, 0))
        binding.inputEditText.setOnClickListener(LengthCrtClickListener(this, 1))
        binding.switchBtn1.setOnClickListener(LengthCrtClickListener(this, 2))
        binding.linearLayoutMoli.setOnClickListener(LengthCrtClickListener(this, 3))
        binding.cardOne.setOnClickListener(LengthCrtClickListener(this, 4))
        binding.linearUnit3.setOnClickListener(LengthCrtClickListener(this, 5))
        binding.linearUnit2.setOnClickListener(LengthCrtClickListener(this, 6))
        binding.linearLayoutMile.setOnClickListener(LengthCrtClickListener(this, 7))

        // All four spinners list the same Length_Units entries, and each listener gets its own
        // index, from 0 to 3.
        val lengthUnitUiList = resources.getStringArray(R.array.Length_Units)

// first spinner
        val firstAdapter = ColorSpinnerAdapter(this, lengthUnitUiList)
        binding.spinnerFirstUnit.setAdapter(firstAdapter)
        binding.spinnerFirstUnit.setOnItemSelectedListener(
            LengthSpinnerListener(firstAdapter, lengthUnitUiList, this, 0)
        )

// second spinner
        val secondAdapter = ColorSpinnerAdapter(this, lengthUnitUiList)
        binding.spinnerSecondUnit.setAdapter(secondAdapter)
        binding.spinnerSecondUnit.setOnItemSelectedListener(
            LengthSpinnerListener(secondAdapter, lengthUnitUiList, this, 1)
        )

// third spinner
        val thirdUnitList = resources.getStringArray(R.array.Length_Units)
        val thirdAdapter = ColorSpinnerAdapter(this, thirdUnitList)
        binding.spinnerThirdUnit.setAdapter(thirdAdapter)
        binding.spinnerThirdUnit.setOnItemSelectedListener(
            LengthSpinnerListener(thirdAdapter, thirdUnitList, this, 2)
        )

// fourth (source) spinner
        val sourceUnitList = resources.getStringArray(R.array.Length_Units)
        val fourthAdapter = ColorSpinnerAdapter(this, sourceUnitList)
        binding.spinnerSourceUnit.setAdapter(fourthAdapter)
        binding.spinnerSourceUnit.setOnItemSelectedListener(
            LengthSpinnerListener(fourthAdapter, sourceUnitList, this, 3)
        )

        // Also runs in onResume, so on first start the colors and icons are applied twice; the
        // second pass picks up values saved while the activity was paused.
        applyPreferences()

    }

    override fun onResume() {
        super.onResume()

        applyPreferences()
    }

    /**
     * Reloads the theme color and icon position from SharedPref, with -1 for either when missing.
     * With no saved color nothing is touched and the views keep the layout's look; positions
     * outside 0 to 11 keep the layout's icons.
     */
    private fun applyPreferences() {
        // Shared Preference
        val prefs = getSharedPreferences("SharedPref", MODE_PRIVATE)
        val savedColor = prefs.getInt("selected_color", -1)
        val savedPosition = prefs.getInt("POSITION", -1)
        val colorPos = Pair(savedColor, savedPosition)
        selectedColor = colorPos.first
        selectedPosition = colorPos.second

        if (selectedColor != -1) {
            if (selectedColor != -1) {
                binding.switchBtn7.setColorFilter(
                    ContextCompat.getColor(this, selectedColor),
                    PorterDuff.Mode.SRC_IN
                )
                binding.unitCountImageView.setColorFilter(
                    ContextCompat.getColor(this, selectedColor),
                    PorterDuff.Mode.SRC_IN
                )
                binding.unitCountTextView.setTextColor(getColor(selectedColor))
            } else {
                binding.switchBtn7.setColorFilter(
                    ContextCompat.getColor(this, R.color.ColorBlue),
                    PorterDuff.Mode.SRC_IN
                ) // Default
                binding.unitCountImageView.setColorFilter(
                    ContextCompat.getColor(this, R.color.ColorBlue),
                    PorterDuff.Mode.SRC_IN
                )
                binding.unitCountTextView.setTextColor(getColor(R.color.ColorBlue))
            }

            // The four icons go, in order, to the decimal, clear, clear-all and switchBtn5 keys.
            val icons: IntArray? = when (selectedPosition) {
                0 -> intArrayOf(
                    R.drawable.ic_card_settings,
                    R.drawable.ic_settings,
                    R.drawable.ic_sounds,
                    R.drawable.ic_vibrate,
                )
                1 -> intArrayOf(
                    R.drawable.ic_card_settings1,
                    R.drawable.ic_settings1,
                    R.drawable.ic_sounds1,
                    R.drawable.ic_vibrate1,
                )
                2 -> intArrayOf(
                    R.drawable.ic_card_settings2,
                    R.drawable.ic_settings2,
                    R.drawable.ic_sounds2,
                    R.drawable.ic_vibrate2,
                )
                3 -> intArrayOf(
                    R.drawable.ic_card_settings3,
                    R.drawable.ic_settings3,
                    R.drawable.ic_sounds3,
                    R.drawable.ic_vibrate3,
                )
                4 -> intArrayOf(
                    R.drawable.ic_card_settings4,
                    R.drawable.ic_settings4,
                    R.drawable.ic_sounds4,
                    R.drawable.ic_vibrate4,
                )
                5 -> intArrayOf(
                    R.drawable.ic_card_settings5,
                    R.drawable.ic_settings5,
                    R.drawable.ic_sounds5,
                    R.drawable.ic_vibrate5,
                )
                6 -> intArrayOf(
                    R.drawable.ic_card_settings6,
                    R.drawable.ic_settings6,
                    R.drawable.ic_sounds6,
                    R.drawable.ic_vibrate6,
                )
                7 -> intArrayOf(
                    R.drawable.ic_card_settings7,
                    R.drawable.ic_settings7,
                    R.drawable.ic_sounds7,
                    R.drawable.ic_vibrate7,
                )
                8 -> intArrayOf(
                    R.drawable.ic_card_settings8,
                    R.drawable.ic_settings8,
                    R.drawable.ic_sounds8,
                    R.drawable.ic_vibrate8,
                )
                9 -> intArrayOf(
                    R.drawable.ic_card_settings9,
                    R.drawable.ic_settings9,
                    R.drawable.ic_sounds9,
                    R.drawable.ic_vibrate9,
                )
                10 -> intArrayOf(
                    R.drawable.ic_card_settings10,
                    R.drawable.ic_settings10,
                    R.drawable.ic_sounds10,
                    R.drawable.ic_vibrate10,
                )
                11 -> intArrayOf(
                    R.drawable.ic_card_settings11,
                    R.drawable.ic_settings11,
                    R.drawable.ic_sounds11,
                    R.drawable.ic_vibrate11,
                )
                else -> null
            }

            if (icons != null) {
                binding.buttonDecimal.setImageResource(icons[0])
                binding.buttonClear.setImageResource(icons[1])
                binding.lengthClearAll.setImageResource(icons[2])
                binding.switchBtn5.setImageResource(icons[3])
            }
        }
    }

    /**
     * Vibrates only when switchMode equals 188 and the device runs API 26 or later; older devices
     * get no vibration. Any running vibration is cancelled first, so quick presses do not queue
     * up.
     */
    fun vibrateOnPress() {
        if (switchMode == 188) {
            val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= 26) {
                val effect: VibrationEffect = NotificationUtils.createShortVibration()
                v.cancel()
                v.vibrate(effect)
            }
        }
    }

    /**
     * Rebuilds the sheet expression for one key. An operator replaces a trailing operator instead
     * of stacking on it, so "12+" then "*" gives "12*". Any other key text is appended to the
     * sheet's current display text, with × turned back into *. The result is then regrouped,
     * stripped of one leading zero, recolored and evaluated.
     */
    fun appendOperator(binding: IconGridBinding, op: String) {
        try {
            vibrateOnPress()
            // An operator other than a leading minus is ignored on empty input
            if (currentInput.length != 0 || op == "-" || !isOperator(op)) {
                if (isOperator(op)) {
                    if (currentInput.length == 0 && op == "-") {
                        currentInput = op
                    } else if (inputLength != 1 || currentInput[0] != '-') {
                        if (isOperator(currentInput.last().toString())) {
                            currentInput = currentInput.dropLast(1) + op
                        } else {
                            currentInput += op
                        }
                    }
                } else {
                    // The display, not currentInput, is the base here, so whatever calculateBottom
                    // or an earlier key put there is kept.
                    currentInput = binding.textView1.text.toString().replace("×", "*") + op
                }
                // Grouping marks are reapplied to the whole expression on each key, because a new
                // digit moves where the marks belong.
                var formattedInput = if (numberSeparator == "1,234") {
                    regroupCommas(currentInput)
                } else if (numberSeparator == "1'234") {
                    regroupApostrophes(currentInput)
                } else {
                    currentInput
                }
                inputLength = formattedInput.length
                // Drops one leading zero when a digit follows it: "05" becomes "5", while "0" and
                // "0.5" stay. Since this runs on every key, a leading zero is stripped as soon as
                // the next digit arrives.
                if (formattedInput.startsWith("0") && !(formattedInput.length > 1 && formattedInput[1] == '.')) {
                    if (formattedInput.length > 1 && formattedInput[1].isDigit()) {
                        formattedInput = formattedInput.substring(1)
                    }
                }
                // The display shows × where the expression holds *; showResult turns it back into
                // * before evaluating.
                highlightOperators(formattedInput.replace("*", "×"))
                binding.textView1.setText(spannableString)
                // The result is recalculated on every key, so textView2 follows the expression as
                // it is typed.
                showResult(binding)
            }
        } catch (e: Exception) {
            // Failures here are only printed, so a key that throws leaves the sheet as it was
            // before that point.
            e.printStackTrace()
        }
    }

    /**
     * Turns the sheet's display text into input ExpressionParser accepts and shows the outcome in
     * textView2. Grouping marks are removed, and one trailing operator is dropped so "12+"
     * evaluates as "12". Percent signs, leading zeros and implied multiplication are then
     * rewritten.
     */
    fun showResult(binding: IconGridBinding) {
        val expr = binding.textView1.text.toString()
        val textView2: TextView = binding.textView2
        // An empty display shows the invalid-format text instead of being evaluated.
        if (expr.length == 0) {
            textView2.text = getString(R.string.invalid_format)
            return
        }
        var expr2 =
            expr.replace("×", "*").replace(",", "").replace("'", "")
        expr2 = if (isOperator(expr2.last().toString())) expr2.dropLast(1) else expr2
        // A percentage after + or - is taken of the number before it: "200+10%" becomes
        // "200+(200*10/100)", which is 220. Any other "n%" becomes "(n / 100)", so "50*10%"
        // becomes "50*(10 / 100)".
        expr2 = expr2.replace("(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%".toRegex(), "$1$2($1*$3/100)")
            .replace("(\\d+)%".toRegex(), "($1 / 100)")
        // Removes zeros that open a number when a digit follows: "007+08" becomes "7+8". Zeros
        // after a digit or a dot, as in "100" or "3.05", are kept.
        expr2 =
            expr2.replace("(^|[^\\d.])0+(\\d)".toRegex(), "$1$2")
        // Writes out implied multiplication: "2(3)" becomes "2*(3)", ")(" becomes ")*(" and ")4"
        // becomes ")*4".
        expr2 = expr2.replace("(\\d)\\(".toRegex(), "$1*(")
            .replace("\\)(\\()".toRegex(), ")*(").replace("\\)(\\d)".toRegex(), ")*$1")
        try {
            try {
                // When evaluation throws, no result is shown, not an older value.
                result = evaluateExpression(expr2)
            } catch (e: Exception) {
                e.printStackTrace()
                result = null
            }
            val newText = result?.toString() ?: ""

            // Fractions are cut, not rounded, to the saved count or 5 digits, and only then are
            // grouping marks added: "1234.567891" with commas shows "1,234.56789".
            when (numberSeparator) {
                "1,234" -> {
                    if (newText.contains(".")) {
                        val truncatedResult = truncateDecimals(
                            if (decimalPlaces.isEmpty()) 5 else decimalPlaces.toInt(),
                            newText
                        )
                        textView2.text = regroupCommas(truncatedResult)
                    } else {
                        textView2.text = regroupCommas(newText)
                    }
                }

                "1'234" -> {
                    if (newText.contains(".")) {
                        val truncatedResult = truncateDecimals(
                            if (decimalPlaces.isEmpty()) 5 else decimalPlaces.toInt(),
                            newText
                        )
                        textView2.text = regroupApostrophes(truncatedResult)
                    } else {
                        textView2.text = regroupApostrophes(newText)
                    }
                }

                else -> {
                    if (newText.contains(".")) {
                        val truncatedResult = truncateDecimals(
                            if (decimalPlaces.isEmpty()) 5 else decimalPlaces.toInt(),
                            newText
                        )
                        textView2.text = truncatedResult
                    } else {
                        textView2.text = newText
                    }
                }
            }
        } catch (e: Exception) {
            // Reached from errors after evaluation, such as toInt on a non-numeric saved decimal
            // count.
            textView2.text = getString(R.string.invalid_format)
            e.printStackTrace()
        }
    }

    companion object {

        const val DEFAULT_UNIT_INDEX = 0

        /**
         * Marks the option matching unitCount with the selected border and a stroke in the theme
         * color, or ColorBlue; the other two get the plain border and a transparent stroke. A
         * unitCount outside 1 to 3 leaves all three unmarked.
         */
        @JvmStatic fun updateUnitButtons(activity: LengthCrtActivity, binding: UnitCountBinding) {
            val colorRes = if (activity.selectedColor != -1) activity.selectedColor else R.color.ColorBlue
            val color = ContextCompat.getColor(activity, colorRes)

            // First unit
            val firstLayout = binding.unitOneLayout as LinearLayout
            // The background is set before setSelectedStroke runs, because that method reads and
            // restyles the view's current background.
            firstLayout.setBackgroundResource(if (activity.unitCount == 1) R.drawable.spinner_border_selected else R.drawable.spinner_border)
            setSelectedStroke(activity, firstLayout, activity.unitCount == 1, color)

            // Second unit
            val secondLayout = binding.unitTwoLayout as LinearLayout
            secondLayout.setBackgroundResource(if (activity.unitCount == 2) R.drawable.spinner_border_selected else R.drawable.spinner_border)
            setSelectedStroke(activity, secondLayout, activity.unitCount == 2, color)

            // Third unit
            val thirdLayout = binding.unitThreeLayout as LinearLayout
            thirdLayout.setBackgroundResource(if (activity.unitCount == 3) R.drawable.spinner_border_selected else R.drawable.spinner_border)
            setSelectedStroke(activity, thirdLayout, activity.unitCount == 3, color)
        }

        /**
         * Does nothing unless the background is a GradientDrawable. mutate gives this view its own
         * drawable state, so the stroke does not spread to other views that use the same resource.
         */
        fun setSelectedStroke(activity: LengthCrtActivity, layout: LinearLayout, selected: Boolean, color: Int) {
            val bg = layout.background
            if (bg is GradientDrawable) {
                val drawable = bg.mutate() as GradientDrawable
                val strokeWidth = activity.resources.getDimensionPixelSize(R.dimen.selection_border_width)
                val strokeColor = if (selected) color else Color.TRANSPARENT
                drawable.setStroke(strokeWidth, strokeColor)
                layout.background = drawable
            }
        }

        /**
         * Converts meters to the named unit, and an unknown code such as "m" returns the value
         * unchanged. 1609.34 m gives 1.0 for "mi" and 1.60934 for "km".
         */
        fun convertFromMeters(unit: String, value: Double): Double {
            return when (unit) {
                "km" -> value / 1000
                "dm" -> value * 10
                "cm" -> value * 100
                "mm" -> value * 1000
                "mi" -> value / 1609.34
                "yd" -> value / 0.9144
                "ft" -> value / 0.3048
                "in" -> value / 0.0254
                else -> value
            }
        }

        /**
         * Refreshes the three result fields from the input field. An empty field clears them. Text
         * that is not a plain number once grouping marks are removed, such as "2+3", parses to
         * null and changes nothing, so the old results stay. Otherwise the value goes to meters
         * through sourceUnit, then out to each row's unit.
         */
        @JvmStatic fun updateResults(activity: LengthCrtActivity) {
            if (activity.binding.inputEditText.text.toString().length == 0) {
                activity.binding.resultInput1.setText("")
                activity.binding.resultInput2.setText("")
                activity.binding.resultInput3.setText("")
            } else {
                var input = activity.binding.inputEditText.text.toString()

                when (activity.numberSeparator) {
                    "1,234" -> if (input.contains(",")) input = input.replace(",", "")
                    "1'234" -> if (input.contains("'")) input = input.replace("'", "")
                }

                val inputValue: Double? = input.toDoubleOrNull()

                inputValue?.let {
                    var valueInMeters = it

                    // Source to meters: 12 with "in" gives 12 × 0.0254 = 0.3048 m, which
                    // convertFromMeters with "cm" turns into 30.48. An unknown source code leaves
                    // the number as meters.
                    when (activity.sourceUnit) {
                        "mm" -> valueInMeters /= 1000
                        "cm" -> valueInMeters /= 100
                        "dm" -> valueInMeters /= 10
                        "km" -> valueInMeters *= 1000    // kilometer → meter
                        "mi" -> valueInMeters *= 1609.34
                        "yd" -> valueInMeters *= 0.9144
                        "ft" -> valueInMeters *= 0.3048
                        "in" -> valueInMeters *= 0.0254
                    }

                    // All three rows are computed even when unitCount hides some of them.
                    val value1 = convertFromMeters(activity.firstUnit, valueInMeters)
                    val value2 = convertFromMeters(activity.secondUnit, valueInMeters)
                    val value3 = convertFromMeters(activity.thirdUnit, valueInMeters)

                    try {
                        // Results keep up to the saved decimal count of fraction digits, or 5 when
                        // none is saved, with a dot as the decimal mark. For example, 1 in is 2.54 cm.
                        val formatter = DecimalFormat("0", DecimalFormatSymbols(Locale.US)).apply {
                            // The "0" pattern adds no grouping, and DecimalFormat rounds half-even
                            // here, unlike the truncation in showResult: 0.123456 with 5 digits
                            // gives "0.12346".
                            maximumFractionDigits = if (activity.decimalPlaces.isEmpty()) 5 else activity.decimalPlaces.toInt()
                        }

                        val formatted1 = formatter.format(value1)
                        val formatted2 = formatter.format(value2)
                        val formatted3 = formatter.format(value3)

                        // Grouping marks are added only after formatting, so regroupCommas gets a
                        // plain "12345.5" and returns "12,345.5".
                        activity.binding.resultInput1.setText(
                            when (activity.numberSeparator) {
                                "1,234" -> regroupCommas(formatted1)
                                "1'234" -> regroupApostrophes(formatted1)
                                else -> formatted1
                            }
                        )
                        activity.binding.resultInput2.setText(
                            when (activity.numberSeparator) {
                                "1,234" -> regroupCommas(formatted2)
                                "1'234" -> regroupApostrophes(formatted2)
                                else -> formatted2
                            }
                        )
                        activity.binding.resultInput3.setText(
                            when (activity.numberSeparator) {
                                "1,234" -> regroupCommas(formatted3)
                                "1'234" -> regroupApostrophes(formatted3)
                                else -> formatted3
                            }
                        )
                    } catch (e: IllegalArgumentException) {
                        // NumberFormatException from toInt is an IllegalArgumentException, so a
                        // non-numeric saved count lands here and the fields show the raw Double
                        // strings.
                        e.printStackTrace()
                        activity.binding.resultInput1.setText(value1.toString())
                        activity.binding.resultInput2.setText(value2.toString())
                        activity.binding.resultInput3.setText(value3.toString())
                    }
                }
            }
        }


        /**
         * Walks back from the last digit and puts a comma before every third digit, except at the
         * very front: "1234567" gives "1,234,567" and "123" stays "123". It expects digits only,
         * as regroupCommas passes them.
         */
        fun groupWithCommas(str: String): String {
            val sb = StringBuilder()
            var i = str.length - 1
            var count = 0
            while (i >= 0) {
                sb.insert(0, str[i])
                count++
                if (count % 3 == 0 && i != 0) {
                    sb.insert(0, ",")
                }
                i--
            }
            return sb.toString()
        }

        /**
         * Old commas are removed first, so calling this again on its own output gives the same
         * string. Each run of integer digits is grouped separately: "12345+678" gives "12,345+678".
         */
        @JvmStatic fun regroupCommas(input: String): String {
            val noCommas: String = input.replace(",", "")
            val result = StringBuilder()
            val group = StringBuilder()
            // Set after a dot and cleared by any other non-digit, so fraction digits are copied as
            // they are: "1234.5678" gives "1,234.5678".
            var inFraction = false
            for (c in noCommas.toCharArray()) {
                if (Character.isDigit(c)) {
                    if (inFraction) result.append(c) else group.append(c)
                } else {
                    if (group.isNotEmpty()) {
                        result.append(groupWithCommas(group.toString()))
                        group.setLength(0)
                    }
                    result.append(c)
                    inFraction = c == '.'
                }
            }
            if (group.isNotEmpty()) {
                result.append(groupWithCommas(group.toString()))
            }
            return result.toString()
        }

        /**
         * Counts the digits to the right of each position and adds an apostrophe when that count
         * is a nonzero multiple of 3: "1234567" gives "1'234'567", the same grouping as
         * groupWithCommas with a different mark.
         */
        fun groupWithApostrophes(str: String): String {
            val sb = StringBuilder()
            val len = str.length
            for (i in 0 until len) {
                sb.append(str[i])
                val remaining = len - i - 1
                if (remaining > 0 && remaining % 3 == 0) {
                    sb.append("'")
                }
            }
            return sb.toString()
        }

        /**
         * Walks the input the same way as regroupCommas, using apostrophes. Old apostrophes are
         * removed first, each run of integer digits is grouped, and digits after a dot are copied
         * as they are.
         */
        @JvmStatic fun regroupApostrophes(input: String): String {
            val noApostr: String = input.replace("'", "")
            val result = StringBuilder()
            val group = StringBuilder()
            var inFraction = false
            for (c in noApostr.toCharArray()) {
                if (Character.isDigit(c)) {
                    if (inFraction) result.append(c) else group.append(c)
                } else {
                    if (group.isNotEmpty()) {
                        result.append(groupWithApostrophes(group.toString()))
                        group.setLength(0)
                    }
                    result.append(c)
                    inFraction = c == '.'
                }
            }
            if (group.isNotEmpty()) {
                result.append(groupWithApostrophes(group.toString()))
            }
            return result.toString()
        }

        /**
         * Only the four ASCII operators count; × and % do not, which is why showResult turns ×
         * into * before checking the last character.
         */
        fun isOperator(s: String): Boolean {
            return "+" == s || "-" == s || "*" == s || "/" == s
        }

        /**
         * Shows a short toast and posts a cancel after 1000 ms. The no-argument Handler binds to
         * the calling thread's Looper, so this must be called from a thread that has one, such as
         * the main thread.
         */
        @JvmStatic fun showToast(activity: LengthCrtActivity, context: Context, messageResId: Int) {
            val toast = Toast.makeText(context, messageResId, Toast.LENGTH_SHORT)
            toast.show()
            val handler = Handler()
            handler.postDelayed(ToastCancelRunnable(toast, 4), 1000L)
        }

        // The names under which the Java listeners and watchers call these.
        @JvmStatic fun showMessage(activity: LengthCrtActivity, context: Context, messageResId: Int) = showToast(activity, context, messageResId)
        @JvmStatic fun updateUnitCountOptions(activity: LengthCrtActivity, binding: UnitCountBinding) = updateUnitButtons(activity, binding)
        @JvmStatic fun formatWithComma(input: String) = regroupCommas(input)
        @JvmStatic fun formatWithApostrophe(input: String) = regroupApostrophes(input)
    }

    // The names under which the Java listeners call these.
    fun handleKeyInput(binding: IconGridBinding, op: String) = appendOperator(binding, op)
    fun updateResult(binding: IconGridBinding) = showResult(binding)
    /**
     * Both names run showResult, so updating and evaluating behave the same.
     */
    fun evaluate(binding: IconGridBinding) = showResult(binding)
    /**
     * Only vibrates; nothing is evaluated here.
     */
    fun beforeEvaluate() = vibrateOnPress()
    /**
     * Only rebuilds the spannableString field; the caller has to put it on screen.
     */
    fun updateDisplay(expression: String) = highlightOperators(expression)
}
