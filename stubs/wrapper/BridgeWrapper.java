package wrapper;

import app.bridge.Provider;
import cache.SharedPool;
import ids.BridgeId;

/**
 * Stand-in for the provider library's bridge object built by app/bridge/BridgeFactory (library
 * internals): binds an id to its provider and the shared pool.
 */
public final class BridgeWrapper {
    public final BridgeId id;
    public final Provider provider;
    public final SharedPool pool;

    public BridgeWrapper(BridgeId id, Provider provider, SharedPool pool) {
        this.id = id;
        this.provider = provider;
        this.pool = pool;
    }
}
