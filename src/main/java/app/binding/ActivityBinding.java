package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/activity_add_todo.xml: the add-to-do screen (AddTodoListActivity).
 */
public final class ActivityBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  /** The date text; saved to the date column. */
  @NonNull
  public final TextView description;

  /** The reminder time text. */
  @NonNull
  public final TextView time;

  public ActivityBinding(@NonNull LinearLayout root, @NonNull EditText title, @NonNull TextView dateText, @NonNull TextView timeText) {
    this.root = root;
    this.title = title;
    this.dateText = dateText;
    this.timeText = timeText;
    this.description = dateText;
    this.time = timeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.todo_title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.todo_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.todo_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new ActivityBinding((LinearLayout) rootView, title, dateText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
