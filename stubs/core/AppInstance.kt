package core

/**
 * Stand-in for the Firebase app handle that the tree's app/settings/ObjectHolder hands to its
 * realtime client (Firebase internals): the app's name.
 */
class AppInstance(val name: String)
