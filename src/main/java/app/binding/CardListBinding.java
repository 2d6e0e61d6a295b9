/*
 * Builds a holder for a LinearLayout root and a RecyclerView, either by inflating a layout in
 * inflate or by finding children of an existing view in bind. Both paths check each required child
 * by resource id in a fixed order. If one is missing, they throw a NullPointerException naming the
 * first id not found, so a binding is only returned when every lookup succeeded.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RecyclerView recyclerView1;

  public CardListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout1,
      @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.recyclerView1 = recyclerView1;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the returned root itself.
    View root = inflater.inflate(2131558604, null, false);
    // The inflated root also serves as the inner layout.
    LinearLayout rootLayout = (LinearLayout) root;
    int id;
    // The labelled block lets a failed lookup break straight to the error path with id still
    // holding the id that was not found; for example, a missing RecyclerView leaves id at
    // 2131362586.
    missingId: {
      id = 2131362345;
      CardView cardView2 = (CardView) ViewBindings.findChildViewById(root, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = 2131362586;
      RecyclerView recyclerViewCard = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      return new CardListBinding(rootLayout, rootLayout, recyclerViewCard);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362307;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131362488;
      RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CardListBinding((LinearLayout) rootView, linearLayout1, recyclerView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
