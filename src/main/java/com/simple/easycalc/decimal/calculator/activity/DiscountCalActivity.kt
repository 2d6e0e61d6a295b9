/*
 * Runs a discount screen with three entry fields (tax, price, discount) fed by an on-screen
 * keypad, plus a bottom-sheet calculator that evaluates typed expressions. onCreate reads the
 * separator, decimal-place and vibration settings, makes "Tax" the active field, sizes the keys
 * and attaches listener objects that call back into this activity. Keypad handlers send their text
 * through appendToField, which picks a field by the currentField string and keeps taxText,
 * priceText or discountText in step with that field's text. In the sheet, onNumberInput edits the
 * expression held in taxText, regroups and colours it for display, then calls updateResult.
 * updateResult rewrites percentages and implicit multiplication, evaluates the result with
 * ExpressionParser and prints it cut to the configured number of decimals. selectedColor of -1
 * means no saved theme and turns off all theme tinting.
 */
package com.simple.easycalc.decimal.calculator.activity

import adapter.ClickDispatcher
import androidx.core.content.ContextCompat
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.KeypadSheetCloseListener
import app.ui.listeners.DiscountClickListener
import app.ui.listeners.DiscountInputWatcher
import app.ui.listeners.DiscountKeyListener
import app.ui.listeners.ExpressionParser
import app.ui.listeners.InputFormatWatcher
import app.ui.listeners.LayoutSizeRunnable
import app.ui.listeners.ToastCancelRunnable
import app.ui.listeners.NotificationUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.DiscountCalBinding
import app.binding.IconGridBinding
import app.ads.AdHelper
import io.AppPrefs
import colors.ColorPickListener
import com.simple.easycalc.decimal.calculator.R
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import java.math.BigDecimal

class DiscountCalActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other member runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DiscountCalBinding
    @JvmField var isUpdatingPrice = false
    @JvmField var isUpdatingTax = false
    @JvmField var isUpdatingDiscount = false
    /**
     * Reused for two preference files: onCreate first points it at "SharedSetting" and then at
     * "SharedSwitch", so after onCreate it refers to the second file.
     */
    lateinit var sharedSwitch: SharedPreferences
    /**
     * Written by highlightOperators and read straight after in onNumberInput; being lateinit, it
     * must not be read before highlightOperators has run once.
     */
    lateinit var spannableString: SpannableString
    /**
     * Length of the string onNumberInput last displayed. It is measured before the leading zero is
     * trimmed, and a value of 1 together with a leading '-' marks an expression that is only "-".
     */
    var lastLength = 0
    /**
     * An empty string means updateResult keeps 5 decimals. Any other value must parse as an Int;
     * otherwise toInt throws inside updateResult's try and the result shows the Error string.
     */
    var decimalPlaces: String? = null
    /**
     * Holds a colour resource id read from "SharedPref", not a packed ARGB value. -1, the default
     * when nothing is saved, skips every tinting branch.
     */
    @JvmField var selectedColor = 0
    /**
     * Values 0 to 11 pick one of twelve drawable sets in applyThemeColors and calculateBottom; any
     * other value leaves the images as they are.
     */
    var selectedPosition = 0
    /**
     * Only the value 188 turns on vibration in vibrateIfEnabled; the default of 0 leaves it off.
     */
    var vibrateSetting = 0
    /**
     * Plain decimal string last returned by evaluateExpression, set on each successful
     * updateResult.
     */
    var result: String? = null
    /**
     * Serves two roles: the buffer for the Tax field in appendToField, and the working expression
     * of the calculator sheet, which calculateBottom resets and then seeds from the price field.
     */
    @JvmField var taxText = ""
    var priceText = ""
    var discountText = ""
    /**
     * Must be exactly "Tax", "Price" or "Discount"; with any other value the keypad handlers
     * change no field, although some still vibrate.
     */
    @JvmField var currentField = ""
    /**
     * "1,234" selects comma grouping and "1'234" selects apostrophe grouping; any other value,
     * including the empty default, shows digits ungrouped.
     */
    @JvmField var numberSeparator = ""

    companion object {
        const val NO_VALUE = 0

        // Shows a short toast and cancels it after one second
        @JvmStatic
        fun showToast(context: Context, messageRes: Int) {
            val toast = Toast.makeText(context, messageRes, Toast.LENGTH_SHORT)
            toast.show()
            // Handler() with no Looper argument binds to the calling thread's Looper, so showToast
            // must be called from a thread that has one, normally the main thread.
            Handler().postDelayed(ToastCancelRunnable(toast, 3), 1000)
        }
    }

    /**
     * super.onBackPressed is not called here, so whether the screen closes depends on what
     * AdHelper.showInterstitial and the ColorPickListener passed to it do.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this, ColorPickListener(this, 16))
    }

    //called when DiscountCalActivity activity start
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before sizeKeyWidthsBottom and
        // applyThemeColors run below, because both read views from it.
        binding = DiscountCalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Load the banner ad
        AdHelper.loadBannerAd(this, binding.adContainer)

        // Log a fixed event
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The bundle carries one fixed key/value pair and goes out with a fixed event name, so
        // every opening of this screen logs the same data.
        val bundle = Bundle()
        bundle.putString(
            "DiscountCalActivity",
            "DiscountCal Activity"
        )
        firebaseAnalytics.a(bundle, "Event_DiscountCalActivity")

        // Runs before any preference read below.
        AppPrefs.setup(this)

        // A missing key returns the empty default, which means no grouping for the separator and 5
        // decimals for the decimal places.
        sharedSwitch = getSharedPreferences("SharedSetting", Context.MODE_APPEND)
        numberSeparator = sharedSwitch.getString("cal_numSep", "")!!
        decimalPlaces = sharedSwitch.getString("dec_num", "")

        // The same field now switches to the second preferences file, which holds the vibration
        // switch.
        sharedSwitch = getSharedPreferences("SharedSwitch", Context.MODE_APPEND)
        vibrateSetting = sharedSwitch.getInt("switchbtn", 0)

        // Keypad input goes to the Tax field until something changes currentField.
        currentField = "Tax"

        // The key widths come from display metrics rather than measured views, so this works
        // before the first layout pass.
        sizeKeyWidthsBottom()

        // The tax/discount panel is the one that is shown and slid in; the price panel starts
        // hidden.
        binding.pricePanel.setVisibility(View.GONE)
        binding.taxDiscountPanel.setVisibility(View.VISIBLE)
        animateLinearLayout(binding.taxDiscountPanel)

        // The same listener classes are registered on several views, and the integer passed in is
        // the only thing that tells those registrations apart.
        binding.taxTab.setOnClickListener(DiscountClickListener(this,0))
        // The tax, price and discount fields get watchers 0, 1 and 2; programmatic setText calls
        // in appendToField, clearOnClick and eraserOnClick fire these watchers too.
        binding.taxField.addTextChangedListener(DiscountInputWatcher(this, 0))
        binding.priceField.addTextChangedListener(DiscountInputWatcher(this, 1))
        binding.discountField.addTextChangedListener(DiscountInputWatcher(this, 2))
        binding.priceTab.setOnClickListener(DiscountClickListener(this,1))
        binding.discountTab.setOnClickListener(DiscountClickListener(this,2))
        binding.sideTab.setOnClickListener(DiscountClickListener(this,3))

        binding.taxField.setOnClickListener(DiscountClickListener(this,4))
        binding.priceField.setOnClickListener(DiscountClickListener(this,5))
        binding.discountField.setOnClickListener(DiscountClickListener(this,6))
        binding.eraserButton.setOnClickListener(DiscountClickListener(this,7))
        binding.equalsButton.setOnClickListener(DiscountClickListener(this,8))

        // Runs last, after every view is bound and sized.
        applyThemeColors()
    }

    //called when DiscountCalActivity activity resume
    override fun onResume() {
        super.onResume()
        // Re-reads "SharedPref" each time the screen resumes, so a colour or position saved while
        // it was paused appears without recreating the activity.
        applyThemeColors()
    }

    // Sizes the upper keypad icons to a quarter of the usable screen width
    fun sizeKeyWidthsTop() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Worked example: a 1080 px wide screen at density 3 gives (1080 - 70 - 18) / 4 = 248 px
        // per key, with 6 px margins. Integer division drops any remainder.
        val iconWidth =
            (displayMetrics.widthPixels - 70 - (6 * displayMetrics.density).toInt()) / 4
        val margin = (2 * displayMetrics.density).toInt()

        val rowIcons = listOf<View>(
            binding.topIcon1,
            binding.topIcon2,
            binding.topIcon3,
            binding.topIcon4,
            binding.topIcon5,
            binding.topIcon6,
            binding.topIcon7,
            binding.topIcon8,
            binding.topIcon1,
            binding.topIcon9,
            binding.topIcon10,
            binding.topIcon11,
            binding.topIcon12,
            binding.topIcon13,
            binding.topIcon14,
            binding.topIcon15,
            binding.topIcon16
        )

        // Each view's own LayoutParams object is changed and then assigned back; the assignment is
        // what makes the view request a new layout.
        for (iconView in rowIcons) {
            val params = iconView.layoutParams
            params.width = iconWidth
            // Margins are set only when the parent's params type supports them; width is set
            // either way.
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(margin, margin, margin, margin)
            }
            iconView.layoutParams = params
        }
    }

    // Sizes the lower keypad icons to a quarter of the usable screen width
    fun sizeKeyWidthsBottom() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The same formula as the upper keypad, so both keypads get equal key widths on the same
        // screen.
        val iconWidth =
            (displayMetrics.widthPixels - 70 - (6 * displayMetrics.density).toInt()) / 4
        val margin = (2 * displayMetrics.density).toInt()

        val rowIcons = listOf<View>(
            binding.bottomIcon1,
            binding.bottomIcon2,
            binding.bottomIcon3,
            binding.bottomIcon4,
            binding.bottomIcon5,
            binding.bottomIcon6,
            binding.bottomIcon7,
            binding.bottomIcon8,
            binding.bottomIcon1,
            binding.bottomIcon9,
            binding.bottomIcon10,
            binding.bottomIcon11,
            binding.bottomIcon12,
            binding.bottomIcon13,
            binding.bottomIcon14
        )

        for (iconView in rowIcons) {
            val params = iconView.layoutParams
            params.width = iconWidth
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(margin, margin, margin, margin)
            }
            iconView.layoutParams = params
        }

        // post queues the runnable on the UI thread after the current layout work, handing it the
        // computed width, the margin and the index 0.
        binding.bottomIcon2.post(LayoutSizeRunnable(this, iconWidth, margin, 0))
    }

    // Define function to apply theme colors
    fun applyThemeColors() {

        // Mode 0 is MODE_PRIVATE. Both keys default to -1 when they have never been saved.
        val sharedPref_color = getSharedPreferences("SharedPref", 0)
        val savedColor = sharedPref_color.getInt("selected_color", -1)
        val savePosition = sharedPref_color.getInt("POSITION", -1)

        // Cached in fields so that highlightOperators and calculateBottom use the same theme
        // without reading the preferences again.
        selectedColor = savedColor
        selectedPosition = savePosition

        if (selectedColor != -1) {

            // selectedColor is used as a resource id; an id that does not resolve makes getColor
            // throw Resources.NotFoundException.
            binding.taxLabel.setTextColor(resources.getColor(selectedColor))

            binding.priceLabel.setTextColor(resources.getColor(selectedColor))

            binding.discountLabel.setTextColor(resources.getColor(selectedColor))
            // SRC_IN keeps the icon's alpha but replaces its colours with the theme colour.
            binding.equalsButton.setColorFilter(
                ContextCompat.getColor(
                    this@DiscountCalActivity,
                    selectedColor
                ), PorterDuff.Mode.SRC_IN
            )

            // Position picks a drawable set; the labels and the equals button above are recoloured
            // whatever the position is, even when it is outside 0 to 11.
            if (selectedPosition == 0) {
                binding.topIcon5.setImageResource(R.drawable.bg_default)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_default)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_default)

                binding.bottomIcon5.setImageResource(R.drawable.bg_default)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_default)

            } else if (selectedPosition == 1) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_2)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_2_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_2)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_2)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_2)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_2_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_2)
            } else if (selectedPosition == 2) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_3)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_3_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_3)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_3)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_3)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_3_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_3)
            } else if (selectedPosition == 3) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_4)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_4_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_4)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_4)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_4)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_4_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_4)
            } else if (selectedPosition == 4) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_5)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_5_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_5)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_5)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_5)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_5_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_5)
            } else if (selectedPosition == 5) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_6)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_6_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_6)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_6)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_6)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_6_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_6)
            } else if (selectedPosition == 6) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_7)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_7_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_7)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_7)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_7)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_7_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_7)
            } else if (selectedPosition == 7) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_8)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_8_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_8)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_8)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_8)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_8_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_8)
            } else if (selectedPosition == 8) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_9)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_9_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_9)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_9)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_9)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_9_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_9)
            } else if (selectedPosition == 9) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_10)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_10_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_10)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_10)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_10)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_10_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_10)
            } else if (selectedPosition == 10) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_11)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_11_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_11)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_11)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_11)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_11_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_11)
            } else if (selectedPosition == 11) {
                binding.topIcon5.setImageResource(R.drawable.bg_theme_12)
                binding.topIcon1.setImageResource(R.drawable.bg_theme_12_1)
                binding.topIcon12.setImageResource(R.drawable.bg_cal_line_theme_12)
                binding.topIcon16.setImageResource(R.drawable.bg_backspace_theme_12)

                binding.bottomIcon5.setImageResource(R.drawable.bg_theme_12)
                binding.bottomIcon1.setImageResource(R.drawable.bg_theme_12_1)

                binding.equalsIcon.setImageResource(R.drawable.bg_equ_theme_12)
            }
        }
    }

    /**
     * Rebuilds spannableString from the input and colours each operator character on its own with
     * a span covering [i, i+1). For "12+3×4", spans are placed at index 2 and index 4. With no
     * saved theme the default palette colour is used.
     */
    fun highlightOperators(input: String) {
        spannableString = SpannableString(input)
        val operators = "%+-/×*"

        for (i in input.indices) {
            if (operators.indexOf(input[i]) >= 0) {

                val colorx = if (selectedColor != -1) {
                    // The two-argument getColor with a null theme is the API 23+ form; the
                    // fallback on the next branch uses the older one-argument form.
                    resources.getColor(selectedColor, null) // New color
                } else {
                    resources.getColor(R.color.clr_palet_default) // Default color
                }

                spannableString.setSpan(
                    ForegroundColorSpan(colorx),
                    i, i + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // Slides the panel up while fading it in
    fun animateLinearLayout(view: View) {
        // The view is made visible first so that measuring and animating it take effect.
        view.visibility = View.VISIBLE

        // Measure the height of the layout
        view.measure(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The measured height is the starting translation, so the panel begins one full height
        // below its resting place and slides up to 0.
        val measuredHeight = view.measuredHeight

        // Create the slide-up animation
        val animator = ObjectAnimator.ofFloat(
            view, "translationY", measuredHeight.toFloat(), 0f
        )
        // Slide and fade both last 400 ms, so they finish together.
        animator.duration = 400 // Duration in milliseconds
        animator.interpolator = AccelerateDecelerateInterpolator()

        // Create the fade-in animation
        val fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        fadeInAnimator.duration = 400 // Duration in milliseconds

        // Use AnimationUtils to get the animation resource
        val bottomUp: Animation =
            AnimationUtils.loadAnimation(this, R.anim.update_1)

        // A view animation loaded from R.anim.update_1 runs on the same view at the same time as
        // the property animators started below.
        view.startAnimation(bottomUp) // Apply the animation

        // Use AnimatorSet to run both animations together
        val animatorSet = AnimatorSet()
        // playTogether starts both animators at the same moment, not one after the other.
        animatorSet.playTogether(animator, fadeInAnimator) // Combine animations
        animatorSet.start() // Start the animations
    }

    // Opens the calculator sheet with its own keypad
    fun calculateBottom(view: View) {

        // This local binding belongs to the sheet and hides the activity's binding within this
        // method; the activity's views are reached through this.binding.
        val binding = IconGridBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(binding.root)
        // Posted so that the height task runs after the sheet's root view is attached and laid
        // out.
        binding.root.post(BottomSheetHeightTask(binding, 3))

        // Watcher 3 follows every change to the sheet's input line, including the ones
        // onNumberInput makes.
        val textWatcher: TextWatcher = InputFormatWatcher(this, binding, 3)
        binding.textView1.addTextChangedListener(textWatcher)

        // taxText is reset here, so anything typed into the Tax field through appendToField is
        // discarded from the buffer when the sheet opens.
        taxText = ""
        val priceValue = this.binding.priceField.text.toString()
        // Text that reads exactly "null" counts as empty, so the sheet starts blank in that case.
        if (priceValue.length != 0 && priceValue != "null") {
            taxText = priceValue
            binding.textView1.text = priceValue
        }

        // Same rules as applyThemeColors: -1 skips all tinting, and positions 0 to 11 each choose
        // a fixed set of five images.
        if (selectedColor != -1) {

            binding.textView2.setTextColor(resources.getColor(selectedColor))

            if (selectedPosition == 0) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_1)
                binding.imageView16.setImageResource(2131231023)
                binding.imageView15.setImageResource(2131231337)
                binding.imageView18.setImageResource(2131231071)
                binding.imageView21.setImageResource(2131230977)

            } else if (selectedPosition == 1) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_2_1)
                binding.imageView16.setImageResource(2131231031)
                binding.imageView15.setImageResource(2131231339)
                binding.imageView18.setImageResource(2131231079)
                binding.imageView21.setImageResource(2131230985)
            } else if (selectedPosition == 2) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_3_1)
                binding.imageView16.setImageResource(2131231033)
                binding.imageView15.setImageResource(2131231341)
                binding.imageView18.setImageResource(2131231081)
                binding.imageView21.setImageResource(2131230987)
            } else if (selectedPosition == 3) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_4_1)
                binding.imageView16.setImageResource(2131231035)
                binding.imageView15.setImageResource(2131231343)
                binding.imageView18.setImageResource(2131231083)
                binding.imageView21.setImageResource(2131230989)
            } else if (selectedPosition == 4) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_5_1)
                binding.imageView16.setImageResource(2131231037)
                binding.imageView15.setImageResource(2131231345)
                binding.imageView18.setImageResource(2131231085)
                binding.imageView21.setImageResource(2131230991)
            } else if (selectedPosition == 5) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_6_1)
                binding.imageView16.setImageResource(2131231039)
                binding.imageView15.setImageResource(2131231347)
                binding.imageView18.setImageResource(2131231087)
                binding.imageView21.setImageResource(2131230993)
            } else if (selectedPosition == 6) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_7_1)
                binding.imageView16.setImageResource(2131231041)
                binding.imageView15.setImageResource(2131231349)
                binding.imageView18.setImageResource(2131231089)
                binding.imageView21.setImageResource(2131230995)
            } else if (selectedPosition == 7) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_8_1)
                binding.imageView16.setImageResource(2131231043)
                binding.imageView15.setImageResource(2131231351)
                binding.imageView18.setImageResource(2131231091)
                binding.imageView21.setImageResource(2131230997)
            } else if (selectedPosition == 8) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_9_1)
                binding.imageView16.setImageResource(2131231045)
                binding.imageView15.setImageResource(2131231353)
                binding.imageView18.setImageResource(2131231093)
                binding.imageView21.setImageResource(2131230999)
            } else if (selectedPosition == 9) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_10_1)
                binding.imageView16.setImageResource(2131231024)
                binding.imageView15.setImageResource(2131231331)
                binding.imageView18.setImageResource(2131231072)
                binding.imageView21.setImageResource(2131230978)
            } else if (selectedPosition == 10) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_11_1)
                binding.imageView16.setImageResource(2131231026)
                binding.imageView15.setImageResource(2131231333)
                binding.imageView18.setImageResource(2131231074)
                binding.imageView21.setImageResource(2131230980)
            } else if (selectedPosition == 11) {
                binding.imageView12.setImageResource(R.drawable.bg_theme_12_1)
                binding.imageView16.setImageResource(2131231028)
                binding.imageView15.setImageResource(2131231335)
                binding.imageView18.setImageResource(2131231076)
                binding.imageView21.setImageResource(2131230982)
            }
        }

        //---------------------------------------------------------------------------------//
        //get icon width according to screen
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // Worked example: at 1080 px and density 3, spaceBetweenIcons is 9, so each key gets (1080
        // - 70 - 9) / 4 = 250 px.
        val padding = 35 * 2 // 35px * 2 (Left + Right padding)
        val spaceBetweenIcons = (3 * displayMetrics.density).toInt()

        // Calculate adjusted width for each icon
        val adjustedIconWidth = (screenWidth - padding - spaceBetweenIcons) / 4

        // The twenty sheet keys all get the same width, and unlike the panel keys their margins
        // are cleared to zero.
        val rowIcons = listOf<View>(
            binding.imageView12,
            binding.imageView19,
            binding.imageView11,
            binding.imageView17,
            binding.imageView13,
            binding.imageView8,
            binding.imageView9,
            binding.imageView10,
            binding.imageView16,
            binding.imageView5,
            binding.imageView6,
            binding.imageView7,
            binding.imageView15,
            binding.imageView2,
            binding.imageView3,
            binding.imageView4,
            binding.imageView18,
            binding.imageView1,
            binding.imageView14,
            binding.imageView21
        )

        // Loop through the rows and set their width and margins
        for (iconView in rowIcons) {
            val params = iconView.layoutParams

            // Adjust width
            params.width = adjustedIconWidth

            // Clear margins if applicable
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(
                    0,
                    0,
                    0,
                    0
                )
            }

            // Apply the changes
            iconView.layoutParams = params
        }

        //---------------------------------------------------------------------------------//

        binding.imageView20.setOnClickListener(KeypadSheetCloseListener(dialog, 2))

        // The integer passed to each DiscountKeyListener picks its key. Some registrations pass
        // (binding, this, n) instead of (this, binding, n), and the argument order decides which
        // constructor runs.
        binding.imageView19.setOnClickListener(DiscountKeyListener(this, binding, 3))
        // imageView21 is the only key whose listener also receives the dialog, next to the sheet
        // binding.
        binding.imageView21.setOnClickListener(ClickDispatcher(this,binding, dialog, 5))
        binding.imageView12.setOnClickListener(DiscountKeyListener(this, binding, 4))
        binding.imageView11.setOnClickListener(DiscountKeyListener(this, binding, 5))

        binding.imageView8.setOnClickListener(DiscountKeyListener(this, binding, 12))
        binding.imageView9.setOnClickListener(DiscountKeyListener(this, binding, 13))
        binding.imageView10.setOnClickListener(DiscountKeyListener(this, binding, 14))

        binding.imageView5.setOnClickListener(DiscountKeyListener(this, binding, 10))
        binding.imageView6.setOnClickListener(DiscountKeyListener(this, binding, 8))
        binding.imageView7.setOnClickListener(DiscountKeyListener(this, binding, 11))

        binding.imageView2.setOnClickListener(DiscountKeyListener(this, binding, 6))
        binding.imageView3.setOnClickListener(DiscountKeyListener(this, binding, 7))
        binding.imageView4.setOnClickListener(DiscountKeyListener(this, binding, 9))

        binding.imageView1.setOnClickListener(DiscountKeyListener(binding, this, 15))
        binding.imageView14.setOnClickListener(DiscountKeyListener(binding, this, 16))

        binding.imageView18.setOnClickListener(DiscountKeyListener(this, binding, 17))
        binding.imageView15.setOnClickListener(DiscountKeyListener(this, binding, 18))

        binding.imageView16.setOnClickListener(DiscountKeyListener(this, binding, 0))

        binding.imageView13.setOnClickListener(DiscountKeyListener(this, binding, 1))
        binding.imageView17.setOnClickListener(DiscountKeyListener(binding, this, 2))

        // Shown only after every listener and size is set, so no key is live before it is wired.
        dialog.show()
    }

    /**
     * Appends one key press to the expression in taxText, redraws the input line and recomputes
     * the result. Operators are applied to taxText directly. Digits instead re-read the displayed
     * text, so grouping characters and × already on screen are carried along; the formatters strip
     * those grouping characters again before regrouping.
     */
    fun onNumberInput(binding: IconGridBinding, num: String) {
        try {

            // Vibrates before any checks, so a press that is rejected below still vibrates.
            vibrateIfEnabled()

            // Only "-" may start an expression; any other operator on an empty buffer returns here
            // without changing the display.
            if (!((taxText.length == 0 && num == "-"))) // Allow "-" only if it's the first character
            {
                if ((taxText.length == 0 && isOperator(num))) return  // Prevent first char as an operator
            }

            if (isOperator(num)) {
                if (taxText.length == 0 && num == "-") {
                    taxText = num // Allow first "-" input
                } else if (!(lastLength == 1 && taxText[0] == '-')) {
                    // Prevent multiple operators in a row
                    taxText =
                        if (isOperator(java.lang.String.valueOf(taxText[taxText.length - 1]))) {
                            taxText.substring(0, taxText.length - 1) + num
                        } else {
                            taxText + num
                        }
                }
            } else {
                // Reads the shown text rather than taxText, so the leading zero trimmed from the
                // display on the previous press is also gone from the expression.
                taxText = binding.textView1.text.toString()
                taxText = taxText.replace("×", "*") // Replace × with * for consistency
                taxText += num
            }

            // Update display
            var displayed: String

            // With "1,234", an expression of "1234567+89" is shown as "1,234,567+89"; with any
            // separator value other than the two checked here it is shown as typed.
            if (numberSeparator == "1,234") {
                displayed = formatCommas(taxText)
            } else if (numberSeparator == "1'234") {
                displayed = formatApostrophes(taxText)
            } else {
                displayed = taxText
            }

            // Recorded before the leading-zero trim below, which the "-" check above relies on.
            lastLength = displayed.length

            // Removes a single leading zero that comes before another digit: "05" becomes "5",
            // while "0.5" and "0" stay as they are.
            if (displayed.startsWith("0") && !(displayed.length > 1 && displayed[1] == '.')) {
                if (displayed.length > 1 && Character.isDigit(displayed[1])) {
                    displayed = displayed.substring(1)
                }
            }

            // Highlight operators
            highlightOperators(displayed.replace("*", "×"))
            binding.textView1.text = spannableString

            // Update result
            updateResult(binding)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the displayed expression into parser input and shows the result in textView2. Worked
     * example: "10*20+5%" becomes "10*20+(20*5/100)", because the percentage applies only to the
     * number just before the + or -. Any failure in evaluation or formatting shows the Error
     * string.
     */
    fun updateResult(binding: IconGridBinding) {
        val input = binding.textView1.text.toString()
        // An empty input shows the Error string without calling the parser.
        if (input.length == 0) {
            binding.textView2.text = getString(R.string.Error)
            return
        }

        // Removes ×, commas and apostrophes so that the parser sees only plain digits and ASCII
        // operators, whichever separator mode is active.
        val cleanInput = input.replace("×", "*").replace(",", "").replace("'", "")


        // Handle trailing operator (remove last operator if not needed)
        var sanitizedInput =
            if (isOperator(java.lang.String.valueOf(cleanInput[cleanInput.length - 1]))) {
                cleanInput.substring(0, cleanInput.length - 1)
            } else {
                cleanInput
            }

        // Handle percentage conversions (addition or subtraction of a percentage)
        sanitizedInput =
            sanitizedInput.replace(Regex("(\\d+(?:\\.\\d+)?)(\\s*-\\s*|\\s*\\+\\s*)(\\d+)%"), "$1$2($1*$3/100)")

        // Convert standalone percentages to (number / 100)
        sanitizedInput = sanitizedInput.replace(Regex("(\\d+)%"), "($1 / 100)")

        // Fix leading zeros issue without affecting decimal values
        sanitizedInput = sanitizedInput.replace(Regex("(^|[^\\d.])0+(\\d)"), "$1$2")

        // Handle implicit multiplication
        sanitizedInput = sanitizedInput
            .replace(
                Regex("(\\d)\\("),
                "$1*("
            ) // Digit followed by "(" → Multiply
            .replace(
                Regex("\\)(\\()"),
                ")*("
            ) // Closing bracket followed by opening bracket → Multiply
            .replace(
                Regex("\\)(\\d)"),
                ")*$1"
            ) // Closing bracket followed by a digit → Multiply

        try {
            try {
                // Evaluate expression safely
                result = evaluateExpression(sanitizedInput)
            } catch (e: Exception) {
                // Rethrown so that the outer catch replaces the result with the Error string.
                e.printStackTrace()
                throw e
            }

            val resultStr = result.toString()

            // A result with a dot is cut to decimalPlaces digits, 5 when the setting is empty, and
            // then grouped. For example "1234.567891" becomes "1234.56789" and then "1,234.56789".
            // Cutting does not round.
            if (numberSeparator == "1,234") {
                if (resultStr.contains(".")) {
                    if (decimalPlaces!!.length == 0) {
                        val truncatedResult = truncateDecimals(5, resultStr)
                        binding.textView2.text = formatCommas(truncatedResult)
                    } else {
                        val truncatedResult =
                            truncateDecimals(decimalPlaces!!.toInt(), resultStr)
                        binding.textView2.text = formatCommas(truncatedResult)
                    }
                } else {
                    binding.textView2.text = formatCommas(resultStr)
                }
            } else if (numberSeparator == "1'234") {
                if (resultStr.contains(".")) {
                    if (decimalPlaces!!.length == 0) {
                        val truncatedResult = truncateDecimals(5, resultStr)
                        binding.textView2.text = formatApostrophes(truncatedResult)
                    } else {
                        val truncatedResult =
                            truncateDecimals(decimalPlaces!!.toInt(), resultStr)
                        binding.textView2.text =
                            formatApostrophes(truncatedResult)
                    }
                } else {
                    binding.textView2.text = formatApostrophes(resultStr)
                }
            } else {
                // No grouping: only the decimal cut is applied, or the string is shown as it is.
                if (resultStr.contains(".")) {
                    if (decimalPlaces!!.length == 0) {
                        binding.textView2.text = truncateDecimals(5, resultStr)
                    } else {
                        binding.textView2.text =
                            truncateDecimals(decimalPlaces!!.toInt(), resultStr)
                    }
                } else {
                    binding.textView2.text = resultStr
                }
            }
        } catch (e: Exception) {
            // Show error message
            binding.textView2.text = getString(R.string.Error)
            e.printStackTrace()
        }
    }

    // Truncate decimals without modifying the original value
    fun truncateDecimals(decimals: Int, value: String): String {
        if (value.contains(".")) {
            val dotIndex = value.indexOf(".")
            val integerPart = value.substring(0, dotIndex)
            var decimalPart = value.substring(dotIndex + 1)

            // Ensure we only modify the displayed result, not the raw input
            if (decimalPart.length > decimals) {
                decimalPart = decimalPart.substring(0, decimals)
            }

            return "$integerPart.$decimalPart"
        }
        return value
    }

    /**
     * Groups every run of digits before a dot separately, so decimals are not grouped:
     * "1234567.1234" becomes "1,234,567.1234".
     */
    fun formatCommas(input: String): String {
        // Remove existing commas (to avoid duplicates)
        val cleanInput = input.replace(",", "")


        // numberPart gathers the current run of digits. inFraction records whether that run comes
        // right after a '.', in which case it is not grouped.
        val formatted = StringBuilder()
        var numberPart = StringBuilder()
        var inFraction = false

        // Every non-digit closes the digit run before it and is copied as it is. For example
        // "12345+0.1234" becomes "12,345+0.1234".
        for (char in cleanInput) {
            if (Character.isDigit(char)) {
                numberPart.append(char)
            } else {
                if (numberPart.isNotEmpty()) {
                    formatted.append(
                        if (inFraction) numberPart.toString() else formatThousands(
                            numberPart.toString()
                        )
                    )
                    numberPart.setLength(0) // Reset the number buffer
                }
                formatted.append(char) // Append operator or symbol
                // inFraction is true only when the closing character is a dot, and it goes false
                // again at the next non-digit, so "1.5+2000" becomes "1.5+2,000".
                inFraction = char == '.'
            }
        }

        // Append any remaining number
        if (numberPart.isNotEmpty()) {
            // The last digit run has no character after it to close it, so it is flushed here
            // using the same fraction rule.
            formatted.append(if (inFraction) numberPart.toString() else formatThousands(numberPart.toString()))
        }

        return formatted.toString()
    }

    /**
     * Builds from the right, inserting a comma after each third digit counted from the end unless
     * that digit is the first one. "1234567" gives "1,234,567" and "123" stays "123".
     */
    fun formatThousands(number: String): String {
        val result = StringBuilder()
        var count = 0
        for (i in number.length - 1 downTo 0) {
            result.insert(0, number[i])
            count++
            if (count % 3 == 0 && i != 0) {
                result.insert(0, ",")
            }
        }
        return result.toString()
    }

    /**
     * Same walk as formatCommas, but with apostrophes. Only apostrophes are stripped first, so any
     * commas in the input are kept as ordinary non-digit characters.
     */
    fun formatApostrophes(input: String): String {
        // Remove existing apostrophes
        val cleanInput = input.replace("\'", "")


        val formatted = StringBuilder()
        val numberPart = StringBuilder()
        var inFraction = false

        for (i in 0..<cleanInput.length) {
            val char = cleanInput[i]

            // Check if the character is a digit
            if (Character.isDigit(char)) {
                numberPart.append(char) // Build the number part
            } else {
                // If the number part is not empty, process it
                if (numberPart.isNotEmpty()) {
                    formatted.append(
                        if (inFraction) numberPart.toString() else groupWithApostrophes(
                            numberPart.toString()
                        )
                    )
                    numberPart.setLength(0) // Clear the number part for the next number
                }
                formatted.append(char) // Append the non-digit character (like + or -)
                inFraction = char == '.'
            }
        }

        // Process any remaining number part
        if (!numberPart.isEmpty()) {
            formatted.append(if (inFraction) numberPart.toString() else groupWithApostrophes(numberPart.toString()))
        }

        return formatted.toString()
    }

    /**
     * Builds from the left, adding an apostrophe after digit i when the number of digits still to
     * come (len - i - 1) is positive and a multiple of 3. "1234567" gives apostrophes after index
     * 0 and index 3, so "1'234'567". An input of three digits or fewer comes back unchanged.
     */
    fun groupWithApostrophes(number: String): String {
        val result = StringBuilder()
        val len = number.length

        for (i in 0..<len) {
            result.append(number[i])

            // Add apostrophe every 3 digits from the right
            if ((len - i - 1) > 0 && ((len - i - 1) % 3) == 0) {
                result.append("\'")
            }
        }
        return result.toString()
    }

    /**
     * Only the four ASCII operators count; "×" and "%" do not, so a num holding either goes
     * through onNumberInput's digit branch.
     */
    fun isOperator(input: String): Boolean {
        return input == "+" || input == "-" ||
                input == "*" || input == "/"
    }

    fun evaluateExpression(expression: String): String {
        // nextChar is called once before parsing, and parseExpression then returns the value as a
        // BigDecimal.
        val parser: ExpressionParser = ExpressionParser(expression, 3)
        parser.nextChar()
        val result: BigDecimal = parser.parseExpression()

        // If the parser stops before the end of the string, input is left over, and the
        // RuntimeException reports the character it stopped at.
        if ((parser.position < expression.length)) {
            throw java.lang.RuntimeException("Unexpected character: " + parser.currentChar.toChar())
        }

        val rawValue: BigDecimal

        rawValue = result

        // Return the result as a plain text string (no scientific notation)
        return rawValue.toPlainString()
    }

    /**
     * Adds text to the buffer of the active field and then replaces the whole field text with that
     * buffer, so field text that is not also in the buffer is overwritten. Each setText call also
     * fires that field's watcher from onCreate.
     */
    fun appendToField(value: String) {
        vibrateIfEnabled()
        when (currentField) {
            "Tax" -> {
                taxText = taxText + value
                binding.taxField.setText(taxText)
            }

            "Price" -> {
                priceText = priceText + value
                binding.priceField.setText(priceText)
            }

            "Discount" -> {
                discountText = discountText + value
                binding.discountField.setText(discountText)
            }
        }
    }

    /**
     * Vibrates only when the setting is 188 and the device runs API 26 or later; on older devices
     * nothing happens. Any vibration already running is cancelled first, so quick presses do not
     * pile up.
     */
    fun vibrateIfEnabled() {
        if (vibrateSetting == 188) {
            val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

            // Ensure API level 26+ for VibrationEffect
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrationEffect = NotificationUtils.createShortVibration()

                // Cancel any ongoing vibration before starting a new one
                vibrator.cancel()
                vibrator.vibrate(vibrationEffect)
            }
        }
    }

    //called when click on keypad button like from zero to nine
    fun oneOnClick(view: View?) {
        appendToField("1")
    }

    fun twoOnClick(view: View?) {
        appendToField("2")
    }

    fun threeOnClick(view: View?) {
        appendToField("3")
    }

    fun fourOnClick(view: View?) {
        appendToField("4")
    }

    fun fiveOnClick(view: View?) {
        appendToField("5")
    }

    fun sixOnClick(view: View?) {
        appendToField("6")
    }

    fun sevenOnClick(view: View?) {
        appendToField("7")
    }

    fun eightOnClick(view: View?) {
        appendToField("8")
    }

    fun nineOnClick(view: View?) {
        appendToField("9")
    }

    /**
     * Clears both the active field and its buffer together so they stay equal. With any other
     * currentField it only vibrates.
     */
    fun clearOnClick(view: View) {
        vibrateIfEnabled()
        when (currentField) {
            "Tax" -> {
                binding.taxField.setText("")
                taxText = ""
            }

            "Price" -> {
                binding.priceField.setText("")
                priceText = ""
            }

            "Discount" -> {
                binding.discountField.setText("")
                discountText = ""
            }
        }
    }

    //called when click on zerozero button
    fun doubleZeroOnClick(view: View) {
        if (currentField == "Tax") {
            if (binding.taxField.text.toString().length == 0) {
                appendToField("0")
            } else {
                val taxText = binding.taxField.text.toString()
                // The test covers the whole field text, not just its last number, so "5+0" becomes
                // "5+000".
                if (taxText.matches(".*[1-9].*".toRegex())
                    || binding.taxField.text.toString().contains(".")
                ) {
                    appendToField("00")
                }
            }
        } else if (currentField == "Price") {
            if (binding.priceField.text.toString().length == 0) {
                appendToField("0")
            } else {
                val priceText = binding.priceField.text.toString()
                if (priceText.matches(".*[1-9].*".toRegex())
                    || binding.priceField.text.toString().contains(".")
                ) {
                    appendToField("00")
                }
            }
        } else if (currentField == "Discount") {
            if (binding.discountField.text.toString().length == 0) {
                appendToField("0")
            } else {
                val discountText = binding.discountField.text.toString()
                if (discountText.matches(".*[1-9].*".toRegex())
                    || binding.discountField.text.toString().contains(".")
                ) {
                    appendToField("00")
                }
            }
        }
    }

    //called when click on zero button
    fun zeroOnClick(view: View) {
        if (currentField == "Tax") {
            if (binding.taxField.text.toString().length == 0) {
                appendToField("0")
            } else {
                val taxText = binding.taxField.text.toString()
                if (taxText.matches(".*[1-9].*".toRegex())
                    || binding.taxField.text.toString().contains(".")
                ) {
                    appendToField("0")
                }
            }
        } else if (currentField == "Price") {
            if (binding.priceField.text.toString().length == 0) {
                appendToField("0")
            } else {
                val priceText = binding.priceField.text.toString()
                if (priceText.matches(".*[1-9].*".toRegex())
                    || binding.priceField.text.toString().contains(".")
                ) {
                    appendToField("0")
                }
            }
        } else if (currentField == "Discount") {
            if (binding.discountField.text.toString().length == 0) {
                appendToField("0")
            } else {
                val discountText = binding.discountField.text.toString()
                if (discountText.matches(".*[1-9].*".toRegex())
                    || binding.discountField.text.toString().contains(".")
                ) {
                    appendToField("0")
                }
            }
        }
    }

    //called when click on dot button
    fun decimalOnClick(view: View) {
        if (currentField == "Tax") {
            if (binding.taxField.text.toString().length == 0) {
                appendToField("0.")
            } else {
                // × is changed to * so that the split treats it as an operator.
                val input = binding.taxField.text.toString().replace("×", "*")
                val tokens = input.split("[+\\-*/()]".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                val lastNumber = if (tokens.size > 0) tokens[tokens.size - 1] else ""
                if (lastNumber.contains(".")) return
                appendToField(".")
            }
        } else if (currentField == "Price") {
            if (binding.priceField.text.toString().length == 0) {
                appendToField("0.")
            } else {
                val input = binding.priceField.text.toString().replace("×", "*")
                val tokens = input.split("[+\\-*/()]".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                val lastNumber = if (tokens.size > 0) tokens[tokens.size - 1] else ""
                if (lastNumber.contains(".")) return
                appendToField(".")
            }
        } else if (currentField == "Discount") {
            if (binding.discountField.text.toString().length == 0) {
                appendToField("0.")
            } else {
                val input = binding.discountField.text.toString().replace("×", "*")
                val tokens = input.split("[+\\-*/()]".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                val lastNumber = if (tokens.size > 0) tokens[tokens.size - 1] else ""
                if (lastNumber.contains(".")) return
                appendToField(".")
            }
        }
    }

    //called when click on eraser button
    fun eraserOnClick(view: View) {
        vibrateIfEnabled()
        if (currentField == "Tax") {
            val tax = binding.taxField.text.toString()
            if (tax.length != 0) {
                val updatedTax = tax.substring(0, tax.length - 1)
                binding.taxField.setText(updatedTax)
                taxText = updatedTax
            }
        } else if (currentField == "Price") {
            val price = binding.priceField.text.toString()
            if (price.length != 0) {
                val updatedPrice = price.substring(0, price.length - 1)
                binding.priceField.setText(updatedPrice)
                priceText = updatedPrice
            }
        } else if (currentField == "Discount") {
            val discount = binding.discountField.text.toString()
            if (discount.length != 0) {
                val updatedDiscount = discount.substring(0, discount.length - 1)
                binding.discountField.setText(updatedDiscount)
                discountText = updatedDiscount
            }
        }
    }

    //called when click on = button
    fun ivequalsOnClick(view: View) {
        vibrateIfEnabled()
        if (currentField == "Tax") {
            binding.taxDiscountPanel.setVisibility(View.GONE)
        } else if (currentField == "Price") {
            binding.pricePanel.setVisibility(View.GONE)
        } else if (currentField == "Discount") {
            binding.taxDiscountPanel.setVisibility(View.GONE)
        }
    }
}
