/*
 * Turns one Firebase data message into a stored record and a posted system notification. show()
 * builds the shared Room database on first use, inserts a KGNotification on the IO dispatcher
 * under service.job, and waits for the row id. That id then serves as the PendingIntent request
 * code, the notification id and the value saved under countPushNotif. The content_type value
 * decides where a tap leads, the cover URL is fetched as the picture, a JSON action list becomes
 * buttons, and the result is posted on the channel the service names. Because show() suspends, it
 * has to be called from a coroutine.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.room.Room
import com.belneza.kompas.official.R
import com.belneza.kompas.official.database.NotificationDatabase
import com.belneza.kompas.official.firebase.KompasFirebaseMessagingService
import com.belneza.kompas.official.firebase.NotifActionReceiver
import com.belneza.kompas.official.splashscreen.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONArray

class ShowPushNotification(
    private val service: KompasFirebaseMessagingService,
    private val message: RemoteMessage
) {
    suspend fun show() {
        val data = message.data
        val applicationContext = service.applicationContext

        // With no shared database yet, one is built here with a migration and stored on
        // NotificationDatabase so later messages reuse it.
        if (NotificationDatabase.instance == null) {
            val builder = Room.databaseBuilder(
                applicationContext,
                NotificationDatabase::class.java,
                "notification_database"
            )

            builder.addMigrations(DatabaseMigration(1, 2, 1))
            NotificationDatabase.instance = builder.build()
        }
        val db = NotificationDatabase.instance!!

        // Every key read with !! is required: a missing one throws NullPointerException before
        // anything is stored, whereas a missing action just becomes an empty string and so no
        // buttons.
        val guid = data["guid"]!!
        val channel = data["kanal"]!!
        val title = data["title"]!!
        val body = data["body"]!!
        val cover = data["cover"]!!
        val uri = data["uri"]!!
        val action = data["action"] ?: ""
        val content_type = data["content_type"]!!
        // Locale.ENGLISH keeps the stored timestamp's digits and format the same whatever the
        // device language is.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        val created_at = sdf.format(Calendar.getInstance().time)

        val notification = KGNotification(
            0,
            guid,
            channel,
            title,
            body,
            cover,
            uri,
            action,
            content_type,
            created_at,
            false
        )
        // Store the push on a background dispatcher; the stored row id identifies the notification
        val idDatabaseNotification = CoroutineScope(Dispatchers.IO + service.job)
            .async { db.notificationDao().insert(notification).toInt() }
            .await()

        var jGuid = ""
        var jChannel = ""
        var jTitle = ""
        var jBody = ""
        var jCover = ""
        var jUri = ""
        var jAction = ""
        val idDb = idDatabaseNotification

        // The required keys have already passed the !! reads above, so these copies only differ
        // from them for action, which stays empty when absent.
        if (data.containsKey("guid")) jGuid = data["guid"].toString()
        if (data.containsKey("kanal")) jChannel = data["kanal"].toString()
        if (data.containsKey("uri")) jUri = data["uri"].toString()
        if (data.containsKey("title")) jTitle = data["title"].toString()
        if (data.containsKey("body")) jBody = data["body"].toString()
        if (data.containsKey("cover")) jCover = data["cover"].toString()
        if (data.containsKey("action")) jAction = data["action"].toString()

        if (data.containsKey("content_type")) {
            val contentType = data["content_type"].toString()
            // By default a tap opens SplashActivity, and each branch below tells it what to show
            // through an openPage extra plus uri, guid or db_id in a bundle.
            var intent = Intent(service, SplashActivity::class.java)
            val bundle = Bundle()

            // The content type decides which page is opened when the notification is tapped
            if (contentType.equals("00", ignoreCase = true)) {
                intent.putExtra("openPage", "main")

            } else if (contentType.equals("01", ignoreCase = true)) {
                // URIs on these hosts are routed by host, checked in order: video.news.example
                // gives the video page, mediopods.news.example the audio page, and the other hosts
                // a webview carrying db_id. Any other URI falls back to the article detail page by
                // guid, or to main when guid is empty.
                if (jUri.contains("jeo.news.example") || jUri.contains("vik.news.example") ||
                    jUri.contains("play.news.example") || jUri.contains(
                        "laya.news.example"
                    ) ||
                    jUri.contains("mediopods.news.example") || jUri.contains("video.news.example")
                ) {
                    if (jUri.contains("video.news.example")){
                        bundle.putString("uri", jUri)
                        intent.putExtras(bundle)
                        intent.putExtra("openPage", "video")
                    } else{
                        if (jUri.contains("mediopods.news.example")){
                            bundle.putString("uri", jUri)
                            intent.putExtras(bundle)
                            intent.putExtra("openPage", "audio")
                        } else{
                            bundle.putString("uri", jUri)
                            bundle.putInt("db_id", idDb)
                            intent.putExtras(bundle)
                            intent.putExtra("openPage", "webview")
                        }
                    }
                } else {
                    if (jGuid.isNotEmpty()) {
                        bundle.putString("guid", jGuid)
                        bundle.putInt("db_id", idDb)
                        intent.putExtras(bundle)
                        intent.putExtra("openPage", "detail")
                    } else {
                        intent.putExtra("openPage", "main")
                    }
                }
            } else if (contentType.equals("02", ignoreCase = true)) {
                // Type 02 swaps in an ACTION_VIEW intent so the system chooses which app opens the
                // URI; with no URI the main page is opened instead.
                if (jUri.isNotEmpty()) {
                    val parse = Uri.parse(jUri)
                    intent = Intent(Intent.ACTION_VIEW, parse)
                } else {
                    intent.putExtra("openPage", "main")
                }
            } else if (contentType.equals("03", ignoreCase = true)) {
                bundle.putInt("db_id", idDb)
                intent.putExtras(bundle)
                intent.putExtra("openPage", "dailytopstories")

            } else if (contentType.equals("04", ignoreCase = true)) {
                bundle.putString("uri", jUri)
                intent.putExtras(bundle)
                intent.putExtra("openPage", "audio")
            } else if (contentType.equals("play_quiz", ignoreCase = true)) {
                intent.putExtra("openPage", "play_quiz")
            } else if (contentType.equals("webview", ignoreCase = true)) {
                bundle.putString("uri", jUri)
                bundle.putInt("db_id", idDb)
                intent.putExtras(bundle)
                intent.putExtra("openPage", "webview")
            } else if (contentType.equals("reply_comment", ignoreCase = true)) {
                bundle.putString("guid", jGuid)
                bundle.putInt("db_id", idDb)
                intent.putExtras(bundle)
                intent.putExtra("openPage", "comment")
            } else {
                // An unrecognised content type ends here, after the row has already been inserted,
                // so it is stored but never shown.
                return
            }

            // CLEAR_TOP removes activities above an existing instance of the target, and NEW_TASK
            // lets the intent start an activity from outside an activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            var bigImage: Bitmap? = null

            // Using the row id as request code gives each stored push its own PendingIntent, and
            // FLAG_UPDATE_CURRENT swaps in the new extras if that code is reused.
            val pendingIntent: PendingIntent? = PendingIntent.getActivity(service, idDb, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            try {
                // An empty cover or the literal "false" means no picture; any failure while
                // fetching or decoding is only logged, leaving bigImage null so the launcher icon
                // is used.
                if (jCover != "" && jCover != "false") {
                    // Read the bounds first, then decode the cover at half size
                    val url = URL(jCover)
                    val options = BitmapFactory.Options()
                    // This first pass only reads the image size into options and returns no
                    // bitmap; the stream is then reopened because the first one has been consumed.
                    options.inJustDecodeBounds = true
                    url.openStream().use {
                        BitmapFactory.decodeStream(
                            it,
                            null,
                            options
                        )
                    }
                    // A sample size of 2 halves both sides, so a 1200x800 cover decodes to
                    // 600x400, a quarter of the pixels.
                    options.inSampleSize = 2
                    options.inJustDecodeBounds = false
                    bigImage = url.openStream().use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (pendingIntent != null) {
                // The same service.channelId value is used again below when the channel is
                // created, so the notification lands on that channel.
                val id = service.channelId.value
                val channelId = id
                val builder = NotificationCompat.Builder(service, channelId)
                builder.setSmallIcon(R.mipmap.ic_launcher_white_new)
                if (bigImage != null) {
                    builder.setLargeIcon(bigImage)
                } else {
                    builder.setLargeIcon(
                        BitmapFactory.decodeResource(
                            service.resources,
                            R.mipmap.ic_launcher_bgblack_new
                        )
                    )
                }
                builder.setContentTitle(jTitle)
                builder.setContentText(jBody)
                // The builder keeps a single style, so this big-text style stays only when no
                // picture was decoded; otherwise the big-picture style below replaces it.
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(jBody)
                builder.setStyle(bigTextStyle)
                builder.setAutoCancel(true)
                // In NotificationCompat, priority 1 is PRIORITY_HIGH and defaults 1 is
                // DEFAULT_SOUND, which apply on versions without channels.
                builder.priority = 1
                builder.setDefaults(1)
                builder.setContentIntent(pendingIntent)
                if (bigImage != null) {
                    val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    bigPictureStyle.bigPicture(bigImage)
                    // Clearing the large icon in the expanded view keeps the cover from showing
                    // twice, once as icon and once as picture.
                    bigPictureStyle.bigLargeIcon(null as Bitmap?)
                    bigPictureStyle.showBigPictureWhenCollapsed(true)
                    builder.setStyle(bigPictureStyle)
                }
                if (jAction != "" && jAction != "false") {
                    // The action value must be a JSON array of objects with action and title
                    // fields. For example, [{"action":"save","title":"Save"}] yields one button
                    // labelled Save that broadcasts action save. Malformed JSON throws here, and
                    // the notification is not posted.
                    val jAr = JSONArray(jAction)
                    var i = 0
                    val len = jAr.length()
                    while (i < len) {
                        val `object` = jAr.getJSONObject(i)
                        val action = `object`.get("action")
                        val actionTitle = `object`.get("title")
                        val receiverIntent = Intent(service, NotifActionReceiver::class.java)
                        receiverIntent.putExtra("action", action.toString())
                        receiverIntent.putExtra("guid", jGuid)
                        receiverIntent.putExtra("channel", jChannel)
                        receiverIntent.putExtra("id", idDb)
                        // For pushes titled Newsroom the receiver is given the body in place of
                        // the title.
                        if (jTitle == "Newsroom") {
                            receiverIntent.putExtra("title", jBody)
                        } else {
                            receiverIntent.putExtra("title", jTitle)
                        }
                        receiverIntent.putExtra("thumb", jCover)
                        // Each button gets its own category so its PendingIntent stays distinct.
                        receiverIntent.addCategory("action_$i")

                        // All buttons share the content intent's request code, and without
                        // FLAG_UPDATE_CURRENT an already existing matching broadcast keeps its
                        // earlier extras.
                        val actionIntent = PendingIntent.getBroadcast(
                            service,
                            idDb,
                            receiverIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )

                        val parseOption = actionTitle.toString()

                        builder.addAction(
                            NotificationCompat.Action(
                                IconCompat.createWithResource(
                                    null,
                                    "",
                                    R.drawable.ic_bottom_nav_bookmark
                                ), parseOption, actionIntent
                            )
                        )
                        i++
                    }
                }

                val notificationManager = service
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Notification channels exist from API 26 on. Importance 4 is IMPORTANCE_HIGH and
                // visibility 1 is VISIBILITY_PUBLIC, and re-creating an existing channel id does
                // not reset the importance the user set.
                if (Build.VERSION.SDK_INT >= 26) {
                    val id = service
                        .channelId.value
                    val name = service
                        .channelName.value
                    val notificationChannel = NotificationChannel(id, name, 4)
                    notificationChannel.lockscreenVisibility = 1
                    notificationManager.createNotificationChannel(notificationChannel)
                }

                // Distinct row ids give distinct notifications, while an equal id replaces the one
                // already shown.
                notificationManager.notify(idDb, builder.build())
                // The preference stores the latest row id rather than a running count, and edit
                // suspends until DataStore has written it.
                service.pushCounter.value.edit { it[intPreferencesKey("countPushNotif")] = idDb }
            }
        }
    }
}
