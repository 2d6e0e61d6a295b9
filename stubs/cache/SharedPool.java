package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the provider library's shared instance pool that BridgeFactory hands to every
 * wrapper (library internals; the tree's BridgeFactory copy uses it). Keeps at most the given
 * number of entries, dropping the least recently used one.
 */
public final class SharedPool extends LinkedHashMap<Object, Object> {
    private final int capacity;

    public SharedPool(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}
