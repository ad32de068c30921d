/*
 * Starts the app against a backend whose check_version treats this build as unsupported, and
 * checks that the launch stops there. The companion's @BeforeClass hook sets the shared AppHarness
 * backend before any test starts the app, so the version answer is ready when the launch asks for
 * it. The test waits for the blocking message, then checks that the launch screen stays in the
 * container with no city list. Pressing update must fire a view intent without leaving that
 * screen.
 */
package com.telriro.ui.launchflow

import android.content.Intent
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.settle
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.mainflow.MainSteps.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** check_version answering "unsupported": the blocking message, no city list, no main screen. */
@RunWith(RobolectricTestRunner::class)
class UnsupportedVersionTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend.setMinVersion("99.0.0", "99.0.0") }
    }

    @Test
    fun unsupportedVersionBlocksTheStart() {
        val activity = AppHarness.startApp().get()
        waitUntil("the not-supported message") { str(R.string.launch_not_supported) in screenTexts() }
        // Letting pending work run first means a late move away from the launch screen would fail
        // the checks below rather than slip past them.
        settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LaunchFragment)
        // Kazan is a seeded city, so its absence means the city list never appeared.
        assertFalse(screenTexts().toString(), "Kazan" in screenTexts())

        click(str(R.string.launch_update), exact = true)
        // The update button leaves the app, so the check reads the intent Robolectric recorded and
        // takes it off the queue.
        val update = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals("https://apps.shop.example/android", update.dataString)
        // Even after the update tap, the launch stays on the blocked screen.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LaunchFragment)
    }
}
