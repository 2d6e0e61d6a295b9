package lifecycle;

/**
 * Stand-in for a releasable resource that the tree's ui/AppReceiver (default mode) and
 * app/core/DownloadRunnable (kind 18) release (unidentified library internals).
 */
public interface Releasable {
    void release();
}
