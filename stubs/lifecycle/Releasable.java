package lifecycle;

/**
 * Stand-in for a releasable resource that the tree's ui/AppReceiver releases in its default mode
 * (unidentified library internals).
 */
public interface Releasable {
    void release();
}
