// Stand-in for Crashlytics (firebase-crashlytics) under the shortened name that the tree's
// app/tasks/QueryTask uses for its worker-thread checks: file work (a) and network work (b)
// must not run on the main thread.
package G3;

import android.os.Looper;

public final class d_2 {
    private d_2() {
    }

    public static void a() {
        check("file");
    }

    public static void b() {
        check("network");
    }

    private static void check(String work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Crashlytics " + work + " work must not run on the main thread");
        }
    }
}
