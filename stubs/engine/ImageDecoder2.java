package engine;

/**
 * Stand-in for a decoder type held by LoaderBundle (unidentified library internals); the tree's
 * HistoryItemHolder only casts to it.
 */
public interface ImageDecoder2 {
}
