/*
 * Builds the language-picker screen. It inflates the layout and checks its views, keeps the
 * binding in a static field, shows a native ad and logs an analytics event, then fills a
 * two-column grid with fifteen flag-and-name items. The adapter gets the items when it is built,
 * then gets the matching language codes and a click listener, so index n of one list pairs with
 * index n of the other. The last saved selection index is read from AppPrefs and marked in the
 * adapter. A stored color resource tints the image view on create and on every resume.
 */
package com.simple.easycalc.decimal.calculator.activity;

import clicks.LanguageClickListener;

import app.tasks.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.window.ActivityLangBinding;

import language.picker.LanguageAdapter;

import androidx.core.view.ViewCompat;

import model.LanguageItem;

import storage.TinyDB;

import app.ads.AdHelper;

import io.AppPrefs;

import a.ViewFinder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.simple.easycalc.decimal.calculator.R;

import app.core2.BackPressAction;

import ui.ExpressionWatcher;

import java.util.ArrayList;
import java.util.List;

import java.util.Arrays;
import kotlin.collections.CollectionsKt;

public final class LangActivity extends BaseActivity {
    /**
     * Static, so it holds the binding of the most recently created instance and stays set after
     * that instance is gone.
     */
    public static ActivityLangBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing view aborts with its resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_lang, null, false);
        ActivityLangBinding inflated = null;
        // missingId always holds the ID being looked up. Each successful lookup moves it to the
        // next ID, so when a lookup returns null, missingId still names the view that failed.
        int missingId = 2131362150;
        EditText editText = (EditText) ViewFinder.findChildViewById(view, 2131362150);
        if (editText != null) {
            missingId = 2131362235;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131362235);
            if (imageView != null) {
                missingId = 2131362466;
                RelativeLayout adLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131362466);
                if (adLayout != null) {
                    missingId = 2131362552;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131362552);
                    if (recyclerView != null) {
                        missingId = 2131362580;
                        RelativeLayout actionLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131362580);
                        if (actionLayout != null) {
                            inflated = new ActivityLangBinding((LinearLayout) view, editText, imageView, adLayout, recyclerView, actionLayout);
                        }
                    }
                }
            }
        }
        // Null here means one of the five lookups failed; getResourceName turns missingId into a
        // readable resource name for the message.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        setContentView((LinearLayout) ViewFinder.langBinding().root);

        AdHelper.showNativeAd(this, (RelativeLayout) ViewFinder.langBinding().adLayout);



        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The same string is the bundle key and the suffix of the event name, giving
        // "Event_LangActivity".
        String id = "LangActivity";
        Bundle mFirebaseAnalytics_length_unit = new Bundle();
        mFirebaseAnalytics_length_unit.putString(id, "Lang Activity");
        mFirebaseAnalytics.a(mFirebaseAnalytics_length_unit, "Event_" + id);



        // AppPrefs must be initialized here, before its sharedPreferences field is read below; if
        // that field is still null there, the uninitialized-property exception is thrown.
        AppPrefs.init(this);
        // Null when the "from" extra is absent; onBackPressed compares it with "intro".
        source = getIntent().getStringExtra("from");
        tinyDb = new TinyDB(this);


        // Each item carries a flag drawable, a localized name and its index from 0 to 14. The
        // index order matches languageCodes, so item 1 (French) pairs with "fr" and item 14
        // (Hindi) with "hi".
        languageItems = new ArrayList<>(Arrays.asList(new LanguageItem[]{new LanguageItem(R.drawable.ic_flag_english, getString(R.string.language_name_english),0), new LanguageItem(R.drawable.ic_flag_french, getString(R.string.language_french),1), new LanguageItem(R.drawable.ic_flag_italian, getString(R.string.language_italiano),2), new LanguageItem(R.drawable.ic_flag_germany, getString(R.string.language_deutschland),3), new LanguageItem(R.drawable.ic_flag_spain, getString(R.string.language_spanish),4), new LanguageItem(R.drawable.ic_flag_russia, getString(R.string.language_russia),5), new LanguageItem(R.drawable.ic_flag_turkey, getString(R.string.language_turkish),6), new LanguageItem(R.drawable.ic_flag_japan, getString(R.string.language_japanese),7), new LanguageItem(R.drawable.ic_flag_india, getString(R.string.language_india),8), new LanguageItem(R.drawable.ic_flag_korean, getString(R.string.language_korean),9), new LanguageItem(R.drawable.ic_flag_china, getString(R.string.language_china),10), new LanguageItem(R.drawable.ic_flag_portugal, getString(R.string.language_portuguese),11), new LanguageItem(R.drawable.ic_flag_poland, getString(R.string.language_poland),12), new LanguageItem(R.drawable.ic_flag_netherlands, getString(R.string.language_dutch),13), new LanguageItem(R.drawable.ic_flag_hindi, getString(R.string.language_hindi),14)}));
        languageAdapter = new LanguageAdapter(this, languageItems);



        ActivityLangBinding binding4 = ViewFinder.langBinding();
        int i = 2;
        // Two columns, so the fifteen items fill seven full rows and put one item in an eighth.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, i);
        ((RecyclerView) binding4.recyclerView).setLayoutManager(gridLayoutManager);
        View view2 = ViewFinder.langBinding().recyclerView;
        LanguageAdapter languageAdapter2 = languageAdapter;


        // These checks throw with the property name when a field is still null; languageAdapter
        // was assigned just above, so they pass on the normal path.
        if (languageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }

        ((RecyclerView) view2).setAdapter(languageAdapter2);

        LanguageAdapter languageAdapter3 = languageAdapter;
        if (languageAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }
        TinyDB tinyDb2 = tinyDb;
        if (tinyDb2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
            throw null;
        }
        Intrinsics.checkNotNull(tinyDb2.preferences.getString("key", "en"));
        LanguageClickListener languageClickListener = new LanguageClickListener(this, 6);



        // The code list is handed over after construction; its order, parallel to languageItems,
        // is what maps a tapped position to a language code.
        Intrinsics.checkNotNullParameter(languageCodes, "itemList");
        languageAdapter3.values = languageCodes;
        languageAdapter3.listener = languageClickListener;

        int i2 = 0;
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // The default of 0 means a first launch with nothing saved marks position 0, English. A
        // stored -1 skips the restore and leaves the adapter's selection as it was.
        i2 = sharedPreferences.getInt("POSITION1", i2);
        if (i2 != -1) {
            this.position = i2;
            LanguageAdapter languageAdapter4 = this.languageAdapter;
            if (languageAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                throw null;
            }
            languageAdapter4.selectedPosition = i2;
            // Redraws the grid so the restored selection shows.
            languageAdapter4.notifyDataSetChanged();
        }
        ((RelativeLayout) ViewFinder.langBinding().actionLayout).setOnClickListener(new ActionClickListener(this, 3));
        ((EditText) ViewFinder.langBinding().editText).addTextChangedListener(new ExpressionWatcher(this, 4));
        LanguageAdapter languageAdapter5 = this.languageAdapter;
        if (languageAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }
        languageAdapter5.notifyDataSetChanged();

        applySelectedColor();
    }

    @Override
    public final void onResume() {
        super.onResume();
        applySelectedColor();
    }

    /**
     * Reads the saved color from the "SharedPref" file; -1 means none was saved, and the tint is
     * then left unchanged. The stored value goes to getColor, so it must be a color resource ID,
     * not a packed color value.
     */
    public final void applySelectedColor() {
        SharedPreferences sharedPrefs = getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        int selectedColor = sharedPrefs.getInt("selected_color", -1); // Default color if not set
        int selectedImageResourceId = sharedPrefs.getInt("POSITION", -1); // -1 if not set
        // Cached in the field even when it is -1.
        this.selectedColor = selectedColor;

        if (selectedColor != -1) {
            ActivityLangBinding langBinding = ViewFinder.langBinding();
            ColorStateList tint = ColorStateList.valueOf(getResources().getColor(selectedColor));
            ViewCompat.setBackgroundTintList((ImageView) langBinding.imageView, tint);
        }

    }

    /**
     * Fifteen codes in the same order as the items built in onCreate; the adapter indexes both
     * lists with the same position.
     */
    public final List<String> languageCodes = CollectionsKt.listOf("en", "fr", "it", "de", "es", "ru", "tr", "ja", "in", "ko", "zh", "pt", "pl", "nl", "hi");
    public ArrayList<LanguageItem> languageItems;


    public String source;
    public LanguageAdapter languageAdapter;
    /**
     * Holds the restored selection index once onCreate has read it; it stays 0 when the stored
     * value is -1.
     */
    public int position;
    public int selectedColor;
    public TinyDB tinyDb;


    @Override
    public final void onBackPressed() {

        // areEqual accepts null, so a missing "from" extra counts as not "intro" and the
        // interstitial is requested. When source is "intro", the method returns without calling
        // super, so back press does nothing.
        if (!Intrinsics.areEqual(this.source, "intro")) {
            AdHelper.showInterstitial(this, new BackPressAction(this, 15));

        }
    }
}
