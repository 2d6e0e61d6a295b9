package g4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/item_album.xml: one album row of the gallery (MainListAdapter type 0).
 */
public final class DialogBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView imageView;

  public DialogBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView countText, @NonNull ImageView imageView) {
    this.root = root;
    this.titleText = titleText;
    this.countText = countText;
    this.imageView = imageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that parent only supplies layout params; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks album_card, album_image, album_name_text and album_count_text in that order, and throws
   * naming the first one absent.
   */
  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.album_card;
      // The card must exist for binding to succeed, but it is not kept as a field.
      CardView albumcard = rootView.findViewById(id);
      if (albumcard == null) {
        break missingId;
      }

      id = R.id.album_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.album_name_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.album_count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // Arguments go as title, count, image, which is not the lookup order. The root cast needs a
      // LinearLayout.
      return new DialogBinding((LinearLayout) rootView, titleText, countText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
