package bridge;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stand-in for androidx.core's InputContentInfoCompat base implementation (private in the real
 * class; used by the tree's BackPressAction below API 25): holds the content URI, its description
 * and the optional link URI. (bridge.BridgeWrapper is an app binding name.)
 */
public final class ContentInfoBaseImpl {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public ContentInfoBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
