package com.example.todolistapp.Activitys;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.room.InvalidationTracker;
import androidx.viewbinding.ViewBindings;

import app.popup.PrefsStore;

import app.ads.AdHelper;

import app.binding.ActivityMainTodoListBinding;

import app.network.HistoryItemHolder;

import app.todo.MainTodoActionListener;
import app.todo.TodoListObserver;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.todolistapp.DataBase.AppDatabase;
import com.example.todolistapp.DataBase.AppDatabase_Impl;
import com.example.todolistapp.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import dao.TodoInsertCallable;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainTodoListActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Handed to the PrefsStore constructor in onCreate.
     */
    public final ArrayList items = new ArrayList();
    /**
     * The database is only built when getValue is first called in onCreate, through the shared
     * AppDatabase.getDatabase instance.
     */
    public final Lazy<AppDatabase> database = LazyKt.lazy(() -> AppDatabase.getDatabase(this));
    public PrefsStore adapter;
    public ActivityMainTodoListBinding binding;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run from this
        // method.
        AdHelper.showInterstitial(this, new HistoryItemHolder(this, 27));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches the root once every
        // lookup succeeds.
        View inflatedView = getLayoutInflater().inflate(R.layout.activity_main_todo_list, null, false);
        // id is updated before each lookup, so the exception at the end names the view that was
        // missing: if recycler_view is absent, id holds R.id.recycler_view.
        int id = R.id.add_button;
        LinearLayout addButton = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.add_button);
        if (addButton != null) {
            id = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.adContainer);
            if (adContainer != null) {
                id = R.id.back_button;
                ImageView backButton = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.back_button);
                if (backButton != null) {
                    id = R.id.settings_button;
                    ImageView settingsButton = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.settings_button);
                    if (settingsButton != null) {
                        id = R.id.header_layout;
                        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.header_layout);
                        if (headerLayout != null) {
                            id = R.id.note_layout;
                            LinearLayout noteLayout = (LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.note_layout);
                            if (noteLayout != null) {
                                // The inflated root itself is the root layout, so it needs no
                                // lookup.
                                LinearLayout rootLayout = (LinearLayout) inflatedView;
                                id = R.id.toolbar_layout;
                                RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(inflatedView, R.id.toolbar_layout);
                                if (toolbarLayout != null) {
                                    id = R.id.title_text;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.title_text);
                                    if (titleText != null) {
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            id = R.id.empty_text;
                                            TextView emptyText = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.empty_text);
                                            if (emptyText != null) {
                                                this.binding = new ActivityMainTodoListBinding(rootLayout, addButton, adContainer, backButton, settingsButton, headerLayout, noteLayout, toolbarLayout, titleText, recyclerView, emptyText);
                                                setContentView((LinearLayout) getBinding().rootView);
                                                AdHelper.loadBannerAd(this, getBinding().adContainer);
                                                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                                                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("MainTodoListActivity", "MainTodoList Activity");
                                                instance.a(bundle, "Event_MainTodoListActivity");
                                                // Built before the try so the adapter field is set
                                                // even if attaching it fails.
                                                this.adapter = new PrefsStore(items, this);
                                                // Any exception while setting the layout manager or
                                                // adapter is caught and ignored, and creation
                                                // carries on with the list views as they are.
                                                try {
                                                    RecyclerView recyclerView2 = (RecyclerView) getBinding().recyclerView;
                                                    recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                                                    PrefsStore adapter = this.adapter;
                                                    // The adapter was assigned just above, so this check
                                                    // passes in the shown flow.
                                                    if (adapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    recyclerView2.setAdapter(adapter);
                                                } catch (Exception unused) {
                                                }
                                                // One listener class serves three views, told apart
                                                // by the second argument: 0 for the add button, 1
                                                // for the note layout, 2 for the settings button.
                                                getBinding().addButton.setOnClickListener(new MainTodoActionListener(this, 0));
                                                ((LinearLayout) getBinding().noteLayout).setOnClickListener(new MainTodoActionListener(this, 1));
                                                getBinding().settingsButton.setOnClickListener(new MainTodoActionListener(this, 2));
                                                // Reaches the Room InvalidationTracker through the
                                                // DAO's db field cast to AppDatabase_Impl; this is
                                                // where the lazy database gets built.
                                                InvalidationTracker invalidationTracker = ((AppDatabase_Impl) ((AppDatabase) database.getValue()).todoDao().db).getInvalidationTracker();
                                                String[] strArr = {"TodoListModel"};
                                                TodoInsertCallable queryCallable = new TodoInsertCallable(0L, 4);
                                                // live query on the todo table, observed for this activity's lifecycle
                                                invalidationTracker.createLiveData(strArr, false, queryCallable).observe(this, new TodoListObserver(this));
                                                // Called once the binding exists, since it reads
                                                // views through getBinding.
                                                applySelectedColor();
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Repeated on resume so a colour saved on another screen shows on return.
        applySelectedColor();
    }

    public final void applySelectedColor() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        // Holds a colour resource id, since it is passed to getResources().getColor; -1 means none
        // was saved and the views keep their layout colours.
        Integer valueOf = Integer.valueOf(sharedPreferences.getInt("selected_color", -1));
        final Integer valueOf2 = Integer.valueOf(sharedPreferences.getInt("POSITION", -1));
        int iIntValue = valueOf.intValue();
        valueOf2.intValue();
        if (iIntValue != -1) {
            // Alpha 25 out of 255 makes the header tint about 10% opaque, while the toolbar and
            // both texts get the full colour.
            int iSetAlphaComponent = ColorUtils.setAlphaComponent(getResources().getColor(iIntValue), 25);
            LinearLayout linearLayout = (LinearLayout) getBinding().headerLayout;
            ColorStateList colorStateListValueOf = ColorStateList.valueOf(iSetAlphaComponent);
            ViewCompat.setBackgroundTintList(linearLayout, colorStateListValueOf);
            RelativeLayout relativeLayout = (RelativeLayout) getBinding().toolbarLayout;
            ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(getResources().getColor(iIntValue));
            ViewCompat.setBackgroundTintList(relativeLayout, colorStateListValueOf2);
            getBinding().titleText.setTextColor(getResources().getColor(iIntValue));
            getBinding().emptyText.setTextColor(getResources().getColor(iIntValue));
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if called before onCreate has built the
     * binding.
     */
    public final ActivityMainTodoListBinding getBinding() {
        ActivityMainTodoListBinding ageCalcBinding = this.binding;
        if (ageCalcBinding != null) {
            return ageCalcBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
