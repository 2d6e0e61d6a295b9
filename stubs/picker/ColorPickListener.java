package picker;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the flow collector that the tree's app/coroutine/CollectContinuation re-enters
 * (kotlinx.coroutines internals): emit a value, resuming the continuation.
 */
public interface ColorPickListener {
    Object invoke(Object value, Continuation continuation);
}
