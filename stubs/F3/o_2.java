// Stand-in for Crashlytics (firebase-crashlytics) under the shortened name that the tree's
// app/tasks/QueryTask (mode 2) uses for CrashlyticsController: the crash marker (c), the report
// store of the open sessions (m.b) and the native crash component (j).
package F3;

public final class o_2 {
    public final A0.d_2 c;
    public final ReportingCoordinator m;
    public final NativeComponent j;

    public o_2(A0.d_2 crashMarker, ReportingCoordinator reportingCoordinator, NativeComponent nativeComponent) {
        this.c = crashMarker;
        this.m = reportingCoordinator;
        this.j = nativeComponent;
    }

    public static final class ReportingCoordinator {
        public final L3.a_2 b;

        public ReportingCoordinator(L3.a_2 reportPersistence) {
            this.b = reportPersistence;
        }
    }

    public interface NativeComponent {
        /** Whether native crash data was kept for the session. */
        boolean c(String sessionId);
    }
}
