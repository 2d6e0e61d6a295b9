package app.coroutine;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines' StateFlow collect entry (library internals re-entered by the
 * tree's app/coroutine/LoadContinuation): collect into the collector, resuming the continuation.
 */
public interface Channel {
    Object receive(Object collector, Continuation continuation);
}
