// Stand-in for Google Mobile Ads (play-services-ads: not served): a native ad's image or video.
package com.google.android.gms.ads;

public interface MediaContent {
}
