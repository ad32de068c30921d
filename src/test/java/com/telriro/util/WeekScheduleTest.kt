package com.telriro.util

import com.google.gson.Gson
import com.telriro.network.model.Store
import com.telriro.network.model.maxPickUpDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Calendar

/** Store hours as the backend sends them, and the latest pickup time read from them. */
class WeekScheduleTest {
    private fun store(schedule: String) = Gson().fromJson(
        """{"id":5,"cooking_time":"00:30:00","pickup_before_close":"00:15:00","schedule":$schedule}""",
        Store::class.java
    )

    @Test
    fun closingTimeNotAfterOpeningLiesOnTheNextDay() {
        assertEquals(16 * 3_600_000L, WeekSchedule.DaySchedule("10:00", "02:00").durationMs)
        assertEquals(14 * 3_600_000L, WeekSchedule.DaySchedule("09:00", "23:00").durationMs)
        assertEquals(DateUtil.DAY_DURATION_MS, WeekSchedule.DaySchedule("00:00", "24:00").durationMs)
        assertEquals(DateUtil.DAY_DURATION_MS, WeekSchedule.DaySchedule("00:00", "00:00").durationMs)
    }

    @Test
    fun latestPickupFollowsTheScheduleAcrossMidnight() {
        // open on Mondays only, until two at night: the last pickup is Tuesday 01:45
        val lastPickup = store("""{"mon":{"from":"10:00","to":"02:00"}}""").maxPickUpDate!!
        assertEquals(Calendar.TUESDAY, lastPickup.get(Calendar.DAY_OF_WEEK))
        assertEquals(1, lastPickup.get(Calendar.HOUR_OF_DAY))
        assertEquals(45, lastPickup.get(Calendar.MINUTE))

        // open round the clock on Wednesdays: the day's end less the cooking time
        val roundTheClock = store("""{"wed":{"from":"00:00","to":"24:00"}}""").maxPickUpDate!!
        assertEquals(Calendar.WEDNESDAY, roundTheClock.get(Calendar.DAY_OF_WEEK))
        assertEquals(23 to 29, roundTheClock.get(Calendar.HOUR_OF_DAY) to roundTheClock.get(Calendar.MINUTE))

        // closed all week: no pickup
        assertNull(store("{}").maxPickUpDate)
    }
}
