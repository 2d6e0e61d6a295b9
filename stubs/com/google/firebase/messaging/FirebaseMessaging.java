// Stand-in for Firebase Messaging (firebase-messaging): its task queue, which ui/AppReceiver's
// library branch hands a sync task to.
package com.google.firebase.messaging;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FirebaseMessaging {
    private static ScheduledExecutorService queue;

    private FirebaseMessaging() {
    }

    /**
     * Runs the task on the queue's worker thread after the delay.
     */
    public static synchronized void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        if (queue == null) {
            queue = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "Firebase-Messaging-Topics-Io");
                thread.setDaemon(true);
                return thread;
            });
        }
        queue.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
