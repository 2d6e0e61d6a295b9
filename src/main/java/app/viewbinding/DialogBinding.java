/*
 * Binds dialog.xml's views. inflate expands the layout without attaching it and adds it to the
 * parent only when asked. bind then looks up the inner layout and both text views by id and keeps
 * them with the root. The first view not found stops bind with a NullPointerException naming its
 * resource, so a returned binding never holds a null view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/dialog.xml: one city row of the world-time list (WorldTimeAdapter).
 */
public final class DialogBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  public DialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.root = root;
    this.layout = layout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so on a break id still names the view that was
    // not found.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root itself is cast, so dialog.xml's top element must be a LinearLayout or this throws
      // ClassCastException.
      return new DialogBinding((LinearLayout) rootView, layout, textView1, textView2);
    }
    // Resolves the missing id to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
