/*
 * Describes a suspending action that receives a SuspendFunction and a continuation and returns its
 * result.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SuspendAction {
    Object invoke(SuspendFunction suspendFunction, ContinuationImpl continuation);
}
