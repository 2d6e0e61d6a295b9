/*
 * Exposes AppConfig.primaryValue() through one shared INSTANCE, calling it again on every read.
 */
package app.config;

import viewcompat.AppConfig;

public final class PrimaryIntProvider {
    public static final PrimaryIntProvider INSTANCE = new PrimaryIntProvider();

    public final int getPrimaryValue() {
        return AppConfig.primaryValue();
    }
}
