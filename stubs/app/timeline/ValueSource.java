package app.timeline;

/**
 * Stand-in for a library marker interface that the tree's app/todo/NotificationParams implements
 * (unidentified library internals); the copy uses none of its members.
 */
public interface ValueSource {
}
