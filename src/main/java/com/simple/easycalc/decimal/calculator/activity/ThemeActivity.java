/*
 * Shows a grid of twelve theme colors with a banner ad, and marks the entry whose index is saved
 * under "POSITION" in the preferences. onCreate binds the required views into a RowHolder and
 * loads the banner. While the "NewHintSetTheme" preference is true (its default when unset), the
 * hint overlay is shown with a click listener; otherwise it is hidden. Back presses go through
 * AdHelper's interstitial instead of the default handling.
 */
package com.simple.easycalc.decimal.calculator.activity;

import theme.ThemeSpec;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.ThemeClickListener;

import adapters.ColorGridAdapter;

import io.AppPrefs;

import androidx.viewbinding.ViewBindings;

import holders.RowHolder;

import app.ads.AdHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.simple.easycalc.decimal.calculator.R;

import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import colors.ColorPickListener;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ThemeActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public RowHolder binding;
    /**
     * A parallel list to themeDimColors: both have twelve entries in the same scheme order, so
     * index i refers to the same scheme in each. The adapter receives both lists.
     */
    public final List themeColors = ArraysKt.toList(new Integer[]{Integer.valueOf(R.color.Halloween_Scheme_primary), Integer.valueOf(R.color.Crimson_Scheme_primary), Integer.valueOf(R.color.Amethyst_Scheme_primary), Integer.valueOf(R.color.LightSlate_Scheme_primary), Integer.valueOf(R.color.ForestGreen_Scheme_primary), Integer.valueOf(R.color.ClassicOrange_Scheme_primary), Integer.valueOf(R.color.IndigoBlue_Scheme_primary), Integer.valueOf(R.color.MossGreen_Scheme_primary), Integer.valueOf(R.color.TealBlue_Scheme_primary), Integer.valueOf(R.color.Halloween_Scheme_secondary), Integer.valueOf(R.color.Crimson_Scheme_secondary), Integer.valueOf(R.color.Amethyst_Scheme_secondary)});
    public final List themeDimColors = ArraysKt.toList(new Integer[]{Integer.valueOf(R.color.Halloween_Scheme_primaryFixedDim), Integer.valueOf(R.color.Crimson_Scheme_primaryFixedDim), Integer.valueOf(R.color.Amethyst_Scheme_primaryFixedDim), Integer.valueOf(R.color.LightSlate_Scheme_primaryFixedDim), Integer.valueOf(R.color.ForestGreen_Scheme_primaryFixedDim), Integer.valueOf(R.color.ClassicOrange_Scheme_primaryFixedDim), Integer.valueOf(R.color.IndigoBlue_Scheme_primaryFixedDim), Integer.valueOf(R.color.MossGreen_Scheme_primaryFixedDim), Integer.valueOf(R.color.TealBlue_Scheme_primaryFixedDim), Integer.valueOf(R.color.Halloween_Scheme_secondaryFixedDim), Integer.valueOf(R.color.Crimson_Scheme_secondaryFixedDim), Integer.valueOf(R.color.Amethyst_Scheme_secondaryFixedDim)});

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run. What
        // happens next rests on AdHelper and the callback passed to it.
        AdHelper.showInterstitial(this, new ColorPickListener((Object) this, 21));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_theme, (ViewGroup) null, false);
        // i tracks the view being looked up, so the exception at the end names the first missing
        // one.
        int i = R.id.bannerAd;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bannerAd);
        if (frameLayout != null) {
            i = R.id.colorsRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.colorsRecycler);
            if (recyclerView != null) {
                i = R.id.homeImg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.homeImg);
                if (imageView != null) {
                    i = R.id.hintLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.hintLayout);
                    if (relativeLayout != null) {
                        // The hint text is only checked for presence and is not kept in the
                        // holder.
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.hintText)) != null) {
                            RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                            // The later casts depend on this slot order: first is the banner
                            // frame, second the recycler, third the home image and fourth the hint
                            // layout.
                            RowHolder rowHolder = new RowHolder();
                            rowHolder.first = frameLayout;
                            rowHolder.second = recyclerView;
                            rowHolder.third = imageView;
                            rowHolder.fourth = relativeLayout;
                            this.binding = rowHolder;
                            setContentView(relativeLayout2);
                            RowHolder bVar = this.binding;
                            if (bVar == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The banner is loaded only after setContentView, into the frame
                            // stored in the first slot.
                            AdHelper.loadBannerAd(this, (FrameLayout) bVar.first);
                            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("ThemeActivity", "Theme Activity");
                            instance.a(bundle2, "Event_ThemeActivity");
                            // init must run before sharedPreferences is read. Otherwise the field
                            // would be null and the guard below would throw.
                            AppPrefs.init(this);
                            SharedPreferences prefs = AppPrefs.sharedPreferences;
                            if (prefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            // The default of true means the hint shows on every visit until this
                            // key is stored as false.
                            if (prefs.getBoolean("NewHintSetTheme", true)) {
                                RowHolder bVar2 = this.binding;
                                if (bVar2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) bVar2.fourth).setVisibility(0);
                                RowHolder bVar3 = this.binding;
                                if (bVar3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) bVar3.fourth).setOnClickListener(new ThemeClickListener(this, 1));
                            } else {
                                RowHolder bVar2 = this.binding;
                                if (bVar2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) bVar2.fourth).setVisibility(8);
                            }
                            RowHolder bVar4 = this.binding;
                            if (bVar4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ImageView) bVar4.third).setOnClickListener(new ThemeClickListener(this, 0));
                            SharedPreferences prefs2 = AppPrefs.sharedPreferences;
                            if (prefs2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            // With nothing saved, the first color (index 0) is marked.
                            int i7 = prefs2.getInt("POSITION", 0);
                            ThemeSpec themeSpec = new ThemeSpec(3);
                            ColorGridAdapter colorGridAdapter = new ColorGridAdapter(this.themeColors, this.themeDimColors, this, i7, themeSpec);
                            RowHolder bVar5 = this.binding;
                            if (bVar5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) bVar5.second).setLayoutManager(new GridLayoutManager(this, 3));
                            RowHolder bVar6 = this.binding;
                            if (bVar6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) bVar6.second).setAdapter(colorGridAdapter);
                            // Requests a full rebind of the grid right after the adapter is
                            // attached.
                            colorGridAdapter.notifyDataSetChanged();
                            return;
                        } else {
                            i = R.id.hintText;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The message carries the resource name of
        // the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
