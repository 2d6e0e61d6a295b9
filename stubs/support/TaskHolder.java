package support;

/**
 * Stand-in for the holder that Crashlytics' settings task continuation reads (library internals
 * used by the tree's BackPressAction.then): the value it was given.
 */
public final class TaskHolder {
    public Object value;

    public TaskHolder(Object value) {
        this.value = value;
    }
}
