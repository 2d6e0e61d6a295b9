// Stand-in for the ads manager library's Application class (the maker's private SDK, not to be
// had): the flags and the instance that the code reads and writes. Named as the application in
// AndroidManifest.xml.
package com.type.easy.ETCAdsManager;

import android.app.Application;

import app.ads.AppOpenManager;

public class ETCApplicationController extends Application {
    /** The running application. */
    public static ETCApplicationController o;
    /** Set when a splash screen has started. */
    public static boolean splashStarted;
    /** Cleared when the splash screen moves on. */
    public static boolean p;
    /** Set when an app open ad was requested. */
    public static boolean appOpenAdRequested;
    /** The app open ad manager, started with the application. */
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        o = this;
        appOpenManager = new AppOpenManager();
    }
}
