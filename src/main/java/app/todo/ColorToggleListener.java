package app.todo;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.example.todolistapp.Activitys.AddTodoListActivity;

import com.simple.easycalc.decimal.calculator.R;
import java.util.Set;

/**
 * A click listener that handles selection and styling logic for day toggle buttons
 * in an Activity view. It manages the selection state in the Activity's model (`selectedDays`)
 * and updates the visual appearance (background and text color) of the clicked view.
 */
public final class ColorToggleListener implements View.OnClickListener {

    /**
     * The calling AddTodoListActivity, used to access the selectedDays set
     * and as context for resolving colors.
     */
    public final AddTodoListActivity activity;

    /**
     * The string value associated with this specific TextView.
     */
    public final String item;

    /**
     * The TextView (toggle button) being clicked.
     */
    public final TextView view;

    /**
     * Color resource ID used as background tint when selected.
     * If -1, no tint is applied.
     */
    public final int color;

    /**
     * Constructor to initialize the click listener with necessary references and parameters.
     *
     * @param activity The calling Activity.
     * @param item     The associated string value.
     * @param view     The TextView to be styled and managed.
     * @param color    Color resource ID for the selected tint, or -1 for none.
     */
    public ColorToggleListener(AddTodoListActivity activity, String item, TextView view, int color) {
        this.activity = activity;
        this.item = item;
        this.view = view;
        this.color = color;
    }

    /**
     * Executes on click. Toggles the selection state of the associated item
     * and applies the corresponding selected or unselected style to the view.
     *
     * @param v The view that was clicked (ignored, the stored view is used instead).
     */
    @Override
    public void onClick(View v) {
        // This set is the activity's own, so changes here are seen directly by the activity, with
        // no copy made.
        Set<String> selections = activity.selectedDays;
        String currentItem = item;

        // Check if the item is currently selected
        if (selections.contains(currentItem)) {
            // Logic for DESELECTING the item
            selections.remove(currentItem);

            // Apply default/unselected state styles
            view.setBackgroundResource(R.drawable.weekday_chip_unselected);
            // Deselecting resets the background, the text color and the tint together, so no part
            // of the selected look remains.
            view.setTextColor(ContextCompat.getColor(activity, 2131099689));

            // Remove the background tint to return to the drawable's default color
            ViewCompat.setBackgroundTintList(view, null);

        } else {
            // Logic for SELECTING the item
            selections.add(currentItem);

            // Apply selected state styles
            view.setBackgroundResource(R.drawable.weekday_chip_selected);
            // Selecting changes the background drawable first, so the tint set below is applied to
            // the new drawable.
            view.setTextColor(ContextCompat.getColor(activity, 2131100509));

            // A stored value of -1 marks that no tint was chosen; any other value is treated as a
            // color resource id.
            int colorBase = this.color;

            // Check if a specific color is defined (not the default -1)
            if (colorBase != -1) {
                int contextColorId = colorBase;

                // Apply the selected background tint using the determined color
                ColorStateList tintList = ColorStateList.valueOf(ContextCompat.getColor(activity, contextColorId));
                // When color is -1 no tint is set, so a tint left from an earlier state is not
                // cleared on this path.
                ViewCompat.setBackgroundTintList(view, tintList);
            }
        }
    }
}
