package com.telriro.extensions

import java.util.Calendar

fun Calendar.addingTimeInterval(timeMs: Long): Calendar {
    // Returns a new Calendar in the default time zone and locale; the receiver is left unchanged.
    val calendar = Calendar.getInstance()
    calendar.time = time
    // timeMs is added as a Long, so intervals beyond Int range (about ±24.8 days) are added as given.
    calendar.timeInMillis += timeMs
    return calendar
}

/**
 * @return start of day
 */
fun Calendar.getStartOfDay(): Calendar {
        // Создаём в текущем времени
        val calendar = Calendar.getInstance()
        calendar.time = time

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

/**
 * @return 12:00 PM of day
 */
val Calendar.midday: Calendar
    get() {
        // Создаём в текущем времени
        val calendar = Calendar.getInstance()
        calendar.time = time

        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

/**
 * @return 11:59 PM of day
 */
fun Calendar.getEndOfDay(): Calendar {
        // Создаём в текущем времени
        val calendar = Calendar.getInstance()
        calendar.time = time

        // Seconds and milliseconds are set to their maximum, e.g. 10:15:30.250 becomes 23:59:59.999.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar
    }

/**
 * @return Calendar mounted at midday of the day before this date
 */
fun Calendar.getDayBeforeForPointedDate(): Calendar {
        val dayBefore = midday
        // Adding to DAY_OF_WEEK moves whole days across week boundaries, e.g. Monday noon becomes
        // the previous Sunday noon.
        dayBefore.add(Calendar.DAY_OF_WEEK, -1)

        return dayBefore
    }


/**
 * @return Calendar mounted at midday of the day after this date
 */
fun Calendar.getDayAfterForPointedDate(): Calendar {
        val dayAfter = midday
        dayAfter.add(Calendar.DAY_OF_WEEK, 1)

        return dayAfter
    }

/**
 * @return Day of week: 1 - Monday, 7 - Sunday
 */
val Calendar.dayOfWeek: Int
    get() {
        // This changes the receiver's firstDayOfWeek, though DAY_OF_WEEK values do not depend on
        // it.
        this.firstDayOfWeek = Calendar.SUNDAY
        var dayOfWeek = this.get(Calendar.DAY_OF_WEEK)

        // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7, e.g. Tuesday 3 becomes 2.
        if (dayOfWeek == Calendar.SUNDAY) {
            dayOfWeek = 7
        } else {
            dayOfWeek -= 1
        }

        return dayOfWeek
    }
