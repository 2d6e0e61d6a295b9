package lifecycle

import androidx.lifecycle.ViewModel

/**
 * Stand-in for androidx.lifecycle's ViewModel as the tree's app/settings/ObjectHolder uses it
 * (clear() is internal in the real class): clear() runs the model's onCleared.
 */
abstract class ViewModelBase : ViewModel() {
    /**
     * This only runs onCleared, while androidx's clear() first closes the model's attached
     * closeables.
     */
    fun clear() = onCleared()
}
