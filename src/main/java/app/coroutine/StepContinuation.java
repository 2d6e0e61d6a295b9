/*
 * Saves the state of a suspended Step call, keeping the Step, the result, a value and the resume
 * label. Resuming re-enters the step's invoke with this continuation.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Step L$0;
    public Object result;
    public Object value;
    public int label;
    public final Step this$0;

    public StepContinuation(Step step, Continuation continuation) {
        super(continuation);
        this.this$0 = step;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
