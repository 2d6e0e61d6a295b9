/*
 * Runs a screen that converts one typed number into up to three other units and opens a
 * bottom-sheet calculator seeded from the same input field. Keypad handlers append to
 * currentInput, regroup it with commas or apostrophes as the saved separator style asks, and write
 * it to inputText. updateConversions, reached through updateConversionResults, multiplies that
 * value by the source factor in unitFactors and divides by each target factor. In the sheet,
 * handleInput edits the expression, colorOperators tints its operators, and computeResult rewrites
 * percent and implicit products before evaluateExpression parses it. Saved preferences supply the
 * separator style, decimal count, vibration switch, accent colour, icon set and row count, and
 * Java listener classes reach the activity through the thin wrappers and companion functions at
 * the end.
 */
package com.simple.easycalc.decimal.calculator.activity

import app.core.DownloadRunnable

import adapter.ClickDispatcher

import androidx.core.content.ContextCompat

import ui.ExpressionWatcher

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.ads.AdHelper

import app.binding.DataCrtBinding
import app.binding.IconGridBinding

import dialogbinding.UnitCountBinding

import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.DataCrtNavigator
import app.ui.listeners.DataKeyListener
import app.ui.listeners.DataSpinnerListener
import app.ui.listeners.KeypadSheetCloseListener
import app.ui.listeners.DigitGroupingFilter
import app.ui.listeners.ExpressionParser
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.DataKeypadListener
import app.ui.listeners.ToastCancelRunnable
import app.ui.listeners.ToolbarClickListener
import app.ui.listeners.NotificationUtils

import io.AppPrefs

import ui.spinner.ColorSpinnerAdapter

import com.simple.easycalc.decimal.calculator.R

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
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
import android.widget.LinearLayout
import android.widget.Toast

import com.google.firebase.analytics.FirebaseAnalytics

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Holds editing state shared by the main keypad and the bottom-sheet calculator; currentInput in
 * particular is written by both, and calculateBottom resets it from inputText each time the sheet
 * opens.
 */
class DataCrtActivity : BaseActivity() {


    /**
     * Rebuilt by colorOperators on every call and read by handleInput right after; it is lateinit,
     * so reading it before the first colorOperators call throws.
     */
    lateinit var spannableString: SpannableString

    /**
     * Length of the last formatted expression from handleInput; a value of 1 together with a
     * leading '-' marks an expression that is only a minus sign, and that state blocks any further
     * operator.
     */
    var lastInputLength: Int = 0

    /**
     * Points first at the SharedSetting file and is then re-pointed at SharedSwitch in onCreate,
     * so any later read through it sees SharedSwitch.
     */
    lateinit var sharedSwitch: SharedPreferences
    /**
     * Saved fraction digit count as text, where an empty value means 5. computeResult and
     * updateConversions parse it with toInt, so non-numeric text sends computeResult to its
     * placeholder and updateConversions to its raw Double fallback.
     */
    var decimalPlaces: String? = null

    /**
     * Colour resource id from the SharedPref file, or -1 when none is saved; -1 selects
     * R.color.cal_color for operator tints and strokes and leaves the icons at their layout
     * defaults.
     */
    @JvmField var selectedColor = 0

    /**
     * Saved POSITION value; 0 to 11 picks a drawable family for the keypad icons, and any other
     * value leaves the current images in place.
     */
    @JvmField var iconSet = 0

    /**
     * Vibration happens only when this equals 188; any other stored value, including the default
     * 0, keeps key presses silent.
     */
    var vibrationSwitch: Int = 0

    /**
     * Text of the last successful evaluation; a failed evaluation leaves it unchanged and shows
     * the placeholder instead.
     */
    var lastResult: String? = null


    lateinit var binding: DataCrtBinding

    /**
     * Factor for each spinner position relative to a common base: a value is multiplied by its
     * source factor and divided by the target factor. The unit_arrays entries must keep this order
     * and count, because spinner positions index straight into this array. For example, going from
     * position 0 to position 3 multiplies by 1e9 and divides by 1e3, so 2 becomes 2e6.
     */
    val unitFactors =
        doubleArrayOf(
            1e9, 1e6, 1.0, 1e3, 1e12,
            0.125, 125.0, 125000.0, 1.25E8, 1.25E11
        )
    /**
     * Expression text shared by appendInput, eraserOnClick, clearOnClick and the sheet's
     * handleInput; it may hold separators, which the formatters strip and regroup on each pass.
     */
    @JvmField var currentInput = ""
    /**
     * Number of visible result rows, loaded from UnitDataConverterPrefs with a default of 1;
     * updateUnitCountSelection highlights the option that matches it.
     */
    @JvmField var unitCount = 1
    /**
     * Scratch copy of inputText with separators removed, rebuilt on each updateConversions call.
     */
    var conversionInput = ""


    /**
     * Does not call super, so leaving the screen rests on the DataCrtNavigator passed to
     * AdHelper.showInterstitial.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this, DataCrtNavigator(this, 1))
    }

    /**
     * Saved grouping style: "1,234" groups with commas, "1'234" groups with apostrophes, and any
     * other value, including the empty default, leaves digits ungrouped.
     */
    @JvmField var numberSeparator: String = ""
    /**
     * Wires the whole screen. Preferences are read before any handler is bound, and
     * applyColorTheme runs last because it needs binding and sets selectedColor and iconSet for
     * later handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataCrtBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        val bannerContainer: FrameLayout = binding.bannerContainer
        AdHelper.loadBannerAd(this, bannerContainer)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("DataCrtActivity", "DataCrt Activity")
        mFirebaseAnalytics.a(bundle, "Event_DataCrtActivity")

        AppPrefs.setup(this)
        sharedSwitch = getSharedPreferences("SharedSetting", MODE_PRIVATE)
        numberSeparator = sharedSwitch.getString("cal_numSep", "")!!

        // Both values must be read before the next line re-points sharedSwitch at the SharedSwitch
        // file.
        decimalPlaces = sharedSwitch.getString("dec_num", "")
        sharedSwitch = getSharedPreferences("SharedSwitch", MODE_PRIVATE)
        vibrationSwitch = sharedSwitch.getInt("switchbtn", 0)


        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // Key width is a quarter of the screen width less 70 px and a 6 dp margin. On a 1080 px
        // screen at density 3, the margin is 18 px, so each key is (1080 - 70 - 18) / 4 = 248 px,
        // with 6 px on every side from the 2 dp margin below.
        val marginInPixels = (6 * displayMetrics.density).toInt()
        val buttonWidth = ((screenWidth - 70) - marginInPixels) / 4

        val marginPx = (2 * displayMetrics.density).toInt()

        val gridContainer =
            arrayOf(binding.keypadButton13, binding.keypadButton9, binding.keypadButton10, binding.keypadButton11,
                binding.multiplyButton, binding.keypadButton6, binding.keypadButton7, binding.keypadButton8,
                binding.keypadButton13, binding.keypadButton3, binding.keypadButton4, binding.keypadButton5,
                binding.equalsButton, binding.keypadButton2, binding.keypadButton1, binding.keypadButton12,
                binding.backspaceButton
                ) //binding container
        // Width is written into the existing params and then reassigned, so the view picks up the
        // new size on its next layout; margins are set only when the params type supports them.
        for (buttonLayout in gridContainer) {
            val params = buttonLayout.layoutParams
            params.width = buttonWidth
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(marginPx, marginPx, marginPx, marginPx)
            }
            buttonLayout.layoutParams = params
        }


        // Slides and fades the keypad in each time the screen is created.
        animateLinearLayout(binding.keypadLayout)





        unitCount = this.getSharedPreferences("UnitDataConverterPrefs", MODE_PRIVATE)
            .getInt("selected_unit_data_count", 1)
        // Shows rows 1 through unitCount before any conversion is written.
        updateRowVisibility(unitCount)




        val digitGroupingFilter = DigitGroupingFilter(this, 2)
        // Replaces any filters from the layout with only the grouping filter.
        binding.inputText.filters = arrayOf<InputFilter>(digitGroupingFilter)



        // Added after the filter, so the watcher sees text that the filter has already let
        // through.
        val expressionWatcher = ExpressionWatcher(this, 3)

        binding.inputText.addTextChangedListener(expressionWatcher)
        // Stops the system keyboard from opening on focus, which leaves the on-screen keypad as
        // the input path.
        binding.inputText.setShowSoftInputOnFocus(false)



        val setupKeypadListeners = DownloadRunnable(this, 5)
        // Posting defers the runnable to a later turn of the UI thread, after onCreate has
        // returned.
        binding.scrollView.post(setupKeypadListeners)


        // The eight ToolbarClickListener instances differ only by their index, 0 through 7, and
        // index 1 is bound to inputText rather than to a toolbar view.
        val settingsClickListener = ToolbarClickListener(this, 0)
        binding.settingsButton.setOnClickListener(settingsClickListener)


        val pickerDialogClickListener = ToolbarClickListener(this, 1)
        binding.inputText.setOnClickListener(pickerDialogClickListener)


        val menuClickListener = ToolbarClickListener(this, 2)
        binding.menuButton.setOnClickListener(menuClickListener)


        val menuClickListener2 = ToolbarClickListener(this, 3)
        binding.actionLayout2.setOnClickListener(menuClickListener2)


        val menuClickListener3 = ToolbarClickListener(this, 4)
        binding.actionLayout3.setOnClickListener(menuClickListener3)


        val menuClickListener4 = ToolbarClickListener(this, 5)
        binding.actionLayout1.setOnClickListener(menuClickListener4)


        val menuClickListener5 = ToolbarClickListener(this, 6)
        binding.actionLayout5.setOnClickListener(menuClickListener5)


        val menuClickListener6 = ToolbarClickListener(this, 7)
        binding.actionLayout4.setOnClickListener(menuClickListener6)


        // Each of the four spinners gets its own ColorSpinnerAdapter over unit_arrays, and each
        // DataSpinnerListener index, 0 to 3, follows the spinner order; updateConversions reads
        // their selected positions as indexes into unitFactors.
        val unitStrings = this.resources.getStringArray(R.array.unit_arrays)
        val adapter3 = ColorSpinnerAdapter(this, unitStrings)
        binding.sourceUnitSpinner.adapter = adapter3

        val dataSpinnerListener = DataSpinnerListener(adapter3, unitStrings, this, 0)
        binding.sourceUnitSpinner.onItemSelectedListener = dataSpinnerListener


        val adapter4 = ColorSpinnerAdapter(this, unitStrings)
        binding.targetUnitSpinner1.adapter = adapter4

        val dataSpinnerListener2 = DataSpinnerListener(adapter4, unitStrings, this, 1)
        binding.targetUnitSpinner1.onItemSelectedListener = dataSpinnerListener2


        val unitStrings3 = this.resources.getStringArray(R.array.unit_arrays)
        val adapter2 = ColorSpinnerAdapter(this, unitStrings3)
        binding.targetUnitSpinner2.adapter = adapter2

        val dataSpinnerListener3 = DataSpinnerListener(adapter2, unitStrings3, this, 2)
        binding.targetUnitSpinner2.onItemSelectedListener = dataSpinnerListener3


        val unitStrings4 = this.resources.getStringArray(R.array.unit_arrays)
        val adapter1 = ColorSpinnerAdapter(this, unitStrings4)
        binding.targetUnitSpinner3.adapter = adapter1

        val dataSpinnerListener4 = DataSpinnerListener(adapter1, unitStrings4, this, 3)
        binding.targetUnitSpinner3.onItemSelectedListener = dataSpinnerListener4

        // Applied after all views exist, since it tints binding views and sets selectedColor and
        // iconSet for later handlers.
        applyColorTheme()
    }

    /**
     * Re-reads the saved colour and icon set, so changes made on another screen show when this one
     * returns.
     */
    override fun onResume() {
        super.onResume()
        applyColorTheme()
    }


    /**
     * Makes the view visible and at once starts the slide_anim view animation and a 300 ms
     * animator set that moves translationY from the measured height to 0 while alpha goes from 0
     * to 1.
     */
    fun animateLinearLayout(
        view: View
    ) {

        view.visibility = View.VISIBLE
         // Measure the view to get its height
        view.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Measured height becomes the starting offset, so the view begins one full height below
        // its resting place.
        val targetHeight =
            view.measuredHeight // Slide-up animation (translationY)
        val slideUpAnimator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            targetHeight.toFloat(),
            0f
        )
        slideUpAnimator.duration = 300 // Set animation duration
        slideUpAnimator.interpolator = AccelerateDecelerateInterpolator() // Fade-in animation (alpha)
        val fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        fadeInAnimator.duration = 300 // Set animation duration

        val bottomSheetAnimation = AnimationUtils.loadAnimation(
            this,
            R.anim.slide_anim
        )
        // The XML animation and the animator set run at the same time on one view, so both shape
        // what is seen.
        view.startAnimation(bottomSheetAnimation) // Use AnimatorSet to play animations together

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(slideUpAnimator, fadeInAnimator) // Start the animation
        animatorSet.start()
    }


    /**
     * Applies one bottom-sheet key to the expression and re-evaluates it. Operators replace a
     * trailing operator instead of stacking, so "12+" followed by "*" gives "12*". An empty
     * expression accepts only "-" among operators, and once the expression is a lone "-", further
     * operators leave it unchanged. Any exception is printed and the remaining steps are skipped.
     */
    fun handleInput(dialogBinding: IconGridBinding, value: String) {
        try {
            vibrateOnKeyPress()
            // An empty input may only start with a minus sign among the operators
            if (!currentInput.isEmpty() || value == "-" || !isOperator(value)) {
                if (isOperator(value)) {
                    if (currentInput.isEmpty() && value == "-") {
                        currentInput = value
                    } else if (lastInputLength != 1 || currentInput[0] != '-') {
                        currentInput =
                            if (isOperator(currentInput[currentInput.length - 1].toString())) {
                                currentInput.substring(0, currentInput.length - 1) + value
                            } else {
                                currentInput + value
                            }
                    }
                } else {
                    // Non-operator keys, such as digits or %, are appended to the text shown in
                    // the sheet, with × turned back into *, rather than to currentInput.
                    currentInput =
                        dialogBinding.textView1.text.toString().replace("×", "*") + value
                }
                var format1 = currentInput
                if (numberSeparator == "1,234") {
                    format1 = applyCommaFormat(currentInput)
                } else if (numberSeparator == "1'234") {
                    format1 = applyApostropheFormat(currentInput)
                }

                // Stored before leading-zero removal, so it can be one longer than the text shown;
                // the next operator press reads it.
                lastInputLength = format1.length

                // Drops one leading zero when a digit follows, so "05" becomes "5", while "0",
                // "0." and "0+" stay as they are. Only one zero goes per call, so "007" becomes
                // "07".
                if (format1.startsWith("0") &&
                    (format1.length <= 1 || format1[1] != '.')
                ) {
                    if (format1.length > 1 && format1[1].isDigit()) {
                        format1 = format1.substring(1)
                    }
                }

                // Shows operators as × while currentInput keeps *.
                val formatted = format1.replace("*", "×")
                colorOperators(formatted)
                // spannableString was just rebuilt by colorOperators, so the sheet shows the
                // tinted text, and computeResult then reads that same text back.
                dialogBinding.textView1.setText(spannableString)
                computeResult(dialogBinding)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Tints every %, *, +, -, / and × character with the saved colour, or with R.color.cal_color
     * when none is saved, using one single-character span each. Digits, separators and parentheses
     * keep the default colour.
     */
    fun colorOperators(input: String) {
        spannableString = SpannableString(input)
        for (i in input.indices) {
            if ("%*+-/×".indexOf(input[i]) >= 0) {
                if (selectedColor != -1) {

                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(selectedColor)),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.cal_color)),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Evaluates the sheet's expression into textView2. Separators and × are turned into plain
     * syntax, one trailing operator is dropped, the regex chain rewrites percent and implicit
     * products, and the result is cut to the saved decimal count before grouping. Empty text or
     * any failure shows the R.string.calculat placeholder.
     */
    fun computeResult(dialogBinding: IconGridBinding) {
        val currentExpression = dialogBinding.textView1.text.toString()
        if (currentExpression.isEmpty()) {
            dialogBinding.textView2.text = getString(R.string.calculat)
            return
        }
        var cleanedExpression =
            currentExpression.replace("×", "*").replace(",", "").replace("'", "")
        // Only one trailing operator is removed, so "12+" evaluates as "12"; the expression cannot
        // be empty here because of the check above.
        if (isOperator("" + cleanedExpression[cleanedExpression.length - 1])) {
            cleanedExpression = cleanedExpression.substring(0, cleanedExpression.length - 1)
        }
        // Rewrites run in this order. First, "a+b%" or "a-b%" becomes "a+(a*b/100)", so "200+10%"
        // becomes "200+(200*10/100)". Any other "n%" becomes "(n / 100)". Runs of leading zeros
        // after a non-digit collapse, so "007" becomes "7" while "0.5" stays. Finally, a digit or
        // ")" directly before "(", and a ")" before a digit, gain a "*", so "2(3)" becomes
        // "2*(3)".
        val adjustedExpression: String =
            cleanedExpression.replace(
                "(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%".toRegex(),
                "$1$2($1*$3/100)"
            )
                .replace("(\\d+)%".toRegex(), "($1 / 100)")
                .replace("(^|[^\\d.])0+(\\d)".toRegex(), "$1$2")
                .replace("(\\d)\\(".toRegex(), "$1*(")
                .replace("\\)(\\()".toRegex(), ")*(")
                .replace("\\)(\\d)".toRegex(), ")*$1")
        // When evaluation throws, the error text is shown, not an older result.
        try {
            lastResult = evaluateExpression(adjustedExpression)
        } catch (ex: Exception) {
            try {
                ex.printStackTrace()
                throw ex
            } catch (ex2: Exception) {
                dialogBinding.textView2.text = getString(R.string.calculat)
                ex2.printStackTrace()
                return
            }
        }
        try {
            // Grouping comes after truncation, so fraction digits are never grouped. With no saved
            // count and the comma style, "12345.678901" shows as "12,345.67890".
            val result3 = lastResult.toString()
            if (numberSeparator == "1,234") {
                if (result3.contains(".")) {
                    // decimalPlaces is parsed on each evaluation, and an unparsable value is
                    // caught below and shows the placeholder.
                    if (decimalPlaces!!.isEmpty()) {
                        dialogBinding.textView2.text =
                            applyCommaFormat(truncateDecimals(5, result3))
                    } else {
                        dialogBinding.textView2.text = applyCommaFormat(
                            truncateDecimals(
                                decimalPlaces!!.toInt(),
                                result3
                            )
                        )
                    }
                } else {
                    dialogBinding.textView2.text = applyCommaFormat(result3)
                }
                return
            }
            if (numberSeparator == "1'234") {
                if (result3.contains(".")) {
                    if (decimalPlaces!!.isEmpty()) {
                        dialogBinding.textView2.text =
                            applyApostropheFormat(truncateDecimals(5, result3))
                    } else {
                        dialogBinding.textView2.text = applyApostropheFormat(
                            truncateDecimals(
                                decimalPlaces!!.toInt(),
                                result3
                            )
                        )
                    }
                } else {
                    dialogBinding.textView2.text = applyApostropheFormat(result3)
                }
                return
            }
            // With the ungrouped style, whole results are shown as returned and fractional ones
            // are truncated without rounding.
            if (result3.contains(".")) {
                if (decimalPlaces!!.isEmpty()) {
                    dialogBinding.textView2.text = truncateDecimals(5, result3)
                } else {
                    dialogBinding.textView2.text = truncateDecimals(
                        decimalPlaces!!.toInt(),
                        result3
                    )
                }
            } else {
                dialogBinding.textView2.text = result3
            }
        } catch (ex3: Exception) {
            dialogBinding.textView2.text = getString(R.string.calculat)
            ex3.printStackTrace()
        }
    }

    /**
     * Vibrates only when the stored switch equals 188 and the device runs API 26 or later, so
     * older devices get no feedback. Cancelling first stops any vibration still running from a
     * previous key.
     */
    fun vibrateOnKeyPress() {
        if (vibrationSwitch == 188) {
            val vibrator = this.getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect: VibrationEffect =
                    NotificationUtils.createShortVibration()
                vibrator.cancel() // Cancel the previous vibration effect
                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    /**
     * Shows a short toast for the given context and posts a ToastCancelRunnable for it 1000 ms
     * later. The Handler binds to the calling thread's looper, so this must be called from a
     * thread that has one, such as the main thread.
     */
    fun showToast(context: Context, messageRes: Int) {
        val toast = Toast.makeText(context, messageRes, Toast.LENGTH_SHORT)
        toast.show()
        Handler().postDelayed(ToastCancelRunnable(toast, 2), 1000)
    }


    /**
     * Feeds the text to an ExpressionParser, calling nextChar once before parseExpression. If the
     * parser's position stops short of the end, the leftover character is reported in a
     * RuntimeException, which computeResult turns into the placeholder. On success, the parsed
     * value is returned as its toPlainString text.
     */
    fun evaluateExpression(expression: String): String {
        val parser = ExpressionParser(expression, 2)
        parser.nextChar()
        val result = parser.parseExpression()
        if (parser.position < expression.length) {
            throw RuntimeException(
                "Unexpected character: " + parser.currentChar.toChar()
            )
        }
        return result.toPlainString()
    }

    /**
     * Cuts the fraction after the first dot to at most decimals characters, without rounding. With
     * 2, "1.2345" gives "1.23", "1.2" stays, and "7" is returned unchanged. A negative count makes
     * substring throw.
     */
    fun truncateDecimals(decimals: Int, value: String): String {
        if (value.contains(".")) {
            val dotIndex = value.indexOf(".")
            val integerPart = value.substring(0, dotIndex)
            var fractionalPart = value.substring(dotIndex + 1)
            if (fractionalPart.length > decimals) {
                fractionalPart = fractionalPart.substring(0, decimals)
            }
            return integerPart + "." + fractionalPart
        }
        return value
    }

    /**
     * Recognises only the four ASCII operators. × and % are not operators here, so callers convert
     * × to * first, and a trailing % is kept.
     */
    fun isOperator(str: String): Boolean {
        return str == "+" || str == "-" || str == "*" || str == "/"
    }

    /**
     * Strips existing commas and regroups each integer digit run, leaving runs that follow a '.'
     * alone, so "1234567.8912+12345" becomes "1,234,567.8912+12,345". Every non-digit ends a run
     * and clears the fraction flag unless it is itself a dot, and running the method on its own
     * output gives the same text.
     */
    fun applyCommaFormat(input: String): String {
        var inputNumber = input
        inputNumber = inputNumber.replace(",", "")


        val result = StringBuilder()
        val lastChunk = StringBuilder()
        var inFraction = false
        for (i in 0 until inputNumber.length) {
            val currentChar = inputNumber[i]
            if (Character.isDigit(currentChar)) {
                lastChunk.append(currentChar)
            } else {
                if (lastChunk.length > 0) {
                    result.append(if (inFraction) lastChunk.toString() else addCommaSeparators(lastChunk.toString()))
                    lastChunk.setLength(0)
                }
                result.append(currentChar)
                inFraction = currentChar == '.'
            }
        }
        // Flushes the final run, because no trailing non-digit triggers the flush inside the loop.
        if (lastChunk.length > 0) {
            result.append(if (inFraction) lastChunk.toString() else addCommaSeparators(lastChunk.toString()))
        }
        return result.toString()
    }

    /**
     * Builds the text right to left, inserting a comma after every third digit except at the
     * leftmost, so "1234567" gives "1,234,567" and "123" stays "123".
     */
    fun addCommaSeparators(numericString: String): String {
        val numberWithCommas = StringBuilder()
        var digitCount = 0
        for (j in numericString.length - 1 downTo 0) {
            numberWithCommas.insert(0, numericString[j])
            digitCount++
            if (digitCount % 3 == 0 && j != 0) {
                numberWithCommas.insert(0, ",")
            }
        }
        return numberWithCommas.toString()
    }

    /**
     * Uses the same walk as applyCommaFormat but with apostrophes, so "9876543.21" becomes
     * "9'876'543.21".
     */
    fun applyApostropheFormat(input: String): String {
        var inputString = input
        inputString = inputString.replace("'", "")

        val result = StringBuilder()
        val currentNumber = StringBuilder()
        var inFraction = false
        for (i in 0 until inputString.length) {
            val currentChar = inputString[i]
            if (Character.isDigit(currentChar)) {
                currentNumber.append(currentChar)
            } else {
                if (currentNumber.length > 0) {
                    result.append(if (inFraction) currentNumber.toString() else addApostropheSeparators(currentNumber.toString()))
                    currentNumber.setLength(0)
                }
                result.append(currentChar)
                inFraction = currentChar == '.'
            }
        }
        if (currentNumber.length > 0) {
            result.append(if (inFraction) currentNumber.toString() else addApostropheSeparators(currentNumber.toString()))
        }
        return result.toString()
    }

    /**
     * Builds the text left to right, adding an apostrophe after a digit when the digits still to
     * come are a positive multiple of three. For "1234567", which is seven digits long, marks
     * follow the digits with 6 and 3 left, giving "1'234'567".
     */
    fun addApostropheSeparators(numericString: String): String {
        val numberWithApostrophes = StringBuilder()
        val len = numericString.length
        for (i in 0 until len) {
            numberWithApostrophes.append(numericString[i])
            if ((len - i - 1) > 0 && ((len - i) - 1) % 3 == 0) {
                numberWithApostrophes.append("'")
            }
        }
        return numberWithApostrophes.toString()
    }


    /**
     * Opens the calculator bottom sheet on a fresh IconGridBinding. It seeds the sheet from
     * inputText, themes it, sizes its keys and binds every key listener before showing it.
     */
    fun calculateBottom(view: View) {
        val dialogBinding = IconGridBinding.inflate(
            LayoutInflater.from(this)
        )
        val bottomSheetDialog = BottomSheetDialog(this)
        val rootView = dialogBinding.root
        bottomSheetDialog.setContentView(rootView)

        // Posting defers BottomSheetHeightTask to a later turn of the UI thread rather than
        // running it during setup.
        rootView.post(
            BottomSheetHeightTask(dialogBinding, 2)
        )


        val textWatcher = InputFormatWatcher(this, dialogBinding, 2)
        val tvExpressionD = dialogBinding.textView1
        tvExpressionD.addTextChangedListener(textWatcher)


        // Initialize current input
        currentInput = ""
        // An empty field, or the literal text "null", leaves the sheet empty with currentInput
        // cleared; otherwise the sheet starts from the main field's text, separators included.
        val currentExpression = binding.inputText.text.toString()
        if (currentExpression.isNotEmpty() && currentExpression != "null") {
            currentInput = currentExpression
            tvExpressionD.text = currentInput
        }


        // Only selected_color is kept, because the POSITION read's result is dropped; the icon set
        // comes from the iconSet field last set by applyColorTheme.
        val sharedPref = this.getSharedPreferences("SharedPref", MODE_PRIVATE)
        val color = sharedPref.getInt("selected_color", -1)
        sharedPref.getInt("POSITION", -1)
        selectedColor = color


        val imageView21 = dialogBinding.imageView21
        val imageView18 = dialogBinding.imageView18
        val imageView15 = dialogBinding.imageView15
        val imageView16 = dialogBinding.imageView16
        val imageView12 = dialogBinding.imageView12
        // With no saved colour, the result text and these five key images keep their layout
        // defaults. Otherwise, iconSet values 0 to 11 pick a matching drawable family, and other
        // values leave the images unchanged.
        if (selectedColor != -1) {
            val colorValue = resources.getColor(selectedColor)
            dialogBinding.textView2.setTextColor(colorValue)
            when (iconSet) {
                0 -> {
                    imageView12.setImageResource(R.drawable.pngwing_two)
                    imageView16.setImageResource(R.drawable.default_diveder)
                    imageView15.setImageResource(R.drawable.ic_del)
                    imageView18.setImageResource(R.drawable.default_exe)
                    imageView21.setImageResource(R.drawable.default_two)
                }
                1 -> {
                    imageView12.setImageResource(R.drawable.pngwing_1)
                    imageView16.setImageResource(R.drawable.mulpler_1)
                    imageView15.setImageResource(R.drawable.default_del_1)
                    imageView18.setImageResource(R.drawable.exe_1)
                    imageView21.setImageResource(R.drawable.two_1)
                }
                2 -> {
                    imageView12.setImageResource(R.drawable.pngwing_2)
                    imageView16.setImageResource(R.drawable.mulpler_2)
                    imageView15.setImageResource(R.drawable.default_del_2)
                    imageView18.setImageResource(R.drawable.exe_2)
                    imageView21.setImageResource(R.drawable.two_2)
                }
                3 -> {
                    imageView12.setImageResource(R.drawable.pngwing_3)
                    imageView16.setImageResource(R.drawable.mulpler_3)
                    imageView15.setImageResource(R.drawable.default_del_3)
                    imageView18.setImageResource(R.drawable.exe_3)
                    imageView21.setImageResource(R.drawable.two_3)
                }
                4 -> {
                    imageView12.setImageResource(R.drawable.pngwing_4)
                    imageView16.setImageResource(R.drawable.mulpler_4)
                    imageView15.setImageResource(R.drawable.default_del_4)
                    imageView18.setImageResource(R.drawable.exe_4)
                    imageView21.setImageResource(R.drawable.two_4)
                }
                5 -> {
                    imageView12.setImageResource(R.drawable.pngwing_5)
                    imageView16.setImageResource(R.drawable.mulpler_5)
                    imageView15.setImageResource(R.drawable.default_del_5)
                    imageView18.setImageResource(R.drawable.exe_5)
                    imageView21.setImageResource(R.drawable.two_5)
                }
                6 -> {
                    imageView12.setImageResource(R.drawable.pngwing_6)
                    imageView16.setImageResource(R.drawable.mulpler_6)
                    imageView15.setImageResource(R.drawable.default_del_6)
                    imageView18.setImageResource(R.drawable.exe_6)
                    imageView21.setImageResource(R.drawable.two_6)
                }
                7 -> {
                    imageView12.setImageResource(R.drawable.pngwing_7)
                    imageView16.setImageResource(R.drawable.mulpler_7)
                    imageView15.setImageResource(R.drawable.default_del_7)
                    imageView18.setImageResource(R.drawable.exe_7)
                    imageView21.setImageResource(R.drawable.two_7)
                }
                8 -> {
                    imageView12.setImageResource(R.drawable.pngwing_8)
                    imageView16.setImageResource(R.drawable.mulpler_8)
                    imageView15.setImageResource(R.drawable.default_del_8)
                    imageView18.setImageResource(R.drawable.exe_8)
                    imageView21.setImageResource(R.drawable.two_8)
                }
                9 -> {
                    imageView12.setImageResource(R.drawable.pngwing_one)
                    imageView16.setImageResource(R.drawable.png_diveder)
                    imageView15.setImageResource(R.drawable.png_dell)
                    imageView18.setImageResource(R.drawable.png_exe)
                    imageView21.setImageResource(R.drawable.png_two)
                }
                10 -> {
                    imageView12.setImageResource(R.drawable.pngwing_three)
                    imageView16.setImageResource(R.drawable.png_diveder_three)
                    imageView15.setImageResource(R.drawable.png_dell_three)
                    imageView18.setImageResource(R.drawable.png_exe_two)
                    imageView21.setImageResource(R.drawable.png_two_three)
                }
                11 -> {
                    imageView12.setImageResource(R.drawable.pngwing_four)
                    imageView16.setImageResource(R.drawable.png_diveder_four)
                    imageView15.setImageResource(R.drawable.png_dell_four)
                    imageView18.setImageResource(R.drawable.png_exe_four)
                    imageView21.setImageResource(R.drawable.png_two_four)
                }
            }
        }



        // Sheet keys share a quarter of the screen width less 70 px and a 3 dp margin, and have
        // zero margins. On a 1080 px screen at density 3, that is (1080 - 70 - 9) / 4 = 250 px
        // after integer division.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels

        val buttonMarginPx = (3 * metrics.density).toInt()
        val leftPadding = 70
        val equalColorComponent = 4
        val positionSpace = (screenWidth - leftPadding - buttonMarginPx) / equalColorComponent


        val button4 = dialogBinding.imageView14
        val button17 = dialogBinding.imageView19
        val button14 = dialogBinding.imageView11
        val button1 = dialogBinding.imageView17
        val button18 = dialogBinding.imageView13
        val button5 = dialogBinding.imageView8
        val button8 = dialogBinding.imageView9
        val button16 = dialogBinding.imageView10
        val button3 = dialogBinding.imageView5
        val button9 = dialogBinding.imageView6
        val button21 = dialogBinding.imageView7
        val button15 = dialogBinding.imageView12
        val button19 = dialogBinding.imageView15
        val button6 = dialogBinding.imageView16
        val button23 = dialogBinding.imageView18
        val button2 = dialogBinding.imageView21
        val button10 = dialogBinding.imageView2
        val button11 = dialogBinding.imageView3
        val button12 = dialogBinding.imageView4
        val button7 = dialogBinding.imageView1
        // All twenty key views, imageView1 to imageView21 apart from the close control
        // imageView20, get the same width.
        val buttonLayout = arrayOf(
            button15,
            button17,
            button14,
            button1,
            button18,
            button5,
            button8,
            button16,
            button6,
            button3,
            button9,
            button21,
            button19,
            button10,
            button11,
            button12,
            button23,
            button7,
            button4,
            button2
        ) //binding container

        for (button in buttonLayout) {
            val params = button.layoutParams
            params.width = positionSpace
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(0, 0, 0, 0)
            }
            button.layoutParams = params
        }

        // Only imageView20 closes the sheet. The other listeners below receive the sheet binding,
        // and the imageView21 listener also receives the dialog.
        val quitWindowListener = KeypadSheetCloseListener(bottomSheetDialog, 1)
        dialogBinding.imageView20.setOnClickListener(quitWindowListener)


        // Key listeners come from three classes: DataKeypadListener with indexes 0 to 10,
        // DataKeyListener with 0 to 7, and ClickDispatcher with 4. The index is the only argument
        // that differs between instances of the same class, so it is what tells them apart.
        val oPeratorClickListener = DataKeypadListener(this, dialogBinding, 8)
        button17.setOnClickListener(oPeratorClickListener)


        val handleClickListener = ClickDispatcher(this, dialogBinding, bottomSheetDialog, 4)
        button2.setOnClickListener(handleClickListener)


        val handleClickListener2 = DataKeypadListener(this, dialogBinding, 9)
        button15.setOnClickListener(handleClickListener2)


        val handleClickListener3 = DataKeypadListener(this, dialogBinding, 10)
        button14.setOnClickListener(handleClickListener3)



        val mainClickListener = DataKeypadListener(this, dialogBinding, 0)

        button10.setOnClickListener(mainClickListener)


        val mainClickListener2 = DataKeypadListener(this, dialogBinding, 1)

        button11.setOnClickListener(mainClickListener2)


        val mainClickListener3 = DataKeypadListener(this, dialogBinding, 2)

        button12.setOnClickListener(mainClickListener3)


        val mainClickListener4 = DataKeypadListener(this, dialogBinding, 3)

        button3.setOnClickListener(mainClickListener4)


        val mainClickListener5 = DataKeypadListener(this, dialogBinding, 4)

        button9.setOnClickListener(mainClickListener5)


        val mainClickListener6 = DataKeypadListener(this, dialogBinding, 5)

        button21.setOnClickListener(mainClickListener6)


        val mainClickListener7 = DataKeypadListener(this, dialogBinding, 6)

        button5.setOnClickListener(mainClickListener7)


        val mainClickListener8 = DataKeypadListener(this, dialogBinding, 7)

        button8.setOnClickListener(mainClickListener8)


        val calculateEquals = DataKeyListener(this, dialogBinding, 0)

        button16.setOnClickListener(calculateEquals)


        // DataKeyListener is built with two argument orders: (dialogBinding, this) for indexes 1,
        // 2 and 7, and (this, dialogBinding) for the rest. Both constructor forms therefore exist
        // on that class.
        val calculateEquals2 = DataKeyListener(dialogBinding, this, 1)

        button7.setOnClickListener(calculateEquals2)


        val calculateEquals3 = DataKeyListener(dialogBinding, this, 2)

        button4.setOnClickListener(calculateEquals3)


        val calculateEquals4 = DataKeyListener(this, dialogBinding, 3)

        button23.setOnClickListener(calculateEquals4)


        val calculateEquals5 = DataKeyListener(this, dialogBinding, 4)

        button19.setOnClickListener(calculateEquals5)


        val calculateEquals6 = DataKeyListener(this, dialogBinding, 5)

        button6.setOnClickListener(calculateEquals6)


        val calculateEquals7 = DataKeyListener(this, dialogBinding, 6)

        button18.setOnClickListener(calculateEquals7)


        val calculateEquals8 = DataKeyListener(dialogBinding, this, 7)

        button1.setOnClickListener(calculateEquals8)

        // Shown only after every listener is attached, so no key in the sheet is unbound when it
        // appears.
        bottomSheetDialog.show()
    }

    /**
     * Values of 0 or less hide all three rows, and values above 3 show all three.
     */
    fun updateRowVisibility(unitCount: Int) {
        // Row 1: visible if unitCount is at least 1
        binding.resultRow1.visibility = if (unitCount >= 1) View.VISIBLE else View.GONE

        // Row 2: visible if unitCount is at least 2
        binding.resultRow2.visibility = if (unitCount >= 2) View.VISIBLE else View.GONE

        // Row 3: visible if unitCount is at least 3
        binding.resultRow3.visibility =if (unitCount >= 3) View.VISIBLE else View.GONE
    }

    /**
     * Fills the three result fields from inputText. Once the chosen separator is stripped, the
     * text must parse as a plain number, because only the formatting step sits inside the try
     * below.
     */
    fun updateConversions() {
        if (binding.inputText.length() == 0) {
            binding.firstResult.setText("")
            binding.secondResult.setText("")
            binding.thirdResult.setText("")
        } else {
            conversionInput = ""
            conversionInput = binding.inputText.text.toString()
            if (numberSeparator == "1,234") {
                if (conversionInput.contains(",")) {
                    conversionInput = conversionInput.replace(",", "")
                }
            } else if (numberSeparator == "1'234" && conversionInput.contains("'")) {
                conversionInput = conversionInput.replace("'", "")
            }
            val inputValue = conversionInput.toDouble()
            val sourcePosition = binding.sourceUnitSpinner.selectedItemPosition
            val firstPosition = binding.targetUnitSpinner1.selectedItemPosition
            val secondPosition = binding.targetUnitSpinner2.selectedItemPosition
            val thirdPosition = binding.targetUnitSpinner3.selectedItemPosition
            // Convert to the base unit, then into each target unit
            val baseValue = inputValue * unitFactors[sourcePosition]
            // Dividing by the target factor finishes the conversion: from position 5 to position
            // 2, 8 becomes 8 × 0.125 / 1.0 = 1.
            val firstValue = baseValue / unitFactors[firstPosition]
            val secondValue = baseValue / unitFactors[secondPosition]
            val thirdValue = baseValue / unitFactors[thirdPosition]
            try {
                // Results keep up to the saved decimal count of fraction digits, or 5 when none is
                // saved, with a dot as the decimal mark, under DecimalFormat's default half-even
                // rounding. For example, 0.6 formats as "0.6".
                val format = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
                // A non-numeric saved count throws NumberFormatException, which is an
                // IllegalArgumentException, so the catch shows raw Double text instead, such as
                // "2000000.0" or "2.0E9".
                format.maximumFractionDigits = if (decimalPlaces.isNullOrEmpty()) 5 else decimalPlaces!!.toInt()
                var firstText = format.format(firstValue)
                var secondText = format.format(secondValue)
                var thirdText = format.format(thirdValue)
                // The pattern has no grouping, so separators are added afterwards by the same
                // formatters as the keypad; 2e6 with the comma style shows as "2,000,000".
                if (numberSeparator == "1,234") {
                    firstText = applyCommaFormat(firstText)
                    secondText = applyCommaFormat(secondText)
                    thirdText = applyCommaFormat(thirdText)
                } else if (numberSeparator == "1'234") {
                    firstText = applyApostropheFormat(firstText)
                    secondText = applyApostropheFormat(secondText)
                    thirdText = applyApostropheFormat(thirdText)
                }
                binding.firstResult.setText(firstText)
                binding.secondResult.setText(secondText)
                binding.thirdResult.setText(thirdText)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                binding.firstResult.setText(firstValue.toString())
                binding.secondResult.setText(secondValue.toString())
                binding.thirdResult.setText(thirdValue.toString())
            }
        }
    }

    /**
     * Highlights the option matching unitCount. The selected option gets unit_selected_bg and a
     * stroke in the saved colour or cal_color, and the others get unit_unselected_bg with a
     * transparent stroke. Backgrounds are set before applySelectionStroke because that method
     * edits whatever background is current.
     */
    fun updateUnitCountSelection(dialogBinding: UnitCountBinding) {
        val strokeColor = if (selectedColor != -1) {
            ContextCompat.getColor(this, selectedColor)
        } else {
            ContextCompat.getColor(this, R.color.cal_color)
        }
        val oneUnitOption = dialogBinding.oneUnitOption as LinearLayout
        oneUnitOption.setBackgroundResource(if (unitCount == 1) R.drawable.unit_selected_bg else R.drawable.unit_unselected_bg)
        applySelectionStroke(oneUnitOption, unitCount == 1, strokeColor)
        val twoBackground = if (unitCount == 2) R.drawable.unit_selected_bg else R.drawable.unit_unselected_bg
        val twoUnitOption = dialogBinding.twoUnitOption as LinearLayout
        twoUnitOption.setBackgroundResource(twoBackground)
        applySelectionStroke(twoUnitOption, unitCount == 2, strokeColor)
        val threeBackground = if (unitCount == 3) R.drawable.unit_selected_bg else R.drawable.unit_unselected_bg
        val threeUnitOption = dialogBinding.threeUnitOption as LinearLayout
        threeUnitOption.setBackgroundResource(threeBackground)
        applySelectionStroke(threeUnitOption, unitCount == 3, strokeColor)
    }

    /**
     * Acts only on GradientDrawable backgrounds and leaves others untouched. mutate gives this
     * view its own drawable state, so the stroke does not spread to other views loaded from the
     * same resource. Colour 0 is fully transparent, which hides the stroke while keeping its
     * width.
     */
    fun applySelectionStroke(layout: LinearLayout, selected: Boolean, strokeColor: Int) {
        val background = layout.background
        if (background is GradientDrawable) {
            val drawable = background.mutate() as GradientDrawable
            drawable.setStroke(
                resources.getDimensionPixelSize(R.dimen.selected_stroke_width),
                if (!selected) 0 else strokeColor
            )
            layout.background = drawable
        }
    }


    /**
     * Reads selected_color and POSITION and stores them in selectedColor and iconSet. When a
     * colour is saved, it tints the two icons and the title and swaps the four main keypad images
     * for iconSet 0 to 11. With no saved colour, nothing on screen changes, though the fields are
     * still updated.
     */
    fun applyColorTheme() {
        val prefs = getSharedPreferences("SharedPref", MODE_PRIVATE)
        val color = prefs.getInt("selected_color", -1)
        val position = prefs.getInt("POSITION", -1)

        val (selectedColor, iconSet) = Pair(color, position)

        this.selectedColor = selectedColor
        this.iconSet = iconSet

        if (this.selectedColor != -1) {
            if (this.selectedColor != -1) {
                binding.accentIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        this.selectedColor
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.titleIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        this.selectedColor
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.titleText.setTextColor(getColor(this.selectedColor))
            } else {
                binding.accentIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.cal_color
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.titleIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.cal_color
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.titleText.setTextColor(getColor(R.color.cal_color))
            }
            when (this.iconSet) {
                0 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_two)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace)
                }
                1 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_1)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_1)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_1)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_1)
                }
                2 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_2)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_2)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_2)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_2)
                }
                3 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_3)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_3)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_3)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_3)
                }
                4 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_4)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_4)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_4)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_4)
                }
                5 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_5)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_5)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_5)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_5)
                }
                6 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_6)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_6)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_6)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_6)
                }
                7 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_7)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_7)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_7)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_7)
                }
                8 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_8)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_8)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_8)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_8)
                }
                9 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_one)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_one)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_one)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_one)
                }
                10 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_three)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_three)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_three)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_three)
                }
                11 -> {
                    binding.multiplyButton.setImageResource(R.drawable.ic_mul_four)
                    binding.keypadButton13.setImageResource(R.drawable.pngwing_four)
                    binding.equalsButton.setImageResource(R.drawable.ic_equels_four)
                    binding.backspaceButton.setImageResource(R.drawable.ic_backspace_four)
                }
            }
        }
    }



    /**
     * Resets the main input, currentInput and all three result fields in one step.
     */
    fun clearOnClick(view: View) {
        vibrateOnKeyPress()
        binding.inputText.setText("")
        currentInput = ""
        binding.firstResult.setText("")
        binding.secondResult.setText("")
        binding.thirdResult.setText("")
    }

    /**
     * Adds a dot only if the last number has none. The text is split on operators and parentheses
     * and trailing empty parts are dropped, so after "12.5+" the last part is still "12.5" and the
     * dot is refused, while "12.5+3" accepts one. An empty field gets "0." instead.
     */
    fun decimalOnClick(view: View) {
        if (binding.inputText.length() == 0) {
            appendInput("0.")
        } else {
            val input = binding.inputText.text.toString().replace("×", "*")
            val delimiterRegex = "[+\\-*/()]"
            val result =
                input.split(Regex(delimiterRegex)).dropLastWhile { it.isEmpty() }.toTypedArray()
            val lastNumber = if (result.isNotEmpty()) result[result.size - 1] else ""


            if (lastNumber.contains(".")) {
                return
            } else {
                appendInput(".")
            }
        }
    }

    /**
     * An empty field gets a single "0". Otherwise, "00" is added only when the text has a non-zero
     * digit or a dot, so a field holding only zeros does not grow.
     */
    fun doubleZeroOnClick(view: View) {
        if (binding.inputText.length() == 0) {
            appendInput("0")
        } else {
            if (Regex(".*[1-9].*").matches(binding.inputText.text.toString()) ||
                binding.inputText.text.toString().contains(".")
            ) {
                appendInput("00")
            }
        }
    }

    /**
     * Digit keys only append; the zero keys have their own guard against leading zeros.
     */
    fun eightOnClick(view: View) {
        appendInput("8")
    }

    /**
     * Removes one character without regrouping, so "1,234" becomes "1,23" until the next
     * appendInput strips and regroups the whole string.
     */
    fun eraserOnClick(view: View) {
        vibrateOnKeyPress()
        var expression = binding.inputText.text.toString()
        if (!expression.isEmpty()) {
            expression = expression.substring(0, expression.length - 1)
            binding.inputText.setText(expression)
            currentInput = expression
        }
    }

    fun fiveOnClick(view: View) {
        appendInput("5")
    }

    fun fourOnClick(view: View) {
        appendInput("4")
    }

    /**
     * Only hides the keypad; no evaluation happens here.
     */
    fun ivequalsOnClick(view: View) {
        vibrateOnKeyPress()
        binding.keypadLayout.visibility = View.GONE
    }

    fun nineOnClick(view: View) {
        appendInput("9")
    }

    fun oneOnClick(view: View) {
        appendInput("1")
    }

    fun sevenOnClick(view: View) {
        appendInput("7")
    }

    fun sixOnClick(view: View) {
        appendInput("6")
    }

    fun threeOnClick(view: View) {
        appendInput("3")
    }

    fun twoOnClick(view: View) {
        appendInput("2")
    }

    /**
     * Follows the same rule as doubleZeroOnClick for a single zero: "0" cannot become "00", but
     * "10" and "0." accept more zeros.
     */
    fun zeroOnClick(view: View) {
        if (binding.inputText.length() == 0) {
            appendInput("0")
        } else {
            if (Regex(".*[1-9].*").matches(binding.inputText.text.toString()) ||
                binding.inputText.text.toString().contains(".")) {
                appendInput("0")
            }
        }
    }

    /**
     * Appends to currentInput rather than to the field's text, then regroups the whole string, so
     * "1,23" plus "4" becomes "1234" and then "1,234". The field always ends as a copy of
     * currentInput.
     */
    fun appendInput(value: String) {
        vibrateOnKeyPress()

        currentInput += value
        if (numberSeparator == "1,234") {
            currentInput = applyCommaFormat(currentInput)
        } else if (numberSeparator == "1'234") {
            currentInput = applyApostropheFormat(currentInput)
        }
        binding.inputText.setText(currentInput)
    }



    // The names under which the Java listeners and watchers call these.
    fun beforeEdit() = vibrateOnKeyPress()
    fun beforeEvaluate() = vibrateOnKeyPress()
    fun buildSpannable(input: String) = colorOperators(input)
    fun evaluate(binding: IconGridBinding) = computeResult(binding)
    fun formatWithCommas(input: String) = applyCommaFormat(input)
    fun formatWithApostrophes(input: String) = applyApostropheFormat(input)
    fun formatWithComma(input: String) = applyCommaFormat(input)
    fun formatWithApostrophe(input: String) = applyApostropheFormat(input)

    fun updateDisplay(expression: String) = colorOperators(expression)
    /**
     * Unlike appendInput(String), this overload edits the bottom sheet through handleInput and
     * leaves inputText alone.
     */
    fun appendInput(binding: IconGridBinding, value: String) = handleInput(binding, value)

    companion object {
        const val MODE = 0
        const val defaultIndex = 0
        // Static entry points that take the activity explicitly and forward to its instance
        // methods; showToastBriefly and showMessage behave the same.
        @JvmStatic fun updateConversionResults(activity: DataCrtActivity) = activity.updateConversions()
        @JvmStatic fun updateSelection(activity: DataCrtActivity, binding: UnitCountBinding) = activity.updateUnitCountSelection(binding)
        @JvmStatic fun showToastBriefly(activity: DataCrtActivity, context: Context, messageRes: Int) = activity.showToast(context, messageRes)
        @JvmStatic fun showMessage(activity: DataCrtActivity, context: Context, messageRes: Int) = activity.showToast(context, messageRes)
    }
}
