package loaders;

/**
 * Stand-in for Glide's ModelLoaderFactory as the tree's BackPressAction and HistoryItemHolder
 * implement it: build(MultiModelLoaderFactory) makes the loader; these factories hold nothing to
 * tear down.
 */
public interface ModelLoaderFactory extends com.bumptech.glide.load.model.ModelLoaderFactory {
    @Override
    default void teardown() {
    }
}
