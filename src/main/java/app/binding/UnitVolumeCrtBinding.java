/*
 * Holds direct references to the views of the activity_unit_volume_crt layout, so the converter
 * screen reads them as fields instead of looking each one up. A caller gets an instance from
 * inflate, which inflates the layout and passes its root to bind, or calls bind directly on a view
 * tree already inflated. bind finds every required view by id below the root and hands them all to
 * the constructor. The constructor also fills five alias fields that point at objects already held
 * under other names, so both names reach the same view. A missing view stops binding with a
 * NullPointerException that names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of layout activity_unit_volume_crt, the Volume converter screen.
 */
public final class UnitVolumeCrtBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind casts the given view to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the FrameLayout with id volume_banner.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The seventeen ImageView fields from here to ivBack hold volume_bDecimal through volume_back,
   * each paired with its field in bind.
   */
  @NonNull
  public final ImageView bDecimal;

  @NonNull
  public final ImageView bOne;

  @NonNull
  public final ImageView bTwo;

  @NonNull
  public final ImageView bThree;

  @NonNull
  public final ImageView bClear;

  @NonNull
  public final ImageView bFour;

  @NonNull
  public final ImageView bFive;

  @NonNull
  public final ImageView bSix;

  @NonNull
  public final ImageView bSeven;

  @NonNull
  public final ImageView bEight;

  @NonNull
  public final ImageView bNine;

  @NonNull
  public final ImageView bDoubleZero;

  @NonNull
  public final ImageView bZero;

  @NonNull
  public final ImageView bEquals;

  @NonNull
  public final ImageView bPercentage;

  @NonNull
  public final ImageView bEraser;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound to id volume_keypad; the alias bottomKeyboard is this same object.
   */
  @NonNull
  public final LinearLayout llShowResult;

  /**
   * Bound to id volume_input; inputText refers to the same object.
   */
  @NonNull
  public final TextInputEditText editText;

  /**
   * Bound to id volume_unit_scroll; its first child becomes secondaryRow, and scroller refers to
   * the same object.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Bound to id volume_unit_count.
   */
  @NonNull
  public final ImageView ivInformation;

  /**
   * llActionOne to llActionFive hold volume_tab1 to volume_tab5, in that order.
   */
  @NonNull
  public final LinearLayout llActionOne;

  @NonNull
  public final LinearLayout llActionTwo;

  @NonNull
  public final LinearLayout llActionThree;

  @NonNull
  public final LinearLayout llActionFour;

  @NonNull
  public final LinearLayout llActionFive;

  /**
   * The four spinners hold volume_unit0 to volume_unit3, so spinFirstUnit is volume_unit0 and
   * spinFourthUnit is volume_unit3.
   */
  @NonNull
  public final Spinner spinFirstUnit;

  @NonNull
  public final Spinner spinSecondUnit;

  @NonNull
  public final Spinner spinThirdUnit;

  @NonNull
  public final Spinner spinFourthUnit;

  /**
   * The three result texts hold volume_result1 to volume_result3; there are three of them against
   * four spinners.
   */
  @NonNull
  public final TextView tvFirstConversionValue;

  @NonNull
  public final TextView tvSecondConversionValue;

  @NonNull
  public final TextView tvThirdConversionValue;

  /**
   * The three row layouts hold volume_row1 to volume_row3, in order.
   */
  @NonNull
  public final LinearLayout llFirstRootLayout;

  @NonNull
  public final LinearLayout llSecondRootLayout;

  @NonNull
  public final LinearLayout llThirdRootLayout;

  /**
   * Bound to id volume_accent.
   */
  @NonNull
  public final ImageView ibVibration;

  /**
   * Bound to id volume_accent2.
   */
  @NonNull
  public final ImageView ivLightAndDark;

  /**
   * Bound to id volume_title.
   */
  @NonNull
  public final TextView tvRad;

  // Other names the callers use for the same views.
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as llShowResult, the view with id volume_keypad.
   */
  @NonNull
  public final LinearLayout bottomKeyboard;

  /**
   * Same object as editText.
   */
  @NonNull
  public final TextInputEditText inputText;

  /**
   * Not looked up by id: the constructor takes the first child of scrollView, which is whatever
   * the layout places first inside volume_unit_scroll.
   */
  @NonNull
  public final LinearLayout secondaryRow;

  /**
   * Same object as scrollView.
   */
  @NonNull
  public final HorizontalScrollView scroller;

  /**
   * Stores each argument unchanged and derives the aliases from them; it checks nothing itself, so
   * a caller other than bind must pass views it has already found.
   */
  public UnitVolumeCrtBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView bDecimal, @NonNull ImageView bOne, @NonNull ImageView bTwo, @NonNull ImageView bThree, @NonNull ImageView bClear, @NonNull ImageView bFour, @NonNull ImageView bFive, @NonNull ImageView bSix, @NonNull ImageView bSeven, @NonNull ImageView bEight, @NonNull ImageView bNine, @NonNull ImageView bDoubleZero, @NonNull ImageView bZero, @NonNull ImageView bEquals, @NonNull ImageView bPercentage, @NonNull ImageView bEraser, @NonNull ImageView ivBack, @NonNull LinearLayout llShowResult, @NonNull TextInputEditText editText, @NonNull HorizontalScrollView scrollView, @NonNull ImageView ivInformation, @NonNull LinearLayout llActionOne, @NonNull LinearLayout llActionTwo, @NonNull LinearLayout llActionThree, @NonNull LinearLayout llActionFour, @NonNull LinearLayout llActionFive, @NonNull Spinner spinFirstUnit, @NonNull Spinner spinSecondUnit, @NonNull Spinner spinThirdUnit, @NonNull Spinner spinFourthUnit, @NonNull TextView tvFirstConversionValue, @NonNull TextView tvSecondConversionValue, @NonNull TextView tvThirdConversionValue, @NonNull LinearLayout llFirstRootLayout, @NonNull LinearLayout llSecondRootLayout, @NonNull LinearLayout llThirdRootLayout, @NonNull ImageView ibVibration, @NonNull ImageView ivLightAndDark, @NonNull TextView tvRad) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bDecimal = bDecimal;
    this.bOne = bOne;
    this.bTwo = bTwo;
    this.bThree = bThree;
    this.bClear = bClear;
    this.bFour = bFour;
    this.bFive = bFive;
    this.bSix = bSix;
    this.bSeven = bSeven;
    this.bEight = bEight;
    this.bNine = bNine;
    this.bDoubleZero = bDoubleZero;
    this.bZero = bZero;
    this.bEquals = bEquals;
    this.bPercentage = bPercentage;
    this.bEraser = bEraser;
    this.ivBack = ivBack;
    this.llShowResult = llShowResult;
    this.editText = editText;
    this.scrollView = scrollView;
    this.ivInformation = ivInformation;
    this.llActionOne = llActionOne;
    this.llActionTwo = llActionTwo;
    this.llActionThree = llActionThree;
    this.llActionFour = llActionFour;
    this.llActionFive = llActionFive;
    this.spinFirstUnit = spinFirstUnit;
    this.spinSecondUnit = spinSecondUnit;
    this.spinThirdUnit = spinThirdUnit;
    this.spinFourthUnit = spinFourthUnit;
    this.tvFirstConversionValue = tvFirstConversionValue;
    this.tvSecondConversionValue = tvSecondConversionValue;
    this.tvThirdConversionValue = tvThirdConversionValue;
    this.llFirstRootLayout = llFirstRootLayout;
    this.llSecondRootLayout = llSecondRootLayout;
    this.llThirdRootLayout = llThirdRootLayout;
    this.ibVibration = ibVibration;
    this.ivLightAndDark = ivLightAndDark;
    this.tvRad = tvRad;
    // The aliases are set after the primary fields and add no new views, so a change made through
    // either name affects the one shared object.
    this.root = rootView;
    this.bottomKeyboard = llShowResult;
    this.inputText = editText;
    // getChildAt(0) reads the scroll view's first child at binding time; if that child is not a
    // LinearLayout, the cast throws ClassCastException here.
    this.secondaryRow = (LinearLayout) scrollView.getChildAt(0);
    this.scroller = scrollView;
  }

  /**
   * Returns the same LinearLayout that root and rootView hold.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout's root-level layout_ attributes have no
   * parent to be resolved against.
   */
  @NonNull
  public static UnitVolumeCrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitVolumeCrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate with true would return
    // the parent rather than the layout's root; the root is then added by hand, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_unit_volume_crt, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id in a fixed order, from volume_banner to volume_title, and
   * builds the binding only when all of them are found.
   */
  @NonNull
  public static UnitVolumeCrtBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor call; only a full pass reaches the return.
    missingId: {
      id = R.id.volume_banner;
      // findChildViewById searches the views below rootView and returns null when no view there
      // has this id.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.volume_bDecimal;
      ImageView bDecimal = ViewBindings.findChildViewById(rootView, id);
      if (bDecimal == null) {
        break missingId;
      }

      id = R.id.volume_bOne;
      ImageView bOne = ViewBindings.findChildViewById(rootView, id);
      if (bOne == null) {
        break missingId;
      }

      id = R.id.volume_bTwo;
      ImageView bTwo = ViewBindings.findChildViewById(rootView, id);
      if (bTwo == null) {
        break missingId;
      }

      id = R.id.volume_bThree;
      ImageView bThree = ViewBindings.findChildViewById(rootView, id);
      if (bThree == null) {
        break missingId;
      }

      id = R.id.volume_bClear;
      ImageView bClear = ViewBindings.findChildViewById(rootView, id);
      if (bClear == null) {
        break missingId;
      }

      id = R.id.volume_bFour;
      ImageView bFour = ViewBindings.findChildViewById(rootView, id);
      if (bFour == null) {
        break missingId;
      }

      id = R.id.volume_bFive;
      ImageView bFive = ViewBindings.findChildViewById(rootView, id);
      if (bFive == null) {
        break missingId;
      }

      id = R.id.volume_bSix;
      ImageView bSix = ViewBindings.findChildViewById(rootView, id);
      if (bSix == null) {
        break missingId;
      }

      id = R.id.volume_bSeven;
      ImageView bSeven = ViewBindings.findChildViewById(rootView, id);
      if (bSeven == null) {
        break missingId;
      }

      id = R.id.volume_bEight;
      ImageView bEight = ViewBindings.findChildViewById(rootView, id);
      if (bEight == null) {
        break missingId;
      }

      id = R.id.volume_bNine;
      ImageView bNine = ViewBindings.findChildViewById(rootView, id);
      if (bNine == null) {
        break missingId;
      }

      id = R.id.volume_bDoubleZero;
      ImageView bDoubleZero = ViewBindings.findChildViewById(rootView, id);
      if (bDoubleZero == null) {
        break missingId;
      }

      id = R.id.volume_bZero;
      ImageView bZero = ViewBindings.findChildViewById(rootView, id);
      if (bZero == null) {
        break missingId;
      }

      id = R.id.volume_bEquals;
      ImageView bEquals = ViewBindings.findChildViewById(rootView, id);
      if (bEquals == null) {
        break missingId;
      }

      id = R.id.volume_bPercentage;
      ImageView bPercentage = ViewBindings.findChildViewById(rootView, id);
      if (bPercentage == null) {
        break missingId;
      }

      id = R.id.volume_bEraser;
      ImageView bEraser = ViewBindings.findChildViewById(rootView, id);
      if (bEraser == null) {
        break missingId;
      }

      id = R.id.volume_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.volume_keypad;
      LinearLayout llShowResult = ViewBindings.findChildViewById(rootView, id);
      if (llShowResult == null) {
        break missingId;
      }

      id = R.id.volume_input;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.volume_unit_scroll;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.volume_unit_count;
      ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.volume_tab1;
      LinearLayout llActionOne = ViewBindings.findChildViewById(rootView, id);
      if (llActionOne == null) {
        break missingId;
      }

      id = R.id.volume_tab2;
      LinearLayout llActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (llActionTwo == null) {
        break missingId;
      }

      id = R.id.volume_tab3;
      LinearLayout llActionThree = ViewBindings.findChildViewById(rootView, id);
      if (llActionThree == null) {
        break missingId;
      }

      id = R.id.volume_tab4;
      LinearLayout llActionFour = ViewBindings.findChildViewById(rootView, id);
      if (llActionFour == null) {
        break missingId;
      }

      id = R.id.volume_tab5;
      LinearLayout llActionFive = ViewBindings.findChildViewById(rootView, id);
      if (llActionFive == null) {
        break missingId;
      }

      id = R.id.volume_unit0;
      Spinner spinFirstUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinFirstUnit == null) {
        break missingId;
      }

      id = R.id.volume_unit1;
      Spinner spinSecondUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinSecondUnit == null) {
        break missingId;
      }

      id = R.id.volume_unit2;
      Spinner spinThirdUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinThirdUnit == null) {
        break missingId;
      }

      id = R.id.volume_unit3;
      Spinner spinFourthUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinFourthUnit == null) {
        break missingId;
      }

      id = R.id.volume_result1;
      TextView tvFirstConversionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstConversionValue == null) {
        break missingId;
      }

      id = R.id.volume_result2;
      TextView tvSecondConversionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondConversionValue == null) {
        break missingId;
      }

      id = R.id.volume_result3;
      TextView tvThirdConversionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdConversionValue == null) {
        break missingId;
      }

      id = R.id.volume_row1;
      LinearLayout llFirstRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRootLayout == null) {
        break missingId;
      }

      id = R.id.volume_row2;
      LinearLayout llSecondRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSecondRootLayout == null) {
        break missingId;
      }

      id = R.id.volume_row3;
      LinearLayout llThirdRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (llThirdRootLayout == null) {
        break missingId;
      }

      id = R.id.volume_accent;
      ImageView ibVibration = ViewBindings.findChildViewById(rootView, id);
      if (ibVibration == null) {
        break missingId;
      }

      id = R.id.volume_accent2;
      ImageView ivLightAndDark = ViewBindings.findChildViewById(rootView, id);
      if (ivLightAndDark == null) {
        break missingId;
      }

      id = R.id.volume_title;
      TextView tvRad = ViewBindings.findChildViewById(rootView, id);
      if (tvRad == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when bind is handed a view of
      // another type, even if all the ids were found.
      return new UnitVolumeCrtBinding((LinearLayout) rootView, adContainer, bDecimal, bOne, bTwo, bThree, bClear, bFour, bFive, bSix, bSeven, bEight, bNine, bDoubleZero, bZero, bEquals, bPercentage, bEraser, ivBack, llShowResult, editText, scrollView, ivInformation, llActionOne, llActionTwo, llActionThree, llActionFour, llActionFive, spinFirstUnit, spinSecondUnit, spinThirdUnit, spinFourthUnit, tvFirstConversionValue, tvSecondConversionValue, tvThirdConversionValue, llFirstRootLayout, llSecondRootLayout, llThirdRootLayout, ibVibration, ivLightAndDark, tvRad);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name,
    // which for volume_bOne is a string ending in ":id/volume_bOne".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: with volume_bOne and volume_tab3 both
    // absent, the message names volume_bOne alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
