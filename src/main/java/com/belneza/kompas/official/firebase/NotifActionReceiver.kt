/*
 * Handles a broadcast sent from a notification action. When the intent's "action" extra is
 * "bookmark", it toggles that article's bookmark from the intent extras, logs the same bookmark
 * event and removes the notification. Any other action does nothing beyond opening the database
 * and the logger.
 */
package com.belneza.kompas.official.firebase

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.Calendar

import unnamed.AppsFlyerLogEvent
import unnamed.BookmarkDatabase

class NotifActionReceiver : BroadcastReceiver() {

    private lateinit var mDbSql: BookmarkDatabase
    private lateinit var appsFlyerLogEvent: AppsFlyerLogEvent

    override fun onReceive(context: Context, intent: Intent) {
        mDbSql = BookmarkDatabase.getInstance(context)
        appsFlyerLogEvent = AppsFlyerLogEvent(context)

        val action = intent.getStringExtra("action")
        // A missing "id" extra gives 0, so notification 0 is the one cancelled in that case.
        val id = intent.getIntExtra("id", 0)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        when (action) {
            "bookmark" -> {
                // Each call reads the clock afresh, so the stored and logged timestamps may differ
                // by a few milliseconds.
                mDbSql.toggleBookmark(
                    intent.getStringExtra("guid"),
                    intent.getStringExtra("channel"),
                    intent.getStringExtra("title"),
                    intent.getStringExtra("thumb"),
                    Calendar.getInstance().time.time
                )
                appsFlyerLogEvent.logBookmark(
                    intent.getStringExtra("guid"),
                    intent.getStringExtra("channel"),
                    intent.getStringExtra("title"),
                    intent.getStringExtra("thumb"),
                    Calendar.getInstance().time.time
                )

                notificationManager.cancel(id)
            }
        }
    }
}
