/*
 * Binds the tools menu layout. The two inflate overloads inflate R.layout.activity_tools without
 * attaching it, optionally add it to a parent, and pass the result to bind. bind looks up every
 * required child by id and builds the holder. The holder keeps the root, the ad container, two
 * labels, a position icon, thirteen tool rows numbered 0 to 12 and twelve icons numbered 0 to 11,
 * all final and set once. If the layout lacks any looked-up id, bind throws and names the first
 * missing id in lookup order.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_tools: the tools menu
 */
public final class ActivityToolsBinding {
    /**
     * The inflated layout itself; bind casts the view it is given to LinearLayout, so the layout's
     * top element must be one.
     */
    public final LinearLayout root;
    /**
     * Found under R.id.adParentLayout, not under an id of its own name.
     */
    public final FrameLayout adContainer;
    public final TextView label1;
    public final TextView label2;
    public final ImageView positionIcon;
    /**
     * Tool rows 0 to 12: thirteen of them, one more than the icons.
     */
    public final LinearLayout toolItem0;
    public final LinearLayout toolItem1;
    public final LinearLayout toolItem2;
    public final LinearLayout toolItem3;
    public final LinearLayout toolItem4;
    public final LinearLayout toolItem5;
    public final LinearLayout toolItem6;
    public final LinearLayout toolItem7;
    public final LinearLayout toolItem8;
    public final LinearLayout toolItem9;
    public final LinearLayout toolItem10;
    public final LinearLayout toolItem11;
    public final LinearLayout toolItem12;
    /**
     * Icons 0 to 11, twelve in all, looked up after every tool row has been found.
     */
    public final ImageView icon0;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final ImageView icon4;
    public final ImageView icon5;
    public final ImageView icon6;
    public final ImageView icon7;
    public final ImageView icon8;
    public final ImageView icon9;
    public final ImageView icon10;
    public final ImageView icon11;

    /**
     * Stores each view as given, without checks. bind is the path that guarantees no view is null,
     * so code calling this directly must pass the same non-null views.
     */
    public ActivityToolsBinding(LinearLayout root, FrameLayout adContainer, TextView label1, TextView label2, ImageView positionIcon, LinearLayout toolItem0, LinearLayout toolItem1, LinearLayout toolItem2, LinearLayout toolItem3, LinearLayout toolItem4, LinearLayout toolItem5, LinearLayout toolItem6, LinearLayout toolItem7, LinearLayout toolItem8, LinearLayout toolItem9, LinearLayout toolItem10, LinearLayout toolItem11, LinearLayout toolItem12, ImageView icon0, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, ImageView icon11) {
        this.root = root;
        this.adContainer = adContainer;
        this.label1 = label1;
        this.label2 = label2;
        this.positionIcon = positionIcon;
        this.toolItem0 = toolItem0;
        this.toolItem1 = toolItem1;
        this.toolItem2 = toolItem2;
        this.toolItem3 = toolItem3;
        this.toolItem4 = toolItem4;
        this.toolItem5 = toolItem5;
        this.toolItem6 = toolItem6;
        this.toolItem7 = toolItem7;
        this.toolItem8 = toolItem8;
        this.toolItem9 = toolItem9;
        this.toolItem10 = toolItem10;
        this.toolItem11 = toolItem11;
        this.toolItem12 = toolItem12;
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
    }

    /**
     * Returns the same view as the root field, for setContentView or for adding to a parent.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller adds it, for example with setContentView.
     */
    public static ActivityToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, so the parent only
     * supplies layout params and the view is added by hand afterwards. A null parent with
     * attachToParent true fails at addView with a NullPointerException.
     */
    public static ActivityToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_tools, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each child in a fixed order: ad container, labels, position icon, tool rows 0 to
     * 12, then icons 0 to 11. findViewById searches the given view and all its descendants, so the
     * ids may sit at any depth.
     */
    public static ActivityToolsBinding bind(View view) {
        // Holds the id of the lookup in progress, so a failed lookup can still name the view that
        // was not found.
        int id;
        // Labelled block: each failed lookup breaks out of it past the return and lands on the
        // throw below. Only a run where all twenty-nine lookups succeed reaches the constructor.
        missing: {
            id = R.id.adParentLayout;
            FrameLayout adContainer = view.findViewById(id);
            if (adContainer == null) {
                break missing;
            }
            id = R.id.label1;
            TextView label1 = view.findViewById(id);
            if (label1 == null) {
                break missing;
            }
            id = R.id.label2;
            TextView label2 = view.findViewById(id);
            if (label2 == null) {
                break missing;
            }
            id = R.id.positionIcon;
            ImageView positionIcon = view.findViewById(id);
            if (positionIcon == null) {
                break missing;
            }
            // The thirteen rows are read in ascending order from here. If both toolItem7 and icon3
            // were absent, the break at toolItem7 would come first, and only that id would be
            // reported.
            id = R.id.toolItem0;
            LinearLayout toolItem0 = view.findViewById(id);
            if (toolItem0 == null) {
                break missing;
            }
            id = R.id.toolItem1;
            LinearLayout toolItem1 = view.findViewById(id);
            if (toolItem1 == null) {
                break missing;
            }
            id = R.id.toolItem2;
            LinearLayout toolItem2 = view.findViewById(id);
            if (toolItem2 == null) {
                break missing;
            }
            id = R.id.toolItem3;
            LinearLayout toolItem3 = view.findViewById(id);
            if (toolItem3 == null) {
                break missing;
            }
            id = R.id.toolItem4;
            LinearLayout toolItem4 = view.findViewById(id);
            if (toolItem4 == null) {
                break missing;
            }
            id = R.id.toolItem5;
            LinearLayout toolItem5 = view.findViewById(id);
            if (toolItem5 == null) {
                break missing;
            }
            id = R.id.toolItem6;
            LinearLayout toolItem6 = view.findViewById(id);
            if (toolItem6 == null) {
                break missing;
            }
            id = R.id.toolItem7;
            LinearLayout toolItem7 = view.findViewById(id);
            if (toolItem7 == null) {
                break missing;
            }
            id = R.id.toolItem8;
            LinearLayout toolItem8 = view.findViewById(id);
            if (toolItem8 == null) {
                break missing;
            }
            id = R.id.toolItem9;
            LinearLayout toolItem9 = view.findViewById(id);
            if (toolItem9 == null) {
                break missing;
            }
            id = R.id.toolItem10;
            LinearLayout toolItem10 = view.findViewById(id);
            if (toolItem10 == null) {
                break missing;
            }
            id = R.id.toolItem11;
            LinearLayout toolItem11 = view.findViewById(id);
            if (toolItem11 == null) {
                break missing;
            }
            id = R.id.toolItem12;
            LinearLayout toolItem12 = view.findViewById(id);
            if (toolItem12 == null) {
                break missing;
            }
            // Icons are looked up only once every row has been found, so a layout missing a row
            // never reports a missing icon.
            id = R.id.icon0;
            ImageView icon0 = view.findViewById(id);
            if (icon0 == null) {
                break missing;
            }
            id = R.id.icon1;
            ImageView icon1 = view.findViewById(id);
            if (icon1 == null) {
                break missing;
            }
            id = R.id.icon2;
            ImageView icon2 = view.findViewById(id);
            if (icon2 == null) {
                break missing;
            }
            id = R.id.icon3;
            ImageView icon3 = view.findViewById(id);
            if (icon3 == null) {
                break missing;
            }
            id = R.id.icon4;
            ImageView icon4 = view.findViewById(id);
            if (icon4 == null) {
                break missing;
            }
            id = R.id.icon5;
            ImageView icon5 = view.findViewById(id);
            if (icon5 == null) {
                break missing;
            }
            id = R.id.icon6;
            ImageView icon6 = view.findViewById(id);
            if (icon6 == null) {
                break missing;
            }
            id = R.id.icon7;
            ImageView icon7 = view.findViewById(id);
            if (icon7 == null) {
                break missing;
            }
            id = R.id.icon8;
            ImageView icon8 = view.findViewById(id);
            if (icon8 == null) {
                break missing;
            }
            id = R.id.icon9;
            ImageView icon9 = view.findViewById(id);
            if (icon9 == null) {
                break missing;
            }
            id = R.id.icon10;
            ImageView icon10 = view.findViewById(id);
            if (icon10 == null) {
                break missing;
            }
            id = R.id.icon11;
            ImageView icon11 = view.findViewById(id);
            if (icon11 == null) {
                break missing;
            }
            // The given view becomes the root through a LinearLayout cast. Any other root type
            // fails here with ClassCastException rather than the missing-view error.
            return new ActivityToolsBinding((LinearLayout) view, adContainer, label1, label2, positionIcon, toolItem0, toolItem1, toolItem2, toolItem3, toolItem4, toolItem5, toolItem6, toolItem7, toolItem8, toolItem9, toolItem10, toolItem11, toolItem12, icon0, icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11);
        }
        // Reached only through a break. getResourceName turns the stored id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
