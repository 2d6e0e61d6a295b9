package logging;

/**
 * Stand-in for Crashlytics' session data type held by json/model/ParsedItem (library internals);
 * the copy calls none of its members.
 */
public final class SessionData {
}
