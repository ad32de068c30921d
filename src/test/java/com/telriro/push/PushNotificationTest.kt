/*
 * Follows a push from start to finish. The app starts, Kazan is chosen and the main screen loads.
 * Then FirebaseReceiverService gets a data message with a product link and an id. The test checks
 * three things: exactly one notification is posted with the message title, the backend receives
 * push/process with that id as uuid, and the notification's contentIntent starts AppActivity. That
 * activity, built from the intent, must show a resumed ProductCardFragment for the linked product.
 */
package com.telriro.push

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.messaging.RemoteMessage
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.AppActivity
import com.telriro.ui.catalogflow.productcard.ProductCardFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push with a product link: the service posts a notification and reports the push id; opening
 * the notification starts the app on that product's card.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }

        /**
         * Flattens the fragment tree depth-first, each parent before its children, so a fragment
         * is found however deeply it is nested.
         */
        fun fragments(fm: FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    }

    @Test
    fun pushWithProductLinkIsShownReportedAndOpensTheProduct() {
        val app = RuntimeEnvironment.getApplication()
        // The device has granted notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The first activity is kept so it can be torn down before the one the notification opens.
        val first = AppHarness.startApp()
        waitUntil("the city list") { "Kazan" in screenTexts() }
        // Choosing a city gets past the city list, and "Rolls" on screen marks the loaded main
        // screen.
        click("Kazan", exact = true)
        waitUntil("the main screen") { "Rolls" in screenTexts() }

        // The host hands the app's messaging service a data message.
        val service = Robolectric.buildService(FirebaseReceiverService::class.java).create().get()
        // The data-only message is handed straight to onMessageReceived, as the host would deliver
        // it.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.example").setData(
                mapOf("title" to "Roll of the week", "body" to "Try it", "link" to "telriro://product/101", "id" to "push-7")
            ).build()
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails on zero notifications or on more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Roll of the week", shadowOf(notification).contentTitle)
        waitUntil("push/process with the push id") {
            AppHarness.backend.requests("push/process").any { it.get("uuid")?.asString == "push-7" }
        }

        // Opening the notification: its intent clears the task and starts the app with the link.
        notification.contentIntent.send()
        // Earlier activity starts are dropped, and the first start that targets AppActivity is
        // taken.
        val opened = AppHarness.nextStarted { it.component?.className == AppActivity::class.java.name }
            ?: throw AssertionError("the notification's intent started no AppActivity")
        // Destroying the first activity before building the second matches the task being cleared.
        first.pause().stop().destroy()
        // Building with the captured intent hands the link to the new AppActivity.
        val second = Robolectric.buildActivity(AppActivity::class.java, opened).setup()
        // Both must hold: the card fragment is resumed and the product name is shown.
        waitUntil("the product card of Philadelphia roll") {
            fragments(second.get().supportFragmentManager).any { it is ProductCardFragment && it.isResumed } &&
                "Philadelphia roll" in screenTexts()
        }
    }
}
