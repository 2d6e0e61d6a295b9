/*
 * Saves the state of a suspended ColorPickListener call: an Owner held across the suspension, the
 * last result and the resume label. Resuming stores the result, sets the label's top bit and calls
 * the listener's invoke again with itself.
 */
package app.coroutine;

import picker.ColorPickListener;

import slots.Owner;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Owner L$0;
    public Object result;
    public int label;
    public final ColorPickListener this$0;

    public CollectContinuation(ColorPickListener colorPickListener, ContinuationImpl completion) {
        super(completion);
        this.this$0 = colorPickListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
