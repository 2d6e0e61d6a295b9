/*
 * Hosts a MainActivity fragment in a frame container under a banner ad and logs an analytics event
 * when created. onCreate checks three views, binds them, adds the fragment only on a fresh start
 * and sets an ActionClickListener with code 0 on the header image; onResume then replaces the
 * fragment with a new instance each time. Back presses go through AdHelper.showInterstitial with
 * an ActivityAction built from code 5. applyPreferences runs on create and on every resume,
 * reading selected_color and POSITION with -1 as the default.
 */
package com.simple.easycalc.decimal.calculator.Notes.activity;

import app.tasks.ActionClickListener;

import action.ActivityAction;

import app.ads.AdHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bridge.BridgeWrapper;

import app.calendar.MainActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import kotlin.Pair;

import androidx.viewbinding.ViewBindings;

public final class NotesListMainActivity extends BaseActivity {
   public static final int DEFAULT_POSITION;
   public BridgeWrapper binding;

   static {
      DEFAULT_POSITION = 0;
   }

   @Override
   public final void onBackPressed() {
      // super.onBackPressed is not called; the back press is handed to AdHelper.showInterstitial
      // with an ActivityAction built from code 5.
      AdHelper.showInterstitial(this, new ActivityAction(this, 5));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_notes_list_main, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131361903;
      FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(root, 2131361903);
      if (adContainer != null) {
         missingId = 2131362183;
         FrameLayout fragmentContainer = (FrameLayout)ViewBindings.findChildViewById(root, 2131362183);
         if (fragmentContainer != null) {
            // Unlike the two lookups above, this one sets missingId only after it fails, below;
            // the thrown message still names the header image.
            ImageView headerImage = (ImageView)ViewBindings.findChildViewById(root, 2131362272);
            if (headerImage != null) {
               LinearLayout rootLayout = (LinearLayout)root;
               this.binding = new BridgeWrapper(rootLayout, adContainer, fragmentContainer, headerImage);
               this.setContentView(rootLayout);
               AdHelper.loadBannerAd(this, (FrameLayout)this.binding.adContainer);
               FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
               Bundle eventParams = new Bundle();
               eventParams.putString("NotesListMainActivity", "NotesListMain Activity");
               analytics.a(eventParams, "Event_NotesListMainActivity");
               // Only a fresh start adds the fragment; after recreation the fragment manager
               // restores the one it held.
               if (savedInstanceState == null) {
                  MainActivity fragment = new MainActivity();
                  FragmentManager fragmentManager = this.getSupportFragmentManager();
                  FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.add(2131362183, fragment, (String)null);
                  transaction.commit();
               }

               ((ImageView)this.binding.headerImage).setOnClickListener(new ActionClickListener(this, 0));
               this.applyPreferences();
               return;
            }

            missingId = 2131362272;
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Every resume puts a new list fragment in place of the one in the container.
      MainActivity fragment = new MainActivity();
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // replace removes the fragments already in the container before adding, so the container
      // holds one instance even though each resume creates a new one.
      transaction.replace(2131362183, fragment, (String)null);
      transaction.commit();
      this.applyPreferences();
   }

   public final void applyPreferences() {
      // Mode 0 is Context.MODE_PRIVATE; each getInt returns -1 when its key has never been stored.
      SharedPreferences preferences = this.getSharedPreferences("SharedPref", 0);
      int selectedColor = preferences.getInt("selected_color", -1);
      int position = preferences.getInt("POSITION", -1);
      Pair colorPosition = new Pair(selectedColor, position);
      ((Number)colorPosition.getFirst()).intValue();
      ((Number)colorPosition.getSecond()).intValue();
   }
}
