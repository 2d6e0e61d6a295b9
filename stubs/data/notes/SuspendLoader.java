package data.notes;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for the owner of the suspend load that the tree's app/coroutine/ResultContinuation
 * re-enters (kotlinx.coroutines internals). (data.notes.NotesRepository is the app's notes
 * repository.)
 */
public interface SuspendLoader {
    Object load(Object value, Continuation continuation);
}
