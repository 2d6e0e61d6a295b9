package app.timeline;

/**
 * Stand-in for a library callback interface that the tree's BackPressAction implements
 * (unidentified library internals); the copy uses none of its members.
 */
public interface TimelineHandler {
}
