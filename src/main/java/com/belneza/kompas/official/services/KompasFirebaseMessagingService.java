/*
 * Turns incoming push data messages into system notifications when the user has notifications
 * switched on in the session. onMessageReceived creates the session and hands the message to
 * processMessage, which requires a non-empty guid before calling showNotification.
 * showNotification reads the payload keys, chooses a tap target from content_type, reports the
 * push to Tag Manager, fetches an optional large icon and posts the notification. The session's
 * push counter supplies each notification's id and advances only after a notification is posted.
 */
package com.belneza.kompas.official.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.belneza.kompas.official.DetailPushActivity;
import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.configs.Global;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class KompasFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Recreated for every message. showNotification reads the notification switch and the push
     * counter from it.
     */
    private Session session;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        session = new Session(this);
        processMessage(remoteMessage);
    }

    private void processMessage(RemoteMessage message) {
        String guid = Global.EMPTY;
        String uri = Global.EMPTY;
        if(message!=null && message.getData() != null){
            if(message.getData().containsKey("guid"))
                guid = message.getData().get("guid");
            if(message.getData().containsKey("uri"))
                uri = message.getData().get("uri");

            // Both a non-empty guid and the session's notification setting are required. Otherwise
            // the message is dropped without any notice.
            if(!guid.equalsIgnoreCase(Global.EMPTY) && session.getNotif()) {
                showNotification(message, guid);
            }
        }
    }

    private void showNotification(RemoteMessage message, String guid) {
        PendingIntent pendingIntent = null;

        String judul = Global.EMPTY;
        String pesan = Global.EMPTY;
        String tipe = Global.EMPTY;
        String uri = Global.EMPTY;
        String image_url = Global.EMPTY;

        // One more than the last posted id: a stored 4 gives 5. It serves as both the notification
        // id and the PendingIntent request code. Each push therefore gets its own notification and
        // its own extras instead of replacing the previous ones.
        int notifId = session.getCountPushNotif() + 1;

        if(message.getData().containsKey("image"))
            image_url = message.getData().get("image");
        if(message.getData().containsKey("kanal"))
            tipe = message.getData().get("kanal");
        if(message.getData().containsKey("uri"))
            uri = message.getData().get("uri");
        if(message.getData().containsKey("title"))
            judul = message.getData().get("title");
        if(message.getData().containsKey("body"))
            pesan = message.getData().get("body");


        // Without a content_type key nothing below runs: no analytics events and no notification.
        if(message.getData().containsKey("content_type")) {
            String content_type = message.getData().get("content_type");

            // Only the codes 00, 01 and 02 pick a target. Any other code leaves intent null, and
            // the notification is then skipped while the events and the image fetch still run.
            Intent intent = null;
            if(content_type.equalsIgnoreCase("00")) {
                intent = new Intent(this, MainActivity.class);
            } else if(content_type.equalsIgnoreCase("01")) {
                // Code 01 opens the detail screen with guid, link, channel and a notif flag. It
                // falls back to the main screen when guid is empty.
                if(!guid.equalsIgnoreCase(Global.EMPTY)) {
                    intent = new Intent(this, DetailPushActivity.class);
                    intent.putExtra("guid", guid);
                    intent.putExtra("link", uri);
                    intent.putExtra("kanal", tipe);
                    intent.putExtra("notif", "true");
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            }  else if(content_type.equalsIgnoreCase("02")) {
                // Code 02 hands the uri to whichever app handles ACTION_VIEW for it. It falls back
                // to the main screen when uri is empty.
                if(!uri.equalsIgnoreCase(Global.EMPTY)) {
                    intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                } else {
                    intent = new Intent(this, MainActivity.class);
                }
            }

            if(intent != null) {
                // NEW_TASK is required to start an activity from a service context. CLEAR_TOP
                // brings an existing instance forward and removes the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FLAG_ONE_SHOT lets the PendingIntent be sent only once.
                pendingIntent = PendingIntent.getActivity(this, notifId, intent, PendingIntent.FLAG_ONE_SHOT);
            }

            // Each payload field goes out as a separate getPushNotification event. Any exception
            // is printed and swallowed, so analytics cannot stop the notification.
            try {
                DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();
                dataLayer.pushEvent("getPushNotification", DataLayer.mapOf("pushNotification_message", pesan));
                dataLayer.pushEvent("getPushNotification", DataLayer.mapOf("pushNotification_kanal", tipe));
                dataLayer.pushEvent("getPushNotification", DataLayer.mapOf("pushNotification_guid", guid));
                dataLayer.pushEvent("getPushNotification", DataLayer.mapOf("pushNotification_uri", uri));
            } catch(Exception e) {
                e.printStackTrace();
            }
            // A malformed image URL leaves url null. A failed download or undecodable data leaves
            // img_url null. In every such case the launcher icon becomes the large icon.
            URL url = null;
            try {
                if(!image_url.equalsIgnoreCase(Global.EMPTY))
                    url = new URL(image_url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            Bitmap img_url = null;
            try {
                if (url != null)
                    try (InputStream imageStream = url.openStream()) {
                        img_url = BitmapFactory.decodeStream(imageStream);
                    }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached only when one of the three content_type codes produced a target.
            if(pendingIntent != null) {
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));

                // API 21 and later get the white icon variant; older versions get the
                // black-background one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_white);
                } else {
                    notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_bgblack);
                }
                if (img_url != null) {
                    notificationBuilder.setLargeIcon(img_url);
                } else {
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher_bgblack));
                }
                notificationBuilder.setContentTitle(judul);
                notificationBuilder.setContentText(pesan);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setContentIntent(pendingIntent);

                // Creating a channel whose id already exists does not change it, so repeating this
                // on every push leaves an existing channel as it was.
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android 8 a notification shows only on a channel: the one the app's current pushes use.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    notificationManager.createNotificationChannel(new NotificationChannel(getString(R.string.default_notification_channel_id),
                            getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH));

                notificationManager.notify(notifId, notificationBuilder.build());
                // The counter advances only after notify, so a skipped notification uses up no id.
                session.setCountPushNotif(notifId);
            }
        }
    }
}
