/*
 * On "my data", a birthday from the date picker and a dropped SMS subscription must each show up
 * in the latest user/update request. Confirming the account deletion must send one user/delete
 * request, return to the catalog and leave no token. Each step waits on the backend's recorded
 * requests, because the saves are sent asynchronously.
 */
package com.telriro.ui.profileflow

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.CompoundButton
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.testing.AppHarness
import com.telriro.testing.AppHarness.click
import com.telriro.testing.AppHarness.screenTexts
import com.telriro.testing.AppHarness.waitUntil
import com.telriro.ui.authflow.LoginSteps
import com.telriro.ui.authflow.LoginSteps.shownField
import com.telriro.ui.authflow.LoginSteps.str
import com.telriro.ui.checkoutflow.cart.CartSteps
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** "My data": a birthday from the picker and a dropped SMS subscription reach the backend; a confirmed deletion drops the account and the token. */
@RunWith(RobolectricTestRunner::class)
class ProfileAccountTest {
    companion object {
        @BeforeClass @JvmStatic
        fun backend() { AppHarness.backend }
    }

    @Test
    fun birthdayAndSubscriptionAreSavedAndTheConfirmedDeletionLogsOut() {
        LoginSteps.startInSaintPetersburg()
        LoginSteps.logIn("9123456783")
        click(str(R.string.profile_flow_main_info), exact = true)
        waitUntil("the user's data") { shownField(R.id.phoneInput)?.text?.toString() == "+7 912 345-67-83" }
        // A lambda, so each call reads the requests recorded so far.
        val updates = { AppHarness.backend.requests("user/update") }

        CartSteps.clickId(R.id.btnDay)
        // The latest dialog is the picker that the day button just opened.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's month is zero-based, so month 4 is May and the backend gets "1990-05-12".
        picker.updateDate(1990, 4, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the birthday at the backend") { updates().lastOrNull()?.get("birth_day")?.asString == "1990-05-12" }

        (CartSteps.shown(R.id.smsSubscriptionSwitch) as CompoundButton).performClick()
        // The switch was on, so one click sends false.
        waitUntil("the dropped subscription at the backend") { updates().lastOrNull()?.get("sms_subscription")?.asBoolean == false }

        CartSteps.clickId(R.id.delete_account_btn)
        waitUntil("the deletion question") { str(R.string.profile_main_delete_confirmation) in screenTexts() }
        // Only the confirmed answer deletes the account.
        click(str(R.string.dialog_confirm), exact = true)
        waitUntil("the catalog") { "Rolls" in screenTexts() }
        // Exactly one deletion request was sent.
        assertTrue(AppHarness.backend.requests("user/delete").size == 1)
        // Null and empty both count as logged out.
        assertTrue(ApplicationProvider.appDic.prefManager.token.isNullOrEmpty())
    }
}
