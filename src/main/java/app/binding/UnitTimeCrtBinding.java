/*
 * Holds typed references to the views of the time-converter screen. These are keypad digit and
 * action images, text inputs, hour, minute, second and millisecond spinners with their rows, and a
 * row of tool layouts. It has no inflate or bind method of its own. The constructor stores its
 * arguments and fills five further fields: four give second names to views it was passed, and one
 * is the first child of the scroll view. getRoot fulfils the ViewBinding contract by returning the
 * root layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout activity_unit_time_crt (0x7f0d0038), the Time converter screen, which
 * looks them up itself and hands them to the constructor in this order.
 */
public final class UnitTimeCrtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmAds;

  @NonNull
  public final ImageView ivZero;

  @NonNull
  public final ImageView ivDoubleZero;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivSix;

  @NonNull
  public final ImageView ivSeven;

  @NonNull
  public final ImageView ivEight;

  @NonNull
  public final ImageView ivNine;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivEquals;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextInputEditText etHour;

  @NonNull
  public final TextInputEditText etMinutes;

  @NonNull
  public final TextInputEditText etSeconds;

  @NonNull
  public final HorizontalScrollView hsvHoursTime;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivListMoreHor;

  @NonNull
  public final ImageView erase;

  @NonNull
  public final ImageView ivEqualHor;

  @NonNull
  public final LinearLayout ivToolHistory;

  @NonNull
  public final LinearLayout llAllCons;

  @NonNull
  public final LinearLayout ivToolUnit;

  @NonNull
  public final LinearLayout ivToolTemp;

  @NonNull
  public final LinearLayout ivChangePad;

  @NonNull
  public final LinearLayout ivToolBracket;

  @NonNull
  public final LinearLayout ivToolCoin;

  @NonNull
  public final ImageView ivDecimal;

  @NonNull
  public final Spinner spHour;

  @NonNull
  public final Spinner spMinute;

  @NonNull
  public final Spinner spSecond;

  @NonNull
  public final Spinner spMilli;

  @NonNull
  public final LinearLayout llMinutes;

  @NonNull
  public final LinearLayout llSeconds;

  @NonNull
  public final LinearLayout llMillisecond;

  @NonNull
  public final TextView tvEquate;

  @NonNull
  public final ImageView ivEquate;

  // Other names the callers use for the same views.
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as llAllCons, assigned in the constructor.
   */
  @NonNull
  public final LinearLayout llBottomKeyboard;

  /**
   * The same TextInputEditText as etInput, so text typed in one is read through the other.
   */
  @NonNull
  public final TextInputEditText inputText;

  /**
   * Not taken from a constructor argument; it is read from the scroll view's first child when the
   * constructor runs.
   */
  @NonNull
  public final LinearLayout secondaryRow;

  /**
   * The same HorizontalScrollView as hsvHoursTime.
   */
  @NonNull
  public final HorizontalScrollView scroller;

  /**
   * Assigns every argument unchanged and then the extra names, which read from the parameters.
   * Only secondaryRow reads into a view's contents, so hsvHoursTime must already hold its child at
   * this point.
   */
  public UnitTimeCrtBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frmAds, @NonNull ImageView ivZero, @NonNull ImageView ivDoubleZero, @NonNull ImageView ivOne, @NonNull ImageView ivTwo, @NonNull ImageView ivThree, @NonNull ImageView ivFour, @NonNull ImageView ivFive, @NonNull ImageView ivSix, @NonNull ImageView ivSeven, @NonNull ImageView ivEight, @NonNull ImageView ivNine, @NonNull ImageView ivDot, @NonNull ImageView ivEquals, @NonNull ImageView ivClear, @NonNull TextInputEditText etInput, @NonNull TextInputEditText etHour, @NonNull TextInputEditText etMinutes, @NonNull TextInputEditText etSeconds, @NonNull HorizontalScrollView hsvHoursTime, @NonNull ImageView ivBack, @NonNull ImageView ivListMoreHor, @NonNull ImageView erase, @NonNull ImageView ivEqualHor, @NonNull LinearLayout ivToolHistory, @NonNull LinearLayout llAllCons, @NonNull LinearLayout ivToolUnit, @NonNull LinearLayout ivToolTemp, @NonNull LinearLayout ivChangePad, @NonNull LinearLayout ivToolBracket, @NonNull LinearLayout ivToolCoin, @NonNull ImageView ivDecimal, @NonNull Spinner spHour, @NonNull Spinner spMinute, @NonNull Spinner spSecond, @NonNull Spinner spMilli, @NonNull LinearLayout llMinutes, @NonNull LinearLayout llSeconds, @NonNull LinearLayout llMillisecond, @NonNull TextView tvEquate, @NonNull ImageView ivEquate) {
    this.rootView = rootView;
    this.frmAds = frmAds;
    this.ivZero = ivZero;
    this.ivDoubleZero = ivDoubleZero;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
    this.ivFour = ivFour;
    this.ivFive = ivFive;
    this.ivSix = ivSix;
    this.ivSeven = ivSeven;
    this.ivEight = ivEight;
    this.ivNine = ivNine;
    this.ivDot = ivDot;
    this.ivEquals = ivEquals;
    this.ivClear = ivClear;
    this.etInput = etInput;
    this.etHour = etHour;
    this.etMinutes = etMinutes;
    this.etSeconds = etSeconds;
    this.hsvHoursTime = hsvHoursTime;
    this.ivBack = ivBack;
    this.ivListMoreHor = ivListMoreHor;
    this.erase = erase;
    this.ivEqualHor = ivEqualHor;
    this.ivToolHistory = ivToolHistory;
    this.llAllCons = llAllCons;
    this.ivToolUnit = ivToolUnit;
    this.ivToolTemp = ivToolTemp;
    this.ivChangePad = ivChangePad;
    this.ivToolBracket = ivToolBracket;
    this.ivToolCoin = ivToolCoin;
    this.ivDecimal = ivDecimal;
    this.spHour = spHour;
    this.spMinute = spMinute;
    this.spSecond = spSecond;
    this.spMilli = spMilli;
    this.llMinutes = llMinutes;
    this.llSeconds = llSeconds;
    this.llMillisecond = llMillisecond;
    this.tvEquate = tvEquate;
    this.ivEquate = ivEquate;
    this.root = rootView;
    this.llBottomKeyboard = llAllCons;
    this.inputText = etInput;
    // A HorizontalScrollView may hold only one direct child, so index 0 is its whole content. With
    // no child, getChildAt returns null and this field is null; a child that is not a LinearLayout
    // throws ClassCastException.
    this.secondaryRow = (LinearLayout) hsvHoursTime.getChildAt(0);
    this.scroller = hsvHoursTime;
  }

  /**
   * Returns rootView, the same object also stored as root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
