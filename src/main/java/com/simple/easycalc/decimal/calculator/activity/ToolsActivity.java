/*
 * Builds a tools menu screen and tints it with a color the user saved earlier. onCreate inflates
 * the view binding and loads a banner ad. It then marks "FirstTime" as false, logs an analytics
 * event and reads the saved color and position. On API 33 and later it asks for notification
 * permission, calls refreshColors and gives every tool item a ToolsClickListener that carries that
 * item's index. onResume runs refreshColors again using the field values read in onCreate, and the
 * back button goes through an interstitial ad.
 */
package com.simple.easycalc.decimal.calculator.activity;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import app.ui.listeners.ToolsClickListener;
import listeners.ToolsOptionD;

import binding.ActivityToolsBinding;

import app.ads.AdHelper;

import io.AppPrefs;

import androidx.core.app.ActivityCompat;

import database.DatabaseHelper;

import kotlin.collections.ArraysKt;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public final class ToolsActivity extends BaseActivity {
    /**
     * The only entry is checked in onCreate, and only on API 33 or higher, since notification
     * posting became a runtime permission at that level.
     */
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.POST_NOTIFICATIONS"};
    /**
     * This is set once in onCreate, before any view is touched. Every read copies it to a local
     * variable and throws a Kotlin UninitializedPropertyAccessException if it is still null.
     */
    public ActivityToolsBinding binding;
    /**
     * This field is reassigned to three preference files in turn in both onCreate and onResume.
     * Each time it ends up pointing at "SharedSwitch".
     */
    public SharedPreferences sharedSwitch;
    /**
     * This is a color resource id, not an ARGB value, because refreshColors passes it to
     * ContextCompat.getColor. The value -1 means no color has been chosen.
     */
    public int selectedColor;
    /**
     * This index picks the drawable shown in positionIcon. Values 0 to 11 map to their own image,
     * and any other value, including the -1 default, uses the fallback.
     */
    public int position;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here. Leaving the screen is handed to AdHelper
        // together with a ToolsOptionD built with this activity and the argument 2.
        AdHelper.showInterstitial(this, new ToolsOptionD(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be inflated and set as the content view before the ad, the tints or the
        // listeners reach any of its views.
        ActivityToolsBinding inflate = ActivityToolsBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());

        // binding was assigned a few lines above, so this check cannot fail at this point. It
        // repeats the same guard used on every read.
        ActivityToolsBinding activityToolsBinding = this.binding;
        if (activityToolsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The banner ad is placed into the adContainer view from the layout.
        AdHelper.loadBannerAd(this, activityToolsBinding.adContainer);
        // init must come before AppPrefs.editor is read. If the editor is still null, the checks
        // below throw.
        AppPrefs.init(this);
        SharedPreferences.Editor editor = AppPrefs.editor;
        if (editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        // The flag is only staged on the editor until apply() runs below, and apply() writes it to
        // disk asynchronously.
        editor.putBoolean("FirstTime", false);
        SharedPreferences.Editor editor2 = AppPrefs.editor;
        if (editor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor2.apply();

        // getInstance is checked for null in the Kotlin style, and then one event is logged with a
        // single string parameter.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(...)");
        Bundle bundle2 = new Bundle();
        bundle2.putString("ToolsActivity", "Tools Activity");
        firebaseAnalytics.logEvent("Event_ToolsActivity", bundle2);

        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        // Both values default to -1 when the key is missing. refreshColors turns -1 into a default
        // color and a fallback icon.
        this.selectedColor = sharedPreferences.getInt("selected_color", -1);
        this.position = sharedPreferences.getInt("POSITION", -1);

        // mPermission holds the device API level. It is compared with 33 below.
        int mPermission = Build.VERSION.SDK_INT;
        ArrayList arrayList = new ArrayList();
        // checkSelfPermission returns 0 when the permission is granted. Any other result means it
        // is missing, so it is added to the list.
        if (mPermission >= 33 && ContextCompat.checkSelfPermission(this, REQUIRED_PERMISSIONS[0]) != 0) {
            arrayList.add(REQUIRED_PERMISSIONS[0]);
        }
        // The list is empty below API 33 or when the permission is already granted, so no dialog
        // appears in those cases. Request code 100 is the one matched in
        // onRequestPermissionsResult.
        if (!arrayList.isEmpty()) {
            ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[0]), 100);
        }
        // This must run after binding is set and after selectedColor and position are read,
        // because refreshColors uses all three.
        refreshColors();

        ActivityToolsBinding activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each tool view gets its own listener whose index matches the number in its view name.
        // The order of these calls does not matter.
        activityToolsBinding2.toolItem0.setOnClickListener(new ToolsClickListener(this, 0));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem7.setOnClickListener(new ToolsClickListener(this, 7));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem8.setOnClickListener(new ToolsClickListener(this, 8));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem9.setOnClickListener(new ToolsClickListener(this, 9));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem10.setOnClickListener(new ToolsClickListener(this, 10));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem11.setOnClickListener(new ToolsClickListener(this, 11));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem12.setOnClickListener(new ToolsClickListener(this, 12));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem1.setOnClickListener(new ToolsClickListener(this, 1));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem2.setOnClickListener(new ToolsClickListener(this, 2));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem3.setOnClickListener(new ToolsClickListener(this, 3));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem4.setOnClickListener(new ToolsClickListener(this, 4));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem5.setOnClickListener(new ToolsClickListener(this, 5));
        activityToolsBinding2 = binding;
        if (activityToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityToolsBinding2.toolItem6.setOnClickListener(new ToolsClickListener(this, 6));
        // This lookup, and the reads that follow it, are repeated unchanged in onResume.
        SharedPreferences sharedPreferences2 = getSharedPreferences("SharedSetting", 32768);
        this.sharedSwitch = sharedPreferences2;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
            throw null;
        }
        sharedPreferences2.getString("cal_numSep", "");
        if (sharedSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
            throw null;
        }
        sharedSwitch.getString("dec_num", "");
        sharedSwitch = getSharedPreferences("SharedSwitchCal", 0);
        if (sharedSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
            throw null;
        }
        sharedSwitch.getInt("switchbtncal", -1);
        sharedSwitch = getSharedPreferences("SharedSwitch", 32768);
        if (sharedSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
            throw null;
        }
        sharedSwitch.getInt("switchbtn", 0);
        new DatabaseHelper(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // These Kotlin null checks throw right away if the framework passes a null array.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 100 from onCreate are looked at. The grant array is empty
        // when the request is interrupted, and the length check guards against that.
        if (requestCode == 100 && grantResults.length != 0) {
            int i = grantResults[0];
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The tints are applied again from the selectedColor and position values loaded in
        // onCreate. Those values are not read again from "SharedPref" here.
        refreshColors();
        SharedPreferences sharedPreferences = getSharedPreferences("SharedSetting", 32768);
        this.sharedSwitch = sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
            throw null;
        }
        sharedPreferences.getString("cal_numSep", "");
        if (sharedSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
            throw null;
        }
        sharedSwitch.getString("dec_num", "");
        sharedSwitch = getSharedPreferences("SharedSwitchCal", 0);
        if (sharedSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
            throw null;
        }
        sharedSwitch.getInt("switchbtncal", -1);
        sharedSwitch = getSharedPreferences("SharedSwitch", 32768);
        if (sharedSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedSwitch");
            throw null;
        }
        sharedSwitch.getInt("switchbtn", 0);
    }

    /**
     * Works out a primary color and a faint version of it. The faint color fills the backgrounds
     * of all twelve icons, while the primary color tints the icon images and both labels. The
     * position icon is then picked from position.
     */
    public final void refreshColors() {
        int typedColor = this.selectedColor;
        if (typedColor == -1) {
            // No color picked yet: use the default color resource
            typedColor = 2131100221;
        }

        // This turns the resource id into an ARGB int. An id that does not exist makes the
        // Resources lookup throw.
        int primaryColor = ContextCompat.getColor(this, typedColor);
        // This keeps the RGB channels and sets alpha to 25 out of 255, roughly 10% opacity. For
        // example, 0xFF2196F3 becomes 0x192196F3.
        int lightBackgroundColor = ColorUtils.setAlphaComponent(primaryColor, 25);

        ActivityToolsBinding activityToolsBinding = binding;
        if (activityToolsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Set tint for icons
        List<ImageView> icons = ArraysKt.asList(new ImageView[]{
                activityToolsBinding.icon0,
                activityToolsBinding.icon1,
                activityToolsBinding.icon2,
                activityToolsBinding.icon3,
                activityToolsBinding.icon4,
                activityToolsBinding.icon5,
                activityToolsBinding.icon6,
                activityToolsBinding.icon7,
                activityToolsBinding.icon8,
                activityToolsBinding.icon9,
                activityToolsBinding.icon10,
                activityToolsBinding.icon11
        });

        // The icon background and the icon image are tinted separately. The background gets the
        // faint color and the image gets the primary color.
        for (ImageView icon : icons) {
            // Apply background tint
            Drawable background = icon.getBackground();
            if (background != null) {
                // mutate() gives this view its own drawable state. Without it, the tint could also
                // change other views that share the same background drawable.
                Drawable drawable = background.mutate();
                if (drawable != null) {
                    drawable.setTint(lightBackgroundColor);
                }
            }

            // Apply color filter
            icon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
        }

        // Set text colors
        activityToolsBinding.label1.setTextColor(primaryColor);
        // Both labels use the full primary color, not the faint one.
        activityToolsBinding.label2.setTextColor(primaryColor);

        // Set position icon drawable
        switch (position) {
            // Each position from 0 to 11 chooses one drawable. The resource ids are not in the
            // same order as the cases.
            case 0: activityToolsBinding.positionIcon.setImageResource(2131231290); break;
            case 1: activityToolsBinding.positionIcon.setImageResource(2131231296); break;
            case 2: activityToolsBinding.positionIcon.setImageResource(2131231301); break;
            case 3: activityToolsBinding.positionIcon.setImageResource(2131231300); break;
            case 4: activityToolsBinding.positionIcon.setImageResource(2131231294); break;
            case 5: activityToolsBinding.positionIcon.setImageResource(2131231293); break;
            case 6: activityToolsBinding.positionIcon.setImageResource(2131231298); break;
            case 7: activityToolsBinding.positionIcon.setImageResource(2131231297); break;
            case 8: activityToolsBinding.positionIcon.setImageResource(2131231291); break;
            case 9: activityToolsBinding.positionIcon.setImageResource(2131231295); break;
            case 10: activityToolsBinding.positionIcon.setImageResource(2131231299); break;
            case 11: activityToolsBinding.positionIcon.setImageResource(2131231292); break;
            // Positions outside 0 to 11, including the -1 default, show the same drawable as case
            // 0.
            default: activityToolsBinding.positionIcon.setImageResource(2131231290); break;
        }

    }

}
