/*
 * Holds fixed references to the converter screen's views. The constructor takes forty views and
 * stores each one under its primary name. It then assigns every one of them to one or two more
 * names, so each alias points at the very same view object. Nothing here looks views up or
 * inflates a layout. Callers must pass the views in the constructor's parameter order, because
 * swapping two parameters of the same type would compile and silently cross the wiring. All fields
 * are final, so this mapping is fixed at construction and never changes afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the Length and Mass converter screens (layouts activity_length_crt and activity_mass_crt,
 * same shape), which each screen looks up and hands to the constructor in this order. The Mass
 * screen reads the same slots under its own names (see the aliases).
 */
public final class LengthMassCrtBinding implements ViewBinding {
  /**
   * The screen's top view. getRoot returns it, and the root alias holds the same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  /**
   * First of fourteen keypad keys. Each key also gets an iconViewN alias, numbered in declaration
   * order from button0 (iconView1) to buttonDecimal (iconView14). So iconView2 is button00, not
   * the digit 1, and iconView3 is button1.
   */
  @NonNull
  public final ImageView button0;

  @NonNull
  public final ImageView button00;

  @NonNull
  public final ImageView button1;

  @NonNull
  public final ImageView button2;

  @NonNull
  public final ImageView button3;

  @NonNull
  public final ImageView button4;

  @NonNull
  public final ImageView button5;

  @NonNull
  public final ImageView button6;

  @NonNull
  public final ImageView button7;

  @NonNull
  public final ImageView button8;

  @NonNull
  public final ImageView button9;

  @NonNull
  public final ImageView buttonComma;

  @NonNull
  public final ImageView buttonClear;

  @NonNull
  public final ImageView buttonDecimal;

  /**
   * The single entry field. Both input and inputValue alias it, so text read or written through
   * any of the three names is the same text.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  /**
   * The three result fields. value1 to value3 alias them in the same order.
   */
  @NonNull
  public final TextInputEditText resultInput1;

  @NonNull
  public final TextInputEditText resultInput2;

  @NonNull
  public final TextInputEditText resultInput3;

  /**
   * The four switch buttons map in order to selectorButton5, menuButton, iconView17 and
   * iconView18. The alias names do not follow the source numbering, so check the constructor
   * before relying on a name.
   */
  @NonNull
  public final ImageView switchBtn1;

  @NonNull
  public final ImageView switchBtn3;

  @NonNull
  public final ImageView switchBtn5;

  @NonNull
  public final ImageView switchBtn7;

  @NonNull
  public final LinearLayout cardOne;

  /**
   * Carries two aliases, equalsBar and llBottomKeyboard. A visibility or listener change made
   * through either alias lands on this one layout.
   */
  @NonNull
  public final LinearLayout linearLayoutLength;

  @NonNull
  public final LinearLayout linearLayoutMile;

  @NonNull
  public final LinearLayout linearLayoutMoli;

  @NonNull
  public final LinearLayout linearUnit2;

  @NonNull
  public final LinearLayout linearUnit3;

  @NonNull
  public final ImageView lengthClearAll;

  /**
   * The four spinners alias spinner1 to spinner4 in declaration order. spinnerSourceUnit is
   * therefore spinner4, not spinner1.
   */
  @NonNull
  public final Spinner spinnerFirstUnit;

  @NonNull
  public final Spinner spinnerSecondUnit;

  @NonNull
  public final Spinner spinnerThirdUnit;

  @NonNull
  public final Spinner spinnerSourceUnit;

  /**
   * Unit rows that alias unitRow1 to unitRow3 in the same order.
   */
  @NonNull
  public final LinearLayout spinnerLL1;

  @NonNull
  public final LinearLayout spinnerLL2;

  @NonNull
  public final LinearLayout spinnerLL3;

  /**
   * Aliased as label. unitCountImageView below is aliased as iconView21.
   */
  @NonNull
  public final TextView unitCountTextView;

  @NonNull
  public final ImageView unitCountImageView;

  // Other names the callers use for the same views.
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView iconView1;

  @NonNull
  public final ImageView iconView2;

  @NonNull
  public final ImageView iconView3;

  @NonNull
  public final ImageView iconView4;

  @NonNull
  public final ImageView iconView5;

  @NonNull
  public final ImageView iconView6;

  @NonNull
  public final ImageView iconView7;

  @NonNull
  public final ImageView iconView8;

  @NonNull
  public final ImageView iconView9;

  @NonNull
  public final ImageView iconView10;

  @NonNull
  public final ImageView iconView11;

  @NonNull
  public final ImageView iconView12;

  @NonNull
  public final ImageView iconView13;

  @NonNull
  public final ImageView iconView14;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputEditText inputValue;

  @NonNull
  public final TextInputEditText value1;

  @NonNull
  public final TextInputEditText value2;

  @NonNull
  public final TextInputEditText value3;

  @NonNull
  public final ImageView selectorButton5;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView iconView17;

  @NonNull
  public final ImageView iconView18;

  /**
   * The selectorButtonN aliases do not share one type. selectorButton5 is an ImageView
   * (switchBtn1), while selectorButton1, 2, 3, 4 and 6 are LinearLayouts taken from the mile,
   * card, unit and moli rows.
   */
  @NonNull
  public final LinearLayout selectorButton2;

  @NonNull
  public final LinearLayout equalsBar;

  @NonNull
  public final LinearLayout llBottomKeyboard;

  @NonNull
  public final LinearLayout selectorButton1;

  @NonNull
  public final LinearLayout selectorButton4;

  @NonNull
  public final LinearLayout selectorButton3;

  @NonNull
  public final LinearLayout selectorButton6;

  @NonNull
  public final ImageView iconView19;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final LinearLayout unitRow1;

  @NonNull
  public final LinearLayout unitRow2;

  @NonNull
  public final LinearLayout unitRow3;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView iconView21;

  public LengthMassCrtBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout, @NonNull ImageView button0, @NonNull ImageView button00, @NonNull ImageView button1, @NonNull ImageView button2, @NonNull ImageView button3, @NonNull ImageView button4, @NonNull ImageView button5, @NonNull ImageView button6, @NonNull ImageView button7, @NonNull ImageView button8, @NonNull ImageView button9, @NonNull ImageView buttonComma, @NonNull ImageView buttonClear, @NonNull ImageView buttonDecimal, @NonNull TextInputEditText inputEditText, @NonNull TextInputEditText resultInput1, @NonNull TextInputEditText resultInput2, @NonNull TextInputEditText resultInput3, @NonNull ImageView switchBtn1, @NonNull ImageView switchBtn3, @NonNull ImageView switchBtn5, @NonNull ImageView switchBtn7, @NonNull LinearLayout cardOne, @NonNull LinearLayout linearLayoutLength, @NonNull LinearLayout linearLayoutMile, @NonNull LinearLayout linearLayoutMoli, @NonNull LinearLayout linearUnit2, @NonNull LinearLayout linearUnit3, @NonNull ImageView lengthClearAll, @NonNull Spinner spinnerFirstUnit, @NonNull Spinner spinnerSecondUnit, @NonNull Spinner spinnerThirdUnit, @NonNull Spinner spinnerSourceUnit, @NonNull LinearLayout spinnerLL1, @NonNull LinearLayout spinnerLL2, @NonNull LinearLayout spinnerLL3, @NonNull TextView unitCountTextView, @NonNull ImageView unitCountImageView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.button0 = button0;
    this.button00 = button00;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonComma = buttonComma;
    this.buttonClear = buttonClear;
    this.buttonDecimal = buttonDecimal;
    this.inputEditText = inputEditText;
    this.resultInput1 = resultInput1;
    this.resultInput2 = resultInput2;
    this.resultInput3 = resultInput3;
    this.switchBtn1 = switchBtn1;
    this.switchBtn3 = switchBtn3;
    this.switchBtn5 = switchBtn5;
    this.switchBtn7 = switchBtn7;
    this.cardOne = cardOne;
    this.linearLayoutLength = linearLayoutLength;
    this.linearLayoutMile = linearLayoutMile;
    this.linearLayoutMoli = linearLayoutMoli;
    this.linearUnit2 = linearUnit2;
    this.linearUnit3 = linearUnit3;
    this.lengthClearAll = lengthClearAll;
    this.spinnerFirstUnit = spinnerFirstUnit;
    this.spinnerSecondUnit = spinnerSecondUnit;
    this.spinnerThirdUnit = spinnerThirdUnit;
    this.spinnerSourceUnit = spinnerSourceUnit;
    this.spinnerLL1 = spinnerLL1;
    this.spinnerLL2 = spinnerLL2;
    this.spinnerLL3 = spinnerLL3;
    this.unitCountTextView = unitCountTextView;
    this.unitCountImageView = unitCountImageView;
    // The alias block reads the constructor arguments rather than the fields just set. Both hold
    // the same reference, so each alias equals its primary field.
    this.root = rootView;
    this.adContainer = adLayout;
    this.iconView1 = button0;
    this.iconView2 = button00;
    this.iconView3 = button1;
    this.iconView4 = button2;
    this.iconView5 = button3;
    this.iconView6 = button4;
    this.iconView7 = button5;
    this.iconView8 = button6;
    this.iconView9 = button7;
    this.iconView10 = button8;
    this.iconView11 = button9;
    this.iconView12 = buttonComma;
    this.iconView13 = buttonClear;
    this.iconView14 = buttonDecimal;
    // The input field is deliberately aliased twice here, once as input and once as inputValue.
    this.input = inputEditText;
    this.inputValue = inputEditText;
    this.value1 = resultInput1;
    this.value2 = resultInput2;
    this.value3 = resultInput3;
    this.selectorButton5 = switchBtn1;
    this.menuButton = switchBtn3;
    this.iconView17 = switchBtn5;
    this.iconView18 = switchBtn7;
    this.selectorButton2 = cardOne;
    // linearLayoutLength feeds two aliases, like inputEditText above. Together these two are why
    // there are forty-two alias fields for forty arguments.
    this.equalsBar = linearLayoutLength;
    this.llBottomKeyboard = linearLayoutLength;
    this.selectorButton1 = linearLayoutMile;
    this.selectorButton4 = linearLayoutMoli;
    this.selectorButton3 = linearUnit2;
    this.selectorButton6 = linearUnit3;
    this.iconView19 = lengthClearAll;
    this.spinner1 = spinnerFirstUnit;
    this.spinner2 = spinnerSecondUnit;
    this.spinner3 = spinnerThirdUnit;
    this.spinner4 = spinnerSourceUnit;
    this.unitRow1 = spinnerLL1;
    this.unitRow2 = spinnerLL2;
    this.unitRow3 = spinnerLL3;
    this.label = unitCountTextView;
    this.iconView21 = unitCountImageView;
  }

  /**
   * Satisfies ViewBinding by returning the first constructor argument, which is the same object as
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
