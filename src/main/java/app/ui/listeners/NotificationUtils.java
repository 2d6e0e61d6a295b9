/*
 * Static helpers for Android platform objects: configuring a notification channel, making
 * vibration effects, auto-sizing a TextView and adding a year to a date. Each is a single call, so
 * callers choose which to use and in what order.
 */
package app.ui.listeners;

import android.app.NotificationChannel;
import android.os.VibrationEffect;
import android.widget.TextView;

import java.time.LocalDate;

public abstract class NotificationUtils {
    public static void checkBadge(NotificationChannel notificationChannel) {
        notificationChannel.canShowBadge();
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void setLightColorRed(NotificationChannel notificationChannel) {
        // -65536 is 0xFFFF0000, which is opaque red in ARGB.
        notificationChannel.setLightColor(-65536);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static NotificationChannel createChannel(String channelId) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, and the user-visible channel
        // name is a fixed string.
        return new NotificationChannel(channelId, "FCM", 3);
    }

    public static VibrationEffect createShortVibration() {
        // A 30 ms pulse, where -1 is VibrationEffect.DEFAULT_AMPLITUDE.
        return VibrationEffect.createOneShot(30L, -1);
    }

    public static LocalDate nextYear(LocalDate it) {
        return it.plusYears(1L);
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("Firebase Cloud Messaging");
    }

    public static void enableAutoSize(TextView textView) {
        // 1 is TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM.
        textView.setAutoSizeTextTypeWithDefaults(1);
    }

    public static VibrationEffect createLongVibration() {
        return VibrationEffect.createOneShot(50L, -1);
    }

    public static void enableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(true);
    }
}
