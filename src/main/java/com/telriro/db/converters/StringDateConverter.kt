/*
 * Converts Date values to and from text in the yyyy-MM-dd HH:mm:ss form for Room, using the app's
 * locale. A null value maps to null in both directions.
 */
package com.telriro.db.converters

import androidx.room.TypeConverter
import com.telriro.di.localization.AppCommonLocalization
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class StringDateConverter {
    @TypeConverter
    @Throws(ParseException::class)
    fun stringToDate(value: String?): Date? {
        value ?: return null
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // the threads Room queries on.
        val sdf = SimpleDateFormat(DATE_PATTERN, AppCommonLocalization.appLocale)
        // Throws ParseException for text that does not start in the pattern, such as a date-only
        // string with no time part.
        return sdf.parse(value)
    }

    @TypeConverter
    fun dateToString(date: Date?): String? {
        date ?: return null
        val sdf = SimpleDateFormat(DATE_PATTERN, AppCommonLocalization.appLocale)
        return sdf.format(date).toString()
    }

    companion object {
        const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }
}
