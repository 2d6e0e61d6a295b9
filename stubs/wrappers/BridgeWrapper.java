package wrappers;

/**
 * Stand-in for the wrapper type held by LoaderBundle (unidentified library internals); the tree's
 * HistoryItemHolder only casts to it.
 */
public interface BridgeWrapper {
}
