/*
 * Binds the settings layout. inflate builds it unattached, optionally adds it to a parent, and
 * passes it to bind. bind looks up each required child by id in a fixed order and passes the found
 * views, with the top view, to the constructor, which stores them as given. Four ids (divider,
 * notification, sound and vibration) are checked for presence but not kept. The layout must still
 * contain them even though no field exposes them. A missing id stops binding with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of R.layout.activity_setting: the settings screen
 */
public final class SettingBinding {
    /**
     * The view passed to bind, cast to LinearLayout, and the one getRoot returns.
     */
    public final LinearLayout root;
    public final FrameLayout banner;
    public final ImageView diagnostic;
    public final ImageView disclaimer;
    public final LinearLayout liAccordian;
    public final LinearLayout liDiagnostic;
    public final LinearLayout liDisclaimer;
    public final LinearLayout liNotification;
    public final LinearLayout linSetting;
    public final LinearLayout privacy;
    public final LinearLayout privacyPolicy;
    public final LinearLayout privacyThatHelp;
    public final LinearLayout rateApp;
    public final LinearLayout shareApp;
    /**
     * All four sound and vibration views, sp and sw alike, are typed as TextView. bind accepts any
     * TextView subclass under these ids.
     */
    public final TextView spSound;
    public final TextView spVibration;
    public final TextView swSound;
    public final TextView swVibration;
    public final ImageView viewPrivacy;

    /**
     * Stores each argument as given. Unlike the other bindings, this one has no alias names.
     */
    public SettingBinding(LinearLayout root, FrameLayout banner, ImageView diagnostic, ImageView disclaimer, LinearLayout liAccordian, LinearLayout liDiagnostic, LinearLayout liDisclaimer, LinearLayout liNotification, LinearLayout linSetting, LinearLayout privacy, LinearLayout privacyPolicy, LinearLayout privacyThatHelp, LinearLayout rateApp, LinearLayout shareApp, TextView spSound, TextView spVibration, TextView swSound, TextView swVibration, ImageView viewPrivacy) {
        this.root = root;
        this.banner = banner;
        this.diagnostic = diagnostic;
        this.disclaimer = disclaimer;
        this.liAccordian = liAccordian;
        this.liDiagnostic = liDiagnostic;
        this.liDisclaimer = liDisclaimer;
        this.liNotification = liNotification;
        this.linSetting = linSetting;
        this.privacy = privacy;
        this.privacyPolicy = privacyPolicy;
        this.privacyThatHelp = privacyThatHelp;
        this.rateApp = rateApp;
        this.shareApp = shareApp;
        this.spSound = spSound;
        this.spVibration = spVibration;
        this.swSound = swSound;
        this.swVibration = swVibration;
        this.viewPrivacy = viewPrivacy;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attaching. Suited to a screen that sets the result as its content.
     */
    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent only supplies layout params, and
        // attaching is done by hand below.
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns a binding only when all twenty-three ids are found; otherwise it throws. Nineteen of
     * them are kept as fields, and the other four are only checked for presence.
     */
    public static SettingBinding bind(View view) {
        // Always holds the id being looked up. After a break, it is the first id that was missing.
        int id;
        missing: {
            id = R.id.banner;
            FrameLayout banner = view.findViewById(id);
            if (banner == null) {
                break missing;
            }
            id = R.id.diagnostic;
            ImageView diagnostic = view.findViewById(id);
            if (diagnostic == null) {
                break missing;
            }
            id = R.id.disclaimer;
            ImageView disclaimer = view.findViewById(id);
            if (disclaimer == null) {
                break missing;
            }
            // Checked only for presence. The found view is discarded, yet a layout without a
            // divider still fails to bind.
            id = R.id.divider;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.li_accordian;
            LinearLayout liAccordian = view.findViewById(id);
            if (liAccordian == null) {
                break missing;
            }
            id = R.id.li_diagnostic;
            LinearLayout liDiagnostic = view.findViewById(id);
            if (liDiagnostic == null) {
                break missing;
            }
            id = R.id.li_disclaimer;
            LinearLayout liDisclaimer = view.findViewById(id);
            if (liDisclaimer == null) {
                break missing;
            }
            id = R.id.li_notification;
            LinearLayout liNotification = view.findViewById(id);
            if (liNotification == null) {
                break missing;
            }
            id = R.id.lin_setting;
            LinearLayout linSetting = view.findViewById(id);
            if (linSetting == null) {
                break missing;
            }
            // Another presence-only check, like divider. If notification is absent, the error
            // names it even though no field uses it.
            id = R.id.notification;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.privacy;
            LinearLayout privacy = view.findViewById(id);
            if (privacy == null) {
                break missing;
            }
            id = R.id.privacy_policy;
            LinearLayout privacyPolicy = view.findViewById(id);
            if (privacyPolicy == null) {
                break missing;
            }
            id = R.id.privacy_that_help;
            LinearLayout privacyThatHelp = view.findViewById(id);
            if (privacyThatHelp == null) {
                break missing;
            }
            id = R.id.rate_app;
            LinearLayout rateApp = view.findViewById(id);
            if (rateApp == null) {
                break missing;
            }
            id = R.id.share_app;
            LinearLayout shareApp = view.findViewById(id);
            if (shareApp == null) {
                break missing;
            }
            // Presence-only, like the vibration check below. Both must exist alongside sp_sound
            // and sw_sound.
            id = R.id.sound;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.sp_sound;
            TextView spSound = view.findViewById(id);
            if (spSound == null) {
                break missing;
            }
            id = R.id.sp_vibration;
            TextView spVibration = view.findViewById(id);
            if (spVibration == null) {
                break missing;
            }
            id = R.id.sw_sound;
            TextView swSound = view.findViewById(id);
            if (swSound == null) {
                break missing;
            }
            id = R.id.sw_vibration;
            TextView swVibration = view.findViewById(id);
            if (swVibration == null) {
                break missing;
            }
            id = R.id.vibration;
            if (view.findViewById(id) == null) {
                break missing;
            }
            id = R.id.view_privacy;
            ImageView viewPrivacy = view.findViewById(id);
            if (viewPrivacy == null) {
                break missing;
            }
            // The cast throws ClassCastException when the top view is not a LinearLayout.
            return new SettingBinding((LinearLayout) view, banner, diagnostic, disclaimer, liAccordian, liDiagnostic, liDisclaimer, liNotification, linSetting, privacy, privacyPolicy, privacyThatHelp, rateApp, shareApp, spSound, spVibration, swSound, swVibration, viewPrivacy);
        }
        // Reached only through a break. getResourceName turns the missing int id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
