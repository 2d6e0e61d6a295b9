package app.timeline;

import java.util.ArrayList;

/** Trivial cyclic list, automatically wrapping can happen through the getter. */
public final class CyclicList {

  public ArrayList items;

  public final Object getWrapped(int index) {
    int s = items.size();
    // Adding the size keeps indexes down to minus the size in range: with 5 items, -1 gives 4 and
    // 7 gives 2. An empty list gives null.
    return s == 0 ? null : items.get((index + s) % s);
  }

  public final String getItemText(int index) {
    String str;
    // This getter does not wrap; any failed lookup yields an empty string.
    try {
      str = String.valueOf(items.get(index));
    } catch (Throwable t) {
      str = "";
    }
    return str;
  }

} // class
