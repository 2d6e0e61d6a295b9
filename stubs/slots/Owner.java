package slots;

/**
 * Stand-in for the collector-owner type that the tree's app/coroutine/CollectContinuation keeps
 * between suspensions (kotlinx.coroutines internals); the copy uses none of its members.
 */
public interface Owner {
}
