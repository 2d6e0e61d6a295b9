/*
 * Routes clicks on the settings screen by an integer action code fixed at construction. Codes 0 to
 * 6 wrap a navigation or picker callback and hand it to AdHelper.showInterstitial, so the actual
 * move lives in that callback's onComplete rather than here. Code 7 shares an app image, code 8
 * builds and shows a rating dialog, and any other code opens the link stored under PolicyLink in
 * AppPrefs. Exceptions from sharing and from opening the link are swallowed, while a rating layout
 * without its required children throws.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.SettingActivity;
import com.willy.ratingbar.ScaleRatingBar;

import adapter.DispatchingClickListener;
import app.core2.BackPressAction;
import app.ads.AdHelper;
import app.calendar.DialogDismissListener;
import colors.ColorPickListener;
import io.AppPrefs;

/**
 * There is one instance per settings control; the action field alone picks the branch, and the
 * activity serves as both launch context and target of the wrapped callbacks.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int action;

    public SettingClickListener(SettingActivity settingActivity, int i) {
        this.action = i;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Codes 0 and 5 reuse SettingNavigationAction with selectors 0 and 1, leading to
                // the scientific calculator and theme screens. Codes 1 and 6 do the same with
                // SettingLangNavigationAction for history and language.
                AdHelper.showInterstitial(activity, new SettingNavigationAction(activity, 0));
                return;
            case 1:
                AdHelper.showInterstitial(activity, new SettingLangNavigationAction(activity, 0));
                return;
            case 2:
                AdHelper.showInterstitial(activity, new ActivityNavigator(activity, 0));
                return;
            case 3:
                AdHelper.showInterstitial(activity, new BackPressAction(activity, 19));
                return;
            case 4:
                AdHelper.showInterstitial(activity, new ColorPickListener((Object) activity, 20));
                return;
            case 5:
                AdHelper.showInterstitial(activity, new SettingNavigationAction(activity, 1));
                return;
            case 6:
                AdHelper.showInterstitial(activity, new SettingLangNavigationAction(activity, 1));
                return;
            case 7:
                // The image is shared using the activity's currentActivity field. Any exception
                // ends the click silently.
                try {
                    SettingActivity settingActivity = activity.currentActivity;
                    SettingActivity.shareAppImage(settingActivity);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 8:
                // Rating dialog shown at the bottom of the screen; a missing view fails like a generated binding.
                Dialog dialog = new Dialog(activity);
                View root = LayoutInflater.from(activity).inflate(R.layout.dialog_rate, null, false);
                // missingId is advanced to each id just before that id is looked up, so a failed
                // lookup still names the absent view. For example, if the cancel row is found but
                // the submit row is not, the error cites the second id.
                int missingId = 2131362273;
                LinearLayout cancelButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362273);
                if (cancelButton != null) {
                    missingId = 2131362283;
                    LinearLayout submitButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362283);
                    if (submitButton != null) {
                        LinearLayout linearLayout = (LinearLayout) root;
                        missingId = 2131362629;
                        // The rating bar is only checked for presence and is not kept in a
                        // variable.
                        if ((ScaleRatingBar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362629) != null) {
                            missingId = 2131362796;
                            TextView accentTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362796);
                            if (accentTextView != null) {
                                // The root, inflated without a parent, becomes the dialog content
                                // only after all four children are confirmed.
                                dialog.setContentView(linearLayout);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawableResource(17170445);
                                }
                                if (window != null) {
                                    window.setLayout(-1, -2);
                                }
                                if (window != null) {
                                    window.setGravity(80);
                                }
                                // Back and an outside tap both close the dialog, in addition to
                                // the cancel row.
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                int color = activity.selectedColor;
                                // -1 marks no chosen accent. Any other value is treated as a color
                                // resource id and resolved through ContextCompat before tinting
                                // the label background.
                                if (color != -1) {
                                    androidx.core.view.ViewCompat.setBackgroundTintList(accentTextView, ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(activity, color)));
                                }
                                // Cancel dismisses through DialogDismissListener. Submit goes to
                                // DispatchingClickListener with code 27, which receives both the
                                // dialog and the activity.
                                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 20));
                                submitButton.setOnClickListener(new DispatchingClickListener(27, dialog, activity));
                                dialog.show();
                                return;
                            }
                        }
                    }
                }
                // This is reached only when a required child lookup returned null; the resource
                // name of missingId makes the exception message readable.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                try {
                    // Any action code outside 0 to 8 lands here. The URL read from PolicyLink is
                    // opened with an ACTION_VIEW intent. An exception from parsing or launching,
                    // such as no app able to handle the link, is caught and the click does
                    // nothing.
                    SharedPreferences preferences = AppPrefs.sharedPreferences;
                    String string = preferences.getString("PolicyLink", "");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(string));
                    activity.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
