/*
 * Holds typed references to the views of the data converter layout. inflate builds the view tree
 * and passes it to bind, which resolves 40 child views by resource ID in a fixed order and throws
 * a NullPointerException that names the first one missing. Only after all of them are found does
 * bind run the constructor. The constructor stores them and adds alias fields for the same
 * objects. It also derives primaryRow from the first child of the scroll view, the only field that
 * is not found by ID.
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
 * View binding of layout activity_data_crt, the Data converter screen.
 */
public final class DataCrtBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns it and root aliases it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the data_banner ID, which is the first lookup in bind.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * keypadButton1 to keypadButton13 are bound from data_keypadButton1 to data_keypadButton13, with
   * matching numbers. Together with the multiply, equals and backspace images, bind resolves 16
   * key images.
   */
  @NonNull
  public final ImageView keypadButton1;

  @NonNull
  public final ImageView keypadButton2;

  @NonNull
  public final ImageView keypadButton3;

  @NonNull
  public final ImageView keypadButton4;

  @NonNull
  public final ImageView keypadButton5;

  @NonNull
  public final ImageView keypadButton6;

  @NonNull
  public final ImageView keypadButton7;

  @NonNull
  public final ImageView keypadButton8;

  @NonNull
  public final ImageView keypadButton9;

  @NonNull
  public final ImageView keypadButton10;

  @NonNull
  public final ImageView keypadButton11;

  @NonNull
  public final ImageView keypadButton12;

  @NonNull
  public final ImageView keypadButton13;

  @NonNull
  public final ImageView multiplyButton;

  @NonNull
  public final ImageView equalsButton;

  @NonNull
  public final ImageView backspaceButton;

  /**
   * Bound from data_keypad; llBottomKeyboard is the same object under another name.
   */
  @NonNull
  public final LinearLayout keypadLayout;

  /**
   * Bound from data_input; inputValue refers to this same editor.
   */
  @NonNull
  public final TextInputEditText inputText;

  /**
   * Bound from data_unit_scroll. scroller aliases it, and its first child becomes primaryRow when
   * the binding is built.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Bound from the data_back ID.
   */
  @NonNull
  public final ImageView settingsButton;

  /**
   * Bound from the data_unit_count ID.
   */
  @NonNull
  public final ImageView menuButton;

  /**
   * actionLayout1 to actionLayout5 are bound from data_tab1 to data_tab5, in matching order.
   */
  @NonNull
  public final LinearLayout actionLayout1;

  @NonNull
  public final LinearLayout actionLayout2;

  @NonNull
  public final LinearLayout actionLayout3;

  @NonNull
  public final LinearLayout actionLayout4;

  @NonNull
  public final LinearLayout actionLayout5;

  /**
   * Bound from data_input_unit. The three target spinners below come from data_unit1 to
   * data_unit3.
   */
  @NonNull
  public final Spinner sourceUnitSpinner;

  @NonNull
  public final Spinner targetUnitSpinner1;

  @NonNull
  public final Spinner targetUnitSpinner2;

  @NonNull
  public final Spinner targetUnitSpinner3;

  /**
   * The three result editors come from data_result1 to data_result3, matching the numbers of the
   * target spinners and result rows.
   */
  @NonNull
  public final TextInputEditText firstResult;

  @NonNull
  public final TextInputEditText secondResult;

  @NonNull
  public final TextInputEditText thirdResult;

  /**
   * resultRow1 to resultRow3 are bound from data_row1 to data_row3.
   */
  @NonNull
  public final LinearLayout resultRow1;

  @NonNull
  public final LinearLayout resultRow2;

  @NonNull
  public final LinearLayout resultRow3;

  /**
   * The accent and title images and the title text are the last three lookups in bind, in that
   * order.
   */
  @NonNull
  public final ImageView accentIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  // Other names the callers use for the same views.
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llBottomKeyboard;

  @NonNull
  public final TextInputEditText inputValue;

  /**
   * Not looked up by ID. The constructor reads it once from the scroll view, so children that are
   * added or replaced later are not reflected here.
   */
  @NonNull
  public final LinearLayout primaryRow;

  /**
   * Set from the scrollView parameter, so it refers to the same object as scrollView.
   */
  @NonNull
  public final HorizontalScrollView scroller;

  /**
   * Stores the arguments without null checks, then fills the alias fields. Only the primaryRow
   * step reads from a view, so this constructor needs a scroll view that already has its child.
   */
  public DataCrtBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull ImageView keypadButton1, @NonNull ImageView keypadButton2, @NonNull ImageView keypadButton3, @NonNull ImageView keypadButton4, @NonNull ImageView keypadButton5, @NonNull ImageView keypadButton6, @NonNull ImageView keypadButton7, @NonNull ImageView keypadButton8, @NonNull ImageView keypadButton9, @NonNull ImageView keypadButton10, @NonNull ImageView keypadButton11, @NonNull ImageView keypadButton12, @NonNull ImageView keypadButton13, @NonNull ImageView multiplyButton, @NonNull ImageView equalsButton, @NonNull ImageView backspaceButton, @NonNull LinearLayout keypadLayout, @NonNull TextInputEditText inputText, @NonNull HorizontalScrollView scrollView, @NonNull ImageView settingsButton, @NonNull ImageView menuButton, @NonNull LinearLayout actionLayout1, @NonNull LinearLayout actionLayout2, @NonNull LinearLayout actionLayout3, @NonNull LinearLayout actionLayout4, @NonNull LinearLayout actionLayout5, @NonNull Spinner sourceUnitSpinner, @NonNull Spinner targetUnitSpinner1, @NonNull Spinner targetUnitSpinner2, @NonNull Spinner targetUnitSpinner3, @NonNull TextInputEditText firstResult, @NonNull TextInputEditText secondResult, @NonNull TextInputEditText thirdResult, @NonNull LinearLayout resultRow1, @NonNull LinearLayout resultRow2, @NonNull LinearLayout resultRow3, @NonNull ImageView accentIcon, @NonNull ImageView titleIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.keypadButton1 = keypadButton1;
    this.keypadButton2 = keypadButton2;
    this.keypadButton3 = keypadButton3;
    this.keypadButton4 = keypadButton4;
    this.keypadButton5 = keypadButton5;
    this.keypadButton6 = keypadButton6;
    this.keypadButton7 = keypadButton7;
    this.keypadButton8 = keypadButton8;
    this.keypadButton9 = keypadButton9;
    this.keypadButton10 = keypadButton10;
    this.keypadButton11 = keypadButton11;
    this.keypadButton12 = keypadButton12;
    this.keypadButton13 = keypadButton13;
    this.multiplyButton = multiplyButton;
    this.equalsButton = equalsButton;
    this.backspaceButton = backspaceButton;
    this.keypadLayout = keypadLayout;
    this.inputText = inputText;
    this.scrollView = scrollView;
    this.settingsButton = settingsButton;
    this.menuButton = menuButton;
    this.actionLayout1 = actionLayout1;
    this.actionLayout2 = actionLayout2;
    this.actionLayout3 = actionLayout3;
    this.actionLayout4 = actionLayout4;
    this.actionLayout5 = actionLayout5;
    this.sourceUnitSpinner = sourceUnitSpinner;
    this.targetUnitSpinner1 = targetUnitSpinner1;
    this.targetUnitSpinner2 = targetUnitSpinner2;
    this.targetUnitSpinner3 = targetUnitSpinner3;
    this.firstResult = firstResult;
    this.secondResult = secondResult;
    this.thirdResult = thirdResult;
    this.resultRow1 = resultRow1;
    this.resultRow2 = resultRow2;
    this.resultRow3 = resultRow3;
    this.accentIcon = accentIcon;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
    this.root = rootView;
    this.llBottomKeyboard = keypadLayout;
    this.inputValue = inputText;
    // getChildAt(0) returns the first child, or null when there is none, and casting null gives
    // null. A first child that is not a LinearLayout throws a ClassCastException here, during
    // bind.
    this.primaryRow = (LinearLayout) scrollView.getChildAt(0);
    this.scroller = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root itself, the same object that the root field holds.
    return rootView;
  }

  @NonNull
  public static DataCrtBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built detached and its root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters, with attachToRoot set to false; adding
    // is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_data_crt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCrtBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID that failed; the code after this
    // block turns it into the message.
    missingId: {
      id = R.id.data_banner;
      // findChildViewById searches below the root, not the root itself, and casts the result to
      // the variable's type; a view of another class with this ID throws a ClassCastException.
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.data_keypadButton1;
      ImageView keypadButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton1 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton2;
      ImageView keypadButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton2 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton3;
      ImageView keypadButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton3 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton4;
      ImageView keypadButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton4 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton5;
      ImageView keypadButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton5 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton6;
      ImageView keypadButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton6 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton7;
      ImageView keypadButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton7 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton8;
      ImageView keypadButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton8 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton9;
      ImageView keypadButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton9 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton10;
      ImageView keypadButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton10 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton11;
      ImageView keypadButton11 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton11 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton12;
      ImageView keypadButton12 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton12 == null) {
        break missingId;
      }

      id = R.id.data_keypadButton13;
      ImageView keypadButton13 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton13 == null) {
        break missingId;
      }

      id = R.id.data_multiplyButton;
      ImageView multiplyButton = ViewBindings.findChildViewById(rootView, id);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.data_equalsButton;
      ImageView equalsButton = ViewBindings.findChildViewById(rootView, id);
      if (equalsButton == null) {
        break missingId;
      }

      id = R.id.data_backspaceButton;
      ImageView backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.data_keypad;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      id = R.id.data_input;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The scroll view must exist here, and the constructor later requires its first child to be
      // a LinearLayout.
      id = R.id.data_unit_scroll;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Looked up under data_back but stored in the field named settingsButton.
      id = R.id.data_back;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.data_unit_count;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.data_tab1;
      LinearLayout actionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout1 == null) {
        break missingId;
      }

      id = R.id.data_tab2;
      LinearLayout actionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout2 == null) {
        break missingId;
      }

      id = R.id.data_tab3;
      LinearLayout actionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout3 == null) {
        break missingId;
      }

      id = R.id.data_tab4;
      LinearLayout actionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout4 == null) {
        break missingId;
      }

      id = R.id.data_tab5;
      LinearLayout actionLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout5 == null) {
        break missingId;
      }

      id = R.id.data_input_unit;
      Spinner sourceUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sourceUnitSpinner == null) {
        break missingId;
      }

      id = R.id.data_unit1;
      Spinner targetUnitSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitSpinner1 == null) {
        break missingId;
      }

      id = R.id.data_unit2;
      Spinner targetUnitSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitSpinner2 == null) {
        break missingId;
      }

      id = R.id.data_unit3;
      Spinner targetUnitSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitSpinner3 == null) {
        break missingId;
      }

      id = R.id.data_result1;
      TextInputEditText firstResult = ViewBindings.findChildViewById(rootView, id);
      if (firstResult == null) {
        break missingId;
      }

      id = R.id.data_result2;
      TextInputEditText secondResult = ViewBindings.findChildViewById(rootView, id);
      if (secondResult == null) {
        break missingId;
      }

      id = R.id.data_result3;
      TextInputEditText thirdResult = ViewBindings.findChildViewById(rootView, id);
      if (thirdResult == null) {
        break missingId;
      }

      id = R.id.data_row1;
      LinearLayout resultRow1 = ViewBindings.findChildViewById(rootView, id);
      if (resultRow1 == null) {
        break missingId;
      }

      id = R.id.data_row2;
      LinearLayout resultRow2 = ViewBindings.findChildViewById(rootView, id);
      if (resultRow2 == null) {
        break missingId;
      }

      id = R.id.data_row3;
      LinearLayout resultRow3 = ViewBindings.findChildViewById(rootView, id);
      if (resultRow3 == null) {
        break missingId;
      }

      id = R.id.data_accent;
      ImageView accentIcon = ViewBindings.findChildViewById(rootView, id);
      if (accentIcon == null) {
        break missingId;
      }

      id = R.id.data_title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.data_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when all 40 views are found. The cast needs a LinearLayout root, and the
      // constructor then reads the scroll view's first child.
      return new DataCrtBinding((LinearLayout) rootView, bannerContainer, keypadButton1, keypadButton2, keypadButton3, keypadButton4, keypadButton5, keypadButton6, keypadButton7, keypadButton8, keypadButton9, keypadButton10, keypadButton11, keypadButton12, keypadButton13, multiplyButton, equalsButton, backspaceButton, keypadLayout, inputText, scrollView, settingsButton, menuButton, actionLayout1, actionLayout2, actionLayout3, actionLayout4, actionLayout5, sourceUnitSpinner, targetUnitSpinner1, targetUnitSpinner2, targetUnitSpinner3, firstResult, secondResult, thirdResult, resultRow1, resultRow2, resultRow3, accentIcon, titleIcon, titleText);
    }
    // For example, if data_tab3 is missing, id still holds it, so that resource name goes into the
    // message and the lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
