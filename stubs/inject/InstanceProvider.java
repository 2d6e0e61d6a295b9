package inject;

/**
 * Stand-in for the javax.inject-style provider interface that the tree's app/settings/ObjectHolder
 * implements (datatransport internals).
 */
public interface InstanceProvider {
    Object get();
}
