/*
 * Each received broadcast posts one notification titled "Reminder" whose text is the taskTitle
 * extra. On Android 8 and later it first registers the high-importance channel and builds with
 * that channel id. A tap on the notification opens MainTodoListActivity, and the notification then
 * dismisses itself.
 */
package com.example.todolistapp.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.example.todolistapp.Activitys.MainTodoListActivity;

/**
 * Posts a to-do's reminder when its alarm fires: the notification shows the extra "taskTitle" and
 * opens the to-do list.
 */
public class NotificationReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "todo_reminders";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("taskTitle");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel that already exists does not duplicate it, so repeating this
            // on every broadcast is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "To-do reminders", NotificationManager.IMPORTANCE_HIGH));
        }
        // Request code 0 and the same target intent mean every reminder shares one PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes it.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainTodoListActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle("Reminder")
                .setContentText(title)
                .setContentIntent(open)
                .setAutoCancel(true);
        // The current time in milliseconds, cast to int, serves as the id, so reminders stack
        // instead of replacing each other; two posted in the same millisecond would share an id.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
