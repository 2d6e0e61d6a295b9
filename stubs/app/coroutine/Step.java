package app.coroutine;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the suspend step that the tree's app/coroutine/StepContinuation re-enters
 * (kotlinx.coroutines internals): invoke with an argument and the continuation.
 */
public interface Step {
    Object invoke(Object value, Continuation continuation);
}
