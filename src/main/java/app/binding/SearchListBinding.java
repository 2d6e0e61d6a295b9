/*
 * Wraps an already inflated LinearLayout screen holding lists, edit fields, image buttons and
 * layouts as final fields, built by bind. bind looks up each required child by resource id in a
 * fixed order and throws a NullPointerException naming the first missing id. Several of those
 * lookups reach the constructor under different field names. imageView13 is read by the
 * constructor itself from the root rather than by bind, so it follows different rules from every
 * other field.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.simple.easycalc.decimal.calculator.R;

public final class SearchListBinding {
  /**
   * The root passed to bind, cast to LinearLayout; the constructor also searches it for
   * imageView13.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RecyclerView recyclerView2;

  /** The note editor's colour-row button (note_option_2), which the tree's binding left out. */
  public final ImageView imageView13;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout frameLayout1;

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
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final TextView textView1;

  /**
   * Stores each of its twenty-three parameters under the matching field name. Its own lookup for
   * imageView13 means rootView must already hold its children when this runs.
   */
  public SearchListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView1,
      @NonNull ImageView imageView1, @NonNull RecyclerView recyclerView2,
      @NonNull EditText editText1, @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout1,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull RecyclerView recyclerView3, @NonNull RelativeLayout relativeLayout1,
      @NonNull EditText editText2, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.imageView1 = imageView1;
    // This lookup is not checked. findViewById searches rootView and all its descendants and
    // returns null when none has the id, so imageView13 may be null, and callers must test it
    // before use.
    this.imageView13 = rootView.findViewById(R.id.note_option_2);
    this.recyclerView2 = recyclerView2;
    this.editText1 = editText1;
    this.imageView2 = imageView2;
    this.frameLayout1 = frameLayout1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.recyclerView3 = recyclerView3;
    this.relativeLayout1 = relativeLayout1;
    this.editText2 = editText2;
    this.textView1 = textView1;
  }

  /**
   * Works on an already inflated view; rootView is cast to LinearLayout only at the end, after
   * every lookup has passed.
   */
  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break, the message names
    // exactly the view that was absent.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view; for example, if only
      // the view with id 2131362041 is absent, the two lookups before it succeed, id is left at
      // 2131362041, and the exception names that resource.
      id = 2131361874;
      RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131361875;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131362041;
      RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131362080;
      EditText editText1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = 2131362125;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The cast requires this id to be on a FrameLayout; any other view type throws
      // ClassCastException rather than the missing-view exception.
      id = 2131362185;
      FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = 2131362227;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131362231;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131362235;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131362272;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131362259;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131362261;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = 2131362297;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131362304;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131362306;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362347;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131362357;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131362486;
      ImageView listAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listAdd == null) {
        break missingId;
      }

      id = 2131362491;
      ImageView listIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = 2131362492;
      ImageView listMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listMore == null) {
        break missingId;
      }

      id = 2131362493;
      ImageView listRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listRefresh == null) {
        break missingId;
      }

      id = 2131362585;
      RecyclerView recyclerViewList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = 2131362587;
      RelativeLayout relativeLayout1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = 2131362735;
      EditText toEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (toEditText == null) {
        break missingId;
      }

      id = 2131362770;
      TextView toTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order: listAdd, listIcon, listMore and
      // listRefresh become imageView9 to imageView12, recyclerViewList becomes recyclerView3,
      // toEditText becomes editText2, and toTextView becomes textView1. Reordering either side
      // would swap fields of the same type without any error.
      return new SearchListBinding((LinearLayout) rootView, recyclerView1, imageView1, recyclerView2,
          editText1, imageView2, frameLayout1, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, linearLayout1, linearLayout2, listAdd, listIcon, listMore,
          listRefresh, recyclerViewList, relativeLayout1, toEditText, toTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
