/*
 * Holds the views of the activity_sel_image layout so a screen can reach them without repeated
 * lookups. inflate creates the layout and passes its root to bind. bind finds the header image,
 * the image list and the ad container, throwing a NullPointerException that names the first ID not
 * found. The layout's root must be a LinearLayout.
 */
package data.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/activity_sel_image.xml: the images of one album (SelImageActivity).
 */
public final class ActivitySelImageBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivitySelImageBinding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer, @NonNull ImageView headerImage, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.adContainer = adContainer;
    this.headerImage = headerImage;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating and only when requested; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_sel_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so on a miss the break reaches the code below with that ID
    // still stored for the message.
    missingId: {
      id = R.id.back_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.image_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.adParentLayout;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The constructor order differs from the lookup order: the ad container comes before the
      // header image and the list.
      return new ActivitySelImageBinding((LinearLayout) rootView, adContainer, headerImage, recyclerView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
