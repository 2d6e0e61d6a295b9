package app.coroutine;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import slots.ContinuationArrays;
import slots.ReserveTarget;

/**
 * Stand-in for kotlinx.coroutines' SharedFlowImpl buffer state (internal; used by the tree's
 * BufferSlot and SlotReserveOp): a power-of-two ring of slots holding values and waiting emitters
 * from head to head + size, the index new collectors start at (tail), the lowest index a collector
 * still needs (minIndex), and the collectors' slots. Dropping cancelled emitters from the end and
 * releasing the slowest collector advance the buffer; the emitters let in by that are handed back
 * to be resumed.
 */
public class RingBuffer implements ReserveTarget {
    public Object[] slots = new Object[8];
    public long head;
    public int size;
    public long tail;
    public long minIndex = Long.MAX_VALUE;
    public final List<SlotReserveOp> collectors = new ArrayList<>();
    public final int capacity;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
    }

    public long getHead() {
        return Math.min(minIndex, head);
    }

    /** Drops cancelled entries from the end of the queue. */
    public void advanceHead() {
        while (size > 0 && slots[(int) (head + size - 1) & (slots.length - 1)] == CoroutineSupport.EMPTY) {
            size--;
            slots[(int) (head + size) & (slots.length - 1)] = null;
        }
    }

    /**
     * Called when the collector at oldIndex lets go: recomputes the lowest index still needed,
     * frees the entries below it, and returns the waiting emitters that now fit in the buffer.
     */
    public Continuation[] collectWaiters(long oldIndex) {
        if (oldIndex > minIndex) {
            return ContinuationArrays.EMPTY;
        }
        long newMin = head + size;
        for (SlotReserveOp op : collectors) {
            if (op.index >= 0 && op.index < newMin) {
                newMin = op.index;
            }
        }
        minIndex = newMin;
        tail = Math.max(tail, newMin);
        while (head < newMin && size > 0) {
            slots[(int) head & (slots.length - 1)] = null;
            head++;
            size--;
        }
        List<Continuation> resumed = new ArrayList<>();
        int buffered = 0;
        for (long i = head; i < head + size; i++) {
            Object entry = slots[(int) i & (slots.length - 1)];
            if (entry instanceof BufferSlot) {
                if (buffered >= capacity) {
                    break;
                }
                BufferSlot emitter = (BufferSlot) entry;
                slots[(int) i & (slots.length - 1)] = emitter.value;
                if (emitter.waiter != null) {
                    resumed.add(emitter.waiter);
                }
            }
            buffered++;
        }
        return resumed.toArray(new Continuation[0]);
    }
}
