/*
 * Holds typed references to the views of the scientific calculator layout, so callers avoid
 * repeated lookups. Creation runs in the order inflate, then bind, then the constructor. bind
 * resolves 13 child views by ID in a fixed order and throws a NullPointerException that names the
 * first one it cannot find, so a binding returned by bind has no null field. The layout root must
 * itself be a LinearLayout, because bind casts it.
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

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_scientific_cal: the scientific calculator screen
 */
public final class CalcLayoutBinding {
    /**
     * The same object that bind received. getRoot returns it unchanged, and it is what a caller
     * places into a window or a parent.
     */
    public final LinearLayout root;
    public final EditText inputText;
    public final TextView resultText;
    public final LinearLayout basicPanel;
    public final LinearLayout scientificPanel;
    public final ImageView expandButton;
    public final ImageView collapseButton;
    /**
     * Container of the hint pages declared below. findViewById ignores visibility, so bind needs
     * it and all five pages to exist even when no hint is shown.
     */
    public final FrameLayout hintLayout;
    public final LinearLayout hintIntro;
    public final LinearLayout hintPageTwo;
    public final LinearLayout hintPageThree;
    public final LinearLayout hintPageFour;
    public final LinearLayout hintPageFive;
    public final FrameLayout adContainer;

    /**
     * Assigns the references without any null check; a caller that uses this constructor directly,
     * instead of bind, has to ensure that every argument is a real view.
     */
    public CalcLayoutBinding(LinearLayout root, EditText inputText, TextView resultText, LinearLayout basicPanel, LinearLayout scientificPanel, ImageView expandButton, ImageView collapseButton, FrameLayout hintLayout, LinearLayout hintIntro, LinearLayout hintPageTwo, LinearLayout hintPageThree, LinearLayout hintPageFour, LinearLayout hintPageFive, FrameLayout adContainer) {
        this.root = root;
        this.inputText = inputText;
        this.resultText = resultText;
        this.basicPanel = basicPanel;
        this.scientificPanel = scientificPanel;
        this.expandButton = expandButton;
        this.collapseButton = collapseButton;
        this.hintLayout = hintLayout;
        this.hintIntro = hintIntro;
        this.hintPageTwo = hintPageTwo;
        this.hintPageThree = hintPageThree;
        this.hintPageFour = hintPageFour;
        this.hintPageFive = hintPageFive;
        this.adContainer = adContainer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload that passes a null parent and false, so the returned root is detached
     * and carries no layout parameters from a container.
     */
    public static CalcLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CalcLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so it can build layout parameters for it; attachToRoot
        // stays false and the view is added below. That step needs a non-null parent whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.activity_scientific_cal, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CalcLayoutBinding bind(View view) {
        int id;
        // A failed lookup jumps past the return to the throw, with id still holding the ID that
        // was just tried, so the message names that view.
        missing: {
            // Lookups go through findViewById on the root, which also returns the root itself if
            // its own ID matches.
            id = R.id.inputText;
            EditText inputText = view.findViewById(id);
            if (inputText == null) {
                break missing;
            }
            id = R.id.resultText;
            TextView resultText = view.findViewById(id);
            if (resultText == null) {
                break missing;
            }
            id = R.id.basicPanel;
            LinearLayout basicPanel = view.findViewById(id);
            if (basicPanel == null) {
                break missing;
            }
            id = R.id.scientificPanel;
            LinearLayout scientificPanel = view.findViewById(id);
            if (scientificPanel == null) {
                break missing;
            }
            id = R.id.expandButton;
            ImageView expandButton = view.findViewById(id);
            if (expandButton == null) {
                break missing;
            }
            id = R.id.collapseButton;
            ImageView collapseButton = view.findViewById(id);
            if (collapseButton == null) {
                break missing;
            }
            id = R.id.hintLayout;
            FrameLayout hintLayout = view.findViewById(id);
            if (hintLayout == null) {
                break missing;
            }
            id = R.id.hintIntro;
            LinearLayout hintIntro = view.findViewById(id);
            if (hintIntro == null) {
                break missing;
            }
            id = R.id.hintPageTwo;
            LinearLayout hintPageTwo = view.findViewById(id);
            if (hintPageTwo == null) {
                break missing;
            }
            id = R.id.hintPageThree;
            LinearLayout hintPageThree = view.findViewById(id);
            if (hintPageThree == null) {
                break missing;
            }
            id = R.id.hintPageFour;
            LinearLayout hintPageFour = view.findViewById(id);
            if (hintPageFour == null) {
                break missing;
            }
            id = R.id.hintPageFive;
            LinearLayout hintPageFive = view.findViewById(id);
            if (hintPageFive == null) {
                break missing;
            }
            // The ad container is checked last, so when it and an earlier view are both missing,
            // the message names the earlier one.
            id = R.id.adParentLayout;
            FrameLayout adContainer = view.findViewById(id);
            if (adContainer == null) {
                break missing;
            }
            // The cast needs a LinearLayout root; any other root class throws a ClassCastException
            // here, after all 13 lookups have passed.
            return new CalcLayoutBinding((LinearLayout) view, inputText, resultText, basicPanel, scientificPanel, expandButton, collapseButton, hintLayout, hintIntro, hintPageTwo, hintPageThree, hintPageFour, hintPageFive, adContainer);
        }
        // getResourceName gives the full resource name of the missing ID, so the message
        // identifies the view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
