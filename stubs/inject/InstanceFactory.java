package inject;

/**
 * Stand-in for the javax.inject-style provider interface that the tree's
 * app/todo/NotificationParams and app/settings/ObjectHolder implement (datatransport internals).
 */
public interface InstanceFactory {
    Object get();
}
