/*
 * Posts a notification for each push message that carries a notification payload, showing its
 * title and body. Tapping it opens the splash activity, carrying the message's picture value as an
 * extra. When that value is a URL, the image is downloaded into a big-picture style. From Android
 * O on, the channel is created before posting. Every post uses id 0, so a new message replaces the
 * one already shown.
 */
package com.simple.easycalc.decimal.calculator.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.ui.listeners.NotificationUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.simple.easycalc.decimal.calculator.R
import com.simple.easycalc.decimal.calculator.activity.SplashActivity
import support.NotificationSetup
import java.io.IOException
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Counts messages handled by this service instance and is shown as the notification's number.
     */
    var notificationCount = 0

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notification = remoteMessage.notification
        val remoteData = remoteMessage.data
        // The sender must be present or this throws before anything is posted.
        val messageFrom = remoteMessage.from!!
        // A message without a notification payload is not posted. Past this line the notification is
        // treated as non-null.
        if (notification == null) return
        val data: Bundle?
        data = Bundle()
        // Only the picture value is passed on, and it is null when the message has none.
        data.putString("picture", remoteData["picture"])
        val intent: Intent = Intent(this, SplashActivity::class.java)
        intent.putExtras(data)
        val pendingIntent: PendingIntent
        // From API 31 a mutability flag is required. With request code 0 and FLAG_UPDATE_CURRENT,
        // every message reuses one PendingIntent, whose extras are replaced by the latest
        // message's.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        // The builder and the channel created below must share this id for the notification to
        // land in that channel.
        val channelId = getString(R.string.app_id_empty)
        val mBuilder = NotificationCompat.Builder(this, channelId)
        // The sound, lights, vibration and icon are gathered here and handed to the builder below.
        val notif = Notification()
        mBuilder.setContentTitle(notification.title)
        val body = notification.body
        mBuilder.setContentText(body)
        mBuilder.setAutoCancel(true)
        notif.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notif.audioStreamType = Notification.STREAM_DEFAULT
        val audioAttributes: AudioAttributes = AudioAttributes.Builder().setContentType(
            AudioAttributes.CONTENT_TYPE_SONIFICATION
        ).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
        notif.audioAttributes = audioAttributes

        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setContentInfo("Hello")
        mBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_launcher
            )
        )
        notif.ledARGB = Color.RED
        notif.ledOnMS = 1000
        notif.ledOffMS = 300
        // Or-ing keeps any flags already set.
        notif.flags = Notification.FLAG_SHOW_LIGHTS or notif.flags
        notif.defaults = Notification.DEFAULT_VIBRATE
        notificationCount++
        mBuilder.setNumber(notificationCount)
        notif.icon = R.mipmap.ic_launcher
        // From Android O the channel's own sound, light and vibration settings apply instead of
        // these builder values.
        mBuilder.setSound(notif.sound).setLights(notif.ledARGB, notif.ledOnMS, notif.ledOffMS)
            .setDefaults(notif.defaults).setSmallIcon(notif.icon)

        try {
            val imageUri = remoteData["picture"]

            // A missing or empty value skips the download. A bad URL or failed read throws an
            // IOException, which is printed, and the notification is posted without the picture.
            if (imageUri != null && "" != imageUri) {
                val url = URL(imageUri)
                val bigPicture: Bitmap? =
                    BitmapFactory.decodeStream(url.openConnection().getInputStream())

                val style = NotificationCompat.BigPictureStyle()
                style.bigPicture(bigPicture)
                style.setSummaryText(body)
                mBuilder.setStyle(style)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationSetup.prepareChannels()

            val notificationChannel: NotificationChannel = NotificationUtils.createChannel(
                channelId
            )
            NotificationUtils.setChannelDescription(notificationChannel)
            NotificationUtils.enableBadge(notificationChannel)
            NotificationUtils.checkBadge(notificationChannel)
            NotificationUtils.enableLights(notificationChannel)
            NotificationUtils.setLightColorRed(notificationChannel)
            NotificationUtils.enableVibration(notificationChannel)
            // The system keeps most settings from a channel's first creation, so a later change to
            // this pattern does not reach an existing channel.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The fixed id 0 makes each new message replace the previous notification.
        notificationManager.notify(0, mBuilder.build())
    }
}
