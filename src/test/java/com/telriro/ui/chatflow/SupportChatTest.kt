package com.telriro.ui.chatflow

import android.Manifest
import android.widget.EditText
import android.widget.TextView
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.authflow.LoginSteps
import com.telriro.ui.mainflow.MainSteps
import com.telriro.ui.mainflow.MainSteps.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.webim.android.sdk.WebimSession
import ru.webim.chatview.ui.ChatView

/**
 * The drawer's chat entry shows only after login (chat-enabled city) and opens the support chat. Its session: set
 * up by the chat view for the app's chat account when the screen opens, running while it is shown, given the stored
 * token as its push token, taking the messages typed and sent (shown newest at the bottom), and stopped when the
 * user leaves. The chat's visitor data is cleared when a user refresh signs the user out, not on each refresh.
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
        assertEquals(ApplicationProvider.appDic.prefManager.token, session.pushToken)

        val chatView = (activity.screen() as SupportChatFragment).requireView().findViewById<ChatView>(R.id.chatView)!!
        for (text in listOf("Здравствуйте", "Где мой заказ?")) {
            AppHarness.allViews(chatView).filterIsInstance<EditText>().single().setText(text)
            click("Отправить", exact = true)
        }
        waitUntil("both messages in the chat") {
            AppHarness.allViews(chatView.chatList).filterIsInstance<TextView>().map { it.text.toString() } ==
                listOf("Где мой заказ?", "Здравствуйте")
        }
        assertEquals(listOf("Здравствуйте", "Где мой заказ?"), session.messages)

        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the chat left and its session stopped") { activity.screen() !is SupportChatFragment && !session.isActive }

        // the app opened again refreshes the signed-in user and keeps the chat's visitor data; a refresh that the
        // backend refuses (the token no longer valid) signs the user out and clears it
        val prefs = ApplicationProvider.appDic.prefManager
        val clears = WebimSession.getVisitorDataClears()
        val userRequests = AppHarness.backend.requests("/api/user").size
        AppHarness.startApp()
        waitUntil("the user refreshed") { AppHarness.backend.requests("/api/user").size > userRequests }
        AppHarness.settle()
        assertEquals(clears, WebimSession.getVisitorDataClears())
        assertFalse(prefs.token.isNullOrEmpty())
        prefs.token = "expired"
        AppHarness.startApp()
        waitUntil("the user signed out and the chat's visitor data cleared") {
            prefs.token.isNullOrEmpty() && WebimSession.getVisitorDataClears() == clears + 1
        }
    }
}
