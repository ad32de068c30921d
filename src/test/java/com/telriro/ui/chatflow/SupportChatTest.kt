package com.telriro.ui.chatflow

import android.Manifest
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.authflow.LoginSteps
import com.telriro.ui.mainflow.MainSteps
import com.telriro.ui.mainflow.MainSteps.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.webim.chatview.ui.ChatView

/**
 * The drawer's chat entry shows only after login (chat-enabled city) and opens the support chat. Its session: set
 * up for the app's chat account when the screen opens, running
 * while it is shown, not given the login token as a push token, and stopped when the user leaves.
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun chatRunsASessionWhileShown() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = MainSteps.startIn("Saint Petersburg")
        MainSteps.openDrawer()
        assertNull(MainSteps.shownView(R.id.chatContainer))
        MainSteps.closeDrawer()
        LoginSteps.logIn("9123456781")
        MainSteps.drawerItem(R.id.chatContainer)

        fun session() = (activity.screen() as? SupportChatFragment)?.takeIf { it.isResumed }
            ?.view?.findViewById<ChatView>(R.id.chatView)?.session
        waitUntil("the chat with a running session") { session()?.isActive == true }
        val session = session()!!
        assertEquals(app.getString(R.string.support_chat_account), session.accountName)
        assertNotEquals(ApplicationProvider.appDic.prefManager.token, session.pushToken)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the chat left and its session stopped") { activity.screen() !is SupportChatFragment && !session.isActive }
    }
}
