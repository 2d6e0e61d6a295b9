// Stand-in for Crashlytics (firebase-crashlytics) under the shortened name that the tree's
// app/tasks/QueryTask uses for two-value holders: CrashlyticsFileMarker (m the marker's file
// name, n the file store) in mode 2, and the settings task's holder (n the settings controller)
// in mode 3.
package A0;

public final class d_2 {
    public final Object m;
    public final Object n;

    public d_2(Object m, Object n) {
        this.m = m;
        this.n = n;
    }
}
