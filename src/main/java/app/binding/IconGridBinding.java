/*
 * Inflates a keypad sheet whose LinearLayout root holds twenty-one ImageView keys and two
 * TextViews. It exposes them by numbered names and by several further sets of names. The
 * constructor receives only those twenty-three views plus the root and derives every other field
 * from them, so each named key is another reference to one of those objects. inflate checks every
 * required child by resource id in a fixed order and throws a NullPointerException naming the
 * first one missing; otherwise it builds the binding, and getRoot hands back the root for display.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IconGridBinding {
  /**
   * Returned by getRoot; it is the inflated view, cast to LinearLayout in inflate.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * imageView1 to imageView21 are the only image views the constructor receives, and every key
   * field below refers to one of them. A change made through any name, such as visibility or a
   * click listener, is therefore seen under all of that view's names.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * textView1 is the same object as expression, expressionText, binding and tvExpression.
   */
  @NonNull
  public final TextView textView1;

  /**
   * textView2 is the same object as result, resultText, tvResultLabel and tvResult.
   */
  @NonNull
  public final TextView textView2;

  // The same views under the names that the screens use for the keys of this calculator sheet.
  // Names of the text views used by the keypad listeners.
  @NonNull
  public final TextView expression;

  @NonNull
  public final TextView result;

  // Names used by the Length converter.
  @NonNull
  public final ImageView row1Key1;

  /**
   * The rowNKeyM names read across each row: row 1 is imageView12, 19, 11 and 17; row 2 is 13, 8,
   * 9 and 10; row 3 is 16, 5, 6 and 7; row 4 is 15, 2, 3 and 4; row 5 is 18, 1, 14 and 21.
   */
  @NonNull
  public final ImageView row1Key2;

  @NonNull
  public final ImageView row1Key3;

  @NonNull
  public final ImageView row1Key4;

  @NonNull
  public final ImageView row2Key1;

  @NonNull
  public final ImageView row2Key2;

  @NonNull
  public final ImageView row2Key3;

  @NonNull
  public final ImageView row2Key4;

  @NonNull
  public final ImageView row3Key1;

  @NonNull
  public final ImageView row3Key2;

  @NonNull
  public final ImageView row3Key3;

  @NonNull
  public final ImageView row3Key4;

  @NonNull
  public final ImageView row4Key1;

  @NonNull
  public final ImageView row4Key2;

  @NonNull
  public final ImageView row4Key3;

  @NonNull
  public final ImageView row4Key4;

  @NonNull
  public final ImageView row5Key1;

  @NonNull
  public final ImageView row5Key2;

  @NonNull
  public final ImageView row5Key3;

  @NonNull
  public final ImageView row5Key4;

  /**
   * imageView20 sits outside the five rows and is also reached as cancelButton, llCancel and
   * ivClose.
   */
  @NonNull
  public final ImageView closeButton;

  // Names used by the Currency converter.
  @NonNull
  public final ImageView clearKey;

  /**
   * Keys in this set pair with the row names position by position, so bracketKey is imageView19,
   * the same object as row1Key2.
   */
  @NonNull
  public final ImageView bracketKey;

  @NonNull
  public final ImageView percentKey;

  @NonNull
  public final ImageView deleteKey;

  @NonNull
  public final ImageView divideKey;

  /**
   * Seven, eight and nine are imageView8, 9 and 10, the last three keys of row 2; four to six and
   * one to three follow the same pattern in rows 3 and 4.
   */
  @NonNull
  public final ImageView sevenKey;

  @NonNull
  public final ImageView eightKey;

  @NonNull
  public final ImageView nineKey;

  @NonNull
  public final ImageView multiplyKey;

  @NonNull
  public final ImageView fourKey;

  @NonNull
  public final ImageView fiveKey;

  @NonNull
  public final ImageView sixKey;

  @NonNull
  public final ImageView minusKey;

  @NonNull
  public final ImageView oneKey;

  @NonNull
  public final ImageView twoKey;

  @NonNull
  public final ImageView threeKey;

  @NonNull
  public final ImageView plusKey;

  /**
   * zeroKey is imageView1, which is row5Key2 and the same object as llLn and ivZero.
   */
  @NonNull
  public final ImageView zeroKey;

  @NonNull
  public final ImageView decimalKey;

  /**
   * equalsKey is imageView21, shared with row5Key4, doneKey, llEqual and ivEqual.
   */
  @NonNull
  public final ImageView equalsKey;

  @NonNull
  public final TextView expressionText;

  @NonNull
  public final TextView resultText;

  // Names used by the Area converter.
  @NonNull
  public final ImageView parenthesesKey;

  /**
   * This set names only four keys; backspaceKey is imageView17, which deleteKey and row1Key4 also
   * hold.
   */
  @NonNull
  public final ImageView backspaceKey;

  @NonNull
  public final ImageView doneKey;

  @NonNull
  public final ImageView cancelButton;

  // Names used by the UnitVolume converter.
  @NonNull
  public final ImageView llPercentage;

  @NonNull
  public final ImageView llAllClear;

  @NonNull
  public final ImageView llOpenBracket;

  /**
   * Objects in this set are fixed by the constructor alone: llZero holds imageView17, the object
   * deleteKey and backspaceKey also hold, and llThree holds imageView13, the divideKey object.
   */
  @NonNull
  public final ImageView llZero;

  @NonNull
  public final ImageView llThree;

  @NonNull
  public final ImageView llPower;

  @NonNull
  public final ImageView llRadical;

  @NonNull
  public final ImageView llLog;

  @NonNull
  public final ImageView llTwo;

  @NonNull
  public final ImageView llInverseSin;

  @NonNull
  public final ImageView llInverseCos;

  @NonNull
  public final ImageView llInverseTan;

  @NonNull
  public final ImageView llOne;

  @NonNull
  public final ImageView llSin;

  @NonNull
  public final ImageView llCos;

  @NonNull
  public final ImageView llTan;

  @NonNull
  public final ImageView llMultiply;

  @NonNull
  public final ImageView llLn;

  /**
   * ivEraser is imageView14, the object decimalKey and ivDot also hold.
   */
  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView llEqual;

  /**
   * This TextView field is textView1, the same object as expression and tvExpression.
   */
  @NonNull
  public final TextView binding;

  @NonNull
  public final TextView tvResultLabel;

  @NonNull
  public final ImageView llCancel;

  // Names used by the UnitTime converter.
  @NonNull
  public final ImageView ivRow1Col1;

  @NonNull
  public final ImageView ivRow1Col2;

  @NonNull
  public final ImageView ivRow1Col3;

  @NonNull
  public final ImageView ivRow1Col4;

  @NonNull
  public final ImageView ivRow2Col1;

  /**
   * ivSeven is imageView8, like sevenKey. The ivRowNCol names cover all of row 1 and the first key
   * of rows 2 to 5, and the digit names fill the rest.
   */
  @NonNull
  public final ImageView ivSeven;

  @NonNull
  public final ImageView ivEight;

  @NonNull
  public final ImageView ivNine;

  @NonNull
  public final ImageView ivRow3Col1;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivFive;

  @NonNull
  public final ImageView ivSix;

  @NonNull
  public final ImageView ivRow4Col1;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivRow5Col1;

  @NonNull
  public final ImageView ivZero;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivEqual;

  @NonNull
  public final TextView tvExpression;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final ImageView ivClose;


  /**
   * All fields are final and set only here, and only these twenty-four parameters come from
   * outside. Adding a name for a key means adding an assignment below. Passing views in the wrong
   * order shifts every alias derived from them.
   */
  public IconGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ImageView imageView21, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.textView1 = textView1;
    this.textView2 = textView2;
    // From here each set reuses the same twenty-three objects; no view is created or looked up.
    this.expression = textView1;
    this.result = textView2;
    this.row1Key1 = imageView12;
    this.row1Key2 = imageView19;
    this.row1Key3 = imageView11;
    this.row1Key4 = imageView17;
    this.row2Key1 = imageView13;
    this.row2Key2 = imageView8;
    this.row2Key3 = imageView9;
    this.row2Key4 = imageView10;
    this.row3Key1 = imageView16;
    this.row3Key2 = imageView5;
    this.row3Key3 = imageView6;
    this.row3Key4 = imageView7;
    this.row4Key1 = imageView15;
    this.row4Key2 = imageView2;
    this.row4Key3 = imageView3;
    this.row4Key4 = imageView4;
    this.row5Key1 = imageView18;
    this.row5Key2 = imageView1;
    this.row5Key3 = imageView14;
    this.row5Key4 = imageView21;
    this.closeButton = imageView20;
    // Currency names start again at row 1, column 1, so clearKey is imageView12, the same object
    // as row1Key1.
    this.clearKey = imageView12;
    this.bracketKey = imageView19;
    this.percentKey = imageView11;
    this.deleteKey = imageView17;
    this.divideKey = imageView13;
    this.sevenKey = imageView8;
    this.eightKey = imageView9;
    this.nineKey = imageView10;
    this.multiplyKey = imageView16;
    this.fourKey = imageView5;
    this.fiveKey = imageView6;
    this.sixKey = imageView7;
    this.minusKey = imageView15;
    this.oneKey = imageView2;
    this.twoKey = imageView3;
    this.threeKey = imageView4;
    this.plusKey = imageView18;
    this.zeroKey = imageView1;
    this.decimalKey = imageView14;
    this.equalsKey = imageView21;
    this.expressionText = textView1;
    this.resultText = textView2;
    // The Area set covers only the bracket, delete, equals and close positions.
    this.parenthesesKey = imageView19;
    this.backspaceKey = imageView17;
    this.doneKey = imageView21;
    this.cancelButton = imageView20;
    // UnitVolume names take the same objects in the same row order as row1Key1 onward: imageView12
    // first, imageView21 last among the keys, then imageView20 as llCancel.
    this.llPercentage = imageView12;
    this.llAllClear = imageView19;
    this.llOpenBracket = imageView11;
    this.llZero = imageView17;
    this.llThree = imageView13;
    this.llPower = imageView8;
    this.llRadical = imageView9;
    this.llLog = imageView10;
    this.llTwo = imageView16;
    this.llInverseSin = imageView5;
    this.llInverseCos = imageView6;
    this.llInverseTan = imageView7;
    this.llOne = imageView15;
    this.llSin = imageView2;
    this.llCos = imageView3;
    this.llTan = imageView4;
    this.llMultiply = imageView18;
    this.llLn = imageView1;
    this.ivEraser = imageView14;
    this.llEqual = imageView21;
    this.binding = textView1;
    this.tvResultLabel = textView2;
    this.llCancel = imageView20;
    // UnitTime names follow the same order again, ending with the two TextViews and imageView20.
    this.ivRow1Col1 = imageView12;
    this.ivRow1Col2 = imageView19;
    this.ivRow1Col3 = imageView11;
    this.ivRow1Col4 = imageView17;
    this.ivRow2Col1 = imageView13;
    this.ivSeven = imageView8;
    this.ivEight = imageView9;
    this.ivNine = imageView10;
    this.ivRow3Col1 = imageView16;
    this.ivFour = imageView5;
    this.ivFive = imageView6;
    this.ivSix = imageView7;
    this.ivRow4Col1 = imageView15;
    this.ivOne = imageView2;
    this.ivTwo = imageView3;
    this.ivThree = imageView4;
    this.ivRow5Col1 = imageView18;
    this.ivZero = imageView1;
    this.ivDot = imageView14;
    this.ivEqual = imageView21;
    this.tvExpression = textView1;
    this.tvResult = textView2;
    this.ivClose = imageView20;
  }

  /**
   * Each inflate call yields a separate tree, so these fields stay tied to the one root returned
   * here.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters written on the root are not turned into LayoutParams, so
   * whoever attaches getRoot() decides its size and placement.
   */
  @NonNull
  public static IconGridBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558461, null, false);
    int id;
    missingId: {
      // Each step stores the id before the lookup so the error path can report it.
      // findChildViewById returns null when no descendant has the id, and the cast throws
      // ClassCastException if the view found is not an ImageView.
      id = 2131361928;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131361932;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131361936;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131361940;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131361944;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131361948;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131361952;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131361956;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = 2131361960;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = 2131361964;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = 2131361968;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = 2131361972;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = 2131361976;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = 2131361978;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = 2131361985;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = 2131361987;
      ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = 2131361989;
      ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = 2131361993;
      ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = 2131362274;
      ImageView imageView19 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = 2131362275;
      ImageView imageView20 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = 2131362278;
      ImageView imageView21 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      // These two LinearLayouts are required like the keys; if either is absent, inflate throws
      // with its id.
      id = 2131362326;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131362361;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362558;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362798;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // textView2 is looked up after the TextView with id 2131362798, so if both are missing, the
      // message names 2131362798.
      id = 2131362854;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root must itself be a
      // LinearLayout, otherwise the cast throws ClassCastException.
      return new IconGridBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10,
          imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17,
          imageView18, imageView19, imageView20, imageView21, textView1, textView2);
    }
    // id still holds the lookup that failed; for example, a missing imageView3 leaves id at
    // 2131361936, and the message names that resource. getResourceName throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
