/*
 * Converts an area typed on an on-screen keypad into up to three other area units, and offers a
 * bottom-sheet calculator whose expression is previewed live. Keypad handlers add characters to
 * the shared currentInput through appendToInput, which regroups the whole string and writes it
 * into inputField. updateConversions parses that field, scales the value to square meters and
 * passes it through convertArea once per target unit. In the bottom sheet, appendToExpression
 * builds the expression, highlightOperators colors it, and updateResult rewrites percentages and
 * implied multiplication before handing the text to evaluate. Separator style and decimal count
 * are read in onCreate, and color and theme in onResume, so both must run before any formatting or
 * theming method.
 */
package com.simple.easycalc.decimal.calculator.activity

import com.simple.easycalc.decimal.calculator.R
import app.core.DownloadRunnable
import dialogbinding.UnitCountBinding
import ui.ExpressionWatcher
import app.ui.listeners.AreaCrtClickListener
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.CalcClickListener
import app.ui.listeners.DialogCancelClickListener
import app.ui.listeners.DigitGroupingFilter
import app.ui.listeners.ExpressionParser
import app.ui.listeners.NotificationUtils
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.AreaKeyListener
import app.ui.listeners.AreaSpinnerListener
import app.ui.listeners.ToastCancelRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.spinner.ColorSpinnerAdapter
import app.binding.AreaCrtBinding
import app.binding.IconGridBinding
import app.ads.AdHelper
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
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import io.AppPrefs
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Most methods share the mutable fields below, so these handlers assume the UI thread and a
 * binding already inflated by onCreate.
 */
class AreaCrtActivity : BaseActivity() {

    /**
     * Assigned in onCreate; every method that reads it must run after onCreate.
     */
    lateinit var binding: AreaCrtBinding
    /**
     * Shared by the in-page keypad and the bottom-sheet calculator; calculateBottom resets it to
     * "" and then seeds it from inputField. It is stored with grouping separators already applied.
     */
    @JvmField var currentInput: String = ""
    /**
     * Number of result rows shown (1 to 3), loaded in onCreate with a default of 1;
     * updateUnitBackgrounds highlights the option matching this value.
     */
    @JvmField var unitCount: Int = 1
    /**
     * Points at two different preference files in turn; onCreate reads SharedSetting values
     * through it first and only then repoints it.
     */
    lateinit var sharedSwitch: SharedPreferences
    /**
     * Written only by highlightOperators; callers must call that method first and read this field
     * afterwards.
     */
    lateinit var spannableString: SpannableString
    /**
     * Length of the last formatted expression in appendToExpression; a value of 1 together with a
     * leading '-' means the expression is only a minus sign.
     */
    var formattedLength = 0
    /**
     * Maximum number of fraction digits, stored as text; an empty value means 5 digits, and any
     * other value is parsed with toInt.
     */
    var decimalCount : String? = null
    /**
     * Color resource id saved in SharedPref, or -1 when none is saved; it is read by theming,
     * highlighting and the result text color.
     */
    @JvmField var selectedColor : Int = 0
    /**
     * Selects one of the twelve icon sets (0 to 11); any other value, including the default -1,
     * leaves the layout's own icons.
     */
    @JvmField var themePosition : Int = 0
    var vibrationSwitch : Int = 0

    /**
     * Each symbol must match a branch of convertArea; an unmatched or empty symbol makes that row
     * show the square-meter value unchanged.
     */
    @JvmField var firstUnit : String = ""
    @JvmField var secondUnit : String = ""
    @JvmField var thirdUnit : String = ""
    /**
     * Unit of the typed value; updateConversions uses it to scale the input to square meters.
     */
    @JvmField var fromUnit : String = ""
    /**
     * Only "1,234" and "1'234" turn on grouping; every other value, including the default "",
     * leaves numbers ungrouped.
     */
    @JvmField var numberSeparator = ""
    /**
     * Scratch copy of inputField for updateConversions, with the grouping separators removed.
     */
    var inputText = ""

    /**
     * Plain-string output of the most recent successful evaluate call; updateResult formats it for
     * display.
     */
    var calculationResult : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated and set before any code below touches a view.
        val inflate = AreaCrtBinding.inflate(layoutInflater)
        binding = inflate
        setContentView(inflate.root)
        AdHelper.loadBannerAd(this, binding.bannerContainer)

        val mFirebaseAnalytics2 = FirebaseAnalytics.getInstance(this)
        val bundle1 = Bundle()
        bundle1.putString("AreaCrtActivity", "AreaCrt Activity")
        mFirebaseAnalytics2.a(bundle1, "Event_AreaCrtActivity")
        AppPrefs.init(this)

        sharedSwitch = getSharedPreferences("SharedSetting", 0)
        // The default "" selects the ungrouped branch in every formatting method.
        numberSeparator = sharedSwitch.getString("cal_numSep", "")!!
        decimalCount = sharedSwitch.getString("dec_num", "")

        // The SharedSetting values are already copied into fields, so repointing the handle loses
        // nothing.
        sharedSwitch = getSharedPreferences("SharedSwitch", 0)
        vibrationSwitch = sharedSwitch.getInt("switchbtn", 0)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // Four keys share a row: the width that remains after 70 px and 6 dp are removed, divided
        // by four. For example, a screen 1080 px wide at density 3 gives (1080 - 70 - 18) / 4 =
        // 248 px per key.
        val buttonWidth = (screenWidth - 70 - (6 * displayMetrics.density).toInt()) / 4
        // 2 dp converted to pixels and truncated, for example 6 px at density 3.
        val margin = (2 * displayMetrics.density).toInt()

        val buttons = arrayOf(
            binding.clearKey, binding.sevenKey,
            binding.eightKey, binding.nineKey,
            binding.eraserKey, binding.fourKey,
            binding.fiveKey, binding.sixKey,
            binding.clearKey, binding.oneKey,
            binding.twoKey, binding.threeKey,
            binding.calculatorKey, binding.zeroKey,
            binding.doubleZeroKey, binding.decimalKey,
            binding.equalsKey
        )
        // Reassigning layoutParams after changing them makes the view pick up the new width and
        // margins.
        for (button in buttons) {
            val params = button.layoutParams
            params.width = buttonWidth
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(margin, margin, margin, margin)
            }
            button.layoutParams = params
        }

        // Slides the keypad up and fades it in when the screen opens.
        animateLinearLayout(binding.keypadLayout)


        this.unitCount = getSharedPreferences("UnitAreaConverterPrefs", 0)
            .getInt("selected_unit_area_count", 1)
        // Hides the rows beyond the saved count before the spinners are filled.
        updateUnitVisibility(this.unitCount)

        binding.inputField.filters = arrayOf<InputFilter>(DigitGroupingFilter(this, 0))

        binding.inputField.addTextChangedListener(ExpressionWatcher(this, 1))

        // Keeps the system keyboard closed, so input comes only from the on-screen keys.
        binding.inputField.showSoftInputOnFocus = false
        binding.addUnitIcon.setOnClickListener(AreaCrtClickListener(this, 4))
        // Posting defers the runnable until after the current layout pass has been queued on the
        // UI thread.
        binding.unitScroll.post(DownloadRunnable(this, 4))
        binding.inputField.setOnClickListener(AreaCrtClickListener(this, 5))
        binding.menuIcon.setOnClickListener(AreaCrtClickListener(this, 6))
        binding.thirdOption.setOnClickListener(AreaCrtClickListener(this, 7))
        binding.fourthOption.setOnClickListener(AreaCrtClickListener(this, 0))
        binding.sixthOption.setOnClickListener(AreaCrtClickListener(this, 1))
        binding.fifthOption.setOnClickListener(AreaCrtClickListener(this, 2))
        binding.firstOption.setOnClickListener(AreaCrtClickListener(this, 3))

        // All four spinners list the same area_units array, but each gets its own adapter and a
        // listener whose last argument is 0 for the input spinner and 1 to 3 for the result rows.
        val strArray = resources.getStringArray(R.array.area_units)
        val arrayAdapter = ColorSpinnerAdapter(this, strArray)
        binding.inputUnitSpinner.adapter = arrayAdapter
        binding.inputUnitSpinner.onItemSelectedListener =
            AreaSpinnerListener(arrayAdapter, strArray, this, 0)

        val arrayAdapter2 = ColorSpinnerAdapter(this, strArray)
        binding.firstUnitSpinner.adapter = arrayAdapter2
        binding.firstUnitSpinner.onItemSelectedListener =
            AreaSpinnerListener(arrayAdapter2, strArray, this, 1)

        val strArray2 = resources.getStringArray(R.array.area_units)
        val arrayAdapter3 = ColorSpinnerAdapter(this, strArray2)
        binding.secondUnitSpinner.adapter = arrayAdapter3
        binding.secondUnitSpinner.onItemSelectedListener =
            AreaSpinnerListener(arrayAdapter3, strArray2, this, 2)

        val strArray3 = resources.getStringArray(R.array.area_units)
        val arrayAdapter4 = ColorSpinnerAdapter(this, strArray3)
        binding.thirdUnitSpinner.adapter = arrayAdapter4
        binding.thirdUnitSpinner.onItemSelectedListener =
            AreaSpinnerListener(arrayAdapter4, strArray3, this, 3)
    }

    /**
     * Uses square meters as a pivot: the input is multiplied by its unit's factor and then divided
     * by each target unit's factor. For example, 2 ha becomes 20000 m², and with acres as the
     * first unit that gives 20000 / 4046.86 ≈ 4.9421034, shown as "4.9421" at the default 5 digits
     * because the "0" pattern drops trailing zeros.
     */
    fun updateConversions() {
        // With an empty input, all three results are cleared instead of being parsed.
        if (binding.inputField.text.toString().isEmpty()) {
            binding.firstResult.setText("")
            binding.secondResult.setText("")
            binding.thirdResult.setText("")
        } else {
            inputText = ""
            inputText = binding.inputField.text.toString()

            // Strip the grouping separators before parsing the number
            if (numberSeparator == "1,234") {
                if (inputText.contains(",")) {
                    inputText = inputText.replace(",", "")
                }
            } else if (numberSeparator == "1'234") {
                if (inputText.contains("'")) {
                    inputText = inputText.replace("'", "")
                }
            }
            var inputValue = inputText.toDouble()

            // Convert the input to square meters
            inputValue = when (fromUnit) {
                "m²" -> inputValue
                "ha" -> inputValue * 10000  // 1 hectare = 10,000 square meters
                "km²" -> inputValue * 1_000_000
                "ft²" -> inputValue * 0.092903
                "yd²" -> inputValue * 0.836127
                "ac" -> inputValue * 4046.86
                "mi²" -> inputValue * 2_590_000
                "in²" -> inputValue * 0.00064516
                "cm²" -> inputValue * 0.0001
                "mm²" -> inputValue * 0.000001
                "dm²" -> inputValue * 0.01
                else -> inputValue
            }

            // Convert to other units
            val newT = convertArea(firstUnit, inputValue)
            val newU = convertArea(secondUnit, inputValue)
            val newV = convertArea(thirdUnit, inputValue)

            try {
                // Results keep up to the saved decimal count of fraction digits, or 5 when none is
                // saved, with a dot as the decimal mark, using half-even rounding. For example,
                // 1 ft² shown in m² is 0.092903, which displays as "0.0929".
                val dft = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
                dft.maximumFractionDigits = if (decimalCount.isNullOrEmpty()) 5 else decimalCount!!.toInt()

                var formattedNewT = dft.format(newT)
                var formattedNewU = dft.format(newU)
                var formattedNewV = dft.format(newV)

                // Groups only digit runs before a dot, for example "12345.678" becomes
                // "12,345.678".
                if (numberSeparator == "1,234") {
                    formattedNewT = groupCommas(formattedNewT)
                    formattedNewU = groupCommas(formattedNewU)
                    formattedNewV = groupCommas(formattedNewV)
                } else if (numberSeparator == "1'234") {
                    formattedNewT = groupApostrophes(formattedNewT)
                    formattedNewU = groupApostrophes(formattedNewU)
                    formattedNewV = groupApostrophes(formattedNewV)
                }
                binding.firstResult.setText(formattedNewT)
                binding.secondResult.setText(formattedNewU)
                binding.thirdResult.setText(formattedNewV)

            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                // Handle invalid number format
                binding.firstResult.setText(newT.toString())
                binding.secondResult.setText(newU.toString())
                binding.thirdResult.setText(newV.toString())
            }
        }
    }

    /**
     * Divides a square-meter value by the target unit's size in m². For example, 10000 m² to "ha"
     * gives 1.0, and to "ft²" gives 10000 / 0.092903 ≈ 107639.1. An unknown unit returns the value
     * unchanged.
     */
    fun convertArea(toUnit: String, value: Double): Double {
        return when (toUnit) {
            "m²" -> value
            "ha" -> value / 10000  // Convert from m² to hectares
            "km²" -> value / 1_000_000
            "ft²" -> value / 0.092903
            "yd²" -> value / 0.836127
            "ac" -> value / 4046.86
            "mi²" -> value / 2_590_000
            "in²" -> value / 0.00064516
            "cm²" -> value / 0.0001
            "mm²" -> value / 0.000001
            "dm²" -> value / 0.01
            else -> value
        }
    }

    /**
     * Exactly one of the three options, the one equal to unitCount, gets the selected background
     * and a colored stroke; the other two get the other background and a transparent stroke. If
     * unitCount is outside 1 to 3, none is selected.
     */
    fun updateUnitBackgrounds(activity: AreaCrtActivity, langBinding: UnitCountBinding) {
        val defaultColor: Int
        if (activity.selectedColor != -1) {
            // The saved accent color is used when one exists; otherwise a fixed fallback color
            // resource is used.
            defaultColor = ContextCompat.getColor(activity, activity.selectedColor)
        } else {
            defaultColor = ContextCompat.getColor(activity, 2131100221)
        }
        val oneUnitOption = langBinding.oneUnitOption as LinearLayout
        // The background must be set before applyStroke, because applyStroke restyles whatever
        // drawable the layout holds at that moment.
        oneUnitOption.setBackgroundResource(if (activity.unitCount == 1) 2131230918 else 2131230919)
        applyStroke(activity, oneUnitOption, activity.unitCount == 1, defaultColor)
        val twoUnitsOption = langBinding.twoUnitsOption as LinearLayout
        twoUnitsOption.setBackgroundResource(if (activity.unitCount == 2) 2131230918 else 2131230919)
        applyStroke(activity, twoUnitsOption, activity.unitCount == 2, defaultColor)
        val threeUnitsOption = langBinding.threeUnitsOption as LinearLayout
        threeUnitsOption.setBackgroundResource(if (activity.unitCount == 3) 2131230918 else 2131230919)
        applyStroke(activity, threeUnitsOption, activity.unitCount == 3, defaultColor)
    }

    /**
     * Only GradientDrawable backgrounds are restyled; any other background is left as it is. The
     * stroke width comes from a dimension resource, so it scales with screen density.
     */
    fun applyStroke(activity: AreaCrtActivity, layout: LinearLayout, isSelected: Boolean, selectedColor: Int) {
        val background = layout.background
        if (background is GradientDrawable) {
            // mutate() gives this view its own drawable state, so changing the stroke does not
            // also restyle other views that loaded the same drawable.
            val drawable = background.mutate() as GradientDrawable
            val strokeWidth = activity.resources.getDimensionPixelSize(2131165298)
            val strokeColor = if (isSelected) selectedColor else Color.TRANSPARENT
            drawable.setStroke(strokeWidth, strokeColor)
            layout.background = drawable
        }
    }

    /**
     * Builds the bottom-sheet expression one key at a time and refreshes the live result. A digit
     * or dot appends to the text currently shown; an operator either replaces a trailing operator
     * or is appended. For example, "12+" followed by "*" becomes "12*", and "12" followed by "5"
     * becomes "125". Every exception is caught and printed, so a failing key press leaves the
     * display as it was.
     */
    fun appendToExpression(gridBinding: IconGridBinding, value: String) {
        try {
            updateResultPreview()
            // An operator is only accepted on an empty expression when it is a leading minus
            if (currentInput.isEmpty() && value == "-" || currentInput.isNotEmpty() || !value.isOperator()) {
                if (value.isOperator()) {
                    if (currentInput.isEmpty() && value == "-") {
                        currentInput = value
                    } else if (formattedLength != 1 || currentInput[0] != '-') {
                        // A new operator replaces a trailing one
                        currentInput = if (currentInput[currentInput.length - 1].toString().isOperator()) {
                            currentInput.substring(0, currentInput.length - 1) + value
                        } else {
                            currentInput + value
                        }
                    }
                } else {
                    // Digits are appended to the text shown in the sheet, not to currentInput; "×"
                    // is turned back into "*" so that isOperator and evaluate see plain operators.
                    currentInput = gridBinding.expressionText.text.toString()
                    currentInput = currentInput.replace("×", "*")
                    currentInput = currentInput + value
                }
                var formatted = when (numberSeparator) {
                    "1,234" -> groupCommas(currentInput)
                    "1'234" -> groupApostrophes(currentInput)
                    else -> currentInput
                }
                // Recorded before the leading zero is dropped, so it is the length of the grouped
                // text.
                formattedLength = formatted.length
                // Drop a leading zero that is followed by another digit
                if (formatted.startsWith("0") && (formatted.length <= 1 || formatted[1] != '.') && formatted.length > 1
                    && Character.isDigit(formatted[1])
                ) {
                    formatted = formatted.substring(1)
                }
                // Multiplication is shown as "×" in the view, while "*" is kept in currentInput
                // and in evaluation.
                highlightOperators(formatted.replace("*", "×"))
                gridBinding.expressionText.text = spannableString
                // Runs after the new text is set, because updateResult reads the expression back
                // from the view.
                updateResult(gridBinding)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showShortToast(context: Context, messageRes: Int) {
        // A duration of 0 is Toast.LENGTH_SHORT.
        val toast = Toast.makeText(context, messageRes, 0)
        toast.show()
        // Cancel the toast after one second
        Handler().postDelayed(ToastCancelRunnable(toast, 0), 1000)
    }

    /**
     * Makes the view visible, then slides it up from one measured height below its place while
     * fading alpha from 0 to 1 over 300 ms. A fade_in view animation is started at the same
     * moment, so the two animations overlap.
     */
    fun animateLinearLayout(layout: View) {
        layout.visibility = View.VISIBLE
        layout.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val animatorTranslateY = ObjectAnimator.ofFloat(
            layout,
            "translationY",
            layout.measuredHeight.toFloat(),
            0f
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        val animatorAlpha = ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f).apply {
            duration = 300
        }
        layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
        AnimatorSet().apply {
            playTogether(animatorTranslateY, animatorAlpha)
            start()
        }
    }

    /**
     * Rows are shown cumulatively: units = 2 shows the first and second rows and hides the third.
     * A value of 0 or less hides all rows, and a value above 3 shows all of them.
     */
    fun updateUnitVisibility(units: Int) {
        this.binding.firstUnitRow.visibility = if (units >= 1) View.VISIBLE else View.GONE
        this.binding.secondUnitRow.visibility = if (units >= 2) View.VISIBLE else View.GONE
        this.binding.thirdUnitRow.visibility = if (units >= 3) View.VISIBLE else View.GONE
    }

    /**
     * Builds and shows the calculator sheet: it seeds the expression from inputField, applies the
     * themed icons, sizes the twenty keys and wires each key to a listener. A new binding and
     * dialog are created on every call.
     */
    fun calculateBottom(v: View) {
        val gridBinding = IconGridBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(gridBinding.root)

        gridBinding.root.post(BottomSheetHeightTask(gridBinding, 0))

        val watcher = InputFormatWatcher(
                this, gridBinding, 0)
        // The watcher is attached before the seeding setText below, so the seeded text passes
        // through it as well.
        gridBinding.expressionText.addTextChangedListener(watcher)
        // Reset so that an earlier sheet's expression does not carry over when the input field is
        // empty.
        currentInput = ""

        val str= binding.inputField.text.toString()
        // Seeds the expression only when the field holds real text; the literal string "null" is
        // treated as empty.
        if (str.isNotEmpty() && str != "null") {
            currentInput = str
            gridBinding.expressionText.setText(currentInput)
        }
        if (selectedColor != -1) {
            // Skipped when no color is saved, so the result text and icons keep the layout
            // defaults.
            val line = resources.getColor(selectedColor)
            gridBinding.resultText.setTextColor(line)
            // Each themePosition from 0 to 11 selects a fixed set of five icons; any other
            // position keeps the layout's icons.
            if (themePosition == 0) {
                gridBinding.clearKey.setImageResource(2131231119)
                gridBinding.row3Key1.setImageResource(2131231023)
                gridBinding.row4Key1.setImageResource(2131231337)
                gridBinding.row5Key1.setImageResource(2131231071)
                gridBinding.doneKey.setImageResource(2131230977)
            } else if (themePosition == 1) {
                gridBinding.clearKey.setImageResource(2131231127)
                gridBinding.row3Key1.setImageResource(2131231031)
                gridBinding.row4Key1.setImageResource(2131231339)
                gridBinding.row5Key1.setImageResource(2131231079)
                gridBinding.doneKey.setImageResource(2131230985)
            } else if (themePosition == 2) {
                gridBinding.clearKey.setImageResource(2131231129)
                gridBinding.row3Key1.setImageResource(2131231033)
                gridBinding.row4Key1.setImageResource(2131231341)
                gridBinding.row5Key1.setImageResource(2131231081)
                gridBinding.doneKey.setImageResource(2131230987)
            } else if (themePosition == 3) {
                gridBinding.clearKey.setImageResource(2131231131)
                gridBinding.row3Key1.setImageResource(2131231035)
                gridBinding.row4Key1.setImageResource(2131231343)
                gridBinding.row5Key1.setImageResource(2131231083)
                gridBinding.doneKey.setImageResource(2131230989)
            } else if (themePosition == 4) {
                gridBinding.clearKey.setImageResource(2131231133)
                gridBinding.row3Key1.setImageResource(2131231037)
                gridBinding.row4Key1.setImageResource(2131231345)
                gridBinding.row5Key1.setImageResource(2131231085)
                gridBinding.doneKey.setImageResource(2131230991)
            } else if (themePosition == 5) {
                gridBinding.clearKey.setImageResource(2131231135)
                gridBinding.row3Key1.setImageResource(2131231039)
                gridBinding.row4Key1.setImageResource(2131231347)
                gridBinding.row5Key1.setImageResource(2131231087)
                gridBinding.doneKey.setImageResource(2131230993)
            } else if (themePosition == 6) {
                gridBinding.clearKey.setImageResource(2131231137)
                gridBinding.row3Key1.setImageResource(2131231041)
                gridBinding.row4Key1.setImageResource(2131231349)
                gridBinding.row5Key1.setImageResource(2131231089)
                gridBinding.doneKey.setImageResource(2131230995)
            } else if (themePosition == 7) {
                gridBinding.clearKey.setImageResource(2131231139)
                gridBinding.row3Key1.setImageResource(2131231043)
                gridBinding.row4Key1.setImageResource(2131231351)
                gridBinding.row5Key1.setImageResource(2131231091)
                gridBinding.doneKey.setImageResource(2131230997)
            } else if (themePosition == 8) {
                gridBinding.clearKey.setImageResource(2131231141)
                gridBinding.row3Key1.setImageResource(2131231045)
                gridBinding.row4Key1.setImageResource(2131231353)
                gridBinding.row5Key1.setImageResource(2131231093)
                gridBinding.doneKey.setImageResource(2131230999)
            } else if (themePosition == 9) {
                gridBinding.clearKey.setImageResource(2131231120)
                gridBinding.row3Key1.setImageResource(2131231024)
                gridBinding.row4Key1.setImageResource(2131231331)
                gridBinding.row5Key1.setImageResource(2131231072)
                gridBinding.doneKey.setImageResource(2131230978)
            } else if (themePosition == 10) {
                gridBinding.clearKey.setImageResource(2131231122)
                gridBinding.row3Key1.setImageResource(2131231026)
                gridBinding.row4Key1.setImageResource(2131231333)
                gridBinding.row5Key1.setImageResource(2131231074)
                gridBinding.doneKey.setImageResource(2131230980)
            } else if (themePosition == 11) {
                gridBinding.clearKey.setImageResource(2131231124)
                gridBinding.row3Key1.setImageResource(2131231028)
                gridBinding.row4Key1.setImageResource(2131231335)
                gridBinding.row5Key1.setImageResource(2131231076)
                gridBinding.doneKey.setImageResource(2131230982)
            }
        }

        // Get the screen width
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // Calculate margins and button width
        val marginPx = (3 * displayMetrics.density).toInt() // Convert 3dp to pixels
        // Four keys per row with no margins: for example, 1080 px at density 3 gives marginPx 9
        // and (1080 - 70 - 9) / 4 = 250 px per key after integer division.
        val buttonWidth = (screenWidth - 70 - marginPx) / 4

        val buttons = arrayOf(
            gridBinding.clearKey, gridBinding.parenthesesKey, gridBinding.percentKey, gridBinding.row1Key4, gridBinding.row2Key1,
            gridBinding.sevenKey, gridBinding.eightKey, gridBinding.nineKey, gridBinding.row3Key1, gridBinding.fourKey,
            gridBinding.fiveKey, gridBinding.sixKey, gridBinding.row4Key1, gridBinding.oneKey, gridBinding.twoKey,
            gridBinding.threeKey, gridBinding.row5Key1, gridBinding.zeroKey, gridBinding.decimalKey, gridBinding.doneKey
        )

        for (button in buttons) {
            val params = button.layoutParams
            params.width = buttonWidth

            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(0, 0, 0, 0)
            }

            button.layoutParams = params
        }

        val cancelListener = DialogCancelClickListener(
            dialog, 0)
        gridBinding.cancelButton.setOnClickListener(cancelListener as View.OnClickListener)

        val parenthesesListener = AreaKeyListener(
            this, gridBinding, 14)
        gridBinding.parenthesesKey.setOnClickListener(parenthesesListener as View.OnClickListener)

        // The done key is the only key that also receives the dialog, which lets its listener act
        // on the sheet.
        val doneListener = CalcClickListener(
            this, gridBinding, dialog, 0)
        gridBinding.doneKey.setOnClickListener(doneListener as View.OnClickListener)

        val clearListener = AreaKeyListener(
            this, gridBinding, 15)
        gridBinding.clearKey.setOnClickListener(clearListener as View.OnClickListener)

        val percentListener = AreaKeyListener(
            this, gridBinding, 16)
        gridBinding.percentKey.setOnClickListener(percentListener as View.OnClickListener)

        val oneListener = AreaKeyListener(
            this, gridBinding, 17)
        gridBinding.oneKey.setOnClickListener(oneListener as View.OnClickListener)

        val twoListener = AreaKeyListener(
            this, gridBinding, 18)
        gridBinding.twoKey.setOnClickListener(twoListener as View.OnClickListener)

        val threeListener = AreaKeyListener(
            this, gridBinding, 0)
        gridBinding.threeKey.setOnClickListener(threeListener as View.OnClickListener)

        val fourListener = AreaKeyListener(
            this, gridBinding, 1)
        gridBinding.fourKey.setOnClickListener(fourListener as View.OnClickListener)

        val fiveListener = AreaKeyListener(
            this, gridBinding, 2)
        gridBinding.fiveKey.setOnClickListener(fiveListener as View.OnClickListener)

        val sixListener = AreaKeyListener(
            this, gridBinding, 3)
        gridBinding.sixKey.setOnClickListener(sixListener as View.OnClickListener)

        val sevenListener = AreaKeyListener(
            this, gridBinding, 4)
        gridBinding.sevenKey.setOnClickListener(sevenListener as View.OnClickListener)

        val eightListener = AreaKeyListener(
            this, gridBinding, 5)
        gridBinding.eightKey.setOnClickListener(eightListener as View.OnClickListener)

        val nineListener = AreaKeyListener(
            this, gridBinding, 6)
        gridBinding.nineKey.setOnClickListener(nineListener as View.OnClickListener)

        val zeroListener = AreaKeyListener(
            gridBinding, this, 7)
        gridBinding.zeroKey.setOnClickListener(zeroListener as View.OnClickListener)

        val decimalListener = AreaKeyListener(
            gridBinding, this, 8)
        gridBinding.decimalKey.setOnClickListener(decimalListener as View.OnClickListener)

        val backspaceListener = AreaKeyListener(
            this, gridBinding, 9)
        gridBinding.row5Key1.setOnClickListener(backspaceListener as View.OnClickListener)

        val plusListener = AreaKeyListener(
            this, gridBinding, 10)
        gridBinding.row4Key1.setOnClickListener(plusListener as View.OnClickListener)

        val minusListener = AreaKeyListener(
            this, gridBinding, 11)
        gridBinding.row3Key1.setOnClickListener(minusListener as View.OnClickListener)

        val multiplyListener = AreaKeyListener(
            this, gridBinding, 12)
        gridBinding.row2Key1.setOnClickListener(multiplyListener as View.OnClickListener)

        val divideListener = AreaKeyListener(
            gridBinding, this, 13)
        gridBinding.row1Key4.setOnClickListener(divideListener as View.OnClickListener)

        // Called after every listener and the sizing are in place, so the sheet is never shown
        // half configured.
        dialog.show()
    }

    /**
     * Clears the field, the shared currentInput and all three result rows together, so the next
     * key press starts from an empty value.
     */
    fun clearOnClick(view: View) {
        updateResultPreview()
        binding.inputField.setText("")
        currentInput = ""
        binding.firstResult.setText("")
        binding.secondResult.setText("")
        binding.thirdResult.setText("")
    }

    /**
     * Allows at most one dot per number. The text is split on operators and parentheses, trailing
     * empty pieces are dropped, and only the last piece is checked. For example, "3.5+2" gives
     * last piece "2", so a dot is appended. An empty field gets "0." instead of a bare dot.
     */
    fun decimalOnClick(view: View) {
        if (binding.inputField.text.toString().isEmpty()) {
            appendToInput("0.")
        } else {
            val inputText = binding.inputField.text.toString().replace("×", "*")

            // Split the input based on operators
            val parts = inputText.split("[+\\-*/()]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Get the last part after the operator
            val lastPart = if (parts.isNotEmpty()) parts[parts.size - 1] else ""

            // Check if the last part already contains a decimal point
            if (!lastPart.contains(".")) {
                appendToInput(".")
            }
        }
    }

    /**
     * An empty field gets a single "0". Otherwise "00" is appended only when the text holds a
     * nonzero digit anywhere or a dot, so "0" stays "0", while "0.0" becomes "0.000" and "5"
     * becomes "500".
     */
    fun doubleZeroOnClick(view: View) {
        if (binding.inputField.text.toString().isEmpty()) {
            appendToInput("0")
        } else {
            val isLastNumber0 = binding.inputField.text.toString().matches(".*[1-9].*".toRegex())
            val containsDecimalPoint = binding.inputField.text.toString().contains(".")
            if (isLastNumber0 || containsDecimalPoint) {
                appendToInput("00")
            }
        }
    }

    fun eightOnClick(view: View) {
        appendToInput("8")
    }

    /**
     * Removes the last character, which may be a separator: "1,234" becomes "1,23". The next
     * appendToInput strips and regroups the separators, so "1,23" plus "4" becomes "1,234" again.
     */
    fun eraserOnClick(view: View) {
        updateResultPreview()
        val text = binding.inputField.text.toString()
        if (text.isNotEmpty()) {
            val newText = text.substring(0, text.length - 1)
            binding.inputField.setText(newText)
            currentInput = newText
        }
    }

    fun fiveOnClick(view: View) {
        appendToInput("5")
    }

    fun fourOnClick(view: View) {
        appendToInput("4")
    }

    /**
     * Only hides the keypad; the results are not recomputed here.
     */
    fun ivequalsOnClick(view: View) {
        updateResultPreview()
        binding.keypadLayout.visibility = View.GONE
    }

    fun nineOnClick(view: View) {
        appendToInput("9")
    }

    fun oneOnClick(view: View) {
        appendToInput("1")
    }

    fun sevenOnClick(view: View) {
        appendToInput("7")
    }

    fun sixOnClick(view: View) {
        appendToInput("6")
    }

    fun threeOnClick(view: View) {
        appendToInput("3")
    }

    fun twoOnClick(view: View) {
        appendToInput("2")
    }

    /**
     * Follows the same rule as doubleZeroOnClick but appends a single digit: a leading "0" cannot
     * be repeated until a nonzero digit or a dot appears.
     */
    fun zeroOnClick(view: View) {
        if (binding.inputField.text.toString().isEmpty()) {
            appendToInput("0")
        } else {
            val isLastNumber0 = binding.inputField.text.toString().matches(".*[1-9].*".toRegex())
            val containsDecimalPoint = binding.inputField.text.toString().contains(".")
            if (isLastNumber0 || containsDecimalPoint) {
                appendToInput("0")
            }
        }
    }

    /**
     * Appends to currentInput, regroups the whole string and writes it to the field. For example,
     * with "1,234" selected, "123" plus "4" becomes "1,234". currentInput keeps the grouped form,
     * which the next call strips and regroups.
     */
    fun appendToInput(value: String) {
        updateResultPreview()
        currentInput += value

        // Format the input text based on the selected number format
        currentInput = when (numberSeparator) {
            "1,234" -> groupCommas(currentInput)
            "1'234" -> groupApostrophes(currentInput)
            else -> currentInput
        }
        binding.inputField.setText(currentInput)
    }

    /**
     * Builds a new SpannableString with one color span per operator character, including a leading
     * minus, "×" and "%". The color is the saved accent when one exists, otherwise accent_default.
     */
    fun highlightOperators(inputExpression: String) {
        spannableString = SpannableString(inputExpression)
        val operators = charArrayOf('+', '-', '*', '/', '×', '%')
        for (i in inputExpression.indices) {
            if (operators.indexOf(inputExpression[i]) >= 0) {
                if (selectedColor != -1) {
                    val white = this.resources.getColor(selectedColor)
                    spannableString.setSpan(
                        ForegroundColorSpan(white),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.accent_default)),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * Cuts fraction digits without rounding: ("2.71828", 3) gives "2.718", and ("2.71828", 0)
     * gives "2." with the dot kept. A value without a dot is returned unchanged.
     */
    fun truncateDecimals(decimalPlaces: Int, value: String): String {
        if (!value.contains(".")) {
            return value
        }
        val decimalIndex = value.indexOf(".")
        val beforeDecimal = value.substring(0, decimalIndex)
        var afterDecimal = value.substring(decimalIndex + 1)
        if (afterDecimal.length > decimalPlaces) {
            afterDecimal = afterDecimal.substring(0, decimalPlaces)
        }
        return "$beforeDecimal.$afterDecimal"
    }

    /**
     * Live preview of the sheet's expression. It strips "×" and the separators, drops one trailing
     * operator, rewrites percentages and implied multiplication, evaluates the result, then
     * truncates and groups it. An empty expression, or any failure, shows the result placeholder.
     */
    fun updateResult(gridBinding: IconGridBinding) {
        val input = gridBinding.expressionText.text.toString()

        if (input.isEmpty()) {
            gridBinding.resultText.text = getString(R.string.result_placeholder)
            return
        }

        // Both kinds of separator are removed regardless of the chosen style, because the parser
        // accepts only digits, operators, dots and parentheses.
        val inputWithRegularOperators = input.replace("×", "*").replace(",", "").replace("'", "")

        // Remove the last operator if it exists
        val expressionWithoutLastOperator =
            if (inputWithRegularOperators[inputWithRegularOperators.length - 1].toString().isOperator()) {
                inputWithRegularOperators.substring(
                    0,
                    inputWithRegularOperators.length - 1
                )
            } else {
                inputWithRegularOperators
            }

        // Rewrites are applied in order: "200+10%" becomes "200+(200*10/100)", which gives 220; a
        // lone "50%" becomes "(50 / 100)"; "1+05" becomes "1+5"; and "2(3)", "(1)(2)" and "(2)3"
        // gain an explicit "*".
        val formattedExpression = expressionWithoutLastOperator
            .replace(
                "(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%".toRegex(),
                "$1$2($1*$3/100)"
            )
            .replace("(\\d+)%".toRegex(), "($1 / 100)")
            .replace("(^|[^\\d.])0+(\\d)".toRegex(), "$1$2")
            .replace("(\\d)\\(".toRegex(), "$1*(")
            .replace("\\)(\\()".toRegex(), ")*(")
            .replace("\\)(\\d)".toRegex(), ")*$1")

        try {
            // On failure the preview shows the error text, not an older result.
            calculationResult = evaluate(formattedExpression)
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                throw e
            } catch (ex: Exception) {
                gridBinding.resultText.text = getString(R.string.result_placeholder)
                ex.printStackTrace()
                return
            }
        }
        try {
            // For example, "3.14159265" with an empty decimalCount is shown as "3.14159", and with
            // the "1,234" style "12345.5" is shown as "12,345.5".
            val result = calculationResult.toString()

            // Update the result TextView
            if (numberSeparator == "1,234") {
                if (result.contains(".")) {
                    if (decimalCount!!.isEmpty()) {
                        gridBinding.resultText.text = groupCommas(truncateDecimals(5, result))
                    } else {
                        gridBinding.resultText.text = groupCommas(truncateDecimals(decimalCount!!.toInt(), result))
                    }
                } else {
                    gridBinding.resultText.text = groupCommas(result)
                }
            } else if (numberSeparator == "1'234") {
                if (result.contains(".")) {
                    if (decimalCount!!.isEmpty()) {
                        gridBinding.resultText.text = groupApostrophes(truncateDecimals(5, result))
                    } else {
                        gridBinding.resultText.text = groupApostrophes(truncateDecimals(decimalCount!!.toInt(), result))
                    }
                } else {
                    gridBinding.resultText.text = groupApostrophes(result)
                }
            } else {
                if (result.contains(".")) {
                    if (decimalCount!!.isEmpty()) {
                        gridBinding.resultText.text = truncateDecimals(5, result)
                    } else {
                        gridBinding.resultText.text = truncateDecimals(decimalCount!!.toInt(), result)
                    }
                } else {
                    gridBinding.resultText.text = result
                }
            }
        } catch (e: Exception) {
            gridBinding.resultText.text = getString(R.string.result_placeholder)
            e.printStackTrace()
        }
    }

    /**
     * Its only effect is a short vibration. The vibration happens only when vibrationSwitch equals
     * 188 and the device runs API 26 or later; cancel() first stops any vibration still running,
     * so rapid key presses do not queue up.
     */
    fun updateResultPreview() {
        if (vibrationSwitch == 188) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect = NotificationUtils.createShortVibration()
                vibrator.cancel()
                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    /**
     * Only these four characters count as operators; "×", "%" and parentheses do not, so they are
     * never replaced or trimmed as trailing operators.
     */
    fun String.isOperator(): Boolean {
        return this == "+"
                || this == "-"
                || this == "*"
                || this == "/"
    }

    /**
     * Parses the whole expression and returns the result's plain-string form. If the parser stops
     * before the end, for example at an unmatched ")", a RuntimeException naming the character is
     * thrown; updateResult catches it.
     */
    fun evaluate(expression: String): String {
        val parser =
            ExpressionParser(expression, 0)
        parser.nextChar()
        val result = parser.parseExpression()

        if (parser.position < expression.length) {
            throw RuntimeException("Unexpected character: " + parser.currentChar.toChar())
        }

        val formattedResult = result.toPlainString()

        return formattedResult
    }

    /**
     * Only runs of digits are grouped; operators, dots and other characters pass through. Digits
     * after a dot are left ungrouped, so "0.12345" stays "0.12345".
     */
    fun groupApostrophes(input: String): String {
        // Remove existing apostrophes
        val cleanedInput = input.replace("'", "")

        val result = StringBuilder()
        val numberPart = StringBuilder()
        // True when the last non-digit character was a dot, so the digit run that follows is
        // treated as a fraction and left ungrouped: "1234.5678+9876" becomes "1'234.5678+9'876".
        var afterDot = false

        for (char in cleanedInput) {
            if (char.isDigit()) {
                numberPart.append(char)
            } else {
                // Process the number part when encountering a non-digit character
                if (numberPart.isNotEmpty()) {
                    result.append(if (afterDot) numberPart.toString() else groupWithApostrophes(numberPart.toString()))
                    numberPart.setLength(0)
                }
                result.append(char) // Append the non-digit character
                afterDot = char == '.'
            }
        }

        // Process the last number part
        if (numberPart.isNotEmpty()) {
            result.append(if (afterDot) numberPart.toString() else groupWithApostrophes(numberPart.toString()))
        }

        return result.toString()
    }

    /**
     * Groups each integer digit run with commas and passes every other character through. Existing
     * commas are removed first, so regrouping text that is already grouped is stable: "12,34"
     * becomes "1,234". Digits after a dot stay ungrouped, and apostrophes are not removed.
     */
    fun groupCommas(input: String): String {
        // Remove existing commas
        val cleanedInput = input.replace(",", "")

        val result = StringBuilder()
        val numberPart = StringBuilder()
        var afterDot = false

        for (char in cleanedInput) {
            if (char.isDigit()) {
                numberPart.append(char)
            } else {
                // Process the number part when encountering a non-digit character
                if (numberPart.isNotEmpty()) {
                    result.append(if (afterDot) numberPart.toString() else groupWithCommas(numberPart.toString()))
                    numberPart.setLength(0)
                }
                result.append(char) // Append the non-digit character
                afterDot = char == '.'
            }
        }

        // Process the last number part
        if (numberPart.isNotEmpty()) {
            result.append(if (afterDot) numberPart.toString() else groupWithCommas(numberPart.toString()))
        }

        return result.toString()
    }

    /**
     * Walks the digits from the right and inserts each one at the front, adding a comma after
     * every third digit except at the very start. For example, "1234567" becomes "1,234,567", and
     * the count check keeps "123456" as "123,456" with no leading comma.
     */
    fun groupWithCommas(number: String): String {
        val groupedNumber = StringBuilder()
        val reversedNumber = number.reversed()
        var count = 0

        for (char in reversedNumber) {
            groupedNumber.insert(0, char)
            count++
            if (count % 3 == 0 && count != number.length) {
                groupedNumber.insert(0, ",")
            }
        }

        return groupedNumber.toString()
    }

    /**
     * Gives the same grouping shape as groupWithCommas, built in reverse: digits and apostrophes
     * are appended from the right, then the builder is reversed. For example, "1234567" becomes
     * "1'234'567".
     */
    fun groupWithApostrophes(number: String): String {
        val groupedNumber = StringBuilder()
        val reversedNumber = number.reversed()
        var count = 0

        for (char in reversedNumber) {
            groupedNumber.append(char)
            count++
            if (count % 3 == 0 && count != number.length) {
                groupedNumber.append("'")
            }
        }

        return groupedNumber.reverse().toString()
    }

    /**
     * super is not called, so the activity closes only when AdHelper runs the callback that calls
     * finish().
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this) {
            finish()
        }
    }

    /**
     * Rereads the accent color and icon theme on every resume, so a change made on another screen
     * shows on return. With no saved color, all theming below is skipped and the layout defaults
     * stay.
     */
    override fun onResume() {
        super.onResume()
        val sharedPreferences = getSharedPreferences("SharedPref", MODE_PRIVATE)
        val savedColor = sharedPreferences.getInt("selected_color", -1)
        val savedPosition = sharedPreferences.getInt("POSITION", -1)
        selectedColor = savedColor
        themePosition = savedPosition
        if (selectedColor == -1) {
        } else {
            if (selectedColor != -1) {
                binding.accentIcon.setColorFilter(ContextCompat.getColor(this, selectedColor), PorterDuff.Mode.SRC_IN)
                binding.secondAccentIcon.setColorFilter(
                    ContextCompat.getColor(this, selectedColor),
                    PorterDuff.Mode.SRC_IN
                )
                binding.titleText.setTextColor(this.getColor(selectedColor))
            } else {

                binding.accentIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        2131100221
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.secondAccentIcon.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        2131100221
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.titleText.setTextColor(this.getColor(R.color.accent_default))
            }
            // Uses the same 0 to 11 theme positions as calculateBottom, so the keypad's clear icon
            // matches the sheet's clear icon for the same theme.
            if (themePosition == 0) {
                binding.eraserKey.setImageResource(2131230951)
                binding.clearKey.setImageResource(2131231119)
                binding.calculatorKey.setImageResource(2131231051)
                binding.equalsKey.setImageResource(2131230958)
            } else if (themePosition == 1) {
                binding.eraserKey.setImageResource(2131231005)
                binding.clearKey.setImageResource(2131231127)
                binding.calculatorKey.setImageResource(2131231055)
                binding.equalsKey.setImageResource(2131230962)
            } else if (themePosition == 2) {
                binding.eraserKey.setImageResource(2131231006)
                binding.clearKey.setImageResource(2131231129)
                binding.calculatorKey.setImageResource(2131231056)
                binding.equalsKey.setImageResource(2131230963)
            } else if (themePosition == 3) {
                binding.eraserKey.setImageResource(2131231007)
                binding.clearKey.setImageResource(2131231131)
                binding.calculatorKey.setImageResource(2131231057)
                binding.equalsKey.setImageResource(2131230964)
            } else if (themePosition == 4) {
                binding.eraserKey.setImageResource(2131231008)
                binding.clearKey.setImageResource(2131231133)
                binding.calculatorKey.setImageResource(2131231058)
                binding.equalsKey.setImageResource(2131230965)
            } else if (themePosition == 5) {
                binding.eraserKey.setImageResource(2131231009)
                binding.clearKey.setImageResource(2131231135)
                binding.calculatorKey.setImageResource(2131231059)
                binding.equalsKey.setImageResource(2131230966)
            } else if (themePosition == 6) {
                binding.eraserKey.setImageResource(2131231010)
                binding.clearKey.setImageResource(2131231137)
                binding.calculatorKey.setImageResource(2131231060)
                binding.equalsKey.setImageResource(2131230967)
            } else if (themePosition == 7) {
                binding.eraserKey.setImageResource(2131231011)
                binding.clearKey.setImageResource(2131231139)
                binding.calculatorKey.setImageResource(2131231061)
                binding.equalsKey.setImageResource(2131230968)
            } else if (themePosition == 8) {
                binding.eraserKey.setImageResource(2131231012)
                binding.clearKey.setImageResource(2131231141)
                binding.calculatorKey.setImageResource(2131231062)
                binding.equalsKey.setImageResource(2131230969)
            } else if (themePosition == 9) {
                binding.eraserKey.setImageResource(2131231002)
                binding.clearKey.setImageResource(2131231120)
                binding.calculatorKey.setImageResource(2131231052)
                binding.equalsKey.setImageResource(2131230959)
            } else if (themePosition == 10) {
                binding.eraserKey.setImageResource(2131231003)
                binding.clearKey.setImageResource(2131231122)
                binding.calculatorKey.setImageResource(2131231053)
                binding.equalsKey.setImageResource(2131230960)
            } else if (themePosition == 11) {
                binding.eraserKey.setImageResource(2131231004)
                binding.clearKey.setImageResource(2131231124)
                binding.calculatorKey.setImageResource(2131231054)
                binding.equalsKey.setImageResource(2131230961)
            }
        }
    }

    // The names under which the Java listeners and watchers call these.
    fun refreshDisplay() = updateResultPreview()
    fun vibrate() = updateResultPreview()
    fun setExpression(expression: String) = highlightOperators(expression)
    fun formatCommas(input: String) = groupCommas(input)
    fun formatApostrophes(input: String) = groupApostrophes(input)
    fun formatWithComma(input: String) = groupCommas(input)
    fun formatWithApostrophe(input: String) = groupApostrophes(input)

    fun updateDisplay(expression: String) = highlightOperators(expression)

    /**
     * Static forwarders that take the activity explicitly; recalculate and updateResults both run
     * updateConversions, and showMessage and showToast both show the same short toast.
     */
    companion object {
        @JvmStatic fun onKeyInput(activity: AreaCrtActivity, binding: IconGridBinding, value: String) = activity.appendToExpression(binding, value)
        @JvmStatic fun recalculate(activity: AreaCrtActivity) = activity.updateConversions()
        @JvmStatic fun updateResults(activity: AreaCrtActivity) = activity.updateConversions()
        @JvmStatic fun bindUnitRows(activity: AreaCrtActivity, binding: UnitCountBinding) = activity.updateUnitBackgrounds(activity, binding)
        @JvmStatic fun showMessage(activity: AreaCrtActivity, context: Context, messageRes: Int) = activity.showShortToast(context, messageRes)
        @JvmStatic fun showToast(activity: AreaCrtActivity, context: Context, messageRes: Int) = activity.showShortToast(context, messageRes)
    }
}
