package bindings;

/**
 * Stand-in for the provider set of a library factory (unidentified DI-generated internals read by
 * the tree's HistoryItemHolder.get()): the four factories, two decoders and the wrapper it builds
 * a LoaderBundle from.
 */
public final class CalSettingBinding {
    public final Object firstFactory;
    public final Object secondFactory;
    public final Object thirdFactory;
    public final Object fourthFactory;
    public final Object firstDecoder;
    public final Object secondDecoder;
    public final Object wrapper;

    public CalSettingBinding(Object firstFactory, Object secondFactory, Object thirdFactory, Object fourthFactory, Object firstDecoder, Object secondDecoder, Object wrapper) {
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
        this.thirdFactory = thirdFactory;
        this.fourthFactory = fourthFactory;
        this.firstDecoder = firstDecoder;
        this.secondDecoder = secondDecoder;
        this.wrapper = wrapper;
    }
}
