package app.coroutine;

/**
 * Stand-in for kotlinx.coroutines' SharedFlow buffer helpers (internal): the marker of an empty
 * (cancelled) buffer cell, the marker a reserved state slot starts with, and the write of one
 * cell of a power-of-two ring.
 */
public final class CoroutineSupport {
    /** An empty cell (kotlinx NO_VALUE). */
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "NO_VALUE";
        }
    };

    /** A reserved slot with no value yet (kotlinx NONE). */
    public static final Object RESUMED = new Object() {
        @Override
        public String toString() {
            return "NONE";
        }
    };

    private CoroutineSupport() {
    }

    public static void clearSlot(Object[] slots, long index, Object value) {
        slots[(int) index & (slots.length - 1)] = value;
    }
}
