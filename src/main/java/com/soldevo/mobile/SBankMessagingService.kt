/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. The title and body
 * come from the notification payload first, then from the data map, then from defaults. The route
 * picks the channel and is attached to an intent that reopens MainActivity as "push_route". On a
 * locked screen a generic summary is shown in place of the real content. onNewToken only stores
 * the new token under "pending_fcm_token" in the "sbank_push" preferences.
 */
package com.soldevo.mobile

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class SBankMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val prefs = getSharedPreferences("sbank_brand", Context.MODE_PRIVATE)
        // The fallback name applies when the key is missing and also when the stored value is
        // blank.
        val bankName = prefs.getString("bankName", "Lumen Finance").orEmpty().ifBlank { "Lumen Finance" }
        val title = message.notification?.title ?: message.data["title"] ?: bankName
        val body = message.notification?.body ?: message.data["body"] ?: "You have a new update."
        // "url" wins over "route", and "home" is used when both are absent.
        val route = message.data["url"] ?: message.data["route"] ?: "home"
        // The match is on plain prefixes, so "transaction/5" goes to "money" and "supportChat"
        // goes to "support".
        val channelId = when {
            route.startsWith("support") -> "support"
            route.startsWith("transfer") || route.startsWith("transaction") -> "money"
            else -> "service"
        }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This runs on every message. Creating a channel whose id already exists does not change
        // its importance.
        manager.createNotificationChannel(
            NotificationChannel(
                channelId,
                when (channelId) { "money" -> "Money movements"; "support" -> "Support"; else -> "Service updates" },
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        val openIntent = Intent(this, MainActivity::class.java).apply {
            // With this pair of flags, a running MainActivity receives the intent in onNewIntent
            // instead of a second copy starting.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("push_route", route)
        }
        // The request code is the route's hash, so different routes keep separate PendingIntents.
        // A repeated route reuses its PendingIntent, and FLAG_UPDATE_CURRENT refreshes the extras.
        val pendingIntent = PendingIntent.getActivity(
            this, route.hashCode(), openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Shown in place of the real content on a locked screen
        val summary = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentTitle(bankName)
            .setContentText("New banking update")
            .build()
        val notification = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            .setPublicVersion(summary)
            .build()
        // The id comes from the clock, so each message posts its own notification instead of
        // replacing the last one.
        manager.notify((System.currentTimeMillis() % Int.MAX_VALUE).toInt(), notification)
    }

    override fun onNewToken(token: String) {
        getSharedPreferences("sbank_push", Context.MODE_PRIVATE)
            .edit()
            .putString("pending_fcm_token", token)
            .apply()
    }
}
