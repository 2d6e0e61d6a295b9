/*
 * Tracks a single reservation flag in an atomically updated field. A null state means the flag is
 * free, and RESUMED means it is taken.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import slots.ContinuationArrays;
import slots.ReserveTarget;
import slots.SlotOp;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SuspendState extends SlotOp {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SuspendState.class, Object.class, "_state");
    private volatile Object _state = null;

    @Override
    public final boolean tryReserve(ReserveTarget reserveTarget) {
        AtomicReferenceFieldUpdater updater = SuspendState.stateUpdater;
        // A non-null state means the flag is already taken, so the reserve fails.
        if (updater.get(this) != null) {
            return false;
        }
        updater.set(this, CoroutineSupport.RESUMED);
        return true;
    }

    @Override
    public final Continuation[] takeSuspended(ReserveTarget reserveTarget) {
        // Releasing only clears the state. No continuations are ever returned for resumption.
        stateUpdater.set(this, null);
        return ContinuationArrays.EMPTY;
    }
}
