/*
 * Callback contract for receiving a single Bundle.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleListener {

  void onBundleReceived(Bundle bundle);
}
