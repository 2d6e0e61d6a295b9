/*
 * Callback contract for receiving a Bundle together with a String key.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleKeyListener {

  void onBundleWithKey(Bundle bundle, String key);
}
