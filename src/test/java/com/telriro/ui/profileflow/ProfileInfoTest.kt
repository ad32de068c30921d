/*
 * Logs in and opens "my data". There it opens the privacy page in a dialog and closes it again. It
 * then types a name and waits for it in the latest user/update request. Finally it logs out and
 * checks that the catalog returns with no token stored.
 */
package com.telriro.ui.profileflow

import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.authflow.LoginSteps
import com.telriro.ui.authflow.LoginSteps.shownField
import com.telriro.ui.authflow.LoginSteps.str
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "My data": a legal page opens; a name typed there reaches the backend; logout drops the token and goes back to the catalog. */
@RunWith(RobolectricTestRunner::class)
class ProfileInfoTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun editedNameReachesTheBackendAndLogoutClearsTheToken() {
        LoginSteps.startInSaintPetersburg()
        LoginSteps.logIn("9123456781")

        click(str(R.string.profile_flow_main_info), exact = true)
        // Both the formatted phone and the logout label must show before the screen counts as
        // loaded.
        waitUntil("the user's data") { shownField(R.id.phoneInput)?.text?.toString() == "+7 912 345-67-81" && str(R.string.profile_logout) in screenTexts() }
        // a legal page from the backend opens in a dialog
        waitUntil("the legal page links") { AppHarness.viewWithText(str(R.string.profile_link_privacy), exact = true) != null }
        click(str(R.string.profile_link_privacy), exact = true)
        // The page's text as the backend serves it.
        val page = "Мы храним только данные, нужные для доставки заказа."
        waitUntil("the privacy page") { AppHarness.viewWithText(page) != null }
        click(str(R.string.confirm), exact = true)
        // The dialog must be gone first, so the typing below reaches the profile screen's field.
        waitUntil("the dialog closed") { AppHarness.viewWithText(page) == null }

        LoginSteps.type(R.id.nameInput, "Anna")
        // Typing alone is enough: no save button is pressed before the request is expected.
        waitUntil("the name at the backend") {
            AppHarness.backend.requests("user/update").lastOrNull()?.get("name")?.asString == "Anna"
        }

        click(str(R.string.profile_logout), exact = true)
        waitUntil("the catalog") { "Rolls" in screenTexts() }
        // Null and empty both count as logged out.
        assertTrue(ApplicationProvider.appDic.prefManager.token.isNullOrEmpty())
    }
}
