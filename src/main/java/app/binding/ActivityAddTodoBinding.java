/*
 * Builds a typed holder for the add-to-do screen's views, so callers reach each view through a
 * field instead of looking it up by ID. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind. Both paths end in bind, which looks up
 * every required view, throws if any is absent, and passes them all to the constructor. The holder
 * keeps only references fixed at construction. The description and time fields are second names
 * for the date and time text views, not separate views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/activity_add_todo.xml: the add-to-do screen (AddTodoListActivity).
 */
public final class ActivityAddTodoBinding {
  /**
   * Root of the inflated layout. bind casts the inflated view to LinearLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final ImageView alarmButton;

  @NonNull
  public final EditText title;

  @NonNull
  public final ImageView clearTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView mondayText;

  @NonNull
  public final TextView tuesdayText;

  @NonNull
  public final TextView wednesdayText;

  @NonNull
  public final TextView thursdayText;

  @NonNull
  public final TextView fridayText;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final TextView sundayText;

  @NonNull
  public final TextView reminderOn;

  @NonNull
  public final TextView reminderOff;

  @NonNull
  public final TextView saveButton;

  /** The date text; saved to the date column. */
  @NonNull
  public final TextView description;

  /** The reminder time text. */
  @NonNull
  public final TextView time;

  /**
   * Stores its nineteen arguments as given, then fills the two alias fields from dateText and
   * timeText. It runs no lookups or null checks of its own; bind does those before calling it.
   */
  public ActivityAddTodoBinding(@NonNull LinearLayout root, @NonNull FrameLayout adContainer, @NonNull ImageView backButton, @NonNull TextView resetButton, @NonNull ImageView alarmButton, @NonNull EditText title, @NonNull ImageView clearTitle, @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView mondayText, @NonNull TextView tuesdayText, @NonNull TextView wednesdayText, @NonNull TextView thursdayText, @NonNull TextView fridayText, @NonNull TextView saturdayText, @NonNull TextView sundayText, @NonNull TextView reminderOn, @NonNull TextView reminderOff, @NonNull TextView saveButton) {
    this.root = root;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.resetButton = resetButton;
    this.alarmButton = alarmButton;
    this.title = title;
    this.clearTitle = clearTitle;
    this.dateText = dateText;
    this.timeText = timeText;
    this.mondayText = mondayText;
    this.tuesdayText = tuesdayText;
    this.wednesdayText = wednesdayText;
    this.thursdayText = thursdayText;
    this.fridayText = fridayText;
    this.saturdayText = saturdayText;
    this.sundayText = sundayText;
    this.reminderOn = reminderOn;
    this.reminderOff = reminderOff;
    this.saveButton = saveButton;
    // Both aliases copy references, not views. Text set through description appears on dateText,
    // and text set through time appears on timeText.
    this.description = dateText;
    this.time = timeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAddTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root element get no container to build layout
    // parameters from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root. Attaching is
    // always false here so that the returned view is the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_add_todo, parent, false);
    if (attachToParent) {
      // The view is attached by hand after inflation so that bind still receives the inflated
      // root. parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTodoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the ID into id before its lookup. The first null result breaks out of this
    // labeled block with id still naming that view. View.findViewById also matches the root
    // itself.
    missingId: {
      id = R.id.add_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.add_reset;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.add_alarm;
      ImageView alarmButton = rootView.findViewById(id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.todo_title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.add_clear_title;
      ImageView clearTitle = rootView.findViewById(id);
      if (clearTitle == null) {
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

      id = R.id.add_monday;
      TextView mondayText = rootView.findViewById(id);
      if (mondayText == null) {
        break missingId;
      }

      id = R.id.add_tuesday;
      TextView tuesdayText = rootView.findViewById(id);
      if (tuesdayText == null) {
        break missingId;
      }

      id = R.id.add_wednesday;
      TextView wednesdayText = rootView.findViewById(id);
      if (wednesdayText == null) {
        break missingId;
      }

      id = R.id.add_thursday;
      TextView thursdayText = rootView.findViewById(id);
      if (thursdayText == null) {
        break missingId;
      }

      id = R.id.add_friday;
      TextView fridayText = rootView.findViewById(id);
      if (fridayText == null) {
        break missingId;
      }

      id = R.id.add_saturday;
      TextView saturdayText = rootView.findViewById(id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.add_sunday;
      TextView sundayText = rootView.findViewById(id);
      if (sundayText == null) {
        break missingId;
      }

      id = R.id.add_reminder_on;
      TextView reminderOn = rootView.findViewById(id);
      if (reminderOn == null) {
        break missingId;
      }

      id = R.id.add_reminder_off;
      TextView reminderOff = rootView.findViewById(id);
      if (reminderOff == null) {
        break missingId;
      }

      id = R.id.add_save;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new ActivityAddTodoBinding((LinearLayout) rootView, adContainer, backButton, resetButton, alarmButton, title, clearTitle, dateText, timeText, mondayText, tuesdayText, wednesdayText, thursdayText, fridayText, saturdayText, sundayText, reminderOn, reminderOff, saveButton);
    }
    // This code is reached only through a break, so id holds the first ID whose lookup returned
    // null. For example, with both add_save and adContainer absent, the message names add_save,
    // because add_save is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
