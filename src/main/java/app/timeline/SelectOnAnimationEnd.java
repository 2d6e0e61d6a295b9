/*
 * Animation listener that, when an animation ends, stores the raw index as the host picker's
 * selection and passes it with its wrapped item to onItemSelected.
 */
package app.timeline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SelectOnAnimationEnd extends AnimatorListenerAdapter {

  public final PickerView host;

  public final int index;

  public SelectOnAnimationEnd(PickerView host, int index) {
    this.host = host;
    this.index = index;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    PickerView h = host;
    h.selectedIndex = index;
    // getWrapped brings out-of-range indexes into range, e.g. index -1 with five items yields item
    // 4.
    h.onItemSelected(index, h.cyclicList.getWrapped(index));
  }

} // class
