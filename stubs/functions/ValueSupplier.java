package functions;

/**
 * Stand-in for the supplier interface that the tree's app/core2/ListenerAdapter implements (host
 * supplier of a FragmentActivity, fragment library internals).
 */
public interface ValueSupplier {
    Object apply();
}
