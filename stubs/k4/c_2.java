// Stand-in for Firebase Remote Config (firebase-config: not served) under the shortened name that
// the tree's app/tasks/TaskCallable uses for ConfigCacheClient: the storage it writes through.
package k4;

public final class c_2 {
    public final m_2 b;

    public c_2(m_2 storage) {
        this.b = storage;
    }
}
