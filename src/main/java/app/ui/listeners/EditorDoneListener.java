/*
 * Ends editing of the activity's shared input field when the keyboard reports the Done action, and
 * leaves every other action to default handling.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;

/**
 * Clears focus once the Done action finishes editing.
 */
public final class EditorDoneListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int textId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning true marks the event handled, and any other
        // action returns false.
        if (textId == 6) {
            TextInputEditText inputEditText = CurrencyCrtActivity.inputEditText;
            inputEditText.clearFocus();
            return true;
        }
        TextInputEditText inputEditText2 = CurrencyCrtActivity.inputEditText;
        return false;
    }
}
