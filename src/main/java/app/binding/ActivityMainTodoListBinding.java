package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/activity_main_todo_list.xml: the to-do list screen (MainTodoListActivity).
 */
public final class ActivityMainTodoListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /** The to-do list. */
  @NonNull
  public final RecyclerView todoRecyclerView;

  /** Shown instead of the list when there is no to-do. */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Stores its eleven arguments unchanged and fills the two alias fields from recyclerView and
   * headerLayout. It performs no lookups or null checks; bind does those before calling it.
   */
  public ActivityMainTodoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addButton, @NonNull FrameLayout adContainer, @NonNull ImageView backButton, @NonNull ImageView settingsButton, @NonNull LinearLayout headerLayout, @NonNull LinearLayout noteLayout, @NonNull RelativeLayout toolbarLayout, @NonNull TextView titleText, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.settingsButton = settingsButton;
    this.headerLayout = headerLayout;
    this.noteLayout = noteLayout;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.todoRecyclerView = recyclerView;
    // emptyLayout is the same LinearLayout as headerLayout. Showing or hiding it through either
    // field affects the single view bound from header_layout.
    this.emptyLayout = headerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTodoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens afterwards so
    // that bind receives the inflated root and not the parent. parent has to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_todo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTodoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so a break leaves id on the first view not found under
    // the root. Reordering these steps changes which ID is reported when several are absent.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageView settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.note_layout;
      LinearLayout noteLayout = rootView.findViewById(id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.add_button;
      LinearLayout addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // Binding succeeds only if the root is a LinearLayout; any other root type fails this cast
      // with a ClassCastException.
      return new ActivityMainTodoListBinding((LinearLayout) rootView, addButton, adContainer, backButton, settingsButton, headerLayout, noteLayout, toolbarLayout, titleText, recyclerView, emptyText);
    }
    // Converts the numeric ID to its full resource name for the message. For example, a layout
    // lacking add_button yields a message ending in the resource name of add_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
