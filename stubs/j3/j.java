package j3;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's dropdown-menu end-icon delegate (package-private in the real library;
 * the tree's app/tasks/ActionClickListener calls u()): u() shows the dropdown when hidden, hides it
 * when shown, and refreshes the end icon.
 */
public final class j {
    public final TextInputLayout layout;
    public final AutoCompleteTextView field;

    public j(TextInputLayout layout, AutoCompleteTextView field) {
        this.layout = layout;
        this.field = field;
    }

    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.requestFocus();
            field.showDropDown();
        }
        layout.refreshEndIconDrawableState();
    }
}
