package com.telriro.util

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Opening hours of a store per weekday. A missing day means the store is closed that day.
 */
data class WeekSchedule(
    @SerializedName("mon") val mon: DaySchedule? = null,
    @SerializedName("tue") val tue: DaySchedule? = null,
    @SerializedName("wed") val wed: DaySchedule? = null,
    @SerializedName("thu") val thu: DaySchedule? = null,
    @SerializedName("fri") val fri: DaySchedule? = null,
    @SerializedName("sat") val sat: DaySchedule? = null,
    @SerializedName("sun") val sun: DaySchedule? = null
) {
    /**
     * Times are "HH:mm" from the start of the day. A closing time not later than the opening
     * time lies on the next day, so "10:00"-"02:00" lasts 16 hours and "00:00"-"24:00" is the
     * whole day.
     */
    data class DaySchedule(
        @SerializedName("from") val from: String? = null,
        @SerializedName("to") val to: String? = null
    ) {
        val fromMs: Long get() = DateUtil.timeMillisOf(from)

        val durationMs: Long
            get() {
                val toMs = DateUtil.timeMillisOf(to)
                return if (toMs > fromMs) toMs - fromMs else toMs + DateUtil.DAY_DURATION_MS - fromMs
            }
    }

    /**
     * The schedule of the weekday [date] falls on, or null when the store is closed that day.
     */
    fun scheduleFor(date: Calendar): DaySchedule? = when (date.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> mon
        Calendar.TUESDAY -> tue
        Calendar.WEDNESDAY -> wed
        Calendar.THURSDAY -> thu
        Calendar.FRIDAY -> fri
        Calendar.SATURDAY -> sat
        else -> sun
    }
}
