/*
 * Builds the settings screen: onCreate inflates activity_setting, confirms that each required
 * child view exists, wraps them in a SettingBinding, loads a banner ad, logs an analytics event
 * and gives each tappable row a SettingClickListener. updateThemeColors applies theme colors and a
 * background picture saved in the SharedPref preferences file. onCreate calls it once the binding
 * exists, and onResume calls it again, so a choice made on another screen shows on return. Back
 * presses go to AdHelper.showInterstitial instead of the default handling. The static
 * shareAppImage saves a bundled bitmap as a JPEG and offers it, with a text message, through the
 * system share chooser.
 */
package com.simple.easycalc.decimal.calculator.activity;

import com.simple.easycalc.decimal.calculator.R;

import kotlin.jvm.internal.Intrinsics;

import app.ads.AdHelper;

import app.binding.SettingBinding;

import app.ui.listeners.ActivityNavigator;
import app.ui.listeners.SettingClickListener;

import androidx.viewbinding.ViewBindings;

import io.AppPrefs;

import util.AgeDateHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;

public final class SettingActivity extends BaseActivity {

    /**
     * Assigned only in onCreate, after every required view has been found. updateThemeColors and
     * the listener setup both read it, so nothing may call updateThemeColors before that
     * assignment.
     */
    public SettingBinding binding;

    /**
     * Holds the color resource id that the last updateThemeColors call read from preferences. It
     * is -1 when no color has been saved, and it is overwritten on every call.
     */
    public int selectedColor;

    /**
     * Set to this in onCreate, so it refers to the running instance once creation has passed that
     * point.
     */
    public SettingActivity currentActivity;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onBackPressed() {
        AdHelper.showInterstitial(this, new ActivityNavigator(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates without a parent or attachment; the root is later cast to LinearLayout and
        // becomes the content view, so the layout's root must be a LinearLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // i always holds the id of the view being looked up. If a lookup returns null, control
        // falls out of the nesting to the throw at the end, which reports that id by name.
        int i = R.id.banner;
        FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.banner);
        if (banner != null) {
            i = R.id.diagnostic;
            ImageView diagnostic = (ImageView) ViewBindings.findChildViewById(inflate, R.id.diagnostic);
            if (diagnostic != null) {
                i = R.id.disclaimer;
                ImageView disclaimer = (ImageView) ViewBindings.findChildViewById(inflate, R.id.disclaimer);

                if (disclaimer != null) {
                    i = R.id.divider;
                    // The divider is only checked for presence and is not passed to
                    // SettingBinding. The notification, sound and vibration views below are
                    // handled the same way.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.divider)) != null) {
                        i = R.id.li_accordian;
                        LinearLayout lIAcc = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.li_accordian);
                        if (lIAcc != null) {
                            i = R.id.li_diagnostic;
                            LinearLayout lIDia = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.li_diagnostic);
                            if (lIDia != null) {
                                i = R.id.li_disclaimer;
                                LinearLayout lIDis = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.li_disclaimer);
                                if (lIDis != null) {
                                    i = R.id.li_notification;
                                    LinearLayout lINot = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.li_notification);
                                    if (lINot != null) {
                                        i = R.id.lin_setting;
                                        LinearLayout linSetting = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.lin_setting);
                                        if (linSetting != null) {
                                            i = R.id.notification;
                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.notification)) != null) {
                                                i = R.id.privacy;
                                                LinearLayout privacy = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.privacy);
                                                if (privacy != null) {
                                                    i = R.id.privacy_policy;
                                                    LinearLayout privacyPolicy = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.privacy_policy);

                                                    if (privacyPolicy != null) {
                                                        i = R.id.privacy_that_help;
                                                        LinearLayout privacyThatHelp = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.privacy_that_help);
                                                        if (privacyThatHelp != null) {
                                                            i = R.id.rate_app;
                                                            LinearLayout rateApp = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rate_app);
                                                            if (rateApp != null) {
                                                                i = R.id.share_app;
                                                                LinearLayout shareApp = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.share_app);
                                                                if (shareApp != null) {
                                                                    i = R.id.sound;
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.sound)) != null) {
                                                                        i = R.id.sp_sound;
                                                                        TextView spSound = (TextView) ViewBindings.findChildViewById(inflate, R.id.sp_sound);
                                                                        if (spSound != null) {
                                                                            i = R.id.sp_vibration;
                                                                            TextView spVibration = (TextView) ViewBindings.findChildViewById(inflate, R.id.sp_vibration);
                                                                            if (spVibration != null) {
                                                                                i = R.id.sw_sound;
                                                                                TextView swSound = (TextView) ViewBindings.findChildViewById(inflate, R.id.sw_sound);
                                                                                if (swSound != null) {
                                                                                    i = R.id.sw_vibration;
                                                                                    TextView swVibration = (TextView) ViewBindings.findChildViewById(inflate, R.id.sw_vibration);
                                                                                    if (swVibration != null) {
                                                                                        i = R.id.vibration;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.vibration)) != null) {
                                                                                            i = R.id.view_privacy;
                                                                                            ImageView viewPrivacy = (ImageView) ViewBindings.findChildViewById(inflate, R.id.view_privacy);
                                                                                            if (viewPrivacy != null) {
                                                                                                // Every lookup succeeded at this point, so the root
                                                                                                // view and all the found children are bundled into
                                                                                                // the binding in the order the SettingBinding
                                                                                                // constructor expects.
                                                                                                LinearLayout linearLayout = (LinearLayout) inflate;
                                                                                                this.binding = new SettingBinding(
                                                                                                        linearLayout, banner, diagnostic, disclaimer, lIAcc, lIDia,
                                                                                                        lIDis, lINot, linSetting, privacy, privacyPolicy,
                                                                                                        privacyThatHelp, rateApp, shareApp, spSound, spVibration,
                                                                                                        swSound, swVibration, viewPrivacy);
                                                                                                setContentView(linearLayout);
                                                                                                // This check can only fail if binding were null.
                                                                                                // When it fails, it throws an exception that names
                                                                                                // the property binding, and the throw null after it
                                                                                                // is never reached.
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The banner frame found above is handed to AdHelper
                                                                                                // as the container for the banner ad.
                                                                                                AdHelper.loadBannerAd(this, binding.banner);


                                                                                                // getInstance must not return null here. If it did,
                                                                                                // the check below would throw with the getInstance
                                                                                                // message.
                                                                                                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                                                                                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
                                                                                                Bundle bundle = new Bundle();
                                                                                                bundle.putString("SettingActivity", "Setting Activity");
                                                                                                // The event is logged each time onCreate runs,
                                                                                                // including when the system recreates the activity,
                                                                                                // for example after a configuration change.
                                                                                                firebaseAnalytics.logEvent("Event_SettingActivity", bundle);
                                                                                                AppPrefs.apply(this);
                                                                                                // This replaces the process-wide VM policy with one
                                                                                                // built from an empty builder, which applies to the
                                                                                                // whole app, not just this screen.
                                                                                                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                                                                                                currentActivity = this;
                                                                                                SharedPreferences sharedPreferences =
                                                                                                        getSharedPreferences("SharedPref", 0);
                                                                                                sharedPreferences.getInt("selected_color", -1);
                                                                                                sharedPreferences.getInt("POSITION", -1);
                                                                                                // This is the first theme pass, so saved colors show
                                                                                                // before the screen is first drawn. onResume repeats
                                                                                                // it later.
                                                                                                updateThemeColors();

                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Each row gets its own SettingClickListener with a
                                                                                                // distinct index from 0 to 9. The listener uses that
                                                                                                // index to tell the rows apart, so indices must stay
                                                                                                // unique and match what SettingClickListener
                                                                                                // expects.
                                                                                                binding.liAccordian.setOnClickListener(new SettingClickListener(this, 0));
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                binding.liDisclaimer.setOnClickListener(new SettingClickListener(this, 1));

                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Index 2 goes to privacyPolicy, while privacy gets
                                                                                                // index 7 and privacyThatHelp index 5, so reordering
                                                                                                // these calls without changing the numbers would
                                                                                                // swap their actions.
                                                                                                binding.privacyPolicy.setOnClickListener(new SettingClickListener(this, 2));
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                binding.shareApp.setOnClickListener(new SettingClickListener(this, 3));
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                binding.rateApp.setOnClickListener(new SettingClickListener(this, 4));
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                binding.privacyThatHelp.setOnClickListener(new SettingClickListener(this, 5));
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                binding.liDiagnostic.setOnClickListener(new SettingClickListener(this, 6));
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }

                                                                                                binding.privacy.setOnClickListener(new SettingClickListener(this, 7));
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                binding.linSetting.setOnClickListener(new SettingClickListener(this, 8));
                                                                                                if (binding == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // This return skips the missing-view throw below,
                                                                                                // which only runs when some required lookup returned
                                                                                                // null.
                                                                                                binding.liNotification.setOnClickListener(new SettingClickListener(this, 9));
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id. For example,
        // if sp_sound were absent, i would equal R.id.sp_sound and the message would end with
        // id/sp_sound.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a color or theme picked on another screen takes
        // effect without recreating this activity.
        updateThemeColors();
    }

    public final void updateThemeColors() {
        // Both values are reread from preferences on every call rather than cached, so the latest
        // saved choice always wins.
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        // The stored value is used as a color resource id, not a packed color. Getting a color for
        // an id that does not exist throws Resources.NotFoundException.
        selectedColor = sharedPreferences.getInt("selected_color", -1);
        // POSITION selects the picture for the diagnostic image. -1, the default when the key is
        // missing, falls to the default branch of the switch.
        int selectedPosition = sharedPreferences.getInt("POSITION", -1);


        // When no color has been saved (-1), the method returns without changing any view, so the
        // icons, texts and diagnostic image keep their layout defaults.
        if (selectedColor != -1) {

            if (selectedColor != -1) {
                // SRC_IN tints the icon's opaque pixels with the chosen color and keeps its
                // transparency, so the icon shape stays the same.
                binding.disclaimer.setColorFilter(androidx.core.content.ContextCompat.getColor(this, selectedColor), PorterDuff.Mode.SRC_IN);
                binding.viewPrivacy.setColorFilter(androidx.core.content.ContextCompat.getColor(this, selectedColor), PorterDuff.Mode.SRC_IN);
                // getColor on the activity and ContextCompat.getColor resolve the same resource id
                // to a color value using the current theme.
                binding.swSound.setTextColor(getColor(selectedColor));
                binding.swVibration.setTextColor(getColor(selectedColor));
            } else {
                binding.disclaimer.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
                binding.viewPrivacy.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
                binding.swSound.setTextColor(getColor(R.color.black));
                binding.swVibration.setTextColor(getColor(R.color.black));
            }

            // This maps positions 0 to 11 to specific background drawables. For example, POSITION
            // 4 shows theme_7_bg and POSITION 11 shows theme_5_bg. Any other value, including -1,
            // gets theme_3_bg, the same as position 0.
            switch (selectedPosition) {
                case 0:
                    binding.diagnostic.setImageResource(R.drawable.theme_3_bg);
                    break;
                case 1:
                    binding.diagnostic.setImageResource(R.drawable.theme_9_bg);
                    break;
                case 2:
                    binding.diagnostic.setImageResource(R.drawable.theme_14_bg);
                    break;
                case 3:
                    binding.diagnostic.setImageResource(R.drawable.theme_13_bg);
                    break;
                case 4:
                    binding.diagnostic.setImageResource(R.drawable.theme_7_bg);
                    break;
                case 5:
                    binding.diagnostic.setImageResource(R.drawable.theme_6_bg);
                    break;
                case 6:
                    binding.diagnostic.setImageResource(R.drawable.theme_11_bg);
                    break;
                case 7:
                    binding.diagnostic.setImageResource(R.drawable.theme_10_bg);
                    break;
                case 8:
                    binding.diagnostic.setImageResource(R.drawable.theme_4_bg);
                    break;
                case 9:
                    binding.diagnostic.setImageResource(R.drawable.theme_8_bg);
                    break;
                case 10:
                    binding.diagnostic.setImageResource(R.drawable.theme_12_bg);
                    break;
                case 11:
                    binding.diagnostic.setImageResource(R.drawable.theme_5_bg);
                    break;
                default:

                    binding.diagnostic.setImageResource(R.drawable.theme_3_bg);
                    break;
            }






            // Resources.getColor(int) without a theme is deprecated. It still resolves the same
            // id, and here it colors the two labels that the earlier block did not touch.
            int color = getResources().getColor(selectedColor);
            binding.spVibration.setTextColor(color);

            int color1 = getResources().getColor(selectedColor);
            binding.spSound.setTextColor(color1);
        }
    }

    // Writes the bundled image to the external cache and shares it together with the store link.
    public static void shareAppImage(SettingActivity activity) {
        // A null activity fails at once with an exception naming the activity parameter.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The bitmap comes from a resource referenced by its raw numeric id. If decoding yields
        // null, the following check throws instead of reaching compress.
        Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), 2131755009);
        Intrinsics.checkNotNullExpressionValue(decodeResource, "decodeResource(...)");
        StringBuilder sb = new StringBuilder();
        // The path is the external cache directory, a slash, the app_name string and .jpg, so
        // every share reuses and overwrites the same file.
        sb.append(activity.getExternalCacheDir());
        sb.append('/');
        // If app_name contains a slash, it would be read as a subdirectory of the cache folder.
        String appName = activity.getString(R.string.app_name);
        sb.append(appName);
        sb.append(".jpg");
        String imagePath = sb.toString();
        File file = new File(imagePath);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Compresses at JPEG quality 100, the highest setting. The resulting file size depends
            // on the source bitmap.
            decodeResource.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        String str = file.getPath();
        // The authority comes from AgeDateHelper.concat, given the package name and .provider. It
        // must match a FileProvider declared by the app, and the file must lie in one of that
        // provider's configured paths, or getUriForFile throws IllegalArgumentException.
        String authority = AgeDateHelper.concat(activity.getApplicationContext().getPackageName(), ".provider");
        Uri uri = FileProvider.getUriForFile(activity, authority, new File(str));
        Intent intent = new Intent("android.intent.action.SEND");
        // setFlags replaces any existing flags with this value, and addFlags then ORs in one more.
        // The order matters, because reversing the calls would clear the added flag.
        intent.setFlags(268435456);
        intent.addFlags(1);
        // The text extra adds the store page address for this package, built from getPackageName
        // at run time, so it follows whatever package the app is installed as.
        intent.putExtra("android.intent.extra.TEXT", "Check out this amazing app:https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The content URI from FileProvider is passed as the stream, not a file path, so the
        // receiving app reads the image through the provider.
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/*");

        // Wrapping the intent in createChooser shows the picker titled Share with every time,
        // instead of reusing a default app chosen earlier.
        activity.startActivity(Intent.createChooser(intent, "Share with"));
    }
}
