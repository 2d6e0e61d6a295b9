/*
 * Runs a mass-conversion screen and a pop-up arithmetic keypad. A number typed in one unit is
 * changed to kilograms and then into up to three target units. The keypad sheet shows a live
 * result for the expression being typed. onCreate builds the view binding by hand, reads the
 * number-format, decimal-count, vibration and unit-count preferences into fields, sizes the keypad
 * buttons and hands itself to listener objects. Key presses pass through appendInput or
 * handleKeyInput, which keep currentInput in step with the visible text and regroup the digits
 * with commas or apostrophes as numberFormat says. applyTheme reads the saved color and icon set;
 * it needs binding, so it runs at the end of onCreate and again on every resume.
 */
package com.simple.easycalc.decimal.calculator.activity

import adapter.ClickDispatcher
import dialogbinding.UnitCountBinding
import ui.ExpressionWatcher
import app.ui.listeners.KeypadSheetCloseListener
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.DigitGroupingFilter
import app.ui.listeners.ExpressionParser
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.MassConverterClickListener
import app.ui.listeners.MassCrtExitListener
import app.ui.listeners.MassKeypadListener
import app.ui.listeners.NotificationUtils
import app.ui.listeners.MassSpinnerListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.spinner.ColorSpinnerAdapter
import app.binding.LengthMassCrtBinding
import app.binding.IconGridBinding
import app.ads.AdHelper
import io.AppPrefs
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.simple.easycalc.decimal.calculator.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class MassCrtActivity : BaseActivity() {

    /**
     * Assigned in onCreate. Being lateinit, any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LengthMassCrtBinding
    /**
     * Points first at the "SharedSetting" file and then at "SharedSwitch", so after onCreate only
     * the second file is reachable through this field.
     */
    lateinit var sharedSwitch: SharedPreferences
    /**
     * Length of the last formatted keypad expression, written by handleKeyInput. A value of 1
     * together with a leading '-' means the expression is a lone minus sign.
     */
    var lastLength: Int = 0
    /**
     * Rebuilt by highlightOperators and read right afterwards by handleKeyInput. Reading it before
     * any highlight has run throws, because the field is lateinit.
     */
    lateinit var spannableString: SpannableString

    /**
     * Holds a color resource id from preferences, not a resolved color; -1 means no color is
     * saved.
     */
    @JvmField var selectedColor = 0
    /**
     * Chooses one of the icon sets 0 to 11 in applyTheme and calculateBottom. Any other value
     * leaves the icons as they are.
     */
    @JvmField var selectedPosition = 0
    /**
     * Vibration on key presses happens only when this stored value equals 188.
     */
    var switchButton = 0
    /**
     * Text of the last successful evaluation. updateResult overwrites it only when the parser
     * succeeds.
     */
    var result: String? = null
    /**
     * Mirror of the expression being typed. Every method that edits the input also writes this
     * field, so appendInput can build on it instead of reading the view back.
     */
    @JvmField var currentInput: String = ""
    /**
     * Number of visible target-unit rows, read from preferences with a default of 1.
     * updateUnitSelectors also uses it to decide which of the three selectors is highlighted.
     */
    @JvmField var unitCount: Int = 1

    /**
     * Target unit codes for the three result fields. convertMass knows "g", "kg", "t", "mg", "lb"
     * and "oz"; any other code leaves the kilogram value as it is.
     */
    @JvmField var firstUnit: String = ""
    @JvmField var secondUnit: String = ""
    @JvmField var thirdUnit: String = ""

    /**
     * Unit code of the typed value. It uses the same codes as the target units, and an unknown
     * code is treated as kilograms.
     */
    @JvmField var inputUnit: String = ""
    /**
     * "1,234" selects comma grouping and "1'234" selects apostrophe grouping. Any other stored
     * value means the digits are left ungrouped.
     */
    @JvmField var numberFormat: String = ""
    /**
     * Saved maximum number of fraction digits, held as text. When it is empty, 5 digits are used.
     */
    var decimalPlaces: String? = null

    /**
     * Input text with the grouping marks removed. It is rewritten on each call to convertAndShow.
     */
    var cleanedInput = ""


    companion object {

        /**
         * Highlights the selector that matches unitCount. For example, with unitCount 2, unit2
         * gets the left_segmentation background and a colored stroke, while unit1 and unit3 get
         * left_segmentation_f and a transparent stroke. Each background is set before
         * setSelectorStroke runs, because that method changes whatever drawable the view holds at
         * that moment.
         */
        @JvmStatic
        fun updateUnitSelectors(
            activity: MassCrtActivity,
            binding: UnitCountBinding
        ) {
            // Get currently selected tint color (custom or default)
            val tintColor = if (activity.selectedColor != -1) {
                ContextCompat.getColor(activity, activity.selectedColor)
            } else {
                ContextCompat.getColor(activity, R.color.textColor)
            }

            // First selector
            val first1 =
                if (activity.unitCount == 1) R.drawable.left_segmentation else R.drawable.left_segmentation_f
            val firstSelector = binding.unit1 as LinearLayout
            firstSelector.setBackgroundResource(first1)
            setSelectorStroke(
                activity = activity,
                selector = firstSelector,
                isSelected = activity.unitCount == 1,
                tintColor = tintColor
            )

            // Second selector
            val second2 =
                if (activity.unitCount == 2) R.drawable.left_segmentation else R.drawable.left_segmentation_f
            val secondSelector = binding.unit2 as LinearLayout
            secondSelector.setBackgroundResource(second2)
            setSelectorStroke(
                activity = activity,
                selector = secondSelector,
                isSelected = activity.unitCount == 2,
                tintColor = tintColor
            )

            // Third selector
            val third3 =
                if (activity.unitCount == 3) R.drawable.left_segmentation else R.drawable.left_segmentation_f
            val thirdSelector = binding.unit3 as LinearLayout
            thirdSelector.setBackgroundResource(third3)
            setSelectorStroke(
                activity = activity,
                selector = thirdSelector,
                isSelected = activity.unitCount == 3,
                tintColor = tintColor
            )
        }

        /**
         * Changes the stroke only when the background is a GradientDrawable; any other kind of
         * drawable is left alone. mutate() gives this view its own drawable state, so the new
         * stroke does not show up on other views that loaded the same resource.
         */
        @JvmStatic
        fun setSelectorStroke(
            activity: MassCrtActivity,
            selector: LinearLayout,
            isSelected: Boolean,
            tintColor: Int
        ) {
            val drawable = selector.background
            if (drawable is GradientDrawable) {
                val mutable = drawable.mutate() as GradientDrawable
                if (isSelected) {
                    val strokeWidth =
                        activity.resources.getDimensionPixelSize(R.dimen.dimen_1)

                    mutable.setStroke(strokeWidth, tintColor)
                } else {
                    // The color int 0 is fully transparent. The border keeps the width of dimen_1
                    // but cannot be seen.
                    mutable.setStroke(activity.resources.getDimensionPixelSize(R.dimen.dimen_1), 0) // Remove stroke
                }
                // Puts the mutated drawable back so the view redraws with the new stroke.
                selector.background = mutable
            }
        }

        /**
         * Takes a value in kilograms and returns it in the given unit by multiplying or dividing
         * by a fixed factor. For example, 2 kg as "oz" gives 2 / 0.0283495 ≈ 70.548, and 2 kg as
         * "g" gives 2000.
         */
        @JvmStatic
        fun convertMass(unit: String, value: Double): Double = when (unit) {
            "g" -> value * 1_000
            "kg" -> value
            "t" -> value / 1_000
            "mg" -> value * 1_000_000
            "lb" -> value / 0.453592
            "oz" -> value / 0.0283495
            else -> value
        }

        /**
         * Fills the three result fields from the input field. An empty input clears all three.
         * Otherwise the grouping marks are stripped, the number is converted to kilograms and then
         * to each target unit, and each result is formatted and regrouped.
         */
        @JvmStatic
        fun convertAndShow(activity: MassCrtActivity) {
            if (activity.binding.input.length() == 0) {
                activity.binding.value1.setText("")
                activity.binding.value2.setText("")
                activity.binding.value3.setText("")
            } else {

                activity.cleanedInput = ""
                activity.cleanedInput = activity.binding.input.text.toString()

                // Multiple forms of cleanup depending on the number format
                if (activity.numberFormat == "1,234") {
                    if (activity.cleanedInput.contains(",")) {
                        activity.cleanedInput = activity.cleanedInput.replace(",", "")
                    }
                } else if (activity.numberFormat == "1'234") {
                    if (activity.cleanedInput.contains("'")) {
                        activity.cleanedInput = activity.cleanedInput.replace("'", "")
                    }
                }


                var input: Double = activity.cleanedInput.toDouble()

                // Converts the typed value into kilograms, using the inverse of the factors in
                // convertMass. For example, 500 with inputUnit "g" becomes 0.5.
                val inputInGrams = when (activity.inputUnit) {
                    "g" -> input / 1_000
                    "kg" -> input
                    "t" -> input * 1_000
                    "mg" -> input / 1_000_000
                    "lb" -> input * 0.453592
                    "oz" -> input * 0.0283495
                    else -> input
                }

                // All three results start from the same kilogram value. For example, 500 g with
                // target units kg, lb and oz gives 0.5, 0.5 / 0.453592 ≈ 1.10231 and 0.5 /
                // 0.0283495 ≈ 17.63699.
                val result1 = convertMass(activity.firstUnit, inputInGrams)
                val result2 = convertMass(activity.secondUnit, inputInGrams)
                val result3 = convertMass(activity.thirdUnit, inputInGrams)


                try {
                    // Results keep up to the saved decimal count of fraction digits, or 5 when none
                    // is saved, with a dot as the decimal mark, so 1 g shows as 0.001 kg.
                    // DecimalFormat rounds half-even by default.
                    val numberFormat = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
                    // A saved count that is not an integer makes toInt throw
                    // NumberFormatException. That is an IllegalArgumentException, so the catch
                    // below handles it.
                    numberFormat.maximumFractionDigits = if (activity.decimalPlaces.isNullOrEmpty()) 5 else activity.decimalPlaces!!.toInt()

                    var value1 = numberFormat.format(result1)
                    var value2 = numberFormat.format(result2)
                    var value3 = numberFormat.format(result3)

                    // The grouping helpers leave the digits after the decimal point ungrouped.
                    if (activity.numberFormat == "1,234") {
                        // Apply comma grouping
                        value1 = activity.applyCommaGrouping(value1)
                        value2 = activity.applyCommaGrouping(value2)
                        value3 = activity.applyCommaGrouping(value3)
                    } else if (activity.numberFormat == "1'234") {
                        // Apply apostrophe grouping
                        value1 = activity.applyApostropheGrouping(value1)
                        value2 = activity.applyApostropheGrouping(value2)
                        value3 = activity.applyApostropheGrouping(value3)
                    }

                    // Update UI
                    activity.binding.value1.setText(value1)
                    activity.binding.value2.setText(value2)
                    activity.binding.value3.setText(value3)

                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    // Fall back to default formatting if error occurs
                    activity.binding.value1.setText(result1.toString())
                    activity.binding.value2.setText(result2.toString())
                    activity.binding.value3.setText(result3.toString())
                }


            }

        }

        /**
         * Only the four ASCII operators count here; "×" and "%" do not. That is why callers
         * replace "×" with "*" before they test a character.
         */
        @JvmStatic
        fun isOperator(value: String): Boolean {
            // Check if the value is a mathematical operator
            return value == "+" || value == "-" || value == "*" || value == "/"
        }

        /**
         * Handler() binds to the calling thread's Looper, so this must be called on a thread that
         * has one. The toast is cancelled after 1000 ms, which can be sooner than LENGTH_SHORT
         * would close it.
         */
        @JvmStatic
        fun showToastBriefly(
            activity: MassCrtActivity,
            context: Context,
            messageResId: Int
        ) {
            val toast = Toast.makeText(context, messageResId, Toast.LENGTH_SHORT)
            toast.show()
            Handler().postDelayed({ toast.cancel() }, 1000) // cancel after 1s
        }

        /**
         * Groups the digits from the left, adding an apostrophe after a character whenever the
         * number of characters still to its right is a positive multiple of 3. For example,
         * "1234567" becomes "1'234'567" and "123" stays "123". It expects a run of digits only.
         */
        @JvmStatic
        fun groupThousandsQuote(value: String): String {
            // Despite its name, this holds the string's length, which is used to count the
            // positions still to the right.
            val reversed = value.length
            val result = StringBuilder()
            for (i in 0 until reversed) {
                result.append(value[i])
                val positionFromRight = reversed - i - 1
                if (positionFromRight > 0 && positionFromRight % 3 == 0) {
                    result.append("'")
                }
            }
            return result.toString()
        }

        /**
         * Walks the digits from right to left, putting each one at the front and adding a comma
         * after every third digit. For example, "1234567" becomes "1,234,567". It expects a run of
         * digits only.
         */
        @JvmStatic
        fun groupThousandsComma(value: String): String {
            val reversed = StringBuilder()
            var count = 0
            for (i in value.length - 1 downTo 0) {
                reversed.insert(0, value[i])
                count++
                if (count % 3 == 0 && i != 0) {
                    reversed.insert(0, ",")
                }
            }
            return reversed.toString()
        }



        const val NO_SELECTION = 0
        // The names under which the Java watchers call these.
        @JvmStatic fun showMessage(activity: MassCrtActivity, context: Context, messageResId: Int) = showToastBriefly(activity, context, messageResId)
    }

    /**
     * Builds the parser, primes its first character with nextChar, and then parses one whole
     * expression. If the parser stops before the end of the text, this throws instead of returning
     * a partial value. Callers must catch the exception.
     */
    fun evaluate(expression: String): String {
        val parseExp = ExpressionParser(expression, 6).apply { nextChar() }
        val result = parseExp.parseExpression()
        if (parseExp.position < expression.length) {
            throw RuntimeException("Unexpected character: ${parseExp.currentChar.toChar()}")
        }
        return result.toPlainString()
    }

    /**
     * super.onBackPressed is not called, so the default back behavior does not run here. What
     * happens after the interstitial is up to MassCrtExitListener.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this, MassCrtExitListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_mass_crt, null, false)

        // Look up a child view that the layout must contain
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adContainer = findRequiredView<FrameLayout>(R.id.ad_container)
        val value1Icon = findRequiredView<ImageView>(R.id.icon_gram)
        val value2Icon = findRequiredView<ImageView>(R.id.icon_wang)
        val value3Icon = findRequiredView<ImageView>(R.id.icon_wah)
        val value4Icon = findRequiredView<ImageView>(R.id.icon_hao)
        val value5Icon = findRequiredView<ImageView>(R.id.icon_horng)
        val value6Icon = findRequiredView<ImageView>(R.id.icon_hatch)
        val value7Icon = findRequiredView<ImageView>(R.id.icon_tahil)
        val value8Icon = findRequiredView<ImageView>(R.id.icon_labtuhod)
        val value9Icon = findRequiredView<ImageView>(R.id.icon_talow)
        val value10Icon = findRequiredView<ImageView>(R.id.icon_salop)
        val value11Icon = findRequiredView<ImageView>(R.id.icon_talbo)
        val value12Icon = findRequiredView<ImageView>(R.id.icon_pot)
        val value13Icon = findRequiredView<ImageView>(R.id.icon13_view)
        val value14Icon = findRequiredView<ImageView>(R.id.search_view1)

        val input = findRequiredView<TextInputEditText>(R.id.input)
        val value1 = findRequiredView<TextInputEditText>(R.id.value1)
        val value2 = findRequiredView<TextInputEditText>(R.id.value2)
        val value3 = findRequiredView<TextInputEditText>(R.id.value3)

        // Looked up only so that a layout without this view fails here; the result is discarded.
        // The same holds for the other lookups whose results are not stored.
        findRequiredView<HorizontalScrollView>(R.id.horizontal_scroll)

        val unitRow1 = findRequiredView<ImageView>(R.id.label1_icon)
        val unitRow2 = findRequiredView<ImageView>(R.id.label2_icon)
        val unitRow3 = findRequiredView<ImageView>(R.id.label3_icon)
        val resetOnePos = findRequiredView<ImageView>(R.id.icon7_view)

        val selectorButton5 = findRequiredView<LinearLayout>(R.id.selector_btn5)
        findRequiredView<LinearLayout>(R.id.selector_container)
        val selectorButton4 = findRequiredView<LinearLayout>(R.id.selector_btn4)
        val selectorButton2 = findRequiredView<LinearLayout>(R.id.selector_btn2)
        val selectorButton6 = findRequiredView<LinearLayout>(R.id.selector_btn6)
        findRequiredView<LinearLayout>(R.id.keypad_container)
        val selectorButton3 = findRequiredView<LinearLayout>(R.id.selector_btn3)
        val selectorButton1 = findRequiredView<LinearLayout>(R.id.selector_btn1)
        val backButton = findRequiredView<ImageView>(R.id.back_button)

        val unit1 = findRequiredView<Spinner>(R.id.unit1)
        val unit2 = findRequiredView<Spinner>(R.id.unit2)
        val unit3 = findRequiredView<Spinner>(R.id.unit3)
        val unit4 = findRequiredView<Spinner>(R.id.unit4)

        val unitRow4 = findRequiredView<LinearLayout>(R.id.unit_row1)
        val unitRow5 = findRequiredView<LinearLayout>(R.id.unit_row2)
        val unitRow6 = findRequiredView<LinearLayout>(R.id.unit_row3)

        findRequiredView<TextInputLayout>(R.id.input_layout)

        val label = findRequiredView<TextView>(R.id.label)
        val iconView21 = findRequiredView<ImageView>(R.id.icon21_view)

        // The order of the arguments must match the parameter order of LengthMassCrtBinding.
        binding = LengthMassCrtBinding(
            view as LinearLayout,
            adContainer,
            value1Icon,
            value2Icon,
            value3Icon,
            value4Icon,
            value5Icon,
            value6Icon,
            value7Icon,
            value8Icon,
            value9Icon,
            value10Icon,
            value11Icon,
            value12Icon,
            value13Icon,
            value14Icon,
            input,
            value1,
            value2,
            value3,
            unitRow1,
            unitRow2,
            unitRow3,
            resetOnePos,
            selectorButton5,
            selectorButton4,
            selectorButton2,
            selectorButton6,
            selectorButton3,
            selectorButton1,
            backButton,
            unit1,
            unit2,
            unit3,
            unit4,
            unitRow4,
            unitRow5,
            unitRow6,
            label,
            iconView21
        )

        // The binding wraps the very views that were inflated, so once this is set, binding fields
        // refer to what is on screen.
        setContentView(view)

        // Load banner ad
        AdHelper.loadBannerAd(this, binding.adContainer)

        // Method for FirebaseAnalystics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle().apply { putString("MassCrtActivity", "MassCrt Activity") }
        firebaseAnalytics.a(bundle, "Event_MassCrtActivity")

        AppPrefs.init(this)

        // Preference files are read in this order: number format and decimal count first, then the
        // vibration switch from a second file into the same field.
        sharedSwitch = getSharedPreferences("SharedSetting", Context.MODE_APPEND)
        numberFormat = sharedSwitch.getString("cal_numSep", "")!!
        decimalPlaces = sharedSwitch.getString("dec_num", "")

        sharedSwitch = getSharedPreferences("SharedSwitch", Context.MODE_APPEND)
        switchButton = sharedSwitch.getInt("switchbtn", 0)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Each button width is the screen width minus a fixed 70 px and a 6 dp start margin, split
        // four ways. For example, 1080 px at density 3 gives 1080 - 70 - 18 = 992, so each button
        // is 248 px, with margins of 6 px.
        val screenWidth = displayMetrics.widthPixels
        val initialPadding = 70 // in px
        val numberOfButtons = 4
        val marginStart = (6 * displayMetrics.density).toInt() // convert 6dp to px

        val availableWidth = screenWidth - initialPadding - marginStart
        val buttonSize = availableWidth / numberOfButtons
        val margin = (2 * displayMetrics.density).toInt() // 2dp margin

        val buttons = listOf(
            binding.iconView13,
            binding.iconView9,
            binding.iconView10,
            binding.iconView11,
            binding.iconView14,
            binding.iconView6,
            binding.iconView7,
            binding.iconView8,
            binding.iconView13,
            binding.iconView3,
            binding.iconView4,
            binding.iconView5,
            binding.iconView19,
            binding.iconView2,
            binding.iconView1,
            binding.iconView12,
            binding.iconView17
        )

        // Sets the width and a uniform margin for each listed button. The params are assigned back
        // so the view lays itself out again.
        for (btn in buttons) {
            val layoutParams = btn.layoutParams
            layoutParams.width = buttonSize
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(margin, margin, margin, margin)
            }
            btn.layoutParams = layoutParams
        }

        binding.menuButton.setOnClickListener(MassConverterClickListener(this, 0))

        // Calculation Animation
        animateLinearLayout(binding.equalsBar)

        // The unit count defaults to 1 when nothing is saved. setUnitVisibility must run after
        // binding exists, because it changes binding rows.
        val sharedPref = getSharedPreferences("UnitMassConverterPrefs", MODE_PRIVATE)
        unitCount = sharedPref.getInt("selected_unit_mass_count", 1)
        setUnitVisibility(unitCount)

        // Setting filters replaces any filters the layout declared on the field, so only this one
        // stays active.
        val filter = DigitGroupingFilter(this, 4)
        binding.input.filters = arrayOf<InputFilter>(filter)

        val watcher = ExpressionWatcher(this, 6)
        binding.input.addTextChangedListener(watcher)
        // Disable keyboard
        binding.input.showSoftInputOnFocus = false
        binding.input.setOnClickListener(MassConverterClickListener(this, 1))

        binding.selectorButton5.setOnClickListener(MassConverterClickListener(this, 2))

        binding.selectorButton4.setOnClickListener(MassConverterClickListener(this, 3))

        binding.selectorButton2.setOnClickListener(MassConverterClickListener(this, 4))

        binding.selectorButton6.setOnClickListener(MassConverterClickListener(this, 5))

        binding.selectorButton3.setOnClickListener(MassConverterClickListener(this, 6))

        binding.selectorButton1.setOnClickListener(MassConverterClickListener(this, 7))

        // Each of the four spinners gets its own adapter instance. The last listener argument, 0
        // to 3, tells the listeners apart.
        var controlUnit = resources.getStringArray(R.array.mass_types)
        var spinnerAdapter = ColorSpinnerAdapter(this, controlUnit)
        binding.spinner1.setAdapter(spinnerAdapter)
        var spinnerListener =
            MassSpinnerListener(spinnerAdapter, controlUnit, this, 0)
        binding.spinner1.onItemSelectedListener = spinnerListener

        spinnerAdapter = ColorSpinnerAdapter(this, controlUnit)
        binding.spinner2.setAdapter(spinnerAdapter)
        spinnerListener = MassSpinnerListener(spinnerAdapter, controlUnit, this, 1)
        binding.spinner2.onItemSelectedListener = spinnerListener

        controlUnit = resources.getStringArray(R.array.mass_types)
        spinnerAdapter = ColorSpinnerAdapter(this, controlUnit)
        binding.spinner3.setAdapter(spinnerAdapter)
        spinnerListener = MassSpinnerListener(spinnerAdapter, controlUnit, this, 2)
        binding.spinner3.onItemSelectedListener = spinnerListener

        controlUnit = resources.getStringArray(R.array.mass_types)
        spinnerAdapter = ColorSpinnerAdapter(this, controlUnit)
        binding.spinner4.setAdapter(spinnerAdapter)
        spinnerListener = MassSpinnerListener(spinnerAdapter, controlUnit, this, 3)
        binding.spinner4.onItemSelectedListener = spinnerListener

        // Runs last, once every view the theme touches has been bound.
        applyTheme()

    }

    /**
     * Reads the theme preferences again whenever the activity comes back to the foreground, so a
     * color or icon set saved elsewhere shows up.
     */
    public override fun onResume() {
        super.onResume()
        this.applyTheme()
    }

    /**
     * Hides the equals bar that animateLinearLayout showed in onCreate.
     */
    fun ivequalsOnClick(view: View?) {
        vibrateIfEnabled()
        binding.equalsBar.visibility = View.GONE
    }

    /**
     * Allows at most one decimal point in each number of the expression. An empty field gets "0."
     * instead of a bare dot. For example, "12+3.5" splits into "12" and "3.5", so another dot is
     * ignored, while "12+3" gets ".".
     */
    fun decimalOnClick(view: View?) {
        if (binding.input.length() == 0) {
            // If the EditText is empty, append "0."
            appendInput("0.")
        } else {
            // Replace any "×" with "*"
            var currentText = binding.input.text.toString().replace("×", "*")

            // Split by operators and parentheses
            val splitPattern = "[+\\-*/()]".toRegex()
            // Splits on operators and parentheses so that only the number being typed is checked
            // for a dot.
            val tokens = if (splitPattern.containsMatchIn(currentText)) {
                currentText.split(splitPattern)
            } else {
                listOf(currentText)
            }

            // Handle trailing operators or parentheses
            val lastToken = tokens.findLast { it.isNotEmpty() } ?: ""

            // If the last token already contains a decimal, do nothing
            if (lastToken.contains(".")) {
                return
            } else {
                // Otherwise, just append the "."
                appendInput(".")
            }
        }
    }


    /**
     * Evaluates the keypad expression in textView1 and shows the result in textView2. The text is
     * normalized (×, grouping marks, a trailing operator, percents, leading zeros, implicit
     * multiplication), passed to evaluate, and the result is then cut to the decimal count and
     * regrouped. If evaluation fails, the empty_string resource is shown and the method returns
     * early.
     */
    fun updateResult(binding: IconGridBinding) {
        // Get the plain text from the expression view
        var plainText = binding.textView1.text.toString()
        var plainResult = ""

        if (plainText.isEmpty()) {
            plainResult = getString(R.string.empty_string)
        } else {
            // Clean up expression: replace × with * and drop grouping separators
            plainText = plainText.replace("×", "*").replace(",", "").replace("'", "")
            var expression = plainText

            // Remove trailing operator if any
            val lastChar = expression[expression.length - 1]
            if (isOperator(lastChar.toString())) {
                expression = expression.substring(0, expression.length - 1)
            }

            // Handle percentage operations
            expression =
                expression.replace("(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%".toRegex(), "$1$2($1*$3/100)")
            expression = expression.replace("(\\d+)%".toRegex(), "($1 / 100)") // 5% -> (5 / 100)

            // Clean extra parentheses and patterns like 00123
            expression = expression.replace("(^|[^\\d.])0+(\\d)".toRegex(), "$1$2") // 00123 -> 123
            // Adds implicit multiplication; for example, "2(3)4" becomes "2*(3)*4".
            expression = expression.replace("(\\d)\\(".toRegex(), "$1*(") // 5( -> 5*(
            expression = expression.replace("\\)(\\()".toRegex(), ")*(") // )( -> )*(
            expression = expression.replace("\\)(\\d)".toRegex(), ")*$1") // )5 -> )*5

            // If evaluation throws, the error text is shown, not an older result.
            try {
                // Evaluate expression
                result = evaluate(expression)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    throw e
                } catch (e2: Exception) {
                    binding.textView2.text = getString(R.string.empty_string)
                    e2.printStackTrace()
                    return
                }
            }

            // decimalPlaces!! throws when the field is null. That exception, like a count that is
            // not a number, is caught below and shows the empty_string resource.
            try {
                val raw = result.toString()
                // Format result with grouping and truncate decimals
                if (numberFormat == "1,234") {
                    if (raw.contains(".")) {
                        if (decimalPlaces!!.isEmpty()) {
                            plainResult = applyCommaGrouping(truncateDecimals(5, raw))
                        } else {
                            plainResult =
                                applyCommaGrouping(truncateDecimals(decimalPlaces!!.toInt(), raw))
                        }
                    } else {
                        plainResult = applyCommaGrouping(raw)
                    }

                } else if (numberFormat == "1'234") {
                    if (raw.contains(".")) {
                        if (decimalPlaces!!.isEmpty()) {
                            plainResult = applyApostropheGrouping(truncateDecimals(5, raw))
                        } else {
                            plainResult =
                                applyApostropheGrouping(truncateDecimals(decimalPlaces!!.toInt(), raw))
                        }
                    } else {
                        plainResult = applyApostropheGrouping(raw)
                    }

                } else {
                    if (raw.contains(".")) {
                        if (decimalPlaces!!.isEmpty()) {
                            plainResult = truncateDecimals(5, raw)
                        } else {
                            plainResult = truncateDecimals(decimalPlaces!!.toInt(), raw)
                        }
                    } else {
                        plainResult = raw
                    }
                }
            } catch (ex: Exception) {
                plainResult = getString(R.string.empty_string)
                ex.printStackTrace()
            }
        }

        // Set the result to the TextView
        binding.textView2.text = plainResult
    }

    /**
     * Groups every integer run of digits with commas and leaves runs after a dot as they are.
     * Operators and other non-digits are copied through unchanged. Old commas are stripped first,
     * so regrouping text that is already grouped gives the same result. For example,
     * "1234567.891+2000" becomes "1,234,567.891+2,000".
     */
    fun applyCommaGrouping(input: String): String {
        // Remove existing commas
        val clean = input.replace(",", "")
        val result = StringBuilder()
        val numberBuffer = StringBuilder()
        var inFraction = false

        // Loop through each character to format
        for (ch in clean) {
            if (ch.isDigit()) {
                numberBuffer.append(ch)
            } else {
                // When encountering a non-digit (e.g. operator), format the number so far
                if (numberBuffer.isNotEmpty()) {
                    result.append(if (inFraction) numberBuffer.toString() else groupThousandsComma(numberBuffer.toString()))
                    numberBuffer.clear()
                }
                result.append(ch)
                // Only a run that directly follows a dot counts as a fraction. Any other
                // non-digit, such as an operator, makes the next run an integer part again.
                inFraction = ch == '.'
            }
        }

        // Append any remaining digits
        if (numberBuffer.isNotEmpty()) {
            result.append(if (inFraction) numberBuffer.toString() else groupThousandsComma(numberBuffer.toString()))
        }

        return result.toString()
    }


    /**
     * Works like applyCommaGrouping, but with apostrophes. For example, "12345.6789" becomes
     * "12'345.6789".
     */
    fun applyApostropheGrouping(input: String): String {
        // Remove existing apostrophes
        val clean = input.replace("'", "")
        val result = StringBuilder()
        val numberBuffer = StringBuilder()
        var inFraction = false

        // Loop through each character to format
        for (ch in clean) {
            if (ch.isDigit()) {
                numberBuffer.append(ch)
            } else {
                // When encountering a non-digit (e.g. operator), format the number so far
                if (numberBuffer.isNotEmpty()) {
                    result.append(if (inFraction) numberBuffer.toString() else groupThousandsQuote(numberBuffer.toString()))
                    numberBuffer.clear()
                }
                result.append(ch)
                inFraction = ch == '.'
            }
        }

        // Append any remaining digits
        if (numberBuffer.isNotEmpty()) {
            result.append(if (inFraction) numberBuffer.toString() else groupThousandsQuote(numberBuffer.toString()))
        }

        return result.toString()
    }

    /**
     * Clears both the field and currentInput, so the next appendInput starts from an empty string.
     * The three results are cleared as well.
     */
    fun clearOnClick(view: View?) {
        vibrateIfEnabled()
        binding.input.setText("")
        currentInput = ""

        // Clear each value
        binding.value1.setText("")
        binding.value2.setText("")
        binding.value3.setText("")
    }

    /**
     * Each digit button adds its digit through appendInput, which also handles vibration and
     * regrouping.
     */
    fun eightOnClick(view: View?) {
        appendInput("8")
    }

    fun fiveOnClick(view: View?) {
        appendInput("5")
    }

    fun fourOnClick(view: View?) {
        appendInput("4")
    }

    fun nineOnClick(view: View?) {
        appendInput("9")
    }

    fun oneOnClick(view: View?) {
        appendInput("1")
    }

    fun sevenOnClick(view: View?) {
        appendInput("7")
    }

    fun sixOnClick(view: View?) {
        appendInput("6")
    }

    fun threeOnClick(view: View?) {
        appendInput("3")
    }

    fun twoOnClick(view: View?) {
        appendInput("2")
    }

    /**
     * Adds "00" only when the field already has a nonzero digit or a dot. An empty field gets a
     * single "0", and a field that is all zeros, such as "0", is left unchanged. For example, "10"
     * becomes "1000", and "0.5" becomes "0.500".
     */
    fun doubleZeroOnClick(view: View?) {
        // If the EditText is empty, append "0" and return
        if (binding.input.length() == 0) {
            appendInput("0")
            return
        }

        // If EditText contains a nonzero digit or a decimal point, append "00"
        if (Regex(".*[1-9].*").matches(binding.input.text.toString()) ||
            binding.input.text.toString().contains(".")
        ) {
            appendInput("00")
        }
    }

    /**
     * Uses the same rule as doubleZeroOnClick with one zero, so a field holding only zeros never
     * grows a second leading zero.
     */
    fun zeroOnClick(view: View?) {

        // If the EditText is empty, simply append "0"
        if (binding.input.length() == 0) {
            appendInput("0")
            return
        }

        // If EditText contains a nonzero digit or a decimal point, append "0"
        if (Regex(".*[1-9].*").matches(binding.input.text.toString()) ||
            binding.input.text.toString().contains(".")
        ) {
            appendInput("0")
        }
    }

    /**
     * Removes the last character, which may be a grouping mark, and does not regroup. For example,
     * "1,234" becomes "1,23" until the next appendInput regroups it.
     */
    fun eraserOnClick(view: View?) {
        vibrateIfEnabled()
        val currentText = binding.input.text.toString()
        if (currentText.length != 0) {
            val updatedText = currentText.substring(0, currentText.length - 1)
            binding.input.setText(updatedText)
            currentInput = updatedText
        }
    }

    /**
     * Builds on currentInput, not on the field's text, and then regroups the whole string. For
     * example, "123" plus "4" becomes "1,234" under comma format. The grouped text is stored back,
     * so both stay equal.
     */
    fun appendInput(value: String) {
        vibrateIfEnabled()

        // Append the input
        currentInput += value

        // Apply grouping
        val formatted: String = if (numberFormat == "1,234") {
            applyCommaGrouping(currentInput)
        } else if (numberFormat == "1'234") {
            applyApostropheGrouping(currentInput)
        } else {
            currentInput
        }

        // Update both the currentInput and the TextView
        currentInput = formatted
        binding.input.setText(formatted)
    }

    /**
     * Recolors every operator character in the saved color, or in textColor when none is saved.
     * For example, in "12×3" only index 2 gets a span. The result goes into spannableString, not
     * into a view.
     */
    fun highlightOperators(expression: String) {
        // Create a SpannableString from the expression
        spannableString = SpannableString(expression)

        // Loop through each character in the expression
        for (i in expression.indices) {
            val c = expression[i]

            if ("%*+-/×".indexOf(c) >= 0) {

                // Check if the character is an operator symbol
                if ("%*+-/×".indexOf(c) >= 0) {
                    // Apply a foreground color span to change the color of the symbol
                    if (selectedColor != -1) {
                        spannableString.setSpan(
                            ForegroundColorSpan(resources.getColor(selectedColor)),
                            i,                         // Start position of the symbol
                            i + 1,                     // End position of the symbol
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        spannableString.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.textColor)),
                            i,                         // Start position of the symbol
                            i + 1,                     // End position of the symbol
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the first count rows and hides the rest. For example, a count of 2 shows rows 1 and 2
     * and hides row 3, while 0 hides all three.
     */
    fun setUnitVisibility(count: Int) {
        binding.unitRow1.visibility = if (count >= 1) View.VISIBLE else View.GONE
        binding.unitRow2.visibility = if (count >= 2) View.VISIBLE else View.GONE
        binding.unitRow3.visibility = if (count >= 3) View.VISIBLE else View.GONE
    }

    /**
     * Cuts the fraction to at most decimalLimit digits without rounding. For example, (2,
     * "3.14159") gives "3.14", and text with no dot is returned unchanged.
     */
    fun truncateDecimals(decimalLimit: Int, number: String): String {
        if (number.contains(".")) {
            val dotIndex = number.indexOf(".")
            val integerPart = number.substring(0, dotIndex)
            var decimalPart = number.substring(dotIndex + 1)

            if (decimalPart.length > decimalLimit) {
                decimalPart = decimalPart.substring(0, decimalLimit)
            }
            return integerPart + "." + decimalPart
        } else {
            return number
        }
    }

    /**
     * Makes the view visible and measures it, then slides it up from its own measured height while
     * fading alpha from 0 to 1 over 300 ms. The slide_up view animation from resources starts at
     * the same moment.
     */
    fun animateLinearLayout(view: View) {
        view.visibility = View.VISIBLE
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val translateY =
            ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        translateY.setDuration(300)
        translateY.setInterpolator(AccelerateDecelerateInterpolator())
        val fadeAnim = ObjectAnimator.ofFloat(
            view, "alpha",
            0.0f, 1.0f
        )
        fadeAnim.setDuration(300)
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        view.startAnimation(animation)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateY, fadeAnim)
        animatorSet.start()
    }

    /**
     * Opens the keypad bottom sheet. It inflates the grid, seeds it with the current input,
     * applies the theme, sizes the buttons, wires each key to a listener and then shows the
     * dialog.
     */
    fun calculateBottom(value14Icon: View?) {
        val keypadBinding = IconGridBinding.inflate(LayoutInflater.from(this))

        val bottomSheetDialog = BottomSheetDialog(this)

        val view = keypadBinding.root
        bottomSheetDialog.setContentView(view)
        // view.post queues the height task on the UI thread, so it runs after this setup is done
        // instead of inside it.
        view.post(BottomSheetHeightTask(keypadBinding, 6))

        // Apply input formatting
        val textWatcher = InputFormatWatcher(this, keypadBinding, 6)
        // The watcher is added before textView1 is seeded below, so it also sees the seeded text.
        keypadBinding.textView1.addTextChangedListener(textWatcher)

        // currentInput is reset and then set from the main field, so keypad editing continues from
        // the value already typed. An empty field or the literal text "null" starts empty.
        currentInput = ""
        val existing = binding.input.text.toString()
        if (existing.length != 0 && existing != "null") {
            currentInput = existing
            keypadBinding.textView1.setText(existing)
        }

        // Apply theme color and keypad icons
        if (selectedColor != -1) {
            val resolvedColor = resources.getColor(selectedColor) // Resolve ColorRes

            keypadBinding.textView2.setTextColor(resolvedColor)

            // Set the image resource based on the selectedPosition
            when (selectedPosition) {
                0 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet11)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet21)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet51)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet33)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet45)
                }

                1 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet12)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet22)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet52)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet34)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet46)
                }

                2 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet13)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet23)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet53)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet35)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet47)
                }

                3 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet14)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet24)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet54)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet36)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet48)
                }

                4 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet15)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet25)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet55)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet37)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet49)
                }

                5 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet16)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet26)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet56)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet38)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet62)
                }

                6 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet17)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet27)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet57)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet39)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet63)
                }

                7 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet18)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet28)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet58)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet40)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet64)
                }

                8 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet19)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet29)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet59)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet41)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet65)
                }

                9 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet0)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet20)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet50)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet32)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet44)
                }

                10 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet2)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet6)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet60)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet42)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet66)
                }

                11 -> {
                    keypadBinding.imageView12.setImageResource(R.drawable.key_sheet4)
                    keypadBinding.imageView16.setImageResource(R.drawable.key_sheet8)
                    keypadBinding.imageView15.setImageResource(R.drawable.key_sheet61)
                    keypadBinding.imageView18.setImageResource(R.drawable.key_sheet43)
                    keypadBinding.imageView21.setImageResource(R.drawable.key_sheet67)
                }
            }
        }

        // Uses the same width formula as onCreate, but with a 3 dp start margin. For example, 1080
        // px at density 3 gives (1080 - 70 - 9) / 4 = 250 px per key.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val screenWidth = displayMetrics.widthPixels
        val initialPadding = 70 // in px
        val numberOfButtons = 4
        val marginStart = (3 * displayMetrics.density).toInt() // convert 3dp to px

        val availableWidth = screenWidth - initialPadding - marginStart
        val buttonSize = availableWidth / numberOfButtons

        val buttons = listOf(
            keypadBinding.imageView12,
            keypadBinding.imageView19,
            keypadBinding.imageView11,
            keypadBinding.imageView17,
            keypadBinding.imageView13,
            keypadBinding.imageView8,
            keypadBinding.imageView9,
            keypadBinding.imageView10,
            keypadBinding.imageView16,
            keypadBinding.imageView5,
            keypadBinding.imageView6,
            keypadBinding.imageView7,
            keypadBinding.imageView15,
            keypadBinding.imageView2,
            keypadBinding.imageView3,
            keypadBinding.imageView4,
            keypadBinding.imageView18,
            keypadBinding.imageView1,
            keypadBinding.imageView14,
            keypadBinding.imageView21,
        )

        // Keypad keys get zero margins, unlike the 2 dp margins on the main screen.
        for (btn in buttons) {
            val layoutParams = btn.layoutParams
            layoutParams.width = buttonSize
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(0, 0, 0, 0)
            }
            btn.layoutParams = layoutParams
        }

        // The integer given to each listener chooses which action that listener performs for its
        // key.
        keypadBinding.imageView20.setOnClickListener(KeypadSheetCloseListener(bottomSheetDialog, 5))

        keypadBinding.imageView19.setOnClickListener(MassKeypadListener(this, keypadBinding, 11))

        keypadBinding.imageView21.setOnClickListener(
            ClickDispatcher(this, keypadBinding, bottomSheetDialog, 9)
        )

        keypadBinding.imageView12.setOnClickListener(MassKeypadListener(this, keypadBinding, 12))

        keypadBinding.imageView11.setOnClickListener(MassKeypadListener(this, keypadBinding, 13))

        keypadBinding.imageView2.setOnClickListener(MassKeypadListener(this, keypadBinding, 14))

        keypadBinding.imageView3.setOnClickListener(MassKeypadListener(this, keypadBinding, 15))

        keypadBinding.imageView4.setOnClickListener(MassKeypadListener(this, keypadBinding, 16))

        keypadBinding.imageView5.setOnClickListener(MassKeypadListener(this, keypadBinding, 17))

        keypadBinding.imageView6.setOnClickListener(MassKeypadListener(this, keypadBinding, 18))

        keypadBinding.imageView7.setOnClickListener(MassKeypadListener(this, keypadBinding, 0))

        keypadBinding.imageView8.setOnClickListener(MassKeypadListener(this, keypadBinding, 1))

        keypadBinding.imageView9.setOnClickListener(MassKeypadListener(this, keypadBinding, 2))

        keypadBinding.imageView10.setOnClickListener(MassKeypadListener(this, keypadBinding, 3))

        keypadBinding.imageView1.setOnClickListener(MassKeypadListener(keypadBinding, this, 4))

        keypadBinding.imageView14.setOnClickListener(MassKeypadListener(keypadBinding, this, 5))

        keypadBinding.imageView18.setOnClickListener(MassKeypadListener(this, keypadBinding, 6))

        keypadBinding.imageView15.setOnClickListener(MassKeypadListener(this, keypadBinding, 7))

        keypadBinding.imageView16.setOnClickListener(MassKeypadListener(this, keypadBinding, 8))

        keypadBinding.imageView13.setOnClickListener(MassKeypadListener(this, keypadBinding, 9))

        keypadBinding.imageView17.setOnClickListener(MassKeypadListener(keypadBinding, this, 10))

        // Shown only after every key is wired, so no key is tappable without a listener.
        bottomSheetDialog.show()
    }




    /**
     * Applies one keypad key to currentInput and then refreshes the display and the live result.
     * Operators go through the edit rules below; any other key is added to the text that textView1
     * shows. Exceptions are printed and do not get past this method.
     */
    fun handleKeyInput(keypadBinding: IconGridBinding, key: String) {
        try {
            vibrateIfEnabled()

            // An empty expression may start only with "-". Any other operator is ignored, and the
            // method returns before the display is touched.
            if (currentInput.length == 0 && key == "-") {
                currentInput = key
            } else if (currentInput.length == 0 && isOperator(key)) {
                return
            } else {
                if (isOperator(key)) {
                    if (currentInput.length == 0 && key == "-") {
                        currentInput = key
                    } else {
                        // A lone leading minus takes no further operator
                        if (lastLength != 1 || currentInput[0] != '-') {
                            val lastChar = currentInput[currentInput.length - 1].toString()
                            // Two operators in a row replace each other; for example, "5+"
                            // followed by "*" becomes "5*".
                            if (isOperator(lastChar)) {
                                val updatedInput =
                                    currentInput.substring(0, currentInput.length - 1)
                                currentInput = updatedInput + key
                            } else {
                                currentInput += key
                            }
                        }
                    }
                } else {
                    // The expression is rebuilt from the displayed text with × turned back into
                    // "*", so edits made in the view are kept. The grouping step below then
                    // removes the old marks and regroups.
                    currentInput = keypadBinding.textView1.text.toString().replace("×", "*") + key
                }
            }


            val formattedInput: String =
                if (numberFormat == "1,234") {
                    applyCommaGrouping(currentInput)
                } else if (numberFormat == "1'234") {
                    applyApostropheGrouping(currentInput)
                } else {
                    currentInput
                }

            // Store the length of the formattedInput
            lastLength = formattedInput.length

            // Remove a leading zero unless it's "0."
            val cleanedInput =
                if (formattedInput.startsWith("0") && (formattedInput.length <= 1 || formattedInput[1] != '.')
                    && formattedInput.length > 1 && formattedInput[1].isDigit()
                ) {
                    formattedInput.substring(1)
                } else {
                    formattedInput
                }

            // Convert * to × for display
            val displayInput = cleanedInput.replace("*", "×")

            // Highlight and set formatted text
            highlightOperators(displayInput)
            keypadBinding.textView1.setText(spannableString)

            // Update result preview
            updateResult(keypadBinding)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the saved color resource id and icon position. When no color is saved, the screen is
     * left as it is. Otherwise the color is applied to two icons and the label, and positions 0 to
     * 11 choose a matching set of keypad images.
     */
    fun applyTheme() {
        val prefs1 = getSharedPreferences("SharedPref", MODE_PRIVATE)
        val rawColor = prefs1.getInt("selected_color", -1)
        val position = prefs1.getInt("POSITION", -1)
        val resolved = Pair(rawColor, position)
        // Store as ResId
        selectedColor = resolved.first
        selectedPosition = resolved.second // Apply color changes to UI components
        if (selectedColor != -1) {
            if (selectedColor != -1) {
                val color = ContextCompat.getColor(this, selectedColor)

                binding.iconView18.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                binding.iconView21.setColorFilter(
                    ContextCompat.getColor(this, selectedColor),
                    PorterDuff.Mode.SRC_IN
                )

                binding.label.setTextColor(getColor(selectedColor))
            } else {
                val fallbackColor = ContextCompat.getColor(this, R.color.textColor)

                binding.iconView18.setColorFilter(fallbackColor, PorterDuff.Mode.SRC_IN)
                binding.iconView21.setColorFilter(
                    ContextCompat.getColor(this, R.color.textColor),
                    PorterDuff.Mode.SRC_IN
                )

                binding.label.setTextColor(getColor(R.color.textColor))
            }


            // Each position switches four main-screen icons together. A position outside 0 to 11
            // leaves them unchanged.
            when (selectedPosition) {
                0 -> {
                    // Set a specific image for position 0
                    binding.iconView14.setImageResource(R.drawable.ic_add)
                    binding.iconView13.setImageResource(R.drawable.key_sheet11)
                    binding.iconView19.setImageResource(R.drawable.overrrtoo)
                    binding.iconView17.setImageResource(R.drawable.ic_key5)
                }

                1 -> {
                    // Set a different image for position 1
                    binding.iconView14.setImageResource(R.drawable.ic_add1)
                    binding.iconView13.setImageResource(R.drawable.key_sheet12)
                    binding.iconView19.setImageResource(R.drawable.overrrttoo1)
                    binding.iconView17.setImageResource(R.drawable.ic_key51)
                }

                2 -> {
                    // Set a different image for position 2
                    binding.iconView14.setImageResource(R.drawable.ic_add2)
                    binding.iconView13.setImageResource(R.drawable.key_sheet13)
                    binding.iconView19.setImageResource(R.drawable.overrrttoo2)
                    binding.iconView17.setImageResource(R.drawable.ic_key52)
                }

                3 -> {
                    // Set a different image for position 3
                    binding.iconView14.setImageResource(R.drawable.ic_add3)
                    binding.iconView13.setImageResource(R.drawable.key_sheet14)
                    binding.iconView19.setImageResource(R.drawable.overrrttoo3)
                    binding.iconView17.setImageResource(R.drawable.ic_key53)
                }

                4 -> {
                    // Set a different image for position 4
                    binding.iconView14.setImageResource(R.drawable.ic_add4)
                    binding.iconView13.setImageResource(R.drawable.key_sheet15)
                    binding.iconView19.setImageResource(R.drawable.overrrttoo4)
                    binding.iconView17.setImageResource(R.drawable.ic_key54)
                }

                5 -> {
                    // Set a different image for position 5
                    binding.iconView14.setImageResource(R.drawable.ic_add5)
                    binding.iconView13.setImageResource(R.drawable.key_sheet16)
                    binding.iconView19.setImageResource(R.drawable.overrrttoo5)
                    binding.iconView17.setImageResource(R.drawable.ic_key55)
                }

                6 -> {
                    // Set a different image for position 6
                    binding.iconView14.setImageResource(R.drawable.ic_add6)
                    binding.iconView13.setImageResource(R.drawable.key_sheet17)
                    binding.iconView19.setImageResource(R.drawable.overrrttoo6)
                    binding.iconView17.setImageResource(R.drawable.ic_key56)
                }

                7 -> {
                    // Set a different image for position 7
                    binding.iconView14.setImageResource(R.drawable.ic_add7)
                    binding.iconView13.setImageResource(R.drawable.key_sheet18)
                    binding.iconView19.setImageResource(R.drawable.overrrttoo7)
                    binding.iconView17.setImageResource(R.drawable.ic_key57)
                }

                8 -> {
                    // Set a different image for position 8
                    binding.iconView14.setImageResource(R.drawable.ic_add8)
                    binding.iconView13.setImageResource(R.drawable.key_sheet19)
                    binding.iconView19.setImageResource(R.drawable.overrrttoo8)
                    binding.iconView17.setImageResource(R.drawable.ic_key58)
                }

                9 -> {
                    // Set a different image for position 9
                    binding.iconView14.setImageResource(R.drawable.ic_add0)
                    binding.iconView13.setImageResource(R.drawable.key_sheet0)
                    binding.iconView19.setImageResource(R.drawable.overrrttooo)
                    binding.iconView17.setImageResource(R.drawable.ic_key50)
                }

                10 -> {
                    // Set a different image for position 10
                    binding.iconView14.setImageResource(R.drawable.ic_add11)
                    binding.iconView13.setImageResource(R.drawable.key_sheet2)
                    binding.iconView19.setImageResource(R.drawable.overrrttooo1)
                    binding.iconView17.setImageResource(R.drawable.ic_key511)
                }

                11 -> {
                    // Set a different image for position 11
                    binding.iconView14.setImageResource(R.drawable.ic_add12)
                    binding.iconView13.setImageResource(R.drawable.key_sheet4)
                    binding.iconView19.setImageResource(R.drawable.overrrttooo2)
                    binding.iconView17.setImageResource(R.drawable.ic_key512)
                }

            }
        }
    }

    /**
     * Vibrates only when the switch value is 188 and the device runs API 26 or later; otherwise it
     * does nothing.
     */
    fun vibrateIfEnabled() {
        if (switchButton == 188) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = NotificationUtils.createShortVibration()
                // Any running vibration is stopped first, so quick taps start a new short buzz
                // instead of stacking.
                vibrator.cancel()
                vibrator.vibrate(effect)
            }
        }
    }



    // The names under which the Java listeners and watchers call these.
    fun formatWithComma(input: String) = applyCommaGrouping(input)
    fun formatWithApostrophe(input: String) = applyApostropheGrouping(input)
    fun beforeEvaluate() = vibrateIfEnabled()
    /**
     * This is an overload told apart from evaluate(String) by its parameter type. It refreshes the
     * keypad result and returns nothing useful.
     */
    fun evaluate(binding: IconGridBinding) = updateResult(binding)
    fun updateDisplay(expression: String) = highlightOperators(expression)
}
