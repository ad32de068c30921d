/*
 * Converts WeekSchedule values to and from JSON text with Gson, so Room can keep them in a TEXT
 * column. A null value passes through as null in both directions.
 */
package com.telriro.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.telriro.util.WeekSchedule

class ScheduleStringConverter {
    @TypeConverter
    fun stringToSchedule(value: String?): WeekSchedule? {
        value ?: return null
        return Gson().fromJson(value, WeekSchedule::class.java)
    }

    @TypeConverter
    fun scheduleToString(weekSchedule: WeekSchedule?): String? {
        weekSchedule ?: return null
        return Gson().toJson(weekSchedule)
    }
}
