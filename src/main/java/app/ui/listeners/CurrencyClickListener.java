/*
 * Handles taps on the currency converter screen, with one listener class serving several views and
 * the constructor's index choosing what onClick does. Index 0 goes back and index 1 animates the
 * bottom keyboard. Index 2 opens a dialog built from UnitCountBinding, whose tabs and apply button
 * hand their clicks to DispatchingClickListener. Index 3, 4, 5 and any other value open a
 * top-anchored currency picker. Each picker builds a new ItemListAdapter over
 * activity.currencyList, stores it in activity.dialog and gives it a CurrencySelectListener tied
 * to that picker, so the activity's fields are the state these listeners share.
 */
package app.ui.listeners;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;

import kotlin.jvm.internal.Intrinsics;
import adapter.DispatchingClickListener;
import adapter.ItemListAdapter;
import app.binding.CardListBinding;
import app.binding.CurrencyCrtBinding;
import app.calendar.DialogDismissListener;
import dialogbinding.UnitCountBinding;
import models.CurrencyItem;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Keeps a strong reference to the activity for as long as the view holds this listener; any index
 * outside 0 to 5 takes the default branch.
 */
public final class CurrencyClickListener implements View.OnClickListener {
   public final CurrencyCrtActivity activity;
   public final int index;

   public CurrencyClickListener(CurrencyCrtActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CurrencyCrtActivity activity = this.activity;
      // The index never changes after construction, so each instance always runs the same branch.
      switch (index) {
         case 0:
            TextInputEditText inputField = CurrencyCrtActivity.inputEditText;
            // Delegates to the activity's own back handling, so whatever that override does
            // applies here too.
            activity.onBackPressed();
            return;
         case 1:
            CurrencyCrtBinding currencyBinding = activity.binding;
            // binding stays null until the activity assigns it; a click before that throws
            // UninitializedPropertyAccessException naming binding, and the throw null after it is
            // never reached.
            if (currencyBinding != null) {
               LinearLayout llBottomKeyboard = currencyBinding.llBottomKeyboard;
               // Throws NullPointerException naming llBottomKeyboard if the binding holds no such
               // view, before the animation starts.
               Intrinsics.checkNotNullExpressionValue(llBottomKeyboard, "llBottomKeyboard");
               activity.animateLinearLayout(llBottomKeyboard);
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            return;
         case 2:
            inputField = CurrencyCrtActivity.inputEditText;

            // A new Dialog and a new binding are built on every click; nothing from an earlier
            // dialog is reused.
            Dialog dialog = new Dialog(activity);
            UnitCountBinding dialogBinding = UnitCountBinding.inflate(activity.getLayoutInflater());
            LinearLayout rootLayout = (LinearLayout) dialogBinding.rootView;
            dialog.setContentView(rootLayout);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
               // The width is 90 percent of the screen, cut to an int: a 1080 pixel display gives
               // 972, and a 1081 pixel one also gives 972 because 972.9 is truncated.
               int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9);
               dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
               dialogWindow.setGravity(Gravity.CENTER);
               // A transparent window background means only the inflated layout's own background
               // is drawn.
               dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            }

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            SharedPreferences sharedPreferences =
                  activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
            // -1 is the default for both keys and stands for nothing saved.
            int savedColor = sharedPreferences.getInt("selected_color", -1);
            int savedPosition = sharedPreferences.getInt("POSITION", -1);

            // The loaded values are written onto the activity, which the dispatching listeners
            // below also receive.
            activity.selectedColor = savedColor;
            activity.selectedPosition = savedPosition;

            final TextView applyText = (TextView) dialogBinding.applyButton;
            // The saved value is passed to ContextCompat.getColor as a color resource id; with -1
            // the apply button keeps the tint from its layout.
            if (activity.selectedColor != -1) {
               ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(activity, activity.selectedColor));
               ViewCompat.setBackgroundTintList(applyText, tint);
            }

            // The mode comes from a second preferences file, named by activity.prefsName, not from
            // SharedPref.
            sharedPreferences =
                  activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE);
            // If selectedCountKey was never saved, currencyMode becomes 1.
            activity.currencyMode =
                  sharedPreferences.getInt(activity.selectedCountKey, 1);
            // currencyMode is assigned before this call, which receives the activity along with
            // the dialog's binding.
            CurrencyCrtActivity.updateTabBackgrounds(activity, dialogBinding);
            // One listener instance serves all three tabs and gets the binding, so it can reach
            // the dialog's views.
            final DispatchingClickListener selectListener =
                  new DispatchingClickListener(14, activity, dialogBinding);
            ((LinearLayout) dialogBinding.tabThree).setOnClickListener(selectListener);
            ((LinearLayout) dialogBinding.tabTwo).setOnClickListener(selectListener);
            ((LinearLayout) dialogBinding.tabOne).setOnClickListener(selectListener);

            // The close button only dismisses this dialog, via DialogDismissListener with index 8.
            final DialogDismissListener dismissListener = new DialogDismissListener(dialog,
                  8);
            ((ImageView) dialogBinding.closeButton).setOnClickListener(dismissListener);
            // The apply button's listener gets the Dialog itself rather than the binding.
            applyText.setOnClickListener(new DispatchingClickListener(15, activity, dialog));
            dialog.show();
            return;
         case 3:
            inputField = CurrencyCrtActivity.inputEditText;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            LayoutInflater inflater = LayoutInflater.from(activity);
            LinearLayout dialogView = (LinearLayout) inflater.inflate(R.layout.dialog_currency_picker, null, false);
            // id of the next required child, reported when it is missing
            int missingViewId = 2131362217;
            ImageView closeImageView = (ImageView) ViewBindings.findChildViewById(dialogView, 2131362217);
            // Required children are looked up in order, and missingViewId moves to the next id
            // only after the previous lookup succeeds, so a failure reports the first child that
            // was not found.
            if (closeImageView != null) {
               missingViewId = 2131362345;
               if ((CardView) ViewBindings.findChildViewById(dialogView, 2131362345) != null) {
                  missingViewId = 2131362586;
                  RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(dialogView, 2131362586);
                  if (recyclerView != null) {
                     // The view is handed to the builder only after all three required children
                     // exist.
                     dialogBuilder.setView((View) dialogView);

                     AlertDialog alertDialog = dialogBuilder.create();
                     android.view.Window window = alertDialog.getWindow();
                     if (window != null) {
                        android.view.WindowManager.LayoutParams params =
                              window.getAttributes();
                        // The picker is anchored to the top, the dim layer is cleared and the
                        // background is transparent, so the activity stays visible and undarkened
                        // behind it.
                        params.gravity = Gravity.TOP;
                        window.setAttributes(params);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                     }

                     alertDialog.setCancelable(true);
                     alertDialog.setCanceledOnTouchOutside(true);
                     LinearLayout drawerView = dialogView;

                     // Throws NullPointerException if the root is null; otherwise a tap on the
                     // root layout itself dismisses the picker with index 2, and the close image
                     // uses index 3.
                     Intrinsics.checkNotNullExpressionValue((View) drawerView, "drawerView");
                     ((View) drawerView).setOnClickListener(new CurrencyPickerDismissListener(alertDialog, 2));

                     closeImageView.setOnClickListener(new CurrencyPickerDismissListener(alertDialog, 3));
                     List<CurrencyItem> currencyList = activity.currencyList;

                     // With a null currencyList no adapter is set and the picker shows an empty
                     // list.
                     if (currencyList != null) {
                        // The new adapter replaces whatever activity.dialog held from an earlier
                        // picker.
                        recyclerView.setAdapter(activity.dialog =
                                                      new ItemListAdapter(activity, currencyList));
                        ItemListAdapter spinners = activity.dialog;
                        if (spinners != null) {
                           // This picker's selection listener uses index 0; the CardListBinding
                           // pickers below use 1, 2 and 3.
                           spinners.storage = new CurrencySelectListener(activity, alertDialog, 0);
                        } else {
                           Intrinsics.throwUninitializedPropertyAccessException("currencyAdapter");
                           throw null;
                        }
                     }

                     alertDialog.show();
                     // break leaves the switch, so the throw below runs only when one of the three
                     // lookups fails.
                     break;
                  }
               }
            }

            // getResourceName turns the stored id into its resource name for the exception
            // message.
            String missingId = dialogView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         case 4:
            inputField = CurrencyCrtActivity.inputEditText;

            // Case 4, case 5 and the default build the same CardListBinding picker and differ only
            // in the indexes passed to CurrencyPickerDismissListener (0, 1, 4) and
            // CurrencySelectListener (1, 2, 3).
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater0 = LayoutInflater.from(activity);
            CardListBinding dialogBinding0 = CardListBinding.inflate(inflater0);
            builder.setView(dialogBinding0.rootView);

            AlertDialog currencyDialog = builder.create();
            // Same window setup as the picker above: top gravity, no dim and a transparent
            // background.
            android.view.Window window1 = currencyDialog.getWindow();
            if (window1 != null) {
               android.view.WindowManager.LayoutParams attrs = window1.getAttributes();
               attrs.gravity = Gravity.TOP;
               window1.setAttributes(attrs);

               window1.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
               window1.setBackgroundDrawable(
                     new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }

            currencyDialog.setCancelable(true);
            currencyDialog.setCanceledOnTouchOutside(true);

            RecyclerView recyclerView = dialogBinding0.recyclerView1;

            View drawerView = dialogBinding0.linearLayout1;
            // linearLayout1 is the view whose tap dismisses this picker; a null one throws
            // NullPointerException here.
            Intrinsics.checkNotNullExpressionValue(drawerView, "drawerView");
            drawerView.setOnClickListener(new CurrencyPickerDismissListener(currencyDialog, 0));

            List<CurrencyItem> currencies = activity.currencyList;
            if (currencies != null) {
               // The adapter is assigned to activity.dialog and set on the list in one expression.
               recyclerView.setAdapter(activity.dialog = new ItemListAdapter(activity, currencies));
               ItemListAdapter adapter = activity.dialog;
               if (adapter != null) {
                  // Selection listener index 1 belongs to this picker.
                  adapter.storage = new CurrencySelectListener(activity, currencyDialog, 1);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("currencyAdapter");
                  throw null;
               }
            }

            currencyDialog.show();
            return;
         case 5:
            inputField = CurrencyCrtActivity.inputEditText;

            // The locals from case 4 are reused, but every object assigned to them here is new.
            builder = new AlertDialog.Builder(activity);
            inflater0 = LayoutInflater.from(activity);
            dialogBinding0 = CardListBinding.inflate(inflater0);
            builder.setView(dialogBinding0.rootView);
            currencyDialog = builder.create();
            window1 = currencyDialog.getWindow();
            if (window1 != null) {
               android.view.WindowManager.LayoutParams attrs = window1.getAttributes();
               attrs.gravity = Gravity.TOP;
               window1.setAttributes(attrs);

               window1.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
               window1.setBackgroundDrawable(
                     new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }

            currencyDialog.setCancelable(true);
            currencyDialog.setCanceledOnTouchOutside(true);


            drawerView = dialogBinding0.linearLayout1;
            // Dismiss index 1; unlike case 4, linearLayout1 is not null-checked before use.
            drawerView.setOnClickListener(new CurrencyPickerDismissListener(currencyDialog, 1));

            currencies = activity.currencyList;
            if (currencies != null) {
               // Here the adapter is stored on the activity first and attached to the list
               // afterwards.
               activity.dialog = new ItemListAdapter(activity, currencies);
               recyclerView = dialogBinding0.recyclerView1;
               recyclerView.setAdapter(activity.dialog);
               ItemListAdapter adapter = activity.dialog;
               if (adapter != null) {
                  // Selection listener index 2 belongs to this picker.
                  adapter.storage = new CurrencySelectListener(activity, currencyDialog, 2);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("currencyAdapter");
                  throw null;
               }
            }

            currencyDialog.show();
            return;
         default:
            // Reached for every index other than 0 to 5, including negative ones.
            inputField = CurrencyCrtActivity.inputEditText;

            builder = new AlertDialog.Builder(activity);
            inflater0 = LayoutInflater.from(activity);
            dialogBinding0 = CardListBinding.inflate(inflater0);
            builder.setView(dialogBinding0.rootView);
            currencyDialog = builder.create();
            window1 = currencyDialog.getWindow();
            if (window1 != null) {
               android.view.WindowManager.LayoutParams attrs = window1.getAttributes();
               attrs.gravity = Gravity.TOP;
               window1.setAttributes(attrs);

               window1.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
               window1.setBackgroundDrawable(
                     new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }

            currencyDialog.setCancelable(true);
            currencyDialog.setCanceledOnTouchOutside(true);

            drawerView = dialogBinding0.linearLayout1;
            // Dismiss index 4.
            drawerView.setOnClickListener(new CurrencyPickerDismissListener(currencyDialog, 4));

            currencies = activity.currencyList;
            if (currencies != null) {
               activity.dialog = new ItemListAdapter(activity, currencies);
               recyclerView = dialogBinding0.recyclerView1;
               recyclerView.setAdapter(activity.dialog);
               ItemListAdapter adapter = activity.dialog;
               if (adapter != null) {
                  // Selection listener index 3 belongs to this picker.
                  adapter.storage = new CurrencySelectListener(activity, currencyDialog, 3);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("currencyAdapter");
                  throw null;
               }
            }

            // Shown even when currencyList is null, in which case the list has no adapter.
            currencyDialog.show();
            return;
      }
   }
}
