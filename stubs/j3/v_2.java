package j3;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's password-toggle end-icon delegate (package-private in the real library;
 * the tree's app/tasks/ActionClickListener toggles through it): the field it works on (f) and
 * q(), which refreshes the end icon's checked state after a toggle.
 */
public final class v_2 {
    public final TextInputLayout layout;
    public EditText f;

    public v_2(TextInputLayout layout) {
        this.layout = layout;
        this.f = layout.getEditText();
    }

    public void q() {
        layout.refreshEndIconDrawableState();
    }
}
