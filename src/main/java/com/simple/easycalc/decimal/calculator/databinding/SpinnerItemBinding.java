/*
 * Binds the views of the spinner_item layout. inflate builds the row, optionally adds it to a
 * parent, and hands it to bind. bind looks up the three required children by ID and throws a
 * NullPointerException naming the first one it cannot find. The binding keeps direct references so
 * callers avoid repeated lookups.
 */
package com.simple.easycalc.decimal.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.simple.easycalc.decimal.calculator.R;

/**
 * View binding of layout spinner_item: one row of a converter's unit spinner, a marker icon,
 * a selected-row icon and the unit name.
 */
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  // Other names the callers use for the same views.
  @NonNull
  public final LinearLayout root;

  public SpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    // root and rootView are the same LinearLayout, so either name reaches the row's top view.
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false and attached by hand only when asked, so the view is added once
    // at most; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the missing
    // one; for example, with no spinner_item_check child the message ends in that resource's name.
    missingId: {
      id = R.id.spinner_item_marker;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.spinner_item_check;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.spinner_item_text;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SpinnerItemBinding((LinearLayout) rootView, imageView1, imageView2, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
