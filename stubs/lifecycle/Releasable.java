// Stand-in for a library receiver's target (not identified; the library branch of ui/AppReceiver,
// its default mode, releases it on a broadcast): the one member that branch calls.
package lifecycle;

public interface Releasable {
    void release();
}
