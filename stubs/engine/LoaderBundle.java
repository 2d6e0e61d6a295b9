package engine;

import factories.ResourceFactory;
import wrappers.BridgeWrapper;

/**
 * Stand-in for the object that the tree's HistoryItemHolder.get() builds (unidentified
 * DI-generated library internals): holds the four factories, two decoders and the wrapper.
 */
public final class LoaderBundle {
    public final ResourceFactory first;
    public final ResourceFactory second;
    public final ResourceFactory third;
    public final ResourceFactory fourth;
    public final ImageDecoder2 firstDecoder;
    public final ImageDecoder2 secondDecoder;
    public final BridgeWrapper wrapper;

    public LoaderBundle(ResourceFactory first, ResourceFactory second, ResourceFactory third, ResourceFactory fourth, ImageDecoder2 firstDecoder, ImageDecoder2 secondDecoder, BridgeWrapper wrapper) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstDecoder = firstDecoder;
        this.secondDecoder = secondDecoder;
        this.wrapper = wrapper;
    }
}
