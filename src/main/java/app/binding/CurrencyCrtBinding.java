/*
 * Holds typed references to the views of the currency converter layout. inflate builds the view
 * tree and hands it to bind, which resolves 45 child views by resource ID in a fixed order. bind
 * throws a NullPointerException that names the first view not found, and it runs the constructor
 * only when every lookup has succeeded. The constructor also fills a second set of fields that
 * point at the same view objects under other names, so a change made through either name affects
 * the same view. getRoot satisfies the ViewBinding interface, so generic binding code can reach
 * the root without knowing this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of layout activity_currency_crt, the Currency converter screen: the source
 * currency with its amount, up to three target currencies, and the keypad.
 */
public final class CurrencyCrtBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. A layout whose root is another class fails
   * with a ClassCastException in bind, and getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the currency_banner ID; bind checks it first, so it is the one reported when
   * every view is missing.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * The key fields from here through eraseKey are plain ImageViews, and this class attaches no
   * listeners to them; it only stores the references.
   */
  @NonNull
  public final ImageView calculatorKey;

  @NonNull
  public final ImageView sevenKey;

  @NonNull
  public final ImageView eightKey;

  @NonNull
  public final ImageView nineKey;

  @NonNull
  public final ImageView clearKey;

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
  public final ImageView hideKeypadKey;

  @NonNull
  public final ImageView doubleZeroKey;

  @NonNull
  public final ImageView zeroKey;

  @NonNull
  public final ImageView decimalKey;

  @NonNull
  public final ImageView eraseKey;

  /**
   * Bound from the currency_back ID.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Bound from currency_date. The binding only holds the view; it sets no text.
   */
  @NonNull
  public final TextView dateText;

  /**
   * The container of the keypad keys; llBottomKeyboard refers to this same object.
   */
  @NonNull
  public final LinearLayout keypadLayout;

  /**
   * Bound from amount_et. inputValue and firstAmountInput are both aliases of this field, so three
   * names reach one editor.
   */
  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final ImageView modeButton;

  /**
   * Bound from currency_picker2. The next two picker fields take currency_picker3 and
   * currency_picker4, and the fourth field takes currency_picker1, so field order and ID numbering
   * do not line up.
   */
  @NonNull
  public final LinearLayout firstPickerLayout;

  @NonNull
  public final LinearLayout secondPickerLayout;

  @NonNull
  public final LinearLayout thirdPickerLayout;

  /**
   * Its ID, currency_picker1, is the lowest-numbered picker ID, even though this is the last
   * picker field and is looked up last among them.
   */
  @NonNull
  public final LinearLayout fourthPickerLayout;

  /**
   * Row fields exist only for the second to fourth positions and come from currency_row2 to
   * currency_row4; no row field covers the first position.
   */
  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final LinearLayout fourthRowLayout;

  @NonNull
  public final TextView summaryText;

  /**
   * Bound from flag_image. The other three flags use flag_image2 to flag_image4, so only the first
   * ID has no numeric suffix.
   */
  @NonNull
  public final ShapeableImageView firstFlagImage;

  @NonNull
  public final ShapeableImageView secondFlagImage;

  @NonNull
  public final ShapeableImageView thirdFlagImage;

  @NonNull
  public final ShapeableImageView fourthFlagImage;

  /**
   * Bound from currency_code1. fromCode aliases it, and toCode1 to toCode3 alias the second to
   * fourth code texts.
   */
  @NonNull
  public final TextView firstCodeText;

  @NonNull
  public final TextView secondCodeText;

  @NonNull
  public final TextView thirdCodeText;

  @NonNull
  public final TextView fourthCodeText;

  /**
   * The four name texts come from the indian1 to indian4 IDs, one for each position in field
   * order.
   */
  @NonNull
  public final TextView firstNameText;

  @NonNull
  public final TextView secondNameText;

  @NonNull
  public final TextView thirdNameText;

  @NonNull
  public final TextView fourthNameText;

  /**
   * The second to fourth amount editors come from menu2 to menu4. The first position's editor is
   * amountInput, which is also reachable as firstAmountInput.
   */
  @NonNull
  public final TextInputEditText secondAmountInput;

  @NonNull
  public final TextInputEditText thirdAmountInput;

  @NonNull
  public final TextInputEditText fourthAmountInput;

  // Other names the callers use for the same views.
  @NonNull
  public final LinearLayout root;

  /**
   * Set in the constructor from keypadLayout, not looked up again, so it always refers to the same
   * object as keypadLayout.
   */
  @NonNull
  public final LinearLayout llBottomKeyboard;

  @NonNull
  public final TextInputEditText inputValue;

  @NonNull
  public final TextInputEditText firstAmountInput;

  /**
   * Copied from firstCodeText, so both names refer to the view bound from currency_code1.
   */
  @NonNull
  public final TextView fromCode;

  /**
   * toCode1 refers to the second code text, so the numbering of these aliases is one lower than
   * that of the fields they copy.
   */
  @NonNull
  public final TextView toCode1;

  @NonNull
  public final TextView toCode2;

  @NonNull
  public final TextView toCode3;

  /**
   * Stores the arguments without null checks. The alias fields assigned at the end copy
   * references, not views, so the null checks in bind also cover every alias.
   */
  public CurrencyCrtBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ImageView calculatorKey, @NonNull ImageView sevenKey, @NonNull ImageView eightKey, @NonNull ImageView nineKey, @NonNull ImageView clearKey, @NonNull ImageView fourKey, @NonNull ImageView fiveKey, @NonNull ImageView sixKey, @NonNull ImageView oneKey, @NonNull ImageView twoKey, @NonNull ImageView threeKey, @NonNull ImageView hideKeypadKey, @NonNull ImageView doubleZeroKey, @NonNull ImageView zeroKey, @NonNull ImageView decimalKey, @NonNull ImageView eraseKey, @NonNull ImageView backButton, @NonNull TextView dateText, @NonNull LinearLayout keypadLayout, @NonNull TextInputEditText amountInput, @NonNull ImageView modeButton, @NonNull LinearLayout firstPickerLayout, @NonNull LinearLayout secondPickerLayout, @NonNull LinearLayout thirdPickerLayout, @NonNull LinearLayout fourthPickerLayout, @NonNull LinearLayout secondRowLayout, @NonNull LinearLayout thirdRowLayout, @NonNull LinearLayout fourthRowLayout, @NonNull TextView summaryText, @NonNull ShapeableImageView firstFlagImage, @NonNull ShapeableImageView secondFlagImage, @NonNull ShapeableImageView thirdFlagImage, @NonNull ShapeableImageView fourthFlagImage, @NonNull TextView firstCodeText, @NonNull TextView secondCodeText, @NonNull TextView thirdCodeText, @NonNull TextView fourthCodeText, @NonNull TextView firstNameText, @NonNull TextView secondNameText, @NonNull TextView thirdNameText, @NonNull TextView fourthNameText, @NonNull TextInputEditText secondAmountInput, @NonNull TextInputEditText thirdAmountInput, @NonNull TextInputEditText fourthAmountInput) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.calculatorKey = calculatorKey;
    this.sevenKey = sevenKey;
    this.eightKey = eightKey;
    this.nineKey = nineKey;
    this.clearKey = clearKey;
    this.fourKey = fourKey;
    this.fiveKey = fiveKey;
    this.sixKey = sixKey;
    this.oneKey = oneKey;
    this.twoKey = twoKey;
    this.threeKey = threeKey;
    this.hideKeypadKey = hideKeypadKey;
    this.doubleZeroKey = doubleZeroKey;
    this.zeroKey = zeroKey;
    this.decimalKey = decimalKey;
    this.eraseKey = eraseKey;
    this.backButton = backButton;
    this.dateText = dateText;
    this.keypadLayout = keypadLayout;
    this.amountInput = amountInput;
    this.modeButton = modeButton;
    this.firstPickerLayout = firstPickerLayout;
    this.secondPickerLayout = secondPickerLayout;
    this.thirdPickerLayout = thirdPickerLayout;
    this.fourthPickerLayout = fourthPickerLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.fourthRowLayout = fourthRowLayout;
    this.summaryText = summaryText;
    this.firstFlagImage = firstFlagImage;
    this.secondFlagImage = secondFlagImage;
    this.thirdFlagImage = thirdFlagImage;
    this.fourthFlagImage = fourthFlagImage;
    this.firstCodeText = firstCodeText;
    this.secondCodeText = secondCodeText;
    this.thirdCodeText = thirdCodeText;
    this.fourthCodeText = fourthCodeText;
    this.firstNameText = firstNameText;
    this.secondNameText = secondNameText;
    this.thirdNameText = thirdNameText;
    this.fourthNameText = fourthNameText;
    this.secondAmountInput = secondAmountInput;
    this.thirdAmountInput = thirdAmountInput;
    this.fourthAmountInput = fourthAmountInput;
    // Aliases are taken from the parameters rather than looked up, so the layout needs no extra
    // IDs for them.
    this.root = rootView;
    this.llBottomKeyboard = keypadLayout;
    this.inputValue = amountInput;
    // The second alias for the same editor as inputValue; a text change made through one is seen
    // through the other.
    this.firstAmountInput = amountInput;
    // fromCode and the three toCode fields are taken from the four code texts in order: the first
    // goes to fromCode, and the rest go to toCode1 through toCode3.
    this.fromCode = firstCodeText;
    this.toCode1 = secondCodeText;
    this.toCode2 = thirdCodeText;
    this.toCode3 = fourthCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root itself rather than a copy, so changes made through getRoot affect the bound
    // tree.
    return rootView;
  }

  @NonNull
  public static CurrencyCrtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is built detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyCrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false, so the root can get layout parameters
    // that suit the parent; it is added by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_currency_crt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyCrtBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block and leaves id set to the ID that failed;
    // the code after the block uses it to build the message.
    missingId: {
      id = R.id.currency_banner;
      // ViewBindings.findChildViewById searches only the root's children and their subtrees, so an
      // ID on the root itself is not matched. The result is cast to the variable's type, so a view
      // of another class with this ID throws a ClassCastException here.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.currency_calculatorKey;
      ImageView calculatorKey = ViewBindings.findChildViewById(rootView, id);
      if (calculatorKey == null) {
        break missingId;
      }

      id = R.id.currency_sevenKey;
      ImageView sevenKey = ViewBindings.findChildViewById(rootView, id);
      if (sevenKey == null) {
        break missingId;
      }

      id = R.id.currency_eightKey;
      ImageView eightKey = ViewBindings.findChildViewById(rootView, id);
      if (eightKey == null) {
        break missingId;
      }

      id = R.id.currency_nineKey;
      ImageView nineKey = ViewBindings.findChildViewById(rootView, id);
      if (nineKey == null) {
        break missingId;
      }

      id = R.id.currency_clearKey;
      ImageView clearKey = ViewBindings.findChildViewById(rootView, id);
      if (clearKey == null) {
        break missingId;
      }

      id = R.id.currency_fourKey;
      ImageView fourKey = ViewBindings.findChildViewById(rootView, id);
      if (fourKey == null) {
        break missingId;
      }

      id = R.id.currency_fiveKey;
      ImageView fiveKey = ViewBindings.findChildViewById(rootView, id);
      if (fiveKey == null) {
        break missingId;
      }

      id = R.id.currency_sixKey;
      ImageView sixKey = ViewBindings.findChildViewById(rootView, id);
      if (sixKey == null) {
        break missingId;
      }

      id = R.id.currency_oneKey;
      ImageView oneKey = ViewBindings.findChildViewById(rootView, id);
      if (oneKey == null) {
        break missingId;
      }

      id = R.id.currency_twoKey;
      ImageView twoKey = ViewBindings.findChildViewById(rootView, id);
      if (twoKey == null) {
        break missingId;
      }

      id = R.id.currency_threeKey;
      ImageView threeKey = ViewBindings.findChildViewById(rootView, id);
      if (threeKey == null) {
        break missingId;
      }

      id = R.id.currency_hideKeypadKey;
      ImageView hideKeypadKey = ViewBindings.findChildViewById(rootView, id);
      if (hideKeypadKey == null) {
        break missingId;
      }

      id = R.id.currency_doubleZeroKey;
      ImageView doubleZeroKey = ViewBindings.findChildViewById(rootView, id);
      if (doubleZeroKey == null) {
        break missingId;
      }

      id = R.id.currency_zeroKey;
      ImageView zeroKey = ViewBindings.findChildViewById(rootView, id);
      if (zeroKey == null) {
        break missingId;
      }

      id = R.id.currency_decimalKey;
      ImageView decimalKey = ViewBindings.findChildViewById(rootView, id);
      if (decimalKey == null) {
        break missingId;
      }

      id = R.id.currency_eraseKey;
      ImageView eraseKey = ViewBindings.findChildViewById(rootView, id);
      if (eraseKey == null) {
        break missingId;
      }

      id = R.id.currency_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.currency_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.currency_keypad;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      // Bound into amountInput, which three fields expose under different names.
      id = R.id.amount_et;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.currency_mode;
      ImageView modeButton = ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      // Looked up under currency_picker2 but stored as the first picker field.
      id = R.id.currency_picker2;
      LinearLayout firstPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstPickerLayout == null) {
        break missingId;
      }

      id = R.id.currency_picker3;
      LinearLayout secondPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondPickerLayout == null) {
        break missingId;
      }

      id = R.id.currency_picker4;
      LinearLayout thirdPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPickerLayout == null) {
        break missingId;
      }

      // currency_picker1 is checked after picker2, picker3 and picker4. If both picker1 and
      // picker2 are missing, the message names currency_picker2, because the lookup stops there.
      id = R.id.currency_picker1;
      LinearLayout fourthPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthPickerLayout == null) {
        break missingId;
      }

      id = R.id.currency_row2;
      LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.currency_row3;
      LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.currency_row4;
      LinearLayout fourthRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLayout == null) {
        break missingId;
      }

      id = R.id.currency_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Uses flag_image without a suffix. If this view is present and flag_image2 is missing, the
      // message names flag_image2.
      id = R.id.flag_image;
      ShapeableImageView firstFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (firstFlagImage == null) {
        break missingId;
      }

      id = R.id.flag_image2;
      ShapeableImageView secondFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (secondFlagImage == null) {
        break missingId;
      }

      id = R.id.flag_image3;
      ShapeableImageView thirdFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdFlagImage == null) {
        break missingId;
      }

      id = R.id.flag_image4;
      ShapeableImageView fourthFlagImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthFlagImage == null) {
        break missingId;
      }

      id = R.id.currency_code1;
      TextView firstCodeText = ViewBindings.findChildViewById(rootView, id);
      if (firstCodeText == null) {
        break missingId;
      }

      id = R.id.currency_code2;
      TextView secondCodeText = ViewBindings.findChildViewById(rootView, id);
      if (secondCodeText == null) {
        break missingId;
      }

      id = R.id.currency_code3;
      TextView thirdCodeText = ViewBindings.findChildViewById(rootView, id);
      if (thirdCodeText == null) {
        break missingId;
      }

      id = R.id.currency_code4;
      TextView fourthCodeText = ViewBindings.findChildViewById(rootView, id);
      if (fourthCodeText == null) {
        break missingId;
      }

      // The indian1 to indian4 lookups fill the four name texts in the same order as the flags and
      // codes above.
      id = R.id.indian1;
      TextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.indian2;
      TextView secondNameText = ViewBindings.findChildViewById(rootView, id);
      if (secondNameText == null) {
        break missingId;
      }

      id = R.id.indian3;
      TextView thirdNameText = ViewBindings.findChildViewById(rootView, id);
      if (thirdNameText == null) {
        break missingId;
      }

      id = R.id.indian4;
      TextView fourthNameText = ViewBindings.findChildViewById(rootView, id);
      if (fourthNameText == null) {
        break missingId;
      }

      // The menu2 to menu4 editors are the last three checks, so they are reported only when all
      // 42 views before them were found.
      id = R.id.menu2;
      TextInputEditText secondAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (secondAmountInput == null) {
        break missingId;
      }

      id = R.id.menu3;
      TextInputEditText thirdAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdAmountInput == null) {
        break missingId;
      }

      id = R.id.menu4;
      TextInputEditText fourthAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthAmountInput == null) {
        break missingId;
      }

      // Reached only when all 45 lookups found views; the cast to LinearLayout can still fail if
      // the layout root is another class.
      return new CurrencyCrtBinding((LinearLayout) rootView, adContainer, calculatorKey, sevenKey, eightKey, nineKey, clearKey, fourKey, fiveKey, sixKey, oneKey, twoKey, threeKey, hideKeypadKey, doubleZeroKey, zeroKey, decimalKey, eraseKey, backButton, dateText, keypadLayout, amountInput, modeButton, firstPickerLayout, secondPickerLayout, thirdPickerLayout, fourthPickerLayout, secondRowLayout, thirdRowLayout, fourthRowLayout, summaryText, firstFlagImage, secondFlagImage, thirdFlagImage, fourthFlagImage, firstCodeText, secondCodeText, thirdCodeText, fourthCodeText, firstNameText, secondNameText, thirdNameText, fourthNameText, secondAmountInput, thirdAmountInput, fourthAmountInput);
    }
    // id holds the first ID that failed. For example, if currency_clearKey is missing, the name of
    // that ID is resolved here, and the keys after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
