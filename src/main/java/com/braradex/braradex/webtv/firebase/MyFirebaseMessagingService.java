/*
 * Turns Firebase Cloud Messaging callbacks into in-app events. A token refresh becomes a local
 * broadcast carrying the token. Each message is flattened into a Bundle, sent as a local broadcast
 * and also posted as a system notification. The data payload and the notification payload are
 * merged, with data keys taking priority for title and body. LocalBroadcastManager keeps these
 * broadcasts inside the app's process, so only receivers registered there get them.
 */
package com.braradex.braradex.webtv.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.braradex.braradex.webtv.MainActivity;
import com.braradex.braradex.webtv.R;

import java.util.Map;

/**
 * Hands Firebase Cloud Messaging events to the open screens: a new token is broadcast as
 * BROADCAST_FCM_TOKEN_CHANGED (the dashboard sends it to the server) and each message as
 * BROADCAST_FCM_NOTIFICATION, whose extras PushNotificationLayout shows (the VOD player on a TV),
 * and as a notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String INTENT_FCM_TOKEN = "fcm_token";
    public static final String BROADCAST_FCM_TOKEN_CHANGED = "BROADCAST_FCM_TOKEN_CHANGED";
    public static final String BROADCAST_FCM_NOTIFICATION = "BROADCAST_FCM_NOTIFICATION";
    /**
     * Set to true on the intent that opening the notification launches.
     */
    public static final String EXTRA_FROM_NOTIFICATION = "from_push_notification";
    private static final String NOTIFICATION_CHANNEL = "fcm_fallback_notification_channel";
    /**
     * A fixed id means each new message replaces the previous notification instead of adding
     * another one.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Intent intent = new Intent(BROADCAST_FCM_TOKEN_CHANGED);
        // The token is carried as a string extra under INTENT_FCM_TOKEN.
        intent.putExtra(INTENT_FCM_TOKEN, token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Bundle extras = new Bundle();
        // Every data entry is copied as a string extra, so receivers read all values with
        // getString.
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            // The notification payload fills title or body only when the data payload did not
            // already carry that key. A data key present with an empty value is kept as it is.
            if (!extras.containsKey(PushNotificationLayout.EXTRA_TITLE)) {
                extras.putString(PushNotificationLayout.EXTRA_TITLE, notification.getTitle());
            }
            if (!extras.containsKey(PushNotificationLayout.EXTRA_BODY)) {
                extras.putString(PushNotificationLayout.EXTRA_BODY, notification.getBody());
            }
        }
        Intent intent = new Intent(BROADCAST_FCM_NOTIFICATION);
        intent.putExtras(extras);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The notification is posted whether or not any receiver handled the broadcast. Title or
        // body is null when neither payload supplied it.
        showNotification(extras.getString(PushNotificationLayout.EXTRA_TITLE), extras.getString(PushNotificationLayout.EXTRA_BODY));
    }

    /**
     * The message as a notification; opening it starts the app (MainActivity) with
     * EXTRA_FROM_NOTIFICATION, which sets DashboardActivity.fromGcminfoactivity: the home then opens
     * live TV.
     */
    private void showNotification(String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating the same channel id again only
        // updates its name, so doing it on every message keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL,
                    getString(R.string.fcm_fallback_notification_channel_label), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(this, MainActivity.class);
        open.putExtra(EXTRA_FROM_NOTIFICATION, true);
        // CLEAR_TASK together with NEW_TASK drops the app's existing task, so MainActivity starts
        // in a fresh one.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras. FLAG_IMMUTABLE is required when targeting Android 12 and later.
        PendingIntent pending = PendingIntent.getActivity(this, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
