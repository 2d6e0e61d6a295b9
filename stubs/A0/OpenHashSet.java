package A0;

/**
 * Stand-in for RxJava's OpenHashSet (library internals used by c5/a_2, the CompositeDisposable
 * copy): an open-addressing set with linear probing. a = mask (capacity - 1), c = growth threshold,
 * d = the slots; a(Object) adds, R(slots, pos, mask) removes the entry at pos.
 */
public final class OpenHashSet {
    /**
     * RxJava's constructor makes sixteen slots; this stub has none, so d stays null until a caller
     * sets d, a and c.
     */
    public int a;
    public int c;
    public Object[] d;
    public int size;

    static int mix(int x) {
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    /** Adds the item unless an equal one is held; grows the slots at the threshold. */
    public boolean a(Object item) {
        Object[] slots = d;
        int mask = a;
        int pos = mix(item.hashCode()) & mask;
        Object current = slots[pos];
        while (current != null) {
            if (current.equals(item)) {
                return false;
            }
            pos = (pos + 1) & mask;
            current = slots[pos];
        }
        slots[pos] = item;
        if (++size >= c) {
            rehash();
        }
        return true;
    }

    void rehash() {
        Object[] old = d;
        int capacity = old.length << 1;
        int mask = capacity - 1;
        Object[] slots = new Object[capacity];
        for (Object item : old) {
            if (item != null) {
                int pos = mix(item.hashCode()) & mask;
                while (slots[pos] != null) {
                    pos = (pos + 1) & mask;
                }
                slots[pos] = item;
            }
        }
        a = mask;
        c = (int) (capacity * 0.75f);
        d = slots;
    }

    /** Clears the slot at pos and shifts back the entries of its probe chain. */
    public boolean R(Object[] slots, int pos, int mask) {
        size--;
        int gap = pos;
        int next = (pos + 1) & mask;
        while (slots[next] != null) {
            int home = mix(slots[next].hashCode()) & mask;
            // the entry may fill the gap when its home slot is not in the cyclic range (gap, next]
            boolean homeAfterGap = gap <= next ? (home > gap && home <= next) : (home > gap || home <= next);
            if (!homeAfterGap) {
                slots[gap] = slots[next];
                gap = next;
            }
            next = (next + 1) & mask;
        }
        slots[gap] = null;
        return true;
    }
}
