package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of layout dialog_unit_count: the converters' dialog that picks how many result
 * rows (1 to 3) a converter shows, with an apply text and a close icon.
 */
public final class UnitCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout oneUnitLayout;

  @NonNull
  public final LinearLayout twoUnitLayout;

  @NonNull
  public final LinearLayout threeUnitLayout;

  @NonNull
  public final TextView applyButton;

  // Other names the callers use for the same views.
  @NonNull
  public final LinearLayout root;

  /**
   * Each field from here to unit3 is the same object as oneUnitLayout, twoUnitLayout or
   * threeUnitLayout, by its number. A change made through one name shows through all of them.
   */
  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout secondOption;

  @NonNull
  public final LinearLayout thirdOption;

  @NonNull
  public final LinearLayout tabOne;

  @NonNull
  public final LinearLayout tabTwo;

  @NonNull
  public final LinearLayout tabThree;

  @NonNull
  public final LinearLayout optionOne;

  @NonNull
  public final LinearLayout optionTwo;

  @NonNull
  public final LinearLayout optionThree;

  @NonNull
  public final LinearLayout option1;

  @NonNull
  public final LinearLayout option2;

  @NonNull
  public final LinearLayout option3;

  @NonNull
  public final LinearLayout unitOne;

  @NonNull
  public final LinearLayout unitTwo;

  @NonNull
  public final LinearLayout unitThree;

  @NonNull
  public final LinearLayout firstOptionRow;

  @NonNull
  public final LinearLayout secondOptionRow;

  @NonNull
  public final LinearLayout thirdOptionRow;

  @NonNull
  public final LinearLayout unitOneLayout;

  @NonNull
  public final LinearLayout unitTwoLayout;

  @NonNull
  public final LinearLayout unitThreeLayout;

  @NonNull
  public final LinearLayout modeOneLayout;

  @NonNull
  public final LinearLayout modeTwoLayout;

  @NonNull
  public final LinearLayout modeThreeLayout;

  @NonNull
  public final LinearLayout oneUnitOption;

  @NonNull
  public final LinearLayout twoUnitsOption;

  @NonNull
  public final LinearLayout threeUnitsOption;

  @NonNull
  public final LinearLayout twoUnitOption;

  @NonNull
  public final LinearLayout threeUnitOption;

  @NonNull
  public final LinearLayout llUnitOne;

  @NonNull
  public final LinearLayout llUnitTwo;

  @NonNull
  public final LinearLayout llUnitThree;

  @NonNull
  public final LinearLayout llOneUnit;

  @NonNull
  public final LinearLayout llTwoUnits;

  @NonNull
  public final LinearLayout llThreeUnits;

  @NonNull
  public final LinearLayout unit1;

  @NonNull
  public final LinearLayout unit2;

  @NonNull
  public final LinearLayout unit3;

  /**
   * saveButton, colorView and titleText are all applyButton, so setting text or colour through any
   * of them alters the apply control.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView colorView;

  @NonNull
  public final TextView titleText;

  /**
   * Only six distinct views come in, and every alias field is filled from them. A new view needs a
   * parameter here and a lookup in bind.
   */
  public UnitCountBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout oneUnitLayout, @NonNull LinearLayout twoUnitLayout, @NonNull LinearLayout threeUnitLayout, @NonNull TextView applyButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.oneUnitLayout = oneUnitLayout;
    this.twoUnitLayout = twoUnitLayout;
    this.threeUnitLayout = threeUnitLayout;
    this.applyButton = applyButton;
    this.root = rootView;
    this.firstOption = oneUnitLayout;
    this.secondOption = twoUnitLayout;
    this.thirdOption = threeUnitLayout;
    this.tabOne = oneUnitLayout;
    this.tabTwo = twoUnitLayout;
    this.tabThree = threeUnitLayout;
    this.optionOne = oneUnitLayout;
    this.optionTwo = twoUnitLayout;
    this.optionThree = threeUnitLayout;
    this.option1 = oneUnitLayout;
    this.option2 = twoUnitLayout;
    this.option3 = threeUnitLayout;
    this.unitOne = oneUnitLayout;
    this.unitTwo = twoUnitLayout;
    this.unitThree = threeUnitLayout;
    this.firstOptionRow = oneUnitLayout;
    this.secondOptionRow = twoUnitLayout;
    this.thirdOptionRow = threeUnitLayout;
    this.unitOneLayout = oneUnitLayout;
    this.unitTwoLayout = twoUnitLayout;
    this.unitThreeLayout = threeUnitLayout;
    this.modeOneLayout = oneUnitLayout;
    this.modeTwoLayout = twoUnitLayout;
    this.modeThreeLayout = threeUnitLayout;
    this.oneUnitOption = oneUnitLayout;
    this.twoUnitsOption = twoUnitLayout;
    this.threeUnitsOption = threeUnitLayout;
    this.twoUnitOption = twoUnitLayout;
    this.threeUnitOption = threeUnitLayout;
    this.llUnitOne = oneUnitLayout;
    this.llUnitTwo = twoUnitLayout;
    this.llUnitThree = threeUnitLayout;
    this.llOneUnit = oneUnitLayout;
    this.llTwoUnits = twoUnitLayout;
    this.llThreeUnits = threeUnitLayout;
    this.unit1 = oneUnitLayout;
    this.unit2 = twoUnitLayout;
    this.unit3 = threeUnitLayout;
    this.saveButton = applyButton;
    this.colorView = applyButton;
    this.titleText = applyButton;
  }

  /**
   * Implements ViewBinding, so this binding can be passed around through that interface, unlike
   * the other bindings here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that parent only supplies layout params; attachToParent true with a
   * null parent throws at addView.
   */
  @NonNull
  public static UnitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unit_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks unit_count_close, unit_count1, unit_count2, unit_count3 and unit_count_apply in that
   * order; the exception names the first one absent.
   */
  @NonNull
  public static UnitCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unit_count_close;
      // ViewBindings.findChildViewById searches the root's children, so an id set on the root view
      // itself is not found.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.unit_count1;
      LinearLayout oneUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneUnitLayout == null) {
        break missingId;
      }

      id = R.id.unit_count2;
      LinearLayout twoUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoUnitLayout == null) {
        break missingId;
      }

      id = R.id.unit_count3;
      LinearLayout threeUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeUnitLayout == null) {
        break missingId;
      }

      id = R.id.unit_count_apply;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new UnitCountBinding((LinearLayout) rootView, closeButton, oneUnitLayout, twoUnitLayout, threeUnitLayout, applyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
