package app.preferences

suspend fun mutatePreferences(
  original: PreferencesState,
  transform: suspend (PreferencesState) -> PreferencesState
): PreferencesState {
  // The flag is set on the transform's result, which may be the original object itself.
  val updated = transform(original)
  // Flag the returned state as committed
  updated.committed.set(true)
  return updated
}
