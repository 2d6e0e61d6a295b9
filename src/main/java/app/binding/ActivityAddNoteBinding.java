/*
 * Wraps the note editor's root layout with its two frame containers, found by id: one for the
 * editor fragment and one for the ad container. inflate builds the tree, and bind checks the
 * fragment container and then the ad container, failing on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/activity_add_note.xml: the note editor screen (AddNoteActivity).
 */
public final class ActivityAddNoteBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  public ActivityAddNoteBinding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer, @NonNull FrameLayout fragmentContainer) {
    this.root = root;
    this.adContainer = adContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_add_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Since id is assigned before each lookup, a break leaves it holding the id that was not
    // found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.adParentLayout;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast to succeed.
      return new ActivityAddNoteBinding((LinearLayout) rootView, adContainer, fragmentContainer);
    }
    // Turns that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
