package app.binding;

import util.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the views of the icon grid layout: the root plus 21 image views and two text views. Every
 * field is non-null, because inflate() fails before construction if any required view is missing.
 */
public final class IconGridBinding {
  @NonNull
  public final LinearLayout rootView;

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

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Parameter order is the order inflate() passes arguments in. The image views are declared in
   * string order (1, 10, 11, ... 2, 20 ...), so any new parameter must be matched by position in
   * that call, not by field order.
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
  }

  /**
   * Inflates the layout without a parent, so no parent layout parameters are applied to the root.
   * The root must be a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static IconGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null root with attach false returns the inflated layout root itself, which becomes
    // rootView.
    View rootView = inflater.inflate(2131558461, null, false);
    int id;
    // Each lookup stores its id before searching, so on the first missing view the block exits
    // with id naming that view. Later views are not searched.
    missingId: {
      id = 2131361928;
      ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131361932;
      ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131361936;
      ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131361940;
      ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131361944;
      ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131361948;
      ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = 2131361952;
      ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = 2131361956;
      ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = 2131361960;
      ImageView imageView9 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = 2131361964;
      ImageView imageView10 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = 2131361968;
      ImageView imageView11 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = 2131361972;
      ImageView imageView12 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = 2131361976;
      ImageView imageView13 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = 2131361978;
      ImageView imageView14 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = 2131361985;
      ImageView imageView15 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = 2131361987;
      ImageView imageView16 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = 2131361989;
      ImageView imageView17 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = 2131361993;
      ImageView imageView18 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = 2131362274;
      ImageView imageView19 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = 2131362275;
      ImageView imageView20 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = 2131362278;
      ImageView imageView21 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      // These two layouts and textView3 are looked up and required, so inflation fails if they are
      // absent. They are not passed to the constructor.
      id = 2131362326;
      LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131362361;
      LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131362558;
      TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131362798;
      TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362854;
      TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast relies on the layout root being a LinearLayout. The 24 views are passed
      // positionally in constructor order.
      return new IconGridBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10,
          imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, imageView17,
          imageView18, imageView19, imageView20, imageView21, textView1, textView2);
    }
    // getResourceName turns the failing id into its resource name for the message. It throws if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
