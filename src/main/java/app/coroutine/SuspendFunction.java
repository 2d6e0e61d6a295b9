/*
 * Describes a suspending function of one argument that returns its result through a continuation.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

public interface SuspendFunction {
    Object invoke(Object obj, Continuation continuation);
}
