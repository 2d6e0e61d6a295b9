/*
 * Gives the edit-to-do screen direct references to its views. inflate creates activity_edit_todo
 * and passes the root to bind. bind looks up eighteen required children in a fixed order: the
 * three toolbar icons, four text inputs, seven weekday labels, two reminder choices, the save
 * button and the ad container. It throws a NullPointerException naming the first ID it cannot
 * find. Every field is final, and textInput is set to the same view as titleInput.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/activity_edit_todo.xml: the edit-to-do screen (EdtTodoListActivity).
 */
public final class EditTodoBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView colorButton;

  @NonNull
  public final ImageView alarmButton;

  @NonNull
  public final TextInputEditText titleInput;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText dateInput;

  @NonNull
  public final TextInputEditText timeInput;

  /**
   * The seven weekday labels, bound from edit_monday through edit_sunday in week order, each kept
   * in its own field.
   */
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

  /**
   * The reminder setting is split into two labels, bound from edit_reminder_on and
   * edit_reminder_off.
   */
  @NonNull
  public final TextView reminderOn;

  @NonNull
  public final TextView reminderOff;

  @NonNull
  public final TextView saveButton;

  /**
   * Bound from adContainer, the one lookup here whose ID has no edit_ prefix.
   */
  @NonNull
  public final FrameLayout adContainer;

  /** The title field. */
  @NonNull
  public final TextInputEditText textInput;

  /**
   * The parameters follow the lookup order in bind; textInput has no parameter of its own and is
   * filled from titleInput.
   */
  public EditTodoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backButton, @NonNull ImageView colorButton, @NonNull ImageView alarmButton, @NonNull TextInputEditText titleInput, @NonNull TextInputEditText descriptionInput, @NonNull TextInputEditText dateInput, @NonNull TextInputEditText timeInput, @NonNull TextView mondayText, @NonNull TextView tuesdayText, @NonNull TextView wednesdayText, @NonNull TextView thursdayText, @NonNull TextView fridayText, @NonNull TextView saturdayText, @NonNull TextView sundayText, @NonNull TextView reminderOn, @NonNull TextView reminderOff, @NonNull TextView saveButton, @NonNull FrameLayout adContainer) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.colorButton = colorButton;
    this.alarmButton = alarmButton;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.dateInput = dateInput;
    this.timeInput = timeInput;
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
    this.adContainer = adContainer;
    // Same object as titleInput, so text set through either name appears in the one field.
    this.textInput = titleInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed to inflate and attaching is done by hand only when requested, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTodoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id before its lookup, so a break out of this block leaves id at the missing
    // ID; if edit_date is absent, the lookups stop there and the message names that resource.
    missingId: {
      id = R.id.edit_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_color;
      ImageView colorButton = rootView.findViewById(id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.edit_alarm;
      ImageView alarmButton = rootView.findViewById(id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.edit_title;
      // The four input fields are assigned to TextInputEditText variables; a view of another type
      // under these IDs throws ClassCastException here.
      TextInputEditText titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.edit_description;
      TextInputEditText descriptionInput = rootView.findViewById(id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.edit_date;
      TextInputEditText dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.edit_time;
      TextInputEditText timeInput = rootView.findViewById(id);
      if (timeInput == null) {
        break missingId;
      }

      id = R.id.edit_monday;
      TextView mondayText = rootView.findViewById(id);
      if (mondayText == null) {
        break missingId;
      }

      id = R.id.edit_tuesday;
      TextView tuesdayText = rootView.findViewById(id);
      if (tuesdayText == null) {
        break missingId;
      }

      id = R.id.edit_wednesday;
      TextView wednesdayText = rootView.findViewById(id);
      if (wednesdayText == null) {
        break missingId;
      }

      id = R.id.edit_thursday;
      TextView thursdayText = rootView.findViewById(id);
      if (thursdayText == null) {
        break missingId;
      }

      id = R.id.edit_friday;
      TextView fridayText = rootView.findViewById(id);
      if (fridayText == null) {
        break missingId;
      }

      id = R.id.edit_saturday;
      TextView saturdayText = rootView.findViewById(id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.edit_sunday;
      TextView sundayText = rootView.findViewById(id);
      if (sundayText == null) {
        break missingId;
      }

      id = R.id.edit_reminder_on;
      TextView reminderOn = rootView.findViewById(id);
      if (reminderOn == null) {
        break missingId;
      }

      id = R.id.edit_reminder_off;
      TextView reminderOff = rootView.findViewById(id);
      if (reminderOff == null) {
        break missingId;
      }

      id = R.id.edit_save;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The last lookup: reaching the return means all eighteen views were found.
      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast requires the top view of activity_edit_todo to be a LinearLayout.
      return new EditTodoBinding((LinearLayout) rootView, backButton, colorButton, alarmButton, titleInput, descriptionInput, dateInput, timeInput, mondayText, tuesdayText, wednesdayText, thursdayText, fridayText, saturdayText, sundayText, reminderOn, reminderOff, saveButton, adContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
