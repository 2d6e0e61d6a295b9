package lifecycle

/**
 * Stand-in for androidx.lifecycle's ViewModelStore as the tree's app/settings/ObjectHolder reaches
 * into it (its map is private in the real class): the view models by key.
 */
class ModelStore {
    val models = HashMap<String, ViewModelBase>()
}
