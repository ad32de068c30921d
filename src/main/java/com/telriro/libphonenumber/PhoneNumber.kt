package com.telriro.libphonenumber

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.telriro.ApplicationProvider

/**
 * A phone number as typed or stored, read for the given region. Parsing, checking and formatting
 * are done by libphonenumber.
 */
class PhoneNumber(
    rawNumber: String,
    regionCode: String = ApplicationProvider.appDic.localization.currentRegionCode
) {

    /**
     * Null when the text can't be read as a phone number at all.
     */
    private val number: Phonenumber.PhoneNumber? = try {
        util.parse(rawNumber, regionCode)
    } catch (e: NumberParseException) {
        null
    }

    val isValid: Boolean = number != null && util.isValidNumber(number)

    /**
     * For example "+7 912 345-67-89". Null when the text is not a phone number.
     */
    val phoneInternational: String? =
        number?.let { util.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }

    /**
     * For example "79123456789"; empty when the text is not a phone number.
     */
    val phoneE164WithoutPlus: String =
        number?.let { util.format(it, PhoneNumberUtil.PhoneNumberFormat.E164).removePrefix("+") } ?: ""

    companion object {
        private val util: PhoneNumberUtil get() = PhoneNumberUtil.getInstance()
    }
}
