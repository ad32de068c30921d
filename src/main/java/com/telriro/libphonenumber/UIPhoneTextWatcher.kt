package com.telriro.libphonenumber

import android.text.Editable

/**
 * Told by UIPhoneNumberTextWatcher after each edit whether the field now holds a valid number.
 */
interface UIPhoneTextWatcher {
    fun validPhoneNumberDetected(editable: Editable, phoneNumber: PhoneNumber)

    /**
     * phoneNumber is null when the field is empty.
     */
    fun validPhoneNumberNotDetected(editable: Editable, phoneNumber: PhoneNumber?)
}
