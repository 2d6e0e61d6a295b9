/*
 * Runs a currency converter screen: an amount typed on an in-page keypad or in a bottom-sheet
 * calculator is converted from the first chosen currency into up to three others, using a rates
 * map held by the AgeDateHelper view model. Key handlers build the expression in currentInput and
 * write it to the amount field, and updateConversionOutputs reads that field and the four currency
 * codes to fill the static result views with grouped, two-decimal amounts. Grouping style, decimal
 * places, vibration, row count and theme come from several SharedPreferences files read in
 * onCreate and onResume. onCreate assigns the static views before registering the rates observers
 * and fetching rates, so updateConversionOutputs finds them set.
 */
package com.simple.easycalc.decimal.calculator.activity

import action.ActivityAction
import app.ads.AdHelper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.InputFilter
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import dialogbinding.UnitCountBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.simple.easycalc.decimal.calculator.R
import app.binding.CurrencyCrtBinding
import app.binding.IconGridBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.CurrencyClickListener
import app.ui.listeners.CurrencyRatesCallback
import app.ui.listeners.KeypadSheetCloseListener
import app.ui.listeners.DigitGroupingFilter
import app.ui.listeners.EditorDoneListener
import app.ui.listeners.ExpressionParser
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.CurrencyKeyListener
import helpers.LiveDataObserver
import app.ui.listeners.NotificationUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import models.CurrencyItem
import io.AppPrefs
import adapter.ClickDispatcher
import adapter.ItemListAdapter
import viewmodels.AgeDateHelper
import ui.ExpressionWatcher

/**
 * Holds the state that the listener, watcher and callback objects built in onCreate and
 * calculateBottom reach through the activity reference: the expression being typed, the four
 * chosen currency codes, the row count, and the separator, decimal, colour and vibration settings.
 */
class CurrencyCrtActivity : BaseActivity() {
    lateinit var binding: CurrencyCrtBinding
    /**
     * onCreate sets each of these three to true unless the language of the device's first
     * configured locale is zh.
     */
    @JvmField var isEnglishLocale1 = false
    @JvmField var isEnglishLocale2 = false
    @JvmField var isEnglishLocale3 = false
    @JvmField var freshInput = true

    @JvmField val flagOne = true
    @JvmField val flagTwo = true


    /**
     * The expression built up by appendText, onKeyInput and the erase and clear handlers.
     * calculateBottom resets it and reseeds it from the amount field, so the main keypad and the
     * bottom sheet share this one string.
     */
    @JvmField var currentInput = ""
    @JvmField var dialog: ItemListAdapter? = null
    /**
     * ISO codes of the chosen currencies, empty until set. updateConversionOutputs converts from
     * the first into the other three by using each code as a key in the rates map, so a code
     * missing from the map leaves that row untouched.
     */
    @JvmField var firstCurrencyCode: String = ""
    @JvmField var secondCurrencyCode: String = ""
    @JvmField var thirdCurrencyCode: String = ""
    @JvmField var fourthCurrencyCode: String = ""
    /**
     * Number of target rows shown, 1 to 3. onCreate restores it from the file named by prefsName
     * under selectedCountKey, defaulting to 1, and updateModeVisibility and updateTabBackgrounds
     * read it.
     */
    @JvmField var currencyMode = 1
    @JvmField val prefsName = "UnitCurrencyConverterPrefs"
    @JvmField val selectedCountKey = "selected_unit_currency_count"
    @JvmField var flagImage1: ShapeableImageView? = null
    @JvmField var flagImage2: ShapeableImageView? = null
    @JvmField var flagImage3: ShapeableImageView? = null
    @JvmField var flagImage4: ShapeableImageView? = null
    lateinit var currencyViewModel: AgeDateHelper

    /**
     * Points first at the SharedSetting file and then at SharedSwitch once onCreate has read from
     * both; onCreate's later local of the same name shadows it for the row-count file.
     */
    lateinit var sharedPrefs: SharedPreferences
    /**
     * Grouping style from the cal_numSep preference. The exact strings 1,234 and 1'234 select
     * comma or apostrophe grouping; any other value, including the empty default, leaves numbers
     * ungrouped.
     */
    @JvmField var numberSeparator = ""

    /**
     * Rebuilt on each highlightOperators call and then copied into the expression view by
     * onKeyInput, so it only holds the latest highlighted text.
     */
    lateinit var spannableString: SpannableString
    /**
     * Length of the last displayed expression in onKeyInput. A value of 1 together with a leading
     * minus stops another operator from being added after that lone sign.
     */
    var inputLength = 0

    /**
     * Digits kept after the point in calculator results, as text from the dec_num preference;
     * updateResult uses 5 when it is empty.
     */
    var decimalPlaces: String? = ""

    /**
     * Colour resource id from the selected_color preference, or -1 when none is stored. With -1,
     * highlighting and tab strokes use the default theme colour and the keypad images are left
     * unchanged.
     */
    @JvmField var selectedColor: Int = 0
    @JvmField var selectedPosition: Int = 0

    /**
     * The stored switchbtn value. vibrate fires only when it equals 188, and onCreate is the only
     * place it is read, so a change takes effect when the activity is created again.
     */
    var switchButton: Int = 0

    /**
     * The 31 supported currencies in alphabetical order of ISO code. Each entry pairs a flag
     * drawable with the code and a Chinese and an English name.
     */
    @JvmField val currencyList = listOf(
        CurrencyItem(R.drawable.ic_aus, "AUD", "澳大利亚元", "Australian Dollar"),
        CurrencyItem(R.drawable.ic_bgr, "BGN", "保加利亚列弗", "Bulgarian Lev"),
        CurrencyItem(R.drawable.ic_bra, "BRL", "巴西雷亚尔", "Brazilian Real"),
        CurrencyItem(R.drawable.ic_can, "CAD", "加拿大元", "Canadian Dollar"),
        CurrencyItem(R.drawable.ic_che, "CHF", "瑞士法郎", "Swiss Franc"),
        CurrencyItem(R.drawable.ic_cny, "CNY", "人民币", "Chinese Yuan"),
        CurrencyItem(R.drawable.ic_cze, "CZK", "捷克克朗", "Czech Koruna"),
        CurrencyItem(R.drawable.ic_den, "DKK", "丹麦克朗", "Danish Krone"),
        CurrencyItem(R.drawable.ic_euro, "EUR", "欧元", "Euro"),
        CurrencyItem(R.drawable.ic_gbr, "GBP", "英镑", "British Pound"),
        CurrencyItem(R.drawable.ic_hkd, "HKD", "港元", "Hong Kong Dollar"),
        CurrencyItem(R.drawable.ic_huf, "HUF", "匈牙利福林", "Hungarian Forint"),
        CurrencyItem(R.drawable.ic_ind, "IDR", "印尼卢比", "Indonesian Rupiah"),
        CurrencyItem(R.drawable.ic_isr, "ILS", "以色列新谢克尔", "Israeli Shekel"),
        CurrencyItem(R.drawable.ic_inr, "INR", "印度卢比", "Indian Rupee"),
        CurrencyItem(R.drawable.ic_isl, "ISK", "冰岛克朗", "Icelandic Króna"),
        CurrencyItem(R.drawable.ic_jpn, "JPY", "日元", "Japanese Yen"),
        CurrencyItem(R.drawable.ic_kor, "KRW", "韩元", "South Korean Won"),
        CurrencyItem(R.drawable.ic_mex, "MXN", "墨西哥比索", "Mexican Peso"),
        CurrencyItem(R.drawable.ic_mys, "MYR", "马来西亚林吉特", "Malaysian Ringgit"),
        CurrencyItem(R.drawable.ic_nwy, "NOK", "挪威克朗", "Norwegian Krone"),
        CurrencyItem(R.drawable.ic_nzl, "NZD", "新西兰元", "New Zealand Dollar"),
        CurrencyItem(R.drawable.ic_phl, "PHP", "菲律宾比索", "Philippine Peso"),
        CurrencyItem(R.drawable.ic_pol, "PLN", "波兰兹罗提", "Polish Zloty"),
        CurrencyItem(R.drawable.ic_rom, "RON", "罗马尼亚列伊", "Romanian Leu"),
        CurrencyItem(R.drawable.ic_swe, "SEK", "瑞典克朗", "Swedish Krona"),
        CurrencyItem(R.drawable.ic_sgp, "SGD", "新加坡元", "Singapore Dollar"),
        CurrencyItem(R.drawable.ic_tha, "THB", "泰铢", "Thai Baht"),
        CurrencyItem(R.drawable.ic_tur, "TRY", "土耳其里拉", "Turkish Lira"),
        CurrencyItem(R.drawable.ic_usa, "USD", "美元", "United States Dollar"),
        CurrencyItem(R.drawable.ic_zaf, "ZAR", "南非兰特", "South African Rand")
    )

    /**
     * Static state readable without an activity reference. The views below are lateinit, so
     * reading one before onCreate assigns it throws UninitializedPropertyAccessException; after
     * the activity is recreated they point at the newest activity's views.
     */
    companion object {
        lateinit var inputEditText: TextInputEditText
        lateinit var firstCodeView: TextView
        lateinit var secondCodeView: TextView
        lateinit var thirdCodeView: TextView
        lateinit var fourthCodeView: TextView
        lateinit var firstAmountView: TextView
        lateinit var secondAmountView: TextView
        lateinit var thirdAmountView: TextView

        // Inserts a comma before every third digit, counting from the right and working backwards
        // through the string. For 1234567 the counter reaches 3 at the 5 and 6 at the 2, giving
        // 1,234,567. The i != 0 check keeps 123456 from getting a leading comma. It expects only
        // digits, because formatCommas splits off signs and points first.
        private fun groupCommas(numStr: String): String {
            val result = StringBuilder()
            var counter = 0

            for (i in numStr.length - 1 downTo 0) {
                result.insert(0, numStr[i])
                counter++

                // Add a comma after every 3 digits, but not at the beginning
                if (counter % 3 == 0 && i != 0) {
                    result.insert(0, ",")
                }
            }

            return result.toString()
        }

        // Builds the same grouping left to right by checking how many digits follow each one. For
        // 1234567 the 1 has six digits after it and the 4 has three, so an apostrophe follows
        // both, giving 1'234'567. The last digit has none after it and never gets a mark.
        private fun groupApostrophes(numStr: String): String {
            val result = StringBuilder()
            val len = numStr.length

            for (i in 0 until len) {
                result.append(numStr[i])

                // Check if we should add an apostrophe (for every 3rd digit from the right)
                val posFromRight = len - i - 1
                if (posFromRight > 0 && posFromRight % 3 == 0) {
                    result.append("'")
                }
            }

            return result.toString()
        }

        // Shows a short toast and cancels it after 1000 ms through a Handler on the calling
        // thread's looper, so it disappears sooner than LENGTH_SHORT alone would allow.
        @JvmStatic fun showToast(activity: CurrencyCrtActivity, context: Context, message: Int) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.show()
            val handler = Handler()
            handler.postDelayed({ toast.cancel() }, 1000)
        }

        // Marks the tab that matches currencyMode with the rect_bg background and a 1sdp stroke in
        // the theme colour, and gives the other two rect_bg2 with a transparent stroke. colorResId
        // holds an already resolved colour value, taken from selectedColor or from the default
        // theme colour when selectedColor is -1. The background is set before the stroke because
        // setLayoutStroke edits whatever drawable the layout holds at that moment.
        @JvmStatic fun updateTabBackgrounds(activity: CurrencyCrtActivity, binding: UnitCountBinding) {
            val variableValue = activity.selectedColor
            val colorResId =
                if (variableValue != -1) ContextCompat.getColor(activity, variableValue) else ContextCompat.getColor(
                    activity,
                    R.color.defoult_theme
                )
            binding.modeOneLayout.apply {
                setBackgroundResource(if (activity.currencyMode == 1) R.drawable.rect_bg else R.drawable.rect_bg2)
                setLayoutStroke(activity, this, activity.currencyMode == 1, colorResId)
            }
            binding.modeTwoLayout.apply {
                setBackgroundResource(if (activity.currencyMode == 2) R.drawable.rect_bg else R.drawable.rect_bg2)
                setLayoutStroke(activity, this, activity.currencyMode == 2, colorResId)
            }
            binding.modeThreeLayout.apply {
                setBackgroundResource(if (activity.currencyMode == 3) R.drawable.rect_bg else R.drawable.rect_bg2)
                setLayoutStroke(activity, this, activity.currencyMode == 3, colorResId)
            }
        }

        // Acts only when the layout's background is a GradientDrawable; otherwise it returns
        // without change. mutate gives this view its own drawable state, so changing the stroke
        // does not alter other views built from the same drawable resource.
        private fun setLayoutStroke(
            activity: CurrencyCrtActivity,
            layout: LinearLayout,
            isActive: Boolean,
            colorResId: Int
        ) {
            val gradientDrawable = layout.background as? GradientDrawable
            gradientDrawable?.let {
                val newDrawable = it.mutate() as GradientDrawable
                with(newDrawable) {
                    setStroke(
                        activity.resources.getDimensionPixelSize(R.dimen._1sdp),
                        if (isActive) colorResId else Color.TRANSPARENT
                    )
                }
                layout.background = newDrawable
            }
        }

        // Converts the amount field into the three target rows. Each result is the amount divided
        // by the first currency's rate and multiplied by the target's rate, so with a source rate
        // of 2 and a target rate of 4, an input of 100 gives 200. Whole results print as integers
        // and others with up to ten decimals; each is then cut to two decimals and grouped
        // according to numberSeparator.
        @JvmStatic fun updateConversionOutputs(activity: CurrencyCrtActivity) {
            val rates = activity.currencyViewModel.getRates().value
            // While rates are null or empty nothing is updated, so earlier outputs stay on screen
            // until rates arrive.
            if (rates.isNullOrEmpty()) return

// Get the current input value from the input EditText
            var currencyInputValue = inputEditText.text.toString()

// Remove any commas or apostrophes used for thousand separators, based on numberSeparator
            if (activity.numberSeparator == "1,234") {
                currencyInputValue = currencyInputValue.replace(",", "")
            } else if (activity.numberSeparator == "1'234") {
                currencyInputValue = currencyInputValue.replace("'", "")
            }

// Handle empty or invalid input cases
            if (currencyInputValue.isEmpty() || "N/A" == currencyInputValue) {
                // An empty field or the literal N/A clears all three outputs rather than showing
                // zeros.
                firstAmountView.text = ""
                secondAmountView.text = ""
                thirdAmountView.text = ""
                return
            }

            try {
                // Selected currency codes
                val firstCurrencyValue: String = activity.firstCurrencyCode
                val secondCurrencyValue: String = activity.secondCurrencyCode
                val thirdCurrencyValue: String = activity.thirdCurrencyCode
                val fourthCurrencyValue: String = activity.fourthCurrencyCode

                // Parse the input amount
                val inputAmount = currencyInputValue.toDouble()

                // Get the rates from the rates map
                val baseRateFirst = rates[firstCurrencyValue]
                val toRateSecond = rates[secondCurrencyValue]
                val toRateThird = rates[thirdCurrencyValue]
                val toRateFourth = rates[fourthCurrencyValue]

// Conversion logic for the first currency (from -> second)
                if (baseRateFirst != null && toRateSecond != null) {
                    // A row whose target rate is missing from the map is skipped and keeps its
                    // previous text.
                    val convertedAmountFirst = (inputAmount / baseRateFirst) * toRateSecond
                    // Locale.US symbols keep a dot as the decimal mark whatever the device locale,
                    // and truncateDecimals and formatCommas look for that dot. The pattern also
                    // drops trailing zeros.
                    val decimalFormat = DecimalFormat("0.##########", DecimalFormatSymbols(Locale.US))
                    // A value equal to its Int form prints without a fraction, so 200.0 shows as
                    // 200. Otherwise 12.3456 passes through the pattern unchanged here and becomes
                    // 12.34 after truncation, cut rather than rounded.
                    val formattedAmountFirst = if (convertedAmountFirst == convertedAmountFirst.toInt().toDouble()) {
                        convertedAmountFirst.toInt().toString() // Convert to Int if it's a whole number
                    } else {
                        decimalFormat.format(convertedAmountFirst) // Otherwise, use decimal format
                    }

                    // Handle number formatting with commas or apostrophes as needed
                    if (activity.numberSeparator == "1,234") {
                        // Truncation runs before grouping, so the grouping sees at most two
                        // fraction digits: 1234.5678 becomes 1234.56 and then 1,234.56.
                        firstAmountView.text = activity.formatCommas(activity.truncateDecimals(2, formattedAmountFirst))
                    } else if (activity.numberSeparator == "1'234") {
                        firstAmountView.text = activity.formatApostrophes(activity.truncateDecimals(2, formattedAmountFirst))
                    } else {
                        firstAmountView.text = activity.truncateDecimals(2, formattedAmountFirst)
                    }
                }

// Conversion logic for the second currency (from -> third)
                if (baseRateFirst != null && toRateThird != null) {
                    // The same steps for the third currency, written into secondAmountView.
                    val convertedAmountSecond = (inputAmount / baseRateFirst) * toRateThird
                    val decimalFormat = DecimalFormat("0.##########", DecimalFormatSymbols(Locale.US))
                    val formattedAmountSecond = if (convertedAmountSecond == convertedAmountSecond.toInt().toDouble()) {
                        convertedAmountSecond.toInt().toString()
                    } else {
                        decimalFormat.format(convertedAmountSecond)
                    }

                    if (activity.numberSeparator == "1,234") {
                        secondAmountView.text = activity.formatCommas(activity.truncateDecimals(2, formattedAmountSecond))
                    } else if (activity.numberSeparator == "1'234") {
                        secondAmountView.text = activity.formatApostrophes(activity.truncateDecimals(2, formattedAmountSecond))
                    } else {
                        secondAmountView.text = activity.truncateDecimals(2, formattedAmountSecond)
                    }
                }

// Conversion logic for the third currency (from -> fourth)
                if (baseRateFirst != null && toRateFourth != null) {
                    // The same steps again for the fourth currency, shown in thirdAmountView.
                    val convertedAmountThird = (inputAmount / baseRateFirst) * toRateFourth
                    val decimalFormat = DecimalFormat("0.##########", DecimalFormatSymbols(Locale.US))
                    val formattedAmountThird = if (convertedAmountThird == convertedAmountThird.toInt().toDouble()) {
                        convertedAmountThird.toInt().toString()
                    } else {
                        decimalFormat.format(convertedAmountThird)
                    }

                    if (activity.numberSeparator == "1,234") {
                        thirdAmountView.text = activity.formatCommas(activity.truncateDecimals(2, formattedAmountThird))
                    } else if (activity.numberSeparator == "1'234") {
                        thirdAmountView.text = activity.formatApostrophes(activity.truncateDecimals(2, formattedAmountThird))
                    } else {
                        thirdAmountView.text = activity.truncateDecimals(2, formattedAmountThird)
                    }
                }

            } catch (e: Exception) {
                // A failed parse or format blanks every row, not only the one that failed.
                firstAmountView.text = ""
                secondAmountView.text = ""
                thirdAmountView.text = ""
            }
            // The summary uses the text as typed, separators included. It is filled only when both
            // that text and the first result are non-empty; otherwise it is cleared.
            var firstValue = inputEditText.text.toString()
            firstValue = firstValue.trim()
            var secondValue = firstAmountView.text.toString()
            secondValue = secondValue.trim()
            if (firstValue.isNotEmpty() && secondValue.isNotEmpty()) {
                activity.binding.summaryText.text = "$firstValue ${activity.firstCurrencyCode} ~ $secondValue ${activity.secondCurrencyCode}"
            }
            else{
                activity.binding.summaryText.text = ""
            }
        }

        // The name under which the Java watchers call showToast.
        @JvmStatic fun showMessage(activity: CurrencyCrtActivity, context: Context, message: Int) = showToast(activity, context, message)
    }

    /**
     * Regroups every digit run in an expression. Existing commas are removed first, digits are
     * buffered, and each run is flushed with grouping when a non-digit arrives. A run right after
     * a point is the fraction and stays ungrouped, so 12345.6789+1000 yields 12,345.6789+1,000. A
     * minus sign or bracket ends a run and is copied unchanged.
     */
    fun formatCommas(input: String): String {
        val cleanInput = input.replace(",", "")
        val result = StringBuilder()
        val numberBuffer = StringBuilder()
        var inFraction = false

        for (char in cleanInput) {
            if (char.isDigit()) {
                numberBuffer.append(char)
            } else {
                if (numberBuffer.isNotEmpty()) {
                    result.append(if (inFraction) numberBuffer.toString() else groupCommas(numberBuffer.toString()))
                    numberBuffer.clear()
                }
                result.append(char)
                // Only a point marks the next run as a fraction; any other character resets the
                // flag, so the next number is grouped again.
                inFraction = char == '.'
            }
        }

        // Append any remaining digits
        if (numberBuffer.isNotEmpty()) {
            result.append(if (inFraction) numberBuffer.toString() else groupCommas(numberBuffer.toString()))
        }

        return result.toString()
    }

    /**
     * Regroups run by run like formatCommas, but with apostrophes. Existing apostrophes are
     * removed first, so 1'2345.5 becomes 12'345.5, and digits after a point stay ungrouped.
     */
    fun formatApostrophes(input: String): String {
        val cleanInput = input.replace("'", "")
        val result = StringBuilder()
        val numberBuffer = StringBuilder()
        var inFraction = false

        for (char in cleanInput) {
            if (char.isDigit()) {
                numberBuffer.append(char)
            } else {
                if (numberBuffer.isNotEmpty()) {
                    result.append(if (inFraction) numberBuffer.toString() else groupApostrophes(numberBuffer.toString()))
                    numberBuffer.clear()
                }
                result.append(char)
                inFraction = char == '.'
            }
        }

        // Append any remaining digits
        if (numberBuffer.isNotEmpty()) {
            result.append(if (inFraction) numberBuffer.toString() else groupApostrophes(numberBuffer.toString()))
        }

        return result.toString()
    }


    /**
     * Cuts the part after the first point to at most maxDecimals characters, without rounding:
     * 3.14159 with 2 gives 3.14, and 2.5 stays 2.5. A value without a point, or one ending in a
     * point such as 5., comes back as it is.
     */
    fun truncateDecimals(maxDecimals: Int, value: String): String {
        return if (value.contains(".")) {
            val dotIndex = value.indexOf(".")
            val integerPart = value.substring(0, dotIndex)
            val fraction = value.substring(dotIndex + 1)
            val decimalPart =
                if (fraction.length > maxDecimals) fraction.take(maxDecimals) else fraction
            "$integerPart.$decimalPart"
        } else {
            value
        }
    }

    /**
     * Evaluates an arithmetic string with ExpressionParser. nextChar primes the first character,
     * and parseExpression consumes as much as forms a valid expression. If the parser stops before
     * the end, the leftover character is reported in a RuntimeException. The result is returned
     * through toPlainString.
     */
    fun evaluateExpression(expression: String): String {
        val parser = ExpressionParser(expression, 1)
        parser.nextChar()
        val result = parser.parseExpression()
        if (parser.position < expression.length) {
            throw RuntimeException("Unexpected character: " + parser.currentChar.toChar())
        }
        return result.toPlainString()
    }

    /**
     * Colours each operator character with the selected theme colour, or with the default theme
     * colour when none is set. This includes the × sign shown in place of *. Digits and points
     * keep the view's normal colour, and each span covers exactly one character.
     */
    fun highlightOperators(text: String) {
        this.spannableString = SpannableString(text)
        for (i in text.indices) {
            if ("%*+-/×".indexOf(text[i]) >= 0) {
                if (this.selectedColor != -1) {
                    this.spannableString.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                this.selectedColor
                            )
                        ), i, i + 1, 33
                    )
                } else {
                    this.spannableString.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.defoult_theme
                            )
                        ), i, i + 1, 33
                    )
                }
            }
        }
    }

    /**
     * Called by the main keypad's digit handlers: it vibrates, appends to currentInput and writes
     * the whole string back to the amount field. The input filter and any text watchers attached
     * to that field then process the new text.
     */
    fun appendText(input: String) {
        vibrate()
        val updatedInput = currentInput + input
        currentInput = updatedInput
        binding.amountInput.setText(updatedInput)
    }

    /**
     * Mode 1 shows one target row, 2 shows two and 3 shows three; any other value leaves the rows
     * as they were.
     */
    fun updateModeVisibility(mode: Int) {
        when (mode) {
            1 -> {
                binding.secondRowLayout.visibility = View.VISIBLE
                binding.thirdRowLayout.visibility = View.GONE
                binding.fourthRowLayout.visibility = View.GONE
            }

            2 -> {
                binding.secondRowLayout.visibility = View.VISIBLE
                binding.thirdRowLayout.visibility = View.VISIBLE
                binding.fourthRowLayout.visibility = View.GONE
            }

            3 -> {
                binding.secondRowLayout.visibility = View.VISIBLE
                binding.thirdRowLayout.visibility = View.VISIBLE
                binding.fourthRowLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Makes the view visible and runs the slide_up resource animation together with property
     * animators. These move the view up from its measured height to 0 while fading it from
     * transparent to opaque over 300 ms.
     */
    fun animateLinearLayout(linearLayout: View) {
        linearLayout.visibility = View.VISIBLE

        // Ensure the layout is measured
        linearLayout.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The measured height from the call above is the start offset, so the view begins one full
        // height below its place; measuring first gives a height to use before the first layout
        // pass.
        val animatorY = ObjectAnimator.ofFloat(
            linearLayout,
            "translationY",
            linearLayout.measuredHeight.toFloat(),
            0f
        )
        animatorY.duration = 300
        animatorY.interpolator = AccelerateDecelerateInterpolator()

        val animatorAlpha = ObjectAnimator.ofFloat(linearLayout, "alpha", 0f, 1f)
        animatorAlpha.duration = 300

        linearLayout.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.slide_up
            )
        )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorY, animatorAlpha)
        animatorSet.start()
    }

    /**
     * Back presses go through the interstitial ad helper with action code 16. super is not called,
     * so the default back handling does not run here and what follows is left to ActivityAction.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this@CurrencyCrtActivity, ActivityAction(this@CurrencyCrtActivity, 16))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any view lookup below.
        binding = CurrencyCrtBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // A banner ad is loaded into adContainer, and an analytics event records that the screen
        // was opened.
        AdHelper.loadBannerAd(this, binding.adContainer)

        val bundle = Bundle()
        bundle.putString("CurrencyCrtActivity", "CurrencyCrtActivity Activity")
        FirebaseAnalytics.getInstance(this).logEvent("Event_CurrencyCrtActivity", bundle)

        AppPrefs.applySettings(this)

        sharedPrefs = getSharedPreferences("SharedSetting", MODE_PRIVATE)
        // getString returns the empty default when the key is absent, which means no grouping.
        numberSeparator = sharedPrefs.getString("cal_numSep", "")!!

        decimalPlaces = sharedPrefs.getString("dec_num", "") ?: ""

        // The same field is reused for the SharedSwitch file, which holds the vibration switch.
        sharedPrefs = getSharedPreferences("SharedSwitch", MODE_PRIVATE)
        switchButton = sharedPrefs.getInt("switchbtn", 0)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val density = displayMetrics.density
        // Keypad key width: on a 1080 px screen at density 3, spacing is 18 px and each key gets
        // (1080 - 70 - 18) / 4 = 248 px, with a 2 dp margin (6 px) on every side.
        val totalSpacing = (6 * density).toInt()
        val buttonWidth = (screenWidth - 70 - totalSpacing) / 4
        val margin = (2 * density).toInt()

        val buttons = listOf(
            binding.calculatorKey, binding.sevenKey, binding.eightKey, binding.nineKey, // Row 1
            binding.clearKey, binding.fourKey, binding.fiveKey, binding.sixKey, // Row 2
            binding.calculatorKey, binding.oneKey, binding.twoKey, binding.threeKey,   // Row 3
            binding.hideKeypadKey, binding.doubleZeroKey, binding.zeroKey, binding.decimalKey, binding.eraseKey    // Row 4
        )

        // The layout params are changed in place and then assigned back, which makes the view
        // request a new layout with the new width and margins.
        buttons.forEach { button ->
            val params = button.layoutParams
            params.width = buttonWidth
            (params as? ViewGroup.MarginLayoutParams)?.setMargins(
                margin,
                margin,
                margin,
                margin
            )
            button.layoutParams = params
        }

        // Each click listener gets the activity and an integer that selects its action: 0 for the
        // back button, 1 for the amount field, 2 for the mode button and 3 to 6 for the four
        // currency pickers.
        binding.backButton.setOnClickListener(CurrencyClickListener(this@CurrencyCrtActivity, 0))

        val locale = Locale.getDefault()
        // Today's date is shown as day, short month and four-digit year in the device locale.
        val dateFormat = SimpleDateFormat("d MMM, yyyy", locale)
        val currentDate = dateFormat.format(Calendar.getInstance().time)
        binding.dateText.text = currentDate

        animateLinearLayout(binding.keypadLayout)

        // This local sharedPrefs shadows the field and reads the row-count file, so the restored
        // mode decides which rows show before any rates arrive.
        val sharedPrefs = getSharedPreferences(prefsName, MODE_PRIVATE)
        currencyMode = sharedPrefs.getInt(selectedCountKey, 1)
        updateModeVisibility(currencyMode)

        // DigitGroupingFilter runs on every change to the amount field, including the setText
        // calls from appendText and from the clear and erase handlers.
        val digitGroupingFilter = DigitGroupingFilter(this@CurrencyCrtActivity, 1)
        binding.amountInput.filters = arrayOf<InputFilter>(digitGroupingFilter)
        binding.amountInput.setOnClickListener(CurrencyClickListener(this@CurrencyCrtActivity, 1))

        // inputEditText and the static views below are assigned here, before the rates observers
        // are registered, because updateConversionOutputs reads them.
        inputEditText = findViewById(R.id.amount_et)
        binding.modeButton.setOnClickListener(CurrencyClickListener(this@CurrencyCrtActivity, 2))

        binding.fourthPickerLayout.setOnClickListener(CurrencyClickListener(this@CurrencyCrtActivity, 3))
        binding.firstPickerLayout.setOnClickListener(CurrencyClickListener(this@CurrencyCrtActivity, 4))
        binding.secondPickerLayout.setOnClickListener(CurrencyClickListener(this@CurrencyCrtActivity, 5))
        binding.thirdPickerLayout.setOnClickListener(CurrencyClickListener(this@CurrencyCrtActivity, 6))


        flagImage1 = findViewById(R.id.flag_image)
        firstCodeView = findViewById(R.id.indian1)
        secondCodeView = findViewById(R.id.indian2)
        firstAmountView = findViewById(R.id.menu2)

        flagImage2 = findViewById(R.id.flag_image2)
        secondAmountView = findViewById(R.id.menu3)

        flagImage3 = findViewById(R.id.flag_image3)
        thirdCodeView = findViewById(R.id.indian3)
        fourthCodeView = findViewById(R.id.indian4)
        thirdAmountView = findViewById(R.id.menu4)
        flagImage4 = findViewById(R.id.flag_image4)

        // Text changes in the amount field go to ExpressionWatcher with code 2, and the keyboard's
        // done action goes to EditorDoneListener.
        inputEditText.addTextChangedListener(ExpressionWatcher(this@CurrencyCrtActivity, 2))
        inputEditText.setOnEditorActionListener(EditorDoneListener())

        val urduLocale = resources.configuration.locales[0].language
        // The flag is true for any language of the first configured locale other than zh.
        isEnglishLocale3 = urduLocale != "zh"

        // ViewModelProvider hands out one AgeDateHelper per store, so the three lookups in
        // onCreate return the same object. Its rates LiveData gets observers with codes 1, 0 and
        // 2, in that order, and fetchRates is called after each registration.
        val viewModelStore = viewModelStore
        val defaultViewModelProviderFactory = defaultViewModelProviderFactory
        val defaultViewModelCreationExtras = defaultViewModelCreationExtras
        val viewModelProvider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        currencyViewModel = viewModelProvider[AgeDateHelper::class.java]
        // LiveDataObserver forwards rate updates to CurrencyRatesCallback while this activity is
        // at least started, and LiveData removes the observer when the activity is destroyed.
        currencyViewModel.getRates().observe(this@CurrencyCrtActivity, LiveDataObserver(
            CurrencyRatesCallback(
                this@CurrencyCrtActivity, 1
            )
        ))
        currencyViewModel.fetchRates()

        isEnglishLocale1 = resources.configuration.locales[0].language != "zh"

        val viewModelStore2 = this.viewModelStore
        val defaultViewModelProviderFactory2 = this.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras2 = this.defaultViewModelCreationExtras
        val viewModelProvider2 = ViewModelProvider(
            viewModelStore2,
            defaultViewModelProviderFactory2,
            defaultViewModelCreationExtras2
        )
        currencyViewModel = viewModelProvider2[AgeDateHelper::class.java]
        currencyViewModel.getRates().observe(this@CurrencyCrtActivity, LiveDataObserver(
            CurrencyRatesCallback(this@CurrencyCrtActivity, 0)
        ))
        currencyViewModel.fetchRates()

        isEnglishLocale2 = resources.configuration.locales[0].language != "zh"


        val viewModelStore3 = this.viewModelStore
        val defaultViewModelProviderFactory3 = this.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras3 = this.defaultViewModelCreationExtras
        val viewModelProvider3 = ViewModelProvider(
            viewModelStore3,
            defaultViewModelProviderFactory3,
            defaultViewModelCreationExtras3
        )
        currencyViewModel = viewModelProvider3[AgeDateHelper::class.java]
        currencyViewModel.getRates().observe(this@CurrencyCrtActivity, LiveDataObserver(
            CurrencyRatesCallback(
                this@CurrencyCrtActivity, 2
            )
        ))
        currencyViewModel.fetchRates()


        // Theme images are applied once here and again in onResume.
        updateColorTheme()
    }

    /**
     * Re-reading the theme on resume picks up a colour chosen on another screen.
     */
    override fun onResume() {
        super.onResume()
        updateColorTheme()
    }

    /**
     * Reads selected_color and POSITION from SharedPref into the fields used by highlighting and
     * by the bottom sheet. When a colour is stored, positions 0 to 11 each pick their own clear,
     * calculator, hide and erase images, and any other position keeps the current ones. Without a
     * stored colour no image is touched.
     */
    fun updateColorTheme() {
        val sharedPref = getSharedPreferences("SharedPref", MODE_PRIVATE)
        val savedColor = sharedPref.getInt("selected_color", -1)
        val savedPosition = sharedPref.getInt("POSITION", -1)

        selectedColor = savedColor
        selectedPosition = savedPosition

        if (selectedColor != -1) {

            // Update UI
            when (selectedPosition) {
                0 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg1)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll1)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme)
                }

                1 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg2)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka2)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll2)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme2)
                }

                2 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg3)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka3)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll3)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme3)
                }

                3 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg4)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka4)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll4)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme4)
                }

                4 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg5)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka5)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll5)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme5)
                }

                5 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg6)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka6)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll6)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme6)
                }

                6 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg7)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka7)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll7)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme7)
                }

                7 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg8)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka8)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll8)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme8)
                }

                8 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg9)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll9)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka9)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme9)
                }

                9 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg10)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll10)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka10)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme10)
                }

                10 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg11)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll11)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka11)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme11)
                }

                11 -> {
                    binding.clearKey.setImageResource(R.drawable.app_bg12)
                    binding.hideKeypadKey.setImageResource(R.drawable.scrolll12)
                    binding.calculatorKey.setImageResource(R.drawable.calculaterka12)
                    binding.eraseKey.setImageResource(R.drawable.dete_btn_theme12)
                }
            }
        }
    }

    /**
     * Gives a short vibration only when the switch value is 188 and the device runs API 26 or
     * newer; on older versions nothing happens. Any vibration already running is cancelled first.
     */
    @Suppress("deprecation")
    fun vibrate() {
        if (switchButton == 188) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect = NotificationUtils.createShortVibration()
                vibrator.cancel()
                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    /**
     * Evaluates the bottom sheet's expression into its result line. Before evaluation, × becomes
     * *, separators are removed, a trailing operator is dropped, percentages are rewritten,
     * leading zeros are removed and implied multiplications are made explicit. An empty input or a
     * failed evaluation shows the my_text string.
     */
    fun updateResult(binding: IconGridBinding) {
        val input = binding.expressionText.text.toString()
        if (input.isEmpty()) {
            binding.resultText.text = getString(R.string.my_text)
            return
        }

        var expression =
            input.replace("×", "*").replace(",", "").replace("'", "")
        // Drop a trailing operator before evaluating
        if (isOperator(
                expression.last().toString()
            )
        ) {
            // Only one trailing operator is removed, so 5+ evaluates as 5.
            expression = expression.substring(0, expression.length - 1)
        }
        // A percentage after + or - is taken of the number before it: 200+10% becomes
        // 200+(200*10/100), so the result is 220.
        val percentageRegex = "(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%".toRegex()
        expression = percentageRegex.replace(expression, "$1$2($1*$3/100)")
        // Any other percentage is divided by 100, so 50% becomes (50 / 100) and 8*50% gives 4.
        expression = expression.replace("(\\d+)%".toRegex(), "($1 / 100)")
        // Strips leading zeros from each number, so 007+3 becomes 7+3. The point is excluded from
        // the preceding-character class, which keeps 0.05 and 1.05 intact.
        expression = expression.replace("(^|[^\\d.])0+(\\d)".toRegex(), "$1$2")
        // A digit right before an opening bracket gets a *, so 2(3+1) becomes 2*(3+1).
        expression = expression.replace("(\\d)\\(".toRegex(), "$1*(")
        // Adjacent bracket groups are multiplied: (1+1)(2) becomes (1+1)*(2).
        expression = expression.replace("\\)(\\()".toRegex(), ")*(")
        // A digit right after a closing bracket is multiplied too: (2)3 becomes (2)*3.
        expression = expression.replace("\\)(\\d)".toRegex(), ")*$1")
        try {
            // The inner catch handles evaluation errors such as an unbalanced bracket. The outer
            // catch covers failures while formatting, such as dec_num holding text that toInt
            // cannot parse.
            val result = try {
                evaluateExpression(expression)
            } catch (e: Exception) {
                e.printStackTrace()
                // On an evaluation failure, the error text is shown, not an older result.
                binding.resultText.text = getString(R.string.my_text)
                return
            }
            // A result with a point is first cut to the dec_num digit count, or to 5 when that is
            // unset, and then grouped. With the default, 3.3333333333 becomes 3.33333, and
            // 12345.678 becomes 12,345.678.
            if (numberSeparator == "1,234") {
                binding.resultText.text = if (result.contains(".")) {
                    val dec =
                        if (decimalPlaces!!.isEmpty()) 5 else decimalPlaces!!.toInt()
                    formatCommas(truncateDecimals(dec, result))
                } else {
                    formatCommas(result)
                }
            } else if (numberSeparator == "1'234") {
                binding.resultText.text = if (result.contains(".")) {
                    val dec =
                        if (decimalPlaces!!.isEmpty()) 5 else decimalPlaces!!.toInt()
                    formatApostrophes(truncateDecimals(dec, result))
                } else {
                    formatApostrophes(result)
                }
            } else {
                // Without grouping the result is only truncated, and integers are shown unchanged.
                binding.resultText.text = if (result.contains(".")) {
                    val dec = if (decimalPlaces!!.isEmpty()) 5 else decimalPlaces!!.toInt()
                    truncateDecimals(dec, result)
                } else {
                    result
                }
            }
        } catch (e: Exception) {
            binding.resultText.text = getString(R.string.my_text)
            e.printStackTrace()
        }
    }

    /**
     * Opens a bottom-sheet calculator. It inflates the sheet's layout, seeds the expression from
     * the amount field, applies theme images, sizes the keys and wires each key to a listener
     * built with this activity and the sheet's binding.
     */
    fun calculateBottom(view: View?) {
        val binding = IconGridBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(binding.root)

        // BottomSheetHeightTask is posted, so it runs after the sheet's root has been laid out.
        binding.root.post(
            BottomSheetHeightTask(
                binding, 1
            )
        )

        // InputFormatWatcher is added before the seed text is set below, so it also sees that
        // text.
        val textWatcher = InputFormatWatcher(
            this@CurrencyCrtActivity, binding, 1
        )
        binding.expressionText.addTextChangedListener(textWatcher)

        // currentInput is reset, then replaced by the amount field's text when that text is
        // neither empty nor the literal null, so the sheet starts from what is already typed.
        currentInput = ""

        val editInText: String = this.binding.amountInput.text.toString()
        if (editInText.isNotEmpty() && editInText != "null") {
            currentInput = editInText
            binding.expressionText.text = editInText
        }

        // When a theme colour is set, the result text takes that colour, and positions 0 to 11
        // choose matching images for the operator, equals and clear keys. Without a colour the
        // layout's own images remain.
        if (selectedColor != -1) {
            val textColor = resources.getColor(selectedColor)
            binding.resultText.setTextColor(textColor)

            when (selectedPosition) {
                0 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b12)
                    binding.equalsKey.setImageResource(R.drawable.suport)
                    binding.minusKey.setImageResource(R.drawable.bib)
                    binding.plusKey.setImageResource(R.drawable.ta)
                    binding.clearKey.setImageResource(R.drawable.calculaterka)
                }

                1 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b22)
                    binding.equalsKey.setImageResource(R.drawable.suport2)
                    binding.minusKey.setImageResource(R.drawable.bib2)
                    binding.plusKey.setImageResource(R.drawable.ta2)
                    binding.clearKey.setImageResource(R.drawable.calculaterka2)
                }

                2 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b32)
                    binding.equalsKey.setImageResource(R.drawable.suport3)
                    binding.minusKey.setImageResource(R.drawable.bib3)
                    binding.plusKey.setImageResource(R.drawable.ta3)
                    binding.clearKey.setImageResource(R.drawable.calculaterka3)
                }

                3 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b42)
                    binding.equalsKey.setImageResource(R.drawable.suport4)
                    binding.minusKey.setImageResource(R.drawable.bib4)
                    binding.plusKey.setImageResource(R.drawable.ta4)
                    binding.clearKey.setImageResource(R.drawable.calculaterka4)
                }

                4 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b52)
                    binding.equalsKey.setImageResource(R.drawable.suport5)
                    binding.minusKey.setImageResource(R.drawable.bib5)
                    binding.plusKey.setImageResource(R.drawable.ta5)
                    binding.clearKey.setImageResource(R.drawable.calculaterka5)
                }

                5 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b62)
                    binding.equalsKey.setImageResource(R.drawable.suport6)
                    binding.minusKey.setImageResource(R.drawable.bib6)
                    binding.plusKey.setImageResource(R.drawable.ta6)
                    binding.clearKey.setImageResource(R.drawable.calculaterka6)
                }

                6 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b72)
                    binding.equalsKey.setImageResource(R.drawable.suport7)
                    binding.minusKey.setImageResource(R.drawable.bib7)
                    binding.plusKey.setImageResource(R.drawable.ta7)
                    binding.clearKey.setImageResource(R.drawable.calculaterka7)
                }

                7 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b82)
                    binding.equalsKey.setImageResource(R.drawable.suport8)
                    binding.minusKey.setImageResource(R.drawable.bib8)
                    binding.plusKey.setImageResource(R.drawable.ta8)
                    binding.clearKey.setImageResource(R.drawable.calculaterka8)
                }

                8 -> {
                    binding.multiplyKey.setImageResource(R.drawable.b92)
                    binding.equalsKey.setImageResource(R.drawable.suport9)
                    binding.minusKey.setImageResource(R.drawable.bib9)
                    binding.plusKey.setImageResource(R.drawable.ta9)
                    binding.clearKey.setImageResource(R.drawable.calculaterka9)
                }

                9 -> {
                    binding.multiplyKey.setImageResource(R.drawable.btn_theme)
                    binding.equalsKey.setImageResource(R.drawable.suport10)
                    binding.minusKey.setImageResource(R.drawable.bib10)
                    binding.plusKey.setImageResource(R.drawable.ta10)
                    binding.clearKey.setImageResource(R.drawable.calculaterka10)
                }

                10 -> {
                    binding.multiplyKey.setImageResource(R.drawable.btn_theme1)
                    binding.equalsKey.setImageResource(R.drawable.suport11)
                    binding.minusKey.setImageResource(R.drawable.bib11)
                    binding.plusKey.setImageResource(R.drawable.ta11)
                    binding.clearKey.setImageResource(R.drawable.calculaterka11)
                }

                11 -> {
                    binding.multiplyKey.setImageResource(R.drawable.btn_theme2)
                    binding.equalsKey.setImageResource(R.drawable.suport12)
                    binding.minusKey.setImageResource(R.drawable.bib12)
                    binding.plusKey.setImageResource(R.drawable.ta12)
                    binding.clearKey.setImageResource(R.drawable.calculaterka12)
                }
            }
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val density = displayMetrics.density

        // Width per key: with 1080 px at density 3, spacing is 9 px and each key is (1080 - 70 -
        // 9) / 4 = 250 px. Margins are set to zero.
        val totalSpacing = (3 * density).toInt()
        val buttonWidth = (screenWidth - 70 - totalSpacing) / 4

        for (button in listOf<View>(
            binding.clearKey, binding.bracketKey, binding.percentKey, binding.deleteKey,
            binding.divideKey, binding.sevenKey, binding.eightKey, binding.nineKey,
            binding.multiplyKey, binding.fourKey, binding.fiveKey, binding.sixKey,
            binding.minusKey, binding.oneKey, binding.twoKey, binding.threeKey,
            binding.plusKey, binding.zeroKey, binding.decimalKey, binding.equalsKey
        )) {
            val layoutParams = button.layoutParams
            layoutParams.width = buttonWidth
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(0, 0, 0, 0)
            }
            button.layoutParams = layoutParams
        }

        // Each key gets its own listener instance, and the integer selects the action inside
        // CurrencyKeyListener. The zero, decimal and delete keys use the constructor that takes
        // the binding first. The equals key's dispatcher and the close button's listener also
        // receive the dialog.
        binding.closeButton.setOnClickListener(KeypadSheetCloseListener(dialog, 0))
        binding.bracketKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 3))
        binding.equalsKey.setOnClickListener(ClickDispatcher(this@CurrencyCrtActivity, binding, dialog, 3))
        binding.clearKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 4))
        binding.percentKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 5))
        binding.oneKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 6))
        binding.twoKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 7))
        binding.threeKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 9))
        binding.fourKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 10))
        binding.fiveKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 8))
        binding.sixKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 11))
        binding.sevenKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 12))
        binding.eightKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 13))
        binding.nineKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 14))
        binding.zeroKey.setOnClickListener(CurrencyKeyListener(binding, this@CurrencyCrtActivity, 15))
        binding.decimalKey.setOnClickListener(CurrencyKeyListener(binding, this@CurrencyCrtActivity, 16))
        binding.plusKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 17))
        binding.minusKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 18))
        binding.multiplyKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 0))
        binding.divideKey.setOnClickListener(CurrencyKeyListener(this@CurrencyCrtActivity, binding, 1))
        binding.deleteKey.setOnClickListener(CurrencyKeyListener(binding, this@CurrencyCrtActivity, 2))

        // The sheet is shown only after every listener is attached, so no key press can arrive
        // before its handler is set.
        dialog.show()
    }

    /**
     * Central input step for the sheet's keys. Operators are appended or replace a trailing
     * operator, and digits are appended to the shown expression. The result is then regrouped, a
     * leading zero before a digit is dropped from the display, operators are coloured and
     * updateResult recomputes. Exceptions are printed, and the display stays as it was.
     */
    fun onKeyInput(binding: IconGridBinding, value: String) {
        try {
            vibrate()

            // Ignore operators at the start, except a leading minus sign
            if (currentInput.isEmpty() && value != "-" && isOperator(value)) {
                // An operator other than minus on an empty expression is ignored, so the
                // expression cannot start with +, * or /.
                return
            }

            // An empty expression takes a lone minus. Otherwise a trailing operator is swapped, so
            // 5+ followed by * gives 5*, unless the display is just that minus, in which case
            // nothing changes. Non-operators rebuild currentInput from the shown text rather than
            // the previous currentInput, and the formatter below removes the grouping marks it
            // contains.
            if (isOperator(value)) {
                if (currentInput.isEmpty() && value == "-") {
                    currentInput = value
                } else if (inputLength != 1 || currentInput[0] != '-') {
                    currentInput =
                        if (isOperator(currentInput[currentInput.length - 1].toString())) {
                            currentInput.substring(
                                0,
                                currentInput.length - 1
                            ) + value // Replace last operator
                        } else {
                            currentInput + value // Append the operator
                        }
                }
            } else {
                // Take the shown expression, replace "×" with "*" and append
                currentInput =
                    binding.expressionText.text.toString().replace(
                        "×",
                        "*"
                    ) + value
            }

            // Update the display based on the number separator setting
            val displayValue =
                when (numberSeparator) {
                    "1,234" -> formatCommas(currentInput)
                    "1'234" -> formatApostrophes(currentInput)
                    else -> currentInput
                }

            // inputLength counts the grouped text, separators included, exactly as it will be
            // displayed.
            inputLength = displayValue.length
            var updatedDisplayValue = displayValue
            // A leading zero followed by another digit is dropped, so 05 shows as 5, while 0.5 and
            // a lone 0 stay. currentInput itself keeps the zero until the next digit rebuilds it
            // from the display.
            if (updatedDisplayValue.startsWith("0") && (updatedDisplayValue.length <= 1 || updatedDisplayValue[1] != '.') && updatedDisplayValue.length > 1 && Character.isDigit(
                    updatedDisplayValue[1]
                )
            ) {
                updatedDisplayValue = updatedDisplayValue.substring(1)
            }
            // * is displayed as × and then coloured; updateResult and the digit branch above turn
            // × back into *.
            highlightOperators(
                updatedDisplayValue.replace(
                    "*",
                    "×"
                )
            )
            binding.expressionText.text = spannableString
            // The result is recomputed after every key, so it follows the expression as it is
            // typed.
            updateResult(binding) // Update the result after input

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Only +, -, * and / count as operators here. × and % do not, so updateResult does not remove
     * a trailing %.
     */
    fun isOperator(s: String): Boolean {
        return "+" == s || "-" == s || "*" == s || "/" == s
    }


    fun oneOnClick(view: View) {
        appendText("1")
    }

    fun twoOnClick(view: View) {
        appendText("2")
    }

    fun threeOnClick(view: View) {
        appendText("3")
    }

    fun fourOnClick(view: View) {
        appendText("4")
    }

    fun fiveOnClick(view: View) {
        appendText("5")
    }

    fun sixOnClick(view: View) {
        appendText("6")
    }

    fun sevenOnClick(view: View) {
        appendText("7")
    }

    fun eightOnClick(view: View) {
        appendText("8")
    }

    fun nineOnClick(view: View) {
        appendText("9")
    }

    /**
     * A zero is added to an empty field, or when the text already has a non-zero digit or a point.
     * So 10 becomes 100 and 0. becomes 0.0, but a field holding only 0 stays 0.
     */
    fun zeroOnClick(view: View) {
        if (binding.amountInput.text.toString().isEmpty()) {
            appendText("0")
        } else if (".*[1-9].*".toRegex().matches(
                binding.amountInput.text.toString()
            ) || binding.amountInput.text.toString().contains(
                "."
            )
        ) {
            appendText("0")
        }
    }

    /**
     * Works like zeroOnClick, but an empty field gets a single 0, so the amount never starts with
     * 00; 5 becomes 500.
     */
    fun doubleZeroOnClick(view: View) {
        if (binding.amountInput.text.toString().isEmpty()) {
            appendText("0")
        } else if (".*[1-9].*".toRegex().matches(
                binding.amountInput.text.toString()
            ) || binding.amountInput.text.toString().contains(
                "."
            )
        ) {
            appendText("00")
        }
    }

    /**
     * An empty field starts with 0. Otherwise the text is split at operators and brackets, and a
     * point is added only if the last number has none: 12+3 becomes 12+3., while 12+3.4 is
     * unchanged.
     */
    fun decimalOnClick(view: View) {
        val text = binding.amountInput

        if (text.text.toString().isEmpty()) {
            appendText("0.")
        } else {
            val formattedText =
                binding.amountInput.text.toString().replace("×", "*")
            // dropLastWhile removes the empty pieces that a trailing operator or bracket leaves at
            // the end of the split.
            val parts = formattedText.split("[+\\-*/()]".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()

            val lastPart = parts.lastOrNull() ?: ""

            if (!lastPart.contains(".")) {
                appendText(".")
            }
        }
    }

    /**
     * Clears both the field and currentInput so the next key starts a new expression.
     */
    fun clearOnClick(view: View?) {
        vibrate()
        binding.amountInput.setText("")
        currentInput = ""
        binding.amountInput.setText("")
    }

    /**
     * Removes the last character of the field and copies the shortened text into currentInput,
     * keeping the two in step; an empty field is left alone.
     */
    fun eraserOnClick(view: View?) {
        vibrate()
        var textValue = this.binding.amountInput.text.toString()
        if (textValue.isNotEmpty()) {
            textValue = textValue.substring(0, textValue.length - 1)
            this.binding.amountInput.setText(textValue)
            this.currentInput = textValue
        }
    }

    /**
     * Hides the keypad; animateLinearLayout makes it visible again.
     */
    fun ivequalsOnClick(view: View?) {
        vibrate()
        binding.keypadLayout.visibility = View.GONE
    }

    // The names under which the Java listeners and watchers call these.
    fun formatWithComma(input: String) = formatCommas(input)
    fun formatWithApostrophe(input: String) = formatApostrophes(input)
    /**
     * Vibration is the only step run before evaluation.
     */
    fun beforeEvaluate() = vibrate()
    fun evaluate(binding: IconGridBinding) = updateResult(binding)
    fun updateDisplay(expression: String) = highlightOperators(expression)
}
