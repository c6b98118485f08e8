/*
 * Registers the app's notification channels on Android O and later, where NotificationChannel
 * exists. createChannels is the entry point; it builds three channels for announcements,
 * promotions and exchange-rate notifications, each with localized name and description, default
 * importance, lights and vibration. They are then handed to the NotificationManager in one batch.
 */
package com.velleza.android.kotlin.common.platform

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.velleza.android.kotlin.R

class NotificationChannels {

    companion object {

        /**
         * Exposed as a static method so Java callers can invoke it without going through the
         * companion object.
         */
        @JvmStatic
        fun createChannels(context: Context) {
            // Below API 26 nothing happens, because channels do not exist there and notifications
            // are not grouped by them.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                createDefaultChannels(context)
            }
        }

        private fun createDefaultChannels(context: Context) {
            val notificationChannels = ArrayList<NotificationChannel>()
            // The channel ID strings are how notifications are later posted to these channels, so
            // changing one creates a separate new channel instead of renaming the old one.
            notificationChannels.add(
                buildChannel(
                    context,
                    "notification_channel_announcements",
                    R.string.notification_channel_announcements_name,
                    R.string.notification_channel_announcements_description
                )
            )
            notificationChannels.add(
                buildChannel(
                    context,
                    "notification_channel_promotions",
                    R.string.notification_channel_promotions_name,
                    R.string.notification_channel_promotions_description
                )
            )
            notificationChannels.add(
                buildChannel(
                    context,
                    "notification_channel_fx_notifications",
                    R.string.notification_channel_exchange_rate_name,
                    R.string.notification_channel_exchange_rate_description
                )
            )

            // If the NotificationManager is unavailable, the channels are built but never
            // registered, and no error is raised.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannels(notificationChannels)
        }

        /**
         * name and description are string resource IDs, resolved here with the given context.
         */
        private fun buildChannel(
            context: Context,
            channelId: String,
            name: Int,
            description: Int
        ): NotificationChannel {
            val notificationChannel =
                NotificationChannel(
                    channelId,
                    context.getString(name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationChannel.description = context.getString(description)
            notificationChannel.enableLights(true)
            // Light colour comes from a colour resource and is applied only because lights were
            // enabled just above.
            notificationChannel.lightColor = context.getColor(R.color.aqua_green_3)
            notificationChannel.enableVibration(true)
            return notificationChannel
        }

    }
}
