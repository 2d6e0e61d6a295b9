/*
 * Wraps the option-menu view tree. inflate builds the tree and passes it to bind. bind checks, in
 * this order, the edit container, the first text, the delete container and the second text, then
 * keeps the two containers along with the root.
 */
package app.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/layout_item_opthion_menu.xml: the edit/delete popup of a to-do row.
 */
public final class LayoutItemOpthionMenuBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout canDelete;

  @NonNull
  public final LinearLayout canEdit;

  public LayoutItemOpthionMenuBinding(@NonNull LinearLayout root, @NonNull LinearLayout canDelete, @NonNull LinearLayout canEdit) {
    this.root = root;
    this.canDelete = canDelete;
    this.canEdit = canEdit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemOpthionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOpthionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; adding to it happens below when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.layout_item_opthion_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOpthionMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a check breaks out, id names the missing view and the
    // first absent one in lookup order is reported.
    missingId: {
      id = R.id.ll_canEdit;
      LinearLayout canEdit = rootView.findViewById(id);
      if (canEdit == null) {
        break missingId;
      }

      id = R.id.option_menu_text1;
      TextView optionmenutext1 = rootView.findViewById(id);
      if (optionmenutext1 == null) {
        break missingId;
      }

      id = R.id.ll_canDelete;
      LinearLayout canDelete = rootView.findViewById(id);
      if (canDelete == null) {
        break missingId;
      }

      id = R.id.option_menu_text2;
      TextView optionmenutext2 = rootView.findViewById(id);
      if (optionmenutext2 == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new LayoutItemOpthionMenuBinding((LinearLayout) rootView, canDelete, canEdit);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
