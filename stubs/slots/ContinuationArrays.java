package slots;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines' shared empty resume array (EMPTY_RESUMES, internal), returned
 * by a slot that has nothing to resume.
 */
public final class ContinuationArrays {
    public static final Continuation[] EMPTY = new Continuation[0];

    private ContinuationArrays() {
    }
}
