/*
 * Binds activity_gen_setting.xml's views. inflate expands the layout, adds it to the parent only
 * when asked, and passes the root to bind. bind looks up eight views by id, in an order that
 * differs from the constructor's parameters, and the first missing one ends bind with a
 * NullPointerException naming its resource. The fields are named by role rather than by id:
 * soundOnIcon is the view under back_image, optionThird under settings_content, optionSecond under
 * separator_row, and switchLayout under switch_row.
 */
package app.window;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_gen_setting: the general settings screen (number separator, switch)
 */
public final class ImageBinding {
    /**
     * The inflated layout itself. bind casts it, so the top element must be a LinearLayout.
     */
    public final LinearLayout root;
    /**
     * The view under R.id.adParentLayout, the same id ActivityImageBinding uses for its ad frame.
     */
    public final FrameLayout adContainer;
    public final ImageView soundOnIcon;
    public final LinearLayout optionThird;
    public final RelativeLayout switchLayout;
    public final LinearLayout optionSecond;
    public final ImageView soundOffIcon;
    public final ImageView toggleOffIcon;
    public final ImageView toggleOnIcon;

    public ImageBinding(LinearLayout root, FrameLayout adContainer, ImageView soundOnIcon, LinearLayout optionThird, RelativeLayout switchLayout, LinearLayout optionSecond, ImageView soundOffIcon, ImageView toggleOffIcon, ImageView toggleOnIcon) {
        this.root = root;
        this.adContainer = adContainer;
        this.soundOnIcon = soundOnIcon;
        this.optionThird = optionThird;
        this.switchLayout = switchLayout;
        this.optionSecond = optionSecond;
        this.soundOffIcon = soundOffIcon;
        this.toggleOffIcon = toggleOffIcon;
        this.toggleOnIcon = toggleOnIcon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root, not the parent. A true attachToParent
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_gen_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageBinding bind(View view) {
        int id;
        // id is set before each lookup, so after a break it identifies the missing view for the
        // message below.
        missing: {
            id = R.id.adParentLayout;
            FrameLayout adContainer = view.findViewById(id);
            if (adContainer == null) {
                break missing;
            }
            id = R.id.back_image;
            // soundOnIcon is whatever view carries R.id.back_image, and it must be an ImageView or
            // the assignment throws ClassCastException.
            ImageView soundOnIcon = view.findViewById(id);
            if (soundOnIcon == null) {
                break missing;
            }
            id = R.id.settings_content;
            // R.id.settings_content becomes optionThird.
            LinearLayout optionThird = view.findViewById(id);
            if (optionThird == null) {
                break missing;
            }
            id = R.id.switch_row;
            RelativeLayout switchLayout = view.findViewById(id);
            if (switchLayout == null) {
                break missing;
            }
            id = R.id.separator_row;
            // R.id.separator_row becomes optionSecond.
            LinearLayout optionSecond = view.findViewById(id);
            if (optionSecond == null) {
                break missing;
            }
            id = R.id.sound_off_icon;
            ImageView soundOffIcon = view.findViewById(id);
            if (soundOffIcon == null) {
                break missing;
            }
            id = R.id.toggle_off_icon;
            // Both toggle icons must be present. Neither is optional, even though only one state
            // is shown at a time.
            ImageView toggleOffIcon = view.findViewById(id);
            if (toggleOffIcon == null) {
                break missing;
            }
            id = R.id.toggle_on_icon;
            ImageView toggleOnIcon = view.findViewById(id);
            if (toggleOnIcon == null) {
                break missing;
            }
            // Arguments follow the constructor's order, which puts optionThird and switchLayout
            // before optionSecond, not the lookup order.
            return new ImageBinding((LinearLayout) view, adContainer, soundOnIcon, optionThird, switchLayout, optionSecond, soundOffIcon, toggleOffIcon, toggleOnIcon);
        }
        // Resolves the missing numeric id to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
