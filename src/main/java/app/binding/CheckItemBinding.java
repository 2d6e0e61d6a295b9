/*
 * Groups one CheckBox and three TextViews into final fields for callers to reach directly; it has
 * no inflate or bind method, so the caller supplies every view through the constructor.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CheckItemBinding {
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public CheckItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox1,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.checkBox1 = checkBox1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
