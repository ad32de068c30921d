package com.telriro.ui.authflow

import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.authflow.LoginSteps.askSmsCode
import com.telriro.ui.authflow.LoginSteps.enterCode
import com.telriro.ui.authflow.LoginSteps.shownField
import com.telriro.ui.authflow.LoginSteps.str
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Profile tab without a token → phone → SMS code: a wrong code is refused, the issued one logs in and the profile shows the user. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun wrongCodeIsRefusedAndTheIssuedCodeLogsIn() {
        LoginSteps.startInSaintPetersburg()

        askSmsCode("9123456789")
        val issued = AppHarness.backend.smsCodeFor("79123456789")!!
        enterCode(if (issued == "111111") "222222" else "111111")
        waitUntil("the wrong-code message") { ShadowToast.getTextOfLatestToast() == str(R.string.wrong_sms) }

        // the button returns from its progress state as the device draws it; then the issued code is taken
        LoginSteps.drawFrames()
        enterCode(issued)
        waitUntil("the profile menu") { str(R.string.profile_flow_main_orders) in screenTexts() }
        click(str(R.string.profile_flow_main_info), exact = true)
        waitUntil("the user's phone in the profile") { shownField(R.id.phoneInput)?.text?.toString() == "+7 912 345-67-89" }
        assertFalse(ApplicationProvider.appDic.prefManager.token.isNullOrEmpty())
    }
}
