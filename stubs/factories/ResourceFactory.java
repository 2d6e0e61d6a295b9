package factories;

/**
 * Stand-in for a factory type held by LoaderBundle (unidentified library internals); the tree's
 * HistoryItemHolder only casts to it.
 */
public interface ResourceFactory {
}
