/*
 * Saves the state of a suspended ExitListener call. Resuming stores the result, sets the label's
 * top bit and re-enters the listener's invoke with this continuation, passing null as the first
 * argument.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public ExitListener L$0;
    public Object result;
    public int label;
    public final ExitListener this$0;

    public RunContinuation(ExitListener owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
