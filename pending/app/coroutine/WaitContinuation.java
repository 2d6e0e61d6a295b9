/*
 * Saves the state of a suspended await call, keeping an ExpressionFormatter and a
 * SettingValueHolder across the suspension. On resume it re-enters CoroutineSupport.await with
 * itself.
 */
package app.coroutine;

import holders.SettingValueHolder;

import coroutines.Continuation;

import continuations.ContinuationCallback;

public final class WaitContinuation extends ContinuationCallback {
    public ExpressionFormatter L$0;
    public SettingValueHolder L$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineSupport.await(null, this);
    }

    public WaitContinuation(Continuation continuation) {
        super(continuation);
    }
}
