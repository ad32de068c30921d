package com.telriro.libphonenumber

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.lang.ref.WeakReference

/**
 * Formats a phone field as the user types (libphonenumber's AsYouTypeFormatter for regionCode)
 * and tells the next delegate after each edit whether the field holds a valid number.
 * The input and the delegate are held weakly.
 */
class UIPhoneNumberTextWatcher(
    private val input: WeakReference<EditText>,
    private val regionCode: String
) : TextWatcher {

    private val formatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(regionCode)
    private var nextDelegate: WeakReference<UIPhoneTextWatcher>? = null
    private var selfChange = false

    /**
     * Set when an edit removed only separators (a backspace over a space or dash). That edit is
     * not reformatted, or the separator would come straight back.
     */
    private var separatorsRemoved = false

    fun setNextDelegate(delegate: WeakReference<UIPhoneTextWatcher>) {
        nextDelegate = delegate
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (selfChange) return
        separatorsRemoved = count > 0 && after == 0 &&
                s.subSequence(start, start + count).none { isNonSeparator(it) }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (selfChange) return
        if (!separatorsRemoved) {
            val formatted = reformat(s, Selection.getSelectionEnd(s))
            if (formatted != null && formatted != s.toString()) {
                val cursor = formatter.rememberedPosition
                selfChange = true
                s.replace(0, s.length, formatted, 0, formatted.length)
                input.get()?.takeIf { it.text === s }?.setSelection(cursor.coerceIn(0, s.length))
                selfChange = false
            }
        }
        separatorsRemoved = false

        val delegate = nextDelegate?.get() ?: return
        val phoneNumber = if (s.isBlank()) null else PhoneNumber(s.toString(), regionCode)
        if (phoneNumber != null && phoneNumber.isValid) {
            delegate.validPhoneNumberDetected(s, phoneNumber)
        } else {
            delegate.validPhoneNumberNotDetected(s, phoneNumber)
        }
    }

    /**
     * Feeds the digits (and a leading plus) to the formatter, remembering the cursor position.
     * Null when the text holds none of them.
     */
    private fun reformat(s: CharSequence, cursor: Int): String? {
        formatter.clear()
        var formatted: String? = null
        var lastNonSeparator = 0.toChar()
        var hasCursor = false
        for (i in s.indices) {
            val c = s[i]
            if (isNonSeparator(c)) {
                if (lastNonSeparator != 0.toChar()) {
                    formatted = inputDigit(lastNonSeparator, hasCursor)
                    hasCursor = false
                }
                lastNonSeparator = c
            }
            if (i == cursor - 1) hasCursor = true
        }
        if (lastNonSeparator != 0.toChar()) formatted = inputDigit(lastNonSeparator, hasCursor)
        return formatted
    }

    private fun inputDigit(c: Char, rememberPosition: Boolean): String =
        if (rememberPosition) formatter.inputDigitAndRememberPosition(c) else formatter.inputDigit(c)

    private fun isNonSeparator(c: Char) = c.isDigit() || c == '+'
}
