package com.telriro.ui.mainflow

import android.Manifest
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.authflow.LoginSteps
import com.telriro.ui.chatflow.SupportChatFragment
import com.telriro.ui.mainflow.MainSteps.drawerItem
import com.telriro.ui.mainflow.MainSteps.screen
import com.telriro.ui.mainflow.MainSteps.shownView
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The drawer's support-chat entry: hidden without login, shown after it (chat-enabled city), opens the chat. */
@RunWith(RobolectricTestRunner::class)
class SupportChatEntryTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun chatEntryOpensTheChat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = MainSteps.startIn("Saint Petersburg")
        MainSteps.openDrawer()
        assertNull(shownView(R.id.chatContainer))
        MainSteps.closeDrawer()
        LoginSteps.logIn("9001234567")

        drawerItem(R.id.chatContainer)
        waitUntil("the support chat") {
            activity.screen() is SupportChatFragment
        }
    }
}
