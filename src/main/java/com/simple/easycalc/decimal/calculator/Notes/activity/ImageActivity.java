/*
 * Shows a three-column grid backed by the images list, filled by a QueryTask run on an io thread,
 * with a banner ad, an analytics event and click handlers on the header views. onCreate binds nine
 * checked views and calls loadImages, which builds the adapter, starts the query and attaches the
 * adapter; a granted permission result for request code 100 runs loadImages again. A RESULT_OK for
 * request code 123, or a back press, ends the screen with RESULT_OK. applySelectedColor runs on
 * create and on every resume to recolor the title and an accent view from the stored
 * selected_color.
 */
package com.simple.easycalc.decimal.calculator.Notes.activity;

import app.tasks.ImageClickListener;
import app.tasks.NoOpClickListener;
import app.tasks.QueryTask;

import adapter.MainListAdapter;

import app.ads.AdHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.BackPressAction;

import clicks.LanguageClickListener;

import colors.ColorPickListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.simple.easycalc.decimal.calculator.R;
import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;


import app.window.ActivityImageBinding;



import io.reactivex.rxjava3.core.Single;


import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;


import androidx.viewbinding.ViewBindings;

public final class ImageActivity extends BaseActivity {
   public static final int DEFAULT_POSITION;
   public ActivityImageBinding binding;
   /**
    * Rebuilt by each loadImages call; every instance is built over the same images list.
    */
   public MainListAdapter imageAdapter;
   /**
    * Owned by this activity and handed to each new adapter; loadImages itself never clears it.
    */
   public final ArrayList images = new ArrayList<>();

   static {
      DEFAULT_POSITION = 0;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK; only a successful result for request code 123 closes this
      // screen, passing RESULT_OK on to its own caller.
      if (requestCode == 123 && resultCode == -1) {
         this.setResult(-1);
         this.finish();
      }

   }

   @Override
   public final void onBackPressed() {
      // Back reports the same RESULT_OK that a successful request 123 gives, and the default back
      // handling in super is not called.
      this.setResult(-1);
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_image, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131361880;
      // missingId is set before each of the nine lookups in this chain, so the exception after it
      // names the first absent view.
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
                  missingId = 2131362554;
                  RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, 2131362554);
                  if (recyclerView != null) {
                     missingId = 2131362701;
                     // This text view is only checked for presence; it is not passed into the
                     // binding.
                     if ((TextView)ViewBindings.findChildViewById(root, 2131362701) != null) {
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
                                 this.binding = new ActivityImageBinding(rootLayout, headerLayout, adContainer, headerImage, contentLayout, recyclerView, titleText, firstLine, secondLine);
                                 this.setContentView(rootLayout);
                                 AdHelper.loadBannerAd(this, (FrameLayout)this.binding.adContainer);
                                 FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                                 Bundle eventParams = new Bundle();
                                 eventParams.putString("ImageActivity", "Image Activity");
                                 analytics.a(eventParams, "Event_ImageActivity");
                                 // loadImages must run after binding is assigned, because it
                                 // writes the layout manager and adapter into
                                 // binding.recyclerView.
                                 this.loadImages();
                                 ((LinearLayout)this.binding.headerLayout).setOnClickListener(new ImageClickListener(this, 0));
                                 ((LinearLayout)this.binding.contentLayout).setOnClickListener(new NoOpClickListener(0));
                                 ((ImageView)this.binding.headerImage).setOnClickListener(new ImageClickListener(this, 1));
                                 this.applySelectedColor();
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
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // A grant result of 0 is PackageManager.PERMISSION_GRANTED; only the first entry is checked,
      // and an empty result array is skipped by the length test.
      if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == 0) {
         this.loadImages();
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Re-reading on resume means a selected_color stored while this activity was in the
      // background is applied when it returns.
      this.applySelectedColor();
   }

   public final void applySelectedColor() {
      SharedPreferences preferences = this.getSharedPreferences("SharedPref", 0);
      int selectedColor = preferences.getInt("selected_color", -1);
      preferences.getInt("POSITION", -1);
      // -1 is the default when no color was stored and leaves the views unchanged; any other value
      // is passed to getColor as a color resource id, so it must name an existing color resource
      // or getColor throws.
      if (selectedColor != -1) {
         ((TextView)this.binding.titleText).setTextColor(this.getResources().getColor(selectedColor));
         ((View)this.binding.accentView).setBackgroundColor(this.getResources().getColor(selectedColor));
      }

   }

   public final void loadImages() {
      // Each call replaces the layout manager and the adapter, so a repeat call after a permission
      // grant starts from a fresh adapter over the same images list.
      GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
      ((RecyclerView)this.binding.recyclerView).setLayoutManager(layoutManager);
      this.imageAdapter = new MainListAdapter(this.images, this, new LanguageClickListener(this, 2));

      try {
         // Single.fromCallable defers the QueryTask until subscribe; with only subscribeOn
         // applied, the task, onSuccess and the doOnError action all run on the io thread.
         QueryTask queryTask = new QueryTask(this, 0);
         Single source = Single.fromCallable(queryTask);
         Scheduler scheduler = Schedulers.io();
         Objects.requireNonNull(scheduler, "scheduler is null");
         Single single = source.subscribeOn(scheduler);
         BackPressAction finallyAction = new BackPressAction(this, 4);
         ColorPickListener onSuccess = new ColorPickListener((Object)this, 4);
         Consumer<Throwable> onError = Functions.ERROR_CONSUMER;
         try {
            // When the query fails, doOnError runs the BackPressAction first, then ERROR_CONSUMER
            // hands the error to RxJavaPlugins.onError.
            single.doOnError(finallyAction).subscribe(onSuccess, onError);
         } catch (NullPointerException e) {
            // A NullPointerException from subscribe is rethrown unchanged; every other throwable
            // is reported and re-wrapped as one below.
            throw e;
         } catch (Throwable e) {
            // report the failure, then rethrow it wrapped in a NullPointerException
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      ((RecyclerView)this.binding.recyclerView).setAdapter(this.imageAdapter);
      RecyclerView.Adapter adapter = this.imageAdapter;
      // Called right after subscribing, while the background query may still be running, so the
      // grid redraws from whatever images holds at this moment.
      adapter.notifyDataSetChanged();
   }
}
