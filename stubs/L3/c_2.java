// Stand-in for Crashlytics (firebase-crashlytics) under the shortened name that the tree's
// app/tasks/QueryTask uses for FileStore: the folder that holds the crash marker.
package L3;

import java.io.File;

public final class c_2 {
    public final File n;

    public c_2(File folder) {
        this.n = folder;
    }
}
