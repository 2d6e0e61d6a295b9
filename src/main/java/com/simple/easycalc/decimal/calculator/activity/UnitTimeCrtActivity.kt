/*
 * Runs a time-unit converter screen. Keypad buttons build a number in etInput. updateConversions
 * turns that number into seconds using the unit picked on spHour, then divides by the factors of
 * the units on the other three spinners to fill three output fields. A bottom-sheet calculator,
 * opened by calculateBottom, grows an expression through handleInput, rewrites it in
 * calculateResult and evaluates it with ExpressionParser into BigDecimal text. Both pads share the
 * expression field and the separator and decimal-count settings loaded in onCreate, and they are
 * themed from the color and position read by applyTheme. Helper listener and watcher classes
 * receive this activity and call back into its public members and companion functions.
 */
package com.simple.easycalc.decimal.calculator.activity

import com.simple.easycalc.decimal.calculator.R
import app.core.DownloadRunnable
import dialogbinding.UnitCountBinding
import androidx.core.content.ContextCompat
import ui.ExpressionWatcher
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.CalcClickListener
import app.ui.listeners.DialogCancelClickListener
import app.ui.listeners.DigitGroupingFilter
import app.ui.listeners.ExpressionParser
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.NotificationUtils
import app.ui.listeners.ToastCancelRunnable
import app.ui.listeners.UnitTimeClickListener
import app.ui.listeners.UnitTimeKeyListener
import app.ui.listeners.UnitTimeNavigator
import app.ui.listeners.UnitTimeSpinnerListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.spinner.ColorSpinnerAdapter
import app.binding.UnitTimeCrtBinding
import app.binding.IconGridBinding
import app.ads.AdHelper
import io.AppPrefs
import a.ViewFinder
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
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Every member reads binding, so nothing here may run before onCreate assigns it.
 */
class UnitTimeCrtActivity : BaseActivity() {

    /**
     * Being lateinit, any access before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UnitTimeCrtBinding
    /**
     * Length of the formatted bottom-sheet expression after the last handleInput call, measured
     * before a leading zero is dropped. handleInput compares it with 1 to detect a lone "-".
     */
    var lastLength: Int = 0
    /**
     * Text of "dec_num" from SharedSetting. When it is empty, calculateResult and
     * updateConversions keep 5 fraction digits; otherwise they parse it with toInt at each use.
     */
    var decimalPlaces: String? = null
    /**
     * Color resource id from "selected_color", or -1 when none is saved. Every use passes it to
     * getColor, so the -1 case is checked before that.
     */
    @JvmField var selectedColor: Int = 0
    /**
     * Value of "POSITION". Values 0 to 11 pick a drawable set in applyTheme and calculateBottom;
     * any other value leaves the icons as they are.
     */
    @JvmField var themePosition: Int = 0
    /**
     * Read from "switchbtn" in SharedSwitch. vibrateOnKey only vibrates when this equals 188.
     */
    var vibrationSwitch: Int = 0
    /**
     * Plain-string result of the last evaluate call that did not throw. A failed evaluation leaves
     * it unchanged, although the display shows the placeholder.
     */
    var lastResult: String? = null
    /**
     * "1,234" selects comma grouping and "1'234" selects apostrophe grouping. Any other value,
     * including the empty default, leaves digits ungrouped.
     */
    @JvmField var numberSeparator: String = ""
    /**
     * Working copy of etInput with separators removed, rewritten by each updateConversions call
     * before it is parsed.
     */
    var inputText: String = ""
    /**
     * onCreate points this first at SharedSetting and then at SharedSwitch, so after onCreate it
     * refers to SharedSwitch.
     */
    lateinit var sharedSwitch: SharedPreferences
    /**
     * Written by colorizeOperators and read right afterwards by handleInput, so it only holds the
     * text colored last.
     */
    lateinit var spannableString: SpannableString

    /**
     * Seconds per unit. Entries are indexed by the spinners' selectedItemPosition, so their order
     * must match R.array.time_units; reordering one without the other mislabels every conversion.
     * Example: index 6 is 86400, so 2 days is 172800 seconds.
     */
    val unitToSecondsFactors = doubleArrayOf(
        3600.0,      // Hours
        1.0,         // Seconds
        1.0/1000,    // Milliseconds
        1.0/1_000_000,// Microseconds
        1.0/1_000_000_000,// Nanoseconds
        60.0,        // Minutes
        86400.0,     // Days
        604800.0,    // Weeks
        2.628e+6,    // Months
        3.154e+7     // Years
    )
    /**
     * Number of output rows shown, read from "selected_unit_time_count" in UnitTimeConverterPrefs
     * with a default of 1. updateRowVisibility and highlightOperators act on the values 1, 2 and
     * 3.
     */
    @JvmField var unitCount = 1

    /**
     * Does not call super; leaving the screen is handed to AdHelper.showInterstitial together with
     * a UnitTimeNavigator built from this activity and code 1.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this, UnitTimeNavigator(this, 1))
    }

    /**
     * The order matters. The binding is built from the inflated tree before setContentView and
     * before anything reads binding. Preference fields are loaded before any formatting listener
     * can fire. applyTheme runs last, once every view it tints exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflate = layoutInflater.inflate(R.layout.activity_unit_time_crt, null, false)

        // Looks up a required child view, failing the same way generated view bindings do
        fun <T : View> requireChild(id: Int): T {
            // The cast to T is unchecked, so a view of the wrong class is not caught here. It
            // surfaces as a ClassCastException where the caller stores the result under its
            // concrete type.
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findChildViewById(inflate, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(id)
                )
        }

        // Each id below must exist in the inflated layout. Otherwise requireChild throws
        // NullPointerException naming the resource, before the screen is shown.
        val frmAds = requireChild<FrameLayout>(2131361903)
        val ivZero = requireChild<ImageView>(2131361924)
        val ivDoubleZero = requireChild<ImageView>(2131361925)
        val ivOne = requireChild<ImageView>(2131361931)
        val ivTwo = requireChild<ImageView>(2131361935)
        val ivThree = requireChild<ImageView>(2131361939)
        val ivFour = requireChild<ImageView>(2131361943)
        val ivFive = requireChild<ImageView>(2131361947)
        val ivSix = requireChild<ImageView>(2131361951)
        val ivSeven = requireChild<ImageView>(2131361955)
        val ivEight = requireChild<ImageView>(2131361959)
        val ivNine = requireChild<ImageView>(2131361963)
        val ivDot = requireChild<ImageView>(2131361977)
        val ivEquals = requireChild<ImageView>(2131362030)
        val ivClear = requireChild<ImageView>(2131362133)
        val etInput = requireChild<TextInputEditText>(2131362145)
        val etHour = requireChild<TextInputEditText>(2131362155)
        val etMinutes = requireChild<TextInputEditText>(2131362156)
        val etSeconds = requireChild<TextInputEditText>(2131362157)
        val hsvHoursTime = requireChild<HorizontalScrollView>(2131362214)
        val ivBack = requireChild<ImageView>(2131362271)
        val ivListMoreHor = requireChild<ImageView>(2131362272)
        val erase = requireChild<ImageView>(2131362277)
        val ivEqualHor = requireChild<ImageView>(2131362291)
        val ivToolHistory = requireChild<LinearLayout>(2131362359)
        requireChild<LinearLayout>(2131362326)
        val llAllCons = requireChild<LinearLayout>(2131362362)
        val ivToolUnit = requireChild<LinearLayout>(2131362373)
        val ivToolTemp = requireChild<LinearLayout>(2131362342)
        val ivChangePad = requireChild<LinearLayout>(2131362343)
        val ivToolBracket = requireChild<LinearLayout>(2131362379)
        requireChild<LinearLayout>(2131362387)
        val ivToolCoin = requireChild<LinearLayout>(2131362389)
        val ivDecimal = requireChild<ImageView>(2131362518)
        val spHour = requireChild<Spinner>(2131362642)
        val spMinute = requireChild<Spinner>(2131362643)
        val spSecond = requireChild<Spinner>(2131362644)
        val spMilli = requireChild<Spinner>(2131362645)
        val llMinutes = requireChild<LinearLayout>(2131362646)
        val llSeconds = requireChild<LinearLayout>(2131362647)
        val llMillisecond = requireChild<LinearLayout>(2131362648)
        val tvEquate = requireChild<TextView>(2131362808)
        val ivEquate = requireChild<ImageView>(2131362847)

        // The inflated root is cast to LinearLayout, so the layout's root element must be a
        // LinearLayout or this throws ClassCastException.
        binding = UnitTimeCrtBinding(
            inflate as LinearLayout,
            frmAds,
            ivZero,
            ivDoubleZero,
            ivOne,
            ivTwo,
            ivThree,
            ivFour,
            ivFive,
            ivSix,
            ivSeven,
            ivEight,
            ivNine,
            ivDot,
            ivEquals,
            ivClear,
            etInput,
            etHour,
            etMinutes,
            etSeconds,
            hsvHoursTime,
            ivBack,
            ivListMoreHor,
            erase,
            ivEqualHor,
            ivToolHistory,
            llAllCons,
            ivToolUnit,
            ivToolTemp,
            ivChangePad,
            ivToolBracket,
            ivToolCoin,
            ivDecimal,
            spHour,
            spMinute,
            spSecond,
            spMilli,
            llMinutes,
            llSeconds,
            llMillisecond,
            tvEquate,
            ivEquate
        )
        setContentView(inflate)
        // Runs after setContentView, so frmAds is already in the window when the banner is loaded
        // into it.
        AdHelper.loadBannerAd(this, binding.frmAds)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("UnitTimeCrtActivity", "UnitTimeCrt Activity")
        mFirebaseAnalytics.a(bundle, "Event_UnitTimeCrtActivity")

        AppPrefs.setup(this)

        // Separator and decimal-count settings come from the SharedSetting file. getString with
        // the default "" yields a non-null value when the key is missing.
        sharedSwitch =
            getSharedPreferences("SharedSetting", Context.MODE_APPEND)
        numberSeparator =
            sharedSwitch.getString("cal_numSep", "")!!
        decimalPlaces =
            sharedSwitch.getString("dec_num", "")

        // The field is reused for a second file, so from here on reads come from SharedSwitch.
        sharedSwitch = getSharedPreferences("SharedSwitch", Context.MODE_APPEND)
        vibrationSwitch = sharedSwitch.getInt(
            "switchbtn",
            0
        )

        // Each keypad button's width is (screen width - 70 px - 6 dp) / 4, with a 2 dp margin on
        // every side. Example: 1080 px wide at density 3 gives (1010 - 18) / 4 = 248 px, with 6 px
        // margins.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels - (10 * 7)
        val desiredButtonSize = (screenWidth - (6 * displayMetrics.density).toInt()) / 4
        val otherPadding = (2 * displayMetrics.density).toInt()
        for (view in arrayOf<View>(
            binding.ivEquals,
            binding.ivSeven,
            binding.ivEight,
            binding.ivNine,
            binding.ivClear,
            binding.ivFour,
            binding.ivFive,
            binding.ivSix,
            binding.ivEquals,
            binding.ivOne,
            binding.ivTwo,
            binding.ivThree,
            binding.ivDecimal,
            binding.ivDoubleZero,
            binding.ivZero,
            binding.ivDot,
            binding.erase
        )) {
            val params = view.layoutParams
            params.width = desiredButtonSize
            // Margins are set only when the params support them; other param types change width
            // only.
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(otherPadding, otherPadding, otherPadding, otherPadding)
            }
            // Assigning layoutParams back makes the view request a new layout with the changed
            // width.
            view.layoutParams = params
        }

        binding.ivListMoreHor.setOnClickListener(UnitTimeClickListener(this, 0))
        // Shows llAllCons with a slide-and-fade as soon as the screen opens; ivequalsOnClick hides
        // it again.
        animateLinearLayout(binding.llAllCons)
        // The saved row count is applied before first draw, so output rows the user turned off
        // never flash into view.
        unitCount = getSharedPreferences("UnitTimeConverterPrefs", 0).getInt("selected_unit_time_count", 1)
        updateRowVisibility(unitCount)

        // Assigning filters replaces any filters declared in the layout with this single
        // DigitGroupingFilter.
        binding.etInput.filters = arrayOf<InputFilter>(
            DigitGroupingFilter(this, 5)
        )
        binding.etInput.addTextChangedListener(ExpressionWatcher(this, 8))
        // The soft keyboard is kept from opening on focus, so text comes only from the on-screen
        // keypad, while the field can still take focus.
        binding.etInput.setShowSoftInputOnFocus(false)
        // Posted, so it runs on the UI thread after onCreate returns, once the scroll view is
        // attached.
        binding.hsvHoursTime.post(DownloadRunnable(this, 6))
        binding.etInput.setOnClickListener(UnitTimeClickListener(this, 1))
        binding.ivBack.setOnClickListener(UnitTimeClickListener(this, 2))

        binding.ivChangePad.setOnClickListener(UnitTimeClickListener(this, 3))

        binding.ivToolBracket.setOnClickListener(UnitTimeClickListener(this, 4))
        binding.ivToolHistory.setOnClickListener(UnitTimeClickListener(this, 5))
        binding.ivToolCoin.setOnClickListener(UnitTimeClickListener(this, 6))
        binding.ivToolUnit.setOnClickListener(UnitTimeClickListener(this, 7))

        // Each spinner gets its own ColorSpinnerAdapter over the time_units array, and its
        // listener is given an index: 0 for spHour through 3 for spMilli. updateConversions reads
        // spHour as the source unit and the other three as targets.
        val unitsTime = resources.getStringArray(R.array.time_units)
        val fromTo1 = ColorSpinnerAdapter(this, unitsTime)
        binding.spHour.adapter = fromTo1
        binding.spHour.onItemSelectedListener = UnitTimeSpinnerListener(fromTo1, unitsTime, this, 0)

        val fromTo2 = ColorSpinnerAdapter(this, unitsTime)
        binding.spMinute.adapter = fromTo2
        binding.spMinute.onItemSelectedListener = UnitTimeSpinnerListener(fromTo2, unitsTime, this, 1)

        val fromTo = resources.getStringArray(R.array.time_units)
        val fromTo3 = ColorSpinnerAdapter(this, fromTo)
        binding.spSecond.adapter = fromTo3
        binding.spSecond.onItemSelectedListener = UnitTimeSpinnerListener(fromTo3, fromTo, this, 2)

        val fromTo4 = resources.getStringArray(R.array.time_units)
        val fromToAdapter4 = ColorSpinnerAdapter(this, fromTo4)
        binding.spMilli.adapter = fromToAdapter4
        binding.spMilli.onItemSelectedListener =
            UnitTimeSpinnerListener(fromToAdapter4, fromTo4, this, 3)


        // Also called from onResume, so theme changes made elsewhere apply when the user returns.
        applyTheme()
    }

    /**
     * Rows appear cumulatively. A count of 1 shows llMinutes, 2 adds llSeconds, and 3 adds
     * llMillisecond; 0 or less hides all three.
     */
    fun updateRowVisibility(unitCount: Int) {
        binding.llMinutes.visibility = if (unitCount >= 1) View.VISIBLE else View.GONE
        binding.llSeconds.visibility = if (unitCount >= 2) View.VISIBLE else View.GONE
        binding.llMillisecond.visibility = if (unitCount >= 3) View.VISIBLE else View.GONE
    }

    /**
     * Makes the view visible, then slides it up from one measured height below its place while
     * fading alpha from 0 to 1, both over 300 ms. The XML fade_in view animation is started on the
     * same view at the same time.
     */
    fun animateLinearLayout(view: View) {
        view.visibility = View.VISIBLE
        // Measuring first gives a measuredHeight before layout has run, which serves as the
        // slide's start offset.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val slideAnimator =
            ObjectAnimator.ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
        slideAnimator.duration = 300L
        slideAnimator.interpolator = AccelerateDecelerateInterpolator()
        val fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        fadeAnimator.duration = 300L
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(slideAnimator, fadeAnimator)
        animatorSet.start()
    }

    override fun onResume() {
        super.onResume()
        applyTheme()
    }

    // Calculator functions
    @JvmField var expression = ""

    /**
     * Appends a key to expression, regroups the whole string from scratch, and shows it in
     * etInput. The same expression field is used by the bottom sheet, and calculateBottom resets
     * it. Example: expression "1,23" plus "4" with the comma setting becomes "1234" and then
     * "1,234".
     */
    fun appendInput(value: String) {
        vibrateOnKey()
        expression = expression + value
        expression = when (numberSeparator) {
            "1,234" -> formatWithCommas(expression)
            "1'234" -> formatWithApostrophes(expression)
            else -> expression
        }
        // setText goes through the DigitGroupingFilter and fires the ExpressionWatcher registered
        // in onCreate.
        binding.etInput.setText(expression)
    }

    /**
     * Existing commas are stripped first, so regrouping an already formatted string gives the same
     * result. Each run of integer digits is grouped on its own, and every other character is copied
     * unchanged.
     */
    fun formatWithCommas(input: String): String {
        // Example: "1234567.8910+12345" gives "1,234,567.8910+12,345". The run after the dot stays
        // ungrouped, and "+" ends the fraction so "12345" is grouped.
        val clean = input.replace(",", "")
        val result = StringBuilder()
        val digits = StringBuilder()
        var inFraction = false
        for (c in clean) {
            if (c.isDigit()) {
                digits.append(c)
            } else {
                if (digits.isNotEmpty()) {
                    result.append(if (inFraction) digits.toString() else groupWithCommas(digits.toString()))
                    digits.setLength(0)
                }
                result.append(c)
                // Only '.' starts a fraction run; any other non-digit ends one, so digits after an
                // operator are grouped again.
                inFraction = c == '.'
            }
        }
        if (digits.isNotEmpty()) {
            result.append(if (inFraction) digits.toString() else groupWithCommas(digits.toString()))
        }
        return result.toString()
    }

    /**
     * Same scheme as formatWithCommas, with apostrophes. Example: "1'23'4.5678" is stripped to
     * "1234.5678" and then gives "1'234.5678", with the fraction digits untouched.
     */
    fun formatWithApostrophes(input: String): String {
        val clean = input.replace("'", "")
        val result = StringBuilder()
        val digits = StringBuilder()
        var inFraction = false
        for (c in clean) {
            if (c.isDigit()) {
                digits.append(c)
            } else {
                if (digits.isNotEmpty()) {
                    result.append(if (inFraction) digits.toString() else groupWithApostrophes(digits.toString()))
                    digits.setLength(0)
                }
                result.append(c)
                inFraction = c == '.'
            }
        }
        if (digits.isNotEmpty()) {
            result.append(if (inFraction) digits.toString() else groupWithApostrophes(digits.toString()))
        }
        return result.toString()
    }

    /**
     * Builds a new bottom-sheet calculator on each call. It seeds the sheet from etInput, themes
     * its keys, sizes them, wires every key to UnitTimeKeyListener or a dialog listener, and shows
     * the sheet last.
     */
    fun calculateBottom(view: View) {
        val iBottomDialogBinding = IconGridBinding.inflate(LayoutInflater.from(this))
        val appDialog = BottomSheetDialog(this)
        appDialog.setContentView(iBottomDialogBinding.rootView)

        // Posted so it runs after the sheet's root view has been attached by setContentView.
        iBottomDialogBinding.rootView.post(BottomSheetHeightTask(iBottomDialogBinding, 8))

        // The watcher is added before tvExpression is seeded, so seeding fires it once.
        val textWatcher = InputFormatWatcher(this@UnitTimeCrtActivity, iBottomDialogBinding, 7)
        iBottomDialogBinding.tvExpression.addTextChangedListener(textWatcher)

        // Clears the shared expression so the main pad's old state does not leak in. It is then
        // replaced by etInput's text unless that text is empty or the literal "null".
        expression = ""
        val cleanStr = binding.etInput.text.toString()
        if (cleanStr.isNotEmpty() && cleanStr != "null") {
            expression = cleanStr
            iBottomDialogBinding.tvExpression.text = expression
        }

        // Key icons are swapped only when a color is saved; with -1 the layout's own icons and
        // result color stay.
        if (selectedColor != -1) {
            val darkColor = resources.getColor(selectedColor)

            iBottomDialogBinding.tvResult.setTextColor(darkColor)
            when (themePosition) {
                0 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231119)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231023)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231337)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231071)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230977)
                }

                1 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231127)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231031)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231339)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231079)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230985)
                }

                2 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231129)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231033)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231341)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231081)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230987)
                }

                3 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231131)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231035)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231343)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231083)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230989)
                }

                4 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231133)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231037)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231345)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231085)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230991)
                }

                5 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231135)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231039)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231347)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231087)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230993)
                }

                6 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231137)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231041)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231349)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231089)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230995)
                }

                7 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231139)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231043)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231351)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231091)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230997)
                }

                8 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231141)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231045)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231353)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231093)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230999)
                }

                9 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231120)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231024)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231331)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231072)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230978)
                }

                10 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231122)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231026)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231333)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231074)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230980)
                }

                11 -> {
                    iBottomDialogBinding.ivRow1Col1.setImageResource(2131231124)
                    iBottomDialogBinding.ivRow3Col1.setImageResource(2131231028)
                    iBottomDialogBinding.ivRow4Col1.setImageResource(2131231335)
                    iBottomDialogBinding.ivRow5Col1.setImageResource(2131231076)
                    iBottomDialogBinding.ivEqual.setImageResource(2131230982)
                }

                else -> {}
            }
        }

        // Sheet keys are (screen width - 70 px - 3 dp) / 4 wide with zero margins. Example: 1080
        // px at density 3 gives (1010 - 9) / 4 = 250 px.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels - (10 * 7)
        val otherPadding = (3 * displayMetrics.density).toInt()
        val desiredButtonSize = (screenWidth - otherPadding) / 4

        val allButtons = arrayOf<View>(
            iBottomDialogBinding.ivRow1Col1,
            iBottomDialogBinding.ivRow1Col2,
            iBottomDialogBinding.ivRow1Col3,
            iBottomDialogBinding.ivRow1Col4,
            iBottomDialogBinding.ivRow2Col1,
            iBottomDialogBinding.ivSeven,
            iBottomDialogBinding.ivEight,
            iBottomDialogBinding.ivNine,
            iBottomDialogBinding.ivRow3Col1,
            iBottomDialogBinding.ivFour,
            iBottomDialogBinding.ivFive,
            iBottomDialogBinding.ivSix,
            iBottomDialogBinding.ivRow4Col1,
            iBottomDialogBinding.ivOne,
            iBottomDialogBinding.ivTwo,
            iBottomDialogBinding.ivThree,
            iBottomDialogBinding.ivRow5Col1,
            iBottomDialogBinding.ivZero,
            iBottomDialogBinding.ivDot,
            iBottomDialogBinding.ivEqual
        )
        for (button in allButtons) {
            val btnParams = button.layoutParams
            btnParams.width = desiredButtonSize
            if (btnParams is ViewGroup.MarginLayoutParams) {
                btnParams.setMargins(0, 0, 0, 0)
            }
            button.layoutParams = btnParams
        }

        // ivEqual and ivClose get the dialog itself so they can act on it. The other keys get this
        // activity and the sheet binding with their own code.
        iBottomDialogBinding.ivClose.setOnClickListener(DialogCancelClickListener(appDialog, 1))
        iBottomDialogBinding.ivRow1Col2.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 14))
        iBottomDialogBinding.ivEqual.setOnClickListener(CalcClickListener(this, iBottomDialogBinding, appDialog, 1))
        iBottomDialogBinding.ivRow1Col1.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 15))
        iBottomDialogBinding.ivRow1Col3.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 16))
        iBottomDialogBinding.ivOne.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 17))
        iBottomDialogBinding.ivTwo.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 18))

        iBottomDialogBinding.ivThree.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 0))
        iBottomDialogBinding.ivFour.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 1))
        iBottomDialogBinding.ivFive.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 2))
        iBottomDialogBinding.ivSix.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 3))
        iBottomDialogBinding.ivSeven.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 4))
        iBottomDialogBinding.ivEight.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 5))
        iBottomDialogBinding.ivNine.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 6))
        iBottomDialogBinding.ivZero.setOnClickListener(UnitTimeKeyListener(iBottomDialogBinding, this, 7))
        iBottomDialogBinding.ivDot.setOnClickListener(UnitTimeKeyListener(iBottomDialogBinding, this, 8))

        iBottomDialogBinding.ivRow5Col1.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 9))
        iBottomDialogBinding.ivRow4Col1.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 10))
        iBottomDialogBinding.ivRow3Col1.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 11))
        iBottomDialogBinding.ivRow2Col1.setOnClickListener(UnitTimeKeyListener(this, iBottomDialogBinding, 12))
        iBottomDialogBinding.ivRow1Col4.setOnClickListener(UnitTimeKeyListener(iBottomDialogBinding, this, 13))

        appDialog.show()
    }

    /**
     * Empty input starts with "0.". Otherwise a dot is added only if the last operand, split on +
     * - * / and parentheses after × becomes *, has none. Example: "3.5+2" gives "3.5+2.", while
     * "3.5" stays unchanged.
     */
    fun decimalOnClick(view: View) {
        if (binding.etInput.text.toString().length == 0) {
            appendInput("0.")
            return
        }

        val cleanInput = binding.etInput.text.toString().replace("×", "*")
        // dropLastWhile removes trailing empty tokens, so an input ending in an operator is
        // checked against the operand before that operator.
        val tokens = cleanInput.split(Regex("[+\\-*/()]")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val lastNonEmptyToken = if (tokens.isNotEmpty()) tokens[tokens.size - 1] else ""

        // Check if the last part (number) already contains a decimal point
        if (lastNonEmptyToken.contains(".")) {
            return
        }

        appendInput(".")
    }

    /**
     * Empty input gets a single "0". Otherwise "00" is added only when the input holds a 1-9 digit
     * or a dot anywhere. So "0" stays "0", and "5" becomes "500".
     */
    fun doubleZeroOnClick(view: View) {
        if (binding.etInput.text.toString().length == 0) {
            appendInput("0")
        } else {
            // Allow if the input contains a non-zero digit or a decimal point
            val inputStr = binding.etInput.text.toString()
            val isNonZeroNumber = inputStr.matches(".*[1-9].*".toRegex()) // Contains a digit 1-9
            val isValidDecimal = binding.etInput.text.toString().contains(".")

            if (isNonZeroNumber || isValidDecimal) {
                appendInput("00")
            }
        }
    }

    /**
     * Hides the llAllCons layout revealed by animateLinearLayout; nothing is computed here.
     */
    fun ivequalsOnClick(view: View) {
        vibrateOnKey()
        binding.llAllCons.visibility = View.GONE
    }

    /**
     * Drops the last character, separator or not, and copies the result into expression. The next
     * appendInput strips and regroups it, so "1,234" erased to "1,23" becomes "1,235" after
     * pressing 5.
     */
    fun eraserOnClick(view: View) {
        vibrateOnKey()
        val currentInput = binding.etInput.text.toString()
        if (currentInput.isNotEmpty()) {
            val trimmed = currentInput.substring(0, currentInput.length - 1)
            binding.etInput.setText(trimmed)
            expression = trimmed
        }
    }
    /**
     * Vibrates only when the stored switch equals 188 and the device runs API 26 or newer; below
     * that, key presses are silent.
     */
    fun vibrateOnKey() {
        if (vibrationSwitch == 188) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect = NotificationUtils.createLongVibration()
                // Canceling first stops a pending vibration, so fast taps restart it instead of
                // stacking.
                vibrator.cancel()
                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    /**
     * Reads the sheet's expression, normalizes it to plain ASCII operators without separators,
     * rewrites percent, leading zeros and implicit products, evaluates it, then shows the result
     * grouped and cut to the saved decimal count. Any failure shows R.string.result_placeholder.
     */
    fun calculateResult(iBottomDialogBinding: IconGridBinding) {
        var input= iBottomDialogBinding.tvExpression.text.toString()
        if (input.isEmpty()) {
            iBottomDialogBinding.tvResult.text = getString(R.string.result_placeholder)
            return
        }

        // Display symbols and separators are removed so ExpressionParser sees only digits, dots, +
        // - * / % and parentheses.
        input = input.replace("×", "*")
        input = input.replace(",", "")
        input = input.replace("'", "")

        // A single trailing operator is dropped so a half-typed "5+" evaluates as "5".
        if (isOperator(input[input.length - 1].toString())) {
            input = input.substring(0, input.length - 1)
        }

        // "a+b%" and "a-b%" mean b percent of a. Example: "200+10%" becomes "200+(200*10/100)",
        // which evaluates to 220.
        input = input.replace(Regex("(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%"), "$1$2($1*$3/100)")

        // Any remaining percent is a plain division, so "50%" becomes "(50 / 100)".
        input= input.replace(Regex("(\\d+)%"), "($1 / 100)")
        // Strips leading zeros from each operand unless a dot follows them. "007+08" becomes
        // "7+8", while "0.5" is left unchanged.
        input = input.replace(Regex("(^|[^\\d.])0+(\\d)"), "$1$2")
        // Adds the implied multiplication: "2(3)" becomes "2*(3)", ")(" becomes ")*(", and ")4"
        // becomes ")*4".
        input = input.replace(Regex("(\\d)\\("), "$1*(")
        input = input.replace(Regex("\\)(\\()"), ")*(")
        input= input.replace(Regex("\\)(\\d)"), ")*$1")

        // If evaluation throws, the error text is shown, not an older result.
        try {
            lastResult = evaluate(input)
        } catch (e: Exception) {
            e.printStackTrace()
            iBottomDialogBinding.tvResult.text = getString(R.string.result_placeholder)
            return
        }

        try {
            // Results with a dot are cut to the saved fraction digits, or 5 when none are saved,
            // and then grouped per numberSeparator. Integers are only grouped. Example with the
            // comma setting: "1234.5678912" shows as "1,234.56789".
            var result = lastResult.toString()

            if (numberSeparator == "1,234") {
                if (result.contains(".")) {
                    // A null decimalPlaces makes !! throw, and a non-numeric one makes toInt
                    // throw; the catch below then shows the placeholder.
                    if (decimalPlaces!!.isEmpty()) {
                        result = formatWithCommas(roundDecimals(5, result))
                        iBottomDialogBinding.tvResult.text = result
                    } else {
                        result = formatWithCommas(roundDecimals(decimalPlaces!!.toInt(), result))
                        iBottomDialogBinding.tvResult.text = result
                    }
                } else {
                    result = formatWithCommas(result)
                    iBottomDialogBinding.tvResult.text = result
                }
            } else if (numberSeparator == "1'234") {
                if (result.contains(".")) {
                    if (decimalPlaces!!.isEmpty()) {
                        result = formatWithApostrophes(roundDecimals(5, result))
                        iBottomDialogBinding.tvResult.text = result
                    } else {
                        result = formatWithApostrophes(roundDecimals(decimalPlaces!!.toInt(), result))
                        iBottomDialogBinding.tvResult.text = result
                    }
                } else {
                    result = formatWithApostrophes(result)
                    iBottomDialogBinding.tvResult.text = result
                }
            } else {
                if (result.contains(".")) {
                    if (decimalPlaces!!.isEmpty()) {
                        iBottomDialogBinding.tvResult.text = roundDecimals(5, result)
                    } else {
                        iBottomDialogBinding.tvResult.text = roundDecimals(decimalPlaces!!.toInt(), result)
                    }
                } else {
                    iBottomDialogBinding.tvResult.text = result
                }
            }
        } catch (e: Exception) {
            iBottomDialogBinding.tvResult.text = getString(R.string.result_placeholder)
            e.printStackTrace()
        }
    }


    /**
     * Runs ExpressionParser over the whole input: nextChar primes the first character, then
     * parseExpression reads as far as it can. Characters left unread mean the text was not a
     * complete expression, so this throws instead of returning a partial value.
     */
    fun evaluate(input: String): String {
        val eval = ExpressionParser(input, 9)
        eval.nextChar()
        val result: BigDecimal = eval.parseExpression()
        if (eval.position < input.length) {
            throw RuntimeException("Unexpected character: " + eval.currentChar.toChar())
        } else return result.toPlainString()
    }

    /**
     * Cuts the fraction to at most decimals digits without rounding. Example: ("1.23456789", 5)
     * gives "1.23456", and ("2", 5) is returned unchanged. A decimals value of 0 leaves a trailing
     * dot, as in "1.".
     */
    fun roundDecimals(decimals: Int, originNum: String): String {
        if (originNum.contains(".")) {
            val dotIndex = originNum.indexOf(".")
            val integerPart = originNum.substring(0, dotIndex)
            val decimalPart = originNum.substring(dotIndex + 1)
            val limitDecimalPart =
                if (decimalPart.length > decimals) decimalPart.substring(0, decimals) else decimalPart
            return "$integerPart.$limitDecimalPart"
        } else {
            return originNum
        }
    }

    /**
     * Colors every %, *, +, -, / and × in text with the saved color, or accent_default when none
     * is saved. The result goes into the spannableString field for the caller to display.
     */
    fun colorizeOperators(text: String) {
        spannableString = SpannableString(text)
        for (i in text.indices) {
            val c = text[i]
            if ("%*+-/×".indexOf(c) >= 0) {
                if (selectedColor != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(resources.getColor(selectedColor)),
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
     * Reloads color and theme position from SharedPref on every call. When no color is saved, it
     * returns without touching any view, so earlier tints stay as they are.
     */
    fun applyTheme() {
        val sharedPref =
            getSharedPreferences("SharedPref", 0)
        val colorPosition = Pair(
            sharedPref.getInt("selected_color", -1),
            sharedPref.getInt("POSITION", -1)
        )
        selectedColor = colorPosition.first
        themePosition = colorPosition.second
        if (selectedColor != -1) {
            if (selectedColor != -1) {
                val iconColor = ContextCompat.getColor(this, selectedColor)
                binding.ivEqualHor.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                binding.ivEquate.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        selectedColor
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.tvEquate.setTextColor(getColor(selectedColor))
            } else {
                val iconColor = ContextCompat.getColor(this, 2131100221)
                binding.ivEqualHor.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                binding.ivEquate.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        2131100221
                    ), PorterDuff.Mode.SRC_IN
                )
                binding.tvEquate.setTextColor(getColor(R.color.accent_default))
            }

            // Each position 0 to 11 pairs one drawable for each of ivClear, ivEquals, ivDecimal
            // and erase; any other position changes no icon.
            when (themePosition) {
                0 -> {
                    binding.ivClear.setImageResource(2131230951)
                    binding.ivEquals.setImageResource(2131231119)
                    binding.ivDecimal.setImageResource(2131231051)
                    binding.erase.setImageResource(2131230958)
                }

                1 -> {
                    binding.ivClear.setImageResource(2131231005)
                    binding.ivEquals.setImageResource(2131231127)
                    binding.ivDecimal.setImageResource(2131231055)
                    binding.erase.setImageResource(2131230962)
                }

                2 -> {
                    binding.ivClear.setImageResource(2131231006)
                    binding.ivEquals.setImageResource(2131231129)
                    binding.ivDecimal.setImageResource(2131231056)
                    binding.erase.setImageResource(2131230963)
                }

                3 -> {
                    binding.ivClear.setImageResource(2131231007)
                    binding.ivEquals.setImageResource(2131231131)
                    binding.ivDecimal.setImageResource(2131231057)
                    binding.erase.setImageResource(2131230964)
                }

                4 -> {
                    binding.ivClear.setImageResource(2131231008)
                    binding.ivEquals.setImageResource(2131231133)
                    binding.ivDecimal.setImageResource(2131231058)
                    binding.erase.setImageResource(2131230965)
                }

                5 -> {
                    binding.ivClear.setImageResource(2131231009)
                    binding.ivEquals.setImageResource(2131231135)
                    binding.ivDecimal.setImageResource(2131231059)
                    binding.erase.setImageResource(2131230966)
                }

                6 -> {
                    binding.ivClear.setImageResource(2131231010)
                    binding.ivEquals.setImageResource(2131231137)
                    binding.ivDecimal.setImageResource(2131231060)
                    binding.erase.setImageResource(2131230967)
                }

                7 -> {
                    binding.ivClear.setImageResource(2131231011)
                    binding.ivEquals.setImageResource(2131231139)
                    binding.ivDecimal.setImageResource(2131231061)
                    binding.erase.setImageResource(2131230968)
                }

                8 -> {
                    binding.ivClear.setImageResource(2131231012)
                    binding.ivEquals.setImageResource(2131231141)
                    binding.ivDecimal.setImageResource(2131231062)
                    binding.erase.setImageResource(2131230969)
                }

                9 -> {
                    binding.ivClear.setImageResource(2131231002)
                    binding.ivEquals.setImageResource(2131231120)
                    binding.ivDecimal.setImageResource(2131231052)
                    binding.erase.setImageResource(2131230959)
                }

                10 -> {
                    binding.ivClear.setImageResource(2131231003)
                    binding.ivEquals.setImageResource(2131231122)
                    binding.ivDecimal.setImageResource(2131231053)
                    binding.erase.setImageResource(2131230960)
                }

                11 -> {
                    binding.ivClear.setImageResource(2131231004)
                    binding.ivEquals.setImageResource(2131231124)
                    binding.ivDecimal.setImageResource(2131231054)
                    binding.erase.setImageResource(2131230961)
                }
            }
        }
    }

    /**
     * Static members take the activity as a parameter, so helper classes holding only a reference
     * to it can call them.
     */
    companion object {
        /**
         * Shows a short toast, then posts a ToastCancelRunnable for it 1000 ms later.
         */
        @JvmStatic
        fun showToast(activity: UnitTimeCrtActivity, context: Context?, stringId: Int) {
            val toast = Toast.makeText(context, stringId, Toast.LENGTH_SHORT)
            toast.show()

            // Handler() attaches to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            Handler().postDelayed(ToastCancelRunnable(toast, 9), 1000)
        }

        /**
         * Walks from the rightmost digit and inserts a comma before every third digit except at
         * the front. Example: "1234567" gives "1,234,567", and "123" stays "123".
         */
        @JvmStatic
        fun groupWithCommas(numStr: String): String {
            val sb = StringBuilder()
            var count = 0
            for (i in numStr.length - 1 downTo 0) {
                sb.insert(0, numStr[i])
                count++
                if (count % 3 == 0 && i != 0) sb.insert(0, ",")
            }
            return sb.toString()
        }

        /**
         * Walks left to right and adds an apostrophe whenever the number of digits still to come
         * is a positive multiple of 3. Example: "1234567" gives "1'234'567".
         */
        @JvmStatic
        fun groupWithApostrophes(numStr: String): String {
            val sb = StringBuilder()
            val len = numStr.length
            for (i in 0 until len) {
                sb.append(numStr[i])
                val remain = len - i - 1
                if (remain > 0 && remain % 3 == 0) sb.append("'")
            }
            return sb.toString()
        }

        /**
         * Only the four ASCII operators count; "×" and "%" do not, which is why callers replace
         * "×" first.
         */
        @JvmStatic
        fun isOperator(myStr: String): Boolean {
            return myStr == "+" || myStr == "-" || myStr == "*" || myStr == "/"
        }

        /**
         * Refreshes the three output fields from etInput. The input is read in the unit picked on
         * spHour, turned into seconds, and divided by the factors of the units on spMinute,
         * spSecond and spMilli for etHour, etMinutes and etSeconds.
         */
        @JvmStatic
        fun updateConversions(activity: UnitTimeCrtActivity) {
            val binding = activity.binding
            // With no input, all three outputs are cleared, so stale results never sit beside an
            // empty field.
            if (binding.etInput.text.toString().length == 0) {
                binding.etHour.setText("")
                binding.etMinutes.setText("")
                binding.etSeconds.setText("")
                return
            }
            activity.inputText = ""
            activity.inputText = binding.etInput.text.toString()
            // Only the separator of the current setting is stripped; the rest must parse as a
            // Double.
            if (activity.numberSeparator == "1,234") {
                if (activity.inputText.contains(",")) {
                    activity.inputText = activity.inputText.replace(",", "")
                }
            } else if (activity.numberSeparator == "1'234") {
                if (activity.inputText.contains("'")) {
                    activity.inputText = activity.inputText.replace("'", "")
                }
            }
            val valueToConvert = activity.inputText.toDouble()
            val fromUnitPos = binding.spHour.selectedItemPosition
            val smallerUnitPos = binding.spMinute.selectedItemPosition
            val middleUnitPos = binding.spSecond.selectedItemPosition
            val largerUnitPos = binding.spMilli.selectedItemPosition
            // Example: 2 with spHour on Hours (3600) is 7200 seconds; a target of Minutes (60)
            // shows 120.
            val inSeconds = valueToConvert * activity.unitToSecondsFactors[fromUnitPos]

            val smallerUnits = inSeconds / activity.unitToSecondsFactors[smallerUnitPos]
            val middleUnits = inSeconds / activity.unitToSecondsFactors[middleUnitPos]
            val largerUnits = inSeconds / activity.unitToSecondsFactors[largerUnitPos]
            try {
                // Results keep up to the saved decimal count of fraction digits, or 5 when none is
                // saved, with a dot as the decimal mark, using DecimalFormat's default HALF_EVEN
                // mode. For example, 90 s shown in minutes is 1.5.
                val df = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
                // Example: 1 day into weeks is 86400 / 604800 = 0.142857..., shown as 0.14286 with
                // 5 digits.
                df.maximumFractionDigits = if (activity.decimalPlaces.isNullOrEmpty()) 5 else activity.decimalPlaces!!.toInt()
                var smallerStr = df.format(smallerUnits)
                var middleStr = df.format(middleUnits)
                var largerStr = df.format(largerUnits)
                // The pattern "0" adds no grouping, so separators come only from these calls.
                if (activity.numberSeparator == "1,234") {
                    smallerStr = activity.formatWithCommas(smallerStr)
                    middleStr = activity.formatWithCommas(middleStr)
                    largerStr = activity.formatWithCommas(largerStr)
                } else if (activity.numberSeparator == "1'234") {
                    smallerStr = activity.formatWithApostrophes(smallerStr)
                    middleStr = activity.formatWithApostrophes(middleStr)
                    largerStr = activity.formatWithApostrophes(largerStr)
                }
                binding.etHour.setText(smallerStr)
                binding.etMinutes.setText(middleStr)
                binding.etSeconds.setText(largerStr)
            } catch (e: java.lang.IllegalArgumentException) {
                e.printStackTrace()
                binding.etHour.setText(smallerUnits.toString())
                binding.etMinutes.setText(middleUnits.toString())
                binding.etSeconds.setText(largerUnits.toString())
            }
        }

        /**
         * Handles one sheet key. It updates the shared expression, shows it formatted and colored
         * in tvExpression, and recomputes the result right away. Exceptions are printed and the
         * key is otherwise ignored.
         */
        @JvmStatic
        fun handleInput(activity: UnitTimeCrtActivity, iBottomDialogBinding: IconGridBinding, value: String) {
            try {
                activity.vibrateOnKey()
                // On an empty expression, the only operator accepted is "-", which starts a
                // negative number; other operators are dropped, and digits always pass.
                if ((activity.expression.isEmpty() && value == "-") || activity.expression.isNotEmpty() || !isOperator(value)) {
                    if (isOperator(value)) {
                        if (activity.expression.isEmpty() && value == "-") {
                            activity.expression = value
                        } else if (activity.lastLength == 1 && activity.expression[0] == '-') {
                            // A lone leading minus is kept as it is
                        } else {
                            // A new operator replaces a trailing one instead of stacking, so "5+"
                            // followed by "*" becomes "5*".
                            activity.expression = if (isOperator(activity.expression[activity.expression.length - 1].toString())) {
                                activity.expression.substring(0, activity.expression.length - 1) + value
                            } else {
                                activity.expression + value
                            }
                        }
                    } else {
                        // Digits rebuild the expression from the displayed text, with × turned
                        // back into *. Any separators in it are stripped by the regrouping below.
                        activity.expression = iBottomDialogBinding.tvExpression.text.toString().replace("×", "*") + value
                    }

                    var displayText = when (activity.numberSeparator) {
                        "1,234" -> activity.formatWithCommas(activity.expression)
                        "1'234" -> activity.formatWithApostrophes(activity.expression)
                        else -> activity.expression
                    }

                    // Recorded before the leading-zero trim, so the lone-minus check above sees
                    // the untrimmed length.
                    activity.lastLength = displayText.length
                    // Drops one leading zero only when a digit follows it, so "05" shows as "5"
                    // and "0.5" is kept.
                    if (displayText.startsWith("0") && (displayText.length <= 1 || displayText[1] != '.') && displayText.length > 1 && displayText[1].isDigit()) {
                        displayText = displayText.substring(1)
                    }
                    // Stars are shown as × and operators are colored. tvExpression is then set
                    // from the spannableString that colorizeOperators just built, so these two
                    // lines must stay in this order.
                    activity.colorizeOperators(displayText.replace("*", "×"))
                    iBottomDialogBinding.tvExpression.text = activity.spannableString

                    activity.calculateResult(iBottomDialogBinding)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Marks which of the three unit-count options matches unitCount. The matching option gets
         * one background and a stroke in the saved color, or in the default color when none is
         * saved; the others get the other background and a transparent stroke.
         */
        @JvmStatic
        fun highlightOperators(activity: UnitTimeCrtActivity, iTimeBinding: UnitCountBinding) {
            val iconColor = if (activity.selectedColor != -1) {
                ContextCompat.getColor(activity, activity.selectedColor)
            } else {
                ContextCompat.getColor(activity, 2131100221) // Default color
            }
            val llOneUnit = iTimeBinding.llOneUnit as LinearLayout
            // The background is set before applyStroke so the stroke lands on the new drawable.
            llOneUnit.setBackgroundResource(if (activity.unitCount == 1) 2131230918 else 2131230919)
            applyStroke(activity, llOneUnit, activity.unitCount == 1, iconColor)

            val llTwoUnits = iTimeBinding.llTwoUnits as LinearLayout
            llTwoUnits.setBackgroundResource(if (activity.unitCount == 2) 2131230918 else 2131230919)
            applyStroke(activity, llTwoUnits, activity.unitCount == 2, iconColor)

            val llThreeUnits = iTimeBinding.llThreeUnits as LinearLayout
            llThreeUnits.setBackgroundResource(if (activity.unitCount == 3) 2131230918 else 2131230919)
            applyStroke(activity, llThreeUnits, activity.unitCount == 3, iconColor)
        }

        /**
         * Sets a stroke on the layout's background only when it is a GradientDrawable; any other
         * background is left alone. The stroke width comes from a dimension resource, and only its
         * color depends on isSelected.
         */
        @JvmStatic
        fun applyStroke(activity: UnitTimeCrtActivity, layout: LinearLayout, isSelected: Boolean, iconColor: Int) {
            val background = layout.background
            if (background is GradientDrawable) {
                // mutate() gives this view its own drawable state, so the stroke does not spread
                // to other views loaded from the same resource.
                val drawable = (background.mutate() as GradientDrawable)

                if (isSelected) {
                    drawable.setStroke(activity.resources.getDimensionPixelSize(2131165298), iconColor)
                } else {
                    drawable.setStroke(activity.resources.getDimensionPixelSize(2131165298), Color.TRANSPARENT)
                }
                layout.background = drawable
            }
        }

        @JvmField
        val DEFAULT_INDEX = 0

        const val MODE = 0
        // The names under which the Java listeners and watchers call these.
        @JvmStatic fun showMessage(activity: UnitTimeCrtActivity, context: Context?, stringId: Int) = showToast(activity, context, stringId)
        @JvmStatic fun updateSelection(activity: UnitTimeCrtActivity, binding: UnitCountBinding) = highlightOperators(activity, binding)
    }

    /**
     * Resets the main input, the shared expression and all three outputs together, so no old
     * conversion remains.
     */
    fun clearOnClick(view: View) {
        vibrateOnKey()
        binding.etInput.setText("")
        expression = ""
        binding.etHour.setText("")
        binding.etMinutes.setText("")
        binding.etSeconds.setText("")
    }

    /**
     * Each digit key goes through appendInput, which vibrates, appends and regroups.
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
     * Same rule as doubleZeroOnClick, for a single "0": a zero is added to non-empty input only
     * when a 1-9 digit or a dot is already present, so "0" cannot grow into "00".
     */
    fun zeroOnClick(view: View) {
        if (binding.etInput.text.toString().length == 0) {
            appendInput("0")
        } else {
            val inputStr = binding.etInput.text.toString()
            if (inputStr.matches(".*[1-9].*".toRegex()) || binding.etInput.text.toString().contains(".")) {
                appendInput("0")
            }
        }
    }


    // The names under which the Java listeners and watchers call these.
    fun vibrate() = vibrateOnKey()
    fun formatWithComma(input: String) = formatWithCommas(input)
    fun formatWithApostrophe(input: String) = formatWithApostrophes(input)
    fun applyUnitCount(count: Int) = updateRowVisibility(count)
    fun updateDisplay(expression: String) = colorizeOperators(expression)
}
