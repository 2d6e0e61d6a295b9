package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding for layout/dialog_time_picker.xml: the reminder time dialog of the to-do screens.
 */
public final class TimePickerDialogBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SingleDateAndTimePicker picker;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final TextView confirmButton;

  public TimePickerDialogBinding(@NonNull LinearLayout root, @NonNull SingleDateAndTimePicker picker, @NonNull LinearLayout cancelButton, @NonNull TextView confirmButton) {
    this.root = root;
    this.picker = picker;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that parent only supplies layout params; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up time_picker, time_cancel and time_confirm in that order, and throws on the first one
   * absent, naming its resource.
   */
  @NonNull
  public static TimePickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.time_picker;
      SingleDateAndTimePicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.time_cancel;
      // The cancel control is bound as a LinearLayout, unlike the TextView confirm control.
      LinearLayout cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.time_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new TimePickerDialogBinding((LinearLayout) rootView, picker, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
