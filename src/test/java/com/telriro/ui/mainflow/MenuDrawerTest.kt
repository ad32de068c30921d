/*
 * Walks the drawer's jobs on Saint Petersburg's main screen, each through a real click followed by
 * a wait for its effect. It checks the seeded info banner and its long text, then the delivery
 * dialog, then the call centre. Both the call and the social link are checked as intents recorded
 * by the Robolectric application shadow. A call passes only because the test grants CALL_PHONE
 * before the app starts.
 */
package com.telriro.ui.mainflow

import android.Manifest
import android.content.Intent
import android.view.ViewGroup
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.viewWithText
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.mainflow.MainSteps.drawerItem
import com.telriro.ui.mainflow.MainSteps.shownView
import com.telriro.ui.mainflow.MainSteps.str
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Saint Petersburg's main screen: the app-info banner and its details, the drawer's delivery
 * conditions dialog, the call centre (CALL_PHONE granted on the device) and the social links.
 */
@RunWith(RobolectricTestRunner::class)
class MenuDrawerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    /**
     * A getter, so each use reads the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun drawerJobs() {
        // The grant comes before the start, so a tap on the phone row can start an ACTION_CALL
        // directly.
        app.grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS)
        MainSteps.startIn("Saint Petersburg")

        // the city's popup (seed.json) as a banner; a tap shows its long text
        waitUntil("the app-info banner") { viewWithText("Из-за погоды") != null }
        // The banner holds a longer text than this fragment, so the click is not exact.
        click("Из-за погоды")
        waitUntil("the app-info details") { viewWithText("из-за снегопада") != null }
        click(str(R.string.confirm), exact = true)

        // drawerItem opens the drawer, taps the row and waits for the drawer to close.
        drawerItem(R.id.delivery)
        waitUntil("the delivery conditions") { str(R.string.common_address_not_selected) in screenTexts() }
        click(str(R.string.common_cancel), exact = true)
        waitUntil("the dialog gone") { str(R.string.common_address_not_selected) !in screenTexts() }

        drawerItem(R.id.phoneContainer)
        // The wait only peeks, so the intent stays queued for the next line to take.
        waitUntil("the call") { app.peekNextStartedActivity() != null }
        val call = app.nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call?.action)
        assertEquals("tel:+7(812)5550100", call.dataString)

        // permitted networks with a url, in their order
        MainSteps.openDrawer()
        val links = shownView(R.id.socialLinks) as ViewGroup
        assertEquals(listOf("vk", "tg", "ok"), (0 until links.childCount).map { (links.getChildAt(it).tag as String).split("/")[3] })
        // Child 1 is the second link, "tg" by the order checked above.
        links.getChildAt(1).performClick()
        val open = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open?.action)
        assertEquals("https://social.example/tg/shop-spb", open.dataString)
    }
}
