package app.generator;

/**
 * Stand-in for the seed function of Kotlin's generateSequence (library internals used by
 * app/worldtime/sequence/SequenceIterator): hands out the seed set on it; null ends the sequence.
 */
public final class SeedProvider {
    public static final SeedProvider INSTANCE = new SeedProvider();

    public volatile Object seed;

    public Object initialValue() {
        return seed;
    }
}
