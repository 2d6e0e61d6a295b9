/*
 * Wraps an inflated item_note row and the views it needs, found by id. inflate builds the view
 * tree and hands it to bind. bind looks up each required view in a fixed order and either returns
 * a binding holding them or throws, naming the first id it could not find.
 */
package L3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/item_note.xml: one note row of the notes list (MainListAdapter type 2).
 */
public final class CalSettingBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout colorLayout;

  public CalSettingBinding(@NonNull LinearLayout root, @NonNull TextView dateText, @NonNull ImageView imageIcon, @NonNull LinearLayout itemLayout, @NonNull TextView contentText, @NonNull TextView titleText, @NonNull LinearLayout colorLayout) {
    this.root = root;
    this.dateText = dateText;
    this.imageIcon = imageIcon;
    this.itemLayout = itemLayout;
    this.contentText = contentText;
    this.titleText = titleText;
    this.colorLayout = colorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets the root take layout params suited to that
    // parent; attaching, when asked, is done separately just below.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; since the
    // checks run in this order, the first absent one is reported.
    missingId: {
      id = R.id.note_color_layout;
      LinearLayout colorLayout = rootView.findViewById(id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.note_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.note_content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.checklist_recycler;
      RecyclerView checklistrecycler = rootView.findViewById(id);
      if (checklistrecycler == null) {
        break missingId;
      }

      id = R.id.note_image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.note_date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CalSettingBinding((LinearLayout) rootView, dateText, imageIcon, (LinearLayout) rootView, contentText, titleText, colorLayout);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
