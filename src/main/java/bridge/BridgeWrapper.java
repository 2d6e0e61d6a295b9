/*
 * Binds the notes list screen. inflate loads R.layout.activity_notes_list_main and optionally
 * attaches it. bind collects the header image, fragment container and ad container under the root
 * LinearLayout. A missing id ends bind with a NullPointerException naming it, so no view is null
 * in a returned holder.
 */
package bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/activity_notes_list_main.xml: the notes list screen (NotesListMainActivity).
 */
public final class BridgeWrapper {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Found under R.id.back_image, the first id bind checks.
   */
  @NonNull
  public final ImageView headerImage;

  public BridgeWrapper(@NonNull LinearLayout root, @NonNull FrameLayout adContainer, @NonNull FrameLayout fragmentContainer, @NonNull ImageView headerImage) {
    this.root = root;
    this.adContainer = adContainer;
    this.fragmentContainer = fragmentContainer;
    this.headerImage = headerImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BridgeWrapper inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeWrapper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here. The addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notes_list_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeWrapper bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run back_image, fragment_container, then adParentLayout, an order unlike the
    // constructor's. The first id not found is the one the exception names.
    missingId: {
      id = R.id.back_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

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

      // The given view is cast to LinearLayout as the root; any other root type throws
      // ClassCastException here.
      return new BridgeWrapper((LinearLayout) rootView, adContainer, fragmentContainer, headerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
