package sessions

/**
 * Stand-in for Firebase Sessions' ApplicationInfo (Firebase internals read by the tree's
 * app/settings/ObjectHolder settings URL): the app id and the Android version names.
 */
class AppInfo(val appId: String, val androidAppInfo: AndroidAppInfo) {
    /** The app's build and display versions. */
    class AndroidAppInfo(val buildVersion: String, val displayVersion: String)
}
