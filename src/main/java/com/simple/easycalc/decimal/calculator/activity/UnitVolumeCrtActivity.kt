/*
 * A volume unit converter screen. The user types a number on an on-screen keypad, picks a source
 * unit and up to three target units, and updateConversions turns the input into litres through
 * sourceUnit and then into each target through convertVolume. calculateBottom opens a bottom-sheet
 * calculator in which appendDigitOrOperator builds currentInput, groups digits, colours operators
 * and asks updateResult to evaluate the expression through handlePercentage and
 * evaluateExpression. The separator, decimal count, vibration flag, theme colour and theme
 * position are read from SharedPreferences in onCreate and onResume and are then shared by every
 * formatting and styling method. Listener and watcher classes created here call back into the
 * activity through its public fields, the companion functions and the wrapper methods.
 */
package com.simple.easycalc.decimal.calculator.activity

import com.simple.easycalc.decimal.calculator.R
import app.core.DownloadRunnable
import dialogbinding.UnitCountBinding
import ui.ExpressionWatcher
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.CalcClickListener
import app.ui.listeners.DialogCancelClickListener
import app.ui.listeners.DigitGroupingFilter
import app.ui.listeners.ExpressionParser
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.NotificationUtils
import app.ui.listeners.ToastCancelRunnable
import app.ui.listeners.UnitVolumeSpinnerListener
import app.ui.listeners.UnitVolumeClickListener as UnitVolumeActionListener
import app.ui.listeners.UnitVolumeKeyListener as UnitVolumeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.spinner.ColorSpinnerAdapter
import app.binding.UnitVolumeCrtBinding
import app.binding.IconGridBinding
import app.ads.AdHelper
import io.AppPrefs
import android.annotation.SuppressLint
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
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class UnitVolumeCrtActivity : BaseActivity() {

    /**
     * Inflated in onCreate; because it is lateinit, any method that touches it before onCreate has
     * run throws.
     */
    lateinit var binding: UnitVolumeCrtBinding
    /**
     * Reassigned within onCreate, so after onCreate it holds the "SharedSwitch" preferences, not
     * "SharedSetting".
     */
    lateinit var sharedSwitch: SharedPreferences

    // Define default value as a constant
    companion object {
        const val defaultIndex = 0
        const val MODE = 0
        // The names under which the Java listeners and watchers call these.
        @JvmStatic fun updateSelection(activity: UnitVolumeCrtActivity, binding: UnitCountBinding) = activity.updateUnitBackgrounds(binding)
        @JvmStatic fun showMessage(activity: UnitVolumeCrtActivity, context: Context, messageResId: Int) = activity.showToast(context, messageResId)
        @JvmStatic fun showToast(activity: UnitVolumeCrtActivity, context: Context, messageResId: Int) = activity.showToast(context, messageResId)
        @JvmStatic fun updateConversions(activity: UnitVolumeCrtActivity) = activity.updateConversions()
        @JvmStatic fun updateUnitBackgrounds(activity: UnitVolumeCrtActivity, binding: UnitCountBinding) = activity.updateUnitBackgrounds(binding)
        @JvmStatic fun appendDigitOrOperator(activity: UnitVolumeCrtActivity, binding: IconGridBinding, operator: String) = activity.appendDigitOrOperator(binding, operator)
    }


    /**
     * Number of target-unit rows shown, restored from preferences in onCreate; showUnitCount and
     * updateUnitBackgrounds both compare against it.
     */
    @JvmField var unitCount: Int = 1

    /**
     * Target unit codes that updateConversions passes to convertVolume; a value that matches no
     * case there, including the empty default, leaves the result in litres.
     */
    @JvmField var firstUnitValue: String = ""
    @JvmField var secondUnitValue: String = ""
    @JvmField var thirdUnitValue: String = ""
    /**
     * Unit code of the typed value; in updateConversions any code without its own case, such as
     * "l" or the empty default, is treated as litres.
     */
    @JvmField var sourceUnit: String = ""
    /**
     * Only the exact values "1,234" and "1'234" turn on comma or apostrophe grouping; any other
     * value, including the empty default, leaves numbers ungrouped.
     */
    @JvmField var numberSeparator: String = ""
    /**
     * Working copy of the main input with the current separator removed, filled by
     * updateConversions before it is parsed.
     */
    var parsedInput: String = ""


    /**
     * Back navigation first goes through the interstitial helper, and the activity finishes only
     * inside the callback it is given.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this) { finish() }
    }


    /**
     * Order matters: the binding must be set as content before views are sized or given listeners,
     * and the preferences must be read before any watcher can format text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UnitVolumeCrtBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdHelper.loadBannerAd(this, binding.adContainer)


        // Logs one analytics event per screen open; the bundle carries a single string entry and
        // goes to the instance together with the event name.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        val bundle = Bundle()
        bundle.putString("UnitVolumeCrtActivity", "UnitVolumeCrt Activity")


        firebaseAnalytics.a(bundle, "Event_UnitVolumeCrtActivity")


        AppPrefs.applySettings(this)

        // The separator and decimal count default to empty strings, which later methods read as
        // "no grouping" and "5 fraction digits".
        sharedSwitch = getSharedPreferences("SharedSetting", Context.MODE_APPEND)
        numberSeparator = sharedSwitch.getString("cal_numSep", "")!!
        decimalPlaces = sharedSwitch.getString("dec_num", "")

        //vibration
        sharedSwitch = getSharedPreferences("SharedSwitch", Context.MODE_APPEND)
        // vibrate acts only when this stored value equals the value it checks for, so the default
        // of 0 leaves key presses silent.
        vibrationSwitch = sharedSwitch.getInt("switchbtn", 0)



        // Calculate the width of each button
        val displayMetrics = DisplayMetrics()
        // Keypad buttons are sized from the screen width in pixels, not from the layout, so every
        // button in a row of four gets the same width.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val marginSize = 70
        val availableWidth = screenWidth - marginSize
        val gridSpacing = (6 * displayMetrics.density).toInt()
        // Example: a 1080 px wide screen at density 3 gives gridSpacing 18 and availableWidth
        // 1010, so each button is (1010 - 18) / 4 = 248 px wide with 6 px margins.
        val buttonWidth = (availableWidth - gridSpacing) / 4
        val buttonMarginMax = (2 * displayMetrics.density).toInt()

        // Apply the calculated width to matrix buttons
        val matrixButton = arrayOf<View>(
            binding.bDecimal, binding.bOne, binding.bTwo, binding.bThree,
            binding.bClear, binding.bFour, binding.bFive, binding.bSix,
            binding.bDecimal, binding.bSeven, binding.bEight, binding.bNine,
            binding.bDoubleZero, binding.bZero, binding.bEquals, binding.bPercentage, binding.bEraser
        )

        // Writing the width back through layoutParams makes the change take effect; margins are
        // only set when the params support them.
        for (button in matrixButton) {
            val params = button.layoutParams
            params.width = buttonWidth

            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(buttonMarginMax, buttonMarginMax, buttonMarginMax, buttonMarginMax)
            }
            button.layoutParams = params
        }

        binding.ivBack.setOnClickListener(UnitVolumeActionListener(this, 0))

        // The result panel slides up and fades in every time the screen is created.
        animateLinearLayout(binding.llShowResult)


        // Unit count is saved in shared preferences
        val unitcountsharedPreferences = getSharedPreferences(
            "UnitVolumeConverterPrefs",
            Context.MODE_PRIVATE
        )
        // Falls back to one visible target row when nothing has been saved yet.
        unitCount = unitcountsharedPreferences.getInt("selected_unit_volume_count", 1)
        showUnitCount(unitCount)

        // EditText setup

        val customValueInputFilter = DigitGroupingFilter(this, 6)
        // The input filter and text watcher are attached before any text is set, so every later
        // setText on editText passes through them.
        binding.editText.filters = arrayOf<InputFilter>(customValueInputFilter)

        binding.editText.addTextChangedListener(ExpressionWatcher(this, 9))


        // The system keyboard is suppressed, so only the on-screen keypad methods below can change
        // the input.
        binding.editText.showSoftInputOnFocus = false //to disable system keyboard

        // post defers the runnable to the view's message queue, so it runs after onCreate has
        // returned.
        binding.scrollView.post(DownloadRunnable(this, 7))

        // Each action view gets the same listener class with a different case number, which
        // selects what that listener does.
        binding.editText.setOnClickListener(UnitVolumeActionListener(this, 1))

        binding.ivInformation.setOnClickListener(UnitVolumeActionListener(this, 2))

        binding.llActionThree.setOnClickListener(UnitVolumeActionListener(this, 3))

        binding.llActionFour.setOnClickListener(UnitVolumeActionListener(this, 4))

        binding.llActionOne.setOnClickListener(UnitVolumeActionListener(this, 5))

        binding.llActionFive.setOnClickListener(UnitVolumeActionListener(this, 6))

        binding.llActionTwo.setOnClickListener(UnitVolumeActionListener(this, 7))

        //First Unit Spinner
        val firstSpinnerUnits = resources.getStringArray(R.array.volume_units)
        // Each of the four spinners gets its own adapter; the first two share one string array,
        // while the third and fourth load their own copies of the same resource.
        val firstSpinner = ColorSpinnerAdapter(
            this,
            firstSpinnerUnits
        )
        binding.spinFirstUnit.adapter = firstSpinner

        // The trailing index, 0 to 3, tells the shared spinner listener class which unit slot a
        // selection belongs to.
        binding.spinFirstUnit.onItemSelectedListener =
            UnitVolumeSpinnerListener(firstSpinner, firstSpinnerUnits, this, 0)

        //Second Unit Spinner
        val secondSpinner = ColorSpinnerAdapter(
            this,
            firstSpinnerUnits
        )
        binding.spinSecondUnit.adapter = secondSpinner

        binding.spinSecondUnit.onItemSelectedListener =
            UnitVolumeSpinnerListener(secondSpinner, firstSpinnerUnits, this, 1)

        //Third Unit Spinner
        val thirdSpinnerUnits = resources.getStringArray(R.array.volume_units)
        val thirdSpinner = ColorSpinnerAdapter(
            this,
            thirdSpinnerUnits
        )
        binding.spinThirdUnit.adapter = thirdSpinner

        binding.spinThirdUnit.onItemSelectedListener =
            UnitVolumeSpinnerListener(thirdSpinner, thirdSpinnerUnits, this, 2)

        //Fourth Unit Spinner
        val fourthSpinnerUnits = resources.getStringArray(R.array.volume_units)
        val fourthSpinner = ColorSpinnerAdapter(
            this,
            fourthSpinnerUnits
        )
        binding.spinFourthUnit.adapter = fourthSpinner

        binding.spinFourthUnit.onItemSelectedListener =
            UnitVolumeSpinnerListener(fourthSpinner, fourthSpinnerUnits, this, 3)
    }

    /**
     * Runs two animations at once: the view-based fade_in animation, and an AnimatorSet that moves
     * translationY from the view's own measured height up to 0 while alpha goes from 0 to 1, both
     * lasting 300 ms.
     */
    fun animateLinearLayout(view: View) {
        view.visibility = View.VISIBLE

        // Measure the height of the view
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The view is measured by hand so its height is known before layout; that height is how
        // far below its final place the slide starts.
        val measuredHeight = view.measuredHeight

        // Translation animation to move from bottom to top
        val translationAnimator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            measuredHeight.toFloat(),
            0f
        )
        translationAnimator.duration = 300 // Animation duration in milliseconds
        translationAnimator.interpolator = AccelerateDecelerateInterpolator() // Interpolator for animation

        // Alpha animation to fade in
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alphaAnimator.duration = 300

        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        view.startAnimation(animation)

        // Set up the animations to play together
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translationAnimator, alphaAnimator)

        // Start the animations
        animatorSet.start()
    }

    /**
     * Written by highlightOperators and read straight afterwards by appendDigitOrOperator; reading
     * it before any highlight has run throws, because it is lateinit.
     */
    lateinit var spannableString: SpannableString
    /**
     * Length of the last text appendDigitOrOperator put into the calculator, separators included;
     * a value of 1 with a leading '-' blocks an operator from following a lone minus.
     */
    var lastInputLength = 0
    /**
     * Saved number of fraction digits as text; empty means 5 in updateResult and
     * updateConversions, and a non-numeric value makes toInt throw inside their try blocks.
     */
    var decimalPlaces: String? = null
    /**
     * Colour resource id loaded in onResume, or -1 when none is saved; highlightOperators,
     * calculateBottom and updateUnitBackgrounds each check for -1 before using it.
     */
    @JvmField var selectedColor: Int = 0
    /**
     * Theme index loaded in onResume; the icon switches handle 0 to 11, and any other value leaves
     * the default icons.
     */
    @JvmField var selectedPosition: Int = 0
    var vibrationSwitch: Int = 0

    /**
     * Builds a fresh calculator bottom sheet on every call, fills it with the main input, themes
     * it, sizes its keys and wires every key before showing it.
     */
    @SuppressLint("SetTextI18n")
    fun calculateBottom(view: View) {

        val calculatorBinding = IconGridBinding.inflate(LayoutInflater.from(this))
        val alertDialog = BottomSheetDialog(this)
        alertDialog.setContentView(calculatorBinding.root)

        // Posted so the height task runs only after the sheet content has been attached.
        calculatorBinding.root.post(BottomSheetHeightTask(calculatorBinding, 9))

        // The watcher is added before the text is seeded, so the seeded text already goes through
        // it.
        calculatorBinding.binding.addTextChangedListener(InputFormatWatcher(this, calculatorBinding, 8))

        // currentInput is reset first so a previous sheet's expression is never carried over when
        // the main input is empty.
        currentInput = ""

        // Get the current text from the main screen
        val currentText = binding.editText.text.toString()

        // Check if the text is not empty before proceeding
        if (currentText.isNotEmpty() && currentText != "null") {
            // Set the calculatorInput variable
            currentInput = currentText
            // The literal "null" is treated like empty text, so such text is never copied into the
            // calculator.
            calculatorBinding.binding.text = currentText
        }

        val colorId = selectedColor

        // Theming only runs with a saved colour; with -1 the result label and key icons keep their
        // layout defaults.
        if (colorId != -1) {
            val selectedColor = resources.getColor(colorId)
            calculatorBinding.tvResultLabel.setTextColor(selectedColor)

            // Picks one of twelve icon sets for five keys from the theme position; positions
            // outside 0 to 11 change nothing.
            when (selectedPosition) {
                0 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231119)
                    calculatorBinding.llTwo.setImageResource(2131231023)
                    calculatorBinding.llOne.setImageResource(2131231337)
                    calculatorBinding.llMultiply.setImageResource(2131231071)
                    calculatorBinding.llEqual.setImageResource(2131230977)
                }

                1 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231127)
                    calculatorBinding.llTwo.setImageResource(2131231031)
                    calculatorBinding.llOne.setImageResource(2131231339)
                    calculatorBinding.llMultiply.setImageResource(2131231079)
                    calculatorBinding.llEqual.setImageResource(2131230985)
                }

                2 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231129)
                    calculatorBinding.llTwo.setImageResource(2131231033)
                    calculatorBinding.llOne.setImageResource(2131231341)
                    calculatorBinding.llMultiply.setImageResource(2131231081)
                    calculatorBinding.llEqual.setImageResource(2131230987)
                }

                3 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231131)
                    calculatorBinding.llTwo.setImageResource(2131231035)
                    calculatorBinding.llOne.setImageResource(2131231343)
                    calculatorBinding.llMultiply.setImageResource(2131231083)
                    calculatorBinding.llEqual.setImageResource(2131230989)
                }

                4 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231133)
                    calculatorBinding.llTwo.setImageResource(2131231037)
                    calculatorBinding.llOne.setImageResource(2131231345)
                    calculatorBinding.llMultiply.setImageResource(2131231085)
                    calculatorBinding.llEqual.setImageResource(2131230991)
                }

                5 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231135)
                    calculatorBinding.llTwo.setImageResource(2131231039)
                    calculatorBinding.llOne.setImageResource(2131231347)
                    calculatorBinding.llMultiply.setImageResource(2131231087)
                    calculatorBinding.llEqual.setImageResource(2131230993)
                }

                6 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231137)
                    calculatorBinding.llTwo.setImageResource(2131231041)
                    calculatorBinding.llOne.setImageResource(2131231349)
                    calculatorBinding.llMultiply.setImageResource(2131231089)
                    calculatorBinding.llEqual.setImageResource(2131230995)
                }

                7 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231139)
                    calculatorBinding.llTwo.setImageResource(2131231043)
                    calculatorBinding.llOne.setImageResource(2131231351)
                    calculatorBinding.llMultiply.setImageResource(2131231091)
                    calculatorBinding.llEqual.setImageResource(2131230997)
                }

                8 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231141)
                    calculatorBinding.llTwo.setImageResource(2131231045)
                    calculatorBinding.llOne.setImageResource(2131231353)
                    calculatorBinding.llMultiply.setImageResource(2131231093)
                    calculatorBinding.llEqual.setImageResource(2131230999)
                }

                9 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231120)
                    calculatorBinding.llTwo.setImageResource(2131231024)
                    calculatorBinding.llOne.setImageResource(2131231331)
                    calculatorBinding.llMultiply.setImageResource(2131231072)
                    calculatorBinding.llEqual.setImageResource(2131230978)
                }

                10 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231122)
                    calculatorBinding.llTwo.setImageResource(2131231026)
                    calculatorBinding.llOne.setImageResource(2131231333)
                    calculatorBinding.llMultiply.setImageResource(2131231074)
                    calculatorBinding.llEqual.setImageResource(2131230980)
                }

                11 -> {
                    calculatorBinding.llPercentage.setImageResource(2131231124)
                    calculatorBinding.llTwo.setImageResource(2131231028)
                    calculatorBinding.llOne.setImageResource(2131231335)
                    calculatorBinding.llMultiply.setImageResource(2131231076)
                    calculatorBinding.llEqual.setImageResource(2131230982)
                }
            }
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Calculate the width of each button
        val screenWidth = displayMetrics.widthPixels
        val marginSize = 70
        val availableWidth = screenWidth - marginSize
        val gridSpacing = (3 * displayMetrics.density).toInt()
        // Same formula as onCreate but with half the spacing: at 1080 px and density 3, (1010 - 9)
        // / 4 = 250 px per key.
        val buttonWidth = (availableWidth - gridSpacing) / 4

        // Apply the calculated width to matrix buttons
        val matrixButtons = arrayOf<View>(
            calculatorBinding.llPercentage, calculatorBinding.llAllClear, calculatorBinding.llOpenBracket, calculatorBinding.llZero,
            calculatorBinding.llThree, calculatorBinding.llPower, calculatorBinding.llRadical, calculatorBinding.llLog,
            calculatorBinding.llTwo, calculatorBinding.llInverseSin, calculatorBinding.llInverseCos, calculatorBinding.llInverseTan,
            calculatorBinding.llOne, calculatorBinding.llSin, calculatorBinding.llCos, calculatorBinding.llTan,
            calculatorBinding.llMultiply, calculatorBinding.llLn, calculatorBinding.ivEraser, calculatorBinding.llEqual
        )

        for (button in matrixButtons) {
            val params = button.layoutParams
            params.width = buttonWidth

            if (params is ViewGroup.MarginLayoutParams) {
                // Margins are cleared so the computed widths alone decide how the keys fill each
                // row.
                params.setMargins(0, 0, 0, 0)
            }
            button.layoutParams = params
        }

        val cancel = calculatorBinding.llCancel
        // The cancel view gets a dialog listener holding this sheet, so closing does not depend on
        // the activity.
        cancel.setOnClickListener(DialogCancelClickListener(alertDialog, 2))

        // All keys but equals and cancel use one listener class, and the case number picks the
        // key's action.
        calculatorBinding.llAllClear.setOnClickListener(UnitVolumeClickListener(this, calculatorBinding, 14))

        //Equal Button
        calculatorBinding.llEqual.setOnClickListener(CalcClickListener(this, calculatorBinding, alertDialog, 2))


        calculatorBinding.llPercentage.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 15))

        calculatorBinding.llOpenBracket.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 16))

        calculatorBinding.llSin.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 17))

        calculatorBinding.llCos.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 18))

        calculatorBinding.llTan.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 0))

        calculatorBinding.llInverseSin.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 1))

        calculatorBinding.llInverseCos.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 2))

        calculatorBinding.llInverseTan.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 3))

        calculatorBinding.llPower.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 4))

        calculatorBinding.llRadical.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 5))

        calculatorBinding.llLog.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 6))

        // These calls pass the binding before the activity, so a different constructor of the same
        // listener class is chosen.
        calculatorBinding.llLn.setOnClickListener(UnitVolumeClickListener( calculatorBinding, this, 7))

        calculatorBinding.ivEraser.setOnClickListener(UnitVolumeClickListener( calculatorBinding, this, 8))

        calculatorBinding.llMultiply.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 9))

        calculatorBinding.llOne.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 10))

        calculatorBinding.llTwo.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 11))

        calculatorBinding.llThree.setOnClickListener(UnitVolumeClickListener( this, calculatorBinding, 12))

        calculatorBinding.llZero.setOnClickListener(UnitVolumeClickListener( calculatorBinding, this, 13))

        // The sheet is shown only after every listener is attached, so no key can be pressed
        // unwired.
        alertDialog.show()

    }

    /**
     * Vibrates only when the stored switch matches and the device runs Android O or later; on
     * older versions it does nothing.
     */
    fun vibrate() {
        if (vibrationSwitch == 188) {
            val vibrator =
                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect =
                    NotificationUtils.createShortVibration()
                // Any vibration still running is cancelled first, so quick repeated presses
                // restart the short effect instead of queueing.
                vibrator.cancel()
                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    // Shows a short toast and cancels it after one second
    fun showToast(context: Context, messageResId: Int) {
        val toast = Toast.makeText(context, messageResId, Toast.LENGTH_SHORT)
        toast.show()
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread.
        Handler().postDelayed(ToastCancelRunnable(toast, 10), 1000)
    }


    /**
     * Expression shared by the main keypad and the calculator sheet; appendText and the erase and
     * clear buttons keep it equal to editText, and calculateBottom copies it into the sheet.
     */
    @JvmField var currentInput: String = ""

    /**
     * Adds one key to the calculator expression, regroups it, strips a leading zero, colours the
     * operators, shows the result and recomputes the result label. Any exception is printed and
     * the sheet keeps its previous text.
     */
    fun appendDigitOrOperator(calculatorBinding: IconGridBinding, operator: String) {
        vibrate()
        try {
            // An operator needs existing input, except a leading minus
            if ((currentInput.isEmpty() && operator == "-") || currentInput.isNotEmpty() || !isOperator(operator)) {
                // Operators never stack: a new operator replaces a trailing one, so "12+" followed
                // by "*" gives "12*".
                if (isOperator(operator)) {
                    // A minus on empty input starts a negative number, giving "-".
                    if (currentInput.isEmpty() && operator == "-") {
                        currentInput += operator
                    } else if (lastInputLength == 1 && currentInput[0] == '-') {
                        // If the length is 1 and the first character is '-', skip appending the operator
                    } else {
                        // Get the last character of input
                        val lastChar = currentInput[currentInput.length - 1].toString()

                        // Both branches only look at the last character, so this relies on the
                        // earlier check that currentInput is non-empty.
                        currentInput = if (isOperator(lastChar)) {
                            // If the last character is an operator, replace it with the new operator
                            val inputWithoutLastChar = currentInput.substring(0, currentInput.length - 1)
                            inputWithoutLastChar + operator
                        } else {
                            // If the last character is not an operator, append the new operator
                            currentInput + operator
                        }
                    }
                } else {
                    // Append the number (digit)
                    currentInput = calculatorBinding.binding.text.toString().replace("×", "*")
                    currentInput += operator
                }

                // Apply number grouping based on the numberSeparator
                var formattedInput: String = when (numberSeparator) {
                    "1,234" -> groupComma(currentInput)
                    "1'234" -> groupApostrophe(currentInput)
                    else -> currentInput
                }

                // Update the length of the current input
                lastInputLength = formattedInput.length

                // Remove the first "0" if present and it's not followed by "."
                if (formattedInput.startsWith("0") && (formattedInput.length > 1 && formattedInput[1] == '.').not() && formattedInput.length > 1 && formattedInput[1].isDigit()) {
                    // Example: "05" becomes "5", while "0.5" and a single "0" are kept.
                    formattedInput = formattedInput.substring(1)
                }

                // Display text uses × for multiplication, while currentInput keeps *.
                highlightOperators(formattedInput.replace("*", "×"))
                // Example with comma grouping: "1,234" then "5" gives "1,2345", which groupComma
                // regroups to "12,345".
                calculatorBinding.binding.text = spannableString

                // Update the result
                updateResult(calculatorBinding)
            }
        } catch (e: Exception) {
            // Errors are only printed, so a failed key press leaves the sheet unchanged without
            // telling the user.
            e.printStackTrace()
        }
    }


    /**
     * Strips existing commas first so already-grouped text can be regrouped after each keystroke;
     * each run of digits is grouped separately and other characters pass through, e.g.
     * "12345+6789" gives "12,345+6,789". Digits after a decimal point are left ungrouped.
     */
    fun groupComma(input: String): String {
        val cleanedInput =
            input.replace(",", "") // Remove any commas before formatting or parsing

        val result = StringBuilder()
        val digitBuffer = StringBuilder()
        var inFraction = false

        for (char in cleanedInput) {
            if (char.isDigit()) {
                digitBuffer.append(char)
            } else {
                // Process and append grouped digits when an operator or other character is encountered
                if (digitBuffer.isNotEmpty()) {
                    result.append(if (inFraction) digitBuffer.toString() else groupDigitsComma(digitBuffer.toString()))
                    digitBuffer.setLength(0) // Clear the buffer
                }
                // The flag is reset on every non-digit, so only the digit run right after a '.' is
                // left ungrouped.
                inFraction = char == '.'
                result.append(char)
            }
        }

        // Process any remaining digits in the buffer
        if (digitBuffer.isNotEmpty()) {
            result.append(if (inFraction) digitBuffer.toString() else groupDigitsComma(digitBuffer.toString()))
        }
        return result.toString()
    }

    // Helper function to group digits with commas
    fun groupDigitsComma(digits: String): String {
        // Walks from the last digit to the first, inserting at the front and adding a comma after
        // every third digit except before the first; "1234567" gives "1,234,567", and "123" gives
        // "123".
        val result = StringBuilder()
        var count = 0
        for (i in digits.length - 1 downTo 0) {
            result.insert(0, digits[i])
            count++
            if (count % 3 == 0 && i != 0) {
                result.insert(0, ",")
            }
        }
        return result.toString()
    }


    /**
     * Same scan as groupComma, but it strips and inserts apostrophes, so commas in the input pass
     * through unchanged.
     */
    fun groupApostrophe(input: String): String {
        val cleanedInput = input.replace("'", "") // Remove any apostrophes

        val result = StringBuilder()
        val digitBuffer = StringBuilder()
        var inFraction = false

        for (char in cleanedInput) {
            if (char.isDigit()) {
                digitBuffer.append(char)
            } else {
                if (digitBuffer.isNotEmpty()) {
                    result.append(if (inFraction) digitBuffer.toString() else groupDigitsApostrophe(digitBuffer.toString()))
                    digitBuffer.setLength(0)
                }
                // Example: "1234.5678" gives "1'234.5678", because the fraction digits follow a
                // '.'.
                inFraction = char == '.'
                result.append(char)
            }
        }

        if (digitBuffer.isNotEmpty()) {
            result.append(if (inFraction) digitBuffer.toString() else groupDigitsApostrophe(digitBuffer.toString()))
        }

        return result.toString()
    }

    /**
     * Walks left to right and adds an apostrophe wherever the number of digits still to come is a
     * non-zero multiple of three; for "1234567" that happens after the 1 and after the 4, giving
     * "1'234'567".
     */
    fun groupDigitsApostrophe(digits: String): String {
        val result = StringBuilder()
        val length = digits.length

        for (i in digits.indices) {
            result.append(digits[i])
            if ((length - i - 1) > 0 && (length - i - 1) % 3 == 0) {
                result.append("'")
            }
        }

        return result.toString()
    }


    /**
     * Cuts extra fraction digits without rounding; for example, 2 and "3.14159" give "3.14", and
     * text without a dot is returned as it is.
     */
    fun truncateDecimals(decimalPlaces: Int, value: String): String {
        if (value.contains(".")) {
            val dotIndex = value.indexOf(".")
            val wholePart = value.substring(0, dotIndex)
            var decimalPart = value.substring(dotIndex + 1)

            if (decimalPart.length > decimalPlaces) {
                decimalPart = decimalPart.substring(0, decimalPlaces)
            }

            return "$wholePart.$decimalPart"
        }
        return value
    }

    /**
     * Turns the sheet's display text back into a plain expression, evaluates it, then trims and
     * groups the result according to the saved settings. Empty input or any evaluation error shows
     * the placeholder instead of a number.
     */
    fun updateResult(calculatorBinding: IconGridBinding) {
        val input = calculatorBinding.binding.text.toString()
        if (input.isEmpty()) {
            calculatorBinding.tvResultLabel.text = getString(R.string.result_placeholder)
            return
        }

        // Both grouping marks are stripped whatever the setting is, because the parser only
        // accepts plain digits.
        val modifiedInput = input.replace("×", "*").replace(",", "").replace("'", "")
        val modifiedInput1 = handlePercentage(modifiedInput)


        // When evaluation fails, the inner catch shows the error text, not an older result.
        try {
            // resultText is only replaced when evaluation succeeds; on failure the method returns
            // before the formatting below can read it.
            resultText = modifiedInput1.let { evaluateExpression(it) }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                throw e
            } catch (e1: Exception) {
                calculatorBinding.tvResultLabel.text = getString(R.string.result_placeholder)
                e1.printStackTrace()
                return
            }
        }

        // Handle number grouping and decimal formatting for the result
        try {
            // Example with no separator and no saved decimal count: a result of "3.3333333" is
            // shown as "3.33333".
            var finalResult = resultText.toString()

            when (numberSeparator) {
                "1,234" -> {
                    if (finalResult.contains(".")) {
                        // A null or non-numeric decimalPlaces throws here, and the outer catch
                        // then shows the placeholder.
                        if (decimalPlaces!!.isEmpty()) {
                            finalResult = truncateDecimals(5, finalResult)
                            finalResult = groupComma(finalResult) // Apply grouping here
                        } else {
                            finalResult =
                                truncateDecimals(decimalPlaces!!.toInt(), finalResult)
                            finalResult = groupComma(finalResult) // Apply grouping here
                        }
                    } else {
                        finalResult = groupComma(finalResult) // Apply grouping here
                    }
                    calculatorBinding.tvResultLabel.text = finalResult
                }

                "1'234" -> {
                    if (finalResult.contains(".")) {
                        if (decimalPlaces!!.isEmpty()) {
                            finalResult = truncateDecimals(5, finalResult)
                            finalResult = groupApostrophe(finalResult) // Apply grouping here
                        } else {
                            finalResult =
                                truncateDecimals(decimalPlaces!!.toInt(), finalResult)
                            finalResult = groupApostrophe(finalResult) // Apply grouping here
                        }
                    } else {
                        finalResult = groupApostrophe(finalResult) // Apply grouping here
                    }
                    calculatorBinding.tvResultLabel.text = finalResult
                }

                else -> {
                    if (finalResult.contains(".")) {
                        if (decimalPlaces!!.isEmpty()) {
                            finalResult = truncateDecimals(5, finalResult)
                        } else {
                            finalResult =
                                truncateDecimals(decimalPlaces!!.toInt(), finalResult)
                        }
                    }
                    calculatorBinding.tvResultLabel.text = finalResult
                }
            }

        } catch (e: Exception) {
            calculatorBinding.tvResultLabel.text = getString(R.string.result_placeholder)
            e.printStackTrace()
        }
    }

    var resultText: String? = null

    /**
     * Primes the parser with nextChar, parses the whole expression, and rejects any text left
     * over, so "2+3)" fails instead of returning 5.
     */
    fun evaluateExpression(expression: String): String {
        val parser = ExpressionParser(expression, 10)

        parser.nextChar()

        val result = parser.parseExpression()

        if (parser.position < expression.length) {
            throw RuntimeException("Unexpected character: " + parser.currentChar.toChar())
        }

        // The parser's result is turned into text with toPlainString for display and grouping.
        return result.toPlainString()
    }

    /**
     * Input must not be empty, because the last character is read at once; updateResult checks for
     * empty text before calling this.
     */
    fun handlePercentage(input: String): String {
        // A single trailing operator is dropped so an unfinished entry such as "12+" still
        // evaluates as "12".
        val removeTrailingOperator = if (isOperator(input[input.length - 1].toString())) {
            input.substring(0, input.length - 1) // Remove last operator
        } else {
            input // No trailing operator, keep the input as is
        }

        // Process percentage logic (e.g., 50+50%)
        return removeTrailingOperator.replace("(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%".toRegex(), "$1$2($1*$3/100)")
            .replace("(\\d+)%".toRegex(), "($1 / 100)")// Handle percentages
            .replace("(^|[^\\d.])0+(\\d)".toRegex(), "$1$2") // Remove leading zeros
            .replace("(\\d)\\(".toRegex(), "$1*(") // Add * between digit and (
            .replace("\\)\\(".toRegex(), ")*(") // Add * between ) and (
            .replace("\\)(\\d)".toRegex(), ")*$1") // Add * between ) and digit
    }


    /**
     * Only the four ASCII operators count; "×" and "%" are not operators here, so they are never
     * replaced as trailing operators.
     */
    fun isOperator(value: String): Boolean {
        return value == "+" || value == "-" || value == "*" || value == "/"
    }


    /**
     * Marks which target-count option is active: the layout matching unitCount gets the selected
     * background plus a stroke in the theme colour, and the others get the plain background with a
     * transparent stroke.
     */
    @SuppressLint("SetTextI18n")
    fun updateUnitBackgrounds(calculatorBinding: UnitCountBinding) {
        val colorResValue = selectedColor
        var color = 0 // Initialize color to 0

        // Check if colorResValue is not -1
        if (colorResValue != -1) {
            // With no saved colour the default colour resource is used, so a stroke colour is
            // always available.
            color = ContextCompat.getColor(this, colorResValue) // Get color from resource ID
        } else {
            // Handle case when colorResValue is -1 (use a default color)
            color =
                ContextCompat.getColor(this, 2131100221) // Use a default color if -1 is selected
        }

        // Function to apply stroke color to LinearLayout background
        fun applyStrokeColor(layout: LinearLayout, isSelected: Boolean, color: Int) {
            // Get the background drawable
            val drawable = layout.background

            // If the background is a GradientDrawable (shape drawable), we modify its stroke
            if (drawable is GradientDrawable) {
                // Mutate the drawable to avoid affecting other views that share the same drawable
                val mutableDrawable = drawable.mutate() as GradientDrawable

                // Get the stroke width and set the color accordingly
                val strokeWidth =
                    resources.getDimensionPixelSize(2131165298)
                // mutate gives this layout its own drawable state, so changing the stroke does not
                // recolour other views that load the same background.
                mutableDrawable.setStroke(strokeWidth, if (isSelected) color else Color.TRANSPARENT)

                // Apply the updated drawable back to the layout
                layout.background = mutableDrawable
            }
        }

        // First LinearLayout
        val isFirstUnitSelected = (unitCount == 1)
        // The background is set again before the stroke is changed, so each call starts from the
        // resource instead of from the previous stroke.
        val firstBackgroundResId =
            if (isFirstUnitSelected) 2131230918 else 2131230919
        calculatorBinding.llUnitOne.setBackgroundResource(firstBackgroundResId)
        applyStrokeColor(
            calculatorBinding.llUnitOne,
            isFirstUnitSelected,
            color
        )

        // Second LinearLayout
        val isSecondUnitSelected = (unitCount == 2)
        val secondBackgroundResId =
            if (isSecondUnitSelected) 2131230918 else 2131230919
        calculatorBinding.llUnitTwo.setBackgroundResource(secondBackgroundResId)

        applyStrokeColor(
            calculatorBinding.llUnitTwo,
            isSecondUnitSelected,
            color
        )

        // Third LinearLayout
        val isThirdUnitSelected = (unitCount == 3)
        val thirdBackgroundResId =
            if (isThirdUnitSelected) 2131230918 else 2131230919
        calculatorBinding.llUnitThree.setBackgroundResource(thirdBackgroundResId)

        applyStrokeColor(
            calculatorBinding.llUnitThree,
            isThirdUnitSelected,
            color
        )
    }

    /**
     * Rows are shown cumulatively: a count of 2 shows the first and second rows and hides the
     * third, and a count of 0 or less hides all three.
     */
    fun showUnitCount(unitCount: Int) {
        val firstUnitVisible = unitCount >= 1
        binding.llFirstRootLayout.visibility =
            if (firstUnitVisible) View.VISIBLE else View.GONE

        val secondUnitVisible = unitCount >= 2
        binding.llSecondRootLayout.visibility =
            if (secondUnitVisible) View.VISIBLE else View.GONE

        val thirdUnitVisible = unitCount >= 3
        binding.llThirdRootLayout.visibility =
            if (thirdUnitVisible) View.VISIBLE else View.GONE
    }

    /**
     * Builds a new SpannableString each call and colours every character in "%*+-/×", so callers
     * must read spannableString afterwards to get the styled text.
     */
    fun highlightOperators(input: String) {
        spannableString = SpannableString(input)
        for (i in input.indices) {
            if ("%*+-/×".indexOf(input[i]) >= 0) {
                // A saved colour wins; otherwise the accent_default colour is used.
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
     * Theme values are reloaded on every resume, so a colour or position changed on another screen
     * takes effect when the user returns.
     */
    override fun onResume() {
        super.onResume()
        fun getColorAndPosition(): Pair<Int, Int> {
            val sharedPref = this.getSharedPreferences("SharedPref", MODE_PRIVATE)
            // Both values default to -1, so a device with nothing saved keeps the layout's default
            // tints and icons.
            val colorId = sharedPref.getInt("selected_color", -1)
            val position = sharedPref.getInt("POSITION", -1)
            return Pair(colorId, position)
        }
        val colorAndPosition = getColorAndPosition()
        selectedColor = colorAndPosition.first
        selectedPosition = colorAndPosition.second


        val colorId = selectedColor

        // Tinting and icon swaps happen only with a saved colour; with -1 this method only updates
        // the two fields.
        if (colorId != -1) {

            if (colorId != -1) {
                binding.ibVibration.setColorFilter(
                    ContextCompat.getColor(this, colorId),
                    PorterDuff.Mode.SRC_IN
                )
                binding.ivLightAndDark.setColorFilter(
                    ContextCompat.getColor(this, colorId),
                    PorterDuff.Mode.SRC_IN
                )

                val selectedColor = getColor(colorId)
                binding.tvRad.setTextColor(selectedColor)
            } else {
                binding.ibVibration.setColorFilter(
                    ContextCompat.getColor(this, 2131100221),
                    PorterDuff.Mode.SRC_IN
                )
                binding.ivLightAndDark.setColorFilter(
                    ContextCompat.getColor(this, 2131100221),
                    PorterDuff.Mode.SRC_IN
                )
                binding.tvRad.setTextColor(getColor(R.color.accent_default))
            }

            // Chooses the icon set for four main keys from the theme position; only positions 0 to
            // 11 are handled.
            when (selectedPosition) {
                0 -> {
                    binding.bClear.setImageResource(2131230951)
                    binding.bDecimal.setImageResource(2131231119)
                    binding.bDoubleZero.setImageResource(2131231051)
                    binding.bEraser.setImageResource(2131230958)
                }

                1 -> {
                    binding.bClear.setImageResource(2131231005)
                    binding.bDecimal.setImageResource(2131231127)
                    binding.bDoubleZero.setImageResource(2131231055)
                    binding.bEraser.setImageResource(2131230962)
                }

                2 -> {
                    binding.bClear.setImageResource(2131231006)
                    binding.bDecimal.setImageResource(2131231129)
                    binding.bDoubleZero.setImageResource(2131231056)
                    binding.bEraser.setImageResource(2131230963)
                }

                3 -> {
                    binding.bClear.setImageResource(2131231007)
                    binding.bDecimal.setImageResource(2131231131)
                    binding.bDoubleZero.setImageResource(2131231057)
                    binding.bEraser.setImageResource(2131230964)
                }

                4 -> {
                    binding.bClear.setImageResource(2131231008)
                    binding.bDecimal.setImageResource(2131231133)
                    binding.bDoubleZero.setImageResource(2131231058)
                    binding.bEraser.setImageResource(2131230965)
                }

                5 -> {
                    binding.bClear.setImageResource(2131231009)
                    binding.bDecimal.setImageResource(2131231135)
                    binding.bDoubleZero.setImageResource(2131231059)
                    binding.bEraser.setImageResource(2131230966)
                }

                6 -> {
                    binding.bClear.setImageResource(2131231010)
                    binding.bDecimal.setImageResource(2131231137)
                    binding.bDoubleZero.setImageResource(2131231060)
                    binding.bEraser.setImageResource(2131230967)
                }

                7 -> {
                    binding.bClear.setImageResource(2131231011)
                    binding.bDecimal.setImageResource(2131231139)
                    binding.bDoubleZero.setImageResource(2131231061)
                    binding.bEraser.setImageResource(2131230968)
                }

                8 -> {
                    binding.bClear.setImageResource(2131231012)
                    binding.bDecimal.setImageResource(2131231141)
                    binding.bDoubleZero.setImageResource(2131231062)
                    binding.bEraser.setImageResource(2131230969)
                }

                9 -> {
                    binding.bClear.setImageResource(2131231002)
                    binding.bDecimal.setImageResource(2131231120)
                    binding.bDoubleZero.setImageResource(2131231052)
                    binding.bEraser.setImageResource(2131230959)

                }

                10 -> {
                    binding.bClear.setImageResource(2131231003)
                    binding.bDecimal.setImageResource(2131231122)
                    binding.bDoubleZero.setImageResource(2131231053)
                    binding.bEraser.setImageResource(2131230960)
                }

                11 -> {
                    binding.bClear.setImageResource(2131231004)
                    binding.bDecimal.setImageResource(2131231124)
                    binding.bDoubleZero.setImageResource(2131231054)
                    binding.bEraser.setImageResource(2131230961)
                }
            }
        }

    }

    /**
     * Each digit key only passes its character to appendText, which adds it, regroups and shows
     * it.
     */
    fun oneOnClick(view: View) {
        appendText("1")
    }

    fun twoOnClick(view: View) {
        appendText("2")
    }

    /**
     * Adds text to currentInput, regroups the whole string and puts it into editText; setText then
     * fires the ExpressionWatcher attached in onCreate.
     */
    fun appendText(value: String) {
        vibrate()
        currentInput += value

        // Regrouping the whole string each time keeps separators correct as digits are added:
        // "999" then "9" gives "9,999".
        if (numberSeparator == "1,234") {
            currentInput = groupComma(currentInput)
        } else if (numberSeparator == "1'234") {
            currentInput = groupApostrophe(currentInput)
        }

        binding.editText.setText(currentInput)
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
     * Zero is accepted on empty input, or when the text already has a non-zero digit or a dot, so
     * "0" followed by "0" stays "0".
     */
    fun zeroOnClick(view: View) {
        if (binding.editText.text.toString().isEmpty()) {
            appendText("0")
        } else if (binding.editText.text.toString()
                .matches(".*[1-9].*".toRegex()) || binding.editText.text.toString().contains(".")
        ) {
            appendText("0")
        }
    }

    /**
     * Follows the same rule as the zero key, but on empty input it adds a single "0", never "00".
     */
    fun doubleZeroOnClick(view: View) {
        if (binding.editText.text.toString().isEmpty()) {
            appendText("0")
        } else if (binding.editText.text.toString()
                .matches(".*[1-9].*".toRegex()) || binding.editText.text.toString().contains(".")
        ) {
            appendText("00")
        }
    }

    /**
     * Empty input gets "0."; otherwise the text is split at operators and brackets, and a dot is
     * added only when the last number has none, so "1.5+2" becomes "1.5+2.".
     */
    fun decimalOnClick(view: View) {
        if (binding.editText.text.toString().isEmpty()) {
            appendText("0.")
        } else {
            val expression =
                binding.editText.text.toString().replace("×", "*")
            // Trailing empty pieces are dropped so an input ending in a separator does not give an
            // empty last token.
            val tokens = expression.split("[+\\-*/()]".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

            val lastToken = if (tokens.isNotEmpty()) tokens[tokens.size - 1] else ""

            if (lastToken.contains(".")) {
                return
            }
            appendText(".")
        }
    }

    /**
     * Converts the main input into all three target units; empty input clears the three result
     * fields and returns.
     */
    fun updateConversions() {
        if (binding.editText.text.toString().isEmpty()) {
            binding.tvFirstConversionValue.setText("")
            binding.tvSecondConversionValue.setText("")
            binding.tvThirdConversionValue.setText("")
            return
        }

        // Get the input value from the main EditText
        parsedInput = ""
        parsedInput = binding.editText.text.toString()

        if (numberSeparator == "1,234") {
            if (parsedInput.contains(",")) {
                val separatedValue = parsedInput.replace(",", "")
                parsedInput = separatedValue
            }
        } else if (numberSeparator == "1'234") {
            if (parsedInput.contains("'")) {
                val separatedValue = parsedInput.replace("'", "")
                parsedInput = separatedValue
            }
        }

        val value = parsedInput.toDouble()
        // First step: the value is converted into litres. Example: 2 with "gal" gives 2 × 3.78541
        // = 7.57082 litres.
        val convertedValue: Double = when (sourceUnit) {
            "cl" -> value / 100
            "cm" -> value / 1000000
            "dl" -> value / 10
            "hl" -> value * 100
            "kl" -> value * 1000
            "ml" -> value / 1000
            "m³" -> value * 1000
            "pt" -> value * 0.473176
            "qt" -> value * 0.946353
            "bbl" -> value * 158.987
            "cm³" -> value / 1000
            "cup" -> value * 0.25
            "ft³" -> value * 28.3168
            "gal" -> value * 3.78541
            "in³" -> value * 0.0163871
            "yd³" -> value * 764.5549
            "fl oz" -> value * 0.0295735
            else -> value // No conversion needed for 'l'
        }

        // Convert the value in liters to each target unit

        val resultInInternationalUnitOne = convertVolume(firstUnitValue, convertedValue)
        // Second step: each target divides or multiplies from litres; 7.57082 litres shown in "ml"
        // is 7570.82.
        val resultInInternationalUnitTwo = convertVolume(secondUnitValue, convertedValue)
        val resultInInternationalUnitThree = convertVolume(thirdUnitValue, convertedValue)

        // Format the results
        try {
            // Results keep up to the saved decimal count of fraction digits, or 5 when none is
            // saved, with a dot as the decimal mark, so 0.4 l shown in "kl" displays as 0.0004.
            val df = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
            // A non-numeric decimalPlaces makes toInt throw NumberFormatException, a subclass of
            // IllegalArgumentException, so the catch below then shows the unformatted values.
            df.maximumFractionDigits = if (decimalPlaces.isNullOrEmpty()) 5 else decimalPlaces!!.toInt()

            var firstResultString = df.format(resultInInternationalUnitOne)
            var secondResultString = df.format(resultInInternationalUnitTwo)
            var thirdResultString = df.format(resultInInternationalUnitThree)

            // Only integer digits are grouped;
            // 1234567 becomes "1,234,567" or "1'234'567".
            if (numberSeparator == "1,234") {
                // DecimalFormat emits no separators, so grouping is added afterwards with the same
                // helpers used for the input.
                firstResultString = groupComma(firstResultString)
                secondResultString = groupComma(secondResultString)
                thirdResultString = groupComma(thirdResultString)
            } else if (numberSeparator == "1'234") {
                firstResultString = groupApostrophe(firstResultString)
                secondResultString = groupApostrophe(secondResultString)
                thirdResultString = groupApostrophe(thirdResultString)
            }

            // Set the final formatted results
            binding.tvFirstConversionValue.setText(firstResultString)
            binding.tvSecondConversionValue.setText(secondResultString)
            binding.tvThirdConversionValue.setText(thirdResultString)

        } catch (e: IllegalArgumentException) {
            // Raw Double.toString output is shown as the fallback, so these values are neither
            // trimmed nor grouped.
            e.printStackTrace()
            // Fall back to the unformatted values
            binding.tvFirstConversionValue.setText(resultInInternationalUnitOne.toString())
            binding.tvSecondConversionValue.setText(resultInInternationalUnitTwo.toString())
            binding.tvThirdConversionValue.setText(resultInInternationalUnitThree.toString())
        }
    }

    // Conversion function for Volume
    fun convertVolume(
        unit: String,
        value: Double
    ): Double {

        // Inverse of the litre step in updateConversions: each case undoes that unit's factor, so
        // a round trip through one unit returns the starting value, apart from floating-point
        // error.
        return when (unit) {
            "cl" -> value * 100
            "cm" -> value * 1000000
            "dl" -> value * 10
            "hl" -> value / 100
            "kl" -> value / 1000
            "ml" -> value * 1000
            "m³" -> value / 1000
            "pt" -> value / 0.473176
            "qt" -> value / 0.946353
            "bbl" -> value / 158.987
            "cm³" -> value * 1000
            "cup" -> value / 0.25
            "ft³" -> value / 28.3168
            "gal" -> value / 3.78541
            "in³" -> value / 0.0163871
            "yd³" -> value / 764.5549
            "fl oz" -> value / 0.0295735
            else -> value // Default for unknown units
        }
    }

    /**
     * Only hides the result panel; the input and the shown results are kept.
     */
    fun ivequalsOnClick(view: View) {
        vibrate()
        binding.llShowResult.visibility = View.GONE
    }

    /**
     * Clears the input, the shared expression and all three results together, so none of them
     * keeps an old value.
     */
    fun clearOnClick(view: View) {

        vibrate()
        binding.editText.setText("")
        currentInput = ""
        binding.tvFirstConversionValue.setText("")
        binding.tvSecondConversionValue.setText("")
        binding.tvThirdConversionValue.setText("")
    }

    /**
     * Removes the last character and copies the result into currentInput; a separator can be left
     * at the end until the next appendText regroups the text.
     */
    fun eraserOnClick(view: View) {
        vibrate()
        val currentText = binding.editText.text.toString()
        if (currentText.isNotEmpty()) {
            val newText = currentText.substring(0, currentText.length - 1)
            binding.editText.setText(newText)
            currentInput = newText
        }
    }

    // The names under which the Java listeners and watchers call these.
    fun formatWithComma(input: String) = groupComma(input)
    fun formatWithApostrophe(input: String) = groupApostrophe(input)
    fun applyUnitCount(count: Int) = showUnitCount(count)
    fun updateDisplay(expression: String) = highlightOperators(expression)
}
