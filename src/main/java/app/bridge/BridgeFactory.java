package app.bridge;

import cache.SharedPool;

import ids.BridgeId;

import wrapper.BridgeWrapper;

/**
 * Factory class for creating {@link BridgeWrapper} instances.
 * Provides a centralized method to construct bridges with specific providers.
 * This class is abstract and cannot be instantiated.
 */
public abstract class BridgeFactory {
    // Shared instance handed to every created wrapper
    public static final SharedPool pool = new SharedPool(19);

    /**
     * Static factory method to create a new {@link BridgeWrapper} instance.
     * Initializes the bridge with the specified ID and data provider.
     *
     * @param id       the integer identifier for the bridge
     * @param provider a {@link Provider} instance for the bridge
     * @return a new {@link BridgeWrapper} instance configured with the given ID and provider
     */
    public static BridgeWrapper create(int id, Provider provider) {
        // Each call builds a fresh BridgeId from the raw integer, so two wrappers created with the
        // same id do not share an id object.
        BridgeId bridgeId = new BridgeId(id);
        // Every wrapper receives the same static pool, so whatever one wrapper stores there is
        // visible to all others.
        return new BridgeWrapper(bridgeId, provider, pool);
    }
}
