// Stand-in for the push library's messaging service
// (com.yandex.metrica.push.firebase.MetricaMessagingService) in this project, not the real library.
// isNotificationRelatedToSDK is true for a message whose data carries the "yamp" entry (the key the
// app logs as the SDK's push payload). processToken and processPush do nothing: no token is sent
// and no notification is shown.
package com.yandex.metrica.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MetricaMessagingService extends FirebaseMessagingService {
    private static final String SDK_PAYLOAD_KEY = "yamp";

    public static boolean isNotificationRelatedToSDK(RemoteMessage message) {
        return message.getData().containsKey(SDK_PAYLOAD_KEY);
    }

    public void processToken(Context context, String token) {
    }

    public void processPush(Context context, RemoteMessage message) {
    }
}
