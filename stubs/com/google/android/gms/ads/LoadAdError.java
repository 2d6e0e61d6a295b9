// Stand-in for Google Mobile Ads (play-services-ads: not served): the error of a failed load.
// The stand-ins' loads all fail with code 3, "no fill": the service had no ad to give.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
