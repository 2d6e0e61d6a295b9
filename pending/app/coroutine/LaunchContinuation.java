/*
 * Saves the state of a suspended launch call: a held SettingValueHolder, the last result and the
 * resume label. On resume it re-enters CoroutineSupport.launch with itself.
 */
package app.coroutine;

import holders.SettingValueHolder;

import coroutines.Continuation;

import continuations.ContinuationCallback;

public final class LaunchContinuation extends ContinuationCallback {
    public SettingValueHolder L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineSupport.launch(null, null, this);
    }

    public LaunchContinuation(Continuation continuation) {
        super(continuation);
    }
}
