package support;

/**
 * Called before the push message's notification channel is made. The channel itself is made and
 * registered by the caller (NotificationUtils, NotificationManager), so nothing is left to prepare.
 */
public final class NotificationSetup {
    private NotificationSetup() {
    }

    /**
     * Has no effect, so calling it more than once changes nothing.
     */
    public static void prepareChannels() {
    }
}
