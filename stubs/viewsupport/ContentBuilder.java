package viewsupport;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Stand-in for androidx.core's ContentInfoCompat builder interface (private in the real class;
 * implemented by the tree's BackPressAction kind 25).
 */
public interface ContentBuilder {
    ContentInfoCompat build2();

    void setLinkUri(Uri uri);

    void setSource(int source);

    void setExtras(Bundle extras);
}
