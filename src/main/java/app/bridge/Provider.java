package app.bridge;

/**
 * Supplies an object on each call.
 */
public interface Provider {

    /**
     * Returns the supplied object.
     *
     * @return the supplied object
     */
    Object get();
}
