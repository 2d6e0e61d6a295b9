// Stand-in for Firebase Remote Config (firebase-config: not served) under the shortened name that
// the tree's app/tasks/TaskCallable and QueryTask use for ConfigStorageClient: the app-private
// file that one set of values is written to and read from.
package k4;

import android.content.Context;

public final class m_2 {
    public final Context a;
    /** The file name. */
    public final String b;

    public m_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
