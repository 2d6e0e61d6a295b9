// Stand-in for Crashlytics (firebase-crashlytics) under the shortened name that the tree's
// app/tasks/QueryTask uses for CrashlyticsReportPersistence: the ids of the open sessions, one
// folder each, newest first.
package L3;

import java.io.File;
import java.util.NavigableSet;
import java.util.TreeSet;

public final class a_2 {
    private final File sessionsFolder;

    public a_2(File sessionsFolder) {
        this.sessionsFolder = sessionsFolder;
    }

    public NavigableSet<String> c() {
        TreeSet<String> ids = new TreeSet<>();
        String[] names = sessionsFolder.list();
        if (names != null) {
            for (String name : names) {
                ids.add(name);
            }
        }
        return ids.descendingSet();
    }
}
