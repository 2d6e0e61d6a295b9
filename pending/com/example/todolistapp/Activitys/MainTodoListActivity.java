package com.example.todolistapp.Activitys;

import A0.d_2;

import B0.I;
import B0.J_2;
import B0.T_2;
import B0.Z;
import B0.n_2;

import K.b_2;

import S.A_2;

import a.a_2;

import adapters.PrefsStore;

import app.ads.AdHelper;

import app.binding.ActivityMainTodoListBinding;

import callbacks.ActivityCallback;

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

import h.g_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import p5.i;

public final class MainTodoListActivity extends g_2 {
    public static final int DEFAULT_INDEX = 0;
    public final ArrayList items = new ArrayList();
    public final i database = new i(new T_2(this, 5));
    public PrefsStore adapter;
    public ActivityMainTodoListBinding binding;

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here; what happens after the ad depends on the
        // ActivityCallback passed in.
        AdHelper.showInterstitial(this, new ActivityCallback(this, 27));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflatedView = getLayoutInflater().inflate(R.layout.activity_main_todo_list, null, false);
        // id always holds the view being looked up, so when a lookup returns null the exception
        // below names that first missing view.
        int id = R.id.add_button;
        LinearLayout addButton = (LinearLayout) a_2.m(inflatedView, R.id.add_button);
        if (addButton != null) {
            id = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) a_2.m(inflatedView, R.id.adContainer);
            if (adContainer != null) {
                id = R.id.back_button;
                ImageView backButton = (ImageView) a_2.m(inflatedView, R.id.back_button);
                if (backButton != null) {
                    id = R.id.settings_button;
                    ImageView settingsButton = (ImageView) a_2.m(inflatedView, R.id.settings_button);
                    if (settingsButton != null) {
                        id = R.id.header_layout;
                        LinearLayout headerLayout = (LinearLayout) a_2.m(inflatedView, R.id.header_layout);
                        if (headerLayout != null) {
                            id = R.id.note_layout;
                            LinearLayout noteLayout = (LinearLayout) a_2.m(inflatedView, R.id.note_layout);
                            if (noteLayout != null) {
                                // The layout root itself must be a LinearLayout, or this cast
                                // fails.
                                LinearLayout rootLayout = (LinearLayout) inflatedView;
                                id = R.id.toolbar_layout;
                                RelativeLayout toolbarLayout = (RelativeLayout) a_2.m(inflatedView, R.id.toolbar_layout);
                                if (toolbarLayout != null) {
                                    id = R.id.title_text;
                                    TextView titleText = (TextView) a_2.m(inflatedView, R.id.title_text);
                                    if (titleText != null) {
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) a_2.m(inflatedView, R.id.recycler_view);
                                        if (recyclerView != null) {
                                            id = R.id.empty_text;
                                            TextView emptyText = (TextView) a_2.m(inflatedView, R.id.empty_text);
                                            if (emptyText != null) {
                                                // binding must be assigned before any getBinding
                                                // call below, because getBinding throws while it is
                                                // null.
                                                this.binding = new ActivityMainTodoListBinding(rootLayout, addButton, adContainer, backButton, settingsButton, headerLayout, noteLayout, toolbarLayout, titleText, recyclerView, emptyText);
                                                setContentView((LinearLayout) getBinding().rootView);
                                                AdHelper.loadBannerAd(this, getBinding().adContainer);
                                                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                                                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("MainTodoListActivity", "MainTodoList Activity");
                                                instance.a(bundle, "Event_MainTodoListActivity");
                                                this.adapter = new PrefsStore(items, this);
                                                try {
                                                    RecyclerView recyclerView2 = (RecyclerView) getBinding().recyclerView;
                                                    recyclerView2.setLayoutManager(new LinearLayoutManager(this, 1, false));
                                                    PrefsStore adapter = this.adapter;
                                                    if (adapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                        throw null;
                                                    }
                                                    recyclerView2.setAdapter(adapter);
                                                } catch (Exception unused) {
                                                }
                                                // All three listeners use one class and differ only
                                                // in the second argument.
                                                getBinding().addButton.setOnClickListener(new MainTodoActionListener(this, 0));
                                                ((LinearLayout) getBinding().noteLayout).setOnClickListener(new MainTodoActionListener(this, 1));
                                                getBinding().settingsButton.setOnClickListener(new MainTodoActionListener(this, 2));
                                                n_2 invalidationTracker = ((AppDatabase_Impl) ((AppDatabase) database.getValue()).todoDao().database).i();
                                                // This is the same table name that AppDatabase_Impl
                                                // passes to its invalidation tracker.
                                                String[] strArr = {"TodoListModel"};
                                                Z queryCallable = new Z(4);
                                                invalidationTracker.c.g(strArr);
                                                d_2 invalidationHelper = invalidationTracker.h;
                                                // live query on the todo table, observed for this activity's lifecycle
                                                new J_2((I) invalidationHelper.m, invalidationHelper, strArr, queryCallable).d(this, new TodoListObserver(this));
                                                // Called here and again in onResume, so a colour
                                                // saved while this screen was in the background
                                                // shows on return.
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
        // Reached only if a lookup returned null; id is that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        applySelectedColor();
    }

    /**
     * selected_color holds a colour resource ID, with -1 meaning no choice, in which case the
     * layout's own styling stays. Otherwise the header gets a tint made from the colour by b_2.d
     * with 25, and the toolbar and both texts get the full colour.
     */
    public final void applySelectedColor() {
        SharedPreferences sharedPreferences = getSharedPreferences("SharedPref", 0);
        Integer valueOf = Integer.valueOf(sharedPreferences.getInt("selected_color", -1));
        final Integer valueOf2 = Integer.valueOf(sharedPreferences.getInt("POSITION", -1));
        int iIntValue = valueOf.intValue();
        valueOf2.intValue();
        if (iIntValue != -1) {
            int iSetAlphaComponent = b_2.d(getResources().getColor(iIntValue), 25);
            LinearLayout linearLayout = (LinearLayout) getBinding().headerLayout;
            ColorStateList colorStateListValueOf = ColorStateList.valueOf(iSetAlphaComponent);
            WeakHashMap weakHashMap = S.I.a;
            A_2.i(linearLayout, colorStateListValueOf);
            RelativeLayout relativeLayout = (RelativeLayout) getBinding().toolbarLayout;
            ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(getResources().getColor(iIntValue));
            A_2.i(relativeLayout, colorStateListValueOf2);
            getBinding().titleText.setTextColor(getResources().getColor(iIntValue));
            getBinding().emptyText.setTextColor(getResources().getColor(iIntValue));
        }
    }

    /**
     * Throws until onCreate has assigned binding. The throw after the helper call is never
     * reached.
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
