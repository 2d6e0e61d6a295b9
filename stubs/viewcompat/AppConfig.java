package viewcompat;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * Stand-in for androidx.privacysandbox.ads AdServicesInfo's version lookups (library internals used
 * by app/config/PrimaryIntProvider and SecondaryIntProvider): the ad-services extension version
 * (R and later) and the S extension version (S and later), 0 where the platform has none.
 */
public final class AppConfig {
    private AppConfig() {
    }

    public static int primaryValue() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(1000000) : 0;
    }

    public static int secondaryValue() {
        return Build.VERSION.SDK_INT >= 31 ? SdkExtensions.getExtensionVersion(31) : 0;
    }
}
