package app.coroutine;

import continuations.ContinuationCallback;

/**
 * Suspendable action that receives a SuspendFunction and the continuation to resume.
 */
public interface SuspendAction {
    Object invoke(SuspendFunction suspendFunction, ContinuationCallback continuation);
}
