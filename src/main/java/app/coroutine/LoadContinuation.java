package app.coroutine;

import kotlinx.coroutines.Job;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Channel L$0;
    public SuspendFunction L$1;
    public SuspendState L$2;
    public Job L$3;
    public Object result;
    public Object value;
    public int label;
    public final Channel this$0;

    public LoadContinuation(Channel channel, ContinuationImpl completion) {
        super(completion);
        this.this$0 = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever receive returns is passed back; suspension is reported only when receive
        // suspends, and the continuation is then resumed later.
        return this.this$0.receive(null, this);
    }
}
