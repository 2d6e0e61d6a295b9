// Stand-in for Firebase Messaging internals (firebase-messaging): SyncTask, the topic sync that
// waits for a connection (the library branch of ui/AppReceiver, mode 3, runs it once connected).
package messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class ServiceHolder implements Runnable {
    public final Messaging messaging;

    protected ServiceHolder(Context context) {
        this.messaging = new Messaging(context);
    }

    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) messaging.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The messaging instance whose context the receiver was registered with. */
    public static final class Messaging {
        public final Context context;

        Messaging(Context context) {
            this.context = context;
        }
    }
}
