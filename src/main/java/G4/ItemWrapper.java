package G4;

/**
 * One image of an album in the notes gallery; item is the value handed to the selection callback.
 */
public final class ItemWrapper {
    public final String imagePath;
    public final String item;

    /**
     * Both fields hold the same uri.
     */
    public ItemWrapper(String uri) {
        this.imagePath = uri;
        this.item = uri;
    }
}
