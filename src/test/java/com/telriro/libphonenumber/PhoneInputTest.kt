/*
 * Checks that PhoneNumber with region "RU" turns several spellings of one Russian mobile number
 * into the same international and E.164 forms and rejects bad input. It then types into a real
 * EditText that carries UIPhoneNumberTextWatcher. The watcher's valid/not-valid callbacks go to a
 * Reports delegate, which keeps one entry per edit, so the test can check both the formatted text
 * and the history of reports.
 */
package com.telriro.libphonenumber

import android.text.Editable
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

/** Reading and formatting Russian numbers, and the phone field formatting itself as it is typed. */
@RunWith(RobolectricTestRunner::class)
class PhoneInputTest {

    @Test
    fun russianNumbersInEveryUsualSpellingGiveOneNumber() {
        // The spellings are bare ten digits, "+7" with separators, a leading 8 with parentheses,
        // and 7 without a plus, and each must give the same two forms.
        for (typed in listOf("9123456789", "+7 912 345-67-89", "8 (912) 345-67-89", "79123456789")) {
            val number = PhoneNumber(typed, "RU")
            assertTrue(typed, number.isValid)
            assertEquals(typed, "+7 912 345-67-89", number.phoneInternational)
            assertEquals(typed, "79123456789", number.phoneE164WithoutPlus)
        }
        // Nine digits is one short of the ten-digit national part, so it is not valid.
        assertFalse(PhoneNumber("912345678", "RU").isValid)
        // Text with no digits is invalid: its international form is null, but its E.164 form is an
        // empty string.
        val text = PhoneNumber("call me", "RU")
        assertFalse(text.isValid)
        assertNull(text.phoneInternational)
        assertEquals("", text.phoneE164WithoutPlus)
    }

    /**
     * Each callback appends one entry: the number without plus when valid, null otherwise.
     */
    private class Reports : UIPhoneTextWatcher {
        val valid = mutableListOf<String?>()
        override fun validPhoneNumberDetected(editable: Editable, phoneNumber: PhoneNumber) {
            valid.add(phoneNumber.phoneE164WithoutPlus)
        }
        override fun validPhoneNumberNotDetected(editable: Editable, phoneNumber: PhoneNumber?) {
            valid.add(null)
        }
    }

    /**
     * A set-up Activity gives the EditText its context. Both the field and the delegate are passed
     * as WeakReference, and the caller's local `reports` keeps the delegate reachable.
     */
    private fun field(reports: Reports): EditText {
        val input = EditText(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        input.addTextChangedListener(UIPhoneNumberTextWatcher(WeakReference(input), "RU").apply {
            setNextDelegate(WeakReference(reports))
        })
        return input
    }

    /**
     * Inserting one character at the cursor per step makes one Editable change per digit, so the
     * watcher runs once for each.
     */
    private fun EditText.type(chars: String) = chars.forEach { text.insert(selectionEnd, it.toString()) }

    /** The key backspace with the cursor after [index]. */
    private fun EditText.backspaceAfter(index: Int) {
        // The cursor is put after the removed character first, as with a real backspace.
        setSelection(index + 1)
        text.delete(index, index + 1)
    }

    @Test
    fun typedDigitsAreFormattedAndOnlyTheWholeNumberIsReportedValid() {
        val reports = Reports()
        val input = field(reports)
        input.type("9123456789")
        assertEquals("912 345-67-89", input.text.toString())
        assertEquals(input.text.length, input.selectionEnd)
        // Ten digits give ten reports: null for the first nine, then the full number with 7 in
        // front.
        assertEquals(List(9) { null } + "79123456789", reports.valid)

        // a backspace over a separator is kept as the user made it; the number is still whole
        input.backspaceAfter(7)
        assertEquals("912 34567-89", input.text.toString())
        assertEquals("79123456789", reports.valid.last())
        // a digit taken out of the middle reformats the rest, and the number is no longer whole
        input.backspaceAfter(1)
        // Removing the '1' at index 1 leaves nine digits, 923456789, which are reformatted, and
        // the cursor stays where the digit was.
        assertEquals("923 456-78-9", input.text.toString())
        assertEquals(1, input.selectionEnd)
        assertNull(reports.valid.last())
    }
}
