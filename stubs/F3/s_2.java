// Stand-in for Crashlytics (firebase-crashlytics) under the shortened name that the tree's
// app/tasks/QueryTask (mode 2) uses for CrashlyticsCore: it holds the controller.
package F3;

public final class s_2 {
    public final o_2 g;

    public s_2(o_2 controller) {
        this.g = controller;
    }
}
