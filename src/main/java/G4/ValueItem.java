package G4;

/**
 * One image album (a media-store bucket) of the notes gallery: its name, how many images it
 * holds and the path of the image shown as its cover.
 */
public final class ValueItem {
    public final int imageCount;
    public final String name;
    public final String bucketId;
    public final String coverPath;

    /**
     * A plain holder whose fields are set once here and never change.
     */
    public ValueItem(int imageCount, String name, String bucketId, String coverPath) {
        this.imageCount = imageCount;
        this.name = name;
        this.bucketId = bucketId;
        this.coverPath = coverPath;
    }
}
