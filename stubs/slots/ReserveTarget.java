package slots;

/**
 * Stand-in for kotlinx.coroutines' AbstractSharedFlow as the slot copies in app/coroutine see it:
 * the flow that a collector slot is reserved on.
 */
public interface ReserveTarget {
}
