package ids;

/**
 * Stand-in for the provider library's bridge id (library internals used by app/bridge/BridgeFactory):
 * an int identifier compared by value.
 */
public final class BridgeId {
    public final int id;

    public BridgeId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BridgeId && ((BridgeId) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
