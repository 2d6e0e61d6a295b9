/*
 * Shows a three-column grid whose data comes from a QueryTask run on an io thread, with results
 * delivered on the Android main thread to an AreaMenuListener and errors to ErrorLogger.INSTANCE.
 * onCreate checks nine views, binds them, loads a banner ad, logs an analytics event, starts the
 * query and attaches NoteAlbumClickListener handlers with codes 0, 1 and 2 to the header layout,
 * content layout and header image. A RESULT_OK for request code 123, or a back press, finishes
 * with RESULT_OK, and each resume recolors the title and an accent view from the stored
 * selected_color.
 */
package com.simple.easycalc.decimal.calculator.Notes.activity;

import app.tasks.ErrorLogger;
import app.tasks.NoteAlbumClickListener;
import app.tasks.QueryTask;

import app.ads.AdHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.easycalc.decimal.calculator.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import json.model.ActivityNoteAlbumBinding;

import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import java.util.Objects;


import menu.AreaMenuListener;


import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;


import androidx.viewbinding.ViewBindings;

public final class NoteAlbumActivity extends BaseActivity {
   public static final int DEFAULT_POSITION;
   public ActivityNoteAlbumBinding binding;

   static {
      DEFAULT_POSITION = 0;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only RESULT_OK (-1) for request code 123 closes the album, forwarding RESULT_OK to the
      // screen that started it.
      if (requestCode == 123 && resultCode == -1) {
         this.setResult(-1);
         this.finish();
      }

   }

   @Override
   public final void onBackPressed() {
      // Back skips super.onBackPressed and reports RESULT_OK, so the caller receives the same
      // result as after a completed request 123.
      this.setResult(-1);
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_note_album, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131361880;
      // missingId always holds the id of the lookup in progress, so the exception after the chain
      // names the first view that is absent.
      LinearLayout headerLayout = (LinearLayout)ViewBindings.findChildViewById(root, 2131361880);
      if (headerLayout != null) {
         missingId = 2131361903;
         FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(root, 2131361903);
         if (adContainer != null) {
            missingId = 2131362272;
            ImageView headerImage = (ImageView)ViewBindings.findChildViewById(root, 2131362272);
            if (headerImage != null) {
               missingId = 2131362533;
               LinearLayout contentLayout = (LinearLayout)ViewBindings.findChildViewById(root, 2131362533);
               if (contentLayout != null) {
                  missingId = 2131362555;
                  RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, 2131362555);
                  if (recyclerView != null) {
                     missingId = 2131362701;
                     TextView headerText = (TextView)ViewBindings.findChildViewById(root, 2131362701);
                     if (headerText != null) {
                        missingId = 2131362711;
                        TextView titleText = (TextView)ViewBindings.findChildViewById(root, 2131362711);
                        if (titleText != null) {
                           missingId = 2131362837;
                           View firstLine = ViewBindings.findChildViewById(root, 2131362837);
                           if (firstLine != null) {
                              missingId = 2131362841;
                              View secondLine = ViewBindings.findChildViewById(root, 2131362841);
                              if (secondLine != null) {
                                 LinearLayout rootLayout = (LinearLayout)root;
                                 this.binding = new ActivityNoteAlbumBinding(rootLayout, headerLayout, adContainer, headerImage, contentLayout, recyclerView, headerText, titleText, firstLine, secondLine);
                                 this.setContentView(rootLayout);
                                 AdHelper.loadBannerAd(this, (FrameLayout)this.binding.adContainer);
                                 FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                                 Bundle eventParams = new Bundle();
                                 eventParams.putString("NoteAlbumActivity", "NoteAlbum Activity");
                                 analytics.a(eventParams, "Event_NoteAlbumActivity");
                                 // No adapter is set in this method; the grid only gets its layout
                                 // manager, and the query result goes to the AreaMenuListener.
                                 GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                                 ((RecyclerView)this.binding.recyclerView).setLayoutManager(layoutManager);
                                 QueryTask queryTask = new QueryTask(this, 1);
                                 // fromCallable defers the QueryTask until subscribe below, then
                                 // runs it on an io thread.
                                 Single source = Single.fromCallable(queryTask);
                                 Scheduler scheduler = Schedulers.io();
                                 // Both schedulers are null-checked before use, each failing fast
                                 // with a NullPointerException whose message names the scheduler.
                                 Objects.requireNonNull(scheduler, "scheduler is null");
                                 Single single = source.subscribeOn(scheduler);
                                 Scheduler mainScheduler = AndroidSchedulers.mainThread();
                                 if (mainScheduler == null) {
                                    throw new NullPointerException("scheduler == null");
                                 }

                                 // observeOn moves delivery to the main thread, so
                                 // AreaMenuListener and ErrorLogger run where views may be
                                 // touched, unlike the chain in ImageActivity.
                                 Single observed = single.observeOn(mainScheduler);
                                 AreaMenuListener onSuccess = new AreaMenuListener(this, 4);
                                 ErrorLogger onError = ErrorLogger.INSTANCE;
                                 // Subscribing starts the io-thread query immediately; onCreate
                                 // goes on to set the click listeners without waiting for it.
                                 observed.subscribe(onSuccess, onError);
                                 ((LinearLayout)this.binding.headerLayout).setOnClickListener(new NoteAlbumClickListener(this, 0));
                                 ((LinearLayout)this.binding.contentLayout).setOnClickListener(new NoteAlbumClickListener(this, 1));
                                 ((ImageView)this.binding.headerImage).setOnClickListener(new NoteAlbumClickListener(this, 2));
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

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Same color logic as ImageActivity.applySelectedColor: -1 means nothing stored and leaves
      // the views as laid out, any other value is looked up as a color resource id.
      SharedPreferences preferences = this.getSharedPreferences("SharedPref", 0);
      int selectedColor = preferences.getInt("selected_color", -1);
      preferences.getInt("POSITION", -1);
      if (selectedColor != -1) {
         ((TextView)this.binding.titleText).setTextColor(this.getResources().getColor(selectedColor));
         ((View)this.binding.accentView).setBackgroundColor(this.getResources().getColor(selectedColor));
      }

   }
}
