/*
 * Shows a three-column grid for the bucketId passed in the starting intent, loaded by a
 * TaskCallable on an io thread and delivered on the main thread. onCreate checks three views,
 * shows the layout and a banner ad, and returns early when the intent carries no bucketId.
 * Otherwise it starts the load, hands results and the layout binding to a ResultHandler and errors
 * to a BackPressAction, and sets an ActionClickListener on the header image. Back ends the screen
 * with RESULT_OK.
 */
package com.simple.easycalc.decimal.calculator.Notes.activity;

import app.tasks.ActionClickListener;
import app.tasks.TaskCallable;

import app.ads.AdHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.simple.easycalc.decimal.calculator.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core2.BackPressAction;

import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import java.util.Objects;



import io.reactivex.rxjava3.core.Single;

import recycler.ResultHandler;

import data.notes.ActivitySelImageBinding;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;


import androidx.viewbinding.ViewBindings;

public final class SelImageActivity extends BaseActivity {
   public static final int DEFAULT_POSITION;

   static {
      DEFAULT_POSITION = 0;
   }

   @Override
   public final void onBackPressed() {
      // Back sets RESULT_OK (-1) before finishing and skips super.onBackPressed.
      this.setResult(-1);
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_sel_image, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131361903;
      // missingId tracks the current lookup, so the exception names the first absent view of the
      // three.
      FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(root, 2131361903);
      if (adContainer != null) {
         missingId = 2131362272;
         ImageView headerImage = (ImageView)ViewBindings.findChildViewById(root, 2131362272);
         if (headerImage != null) {
            missingId = 2131362554;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(root, 2131362554);
            if (recyclerView != null) {
               LinearLayout rootLayout = (LinearLayout)root;
               // The binding lives only in this local and is passed to the ResultHandler; the
               // activity keeps no binding field.
               ActivitySelImageBinding layoutBinding = new ActivitySelImageBinding(rootLayout, adContainer, headerImage, recyclerView);
               this.setContentView(rootLayout);
               AdHelper.loadBannerAd(this, adContainer);
               String bucketId = this.getIntent().getStringExtra("bucketId");
               // Without a bucketId the layout and banner stay visible, but no layout manager,
               // query or header click listener is set up.
               if (bucketId == null) {
                  return;
               }

               recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
               // The bucketId goes into the task, which fromCallable runs only once subscribe is
               // called below, on an io thread.
               TaskCallable task = new TaskCallable(0, bucketId, this);
               Single source = Single.fromCallable(task);
               Scheduler scheduler = Schedulers.io();
               Objects.requireNonNull(scheduler, "scheduler is null");
               Single single = source.subscribeOn(scheduler);
               Scheduler mainScheduler = AndroidSchedulers.mainThread();
               if (mainScheduler == null) {
                  throw new NullPointerException("scheduler == null");
               }

               Single observed = single.observeOn(mainScheduler);
               ResultHandler onSuccess = new ResultHandler(13, this, layoutBinding);
               // Errors reach this BackPressAction with code 5 on the main thread, because
               // observeOn also covers error delivery.
               BackPressAction onError = new BackPressAction(this, 5);
               observed.subscribe(onSuccess, onError);
               headerImage.setOnClickListener(new ActionClickListener(this, 1));
               return;
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
