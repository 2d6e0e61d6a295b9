package slots;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines' AbstractSharedFlowSlot (internal; extended by the tree's
 * app/coroutine/SlotReserveOp and SuspendState): reserve the slot on a flow, and free it, handing
 * back the continuations that may resume.
 */
public abstract class SlotOp {
    public abstract boolean tryReserve(ReserveTarget target);

    public abstract Continuation[] takeSuspended(ReserveTarget target);
}
