package access;

/**
 * Stand-in for Gson's record helper (library internals that the tree's app/core2/ListenerAdapter
 * reads): whether this runtime knows Java records.
 */
public final class AccessHelper {
    public final boolean recordsSupported;

    public AccessHelper() {
        boolean supported;
        try {
            Class.class.getMethod("isRecord");
            supported = true;
        } catch (NoSuchMethodException e) {
            supported = false;
        }
        this.recordsSupported = supported;
    }
}
