package a;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import app.window.ActivityLangBinding;

import com.simple.easycalc.decimal.calculator.activity.LangActivity;

/**
 * View lookups of the language screen: a child view by id, and the screen's binding.
 */
public final class ViewFinder {
    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static ActivityLangBinding langBinding() {
        // Performs no lookup: it returns LangActivity's static binding field as it stands.
        return LangActivity.binding;
    }
}
