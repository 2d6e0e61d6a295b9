/*
 * Reserves a position in a RingBuffer for one operation. An index of -1 means no reservation is
 * held.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import slots.ReserveTarget;
import slots.SlotOp;

import kotlinx.coroutines.CancellableContinuation;

public final class SlotReserveOp extends SlotOp {
    public long index = -1L;
    public CancellableContinuation waiter;

    @Override
    public final boolean tryReserve(ReserveTarget reserveTarget) {
        RingBuffer ringBuffer = (RingBuffer) reserveTarget;
        // A second reserve while one is already held is refused, so each op holds at most one
        // position.
        if (this.index >= 0) {
            return false;
        }
        // The tail becomes this op's position, and minIndex is pulled down to it so the buffer
        // keeps entries from that point onward.
        long position = ringBuffer.tail;
        long min = ringBuffer.minIndex;
        if (position < min) {
            ringBuffer.minIndex = position;
        }
        this.index = position;
        return true;
    }

    @Override
    public final Continuation[] takeSuspended(ReserveTarget reserveTarget) {
        RingBuffer ringBuffer = (RingBuffer) reserveTarget;
        long current = this.index;
        // Clearing the index and waiter before collecting lets the op be reserved again. The
        // waiters found at the released position are returned for resumption.
        this.index = -1;
        this.waiter = null;
        return ringBuffer.collectWaiters(current);
    }
}
