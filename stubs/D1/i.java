// Stand-in for Crashlytics (firebase-crashlytics) under the shortened name that the tree's
// app/tasks/QueryTask (mode 3) uses for HttpResponse: the status (f) and the body (m).
package D1;

public final class i {
    public final int f;
    public final Object m;

    public i(int status, String body) {
        this.f = status;
        this.m = body;
    }
}
