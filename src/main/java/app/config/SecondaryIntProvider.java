/*
 * Exposes AppConfig.secondaryValue() through one shared INSTANCE, calling it again on every read.
 */
package app.config;

import viewcompat.AppConfig;

public final class SecondaryIntProvider {
    public static final SecondaryIntProvider INSTANCE = new SecondaryIntProvider();

    public final int getSecondaryValue() {
        return AppConfig.secondaryValue();
    }
}
