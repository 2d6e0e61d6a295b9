package app.window;

/**
 * Stand-in for the formatter type held by json/model/ConfigEntry (library internals); the copy
 * calls none of its members.
 */
public interface Formatter {
}
