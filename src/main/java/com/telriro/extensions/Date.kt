package com.telriro.extensions

import java.util.Calendar
import java.util.Date

/**
 * @return midnight of the day of [date], in the default time zone
 */
fun getStartOfDay(date: Date): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.getStartOfDay().time
}

/**
 * Returns a new Date [timeMs] milliseconds after this one; the receiver is left unchanged.
 */
fun Date.addingTimeInterval(timeMs: Long): Date = Date(time + timeMs)
