// Stand-in for Google Mobile Ads (play-services-ads: not served): an ad request. The callers set
// no targeting, so it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
