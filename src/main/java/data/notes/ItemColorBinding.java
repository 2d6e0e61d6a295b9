package data.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/item_color.xml: one colour cell of the note colour picker (IconAdapter).
 */
public final class ItemColorBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView content;

  public ItemColorBinding(@NonNull LinearLayout root, @NonNull ImageView content) {
    this.root = root;
    this.content = content;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached, with no parent, as adapter cells are before the RecyclerView adds them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the cell's root.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.color_icon;
      ImageView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root of item_color must be a LinearLayout, or this throws ClassCastException.
      return new ItemColorBinding((LinearLayout) rootView, content);
    }
    // Reached only when color_icon is missing; the error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
