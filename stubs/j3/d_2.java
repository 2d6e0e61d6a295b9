package j3;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's clear-text end-icon delegate (package-private in the real library; the
 * tree's app/tasks/ActionClickListener clears through it): the field it clears (i) and q(), which
 * refreshes the end icon after the text changed.
 */
public final class d_2 {
    public final TextInputLayout layout;
    public EditText i;

    public d_2(TextInputLayout layout) {
        this.layout = layout;
        this.i = layout.getEditText();
    }

    public void q() {
        layout.refreshEndIconDrawableState();
    }
}
