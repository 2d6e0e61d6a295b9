/*
 * Binds the colour-choice dialog layout. inflate loads R.layout.dialog_choose_color without
 * attaching it and hands it to bind. bind finds the cancel row and the colour text and wraps them
 * with the root, or throws naming the first id not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/dialog_choose_color.xml: the note colour dialog (NoteEditorAction).
 */
public final class ChooseColorBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final TextView colorText;

  public ChooseColorBinding(@NonNull LinearLayout root, @NonNull LinearLayout cancelLayout, @NonNull TextView colorText) {
    this.root = root;
    this.cancelLayout = cancelLayout;
    this.colorText = colorText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params, because attachToRoot is false. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Either lookup failing breaks out of this block to the throw. cancel_layout is tried first,
    // so it is the one named when both are absent.
    missingId: {
      id = R.id.cancel_layout;
      LinearLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = rootView.findViewById(id);
      if (colorText == null) {
        break missingId;
      }

      // The root view itself fills the first field; its top element must be a LinearLayout or this
      // cast throws.
      return new ChooseColorBinding((LinearLayout) rootView, cancelLayout, colorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
