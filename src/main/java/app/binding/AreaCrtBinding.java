/*
 * Gathers the area converter screen's views into one object: keypad key images, an input field
 * with its unit spinner, three numbered rows each with a spinner and result field, option layouts,
 * and a horizontally scrolling unit strip. inflate creates the layout and hands it to bind. bind
 * finds forty views below the root with ViewBindings.findChildViewById, stops at the first missing
 * ID, and throws a NullPointerException naming it. The constructor keeps each view and adds five
 * alias fields. Four of them point at existing views, and primaryRow is taken from the scroll
 * view's only child. Because it implements ViewBinding, it can be passed to code that needs only
 * getRoot.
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
 * View binding of layout activity_area_crt, the Area converter screen.
 */
public final class AreaCrtBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the inflated view to LinearLayout, and the root field below is a
   * second name for this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Each of the sixteen key images is bound by its own ID. Moving a key within keypadLayout does
   * not change which field holds it.
   */
  @NonNull
  public final ImageView clearKey;

  @NonNull
  public final ImageView sevenKey;

  @NonNull
  public final ImageView eightKey;

  @NonNull
  public final ImageView nineKey;

  @NonNull
  public final ImageView eraserKey;

  @NonNull
  public final ImageView fourKey;

  @NonNull
  public final ImageView fiveKey;

  @NonNull
  public final ImageView sixKey;

  @NonNull
  public final ImageView oneKey;

  @NonNull
  public final ImageView twoKey;

  @NonNull
  public final ImageView threeKey;

  @NonNull
  public final ImageView calculatorKey;

  @NonNull
  public final ImageView zeroKey;

  @NonNull
  public final ImageView doubleZeroKey;

  @NonNull
  public final ImageView decimalKey;

  @NonNull
  public final ImageView equalsKey;

  @NonNull
  public final LinearLayout keypadLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final HorizontalScrollView unitScroll;

  /**
   * addUnitIcon holds the view with ID area_back, and menuIcon holds the view with ID
   * area_unit_count. Match these fields to the layout by ID, not by field name.
   */
  @NonNull
  public final ImageView addUnitIcon;

  @NonNull
  public final ImageView menuIcon;

  /**
   * firstOption comes from area_tab1, and thirdOption through sixthOption come from area_tab3
   * through area_tab6.
   */
  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout thirdOption;

  @NonNull
  public final LinearLayout fourthOption;

  @NonNull
  public final LinearLayout fifthOption;

  @NonNull
  public final LinearLayout sixthOption;

  /**
   * inputUnitSpinner belongs with inputField. The numbered spinners, result fields and row layouts
   * below pair up by the trailing 1, 2 or 3 in their IDs: area_unit1, area_result1 and area_row1
   * go together.
   */
  @NonNull
  public final Spinner inputUnitSpinner;

  @NonNull
  public final Spinner firstUnitSpinner;

  @NonNull
  public final Spinner secondUnitSpinner;

  @NonNull
  public final Spinner thirdUnitSpinner;

  @NonNull
  public final TextInputEditText firstResult;

  @NonNull
  public final TextInputEditText secondResult;

  @NonNull
  public final TextInputEditText thirdResult;

  @NonNull
  public final LinearLayout firstUnitRow;

  @NonNull
  public final LinearLayout secondUnitRow;

  @NonNull
  public final LinearLayout thirdUnitRow;

  @NonNull
  public final ImageView accentIcon;

  @NonNull
  public final ImageView secondAccentIcon;

  @NonNull
  public final TextView titleText;

  // Other names the callers use for the same views.
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llBottomKeyboard;

  @NonNull
  public final TextInputEditText inputText;

  /**
   * primaryRow is the only alias not copied from a constructor argument. It is read from the view
   * tree of unitScroll once, when the binding is built, so a child swapped in later is not
   * reflected here.
   */
  @NonNull
  public final LinearLayout primaryRow;

  @NonNull
  public final HorizontalScrollView scroller;

  /**
   * Stores the forty-one views as given, then fills the five alias fields. It runs no lookups, so
   * calling it directly bypasses the null checks that bind performs.
   */
  public AreaCrtBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull ImageView clearKey, @NonNull ImageView sevenKey, @NonNull ImageView eightKey, @NonNull ImageView nineKey, @NonNull ImageView eraserKey, @NonNull ImageView fourKey, @NonNull ImageView fiveKey, @NonNull ImageView sixKey, @NonNull ImageView oneKey, @NonNull ImageView twoKey, @NonNull ImageView threeKey, @NonNull ImageView calculatorKey, @NonNull ImageView zeroKey, @NonNull ImageView doubleZeroKey, @NonNull ImageView decimalKey, @NonNull ImageView equalsKey, @NonNull LinearLayout keypadLayout, @NonNull TextInputEditText inputField, @NonNull HorizontalScrollView unitScroll, @NonNull ImageView addUnitIcon, @NonNull ImageView menuIcon, @NonNull LinearLayout firstOption, @NonNull LinearLayout thirdOption, @NonNull LinearLayout fourthOption, @NonNull LinearLayout fifthOption, @NonNull LinearLayout sixthOption, @NonNull Spinner inputUnitSpinner, @NonNull Spinner firstUnitSpinner, @NonNull Spinner secondUnitSpinner, @NonNull Spinner thirdUnitSpinner, @NonNull TextInputEditText firstResult, @NonNull TextInputEditText secondResult, @NonNull TextInputEditText thirdResult, @NonNull LinearLayout firstUnitRow, @NonNull LinearLayout secondUnitRow, @NonNull LinearLayout thirdUnitRow, @NonNull ImageView accentIcon, @NonNull ImageView secondAccentIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.clearKey = clearKey;
    this.sevenKey = sevenKey;
    this.eightKey = eightKey;
    this.nineKey = nineKey;
    this.eraserKey = eraserKey;
    this.fourKey = fourKey;
    this.fiveKey = fiveKey;
    this.sixKey = sixKey;
    this.oneKey = oneKey;
    this.twoKey = twoKey;
    this.threeKey = threeKey;
    this.calculatorKey = calculatorKey;
    this.zeroKey = zeroKey;
    this.doubleZeroKey = doubleZeroKey;
    this.decimalKey = decimalKey;
    this.equalsKey = equalsKey;
    this.keypadLayout = keypadLayout;
    this.inputField = inputField;
    this.unitScroll = unitScroll;
    this.addUnitIcon = addUnitIcon;
    this.menuIcon = menuIcon;
    this.firstOption = firstOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
    this.sixthOption = sixthOption;
    this.inputUnitSpinner = inputUnitSpinner;
    this.firstUnitSpinner = firstUnitSpinner;
    this.secondUnitSpinner = secondUnitSpinner;
    this.thirdUnitSpinner = thirdUnitSpinner;
    this.firstResult = firstResult;
    this.secondResult = secondResult;
    this.thirdResult = thirdResult;
    this.firstUnitRow = firstUnitRow;
    this.secondUnitRow = secondUnitRow;
    this.thirdUnitRow = thirdUnitRow;
    this.accentIcon = accentIcon;
    this.secondAccentIcon = secondAccentIcon;
    this.titleText = titleText;
    // root, llBottomKeyboard, inputText and scroller are the same objects as rootView,
    // keypadLayout, inputField and unitScroll. For example, text set through inputText appears in
    // inputField.
    this.root = rootView;
    this.llBottomKeyboard = keypadLayout;
    this.inputText = inputField;
    // A HorizontalScrollView holds at most one child, so index 0 is that child. The cast throws a
    // ClassCastException if that child is not a LinearLayout. getChildAt returns null when the
    // scroll view has no child, which leaves primaryRow null.
    this.primaryRow = (LinearLayout) unitScroll.getChildAt(0);
    this.scroller = unitScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Implements the ViewBinding contract and returns the same object as the root field.
    return rootView;
  }

  @NonNull
  public static AreaCrtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to build parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaCrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is always false so that the
    // returned view is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_area_crt, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaCrtBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches only the descendants of rootView, never rootView
    // itself. It returns null when rootView is not a ViewGroup, so in that case the first ID,
    // area_banner, is the one reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so the thrown message names the earliest missing view
      // in this order. Reordering the steps changes which ID is reported when several are absent.
      id = R.id.area_banner;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.area_clearKey;
      ImageView clearKey = ViewBindings.findChildViewById(rootView, id);
      if (clearKey == null) {
        break missingId;
      }

      id = R.id.area_sevenKey;
      ImageView sevenKey = ViewBindings.findChildViewById(rootView, id);
      if (sevenKey == null) {
        break missingId;
      }

      id = R.id.area_eightKey;
      ImageView eightKey = ViewBindings.findChildViewById(rootView, id);
      if (eightKey == null) {
        break missingId;
      }

      id = R.id.area_nineKey;
      ImageView nineKey = ViewBindings.findChildViewById(rootView, id);
      if (nineKey == null) {
        break missingId;
      }

      id = R.id.area_eraserKey;
      ImageView eraserKey = ViewBindings.findChildViewById(rootView, id);
      if (eraserKey == null) {
        break missingId;
      }

      id = R.id.area_fourKey;
      ImageView fourKey = ViewBindings.findChildViewById(rootView, id);
      if (fourKey == null) {
        break missingId;
      }

      id = R.id.area_fiveKey;
      ImageView fiveKey = ViewBindings.findChildViewById(rootView, id);
      if (fiveKey == null) {
        break missingId;
      }

      id = R.id.area_sixKey;
      ImageView sixKey = ViewBindings.findChildViewById(rootView, id);
      if (sixKey == null) {
        break missingId;
      }

      id = R.id.area_oneKey;
      ImageView oneKey = ViewBindings.findChildViewById(rootView, id);
      if (oneKey == null) {
        break missingId;
      }

      id = R.id.area_twoKey;
      ImageView twoKey = ViewBindings.findChildViewById(rootView, id);
      if (twoKey == null) {
        break missingId;
      }

      id = R.id.area_threeKey;
      ImageView threeKey = ViewBindings.findChildViewById(rootView, id);
      if (threeKey == null) {
        break missingId;
      }

      id = R.id.area_calculatorKey;
      ImageView calculatorKey = ViewBindings.findChildViewById(rootView, id);
      if (calculatorKey == null) {
        break missingId;
      }

      id = R.id.area_zeroKey;
      ImageView zeroKey = ViewBindings.findChildViewById(rootView, id);
      if (zeroKey == null) {
        break missingId;
      }

      id = R.id.area_doubleZeroKey;
      ImageView doubleZeroKey = ViewBindings.findChildViewById(rootView, id);
      if (doubleZeroKey == null) {
        break missingId;
      }

      id = R.id.area_decimalKey;
      ImageView decimalKey = ViewBindings.findChildViewById(rootView, id);
      if (decimalKey == null) {
        break missingId;
      }

      id = R.id.area_equalsKey;
      ImageView equalsKey = ViewBindings.findChildViewById(rootView, id);
      if (equalsKey == null) {
        break missingId;
      }

      id = R.id.area_keypad;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      id = R.id.area_input;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The constructor later reads the child of unitScroll to derive primaryRow, so this view's
      // content matters beyond the lookup itself.
      id = R.id.area_unit_scroll;
      HorizontalScrollView unitScroll = ViewBindings.findChildViewById(rootView, id);
      if (unitScroll == null) {
        break missingId;
      }

      id = R.id.area_back;
      ImageView addUnitIcon = ViewBindings.findChildViewById(rootView, id);
      if (addUnitIcon == null) {
        break missingId;
      }

      id = R.id.area_unit_count;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.area_tab1;
      LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.area_tab3;
      LinearLayout thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.area_tab4;
      LinearLayout fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.area_tab5;
      LinearLayout fifthOption = ViewBindings.findChildViewById(rootView, id);
      if (fifthOption == null) {
        break missingId;
      }

      id = R.id.area_tab6;
      LinearLayout sixthOption = ViewBindings.findChildViewById(rootView, id);
      if (sixthOption == null) {
        break missingId;
      }

      id = R.id.area_input_unit;
      Spinner inputUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputUnitSpinner == null) {
        break missingId;
      }

      id = R.id.area_unit1;
      Spinner firstUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (firstUnitSpinner == null) {
        break missingId;
      }

      id = R.id.area_unit2;
      Spinner secondUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (secondUnitSpinner == null) {
        break missingId;
      }

      id = R.id.area_unit3;
      Spinner thirdUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (thirdUnitSpinner == null) {
        break missingId;
      }

      id = R.id.area_result1;
      TextInputEditText firstResult = ViewBindings.findChildViewById(rootView, id);
      if (firstResult == null) {
        break missingId;
      }

      id = R.id.area_result2;
      TextInputEditText secondResult = ViewBindings.findChildViewById(rootView, id);
      if (secondResult == null) {
        break missingId;
      }

      id = R.id.area_result3;
      TextInputEditText thirdResult = ViewBindings.findChildViewById(rootView, id);
      if (thirdResult == null) {
        break missingId;
      }

      id = R.id.area_row1;
      LinearLayout firstUnitRow = ViewBindings.findChildViewById(rootView, id);
      if (firstUnitRow == null) {
        break missingId;
      }

      id = R.id.area_row2;
      LinearLayout secondUnitRow = ViewBindings.findChildViewById(rootView, id);
      if (secondUnitRow == null) {
        break missingId;
      }

      id = R.id.area_row3;
      LinearLayout thirdUnitRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdUnitRow == null) {
        break missingId;
      }

      id = R.id.area_accent;
      ImageView accentIcon = ViewBindings.findChildViewById(rootView, id);
      if (accentIcon == null) {
        break missingId;
      }

      id = R.id.area_accent2;
      ImageView secondAccentIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondAccentIcon == null) {
        break missingId;
      }

      id = R.id.area_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root has to be a LinearLayout. Otherwise this cast throws a ClassCastException, even
      // after every lookup has succeeded.
      return new AreaCrtBinding((LinearLayout) rootView, bannerContainer, clearKey, sevenKey, eightKey, nineKey, eraserKey, fourKey, fiveKey, sixKey, oneKey, twoKey, threeKey, calculatorKey, zeroKey, doubleZeroKey, decimalKey, equalsKey, keypadLayout, inputField, unitScroll, addUnitIcon, menuIcon, firstOption, thirdOption, fourthOption, fifthOption, sixthOption, inputUnitSpinner, firstUnitSpinner, secondUnitSpinner, thirdUnitSpinner, firstResult, secondResult, thirdResult, firstUnitRow, secondUnitRow, thirdUnitRow, accentIcon, secondAccentIcon, titleText);
    }
    // This code is reached only through a break, with id on the failing lookup. getResourceName
    // turns it into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
