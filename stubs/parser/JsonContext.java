package parser;

/**
 * Stand-in for Crashlytics' current-time provider handed to json/model/ItemParser (library
 * internals); the copy calls none of its members.
 */
public interface JsonContext {
}
