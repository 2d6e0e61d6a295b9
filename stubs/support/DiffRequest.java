package support;

import androidx.recyclerview.widget.AsyncDifferConfig;

import java.util.List;

/**
 * Stand-in for AsyncListDiffer's submitList diff callback state (library internals; the tree's
 * BackPressAction compares items through it): the old and new lists and the differ that owns the
 * config with the item callback.
 */
public final class DiffRequest {
    /** The differ side: its config holds the item callback. */
    public static final class Owner {
        public final AsyncDifferConfig config;

        public Owner(AsyncDifferConfig config) {
            this.config = config;
        }
    }

    public final List oldList;
    public final List newList;
    public final Owner owner;

    public DiffRequest(List oldList, List newList, Owner owner) {
        this.oldList = oldList;
        this.newList = newList;
        this.owner = owner;
    }
}
