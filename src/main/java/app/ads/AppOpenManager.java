/*
 * Keeps one cached app open ad and its load state, and asks the ads SDK for a new one when
 * allowed. load first requires the "adShowNew" preference to be exactly "on", then skips while a
 * request is running or a cached ad is still fresh. Otherwise it marks loading, sets the
 * application-wide requested flag, and loads with the "appOpenId" preference as ad unit id.
 * AppOpenLoadCallback later fills appOpenAd and loadTime and clears loading, and
 * AppOpenContentCallback clears appOpenAd and showing after an ad closes.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import io.AppPrefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.type.easy.ETCAdsManager.ETCApplicationController;

import java.util.Date;

public final class AppOpenManager {
    public AppOpenAd appOpenAd;
    public boolean loading;
    public boolean showing;
    public long loadTime;

    public final void load(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = AppPrefs.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        if (!StringsKt.equals(sharedPreferences.getString("adShowNew", "off"), "on", false)) {
            return;
        }
        // Skip while a load is running or a cached ad is younger than four hours
        if (this.loading || (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000)) {
            return;
        }
        // Set before the asynchronous call so a second load made before the callback fires returns
        // at the check above.
        this.loading = true;
        ETCApplicationController.appOpenAdRequested = true;
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        SharedPreferences sharedPreferences2 = AppPrefs.sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        sharedPreferences2.getString("appOpenId", "");
        SharedPreferences sharedPreferences3 = AppPrefs.sharedPreferences;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // A null preference becomes the text "null" here and is passed to the SDK unchanged as the
        // ad unit id.
        String string = String.valueOf(sharedPreferences3.getString("appOpenId", ""));
        AppOpenAd.load(context, string, build, new AppOpenLoadCallback(this));
    }
}
