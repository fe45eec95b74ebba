package com.braradex.braradex.webtv.firebase;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Hands Firebase Cloud Messaging events to the open screens: a new token is broadcast as
 * BROADCAST_FCM_TOKEN_CHANGED (the dashboard sends it to the server) and each message as
 * BROADCAST_FCM_NOTIFICATION, whose extras PushNotificationLayout shows.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String INTENT_FCM_TOKEN = "fcm_token";
    public static final String BROADCAST_FCM_TOKEN_CHANGED = "BROADCAST_FCM_TOKEN_CHANGED";
    public static final String BROADCAST_FCM_NOTIFICATION = "BROADCAST_FCM_NOTIFICATION";

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Intent intent = new Intent(BROADCAST_FCM_TOKEN_CHANGED);
        intent.putExtra(INTENT_FCM_TOKEN, token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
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
    }
}
