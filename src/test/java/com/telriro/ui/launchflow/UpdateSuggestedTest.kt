/*
 * Runs the launch against a backend that suggests an update without forcing one, and checks that
 * declining it lets the launch go on to the city list.
 */
package com.telriro.ui.launchflow

import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.mainflow.MainSteps.str
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** check_version suggesting an update: declining it lets the waiting launch go on to the city list. */
@RunWith(RobolectricTestRunner::class)
class UpdateSuggestedTest {
    companion object {
        /**
         * The test relies on this pair, 0.0.0 and 99.0.0, producing a suggestion rather than the
         * block the 99.0.0 pair gives.
         */
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend.setMinVersion("0.0.0", "99.0.0") }
    }

    @Test
    fun decliningTheUpdateGoesOnToTheCityList() {
        AppHarness.startApp()
        waitUntil("the update suggestion") { str(R.string.launch_update_needed) in screenTexts() }
        // Cancel is the decline; the launch, held until now, goes on.
        click(str(R.string.common_cancel), exact = true)
        waitUntil("the city list") { "Kazan" in screenTexts() }
    }
}
