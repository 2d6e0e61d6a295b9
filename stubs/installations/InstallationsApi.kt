package installations

/**
 * Stand-in for the Firebase Installations API type handed to the realtime client by the tree's
 * app/settings/ObjectHolder (Firebase internals): the installation's id.
 */
fun interface InstallationsApi {
    fun id(): String
}
