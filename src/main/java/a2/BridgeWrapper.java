package a2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding shared by the two-view list rows, told apart by kind: 0 a gallery image row
 * (layout/item_image.xml, firstView the image, no second view), 15 a history row (expression,
 * result), 16 a note checklist row (layout/item_checklist.xml: check box, item text).
 */
public final class BridgeWrapper {
  @NonNull
  public final LinearLayout root;

  public final View firstView;

  @Nullable
  public final View secondView;

  /** The check box of a checklist row (firstView). */
  public final View checkBox;

  /** The item text of a checklist row (secondView). */
  @Nullable
  public final View title;

  public final int kind;

  /**
   * checkBox and title alias firstView and secondView. For kinds other than 16 they hold the same
   * views under the checklist names.
   */
  public BridgeWrapper(@NonNull LinearLayout root, View firstView, @Nullable View secondView, int kind) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.checkBox = firstView;
    this.title = secondView;
    this.kind = kind;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /** Inflates a gallery image row. */
  @NonNull
  public static BridgeWrapper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // An image row has no second view, so secondView and title stay null. item_image's root must
    // be a LinearLayout or the cast throws.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    ImageView image = root.findViewById(R.id.row_image);
    if (image == null) {
      String missingId = root.getResources().getResourceName(R.id.row_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BridgeWrapper((LinearLayout) root, image, null, 0);
  }
}
