package signals;

/**
 * Stand-in for the cancel callback interface that the tree's app/core2/ListenerAdapter implements
 * (fragment special-effects internals).
 */
public interface InvalidationListener {
    void invalidateCallback();
}
