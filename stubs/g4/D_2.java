// Stand-in for Firebase Messaging (firebase-messaging) under the shortened name that the tree's
// app/tasks/TaskCallable (mode 1) uses for WakeLockHolder: starts the service while a wake lock
// keeps the device awake for at most a minute.
package g4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public final class D_2 {
    private D_2() {
    }

    public static ComponentName b(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // Unlike Firebase, this acquires a lock even when startService finds no service to
            // start.
            powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "fcm:wake").acquire(60_000L);
        }
        return context.startService(intent);
    }
}
