/*
 * Runs a tip-calculator screen with four text fields (bill, people, tip, tax) that are filled from
 * an on-screen keypad instead of typing. The activeField string routes every keypad press to one
 * field, and each field's text is mirrored in a String property that the key handlers append to,
 * trim or clear. Click listeners, text watchers and spinner listeners are built with this activity
 * and an integer case code, so that they can call back into its public members. The theme colour
 * and icon set come from SharedPreferences in onCreate and again in onResume. A bottom sheet
 * offers workings and result views; other helpers evaluate expressions, group digits with
 * separators and truncate decimals.
 */
package com.simple.easycalc.decimal.calculator.activity

import app.ads.AdHelper
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.network.HistoryItemHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.simple.easycalc.decimal.calculator.R
import app.binding.IconGridBinding
import app.binding.TipCalBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.listeners.BottomSheetHeightTask
import app.ui.listeners.KeypadSheetCloseListener
import app.ui.listeners.ExpressionParser
import app.ui.listeners.ModeArrayAdapter
import app.ui.listeners.NotificationUtils
import app.ui.listeners.TipModeSpinnerListener
import app.ui.listeners.TipCalClickListener
import app.ui.listeners.TipCalLayoutSizer
import app.ui.listeners.TipInputWatcher
import app.ui.listeners.ToastCancelRunnable
import io.AppPrefs

class TipCalActivity : BaseActivity() {
    /**
     * Key of the field that keypad presses edit: "bill", "people", "tip" or "tax". It starts on
     * the bill field. Any other value makes the append, erase, clear, decimal and zero handlers do
     * nothing to the inputs.
     */
    @JvmField var activeField = "bill"
    var selectedPosition = 0

    /**
     * Colour resource id loaded by applyThemeColors, or -1 when no colour has been saved.
     * colorOperators also reads it and uses its own fallback colour on -1.
     */
    @JvmField var selectedColor = 0
    /**
     * This property and the next three hold the text of the people, tax, tip and bill inputs. The
     * key handlers update each string and its view together, so the two stay equal as long as
     * edits go through those handlers.
     */
    var peopleCount = ""
    var taxAmount = ""
    var tipAmount = ""
    @JvmField var billAmount = ""
    @JvmField var billEnabled: Boolean = true
    @JvmField var peopleEnabled: Boolean = true
    @JvmField var hasResult = false
    @JvmField var isLocked = false
    @JvmField var decimalEnabled: Boolean = false
    @JvmField var keypadEnabled = false
    /**
     * Rebuilt on every colorOperators call; because it is lateinit, reading it before the first
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var spannableString: SpannableString
    lateinit var binding: TipCalBinding
    /**
     * Saved switch value read in onCreate. vibrate only acts when it equals 188.
     */
    var switchButtonState = 0
    /**
     * Points first at the "SharedSetting" file and then at the "SharedSwitch" file during
     * onCreate, so after onCreate it refers to the second one.
     */
    lateinit var sharedSwitch: SharedPreferences
    /**
     * This and numberSeparator are filled from "SharedSetting" in onCreate, defaulting to the
     * empty string when the keys are missing.
     */
    @JvmField var decimalPlaces: String? = null
    @JvmField var numberSeparator = ""
    @JvmField var calculationResult: String? = null
    /**
     * Sets up the screen in a fixed order: inflate and attach the binding, start the banner ad,
     * log an analytics event, apply saved settings, read preferences, attach listeners, apply
     * theme colours, then fill both spinners.
     */
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding has to exist before any other line here, because every later step reaches
        // the views through it.
        binding = TipCalBinding.inflate(layoutInflater)
        val root: View = binding.getRoot()
        setContentView(root)
        AdHelper.loadBannerAd(this, binding.bannerLayout)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle1 = Bundle()
        bundle1.putString("TipCalActivity", "TipCal Activity")
        mFirebaseAnalytics.a(bundle1, "Event_TipCalActivity")
        AppPrefs.applySettings(this)

        // Both values are read before sharedSwitch is pointed at the second preferences file;
        // swapping the order would read them from the wrong file.
        sharedSwitch = getSharedPreferences("SharedSetting", Context.MODE_APPEND)
        numberSeparator = sharedSwitch.getString("cal_numSep", "")!!
        decimalPlaces = sharedSwitch.getString("dec_num", "")
        sharedSwitch = getSharedPreferences("SharedSwitch", Context.MODE_APPEND)
        switchButtonState = sharedSwitch.getInt("switchbtn", 0)

        // Each click listener gets this activity and its own case number, so one listener class
        // serves many views; the meaning of each number lives in TipCalClickListener.
        binding.sharedButton.setOnClickListener(TipCalClickListener(this, 5))

        binding.keypadToggle.setOnClickListener(TipCalClickListener(this, 6))
        // One watcher per input, numbered 0 to 3 in the order bill, people, tip, tax. Case 4 is
        // attached to the workings view in calculateBottom.
        binding.billInput.addTextChangedListener(TipInputWatcher(this, 0))
        binding.peopleInput.addTextChangedListener(TipInputWatcher(this, 1))
        binding.tipInput.addTextChangedListener(TipInputWatcher(this, 2))
        binding.taxInput.addTextChangedListener(TipInputWatcher(this, 3))

        binding.modeButton1.setOnClickListener(TipCalClickListener(this, 7))
        binding.modeButton2.setOnClickListener(TipCalClickListener(this, 8))

        binding.billInput.setOnClickListener(TipCalClickListener(this, 9))
        binding.peopleInput.setOnClickListener(TipCalClickListener(this, 10))
        binding.optionLayout.setOnClickListener(TipCalClickListener(this, 0))

        binding.tipInput.setOnClickListener(TipCalClickListener(this, 1))
        binding.modeButton4.setOnClickListener(TipCalClickListener(this, 2))
        binding.taxInput.setOnClickListener(TipCalClickListener(this, 3))

        // Also called from onResume, so colours and icons picked on another screen show up when
        // the user comes back.
        applyThemeColors()

        // Both spinners share the same theme_list strings but get different case codes (0 and 1)
        // for their adapter and their selection listener.
        val planetsList = resources.getStringArray(R.array.theme_list)
        val arrayAdapter =
            ModeArrayAdapter(this, android.R.layout.simple_spinner_item, planetsList, 0)
        binding.spinner.adapter = arrayAdapter
        binding.spinner.onItemSelectedListener = TipModeSpinnerListener(this, 0)


        val planetsList1 = resources.getStringArray(R.array.theme_list)
        val arrayAdapter1 =
            ModeArrayAdapter(this, android.R.layout.simple_spinner_item, planetsList1,1)
        binding.spinner1.adapter = arrayAdapter1
        binding.spinner1.onItemSelectedListener = TipModeSpinnerListener(this, 1)
    }

    /**
     * Appends s to the backing string of the active field and then writes the whole string back
     * into that view, so the view always shows the backing string, not its own earlier text. A
     * null s is concatenated as the text "null". The vibration fires even when activeField matches
     * no field.
     */
    fun appendToActiveField(s: String?) {
        vibrate()
        if (activeField == "people") {
            peopleCount = peopleCount + s
            binding.peopleInput.setText(peopleCount)
        } else if (activeField == "tax") {
            taxAmount = taxAmount + s
            binding.taxInput.setText(taxAmount)
        } else if (activeField == "tip") {
            tipAmount = tipAmount + s
            binding.tipInput.setText(tipAmount)
        } else if (activeField == "bill") {
            billAmount = billAmount + s
            binding.billInput.setText(billAmount)
        }
    }

    /**
     * Removes the last character of the active field. It reads the view's current text rather than
     * the backing string and then stores the shortened text in both, which re-syncs the string
     * with the view. An empty field is left as it is.
     */
    fun eraserOnClick(view: View?) {
        vibrate()
        if (activeField == "bill") {
            val charSequence1 = binding.billInput.text.toString()
            if (charSequence1.isNotEmpty()) {
                val charSequence = charSequence1.substring(0, charSequence1.length - 1)
                binding.billInput.setText(charSequence)
                billAmount = charSequence
            }
        } else if (activeField == "people") {
            val charSequence1 = binding.peopleInput.text.toString()
            if (charSequence1.isNotEmpty()) {
                val charSequence =
                    charSequence1.substring(0, charSequence1.length - 1)
                binding.peopleInput.setText(charSequence)
                peopleCount = charSequence
            }
        } else if (activeField == "tip") {
            val charSequence1 = binding.tipInput.text.toString()
            if (charSequence1.isNotEmpty()) {
                val charSequence = charSequence1.substring(0, charSequence1.length - 1)
                binding.tipInput.setText(charSequence)
                tipAmount = charSequence
            }
        } else if (activeField == "tax") {
            val charSequence1 = binding.taxInput.text.toString()
            if (charSequence1.isNotEmpty()) {
                val charSequence = charSequence1.substring(0, charSequence1.length - 1)
                binding.taxInput.setText(charSequence)
                taxAmount = charSequence
            }
        }
    }

    /**
     * Empties both the view and the backing string of the active field only; the other three
     * fields keep their values.
     */
    fun clearOnClick(view: View?) {
        vibrate()
        if (activeField == "bill") {
            binding.billInput.setText("")
            billAmount = ""
        } else if (activeField == "people") {
            binding.peopleInput.setText("")
            peopleCount = ""
        } else if (activeField == "tip") {
            binding.tipInput.setText("")
            tipAmount = ""
        } else if (activeField == "tax") {
            binding.taxInput.setText("")
            taxAmount = ""
        }
    }

    /**
     * Hides a result layer chosen by the active field. The bill, people and tip branches each hide
     * their own layer.
     */
    fun ivequalsOnClick(view: View?) {
        vibrate()
        if (activeField == "bill") {
            binding.billResultLayer.visibility = View.GONE
        } else if (activeField == "people") {
            binding.peopleResultLayer.visibility = View.GONE
        } else if (activeField == "tip") {
            binding.tipResultLayer.visibility = View.GONE
        } else if (activeField == "tax") {
            binding.tipResultLayer.visibility = View.GONE
        }
    }

    /**
     * Each digit handler from one to nine just forwards its digit to appendToActiveField, which
     * also handles the vibration.
     */
    fun oneOnClick(view: View?) {
        appendToActiveField("1")
    }

    fun twoOnClick(view: View?) {
        appendToActiveField("2")
    }

    fun threeOnClick(view: View?) {
        appendToActiveField("3")
    }

    fun fourOnClick(view: View?) {
        appendToActiveField("4")
    }

    fun fiveOnClick(view: View?) {
        appendToActiveField("5")
    }

    fun sixOnClick(view: View?) {
        appendToActiveField("6")
    }

    fun sevenOnClick(view: View?) {
        appendToActiveField("7")
    }

    fun eightOnClick(view: View?) {
        appendToActiveField("8")
    }

    fun nineOnClick(view: View?) {
        appendToActiveField("9")
    }

    /**
     * Adds a decimal point to the active field, at most one per operand. The four branches are
     * identical apart from the field they read, so a change to one should be made to all four.
     */
    fun decimalOnClick(view: View?) {
        if (activeField == "bill") {
            // An empty field gets "0." rather than ".", so a number never starts with a bare
            // point.
            if (binding.billInput.getText().toString().length == 0) {
                appendToActiveField("0.")
            } else {
                // The multiplication sign is turned into "*" so that the split pattern below also
                // treats it as an operator.
                val s: String = binding.billInput.getText().toString().replace("×", "*")
                // Only the last operand decides whether a decimal point may be added
                val strArr2: Array<String> = s.split(Regex("[+\\-*/()]"))
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                // Examples: "1.5+2" splits into ["1.5", "2"], the last operand has no point, and
                // "." is appended. "1.5+" splits into ["1.5", ""], the trailing empty piece is
                // dropped, the last operand is "1.5", and the press is ignored. "+" leaves no
                // pieces, so the empty string is checked and the point is appended.
                if ((if (strArr2.size != 0) strArr2[strArr2.size - 1] else "")
                        .contains(".")
                ) {
                    // An early return skips appendToActiveField, so a rejected press also gives no
                    // vibration.
                    return
                } else {
                    appendToActiveField(".")
                }
            }
        } else if (activeField == "people") {
            if (binding.peopleInput.getText().toString().length == 0) {
                appendToActiveField("0.")
            } else {
                val s: String = binding.peopleInput.getText().toString().replace("×", "*")
                val strArr2: Array<String> = s.split(Regex("[+\\-*/()]"))
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                if ((if (strArr2.size != 0) strArr2[strArr2.size - 1] else "")
                        .contains(".")
                ) {
                    return
                } else {
                    appendToActiveField(".")
                }
            }
        } else if (activeField == "tip") {
            if (binding.tipInput.getText().toString().length == 0) {
                appendToActiveField("0.")
            } else {
                val s: String = binding.tipInput.getText().toString().replace("×", "*")
                val strArr2: Array<String> = s.split(Regex("[+\\-*/()]"))
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                if ((if (strArr2.size != 0) strArr2[strArr2.size - 1] else "")
                        .contains(".")
                ) {
                    return
                } else {
                    appendToActiveField(".")
                }
            }
        } else if (activeField == "tax") {
            if (binding.taxInput.getText().toString().length == 0) {
                appendToActiveField("0.")
            } else {
                val s: String = binding.taxInput.getText().toString().replace("×", "*")
                val strArr2: Array<String> = s.split(Regex("[+\\-*/()]"))
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                if ((if (strArr2.size != 0) strArr2[strArr2.size - 1] else "")
                        .contains(".")
                ) {
                    return
                } else {
                    appendToActiveField(".")
                }
            }
        }
    }

    /**
     * Re-applies the theme each time the screen becomes visible again, not only on creation.
     */
    public override fun onResume() {
        super.onResume()
        applyThemeColors()
    }


    /**
     * Loads the saved colour resource id and icon-set position from the "SharedPref" file, stores
     * both in the fields, then tints four texts and the keypad toggle and swaps ten icons to the
     * set for that position.
     */
    fun applyThemeColors() {
        val sharedPreferences =
            this.getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
        // Both keys default to -1. A -1 colour skips the whole block below, so the icon position
        // is then ignored even when one is saved.
        val selectedColorResId = sharedPreferences.getInt("selected_color", -1)
        val selectedPosition = sharedPreferences.getInt("POSITION", -1)
        this.selectedColor = selectedColorResId
        this.selectedPosition = selectedPosition
        if (this.selectedColor != -1) {
            // The saved value is used as a colour resource id, not as a colour value. An id that
            // does not exist in the resources makes getColor throw.
            val color: Int = resources.getColor(selectedColorResId)
            binding.colorText1.setTextColor(color)

            val color2: Int = resources.getColor(selectedColorResId)
            binding.colorText2.setTextColor(color2)

            val color3: Int = resources.getColor(selectedColorResId)
            binding.colorText3.setTextColor(color3)

            val color4: Int = resources.getColor(selectedColorResId)
            binding.colorText4.setTextColor(color4)

            val color5: Int = ContextCompat.getColor(this, selectedColorResId)
            binding.keypadToggle.setColorFilter(color5, PorterDuff.Mode.SRC_IN)


            // Positions 0 to 11 each pick one icon set; any other position leaves the ten icons as
            // they were before.
            if (this.selectedPosition == 0) {


                binding.icon1.setImageResource(R.drawable.circle)
                binding.icon2.setImageResource(R.drawable.ring)
                binding.icon3.setImageResource(R.drawable.four)
                binding.icon4.setImageResource(R.drawable.baseline_north_east_24)
                binding.icon5.setImageResource(R.drawable.circle)
                binding.icon6.setImageResource(R.drawable.ring)
                binding.icon7.setImageResource(R.drawable.rectangle)
                binding.icon8.setImageResource(R.drawable.circle)
                binding.icon9.setImageResource(R.drawable.ring)
                binding.icon10.setImageResource(R.drawable.empty)


            } else if (this.selectedPosition == 1) {


                binding.icon1.setImageResource(R.drawable.decagon)
                binding.icon2.setImageResource(R.drawable.double_ring)
                binding.icon3.setImageResource(R.drawable.double_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_double_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.decagon)
                binding.icon6.setImageResource(R.drawable.double_ring)
                binding.icon7.setImageResource(R.drawable.double_square)
                binding.icon8.setImageResource(R.drawable.decagon)
                binding.icon9.setImageResource(R.drawable.double_ring)
                binding.icon10.setImageResource(R.drawable.double_empty)

            } else if (this.selectedPosition == 2) {


                binding.icon1.setImageResource(R.drawable.heptagon)
                binding.icon2.setImageResource(R.drawable.tri_ring)
                binding.icon3.setImageResource(R.drawable.tri_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_tripple_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.heptagon)
                binding.icon6.setImageResource(R.drawable.tri_ring)
                binding.icon7.setImageResource(R.drawable.tripple_square)
                binding.icon8.setImageResource(R.drawable.heptagon)
                binding.icon9.setImageResource(R.drawable.tri_ring)
                binding.icon10.setImageResource(R.drawable.tripple_empty)


            } else if (this.selectedPosition == 3) {


                binding.icon1.setImageResource(R.drawable.calculator_icon)
                binding.icon2.setImageResource(R.drawable.quad_ring)
                binding.icon3.setImageResource(R.drawable.quad_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_quad_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.calculator_icon)
                binding.icon6.setImageResource(R.drawable.quad_ring)
                binding.icon7.setImageResource(R.drawable.quad_square)
                binding.icon8.setImageResource(R.drawable.calculator_icon)
                binding.icon9.setImageResource(R.drawable.quad_ring)
                binding.icon10.setImageResource(R.drawable.quad_empty)

            } else if (this.selectedPosition == 4) {


                binding.icon1.setImageResource(R.drawable.ring_icon)
                binding.icon2.setImageResource(R.drawable.penta_ring)
                binding.icon3.setImageResource(R.drawable.penta_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_penta_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.ring_icon)
                binding.icon6.setImageResource(R.drawable.penta_ring)
                binding.icon7.setImageResource(R.drawable.penta_square)
                binding.icon8.setImageResource(R.drawable.ring_icon)
                binding.icon9.setImageResource(R.drawable.penta_ring)
                binding.icon10.setImageResource(R.drawable.penta_empty)


            } else if (this.selectedPosition == 5) {


                binding.icon1.setImageResource(R.drawable.eight_clus)
                binding.icon2.setImageResource(R.drawable.sext_ring)
                binding.icon3.setImageResource(R.drawable.sext_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_sext_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.eight_clus)
                binding.icon6.setImageResource(R.drawable.sext_ring)
                binding.icon7.setImageResource(R.drawable.sext_square)
                binding.icon8.setImageResource(R.drawable.eight_clus)
                binding.icon9.setImageResource(R.drawable.sext_ring)
                binding.icon10.setImageResource(R.drawable.sext_empty)



            } else if (this.selectedPosition == 6) {


                binding.icon1.setImageResource(R.drawable.nona_clus)
                binding.icon2.setImageResource(R.drawable.sept_ring)
                binding.icon3.setImageResource(R.drawable.sept_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_sept_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.nona_clus)
                binding.icon6.setImageResource(R.drawable.sept_ring)
                binding.icon7.setImageResource(R.drawable.sept_square)
                binding.icon8.setImageResource(R.drawable.nona_clus)
                binding.icon9.setImageResource(R.drawable.sept_ring)
                binding.icon10.setImageResource(R.drawable.sept_empty)


            } else if (this.selectedPosition == 7) {


                binding.icon1.setImageResource(R.drawable.deca_clus)
                binding.icon2.setImageResource(R.drawable.oct_ring)
                binding.icon3.setImageResource(R.drawable.oct_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_oct_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.deca_clus)
                binding.icon6.setImageResource(R.drawable.oct_ring)
                binding.icon7.setImageResource(R.drawable.oct_square)
                binding.icon8.setImageResource(R.drawable.deca_clus)
                binding.icon9.setImageResource(R.drawable.oct_ring)
                binding.icon10.setImageResource(R.drawable.octa_empty)

            } else if (this.selectedPosition == 8) {


                binding.icon1.setImageResource(R.drawable.hendeca_clus)
                binding.icon2.setImageResource(R.drawable.hexa_ring)
                binding.icon3.setImageResource(R.drawable.hexa_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_hexa_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.hendeca_clus)
                binding.icon6.setImageResource(R.drawable.hexa_ring)
                binding.icon7.setImageResource(R.drawable.hexa_square)
                binding.icon8.setImageResource(R.drawable.hendeca_clus)
                binding.icon9.setImageResource(R.drawable.hexa_ring)
                binding.icon10.setImageResource(R.drawable.hexa_empty)


            } else if (this.selectedPosition == 9) {


                binding.icon1.setImageResource(R.drawable.clus)
                binding.icon2.setImageResource(R.drawable.cluster_ring)
                binding.icon3.setImageResource(R.drawable.cluster_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_cluster_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.clus)
                binding.icon6.setImageResource(R.drawable.cluster_ring)
                binding.icon7.setImageResource(R.drawable.cluster_square)
                binding.icon8.setImageResource(R.drawable.clus)
                binding.icon9.setImageResource(R.drawable.cluster_ring)
                binding.icon10.setImageResource(R.drawable.cluster_empty)



            } else if (this.selectedPosition == 10) {


                binding.icon1.setImageResource(R.drawable.adi_clus)
                binding.icon2.setImageResource(R.drawable.adi_ring)
                binding.icon3.setImageResource(R.drawable.adi_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_adi_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.adi_clus)
                binding.icon6.setImageResource(R.drawable.adi_ring)
                binding.icon7.setImageResource(R.drawable.adi_square)
                binding.icon8.setImageResource(R.drawable.adi_clus)
                binding.icon9.setImageResource(R.drawable.adi_ring)
                binding.icon10.setImageResource(R.drawable.adi_empty)


            } else if (this.selectedPosition == 11) {


                binding.icon1.setImageResource(R.drawable.doo_clus)
                binding.icon2.setImageResource(R.drawable.doo_ring)
                binding.icon3.setImageResource(R.drawable.doo_arrow)
                binding.icon4.setImageResource(R.drawable.baseline_keyboard_doo_arrow_up_24)
                binding.icon5.setImageResource(R.drawable.doo_clus)
                binding.icon6.setImageResource(R.drawable.doo_ring)
                binding.icon7.setImageResource(R.drawable.doo_square)
                binding.icon8.setImageResource(R.drawable.doo_clus)
                binding.icon9.setImageResource(R.drawable.doo_ring)
                binding.icon10.setImageResource(R.drawable.doo_empty)

            }
        }
    }


    /**
     * super is not called, so the default back handling does not run in this method; the
     * interstitial helper receives a HistoryItemHolder built from this activity with case 20.
     */
    public override fun onBackPressed() {
        AdHelper.showInterstitial(this, HistoryItemHolder(this, 20))
    }

    /**
     * Opens a bottom sheet with a workings view and a result view, and preloads the workings with
     * the current bill text. This method assigns resultTextView and workingsTextView, so anything
     * that reads them must run after it.
     */
    fun calculateBottom(view: View?) {
        val monthCalBinding = IconGridBinding.inflate(
            layoutInflater
        )
        val monthCalDialog = BottomSheetDialog(this)
        val rootView: View = monthCalBinding.getRoot()
        monthCalDialog.setContentView(rootView)
        // Posting the height task defers it until the sheet's root view has been through a layout
        // pass.
        rootView.post(
            BottomSheetHeightTask(
                monthCalBinding,
                7
            )
        )

        resultTextView = monthCalBinding.textView2
        workingsTextView = monthCalBinding.textView1
        // The watcher is attached before the bill text is copied in, so setText below already
        // reaches watcher case 4.
        workingsTextView.addTextChangedListener(TipInputWatcher(this, 4))
        // billAmount is reset first. An empty bill field or the literal text "null" therefore
        // leaves it empty and leaves the expression view untouched.
        billAmount =""
        // Example: a bill field showing "45.5" becomes billAmount "45.5" and appears in the
        // workings view; an empty field leaves both empty.
        val input: String = binding.billInput.getText().toString()
        if (!input.isEmpty() && input != "null") {
            billAmount = input
            workingsTextView.setText(billAmount)
        }
        // The close icon gets a listener holding the dialog and case 6; the other icon gets an
        // activity click listener with case 4.
        monthCalBinding.imageView20.setOnClickListener(
            KeypadSheetCloseListener(
                monthCalDialog,
                6
            )
        )
        monthCalBinding.imageView19.setOnClickListener(TipCalClickListener(this, 4))
        monthCalDialog.show()
    }


    /**
     * Adds "00" to the active field, but only when the field already holds a non-zero digit or a
     * point. An empty field gets a single "0", and a field holding only zeros is left as it is, so
     * no run of leading zeros can build up.
     */
    fun doubleZeroOnClick(view: View?) {
        if (activeField == "bill") {
            if (binding.billInput.getText().toString().length == 0) {
                appendToActiveField("0")
            } else {
                // The regex matches the whole text only when it contains a digit from 1 to 9.
                // Example: "0" fails both tests and the press is ignored; "10" or "0." passes and
                // "00" is appended.
                if (Regex(".*[1-9].*").matches(
                        binding.billInput.getText().toString()
                    ) || binding.billInput.getText().toString().contains(".")
                ) {
                    appendToActiveField("00")
                }
            }
        } else if (activeField == "people") {
            if (binding.peopleInput.getText().toString().length == 0) {
                appendToActiveField("0")
            } else {
                if (Regex(".*[1-9].*").matches(
                        binding.peopleInput.getText().toString()
                    ) || binding.peopleInput.getText().toString().contains(".")
                ) {
                    appendToActiveField("00")
                }
            }
        } else if (activeField == "tip") {
            if (binding.tipInput.getText().toString().length == 0) {
                appendToActiveField("0")
            } else {
                if (Regex(".*[1-9].*").matches(
                        binding.tipInput.getText().toString()
                    ) || binding.tipInput.getText().toString().contains(".")
                ) {
                    appendToActiveField("00")
                }
            }
        } else if (activeField == "tax") {
            if (binding.taxInput.getText().toString().length == 0) {
                appendToActiveField("0")
            } else {
                if (Regex(".*[1-9].*").matches(
                        binding.taxInput.getText().toString()
                    ) || binding.taxInput.getText().toString().contains(".")
                ) {
                    appendToActiveField("00")
                }
            }
        }
    }

    /**
     * Same rule as doubleZeroOnClick but appends a single "0": for example, "0" stays "0", while
     * "0." becomes "0.0".
     */
    fun zeroOnClick(view: View?) {
        if (activeField == "bill") {
            if (binding.billInput.getText().toString().length == 0) {
                appendToActiveField("0")
            } else {
                if (Regex(".*[1-9].*").matches(
                        binding.billInput.getText().toString()
                    ) || binding.billInput.getText().toString().contains(".")
                ) {
                    appendToActiveField("0")
                }
            }
        } else if (activeField == "people") {
            if (binding.peopleInput.getText().toString().length == 0) {
                appendToActiveField("0")
            } else {
                if (Regex(".*[1-9].*").matches(
                        binding.peopleInput.getText().toString()
                    ) || binding.peopleInput.getText().toString().contains(".")
                ) {
                    appendToActiveField("0")
                }
            }
        } else if (activeField == "tip") {
            if (binding.tipInput.getText().toString().length == 0) {
                appendToActiveField("0")
            } else {
                if (Regex(".*[1-9].*").matches(
                        binding.tipInput.getText().toString()
                    ) || binding.tipInput.getText().toString().contains(".")
                ) {
                    appendToActiveField("0")
                }
            }
        } else if (activeField == "tax") {
            if (binding.taxInput.getText().toString().length == 0) {
                appendToActiveField("0")
            } else {
                if (Regex(".*[1-9].*").matches(
                        binding.taxInput.getText().toString()
                    ) || binding.taxInput.getText().toString().contains(".")
                ) {
                    appendToActiveField("0")
                }
            }
        }
    }

    /**
     * Builds a new SpannableString of input in which each of the characters % * + - / × gets a
     * foreground colour; everything else is left plain. The result is only stored in
     * spannableString, so the caller has to read that field and put it on a view.
     */
    fun colorOperators(input: String) {
        spannableString= SpannableString(input)
        var i = 0
        while (i < input.length) {
            if ("%*+-/×".indexOf(input[i]) >= 0) {
                // Uses the theme colour when one is saved, otherwise the fiord colour. Example:
                // "12+3×4" gets coloured spans at index 2 and index 4.
                if (selectedColor != -1) {
                    val color = ForegroundColorSpan(resources.getColor(selectedColor))
                    spannableString.setSpan(color, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                } else {
                    val color = ForegroundColorSpan(resources.getColor(R.color.fiord))
                    spannableString.setSpan(color, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            i++
        }

    }

    /**
     * Evaluates expression with ExpressionParser and returns the value as a string. expression
     * must not be null, because of the non-null assertion below.
     */
    fun evaluateExpression(expression: String?): String {
        val parser = ExpressionParser(expression, 8)
        // Moves the parser onto the first character before parsing starts.
        parser.nextChar()
        val value = parser.parseExpression()
        // If parsing stops before the end of the text, something is left over, and the character
        // where it stopped is named in the exception. Callers must catch the RuntimeException for
        // incomplete or invalid input.
        if (parser.position < expression!!.length) {
            throw RuntimeException("Unexpected character: " + parser.currentChar.toChar())
        }
        return value.toPlainString()
    }

    /**
     * Both are set in calculateBottom and are uninitialised until the bottom sheet has been opened
     * once.
     */
    lateinit var resultTextView: TextView
    lateinit var workingsTextView: TextView

    /**
     * Gives keypad feedback only when switchButtonState is 188 and the device runs API 26 or
     * later; otherwise it does nothing.
     */
    fun vibrate() {
        if (switchButtonState == 188) {
            val vi = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= 26) {
                val effect: VibrationEffect = NotificationUtils.createLongVibration()
                // Cancelling first stops any vibration still running, so rapid key presses restart
                // the effect instead of stacking.
                vi.cancel()
                vi.vibrate(effect)
            }
        }

    }

    companion object {
        @JvmField
        val INITIAL_VALUE: Int = 0

        /**
         * Shows a short toast and cancels it one second later through ToastCancelRunnable.
         */
        @JvmStatic
        fun showToast(context: Context?, text: Int) {
            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            toast.show()
            // The no-argument Handler binds to the calling thread's Looper, so this has to be
            // called from a thread that has one, such as the main thread.
            Handler().postDelayed(ToastCancelRunnable(toast, 8), 1000)
        }

        /**
         * Groups a string of digits in threes from the right with apostrophes. Every character
         * counts as a digit, so callers pass only runs of digits.
         */
        @JvmStatic
        fun addApostrophes(num: String): String {
            val formated = StringBuilder()
            val numLength = num.length
            for (i in 0 until numLength) {
                formated.append(num[i])
                val digitsLeft = numLength - i - 1
                // An apostrophe follows a character when the number of characters after it is a
                // positive multiple of three. Example: "1234567" gets marks after "1" (six left)
                // and after "4" (three left), giving "1'234'567"; "123" is unchanged.
                if (digitsLeft > 0 && digitsLeft % 3 == 0) {
                    formated.append("'")
                }
            }
            return formated.toString()
        }

        /**
         * Groups a run of digits in threes with commas. It walks from the last character to the
         * first and prepends each one.
         */
        @JvmStatic
        fun addCommas(num: String): String {
            val formatted = StringBuilder()
            var groupCount = 0
            for (i in num.length - 1 downTo 0) {
                val c = num[i]
                formatted.insert(0, c)
                groupCount++
                if (groupCount % 3 == 0 && i != 0) {
                    formatted.insert(0, ",")
                }
            }
            return formatted.toString()
        }
    }

    /**
     * Regroups every run of digits in input with apostrophes and copies all other characters
     * through unchanged. Each run is grouped on its own, so "1234.5678" becomes "1'234.5'678".
     */
    fun formatWithApostrophes(input: String): String {
        // Removing old apostrophes first means already formatted text can be formatted again
        // without doubling the separators.
        val cleaned: String = input.replace("'", "")
        val result = StringBuilder()
        val currentDigits = StringBuilder()
        for (element in cleaned) {
            if (element.isDigit()) {
                currentDigits.append(element)
            } else {
                if (currentDigits.isNotEmpty()) {
                    result.append(addApostrophes(currentDigits.toString()))
                    currentDigits.setLength(0)
                }
                result.append(element)
            }
        }
        // The final run has no character after it to trigger the flush inside the loop, so it is
        // grouped here.
        if (currentDigits.isNotEmpty()) {
            result.append(addApostrophes(currentDigits.toString()))
        }
        return result.toString()
    }

    /**
     * Same as formatWithApostrophes but with commas, which are stripped first for the same reason.
     * Example: "1234567+89" becomes "1,234,567+89".
     */
    fun formatWithCommas(input: String): String {
        val cleaned: String = input.replace(",", "")
        val result = StringBuilder()
        val currentDigits = StringBuilder()
        for (element in cleaned) {
            if (element.isDigit()) {
                currentDigits.append(element)
            } else {
                if (currentDigits.isNotEmpty()) {
                    result.append(addCommas(currentDigits.toString()))
                    currentDigits.setLength(0)
                }
                result.append(element)
            }
        }
        if (currentDigits.isNotEmpty()) {
            result.append(addCommas(currentDigits.toString()))
        }
        return result.toString()
    }

    /**
     * Cuts the part after the first point down to decimals characters without rounding. Example:
     * (2, "3.14159") gives "3.14", and (0, "3.7") gives "3." with the point kept. A value without
     * a point is returned unchanged. decimals must not be negative, or substring throws.
     */
    fun truncateDecimals(decimals: Int, value: String): String {
        var value = value
        if (value.contains(".")) {
            val dotIndex = value.indexOf(".")
            val beforeDecimal = value.substring(0, dotIndex)
            var decimalPart = value.substring(dotIndex + 1)
            // Truncate decimal part to match decimals if necessary
            if (decimalPart.length > decimals) {
                decimalPart = decimalPart.substring(0, decimals)
            }
            // Recreate the number with the truncated decimal part
            value = beforeDecimal + "." + decimalPart
        }
        return value
    }

    fun resizeKeypadButtons() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)

        // Example: a screen 1080 px wide with density 3 gives a margin of 6 and a marginTotal of
        // 18, so buttonWidth = (1080 - 70 - 18) / 4 = 248 px, using integer division.
        val screenWidth = metrics.widthPixels
        val padding = 70 // Horizontal padding in pixels
        val margin = (2 * metrics.density).toInt() // Margin in pixels per button side
        val columns = 4 // 4 buttons per row
        val marginTotal = (6 * metrics.density).toInt() // 3 gaps between 4 buttons
        val buttonWidth = ((screenWidth - padding - marginTotal) / columns)

        // Every view in this array gets the same width and margins in the loop below.
        val buttons = arrayOf(
            binding.icon9, binding.view1, binding.view2, binding.view3,
            binding.icon8, binding.view4, binding.view5, binding.view6,
            binding.icon9, binding.view7, binding.view8, binding.view9,
            binding.view10, binding.view11, binding.view12
        )

        for (button in buttons) {
            val params = button.layoutParams
            params.width = buttonWidth
            // Margins are only set when the layout params support them; other params keep only the
            // new width.
            if (params is ViewGroup.MarginLayoutParams) {
                params.setMargins(margin, margin, margin, margin)
            }
            // Assigning the params back is what makes the view pick up the new width.
            button.layoutParams = params
        }

        // The sizer runs after the next layout pass and gets the computed width and margin for any
        // adjustments that need measured views.
        binding.view1.post(
            TipCalLayoutSizer(
                this,
                buttonWidth,
                margin,
                0
            )
        )
    }

    /**
     * Shows view by sliding it up from one measured height below its place while fading it from
     * transparent to opaque over 300 ms. The slide_up view animation is also started, and it runs
     * at the same time as the animator set.
     */
    fun animateLinearLayout(view: View) {
        // The view is made visible before measuring and animating, so it is laid out and drawn
        // while the animation plays.
        view.visibility = View.VISIBLE

        // Measure the view to get its height
        view.measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val translateAnimator = ObjectAnimator.ofFloat(
            view, "translationY",
            view.measuredHeight.toFloat(), 0f
        )
        translateAnimator.duration = 300
        translateAnimator.interpolator = AccelerateDecelerateInterpolator()

        // Create an animator for fading in
        val fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        fadeAnimator.duration = 300

        val anim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        view.startAnimation(anim)


        // Start both animators
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(translateAnimator, fadeAnimator)
        animatorSet.start()
    }
}
