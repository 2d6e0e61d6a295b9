/*
 * Represents one pending entry in a RingBuffer, tied to a waiting continuation. Disposing it
 * removes that entry, under the buffer's lock, if the entry is still live.
 */
package app.coroutine;

import kotlinx.coroutines.DisposableHandle;

import kotlinx.coroutines.CancellableContinuation;

public final class BufferSlot implements DisposableHandle {
    public final RingBuffer buffer;
    public final long index;
    public final Object value;
    public final CancellableContinuation waiter;

    public BufferSlot(RingBuffer ringBuffer, long index, Object value, CancellableContinuation waiter) {
        this.buffer = ringBuffer;
        this.index = index;
        this.value = value;
        this.waiter = waiter;
    }

    @Override
    public final void dispose() {
        RingBuffer ringBuffer = this.buffer;
        synchronized (ringBuffer) {
            // Indices below the head were already consumed, so a slot there is left alone.
            if (this.index >= ringBuffer.getHead()) {
                Object[] slots = ringBuffer.slots;
                long slotIndex = this.index;
                // The mask maps the index onto the array: index 13 in an 8-slot array gives slot
                // 5. The identity check skips a slot that another entry has since reused.
                if (slots[(int) slotIndex & (slots.length - 1)] == this) {
                    CoroutineSupport.clearSlot(slots, slotIndex, CoroutineSupport.EMPTY);
                    ringBuffer.advanceHead();
                }
            }
        }
    }
}
