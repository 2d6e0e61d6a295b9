// Stand-in for Google Mobile Ads (play-services-ads: not served): the base of the mediation
// adapters. No mediation runs here.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
