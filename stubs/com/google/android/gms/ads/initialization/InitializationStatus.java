// Stand-in for Google Mobile Ads (play-services-ads: not served): the status handed to
// OnInitializationCompleteListener. No caller reads it, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
