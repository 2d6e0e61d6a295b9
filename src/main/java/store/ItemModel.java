/*
 * Holds the views of one to-do row, found by id in the inflated item_todo layout. inflate()
 * inflates without attaching and adds the row to the parent only when asked. bind() then looks up
 * the check box, title, date, time and menu views in that order, and fails at the first one that
 * is absent, naming it.
 */
package store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/item_todo.xml: one row of the to-do list.
 */
public final class ItemModel {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView menuButton;

  public ItemModel(@NonNull LinearLayout root, @NonNull CheckBox checkBox, @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView timeText, @NonNull ImageView menuButton) {
    this.root = root;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.menuButton = menuButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemModel inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding afterwards makes the returned view the row itself rather
    // than the parent. That row view is the one bind() needs.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.todo_check;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.todo_row_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.todo_row_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.todo_row_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.todo_menu;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast assumes item_todo's top-level view
      // is a LinearLayout, and otherwise throws a ClassCastException.
      return new ItemModel((LinearLayout) rootView, checkBox, titleText, dateText, timeText, menuButton);
    }
    // getResourceName turns the numeric id into "<package>:id/<name>" for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
