// Stand-in for Firebase Messaging (firebase-messaging) under the shortened name that the tree's
// app/tasks/TaskCallable (mode 1) uses for ServiceStarter: the one starter of the messaging
// service, the queue of message intents it hands on, and the service class name it resolved.
package g4;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;

public final class u_2 {
    private static u_2 instance;

    /** Message intents waiting for the service. */
    public final ArrayDeque o = new ArrayDeque();
    /** The resolved service class name, or null until it is resolved. */
    public Object f;

    public static synchronized u_2 e() {
        if (instance == null) {
            instance = new u_2();
        }
        return instance;
    }

    /** Whether the app holds the wake-lock permission. */
    public boolean g(Context context) {
        // This checks on every call, while Firebase caches the first answer.
        return context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
    }
}
