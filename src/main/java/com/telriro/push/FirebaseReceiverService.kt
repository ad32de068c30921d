/*
 * Handles incoming push messages and token refreshes for the app. Messages that the Yandex Metrica
 * push SDK recognises go straight to that SDK. Other messages take a title, a body and an optional
 * link from the notification block, falling back to the data map, and are posted on a recreated
 * channel. They are reported to the backend by id only if posting succeeded and an id was sent. A
 * new token goes to the SDK and, when an installation id is stored, to the backend, while every
 * message is first logged with its "yamp" entry parsed by Gson.
 */
package com.telriro.push

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.annotation.Keep
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.extensions.getOrNull
import com.telriro.network.NetworkLayerImpl
import com.telriro.ui.AppActivity
import com.telriro.util.Logger
import com.telriro.util.NotificationID
import com.yandex.metrica.push.firebase.MetricaMessagingService

@Keep
@SuppressLint("LogNotTimber")
class FirebaseReceiverService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.d(message = "newToken: $token")
        // The SDK gets the token first, because the backend call below may return early when there
        // is no installation id.
        MetricaMessagingService().processToken(this, token)
        sendRegistrationTokenToServer(token)
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        log(remoteMessage)

        // Metrica-owned pushes are handed over whole and never reach the custom notification or
        // the backend report.
        if (MetricaMessagingService.isNotificationRelatedToSDK(remoteMessage)) {
            MetricaMessagingService().processPush(this, remoteMessage)
        } else {
            // The notification block wins over the data map. For example, a data-only message with
            // title "Sale" and no body gets title "Sale" and empty text.
            val title = remoteMessage.notification?.title ?: remoteMessage.data[NOTIFICATION_TITLE_KEY] ?: ""
            val message = remoteMessage.notification?.body ?: remoteMessage.data[NOTIFICATION_MESSAGE_KEY] ?: ""
            val link = remoteMessage.data[NOTIFICATION_DEEPLINK_KEY]
            val id: String? = remoteMessage.data.getOrNull(NOTIFICATION_ID_KEY)

            // A push that was not shown, such as when notifications are disabled, is not reported
            // to the backend either.
            if (!sendCustomNotification(title, message, link)) return
            registerPushNotification(id)
        }
    }

    private fun registerPushNotification(pushId: String?) {
        // Messages without an id are shown but not reported.
        pushId ?: return
        NetworkLayerImpl(applicationContext).processPushNotification(pushId)
    }

    private fun sendRegistrationTokenToServer(token: String) {
        // With no stored installation id, the elvis returns from this method before identifyDevice
        // runs, so the token is not sent.
        NetworkLayerImpl(applicationContext).identifyDevice(
            deviceToken = ApplicationProvider.appDic.prefManager.installationId ?: return,
            pushToken = token
        )
    }

    private fun areNotificationsEnabled(): Boolean {
        // Both the app-level switch and the channel must allow notifications. A missing channel,
        // or one whose importance is none, counts as disabled.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) return false
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)
        return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    private fun sendCustomNotification(title: String, msg: String, extraPayload: String?): Boolean {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // This must run before areNotificationsEnabled, which returns false when no channel with
        // this id exists.
        createNotificationChannel(notificationManager)

        if (!areNotificationsEnabled()) return false

        // Tapping the notification opens AppActivity in a new task and clears any existing one.
        val builder = Intent(this, AppActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_VIEW
        }.let { intent ->
            extraPayload?.let {
                intent.data = Uri.parse(it)
                intent.putExtra(PUSH_INTENT_ID_KEY, NotificationID.onlyGet())
            }

            // The current time truncated to Int is the request code, so each pending intent
            // differs from earlier ones. It is immutable and can fire only once.
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
        }.let { pendingIntent ->
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_push_logo)
                .setColor(ContextCompat.getColor(this, R.color.colorPink))
                .setContentTitle(title)
                .setContentText(msg)
        }

        notificationManager.notify(NotificationID.get(), builder.build())
        // Returning true only after notify lets onMessageReceived report the push.
        return true
    }

    private fun log(remoteMessage: RemoteMessage) {
        // When there is no "yamp" entry this is null, and the payload line falls back to the raw
        // data map.
        val yamp = parseJson(remoteMessage.data[YANDEX_MOBILE_PUSH])
        val logMessage = """
                |remoteMessage.notification: ${remoteMessage.notification}
                |extraPayload: ${yamp?.extraPayload ?: remoteMessage.data}
                |raw data: ${remoteMessage.data}
            """.trimMargin()

        Logger.d(LOG_TAG, logMessage)
    }

    private fun createNotificationChannel(notificationManager: NotificationManager) {
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_NAME) != null) {
            notificationManager.deleteNotificationChannel(NOTIFICATION_CHANNEL_ID)
        }

        // Default importance, red lights and no vibration apply to this channel.
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            description = NOTIFICATION_CHANNEL_DESCRIPTION
            enableLights(true)
            lightColor = Color.RED
            enableVibration(false)
        }

        notificationManager.createNotificationChannel(channel)
    }

    private fun parseJson(jsonString: String?): Yamp? {
        jsonString ?: return null
        // A value that is not a JSON object makes asJsonObject throw. The exception propagates out
        // of log and onMessageReceived before any handling of the message.
        val json = JsonParser().parse(jsonString).asJsonObject
        return Gson().fromJson(json, Yamp::class.java)
    }

    /**
     * Maps the single-letter keys of the "yamp" payload. Only extraPayload is read, for logging.
     */
    @Keep
    private class Yamp {
        @SerializedName("d")
        var yandexData: YandexData? = null

        @SerializedName("c")
        var extraPayload: String? = null
    }

    /**
     * Filled from the object under key "d" of the "yamp" payload.
     */
    @Keep
    private class YandexData {
        @SerializedName("a")
        var pushTimestamp: Long = 0

        @SerializedName("ab")
        var pushName: Long = 0

        @SerializedName("e")
        var title: String? = null

        @SerializedName("g")
        var message: String? = null
    }

    companion object {
        private const val NOTIFICATION_ID_KEY = "id"
        /**
         * This is the only public key here, and it is put on the intent only for pushes that carry
         * a link.
         */
        const val PUSH_INTENT_ID_KEY = "push_intent_id_key"
        private const val LOG_TAG = "FirebaseReceiverService"

        /**
         * The channel id is shared by channel creation, the enabled check and the notification
         * builder.
         */
        private const val NOTIFICATION_CHANNEL_ID = "sakura_channel_id_01"
        private const val NOTIFICATION_CHANNEL_NAME = "sakuraNotificationChannel"
        private const val NOTIFICATION_CHANNEL_DESCRIPTION = "channel for sakura notifications"
        /**
         * These data-map keys are used when a message has no notification block, or that block
         * lacks the field.
         */
        private const val NOTIFICATION_TITLE_KEY = "title"
        private const val NOTIFICATION_MESSAGE_KEY = "body"
        private const val NOTIFICATION_DEEPLINK_KEY = "link"
        private const val YANDEX_MOBILE_PUSH = "yamp"
    }
}
