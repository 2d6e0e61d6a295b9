package app.preferences

import java.util.Collections
import java.util.LinkedHashMap

suspend fun copyPreferences(
  preferences: PreferencesState,
  transform: suspend (PreferencesState) -> Unit
): PreferencesState {
  // The copy is a LinkedHashMap, so it keeps the original key order and can be changed by the
  // transform.
  val unmodifiable = Collections.unmodifiableMap(preferences.preferencesMap)
  // The transform works on a copy so the original map stays untouched
  val state = PreferencesState(LinkedHashMap(unmodifiable), false)
  transform(state)
  return state
}
