package app.preferences

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for DataStore's MutablePreferences (library internals used by copyPreferences and
 * mutatePreferences): the preferences map and whether it has been committed (frozen).
 */
class PreferencesState(val preferencesMap: MutableMap<Any?, Any?>, startCommitted: Boolean) {
    val committed = AtomicBoolean(startCommitted)
}
