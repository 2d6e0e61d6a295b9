package strings;

/**
 * Stand-in for Crashlytics' settings feature-flag data held by json/model/ParsedItem (library
 * internals); the copy calls none of its members. (strings.StringUtils is the app's string helper.)
 */
public final class FeatureFlagData {
}
