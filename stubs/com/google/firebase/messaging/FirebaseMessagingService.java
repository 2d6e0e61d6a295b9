// Stand-in for Firebase Messaging (firebase-messaging): the service that push messages reach. No
// push server can be had here; a message comes as a started intent with action
// com.google.firebase.MESSAGING_EVENT and the message's extras (see RemoteMessage), and reaches
// onMessageReceived on a worker thread, as in the real service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction()) && intent.getExtras() != null) {
            RemoteMessage message = new RemoteMessage(intent.getExtras());
            // This stub gives each message its own thread, so handlers may overlap; the real
            // service handles them one at a time.
            new Thread(() -> {
                onMessageReceived(message);
                stopSelf(startId);
            }).start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
