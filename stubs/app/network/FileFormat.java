package app.network;

/**
 * Stand-in for Lottie's network FileExtension with the GZIP entry that the tree's
 * HistoryItemHolder cache probes (Lottie 6.1, the served version, has only JSON and ZIP).
 */
public enum FileFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }
}
