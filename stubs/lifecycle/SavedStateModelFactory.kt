package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistry

/**
 * Stand-in for androidx.lifecycle's SavedStateViewModelFactory as the tree's
 * app/settings/ObjectHolder reads it (lifecycle and registry are private in the real class): a
 * factory that creates through its delegate and carries the lifecycle and saved-state registry to
 * attach handles to.
 */
class SavedStateModelFactory(
    val lifecycle: Lifecycle?,
    val savedStateRegistry: SavedStateRegistry?,
    delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory by delegate
