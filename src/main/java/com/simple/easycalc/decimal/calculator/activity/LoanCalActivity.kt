/*
 * Runs a loan and interest entry screen and a bottom-sheet calculator keypad that fills the loan
 * field. Main-screen digit, zero, decimal, clear and erase handlers act on whichever field `mode`
 * names, keeping `loanInput` or `interestInput` in step with that field's text. `calculateBottom`
 * opens the keypad. Each key goes through `handleKeyInput`, which edits `loanInput`, groups digits
 * by `separator`, colours the operators through `colorOperators` and `spannableString`, then calls
 * `updateResult`, which rewrites and evaluates the expression. `onCreate` must set `binding` and
 * read `separator`, `decimalPlaces` and `switchState` before any handler runs, and
 * `applyStoredSettings` refreshes the theme fields that the keypad and operator colouring read.
 */
package com.simple.easycalc.decimal.calculator.activity

import adapter.ClickDispatcher
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ads.AdHelper
import app.binding.IconGridBinding
import app.binding.LoanCalBinding
import app.network.HistoryItemHolder
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.DecimalTextWatcher
import app.ui.listeners.KeypadSheetCloseListener
import app.ui.listeners.ExpressionParser
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.LoanKeyListener
import app.ui.listeners.LoanCalClickListener
import app.ui.listeners.NotificationUtils
import app.ui.listeners.ToastCancelRunnable
import com.google.firebase.analytics.FirebaseAnalytics
import com.simple.easycalc.decimal.calculator.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.AppPrefs
import java.util.regex.Pattern
import json.model.LoanTypeViews
import stringutil.AgeDateHelper
import textutil.TextHelper

class LoanCalActivity : BaseActivity() {

    /**
     * Set in onCreate; every method here that touches a view needs onCreate to have run first, or
     * this lateinit property throws.
     */
    lateinit var binding: LoanCalBinding
    /**
     * onCreate reassigns this twice, so after onCreate it refers to the "SharedSwitch" file, not
     * "SharedSetting".
     */
    lateinit var sharedSwitch: SharedPreferences
    /**
     * Written only by colorOperators and read by handleKeyInput right after that call; reading it
     * before any colorOperators call throws because it is lateinit.
     */
    lateinit var spannableString: SpannableString

    /**
     * Holds the length of the formatted expression from the previous handleKeyInput call, because
     * the operator check in handleKeyInput runs before it is updated.
     */
    var inputLength = 0
    /**
     * Read from "dec_num"; an empty value makes updateResult keep 5 decimals, and a value that
     * toInt cannot parse throws inside updateResult's second try, which then shows the answer
     * placeholder.
     */
    var decimalPlaces: String? = null
    @JvmField var isUpdatingAmount = false
    @JvmField var isUpdatingRate = false
    /**
     * A color resource id from "selected_color"; -1 means none was stored, and then operators fall
     * back to slate_gray and no icons are swapped.
     */
    @JvmField var selectedColor = 0
    /**
     * Icon set index; only 0 to 11 change images in applyStoredSettings and calculateBottom, and
     * any other value leaves the layout's own images.
     */
    var selectedPosition = 0
    var switchState = 0
    /**
     * Last successful evaluation as text; a failed evaluation returns early and leaves this
     * unchanged.
     */
    var result: String? = null
    /**
     * Serves two inputs: the loan field cache used by appendToField, eraserOnClick and
     * clearOnClick, and the keypad expression built by handleKeyInput; calculateBottom reloads it
     * from the loan field when the keypad opens.
     */
    @JvmField var loanInput: String = ""
    var interestInput: String = ""
    /**
     * Compared against the literal strings "Loan" and "Interest"; any other value, including the
     * initial empty string, makes the field handlers do nothing.
     */
    @JvmField var mode: String = ""
    /**
     * "1,234" selects comma grouping and "1'234" apostrophe grouping; any other value, such as the
     * empty default, leaves digits ungrouped.
     */
    @JvmField var separator: String = ""

    companion object {
        /**
         * Start offset for the operator scans in decimalOnClick.
         */
        const val INITIAL_STATE = 0

        @JvmStatic
        fun groupWithCommas(digits: String): String {
            val withCommas = StringBuilder()
            var digitCount = 0

            for (i in digits.length - 1 downTo 0) {
                withCommas.insert(0, digits[i])
                digitCount++
                if (digitCount % 3 == 0 && i != 0) {
                    withCommas.insert(0, ',')
                }
            }

            return withCommas.toString()
        }
        @JvmStatic
        fun groupWithApostrophes(digits: String): String {
            val withApostrophe = StringBuilder()
            val length = digits.length

            for (i in 0 until length) {
                withApostrophe.append(digits[i])
                val remaining = length - i - 1
                if (remaining > 0 && remaining % 3 == 0) {
                    withApostrophe.append('\'')
                }
            }

            return withApostrophe.toString()
        }
        @JvmStatic
        fun isOperator(token: String) =
            token == "+" || token == "-" || token == "*" || token == "/"

        @JvmStatic
        fun showToast(context: Context, messageResId: Int) {
            val toast = Toast.makeText(context, messageResId, Toast.LENGTH_SHORT)
            toast.show()
            val handler = Handler()
            handler.postDelayed(ToastCancelRunnable(toast, 5), 1000)
        }
        @JvmStatic
        fun setModeSelection(
            activity: LoanCalActivity,
            bindings: LoanTypeViews,
            activeColor: Int,
            inactiveColor: Int,
            selectedMode: String
        ) {
            activity.binding.resultView.setText(selectedMode)

            val isLoanMode = selectedMode == activity.getString(R.string.loan)
            val termCheck = bindings.imageView17 as ImageView
            val termUnchecked = bindings.imageView11 as ImageView
            val termLabel = bindings.termLabel as TextView
            val interestCheck = bindings.imageView18 as ImageView
            val interestUnchecked = bindings.imageView15 as ImageView
            val interestLabel = bindings.interestLabel as TextView
            val loanUnchecked = bindings.imageView12 as ImageView
            val loanCheck = bindings.imageView16 as ImageView
            val loanLabel = bindings.loanLabel as TextView

            if (isLoanMode) {
                loanLabel.setTextColor(activeColor)
                loanCheck.visibility = View.VISIBLE
                loanUnchecked.visibility = View.GONE
                loanCheck.backgroundTintList = ColorStateList.valueOf(activeColor)
                interestLabel.setTextColor(inactiveColor)
                interestUnchecked.visibility = View.VISIBLE
                interestCheck.visibility = View.GONE
                termLabel.setTextColor(inactiveColor)
                termUnchecked.visibility = View.VISIBLE
                termCheck.visibility = View.GONE
            } else if (selectedMode == activity.getString(R.string.interest)) {
                loanLabel.setTextColor(inactiveColor)
                loanCheck.visibility = View.GONE
                loanUnchecked.visibility = View.VISIBLE
                interestLabel.setTextColor(activeColor)
                interestCheck.visibility = View.VISIBLE
                interestUnchecked.visibility = View.GONE
                interestCheck.backgroundTintList = ColorStateList.valueOf(activeColor)
                termLabel.setTextColor(inactiveColor)
                termUnchecked.visibility = View.VISIBLE
                termCheck.visibility = View.GONE
            } else if (selectedMode == activity.getString(R.string.term)) {
                loanLabel.setTextColor(inactiveColor)
                loanCheck.visibility = View.GONE
                loanUnchecked.visibility = View.VISIBLE
                interestLabel.setTextColor(inactiveColor)
                interestUnchecked.visibility = View.VISIBLE
                interestCheck.visibility = View.GONE
                termLabel.setTextColor(activeColor)
                termCheck.visibility = View.VISIBLE
                termUnchecked.visibility = View.GONE
                termCheck.backgroundTintList = ColorStateList.valueOf(activeColor)
            }
        }
    }

    /**
     * Existing apostrophes are removed first, so text that is already grouped is regrouped rather
     * than doubled. Each run of digits not after a '.' is grouped on its own, and every other character ends the
     * run and is copied as is: "12345+678" gives "12'345+678".
     */
    fun formatApostrophes(input: String): String {
        val cleanedInput = input.replace("'", "")
        val formatted = StringBuilder()
        val numberPart = StringBuilder()
        var inFraction = false

        for (char in cleanedInput) {
            if (char.isDigit()) {
                numberPart.append(char)
            } else {
                if (numberPart.isNotEmpty()) {
                    formatted.append(if (inFraction) numberPart.toString() else groupWithApostrophes(numberPart.toString()))
                    numberPart.setLength(0)
                }
                // Reset on every non-digit, so only the run directly after a '.' stays ungrouped:
                // "1234.5678" gives "1'234.5678", while in "1.5+2345" the '+' clears the flag and
                // "2345" becomes "2'345".
                inFraction = char == '.'
                formatted.append(char)
            }
        }

        // The last run is flushed after the loop; when the input ends in a non-digit that run is
        // empty and groupWithApostrophes adds nothing.
        return formatted.append(if (inFraction) numberPart.toString() else groupWithApostrophes(numberPart.toString())).toString()
    }

    /**
     * Comma version of formatApostrophes. It first strips commas, so text that is already grouped
     * is regrouped: "1,2345.6789" gives "12,345.6789". Apostrophes are not stripped and stay as
     * non-digit characters.
     */
    fun formatCommas(input: String): String {
        val cleanedInput = input.replace(",", "")
        val formatted = StringBuilder()
        val numberPart = StringBuilder()
        var inFraction = false

        for (char in cleanedInput) {
            if (char.isDigit()) {
                numberPart.append(char)
            } else {
                if (numberPart.isNotEmpty()) {
                    formatted.append(if (inFraction) numberPart.toString() else groupWithCommas(numberPart.toString()))
                    numberPart.setLength(0)
                }
                inFraction = char == '.'
                formatted.append(char)
            }
        }

        return formatted.append(if (inFraction) numberPart.toString() else groupWithCommas(numberPart.toString())).toString()
    }

    /**
     * Drops extra fraction digits without rounding: with 2, "3.14159" keeps "3" and "14". Text
     * without '.' is returned unchanged, and a negative count throws from substring, because every
     * fraction is longer than it.
     */
    fun truncateDecimals(decimals: Int, value: String): String {
        if (value.contains(".")) {
            val dotIndex = value.indexOf(".")
            val integerPart = value.substring(0, dotIndex)
            var decimalPart = value.substring(dotIndex + 1)

            if (decimalPart.length > decimals) {
                decimalPart = decimalPart.substring(0, decimals)
            }

            return AgeDateHelper.joinWith(integerPart, ".", decimalPart)
        }
        return value
    }

    /**
     * Returns nothing; it replaces the spannableString field, colouring each single-character
     * operator including "%" and "×", but not '.' or parentheses. resources.getColor throws if
     * selectedColor is not a color resource.
     */
    fun colorOperators(input: String) {
        val operators = "%*+-/×"
        spannableString = SpannableString(input)

        for (i in input.indices) {
            if (operators.indexOf(input[i]) >= 0) {
                if (selectedColor != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(selectedColor)),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.slate_gray)),
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * The cached string, not the EditText, is the base: the value is appended to the cache and the
     * whole cache is written back with setText, which also fires the field's DecimalTextWatcher.
     * Text changed in the view without updating the cache is overwritten on the next append.
     */
    fun appendToField(value: String) {
        if (mode == "Loan") {
            loanInput += value
            binding.loanEdit.setText(loanInput)
        } else if (mode == "Interest") {
            interestInput += value
            binding.interestEdit.setText(interestInput)
        }
    }

    /**
     * The view becomes visible and is measured first, because the slide starts at its measured
     * height and runs up to 0 while alpha goes from 0 to 1, both over 400 ms in one AnimatorSet.
     * The shake view animation starts at the same moment as that set.
     */
    fun animateLinearLayout(view: View) {
        view.visibility = View.VISIBLE
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val translateAnimator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.measuredHeight.toFloat(),
            0f
        )
        translateAnimator.duration = 400L
        translateAnimator.interpolator = AccelerateDecelerateInterpolator()
        val fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        fadeAnimator.duration = 400L
        val scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        view.startAnimation(scaleAnimation)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnimator, fadeAnimator)
        animatorSet.start()
    }

    /**
     * Builds and shows the keypad sheet. The expression line starts from the loan field's text,
     * icons and the result colour follow the stored theme, the 20 keys get equal widths, and then
     * each key gets its listener. The sheet is shown only after all listeners are attached.
     */
    fun calculateBottom(linearLayout: View) {
        val bindings = IconGridBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this)
        val bottomSheetView = bindings.rootView
        dialog.setContentView(bottomSheetView)
        // Posted to the view's message queue, so the height task runs after the current work
        // instead of before setContentView's effects are laid out.
        bottomSheetView.post(BottomSheetHeightTask(bindings, 5))
        val decimalTextWatcher = InputFormatWatcher(this, bindings, 5)
        val textView1 = bindings.textView1
        textView1.addTextChangedListener(decimalTextWatcher)
        // Cleared first so an empty loan field, or one holding the text "null", starts the keypad
        // with an empty expression instead of an earlier one.
        loanInput = ""
        val existingText = binding.loanEdit.text.toString()
        if (existingText.isNotEmpty() && existingText != "null") {
            loanInput = existingText
            textView1.text = existingText
        }
        // Theming runs only when a colour is stored; otherwise the keypad keeps its layout images
        // and textView2's colour.
        if (selectedColor != -1) {
            val color = resources.getColor(selectedColor)
            bindings.textView2.setTextColor(color)
            when (selectedPosition) {
                0 -> {
                    bindings.imageView12.setImageResource(R.drawable.red_button)
                    bindings.imageView16.setImageResource(2131231023)
                    bindings.imageView15.setImageResource(2131231337)
                    bindings.imageView18.setImageResource(2131231071)
                    bindings.imageView21.setImageResource(R.drawable.red_equal)
                }
                1 -> {
                    bindings.imageView12.setImageResource(R.drawable.pink_button)
                    bindings.imageView16.setImageResource(2131231031)
                    bindings.imageView15.setImageResource(2131231339)
                    bindings.imageView18.setImageResource(2131231079)
                    bindings.imageView21.setImageResource(R.drawable.pink_equal)
                }
                2 -> {
                    bindings.imageView12.setImageResource(R.drawable.purple_button)
                    bindings.imageView16.setImageResource(2131231033)
                    bindings.imageView15.setImageResource(2131231341)
                    bindings.imageView18.setImageResource(2131231081)
                    bindings.imageView21.setImageResource(R.drawable.purple_equal)
                }
                3 -> {
                    bindings.imageView12.setImageResource(R.drawable.dar_purple_button)
                    bindings.imageView16.setImageResource(2131231035)
                    bindings.imageView15.setImageResource(2131231343)
                    bindings.imageView18.setImageResource(2131231083)
                    bindings.imageView21.setImageResource(R.drawable.dark_purple_equal)
                }
                4 -> {
                    bindings.imageView12.setImageResource(R.drawable.blue_button)
                    bindings.imageView16.setImageResource(2131231037)
                    bindings.imageView15.setImageResource(2131231345)
                    bindings.imageView18.setImageResource(2131231085)
                    bindings.imageView21.setImageResource(R.drawable.blue_equal)
                }
                5 -> {
                    bindings.imageView12.setImageResource(R.drawable.sky_blue_button)
                    bindings.imageView16.setImageResource(2131231039)
                    bindings.imageView15.setImageResource(2131231347)
                    bindings.imageView18.setImageResource(2131231087)
                    bindings.imageView21.setImageResource(R.drawable.sky_blue_equal)
                }
                6 -> {
                    bindings.imageView12.setImageResource(R.drawable.teal_button)
                    bindings.imageView16.setImageResource(2131231041)
                    bindings.imageView15.setImageResource(2131231349)
                    bindings.imageView18.setImageResource(2131231089)
                    bindings.imageView21.setImageResource(R.drawable.teal_equal)
                }
                7 -> {
                    bindings.imageView12.setImageResource(R.drawable.green_button)
                    bindings.imageView16.setImageResource(2131231043)
                    bindings.imageView15.setImageResource(2131231351)
                    bindings.imageView18.setImageResource(2131231091)
                    bindings.imageView21.setImageResource(R.drawable.green_equal)
                }
                8 -> {
                    bindings.imageView12.setImageResource(R.drawable.light_green_button)
                    bindings.imageView16.setImageResource(2131231045)
                    bindings.imageView15.setImageResource(2131231353)
                    bindings.imageView18.setImageResource(2131231093)
                    bindings.imageView21.setImageResource(R.drawable.light_green_equal)
                }
                9 -> {
                    bindings.imageView12.setImageResource(R.drawable.yellow_thick_button)
                    bindings.imageView16.setImageResource(2131231024)
                    bindings.imageView15.setImageResource(2131231331)
                    bindings.imageView18.setImageResource(2131231072)
                    bindings.imageView21.setImageResource(R.drawable.yellow_thick_equal)
                }
                10 -> {
                    bindings.imageView12.setImageResource(R.drawable.orange_button)
                    bindings.imageView16.setImageResource(2131231026)
                    bindings.imageView15.setImageResource(2131231333)
                    bindings.imageView18.setImageResource(2131231074)
                    bindings.imageView21.setImageResource(R.drawable.orange_equal)
                }
                11 -> {
                    bindings.imageView12.setImageResource(R.drawable.dark_orange_button)
                    bindings.imageView16.setImageResource(2131231028)
                    bindings.imageView15.setImageResource(2131231335)
                    bindings.imageView18.setImageResource(2131231076)
                    bindings.imageView21.setImageResource(R.drawable.dark_orange_equal)
                }
            }
        }
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        // The 70 is raw pixels while the 3 is scaled by density: on a 1080 px wide screen at
        // density 3, (1080 - 70 - 9) / 4 gives 250 px per key.
        val recyclerViewMargins = 70
        val buttonMargins = (3 * metrics.density).toInt()
        val buttonWidth = (screenWidth - recyclerViewMargins - buttonMargins) / 4

        val buttons = arrayOf<View>(
            bindings.imageView12, bindings.imageView19, bindings.imageView11, bindings.imageView17,
            bindings.imageView13, bindings.imageView8, bindings.imageView9, bindings.imageView10,
            bindings.imageView16, bindings.imageView5, bindings.imageView6, bindings.imageView7,
            bindings.imageView15, bindings.imageView2, bindings.imageView3, bindings.imageView4,
            bindings.imageView18, bindings.imageView1, bindings.imageView14, bindings.imageView21
        )

        // Each key gets the same width and zero margins, and assigning layoutParams back makes the
        // view pick up the change.
        for (button in buttons) {
            val params = button.layoutParams
            params.width = buttonWidth
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(0, 0, 0, 0)
            }
            button.layoutParams = params
        }

        // imageView20 only closes the sheet; imageView21 gets the dialog as well as the bindings,
        // and every other key goes through LoanKeyListener with its own code.
        val dismissListener = KeypadSheetCloseListener(dialog, 4)
        bindings.imageView20.setOnClickListener(dismissListener)
        bindings.imageView19.setOnClickListener(LoanKeyListener(this, bindings, 10))
        bindings.imageView21.setOnClickListener(ClickDispatcher(this, bindings, dialog, 7))
        bindings.imageView12.setOnClickListener(LoanKeyListener(this, bindings, 11))
        bindings.imageView11.setOnClickListener(LoanKeyListener(this, bindings, 12))
        bindings.imageView2.setOnClickListener(LoanKeyListener(this, bindings, 13))
        bindings.imageView3.setOnClickListener(LoanKeyListener(this, bindings, 14))
        bindings.imageView4.setOnClickListener(LoanKeyListener(this, bindings, 15))
        bindings.imageView5.setOnClickListener(LoanKeyListener(this, bindings, 16))
        bindings.imageView6.setOnClickListener(LoanKeyListener(this, bindings, 17))
        bindings.imageView7.setOnClickListener(LoanKeyListener(this, bindings, 18))
        bindings.imageView8.setOnClickListener(LoanKeyListener(this, bindings, 0))
        bindings.imageView9.setOnClickListener(LoanKeyListener(this, bindings, 1))
        bindings.imageView10.setOnClickListener(LoanKeyListener(this, bindings, 2))
        bindings.imageView1.setOnClickListener(LoanKeyListener(bindings, this, 3))
        bindings.imageView14.setOnClickListener(LoanKeyListener(bindings, this, 4))
        bindings.imageView18.setOnClickListener(LoanKeyListener(this, bindings, 5))
        bindings.imageView15.setOnClickListener(LoanKeyListener(this, bindings, 6))
        bindings.imageView16.setOnClickListener(LoanKeyListener(this, bindings, 7))
        bindings.imageView13.setOnClickListener(LoanKeyListener(this, bindings, 8))
        bindings.imageView17.setOnClickListener(LoanKeyListener(bindings, this, 9))
        dialog.show()
    }


    /**
     * Clears both the view and the cache for the active field, so later appends start from empty.
     */
    fun clearOnClick(view: View) {
        if (mode == "Loan") {
            binding.loanEdit.setText("")
            loanInput = ""
        } else if (mode == "Interest") {
            binding.interestEdit.setText("")
            interestInput = ""
        }
    }

    /**
     * An empty field gets "0." so the number never begins with a bare point. Otherwise the text,
     * with "×" read as "*", is split at operators and parentheses. A '.' is added only if the last
     * non-empty piece has none. With no operator, for example "12.5", the whole text is one piece
     * and nothing is added.
     */
    fun decimalOnClick(view: View) {
        if (mode == "Loan") {
            if (TextHelper.textLength(binding.loanEdit) == 0) {
                appendToField("0.")
            } else {
                val loanText = binding.loanEdit.text.toString().replace("×", "*")
                val operatorRegex = Pattern.compile("[+\\-*/()]")
                val matcher = operatorRegex.matcher(loanText)
                val prevTokens = ArrayList<String>()
                // No operator match: the whole text is a single piece.
                if (!matcher.find()) prevTokens.addAll(listOf(loanText))
                else {
                    var lastEnd = INITIAL_STATE
                    do {
                        lastEnd = TextHelper.appendMatch(matcher, loanText, lastEnd, prevTokens)
                    } while (matcher.find())
                    // The text after the last match is added as the final piece, and it is empty
                    // when the text ends in an operator.
                    prevTokens.add(loanText.substring(lastEnd))
                }

                // Trailing empty pieces are dropped, so text ending in an operator checks the
                // piece before it rather than an empty string.
                val tokens = prevTokens.dropLastWhile { it.isEmpty() }
                val currentNumber = if (tokens.isNotEmpty()) tokens[tokens.size - 1] else ""
                if (!currentNumber.contains(".")) appendToField(".")
            }
        } else if (mode == "Interest") {

            if (TextHelper.textLength(binding.interestEdit) == 0) {
                appendToField("0.")
            } else {
                val interestText = binding.interestEdit.text.toString().replace("×", "*")
                val operatorRegex = Pattern.compile("[+\\-*/()]")
                val matcher = operatorRegex.matcher(interestText)
                val tokens = ArrayList<String>()
                if (!matcher.find()) tokens.addAll(listOf(interestText))
                else {
                    var lastEnd = INITIAL_STATE
                    do {
                        lastEnd = TextHelper.appendMatch(matcher, interestText, lastEnd, tokens)
                    } while (matcher.find())
                    tokens.add(interestText.substring(lastEnd))
                }

                val previousTokens = tokens.dropLastWhile { it.isEmpty() }
                val lastNumber = if (previousTokens.isNotEmpty()) previousTokens[previousTokens.size - 1] else ""
                if (!lastNumber.contains(".")) appendToField(".")
            }
        }
    }

    /**
     * An empty field gets a single "0", not "00". When the check against ".*[1-9].*" fails and the
     * field has no '.', as with "0", nothing is added, so no run of leading zeros builds up. "0."
     * becomes "0.00", and "5" becomes "500".
     */
    fun doubleZeroOnClick(view: View) {
        if (mode == "Loan") {
            if (TextHelper.textLength(binding.loanEdit) == 0) {
                appendToField("0")
            } else {
                if (!TextHelper.matchesRegex(
                        ".*[1-9].*",
                        "compile(...)",
                        binding.loanEdit.text.toString()
                    )
                ) {
                    if (!TextHelper.containsText(binding.loanEdit, ".", false)) return
                }

                appendToField("00")
            }
        } else if (mode == "Interest") {
            if (TextHelper.textLength(binding.interestEdit) == 0) appendToField(
                "0"
            )
            else {
                if (!TextHelper.matchesRegex(
                        ".*[1-9].*",
                        "compile(...)",
                        binding.interestEdit.text.toString()
                    )
                ) {
                    if (!TextHelper.containsText(binding.interestEdit, ".", false)) return
                }

                appendToField("00")
            }
        }
    }

    fun eightOnClick(linearLayout: View) {
        appendToField("8")
    }

    /**
     * Unlike appendToField, this takes the view's text as the base and then copies the shortened
     * text into the cache. An empty field is left as it is.
     */
    fun eraserOnClick(view: View) {
        if (mode == "Loan") {
            val currentInput = binding.loanEdit.text.toString()
            if (currentInput.isNotEmpty()) {
                val truncatedInput = currentInput.substring(0, currentInput.length - 1)
                binding.loanEdit.setText(truncatedInput)
                loanInput = truncatedInput
            }
        } else if (mode == "Interest") {
            val currentInput = binding.interestEdit.text.toString()
            if (currentInput.isNotEmpty()) {
                val truncatedInput = currentInput.substring(0, currentInput.length - 1)
                binding.interestEdit.setText(truncatedInput)
                interestInput = truncatedInput
            }
        }
    }

    fun fiveOnClick(view: View) {
        appendToField("5")
    }

    fun fourOnClick(view: View) {
        appendToField("4")
    }

    /**
     * Only hides the active field's layout; no value is computed here.
     */
    fun ivequalsOnClick(linearLayout: View) {
        if (mode == "Loan") {
            binding.loanLayout.visibility = View.GONE
        } else if (mode == "Interest") {
            binding.interestLayout.visibility = View.GONE
        }
    }

    fun nineOnClick(view: View) {
        appendToField("9")
    }

    /**
     * super.onBackPressed() is not called, so the default finish does not happen in this method;
     * the HistoryItemHolder is handed to AdHelper.showInterstitial instead.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this, HistoryItemHolder(this, 18))
    }

    /**
     * The binding is inflated and set as content before the ad, the preferences and the listeners
     * use its views. separator and decimalPlaces come from "SharedSetting", switchState from
     * "SharedSwitch", and applyStoredSettings runs last, once every view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoanCalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdHelper.loadBannerAd(this, binding.rootView)

        FirebaseAnalytics.getInstance(this).a(Bundle().apply {
            putString("LoanCalActivity", "LoanCal Activity")
        }, "Event_LoanCalActivity")


        AppPrefs.initialize(this)

        sharedSwitch = getSharedPreferences("SharedSetting", MODE_APPEND)
        // With a default of "", getString returns "" when the key is missing.
        separator = sharedSwitch.getString("cal_numSep", "")!!
        decimalPlaces = sharedSwitch.getString("dec_num", "")
        sharedSwitch = getSharedPreferences("SharedSwitch", MODE_APPEND)
        switchState = sharedSwitch.getInt("switchbtn", 0)

        // Not focusable but clickable, so a tap reaches LoanCalClickListener without the view
        // taking focus.
        binding.resultView.isFocusable = false
        binding.resultView.isClickable = true
        binding.resultView.setText(this.getString(R.string.loan))

        binding.loanButton.setOnClickListener(LoanCalClickListener(this, 0))

        binding.loanEdit.addTextChangedListener(DecimalTextWatcher(this, 0))

        binding.interestEdit.addTextChangedListener(DecimalTextWatcher(this, 1))

        binding.resultView.setOnClickListener(LoanCalClickListener(this, 1))

        binding.loanEdit.setOnClickListener(LoanCalClickListener(this, 2))

        binding.interestEdit.setOnClickListener(LoanCalClickListener(this, 3))

        binding.rateButton.setOnClickListener(LoanCalClickListener(this, 4))

        binding.termButton.setOnClickListener(LoanCalClickListener(this, 5))

        binding.tintButton.setOnClickListener(LoanCalClickListener(this, 6))
        applyStoredSettings()
    }

    /**
     * Reapplies the stored theme each time the activity resumes, so a colour or position changed
     * while it was paused shows up; on first launch this runs right after onCreate's call.
     */
    override fun onResume() {
        super.onResume()
        applyStoredSettings()
    }


    fun oneOnClick(view: View) {
        appendToField("1")
    }

    fun sevenOnClick(view: View) {
        appendToField("7")
    }

    fun sixOnClick(view: View) {
        appendToField("6")
    }

    fun threeOnClick(view: View) {
        appendToField("3")
    }

    fun twoOnClick(view: View) {
        appendToField("2")
    }

    /**
     * Reads "SharedPref" in mode 0 (MODE_PRIVATE). With a stored colour, the two labels and the
     * tint button take that colour, and positions 0 to 11 pick that set's icons for the seven icon
     * views. With -1 nothing in the views changes.
     */
    fun applyStoredSettings() {
        val prefs = getSharedPreferences("SharedPref", 0)
        selectedColor = prefs.getInt("selected_color", -1)
        selectedPosition = prefs.getInt("POSITION", -1)

        if (selectedColor != -1) {
            binding.labelQ.setTextColor(resources.getColor(selectedColor))
            binding.labelP.setTextColor(resources.getColor(selectedColor))
            binding.tintButton.setColorFilter(
                ContextCompat.getColor(this, selectedColor),
                PorterDuff.Mode.SRC_IN
            )

            when (selectedPosition) {
                0 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.red_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.red_button)
                    binding.iconLowLeft.setImageResource(2131231051)
                    binding.iconLowRight.setImageResource(R.drawable.red_small)
                    binding.iconTopRight.setImageResource(R.drawable.red_lef)
                    binding.iconMidRight.setImageResource(R.drawable.red_button)
                    binding.iconBottom.setImageResource(R.drawable.red_11)
                }
                1 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.pink_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.pink_button)
                    binding.iconLowLeft.setImageResource(2131231055)
                    binding.iconLowRight.setImageResource(R.drawable.pink_small)
                    binding.iconTopRight.setImageResource(R.drawable.pink_lef)
                    binding.iconMidRight.setImageResource(R.drawable.pink_button)
                    binding.iconBottom.setImageResource(R.drawable.pink_11)
                }
                2 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.purple_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.purple_button)
                    binding.iconLowLeft.setImageResource(2131231056)
                    binding.iconLowRight.setImageResource(R.drawable.purple_small)
                    binding.iconTopRight.setImageResource(R.drawable.purple_lef)
                    binding.iconMidRight.setImageResource(R.drawable.purple_button)
                    binding.iconBottom.setImageResource(R.drawable.purple_11)
                }
                3 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.dar_purple_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.dar_purple_button)
                    binding.iconLowLeft.setImageResource(2131231057)
                    binding.iconLowRight.setImageResource(R.drawable.dar_purple_small)
                    binding.iconTopRight.setImageResource(R.drawable.dar_purple_lef)
                    binding.iconMidRight.setImageResource(R.drawable.dar_purple_button)
                    binding.iconBottom.setImageResource(R.drawable.dar_purple_11)
                }
                4 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.blue_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.blue_button)
                    binding.iconLowLeft.setImageResource(2131231058)
                    binding.iconLowRight.setImageResource(R.drawable.blue_small)
                    binding.iconTopRight.setImageResource(R.drawable.blue_lef)
                    binding.iconMidRight.setImageResource(R.drawable.blue_button)
                    binding.iconBottom.setImageResource(R.drawable.blue_11)
                }
                5 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.sky_blue_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.sky_blue_button)
                    binding.iconLowLeft.setImageResource(2131231059)
                    binding.iconLowRight.setImageResource(R.drawable.sky_blue_small)
                    binding.iconTopRight.setImageResource(R.drawable.sky_blue_lef)
                    binding.iconMidRight.setImageResource(R.drawable.sky_blue_button)
                    binding.iconBottom.setImageResource(R.drawable.sky_blue_11)
                }
                6 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.teal_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.teal_button)
                    binding.iconLowLeft.setImageResource(2131231060)
                    binding.iconLowRight.setImageResource(R.drawable.teal_small)
                    binding.iconTopRight.setImageResource(R.drawable.teal_lef)
                    binding.iconMidRight.setImageResource(R.drawable.teal_button)
                    binding.iconBottom.setImageResource(R.drawable.teal_11)
                }
                7 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.green_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.green_button)
                    binding.iconLowLeft.setImageResource(2131231061)
                    binding.iconLowRight.setImageResource(R.drawable.green_small)
                    binding.iconTopRight.setImageResource(R.drawable.green_lef)
                    binding.iconMidRight.setImageResource(R.drawable.green_button)
                    binding.iconBottom.setImageResource(R.drawable.green_11)
                }
                8 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.light_green_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.light_green_button)
                    binding.iconLowLeft.setImageResource(2131231062)
                    binding.iconLowRight.setImageResource(R.drawable.light_green_small)
                    binding.iconTopRight.setImageResource(R.drawable.light_green_lef)
                    binding.iconMidRight.setImageResource(R.drawable.light_green_button)
                    binding.iconBottom.setImageResource(R.drawable.light_green_11)
                }
                9 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.yellow_thick_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.yellow_thick_button)
                    binding.iconLowLeft.setImageResource(2131231052)
                    binding.iconLowRight.setImageResource(R.drawable.yellow_thick_small)
                    binding.iconTopRight.setImageResource(R.drawable.yellow_thick_lef)
                    binding.iconMidRight.setImageResource(R.drawable.yellow_thick_button)
                    binding.iconBottom.setImageResource(R.drawable.yellow_thick_11)
                }
                10 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.orange_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.orange_button)
                    binding.iconLowLeft.setImageResource(2131231053)
                    binding.iconLowRight.setImageResource(R.drawable.orange_small)
                    binding.iconTopRight.setImageResource(R.drawable.orange_lef)
                    binding.iconMidRight.setImageResource(R.drawable.orange_button)
                    binding.iconBottom.setImageResource(R.drawable.orange_11)
                }
                11 -> {
                    binding.iconTopLeft.setImageResource(R.drawable.dark_orange_lef)
                    binding.iconMidLeft.setImageResource(R.drawable.dark_orange_button)
                    binding.iconLowLeft.setImageResource(2131231054)
                    binding.iconLowRight.setImageResource(R.drawable.dark_orange_small)
                    binding.iconTopRight.setImageResource(R.drawable.dark_orange_lef)
                    binding.iconMidRight.setImageResource(R.drawable.dark_orange_button)
                    binding.iconBottom.setImageResource(R.drawable.dark_orange_11)
                }
            }
        }
    }

    /**
     * Vibrates only when the stored switch value equals 188 and the device runs API 26 or later;
     * on older devices nothing happens. cancel() stops any vibration still running, so fast key
     * presses do not stack up.
     */
    fun vibrateIfNeeded() {
        if (switchState == 188) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect = NotificationUtils.createShortVibration()
                vibrator.cancel()
                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    /**
     * Adds one keypad value to the expression and redraws it. An operator edits `loanInput`
     * directly, while any other key rebuilds `loanInput` from the displayed text plus the key. The
     * result is grouped, one leading zero is trimmed, operators are coloured and "×" is shown for
     * "*", and then the answer is recomputed. Any exception is only printed, so the display may
     * keep its earlier state.
     */
    fun handleKeyInput(bindings: IconGridBinding, keyValue: String) {
        try {
            vibrateIfNeeded()

            // Only a leading minus sign may start an empty expression
            if (loanInput.isEmpty() && keyValue != "-" && isOperator(keyValue)) return

            if (isOperator(keyValue)) {
                when {
                    // A leading minus on an empty expression becomes the whole expression.
                    loanInput.isEmpty() && keyValue == "-" -> loanInput = keyValue
                    // When the previous display was just "-", further operators are ignored, so
                    // "-+" never forms.
                    inputLength == 1 && loanInput[0] == '-' -> Unit
                    else -> {
                        // A trailing operator is replaced, not doubled: "12+" then "-" gives
                        // "12-", while "12" then "+" gives "12+".
                        loanInput = if (isOperator(loanInput[loanInput.length - 1].toString())) {
                            val updatedInput = loanInput.substring(0, loanInput.length - 1)
                            updatedInput + keyValue
                        } else {
                            loanInput + keyValue
                        }
                    }
                }
            } else {
                // Digits and other keys start from the displayed text, which may hold grouping
                // characters and "×". With separator "1,234", a display of "1,234" plus "5" gives
                // "1,2345", and formatCommas below regroups it to "12,345".
                loanInput = bindings.textView1.text.toString()
                loanInput = loanInput.replace("×", "*")
                loanInput += keyValue
            }

            var formattedInput = when (separator) {
                "1,234" -> formatCommas(loanInput)
                "1'234" -> formatApostrophes(loanInput)
                else -> loanInput
            }

            inputLength = formattedInput.length

            // Drops one leading zero when a digit follows it: "05" becomes "5", while "0.5" and a
            // lone "0" stay. Since only one zero is removed, "005" becomes "05".
            if (formattedInput.startsWith("0") && !(formattedInput.length > 1 && formattedInput[1] == '.') &&
                formattedInput.length > 1 && formattedInput[1].isDigit()
            ) {
                formattedInput = formattedInput.substring(1)
            }

            // colorOperators fills spannableString, which the next line puts on screen, so these
            // two steps must stay in this order.
            colorOperators(formattedInput.replace("*", "×"))
            bindings.textView1.text = spannableString

            // updateResult reads textView1, so it has to run after the new text is set.
            updateResult(bindings)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the displayed expression into a form the parser accepts, evaluates it, and writes the
     * answer to textView2 with the same grouping and decimal rules as the input. An empty display,
     * or a failure in either step, shows the answer placeholder instead.
     */
    fun updateResult(bindings: IconGridBinding) {
        val currentInput = bindings.textView1.text.toString()
        if (currentInput.isEmpty()) {
            bindings.textView2.text = getString(R.string.answer)
            return
        }

        // Grouping characters are removed and "×" becomes "*", so "1,234×2" is read as "1234*2".
        var cleanedInput = currentInput.replace("×", "*").replace(",", "").replace("'", "")

        // Only one trailing operator is removed: "12+" evaluates as "12".
        if (isOperator(cleanedInput[cleanedInput.length - 1].toString())) {
            cleanedInput = cleanedInput.substring(0, cleanedInput.length - 1)
        }

        // Expand percentages and make implicit multiplications explicit before evaluating
        cleanedInput = cleanedInput.replace("(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%".toRegex(), "$1$2($1*$3/100)")
        // The line above turns a percentage added or subtracted, such as "200+10%", into
        // "200+(200*10/100)", which is 220. Any remaining "n%" becomes a plain fraction here:
        // "200*10%" gives "200*(10 / 100)", which is 20.
        cleanedInput = cleanedInput.replace("(\\d+)%".toRegex(), "($1 / 100)")
        // Strips leading zeros from numbers that do not follow a digit or '.': "007+3" gives
        // "7+3". "0.5" and "100" stay unchanged because the zeros are followed by '.' or preceded
        // by a digit.
        cleanedInput = cleanedInput.replace("(^|[^\\d.])0+(\\d)".toRegex(), "$1$2")
        // These three rewrites add the implied multiplication: "2(3)" becomes "2*(3)", ")("
        // becomes ")*(", and "(2)4" becomes "(2)*4".
        cleanedInput = cleanedInput.replace("(\\d)\\(".toRegex(), "$1*(")
        cleanedInput = cleanedInput.replace("\\)(\\()".toRegex(), ")*(")
        cleanedInput = cleanedInput.replace("\\)(\\d)".toRegex(), ")*$1")

        try {
            result = evaluateExpression(cleanedInput)
        } catch (e: Exception) {
            // On failure, the answer placeholder is shown, not an older result.
            e.printStackTrace()
            bindings.textView2.text = getString(R.string.answer)
            return
        }

        try {
            // Only a result containing '.' is truncated, to decimalPlaces digits or to 5 when that
            // setting is empty. With separator "1,234" and no decimal setting, "1234.567891" shows
            // as "1,234.56789". Any exception here, including a decimal setting that is not a
            // number, shows the answer placeholder.
            val resultString = result.toString()
            if (separator == "1,234") {
                if (resultString.contains(".")) {
                    if (decimalPlaces!!.isEmpty()) {
                        bindings.textView2.text =
                            formatCommas(truncateDecimals(5, resultString))
                    } else {
                        bindings.textView2.text =
                            formatCommas(
                                truncateDecimals(
                                    decimalPlaces!!.toInt(),
                                    resultString
                                )
                            )
                    }
                } else {
                    bindings.textView2.text = formatCommas(resultString)
                }
            } else if (separator == "1'234") {
                if (resultString.contains(".")) {
                    if (decimalPlaces!!.isEmpty()) {
                        bindings.textView2.text =
                            formatApostrophes(truncateDecimals(5, resultString))
                    } else {
                        bindings.textView2.text =
                            formatApostrophes(
                                truncateDecimals(
                                    decimalPlaces!!.toInt(),
                                    resultString
                                )
                            )
                    }
                } else {
                    bindings.textView2.text = formatApostrophes(resultString)
                }
            } else {
                if (resultString.contains(".")) {
                    if (decimalPlaces!!.isEmpty()) {
                        bindings.textView2.text = truncateDecimals(5, resultString)
                    } else {
                        bindings.textView2.text = truncateDecimals(decimalPlaces!!.toInt(), resultString)
                    }
                } else {
                    bindings.textView2.text = resultString
                }
            }
        } catch (e: Exception) {
            bindings.textView2.text = getString(R.string.answer)
            e.printStackTrace()
        }
    }

    /**
     * nextChar is called once before parseExpression. Afterwards, any input the parser did not
     * consume raises a RuntimeException naming the current character, so updateResult shows the
     * placeholder instead of a partial value. The value is returned as text from toPlainString.
     */
    fun evaluateExpression(expression: String): String {
        val evaluator = ExpressionParser(expression, 5)
        evaluator.nextChar()
        val result = evaluator.parseExpression()

        if (evaluator.position < expression.length) {
            throw RuntimeException("Unexpected character: " + evaluator.currentChar.toChar())
        }

        return result.toPlainString()
    }

    /**
     * Same guard as doubleZeroOnClick, but adding one zero: an empty field gets "0". A field like
     * "0", with no nonzero digit and no '.', gets nothing, so "00" cannot form. "0." becomes "0.0"
     * and "10" becomes "100".
     */
    fun zeroOnClick(view: View) {
        if (mode == "Loan") {
            if (TextHelper.textLength(binding.loanEdit) == 0) {
                appendToField("0")
            } else {
                if (!TextHelper.matchesRegex(
                        ".*[1-9].*",
                        "compile(...)",
                        binding.loanEdit.text.toString()
                    )
                ) {
                    if (!TextHelper.containsText(binding.loanEdit, ".", false)) return
                }
                appendToField("0")
            }
        } else if (mode == "Interest") {
            if (TextHelper.textLength(binding.interestEdit) == 0) {
                appendToField("0")
            } else {
                if (!TextHelper.matchesRegex(
                        ".*[1-9].*",
                        "compile(...)",
                        binding.interestEdit.text.toString()
                    )
                ) {
                    if (!TextHelper.containsText(binding.interestEdit, ".", false)) return
                }

                appendToField("0")
            }
        }
    }

}
