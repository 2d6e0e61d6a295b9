package pickers;

/**
 * Stand-in for Lottie's network cache-directory provider (library internals used by the tree's
 * HistoryItemHolder): the context whose cache directory holds lottie_network_cache.
 */
public final class ImagePickResultHandler {
    public final Object context;

    public ImagePickResultHandler(Object context) {
        this.context = context;
    }
}
