package holders;

/**
 * Stand-in for a Dagger instance factory as the tree's app/todo/NotificationParams and
 * app/settings/ObjectHolder read it (datatransport internals): the instance it was created with.
 */
public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        // Null is accepted, while Dagger's InstanceFactory.create throws on a null instance.
        this.instance = instance;
    }
}
