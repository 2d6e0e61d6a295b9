/*
 * Binds activity_image.xml's views. inflate expands the layout, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up nine views by id in a fixed order and builds
 * the binding from eight of them plus the root. The first view not found stops the lookup with a
 * NullPointerException naming its resource. accentView is not a view of its own: the constructor
 * points it at the same object as secondLine.
 */
package app.window;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/activity_image.xml: the all-images screen of the notes gallery (ImageActivity).
 */
public final class ActivityImageBinding {
  /**
   * The inflated layout itself, cast in bind, so activity_image.xml must have a LinearLayout at
   * its top.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  /** The underline of the current (images) tab. */
  @NonNull
  public final View accentView;

  public ActivityImageBinding(@NonNull LinearLayout root, @NonNull LinearLayout headerLayout, @NonNull FrameLayout adContainer, @NonNull ImageView headerImage, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull View firstLine, @NonNull View secondLine) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.adContainer = adContainer;
    this.headerImage = headerImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    // Both fields hold one View. Changing the accent's visibility or color changes secondLine too.
    this.accentView = secondLine;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the returned root as the layout rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the id that was missing and the
    // error names it.
    missingId: {
      // headerImage is whatever view carries R.id.back_image. The lookup order only decides which
      // missing id is reported first when several are absent.
      id = R.id.back_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      // header_text must exist for bind to succeed, but its view is kept in no field of the
      // binding.
      TextView headertext = rootView.findViewById(id);
      if (headertext == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.album_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      // The list is found by R.id.image_recycler. A view of another type under that id fails with
      // ClassCastException at this assignment.
      id = R.id.image_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.adParentLayout;
      // adContainer comes from R.id.adParentLayout, the same id ImageBinding uses for its ad
      // frame.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The argument order must match the constructor, where adContainer comes before headerImage
      // even though it was looked up last.
      return new ActivityImageBinding((LinearLayout) rootView, headerLayout, adContainer, headerImage, contentLayout, recyclerView, titleText, firstLine, secondLine);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
