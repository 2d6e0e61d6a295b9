package app.coroutine;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the suspend lambda that the tree's app/coroutine/RunContinuation re-enters
 * (kotlinx.coroutines internals): invoke with an argument and the continuation.
 */
public interface ExitListener {
    Object invoke(Object value, Continuation continuation);
}
