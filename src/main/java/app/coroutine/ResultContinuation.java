/*
 * Saves the state of a suspended SuspendLoader.load call: a loader and a SuspendFunction held
 * across the suspension, plus the result and label. Resuming stores the result, flags the label
 * and re-enters load with itself.
 */
package app.coroutine;

import data.notes.SuspendLoader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public SuspendLoader L$1;
    public SuspendFunction L$2;
    public Object result;
    public int label;
    public final SuspendLoader this$0;

    public ResultContinuation(SuspendLoader notesRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = notesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
