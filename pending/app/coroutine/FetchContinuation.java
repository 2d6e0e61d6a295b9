/*
 * Resumes a suspended RingBuffer.awaitAvailable call: invokeSuspend stores the delivered result
 * and re-enters awaitAvailable with this object, which holds the L$ fields, result and label.
 */
package app.coroutine;

import tasks.Waiter;

import continuations.ContinuationCallback;

public final class FetchContinuation extends ContinuationCallback {
    public RingBuffer L$0;
    public SuspendFunction L$1;
    public SlotReserveOp L$2;
    public Waiter L$3;
    public Object result;
    public int label;
    public final RingBuffer this$0;

    public FetchContinuation(RingBuffer ringBuffer, ContinuationCallback completion) {
        super(completion);
        this.this$0 = ringBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // Whatever awaitAvailable returns, a value or suspension, is passed back to the
        // caller.
        return RingBuffer.awaitAvailable(this.this$0, null, this);
    }
}
