package finder;

import app.window.ActivityLangBinding;

import com.simple.easycalc.decimal.calculator.activity.LangActivity;

/**
 * The binding of the language screen that is showing, for the search watcher.
 */
public final class ViewFinder {
    /**
     * Returns whatever LangActivity.binding holds now; nothing here checks that the screen is
     * showing.
     */
    public static ActivityLangBinding current() {
        return LangActivity.binding;
    }
}
