/*
 * Binds the header row layout of the notes list. inflate creates item_notes_header, and bind
 * resolves the title colour area, the back text and the add-colour area. bind throws a
 * NullPointerException with the resource name of the first view it cannot find. The root view
 * serves as both root and borderLayout, so styling one styles the other.
 */
package data.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/item_notes_header.xml: the header row of the notes list (MainListAdapter type 3).
 */
public final class ItemNotesHeaderBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout borderLayout;

  @NonNull
  public final LinearLayout addColorLayout;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RelativeLayout titleColorLayout;

  public ItemNotesHeaderBinding(@NonNull LinearLayout root, @NonNull LinearLayout borderLayout, @NonNull LinearLayout addColorLayout, @NonNull TextView backText, @NonNull RelativeLayout titleColorLayout) {
    this.root = root;
    this.borderLayout = borderLayout;
    this.addColorLayout = addColorLayout;
    this.backText = backText;
    this.titleColorLayout = titleColorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand only when asked; parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_notes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotesHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the ID being looked up, so a break carries that ID to the error message below.
    missingId: {
      id = R.id.title_color_layout;
      RelativeLayout titleColorLayout = rootView.findViewById(id);
      if (titleColorLayout == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.add_color_layout;
      LinearLayout addColorLayout = rootView.findViewById(id);
      if (addColorLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as borderLayout, so the two fields are one
      // object; the cast requires the layout root to be a LinearLayout.
      return new ItemNotesHeaderBinding((LinearLayout) rootView, (LinearLayout) rootView, addColorLayout, backText, titleColorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
