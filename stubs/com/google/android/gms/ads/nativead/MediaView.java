// Stand-in for Google Mobile Ads (play-services-ads: not served): the view of a native ad's
// media. A plain FrameLayout that holds the content it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public final class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setMediaContent(MediaContent mediaContent) {
        // This stub only stores the content; the real MediaView shows its image or video.
        this.mediaContent = mediaContent;
    }
}
