/*
 * Holds the profile as parsed by Gson, mutable in place. The birthday is kept as a string and
 * converted to and from Calendar with one shared pattern and the app locale.
 */
package com.telriro.network.model

import com.google.gson.annotations.SerializedName
import com.telriro.di.localization.AppCommonLocalization
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The user profile. An all-default User (User()) stands for "no user".
 */
data class User(
    @SerializedName("id") var id: Long = 0L,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("birth_day") var birthDay: String? = null,
    @SerializedName("sex") var sex: String? = null,
    @SerializedName("sms_subscription") var smsSubscription: Boolean = true,
    @SerializedName("email_subscription") var emailSubscription: Boolean = true,
    @SerializedName("email_confirmed") var emailConfirmed: String? = null,
    @SerializedName("phone_confirmed") var phoneConfirmed: String? = null,
    @SerializedName("vk_id") var vkId: String? = null,
    @SerializedName("fb_id") var fbId: String? = null,
    @SerializedName("ok_id") var okId: String? = null,
    @SerializedName("tw_id") var twId: String? = null,
    @SerializedName("has_franchise") var hasFranchise: Boolean = false,
    @SerializedName("phone_subscription") var phoneSubscription: Boolean = true,
    @SerializedName("uber") var uber: Boolean = false,
    @SerializedName("order_count") var orderCount: Int = 0
) {

    /**
     * Compares every field with a fresh User(), so any changed field makes it non-empty. For
     * example, User(id = 0, smsSubscription = false) is not empty.
     */
    fun isEmpty(): Boolean = this == User()

    /**
     * Null when there is no birthday or it is not a "yyyy-MM-dd" date.
     */
    fun parseBirthday(): Calendar? {
        val date = birthDay ?: return null
        return try {
            // The format is lenient by default, so an out-of-range value such as month 13 rolls
            // over instead of failing. Parsing may also stop before the end of the text, which
            // leaves trailing characters ignored.
            SimpleDateFormat(BIRTHDAY_FORMAT, AppCommonLocalization.appLocale).parse(date)?.let {
                Calendar.getInstance().apply { time = it }
            }
        } catch (e: ParseException) {
            null
        }
    }

    fun updateBirthday(calendar: Calendar) {
        // Keeps only the date part in the same pattern, so parseBirthday reads it back at the
        // start of that day.
        birthDay = SimpleDateFormat(BIRTHDAY_FORMAT, AppCommonLocalization.appLocale).format(calendar.time)
    }

    companion object {
        private const val BIRTHDAY_FORMAT = "yyyy-MM-dd"
    }
}
