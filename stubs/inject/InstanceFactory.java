package inject;

/**
 * Stand-in for the javax.inject-style provider interface that the tree's
 * app/todo/NotificationParams implements (datatransport internals).
 */
public interface InstanceFactory {
    Object get();
}
