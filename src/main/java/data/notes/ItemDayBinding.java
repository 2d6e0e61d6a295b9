package data.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/item_day.xml: one day cell of the note calendar (DayAdapter).
 */
public final class ItemDayBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView content;

  public ItemDayBinding(@NonNull FrameLayout root, @NonNull TextView content) {
    this.root = root;
    this.content = content;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached, with no parent; the RecyclerView attaches the cell itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the cell's root.
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.day_text;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root of item_day must be a FrameLayout, or this throws ClassCastException.
      return new ItemDayBinding((FrameLayout) rootView, content);
    }
    // Reached only when day_text is missing; the error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
