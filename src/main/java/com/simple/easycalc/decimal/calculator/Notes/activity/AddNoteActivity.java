/*
 * Inflates the add-note layout, checks that its ad container and fragment container exist, loads a
 * banner ad, records an analytics event and puts a CalendarFragment into the fragment container on
 * a fresh start. Back presses go through AdHelper.showInterstitial instead of the default
 * handling.
 */
package com.simple.easycalc.decimal.calculator.Notes.activity;

import app.ads.AdHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding.ActivityAddNoteBinding;

import app.calendar.CalendarFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import menu.AreaMenuListener;

import androidx.viewbinding.ViewBindings;

public final class AddNoteActivity extends BaseActivity {
   public ActivityAddNoteBinding binding;

   /**
    * super.onBackPressed is not called; the back press is handed to AdHelper.showInterstitial with
    * an AreaMenuListener built from this activity and code 3.
    */
   @Override
   public final void onBackPressed() {
      AdHelper.showInterstitial(this, new AreaMenuListener(this, 3));
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_add_note, null, false);
      // id of the view being looked up, reported if it is missing
      int missingId = 2131361903;
      // missingId is updated before each lookup, so when a view is absent the thrown exception
      // names the first missing one.
      FrameLayout adContainer = (FrameLayout)ViewBindings.findChildViewById(root, 2131361903);
      if (adContainer != null) {
         missingId = 2131362183;
         FrameLayout fragmentContainer = (FrameLayout)ViewBindings.findChildViewById(root, 2131362183);
         if (fragmentContainer != null) {
            LinearLayout rootLayout = (LinearLayout)root;
            this.binding = new ActivityAddNoteBinding(rootLayout, adContainer, fragmentContainer);
            this.setContentView(rootLayout);
            AdHelper.loadBannerAd(this, this.binding.adContainer);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            Bundle eventParams = new Bundle();
            eventParams.putString("AddNoteActivity", "AddNote Activity");
            analytics.a(eventParams, "Event_AddNoteActivity");
            // On recreation the fragment manager restores the fragment it held, so adding only
            // when there is no saved state keeps a single CalendarFragment in the container.
            if (savedInstanceState == null) {
               CalendarFragment fragment = new CalendarFragment();
               FragmentManager fragmentManager = this.getSupportFragmentManager();
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               transaction.add(2131362183, fragment, (String)null);
               transaction.commit();
            }

            return;
         }
      }

      // Reached only when a lookup returned null; getResourceName turns the numeric id into its
      // resource name for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
